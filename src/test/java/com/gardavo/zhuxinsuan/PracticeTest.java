/*
 * Robolectric tests that take a logged-in student through a practice drill set up by the student
 * and through a teacher's assigned homework, then read the submissions back from StubServer. Both
 * use runSet, which drives one question set on the test clock: it watches the topic fragment until
 * the answer pad appears, answers the three questions right, wrong and not at all, and checks each
 * result screen and the summary. Media players are collected as they are created so that runSet
 * can start the prepared ones itself.
 */
package com.gardavo.zhuxinsuan;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.request.ApiManage;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerOverActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerResultActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.ReadyActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.SelectedArithmeticTypeActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.SelectedQuestionTypesActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicSettingActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleAnswerFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.FlashCalculationTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.ListeningTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.LookAtTopicFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice drill and assigned homework, from MainActivity as a logged-in student, against the stand-in server. */
public class PracticeTest extends AppTest {

    /**
     * Expected topic fragment for each topic type, indexed by type − 1: 1 listening, 2 look-at, 4
     * flash; type 3 has no entry and is never run here.
     */
    private static final Class<?>[] TOPIC_FRAGMENTS = {ListeningTopicFragment.class, LookAtTopicFragment.class, null,
            FlashCalculationTopicFragment.class};
    /**
     * The create listener below fills this with every MediaPlayer the app makes during a test, and
     * it is cleared before each test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void resetDrill() {
        TopicManager.getInstance().clear();
        players.clear();
        // Each source reports an 800 ms length and a 10 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(800, 10));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Each practice row (listen, read, flash) through the picker chain, the first question type and the settings to a set of three questions. */
    @Test
    public void practiceDrill() {
        MainActivity main = student("13902000001", "练习生", "西宁市");
        AnswerOverActivity over = null;
        // Rows 0, 1 and 2 of the practice room map to topic types 1, 2 and 4, which the runSet
        // call below passes on.
        for (int row = 0; row < 3; row++) {
            click(row(main.findViewById(R.id.rv_practice_room), row));
            // Each step taps the first choice: the first arithmetic type, then the first question
            // type's tick box.
            click(((ViewGroup) next(SelectedArithmeticTypeActivity.class).findViewById(R.id.ll_option_list)).getChildAt(0));
            SelectedQuestionTypesActivity types = next(SelectedQuestionTypesActivity.class);
            click(row(types.findViewById(R.id.rv_selected_question), 0).findViewById(R.id.rl_selected));
            click(types, R.id.bt_be_ready);
            TopicSettingActivity setting = next(TopicSettingActivity.class);
            // Only the first settings row is filled; the set then has three questions, a 20 second
            // answer time and, with random minus on, exactly one negative term per question.
            View line = row(setting.findViewById(R.id.rv_topic_setting), 0);
            ((TextView) line.findViewById(R.id.et_bit)).setText("2");
            ((TextView) line.findViewById(R.id.et_line)).setText("3");
            type(setting, R.id.et_topic_number, "3");
            type(setting, R.id.et_answer_time, "20");
            click(setting, R.id.tv_random_minus);
            type(setting, R.id.et_minus_number, "1");
            click(setting, R.id.bt_be_ready);
            // The settings screen closes once the server has made the questions; after that
            // TopicManager holds them and TOPIC_TIME holds the chosen answer time.
            waitUntil("the questions", setting::isFinishing);
            assertEquals(20, TopicManager.TOPIC_TIME);
            for (TopicPostBean.HomeworkBean question : TopicManager.getInstance().getTopicGroups().get(0).getHomeworkBeans()) {
                assertEquals(1, question.getTopic().stream().filter(term -> term.startsWith("-")).count());
                // the ticked 直加直减
                assertTrue(question.getTopic().toString(), direct(question.getTopic()));
            }
            over = runSet(next(ReadyActivity.class), row == 2 ? 4 : row + 1);
            assertEquals(View.VISIBLE, over.findViewById(R.id.bt_continue).getVisibility());
        }
        // the server stored every submission: two answered a set, one of them wrong
        TodayAnswerCountBean today = ApiManage.getInstance().getApiService().getTodayAnswerCount().blockingFirst().data;
        assertEquals(6, today.getReply_num());
        assertEquals(3, today.getError_num());
        // "continue" asks the server for a new set with the same settings
        String done = over.getIntent().getStringExtra("topic_id");
        click(over, R.id.bt_continue);
        waitUntil("a new set", over::isFinishing);
        assertFalse(done.equals(next(ReadyActivity.class).getIntent().getStringExtra("topic_id")));
    }

    /** A teacher's published homework, paged in MineHomeworkFragment, started from its popup, run, submitted, done. */
    @Test
    public void assignedHomework() {
        MainActivity main = student("13902000002", "练习生", "西宁市");
        String me = String.valueOf(LoginManager.getInstance().getUserId());
        // A teacher with an empty institution code, created through the server's login.
        String teacher = teacher("13912000002", "");
        // Eleven published homeworks, one more than the first page holds, so a second page is
        // needed.
        for (int i = 1; i <= 11; i++) {
            exercise(teacher, 2, "第" + i + "周作业", 1, me);
        }
        tab(main, 1);
        RecyclerView list = main.findViewById(R.id.rv_mine_homework);
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        advance(1);
        list.scrollToPosition(9);
        advance(1);
        // A negative dy pulls upward, which loads the next page once the list sits at its last
        // row.
        pull(main.findViewById(R.id.srl_min_homework), -400);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
        advance(1);
        list.scrollToPosition(0);
        advance(1);
        // Rows are ordered newest first, so the eleventh homework is at position 0.
        View newest = row(list, 0);
        assertEquals("第11周作业", ((TextView) newest.findViewById(R.id.tv_mine_homework_title)).getText().toString());
        assertEquals(main.getString(R.string.doing_homework), ((TextView) newest.findViewById(R.id.tv_operation)).getText().toString());
        click(newest);
        click(popup().findViewById(R.id.bt_next));
        // The answer time comes from the homework's own params (topicTime 10 in exercise) and not
        // from any practice setting.
        assertEquals(10, TopicManager.TOPIC_TIME);
        AnswerOverActivity over = runSet(next(ReadyActivity.class), 2);
        // Homework has no continue button, unlike practice sets.
        assertEquals(View.GONE, over.findViewById(R.id.bt_continue).getVisibility());
        advance(1);
        // The row shows pending review after submission without a pull, so the list is updated in
        // place.
        assertEquals(main.getString(R.string.pending_review),
                text(row(list, 0), R.id.tv_operation));

        // the teacher sees the submission; the student's refreshed list shows it done
        String id = over.getIntent().getStringExtra("topic_id");
        // The teacher's status list for this homework reports 2 replies out of 3, because runSet
        // leaves the third question empty.
        JSONObject handIn = api(teacher, "getHomeworkStatusList?status=2&id=" + id, null).getJSONArray("data").getJSONObject(0);
        assertEquals(2, handIn.getIntValue("reply_num"));
        assertEquals(3, handIn.getIntValue("total"));
        // Pulling down refreshes from page one, so the count falls back to the first page's 10
        // rows.
        pull(main.findViewById(R.id.srl_min_homework), 400);
        waitUntil("the refreshed list", () -> list.getAdapter().getItemCount() == 10);
        advance(1);
        assertEquals(main.getString(R.string.pending_review),
                text(row(list, 0), R.id.tv_operation));
    }

    /** Whether each term goes on or off the abacus by direct bead moves: no five or ten complement in any column. */
    private static boolean direct(List<String> terms) {
        // Bead count for each column, with units at index 0; up to four digit positions are
        // tracked across all terms.
        int[] columns = new int[4];
        for (String term : terms) {
            boolean off = term.startsWith("-");
            String digits = term.replace("-", "");
            for (int i = 0; i < digits.length(); i++) {
                int d = digits.charAt(digits.length() - 1 - i) - '0';
                int c = columns[i];
                // A removal fails when the column has too few beads, or, for d under 5, too few
                // lower beads (c % 5 < d). An addition fails past 9, or, for d under 5, when the
                // lower beads would pass 4. E.g. a column of 3 plus 2 gives 3 + 2 > 4 and fails; a
                // column of 6 plus 2 gives 1 + 2 and passes.
                if (off ? c < d || d < 5 && c % 5 < d : c + d > 9 || d < 5 && c % 5 + d > 4) {
                    return false;
                }
                columns[i] = off ? c - d : c + d;
            }
        }
        return true;
    }

    /**
     * Runs a set from the ready countdown: question 1 answered right, 2 wrong, 3 left empty until the answer time runs
     * out; checks the topic fragment of the type, the result screens and the summary.
     */
    private AnswerOverActivity runSet(ReadyActivity ready, int topicType) {
        // Three seconds of ready countdown bring up TopicActivity.
        advance(3);
        TopicActivity topic = next(TopicActivity.class);
        List<TopicPostBean.HomeworkBean> questions = TopicManager.getInstance().getTopicGroups().get(0).getHomeworkBeans();
        for (int i = 0; i < questions.size(); i++) {
            TopicPostBean.HomeworkBean question = questions.get(i);
            assertEquals(TOPIC_FRAGMENTS[topicType - 1], shown(topic).getClass());
            // Collects everything displayed during the question: flash texts, and the adapter's
            // first item on each scroll of the list.
            List<Object> seen = new ArrayList<>();
            RecyclerView.OnScrollListener scrolled = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView list, int dx, int dy) {
                    seen.add(((RecyclerBaseAdapter) list.getAdapter()).getDatas().get(0));
                }
            };
            int played = 0;
            // Moves the test clock and the main looper together in steps of 50 ms, capped at 1000
            // steps (50 s), until the answer pad replaces the topic fragment.
            for (int step = 0; !(shown(topic) instanceof DoubleAnswerFragment); step++) {
                assertTrue("the question never ended", step < 1000);
                clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                View view = shown(topic).getView();
                // The fragment may have no view yet, so both lookups are guarded.
                TextView flash = view == null ? null : view.findViewById(R.id.tv_flash_content);
                RecyclerView scroll = view == null ? null : view.findViewById(R.id.rv_topic);
                if (flash != null && flash.getVisibility() == View.VISIBLE) {
                    seen.add(flash.getText().toString());
                }
                if (scroll != null) {
                    // Removing the listener first keeps a single registration, even though the
                    // same list is found again on every step.
                    scroll.removeOnScrollListener(scrolled);
                    scroll.addOnScrollListener(scrolled);
                }
                // the platform starts a prepared player when its speed is set (setPlaybackParams); the shadow does not
                for (MediaPlayer player : players) {
                    if (shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARED) {
                        player.start();
                        played++;
                    }
                }
            }
            // Listening questions are checked by sound: exactly one player must have been started
            // for the question.
            if (topicType == 1) {
                assertEquals(1, played);
            } else {
                // A look-at list shows the whole question as one adapter item, so the term list
                // itself must appear in seen; flash shows each term on its own, so each term must
                // appear.
                assertTrue(seen.toString(), seen.containsAll(topicType == 2 ? Arrays.asList(question.getTopic()) : question.getTopic()));
            }
            ShadowLooper.idleMainLooper();
            // Appending 1 always changes the number, so question 2 is judged wrong.
            String reply = i == 0 ? question.getAnswer() : i == 1 ? question.getAnswer() + "1" : "";
            if (i < 2) {
                click(topic, R.id.double_answer_9);
                // the delete key with the cursor before the 9 leaves it
                ((EditText) topic.findViewById(R.id.et_answer)).setSelection(0);
                click(topic, R.id.double_answer_delete);
                assertEquals("9", text(topic, R.id.et_answer));
                // Clear empties the field so the real answer is typed from scratch.
                click(topic, R.id.double_answer_clear);
                answer(topic, reply);
            } else {
                advance(1 + TopicManager.TOPIC_TIME); // the spoken hint, then the answer time
            }
            AnswerResultActivity result = next(AnswerResultActivity.class);
            assertEquals(result.getString(i == 0 ? R.string.result_right_hint : R.string.result_error_hint), text(result, R.id.tv_result_hint_fist));
            // An unanswered question shows 空 as its reply.
            assertEquals(i == 2 ? "空" : reply, text(result, R.id.tv_my_answer_first));
            assertEquals(question.getAnswer(), text(result, R.id.tv_right_answers_first));
            advance(3);
            // The result screen closes on its own timer; returnTo then hands its result back so
            // TopicActivity moves on to the next question.
            waitUntil("the result screen closing", result::isFinishing);
            returnTo(topic, result);
        }
        assertTrue(topic.isFinishing());
        AnswerOverActivity over = next(AnswerOverActivity.class);
        assertEquals("本次您一共答了" + questions.size() + "题", text(over, R.id.tv_total_hint));
        assertEquals("答对了1题", text(over, R.id.tv_right_hint));
        RecyclerView rows = over.findViewById(R.id.rv_answer_over_list);
        for (int i = 0; i < questions.size(); i++) {
            // Summary rows list the same replies in order, with 是 only for the first, the one
            // right answer.
            assertEquals(i == 2 ? "空" : questions.get(i).getReply(), text(row(rows, i), R.id.tv_your_answer));
            assertEquals(i == 0 ? "是" : "否", text(row(rows, i), R.id.is_right));
        }
        return over;
    }
}
