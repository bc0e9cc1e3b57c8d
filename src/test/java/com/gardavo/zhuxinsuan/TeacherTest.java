/*
 * Robolectric tests of the teacher's screens. Each test makes students and a teacher under its own
 * institution code (T14 to T23) through direct server calls, then logs the teacher in through the
 * app with `main`. It works the assign tab, the homework centre, student management and the class
 * rankings, and checks both what the screens show and, through `api`, what the server stored.
 * Practice and hand-ins are posted straight to submitExercises by `practise` and `submit`, so the
 * counts and times the rankings show are exact. `assign` stores the picked deadline in the
 * `deadline` field, which later assertions compare with the server's expiration.
 */
package com.gardavo.zhuxinsuan;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.ui.main.fragment.teacher.StudentManagerFragment;
import com.gardavo.zhuxinsuan.ui.assign_homework.activity.TeacherHomeworkSelectedActivity;
import com.gardavo.zhuxinsuan.ui.homework_center.activity.HomeworkReportActivity;
import com.gardavo.zhuxinsuan.ui.homework_center.activity.HomeworkReviewActivity;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.PracticeRoomFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.GradeDetectionSelectedActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.GradeDetectionSettingActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.SelectedArithmeticTypeActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.SelectedQuestionTypesActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicSettingActivity;
import com.gardavo.zhuxinsuan.ui.student_manage.activity.StudentManageRankActivity;
import com.gardavo.zhuxinsuan.ui.student_manage.activity.StudentManagerReportActivity;
import com.gardavo.zhuxinsuan.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's screens, from MainActivity as a logged-in teacher, with students of the teacher's institution. */
public class TeacherTest extends AppTest {

    @Test
    public void assignHomework() {
        JSONObject a = student("13904140001", "T14");
        JSONObject b = student("13904140002", "T14");
        JSONObject c = student("13904140003", "T14");
        teacher("13914140001", "T14");
        MainActivity main = main("13914140001", "T14");
        // Flat rows 1 and 3 of the expanded class are ticked. Row 0 is the class itself, so a and
        // c receive the homework and b does not.
        TeacherHomeworkSelectedActivity host = assign(main, "第1周作业", 1, 3);
        // turned while open, the screen holds one list of rooms
        TeacherHomeworkSelectedActivity turned = Robolectric.buildActivity(TeacherHomeworkSelectedActivity.class, host.getIntent())
                .setup().recreate().get();
        // Exactly one PracticeRoomFragment after a recreate shows that the restore did not add a
        // second list of rooms.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PracticeRoomFragment).count());
        // Practice room row 1 leads through the first arithmetic option and the first question
        // type to TopicSettingActivity.
        click(row(host.findViewById(R.id.rv_practice_room), 1));
        SelectedArithmeticTypeActivity arithmetic = next(SelectedArithmeticTypeActivity.class);
        click(((ViewGroup) arithmetic.findViewById(R.id.ll_option_list)).getChildAt(0));
        SelectedQuestionTypesActivity types = next(SelectedQuestionTypesActivity.class);
        click(row(types.findViewById(R.id.rv_selected_question), 0).findViewById(R.id.rl_selected));
        click(types, R.id.bt_be_ready);
        TopicSettingActivity setting = next(TopicSettingActivity.class);
        // The first settings row gets et_bit 2 and et_line 3. The line value returns from the
        // server as 3 terms per question.
        View digits = row(setting.findViewById(R.id.rv_topic_setting), 0);
        ((EditText) digits.findViewById(R.id.et_bit)).setText("2");
        ((EditText) digits.findViewById(R.id.et_line)).setText("3");
        // 5 questions, answer time 12 and rolling time 2, which come back below as topicTime and
        // topicScrollTime.
        type(setting, R.id.et_topic_number, "5");
        type(setting, R.id.et_answer_time, "12");
        type(setting, R.id.et_ll_rolling_time, "2");
        click(setting, R.id.bt_be_ready);
        // The choice popup offers publish or save; publishing asks for confirmation first.
        click(popup().findViewById(R.id.tv_post_homework));
        assertEquals(setting.getString(R.string.confirm_release_hint), text(popup(), R.id.tv_message));
        click(popup().findViewById(R.id.tv_confirm));
        waitForToast(setting.getString(R.string.homework_post_success));
        // Each returnTo finishes the screen on top and hands its result to the one below. The
        // chain ends with the host closed and MainActivity still open.
        returnTo(types, setting);
        returnTo(arithmetic, types);
        returnTo(host, arithmetic);
        assertTrue(host.isFinishing());
        assertFalse(main.isFinishing());

        // identity=2 asks as the teacher, and row 0 is expected to be the newest homework.
        JSONObject homework = api(LoginManager.getInstance().getToken(), "getHomework?page=1&size=10&identity=2", null)
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("第1周作业", homework.getString("title"));
        // status 1 is published (0 is a saved draft), test_type 2 is ordinary homework and
        // xs_count 2 counts a and c.
        assertEquals(1, homework.getIntValue("status"));
        assertEquals(2, homework.getIntValue("test_type"));
        assertEquals(2, homework.getIntValue("xs_count"));
        // The expiration is in seconds, and deadline holds whole minutes, so millis / 1000 matches
        // exactly.
        assertEquals(deadline.getTimeInMillis() / 1000, homework.getLongValue("expiration"));
        assertEquals(12, homework.getJSONObject("params").getIntValue("topicTime"));
        assertEquals("2", homework.getJSONObject("params").getString("topicScrollTime"));
        // Group 0 holds the 5 questions, and each has 3 terms.
        assertEquals(5, homework.getJSONArray("homework").getJSONArray(0).size());
        assertEquals(3, homework.getJSONArray("homework").getJSONArray(0).getJSONObject(0).getJSONArray("topic").size());
        // given to the first and third students, not the second
        assertEquals(1, homeworkOf(a).size());
        assertEquals(0, homeworkOf(b).size());
        assertEquals(1, homeworkOf(c).size());
        // the publish broadcast reloaded the homework centre
        RecyclerView centre = main.findViewById(R.id.rv_homework_center);
        waitUntil("the new homework in the centre", () -> centre.getAdapter().getItemCount() == 1);
        assertEquals("第1周作业", text(row(centre, 0), R.id.tv_title));
    }

    @Test
    public void assignGradeTest() {
        student("13904150001", "T15");
        student("13904150002", "T15");
        teacher("13914150001", "T15");
        MainActivity main = main("13914150001", "T15");
        // Only row 1 is ticked: one of the two students.
        TeacherHomeworkSelectedActivity host = assign(main, "段位检测", 1, 2);
        // Practice room row 3 opens the grade test choice instead of the arithmetic types.
        click(row(host.findViewById(R.id.rv_practice_room), 3));
        GradeDetectionSelectedActivity selected = next(GradeDetectionSelectedActivity.class);
        RecyclerView kinds = selected.findViewById(R.id.rv_selected_question);
        waitUntil("the grade test kinds", () -> kinds.getAdapter().getItemCount() == 2);
        assertEquals("珠心算段位检测", text(row(kinds, 1), R.id.tv_content));
        click(row(kinds, 1));
        GradeDetectionSettingActivity setting = next(GradeDetectionSettingActivity.class);
        RecyclerView levels = setting.findViewById(R.id.rv_grade_list);
        // Ten levels. Confirming before any is picked is refused with please_rating.
        assertEquals(10, levels.getAdapter().getItemCount());
        click(setting, R.id.bt_confirm);
        assertEquals(setting.getString(R.string.please_rating), lastToast());
        // the last level, tapped on a short screen, then the second: only the second stays marked
        click(scrolledTo(levels, 9));
        click(row(levels, 1));
        assertFalse(row(levels, 9).findViewById(R.id.iv_selected).isSelected());
        assertEquals("二段", text(row(levels, 1), R.id.tv_grade));
        assertTrue(row(levels, 1).findViewById(R.id.iv_selected).isSelected());
        type(setting, R.id.et_ll_rolling_time, "2");
        type(setting, R.id.et_answer_time, "15");
        click(setting, R.id.tv_multiplication_division);
        click(setting, R.id.bt_confirm);
        // Saved rather than published, so the server record has status 0.
        click(popup().findViewById(R.id.tv_save_homework));
        waitForToast(setting.getString(R.string.homework_save_success));
        returnTo(selected, setting);
        returnTo(host, selected);
        assertTrue(host.isFinishing());

        JSONObject homework = api(LoginManager.getInstance().getToken(), "getHomework?page=1&size=10&identity=2", null)
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("段位检测", homework.getString("title"));
        assertEquals(0, homework.getIntValue("status"));
        // test_type 9 marks the grade test, against 2 for the ordinary homework above.
        assertEquals(9, homework.getIntValue("test_type"));
        assertEquals(deadline.getTimeInMillis() / 1000, homework.getLongValue("expiration"));
        assertEquals(15, homework.getJSONObject("params").getIntValue("topicTime"));
        assertEquals("2", homework.getJSONObject("params").getString("topicScrollTime"));
        // 二段 with add/subtract only: 20 questions of 7 terms, no multiplication or division
        JSONArray questions = homework.getJSONArray("homework").getJSONArray(0);
        assertEquals(20, questions.size());
        assertEquals(7, questions.getJSONObject(0).getJSONArray("topic").size());
    }

    @Test
    public void homeworkCentre() {
        JSONObject a = student("13904160001", "T16");
        JSONObject b = student("13904160002", "T16");
        String token = teacher("13914160001", "T16");
        // 11 published homeworks are created oldest first; `last` keeps the id of 作业11, the newest
        // published one.
        String last = null;
        for (int i = 1; i <= 11; i++) {
            last = homework(token, "作业" + i, 1, a, b);
        }
        // Two drafts come after them, so the list starts 草稿2, 草稿1, 作业11.
        homework(token, "草稿1", 0, a, b);
        homework(token, "草稿2", 0, a, b);
        MainActivity main = main("13914160001", "T16");
        RecyclerView list = main.findViewById(R.id.rv_homework_center);
        // The first page holds 10 of the 13.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("草稿2", text(row(list, 0), R.id.tv_title));
        assertEquals(main.getString(R.string.unpublished), text(row(list, 0), R.id.tv_status));
        assertEquals(main.getString(R.string.release), text(row(list, 0), R.id.bt_operation));
        // Row 2 is 作业11: 0 of its 2 students done.
        assertEquals(main.getString(R.string.carry_out) + "0/2", text(row(list, 2), R.id.progress));
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_homework);
        // Pulling up by 400 loads page 2 and adds the last 3 rows: 13 in all, ending with 作业1.
        pull(refresh, -400);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("作业1", text(row(list, 12), R.id.tv_title));
        // The load-more indicator must stop once the page has arrived.
        assertFalse(refresh.isLoading());

        // a student hands in the newest published homework; pulling down shows it
        submit(a, last, 3, 20.5);
        // Pulling down reloads from page 1, so the list falls back to 10 rows and row 2 shows 1/2.
        pull(refresh, 400);
        waitUntil("the hand-in", () -> (main.getString(R.string.carry_out) + "1/2").equals(text(row(list, 2), R.id.progress)));
        assertEquals(10, list.getAdapter().getItemCount());

        // delete the newest draft, publish the other
        click(row(list, 0).findViewById(R.id.tv_status));
        // A draft's status field acts as its delete control, confirmed through a popup.
        assertEquals(main.getString(R.string.confirm_delete_hint), text(popup(), R.id.tv_message));
        click(popup().findViewById(R.id.tv_confirm));
        // 9 rows: the 10 shown minus the deleted draft.
        waitUntil("the draft deleted", () -> list.getAdapter().getItemCount() == 9);
        assertEquals("草稿1", text(row(list, 0), R.id.tv_title));
        // bt_operation on a draft publishes it after confirmation, and its status then reads
        // undone.
        click(row(list, 0).findViewById(R.id.bt_operation));
        assertEquals(main.getString(R.string.confirm_release_hint), text(popup(), R.id.tv_message));
        click(popup().findViewById(R.id.tv_confirm));
        waitUntil("the draft published", () -> main.getString(R.string.undone).equals(text(row(list, 0), R.id.tv_status)));
        JSONArray rows = api(token, "getHomework?page=1&size=20&identity=2", null).getJSONObject("data").getJSONArray("data");
        // 13 created minus 1 deleted leaves 12. 草稿1 is still first and now goes to both students,
        // so b holds the 11 published ones plus it: 12.
        assertEquals(12, rows.size());
        assertEquals("草稿1", rows.getJSONObject(0).getString("title"));
        assertEquals(2, rows.getJSONObject(0).getIntValue("xs_count"));
        assertEquals(12, homeworkOf(b).size());

        // offline, pulling down asks only the cache (the server keeps nothing there): the message, and the indicator stops
        ConnectivityManager connectivity = main.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored at the end.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app behave as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pull(refresh, 400);
        waitForToast(main.getString(R.string.no_net));
        // The refresh indicator must stop even though no data came back.
        assertFalse(refresh.isRefreshing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    @Test
    public void reviewHandIns() throws Exception {
        JSONObject a = student("13904170001", "T17");
        JSONObject b = student("13904170002", "T17");
        JSONObject c = student("13904170003", "T17");
        // Three students receive the homework; two hand in 3 replies in 20.5 s each.
        String id = homework(teacher("13914170001", "T17"), "第2周作业", 1, a, b, c);
        submit(a, id, 3, 20.5);
        submit(b, id, 3, 20.5);
        MainActivity main = main("13914170001", "T17");
        RecyclerView list = main.findViewById(R.id.rv_homework_center);
        waitUntil("the homework", () -> list.getAdapter().getItemCount() == 1);
        // Progress counts hand-ins against receivers: 2/3.
        assertEquals(main.getString(R.string.carry_out) + "2/3", text(row(list, 0), R.id.progress));
        click(row(list, 0));
        HomeworkReviewActivity review = next(HomeworkReviewActivity.class);
        RecyclerView handIns = review.findViewById(R.id.rv_review_list);
        waitUntil("the hand-ins", () -> handIns.getAdapter().getItemCount() == 2);
        // The review screen opens on the left tab, which lists hand-ins.
        assertTrue(((RadioButton) review.findViewById(R.id.rb_review_left)).isChecked());
        assertEquals(Arrays.asList("学生0001", "学生0002"), rowTexts(handIns, R.id.tv_username));
        // A hand-in's time text ends in two spaces and 3/3.
        assertTrue(text(row(handIns, 0), R.id.tv_time).endsWith("  3/3"));
        // The right tab lists receivers who have not handed in; c shows 暂无 instead of a time.
        click(review, R.id.rb_review_right);
        waitUntil("the missing hand-in", () -> handIns.getAdapter().getItemCount() == 1);
        assertEquals("学生0003", text(row(handIns, 0), R.id.tv_username));
        assertEquals("暂无", text(row(handIns, 0), R.id.tv_time));
        click(review, R.id.rb_review_left);
        waitUntil("the hand-ins again", () -> handIns.getAdapter().getItemCount() == 2);

        // Row 1 is 学生0002's hand-in.
        click(row(handIns, 1));
        HomeworkReportActivity report = next(HomeworkReportActivity.class);
        WebView page = report.findViewById(R.id.web_view);
        // The comment page URL starts with the page base and the login token.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(
                "https://app.example/app/#/bacomment/" + LoginManager.getInstance().getToken() + "/"));
        // the page reports the comment made, as its script calls window.android.onCommentSuccess()
        callPage(page, "onCommentSuccess");
        // The bridge call makes the report screen set RESULT_OK, which the review screen receives
        // on return.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        returnTo(review, report);
        // Back on review, only 学生0001 remains on the left tab; the commented hand-in has left it.
        assertEquals(Arrays.asList("学生0001"), rowTexts(handIns, R.id.tv_username));
    }

    @Test
    public void studentsAndTheirReports() {
        // One institution code is shared by both students and the teacher, so they form one class.
        String jgdm = "T18";
        student("13904180001", jgdm);
        JSONObject b = student("13904180002", jgdm);
        teacher("13914180001", jgdm);
        MainActivity main = main("13914180001", jgdm);
        // The third tab is student management.
        tab(main, 2);
        RecyclerView list = main.findViewById(R.id.rv_student_manage_list);
        waitUntil("the students", () -> list.getAdapter().getItemCount() == 2);
        // Students appear in creation order.
        assertEquals(Arrays.asList("学生0001", "学生0002"), rowTexts(list, R.id.tv_username));
        // the tab's title is white on its blue bar
        View title = main.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof StudentManagerFragment).findFirst().get().getView().findViewById(R.id.vg_title);
        assertEquals(Color.WHITE, ((TextView) title.findViewById(R.id.tv_title)).getCurrentTextColor());
        // The background is compared as a ColorDrawable, so it must be a solid color.
        assertEquals(main.getResources().getColor(R.color.color_5191E8), ((ColorDrawable) title.getBackground()).getColor());
        click(row(list, 1));
        StudentManagerReportActivity report = next(StudentManagerReportActivity.class);
        // The report URL ends with the tapped student's userId, and b is row 1.
        assertEquals("https://app.example/app/#/xqstatistics2/" + LoginManager.getInstance().getToken() + "/" + b.getString("userId"),
                shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void classRankings() {
        JSONObject a = student("13904190001", "T19");
        JSONObject b = student("13904190002", "T19");
        JSONObject c = student("13904190003", "T19");
        JSONObject d = student("13904190004", "T19");
        // Counts and times: a 30 in 5400 s (1.5 h), b 10 in 9000 s (2.5 h), c 20 in 1800 s (0.5
        // h), d 5 in 3600 s (1 h).
        practise(a, 30, 5400);
        practise(b, 10, 9000);
        practise(c, 20, 1800);
        practise(d, 5, 3600);
        teacher("13914190001", "T19");
        MainActivity main = main("13914190001", "T19");
        tab(main, 2);
        // The left button opens the ranking by count.
        click(main, R.id.rb_student_rank_left);
        StudentManageRankActivity byCount = next(StudentManageRankActivity.class);
        RecyclerView rest = byCount.findViewById(R.id.rv_user_list);
        // The top three fill the podium views, leaving only the fourth student for the list: one
        // row.
        waitUntil("the ranking by count", () -> rest.getAdapter().getItemCount() == 1);
        assertEquals("根据总练习题数统计排行榜前100名", text(byCount, R.id.tv_explain));
        assertEquals(Arrays.asList("学生0001", "30", "学生0003", "20", "学生0002", "10"), podium(byCount));
        assertEquals("4", text(row(rest, 0), R.id.tv_sort));
        assertEquals("学生0004", text(row(rest, 0), R.id.tv_username));
        // Fourth place shows sort 4 and its count of 5.
        assertEquals("5", text(row(rest, 0), R.id.tv_time));
        // another scope asks again: the fourth student has practised meanwhile and leads now
        practise(d, 40, 0);
        click(byCount, R.id.rb_review_center);
        // Switching scope sends a fresh request, and d now has 5 + 40 = 45.
        waitUntil("the ranking of the scope", () -> "学生0004".equals(text(byCount, R.id.tv_username_first)));
        assertEquals(Arrays.asList("学生0004", "45", "学生0001", "30", "学生0003", "20"), podium(byCount));
        click(byCount, R.id.rl_first);
        // Tapping first place opens the report for that student's userId, built on the
        // abacus.example base.
        assertEquals("https://abacus.example/app/#/xqstatistics2/" + LoginManager.getInstance().getToken() + "/" + d.getString("userId"),
                next(StudentManagerReportActivity.class).getIntent().getStringExtra("web_url"));

        // The right button ranks by time. d's 40 extra questions took 0 s, so d stays at 1 h.
        click(main, R.id.rb_student_rank_right);
        StudentManageRankActivity byTime = next(StudentManageRankActivity.class);
        RecyclerView restByTime = byTime.findViewById(R.id.rv_user_list);
        waitUntil("the ranking by time", () -> restByTime.getAdapter().getItemCount() == 1);
        assertEquals("根据总练习时长统计排行榜前100名", text(byTime, R.id.tv_explain));
        // Podium hours carry no unit: b 2.5, a 1.5, d 1. c's 0.5 appears in the list with an h.
        assertEquals(Arrays.asList("学生0002", "2.5", "学生0001", "1.5", "学生0004", "1"), podium(byTime));
        assertEquals("学生0003", text(row(restByTime, 0), R.id.tv_username));
        assertEquals("0.5h", text(row(restByTime, 0), R.id.tv_time));
    }

    // ---- rules and branches these screens rest on --------------------------------------------------------------

    @Test
    public void aWholeClassIsTickedByItsBoxAndAStudentUntickedAlone() {
        JSONObject a = student("13904200001", "T20");
        student("13904200002", "T20");
        JSONObject c = student("13904200003", "T20");
        teacher("13914200001", "T20");
        MainActivity main = main("13914200001", "T20");
        tab(main, 1);
        ExpandableListView students = main.findViewById(R.id.expandableListView);
        waitUntil("the class", () -> students.getExpandableListAdapter().getGroupCount() == 1);
        // With nobody ticked, the receivers check comes first.
        click(main, R.id.bt_selected_topic);
        assertEquals("请选择接收对象", lastToast());
        students.expandGroup(0);
        // rl_selected on row 0, the class, ticks every student.
        click(laidOut(students).getChildAt(0).findViewById(R.id.rl_selected));
        // Unticking student 2 alone also clears the class box.
        pickChild(students, 2);
        assertFalse(laidOut(students).getChildAt(0).findViewById(R.id.iv_selected).isSelected());
        assertTrue(students.getChildAt(1).findViewById(R.id.iv_selected_question_child).isSelected());
        assertFalse(students.getChildAt(2).findViewById(R.id.iv_selected_question_child).isSelected());
        type(main, R.id.et_homework_name, "全班作业");
        click(main, R.id.bt_selected_topic);
        // With receivers and a name, the missing deadline is refused next.
        assertEquals(main.getString(R.string.selected_deadline), lastToast());
        pickDeadline(main);
        click(main, R.id.bt_selected_topic);
        TeacherHomeworkSelectedActivity host = next(TeacherHomeworkSelectedActivity.class);
        // KEY_STUDENTS joins the ticked students' ids in list order with commas.
        assertEquals(a.getString("userId") + "," + c.getString("userId"), host.getIntent().getStringExtra("KEY_STUDENTS"));
        pickChild(students, 2);
        // Ticking student 2 again ticks every student, which marks the class box again.
        assertTrue(laidOut(students).getChildAt(0).findViewById(R.id.iv_selected).isSelected());
    }

    @Test
    public void theReviewButtonOfAHomeworkAwaitingReviewOpensItsHandIns() {
        JSONObject a = student("13904210001", "T21");
        JSONObject b = student("13904210002", "T21");
        String id = homework(teacher("13914210001", "T21"), "都交了", 1, a, b);
        submit(a, id, 3, 20.5);
        submit(b, id, 3, 20.5);
        MainActivity main = main("13914210001", "T21");
        RecyclerView list = main.findViewById(R.id.rv_homework_center);
        waitUntil("the homework", () -> list.getAdapter().getItemCount() == 1);
        // Every receiver has handed in, so the status reads pending_review.
        assertEquals(main.getString(R.string.pending_review), text(row(list, 0), R.id.tv_status));
        // bt_operation on that row opens the review screen on its left tab.
        click(row(list, 0).findViewById(R.id.bt_operation));
        HomeworkReviewActivity review = next(HomeworkReviewActivity.class);
        RecyclerView handIns = review.findViewById(R.id.rv_review_list);
        waitUntil("the hand-ins", () -> handIns.getAdapter().getItemCount() == 2);
        assertTrue(((RadioButton) review.findViewById(R.id.rb_review_left)).isChecked());
    }

    @Test
    public void aRankingThatShrinksToThreeLeavesNoRowBelowThePodium() {
        // Counts 8, 9, 7 and 6 with equal times, so the podium reads 9, 8, 7 and the fourth
        // student is left for the list.
        practise(student("13904220001", "T22"), 8, 60);
        practise(student("13904220002", "T22"), 9, 60);
        practise(student("13904220003", "T22"), 7, 60);
        practise(student("13904220004", "T22"), 6, 60);
        teacher("13914220001", "T22");
        MainActivity main = main("13914220001", "T22");
        tab(main, 2);
        click(main, R.id.rb_student_rank_left);
        StudentManageRankActivity rank = next(StudentManageRankActivity.class);
        RecyclerView rest = rank.findViewById(R.id.rv_user_list);
        waitUntil("the ranking", () -> rest.getAdapter().getItemCount() == 1);
        // the last student moves to another institution (logs in with its code) and leaves the class
        student("13904220004", "T22-other");
        // The move only shows on the next request, sent by switching scope.
        click(rank, R.id.rb_review_right);
        waitUntil("the ranking of three", () -> rest.getAdapter().getItemCount() == 0);
        assertEquals(Arrays.asList("学生0002", "9", "学生0001", "8", "学生0003", "7"), podium(rank));
        // and one more leaves: the third place is empty and opens nothing
        student("13904220003", "T22-other");
        click(rank, R.id.rb_review_center);
        waitUntil("the ranking of two", () -> text(rank, R.id.tv_username_third).isEmpty());
        assertEquals(Arrays.asList("学生0002", "9", "学生0001", "8", "", ""), podium(rank));
        // Once empty, rl_third carries no tag.
        assertEquals(null, rank.findViewById(R.id.rl_third).getTag());
    }

    /** Saving a draft: refused with no row of digits (the loading tip closes), then saved with the default answer time. */
    @Test
    public void aDraftNeedsARowAndTakesTheDefaultAnswerTime() {
        student("13904230001", "T23");
        teacher("13914230001", "T23");
        MainActivity main = main("13914230001", "T23");
        // Only one student, row 1.
        TeacherHomeworkSelectedActivity host = assign(main, "草稿", 1);
        click(row(host.findViewById(R.id.rv_practice_room), 0));
        click(((ViewGroup) next(SelectedArithmeticTypeActivity.class).findViewById(R.id.ll_option_list)).getChildAt(0));
        SelectedQuestionTypesActivity types = next(SelectedQuestionTypesActivity.class);
        click(row(types.findViewById(R.id.rv_selected_question), 0).findViewById(R.id.rl_selected));
        click(types, R.id.bt_be_ready);
        TopicSettingActivity setting = next(TopicSettingActivity.class);
        // No digits were filled in before asking to save.
        click(setting, R.id.bt_be_ready);
        View choice = popup();
        click(choice.findViewById(R.id.tv_save_homework));
        assertEquals(setting.getString(R.string.input_bit), lastToast());
        // The loading dialog must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View digits = row(setting.findViewById(R.id.rv_topic_setting), 0);
        ((EditText) digits.findViewById(R.id.et_bit)).setText("1");
        ((EditText) digits.findViewById(R.id.et_line)).setText("2");
        // The same choice popup is used again once the row is filled.
        click(choice.findViewById(R.id.tv_save_homework));
        waitForToast(setting.getString(R.string.homework_save_success));
        assertTrue(setting.isFinishing());
        JSONObject homework = api(LoginManager.getInstance().getToken(), "getHomework?page=1&size=10&identity=2", null)
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(0, homework.getIntValue("status"));
        // The answer time was left blank, and topicTime defaults to 1.
        assertEquals(1, homework.getJSONObject("params").getIntValue("topicTime"));
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    private Calendar deadline;

    /**
     * On the assign tab: ticks the given rows of the student list (flat positions, the class is row 0), checks that a
     * missing name is refused, names the homework, picks a deadline and goes on to the topic choice.
     */
    private TeacherHomeworkSelectedActivity assign(MainActivity main, String name, int... rows) {
        // Index 1 is the assign tab.
        tab(main, 1);
        ExpandableListView students = main.findViewById(R.id.expandableListView);
        // Exactly one class group is expected; its rows appear only once it is expanded.
        waitUntil("the class", () -> students.getExpandableListAdapter().getGroupCount() == 1);
        students.expandGroup(0);
        // Rows are flat positions in the expanded list. At least one must be given, or the next
        // check would refuse the missing receivers rather than the missing name.
        for (int row : rows) {
            pickChild(students, row);
        }
        click(main, R.id.bt_selected_topic);
        // With receivers chosen and no name, the refusal is input_homework_name_hint, checked
        // before the name is typed.
        assertEquals(main.getString(R.string.input_homework_name_hint), lastToast());
        type(main, R.id.et_homework_name, name);
        // Kept in the field so the calling test can compare it with the server's expiration.
        deadline = pickDeadline(main);
        click(main, R.id.bt_selected_topic);
        return next(TeacherHomeworkSelectedActivity.class);
    }

    private static void pickChild(ExpandableListView list, int flatPosition) {
        // laidOut makes the child views exist; only rows on screen can be reached by flat
        // position.
        View child = laidOut(list).getChildAt(flatPosition);
        list.performItemClick(child, flatPosition, list.getItemIdAtPosition(flatPosition));
        // Runs posted main-thread work so the ticks are updated before the caller reads them.
        ShadowLooper.idleMainLooper();
    }

    /** Picks a deadline one year after the time the picker opens on (its wheels: year to minute); returns it to the minute. */
    private static Calendar pickDeadline(MainActivity main) {
        click(main, R.id.ll_deadline);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(picker);
        // Moves the year wheel one ahead.
        wheels.get(0).setValue(wheels.get(0).getValue() + 1);
        Calendar deadline = Calendar.getInstance();
        // Wheels are year, month, day, hour and minute. The month is lowered by 1 because Calendar
        // months start at 0: a wheel showing 3 gives Calendar.MARCH.
        deadline.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, wheels.get(2).getValue(),
                wheels.get(3).getValue(), wheels.get(4).getValue(), 0);
        // Zero seconds and milliseconds give whole minutes, matching an expiration in seconds ×
        // 1000.
        deadline.set(Calendar.MILLISECOND, 0);
        click(withText(picker, "确定"));
        // The screen must show the same deadline, formatted by DateUtils.
        assertEquals(DateUtils.format(deadline.getTime()), text(main, R.id.tv_time));
        return deadline;
    }

    /** Homework made on the server as the teacher's app makes it (chuti's twin getExercises), saved (0) or published (1). */
    private static String homework(String token, String title, int status, JSONObject... students) {
        StringBuilder ids = new StringBuilder();
        for (JSONObject s : students) {
            // No separator before the first id: students a and b give "idA,idB", and none give "".
            ids.append(ids.length() == 0 ? "" : ",").append(s.getString("userId"));
        }
        // Type 2 marks teacher homework, against 1 for a student's own practice.
        return exercise(token, 2, title, status, ids.toString());
    }

    /** A practice set made and handed in by the student, as the student's app does. */
    private static void practise(JSONObject student, int replyNum, double seconds) {
        // The student's own set is made with type 1, status 0 and no receivers, then handed in
        // with the given count and time.
        submit(student, exercise(student.getString("token"), 1, "联系", 0, ""), replyNum, seconds);
    }

    /** The student hands the set in through submitExercises, as the student's app does. */
    private static void submit(JSONObject student, String id, int replyNum, double seconds) {
        JSONObject body = new JSONObject();
        body.put("id", id);
        body.put("homework", new JSONArray());
        body.put("reply_num", replyNum);
        // Errors stay 0 and the homework array stays empty; only the counts and the time matter to
        // these tests.
        body.put("error_num", 0);
        body.put("answer_time", seconds);
        api(student.getString("token"), "submitExercises", body);
    }

    /** Names and counts on the podium: first, second, third. */
    private static List<String> podium(Activity rank) {
        // Order: first, second and third, each as name then count.
        return Arrays.asList(text(rank, R.id.tv_username_first), text(rank, R.id.tv_count_first),
                text(rank, R.id.tv_username_second), text(rank, R.id.tv_count_second),
                text(rank, R.id.tv_username_third), text(rank, R.id.tv_count_third));
    }

    /** The student's homework list, as the student's app asks for it. */
    private static JSONArray homeworkOf(JSONObject student) {
        // identity=1 asks as the student; a size of 20 covers the 12 homeworks the centre test
        // gives b.
        return api(student.getString("token"), "getHomework?page=1&size=20&identity=1", null).getJSONObject("data").getJSONArray("data");
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Unlike `rows` in the student tests, this walks the adapter count and asks `row` for each
        // item, not just the laid-out children.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The teacher logged in through the app's screens, on MainActivity. */
    private MainActivity main(String phone, String jgdm) {
        // Logs in through the app's login screens with the password "pw" plus jgdm and returns a
        // MainActivity that is fully set up.
        return Robolectric.buildActivity(MainActivity.class, logIn(true, phone, "pw" + jgdm)).setup().get();
    }

    /** A student of the institution jgdm, logged in through the server's getCaptcha and login; returns {userId, token}. */
    private static JSONObject student(String phone, String jgdm) {
        // Requests a captcha, then logs in with the one the server last issued for this phone;
        // type 1 is the student role. Logging in again under another jgdm moves the student to
        // that institution.
        call(null, "getCaptcha", "phone", phone, "type", "1");
        return call(null, "login", "phone", phone, "phone_code", StubServer.lastCaptcha(phone), "jgdm", jgdm,
                "type", "1").getJSONObject("data");
    }
}
