/*
 * Robolectric tests that log a student in, drive MainActivity's third tab and the screens it opens
 * (ranking, personal info, membership, settings), and open the practice report page. They assert
 * on views, toasts, started intents and the user held by LoginManager. Practice data reaches the
 * server through `practise`, which requests a set from chuti and lets AnswerResultActivity submit
 * it, so the counts and rankings shown later come from real round trips. ActivitysManager and
 * TopicManager are process-wide singletons, so each test starts by emptying them. The
 * `stubserver.version` property set by the update test is cleared after every test.
 */
package com.gardavo.zhuxinsuan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingListBean;
import com.gardavo.zhuxinsuan.manager.ActivitysManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.request.ApiManage;
import com.gardavo.zhuxinsuan.request.RequestBodyManager;
import com.gardavo.zhuxinsuan.service.UpdateVersionService;
import com.gardavo.zhuxinsuan.ui.beforehand_select.ClientSelectActivity;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.MineFragment;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.PracticeRoomFragment;
import com.gardavo.zhuxinsuan.ui.mine.activity.JoinMembershipActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.PersonalInfoActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.RankActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.SettingActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerOverActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerResultActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.StudentReportActivity;
import com.gardavo.zhuxinsuan.utils.AppUtils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's own area from MainActivity and the web pages a student opens. */
public class StudentAreaTest extends AppTest {

    /**
     * The Robolectric application supplies the string resources for expected texts and the shadow
     * that records started activities, services, popups and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Finishes the screens an earlier test left open, so they can't be taken for this test's
        // screens.
        ActivitysManager.getInstance().finishAllActivity();
        // `practise` builds its topic group into this singleton, so it is emptied to keep one
        // test's questions out of the next.
        TopicManager.getInstance().clear();
    }

    @After
    public void serverVersionBack() {
        // Only the update test sets this property; clearing it after every test, a failed one
        // included, returns the server to its default version.
        System.clearProperty("stubserver.version");
    }

    @Test
    public void mineShowsTodaysCountsAndAccuracy() {
        MainActivity main = student("13903000001", "林小满", "西宁市");
        // Two sets: 3 right, 1 wrong and 1 blank in 40 s, then 2 right and 2 wrong in 20 s. The
        // figures below hold if blanks are not replies: replies 4 + 4 = 8, errors 1 + 2 = 3,
        // accuracy (8 − 3) / 8 = 62.5%.
        practise(3, 1, 1, 40);
        practise(2, 2, 0, 20);
        View mine = mine(main).getView();

        assertEquals("林小满", text(mine, R.id.tv_username));
        assertEquals("实验小学", text(mine, R.id.tv_school));
        assertEquals("学习1天", text(mine, R.id.tv_study_day));
        assertEquals("8", text(mine, R.id.tv_exercises_count));
        assertEquals(app.getString(R.string.join_membership), text(mine, R.id.tv_vip_date));
        // Today's counts come from their own request, so the test waits for them before reading
        // the error count and accuracy.
        waitUntil("today's counts", () -> "8".equals(text(mine, R.id.tv_answer_count)));
        assertEquals("3", text(mine, R.id.tv_error_count));
        assertEquals("62.5%", text(mine, R.id.tv_accuracy));
    }

    /** The accuracy rule: no replies, more errors than replies. */
    @Test
    public void accuracyRule() {
        MineFragment mine = mine(student("13903000002", "林小雨", "西宁市"));
        // With no replies, the expected 0% means the fragment must not divide 0 by 0.
        mine.returnTodayAnswerCount(count(0, 0));
        assertEquals("0%", text(mine.getView(), R.id.tv_accuracy));
        // 3 replies with 5 errors would give (3 − 5) / 3 ≈ −66.7%; the fragment is expected to
        // show 0% instead.
        mine.returnTodayAnswerCount(count(3, 5));
        assertEquals("0%", text(mine.getView(), R.id.tv_accuracy));
    }

    @Test
    public void rankingsByCountAndTimeInEachScope() {
        // Three students in two cities: 宁甲 and 宁丙 in 吴忠市 with 6 questions in 12 s and 4 in 60 s,
        // and 宁乙 in 石嘴山市 with 2 in 300 s. Each `student` call logs that student in, so the
        // following `practise` is credited to them.
        student("13903000011", "宁甲", "吴忠市");
        practise(6, 0, 0, 12);
        student("13903000012", "宁乙", "石嘴山市");
        practise(2, 0, 0, 300);
        MineFragment mine = mine(student("13903000013", "宁丙", "吴忠市"));
        practise(4, 0, 0, 60);
        // The fragment was already shown before the last practice, so showing it again is what
        // makes it reload; the wait confirms the new total of 4.
        mine.onHiddenChanged(false);
        waitUntil("my", () -> "4".equals(text(mine.getView(), R.id.tv_exercises_count)));

        click(mine.getView().findViewById(R.id.rl_exercises_count));
        RankActivity rank = next(RankActivity.class);
        assertEquals("宁丙", text(rank, R.id.tv_username));
        assertEquals("4\n" + app.getString(R.string.total_practice_amount), text(rank, R.id.tv_total_practice_amount));
        RecyclerView list = rank.findViewById(R.id.rv_rank_list);
        // By count: 6 > 4 > 2. `inOrder` checks only relative order, because students from other
        // tests appear in the same lists.
        waitUntil("national ranking by count", () -> inOrder(rows(list), "宁甲 6", "宁丙 4", "宁乙 2"));
        click(rank, R.id.tv_city_ranking);
        // The city scope drops 宁乙, whose city differs from the logged-in 宁丙.
        waitUntil("city ranking by count", () -> inOrder(rows(list), "宁甲 6", "宁丙 4") && !rows(list).contains("宁乙 2"));
        click(rank, R.id.rb_rank_right);
        // By time, in hours to three places: 60 s / 3600 = 0.0167 gives 0.017h and 12 s / 3600 =
        // 0.0033 gives 0.003h, so 宁丙 now leads 宁甲.
        waitUntil("city ranking by time", () -> inOrder(rows(list), "宁丙 0.017h", "宁甲 0.003h"));
        click(rank, R.id.tv_province_ranking);
        // The province scope brings 宁乙 back with 300 s / 3600 = 0.0833, shown as 0.083h, ahead of
        // both.
        waitUntil("province ranking by time", () -> inOrder(rows(list), "宁乙 0.083h", "宁丙 0.017h", "宁甲 0.003h"));
        // opened on a position past the last tab: the last tab is checked
        RankActivity past = Robolectric.buildActivity(RankActivity.class, new Intent().putExtra("key_position", 3)).setup().get();
        // A fresh RankActivity whose key_position lies beyond the last tab must still check a tab,
        // and the last one is expected.
        assertTrue(((RadioButton) past.findViewById(R.id.rb_rank_right)).isChecked());
    }

    /** Turned twice on tab 3: the bar still marks tab 3, each tab has one fragment, and tab 1 opens again. */
    @Test
    public void aTurnedMainScreenKeepsItsTab() {
        student("13903000071", "周转屏", "西宁市");
        // A separate controller is built so the same screen can be recreated from its saved state.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        mine(turned.get());
        // Two restores in a row, each starting from the state the previous instance saved.
        turned.recreate().recreate();
        MainActivity main = turned.get();
        assertEquals(2, ((BottomNavigationBar) main.findViewById(R.id.bnb_bottom)).getCurrentSelectedPosition());
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The list size equals the number of distinct classes only if no restore added a tab
        // fragment a second time.
        assertEquals(fragments.size(), fragments.stream().map(Object::getClass).distinct().count());
        tab(main, 0);
        // Switching back to the first tab must make the practice room visible again.
        assertTrue(fragments.stream().filter(f -> f instanceof PracticeRoomFragment).findFirst().get().isVisible());
    }

    @Test
    public void personalInfoAndAvatarSavedAndShownBack() throws IOException {
        MainActivity main = student("13903000021", "周一", "西宁市");
        MineFragment mine = mine(main);
        click(mine.getView().findViewById(R.id.rl_personal_info));
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        assertEquals("周一", text(info, R.id.et_username));
        assertEquals("西宁市", text(info, R.id.et_area));

        // An emptied name is refused with the input_name toast before anything is saved.
        type(info, R.id.et_username, "");
        click(info, R.id.bt_affirm);
        assertEquals(app.getString(R.string.input_name), lastToast());

        // avatar: the album and uCrop answer as the host would (uCrop's own crop needs real graphics), the app uploads
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.ll_head);
        // bt_photo starts the album pick with ACTION_PICK; the test plays the album and returns a
        // real PNG from the cache directory.
        click(popup().findViewById(R.id.bt_photo));
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picture = Uri.fromFile(picture(new File(app.getCacheDir(), "album.png")));
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picture, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The app picks where uCrop writes. The test writes a picture at that path itself, then
        // returns the same URI as uCrop's result so the app uploads that file.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(cropped.getPath()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The success toast appears only after the upload has answered.
        waitForToast(app.getString(R.string.avatar_successfully));

        type(info, R.id.et_username, "周二");
        type(info, R.id.et_school, "第二小学");
        type(info, R.id.et_birthday, "2012-05-01");
        click(info, R.id.rl_area);
        // The area dialog is confirmed unchanged, and its default choice is expected to be 北京市.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市", text(info, R.id.et_area));
        click(info, R.id.bt_affirm);
        // The screen finishes only once the save succeeds, so waiting on isFinishing waits for the
        // request.
        waitUntil("saveInfo", info::isFinishing);
        // Handing control back to MainActivity lets tab 3 reload the saved profile from the
        // server.
        returnTo(main, info);

        waitUntil("my", () -> "周二".equals(text(mine.getView(), R.id.tv_username)));
        assertEquals("第二小学", text(mine.getView(), R.id.tv_school));
        String image = LoginManager.getInstance().getUserInfo().getUserImage();
        // The avatar must now point at the uploads path of the server whose base is in the
        // zhuxinsuan.server property.
        assertTrue(image, image.startsWith(System.getProperty("zhuxinsuan.server") + "/uploads/"));
    }

    @Test
    public void membershipPaymentStaysUnpaid() {
        MainActivity main = student("13903000031", "陈会员", "西宁市");
        MineFragment mine = mine(main);
        click(mine.getView().findViewById(R.id.tv_vip_date));
        JoinMembershipActivity join = next(JoinMembershipActivity.class);
        assertEquals("陈会员", text(join, R.id.tv_username));
        RecyclerView plans = join.findViewById(R.id.rv_recharge_option);
        // The plans load asynchronously. Three are expected, and the second is 80元 for 3 months.
        waitUntil("the plans", () -> plans.getAdapter().getItemCount() == 3);
        assertEquals("80元", text(row(plans, 1), R.id.tv_money));
        assertEquals("3" + app.getString(R.string.month), text(row(plans, 1), R.id.tv_day));
        // Picking this plan before bt_next sets the ¥80 price the payment popup shows.
        click(row(plans, 1));

        click(join, R.id.bt_next);
        View pay = popup();
        assertEquals("¥80", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.rb_ali_pay));
        click(pay.findViewById(R.id.bt_affirm));
        // The Alipay path fails here; the toast joins the app's failure text and the server's
        // message.
        waitForToast(app.getString(R.string.payment_failed) + "订单支付失败");
        click(pay.findViewById(R.id.rb_wx_pay));
        click(pay.findViewById(R.id.bt_affirm));
        // WeChat payment leaves the app through a call logged as sendReq. Nothing answers it, so
        // the screen must stay open.
        waitUntil("the WeChat call", () -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        assertFalse(join.isFinishing());
        assertNotEquals(28679, shadowOf(join).getResultCode());

        mine.onHiddenChanged(false);
        waitUntil("my", () -> "陈会员".equals(text(mine.getView(), R.id.tv_username)));
        // After a reload, the join prompt still stands where a membership date would be.
        assertEquals(app.getString(R.string.join_membership), text(mine.getView(), R.id.tv_vip_date));
    }

    @Test
    public void updateCheckDownloadsANewerVersionOnly() throws IOException {
        SettingActivity setting = settings(student("13903000041", "吴更新", "西宁市"));
        // The server now reports 9.0.1, newer than the app's 1.0, so the check must offer an
        // update.
        System.setProperty("stubserver.version", "9.0.1");
        click(setting, R.id.rl_version_update);
        waitUntil("the update popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        View popup = popup();
        assertEquals(app.getString(R.string.version_hint), text(popup, R.id.tv_message));
        // Drains every activity started so far, so that `nextIntent()` later returns the install
        // request and not an earlier screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        click(popup.findViewById(R.id.tv_confirm));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), service.getComponent().getClassName());
        // The download service runs on the test thread through handleIntent rather than being
        // started by the system.
        Robolectric.buildIntentService(UpdateVersionService.class, service).create().handleIntent();
        waitUntil("the install request", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install request opens the downloaded file as an APK, and a non-empty file shows the
        // download wrote data.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);

        // the app's 1.0 with a missing part is the same version
        assertEquals("1.0", AppUtils.getAppVersionName());
        // 1.0.0 against 1.0: the missing third part counts as zero, the versions are equal and no
        // update is offered.
        System.setProperty("stubserver.version", "1.0.0");
        click(setting, R.id.rl_version_update);
        waitForToast(app.getString(R.string.version_newest));
    }

    @Test
    public void logoutClearsTheLoginAndShowsRoleChoice() {
        MainActivity main = student("13903000051", "郑退出", "西宁市");
        SettingActivity setting = settings(main);
        click(setting, R.id.bt_logout);
        waitForToast("退出成功");
        assertFalse(LoginManager.getInstance().isLogin());
        // Logout must reset the stored token as well as the login flag.
        assertEquals("", LoginManager.getInstance().getToken());
        assertTrue(main.isFinishing());
        // After logout MainActivity finishes and ClientSelectActivity, the role choice, opens
        // next.
        next(ClientSelectActivity.class);
        // with nobody logged in the membership screen has no plans, and its button does nothing
        JoinMembershipActivity join = start(JoinMembershipActivity.class);
        // With no plan loaded there is nothing to pay for, and bt_next must leave the screen open.
        click(join, R.id.bt_next);
        assertFalse(join.isFinishing());
    }

    @Test
    public void reportPageLoadsAndOpensMembership() throws Exception {
        student("13903000061", "王报告", "西宁市");
        // The AnswerOverActivity returned by `practise` carries the set's topic_id in its intent,
        // which predicts the report URL.
        AnswerOverActivity over = practise(2, 1, 0, 15);
        String topicId = over.getIntent().getStringExtra("topic_id");
        click(over, R.id.bt_analysis);
        StudentReportActivity report = next(StudentReportActivity.class);
        WebView web = report.findViewById(R.id.web_view);
        // The report URL joins the page base, the login token and the topic id.
        assertEquals("https://app.example/app/#/batest/" + LoginManager.getInstance().getToken() + "/" + topicId,
                shadowOf(web).getLastLoadedUrl());
        // The title is the name of topic type 2, the type `practise` requests, followed by 测试结果.
        assertEquals(TopicManager.getTopicTypeNameByType(2) + "测试结果", text(report, R.id.tv_title));

        // Simulates the page's script calling the memberRecharge bridge method, which must open
        // JoinMembershipActivity.
        callPage(web, "memberRecharge");
        next(JoinMembershipActivity.class);
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    /**
     * A practice set from chuti, answered right / wrong / left blank in the given seconds, then submitted
     * by AnswerResultActivity at the end of its countdown; returns the summary screen it opens.
     */
    private AnswerOverActivity practise(int right, int wrong, int blank, float seconds) {
        // count must be at least 1: the sublist below takes the last topic, and subList(-1, 0)
        // would throw.
        int count = right + wrong + blank;
        RequestBodyManager body = new RequestBodyManager();
        TopicSettingListBean row = new TopicSettingListBean();
        row.setLine(3);
        row.setPosition(1);
        body.put("test_type", 2);
        body.put("group_num", 1);
        body.put("topic_num", String.valueOf(count));
        body.put("minus_num", 0);
        body.put("degital", Collections.singletonList(row));
        // blockingFirst makes the chuti request synchronously, so the set exists before the result
        // screen opens.
        TopicPostBean set = ApiManage.getInstance().getMyApiService().chuti(body.getBody()).blockingFirst().data;
        // The whole set goes into TopicManager, and group 0 is then filled in as answered.
        TopicManager.getInstance().buildTopicGroup(set.getHomework());
        List<TopicPostBean.HomeworkBean> topics = set.getHomework().get(0);
        for (int i = 0; i < count; i++) {
            TopicPostBean.HomeworkBean topic = topics.get(i);
            // The first `right` topics get the answer, the next `wrong` get the answer with 1
            // appended, which never equals it, and the rest stay empty. With right 3, wrong 1,
            // blank 1: indexes 0 to 2 are right, 3 is wrong and 4 is blank.
            topic.setReply(i < right ? topic.getAnswer() : i < right + wrong ? topic.getAnswer() + "1" : "");
            // Time is spread evenly: 40 s over 5 topics gives 8 s each.
            topic.setReplyTime(seconds / count);
            topic.setAlreadyAnswer(true);
        }
        Bundle extras = new Bundle();
        // answer_result is a one-element list holding only the last topic.
        extras.putSerializable("answer_result", new ArrayList<>(topics.subList(count - 1, count)));
        extras.putInt("key_channel", 1);
        extras.putInt("key_topic_type", 2);
        extras.putString("topic_id", set.getId());
        AnswerResultActivity result = Robolectric.buildActivity(AnswerResultActivity.class,
                new Intent(app, AnswerResultActivity.class).putExtras(extras)).setup().get();
        // Lets the result screen's countdown run out. It then submits and finishes, so the wait
        // covers the submitExercises request.
        advance(3);
        waitUntil("submitExercises", result::isFinishing);
        return next(AnswerOverActivity.class);
    }

    /** Tab 3 of MainActivity. */
    private static MineFragment mine(MainActivity main) {
        // Index 2 is the third tab.
        tab(main, 2);
        MineFragment mine = null;
        // If more than one MineFragment were found, the last one would win.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        assertNotNull(mine);
        View view = mine.getView();
        // An empty username means the profile request hasn't answered yet; callers read fields
        // only after it has.
        waitUntil("my", () -> !text(view, R.id.tv_username).isEmpty());
        return mine;
    }

    /** The settings icon in the title of tab 3. */
    private static SettingActivity settings(MainActivity main) {
        // tv_right in tab 3's title opens SettingActivity.
        click(mine(main).getView().findViewById(R.id.tv_right));
        return next(SettingActivity.class);
    }

    private static File picture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 80×60 PNG gives the album and crop results a readable image to point at.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds the counts the fragment receives, so the accuracy rule can be fed values no practice
     * would produce.
     */
    private static TodayAnswerCountBean count(int replies, int errors) {
        TodayAnswerCountBean bean = new TodayAnswerCountBean();
        bean.setReply_num(replies);
        bean.setError_num(errors);
        return bean;
    }

    /** "name detail" of each row the list shows. */
    private static List<String> rows(RecyclerView list) {
        // Lays the list out so its children exist. Only rows laid out at that moment are read, not
        // every adapter item.
        laidOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each entry looks like "宁甲 6" or "宁丙 0.017h".
            rows.add(text(list.getChildAt(i), R.id.tv_username) + " " + text(list.getChildAt(i), R.id.tv_detailed));
        }
        return rows;
    }

    /** The rows hold these, in this order (students of other tests may stand between them). */
    private static boolean inOrder(List<String> rows, String... expected) {
        // Positions must rise strictly. A missing row gives -1, which never passes the check, and
        // a repeated expected row gives the same index and fails too. Rows [A, X, B] with expected
        // A, B give 0 then 2, so true; expected B, A give 2 then 0, so false.
        int last = -1;
        for (String row : expected) {
            int at = rows.indexOf(row);
            if (at <= last) {
                return false;
            }
            last = at;
        }
        return true;
    }
}
