/*
 * Opens screens and topic fragments under Robolectric with the extras each reads, then checks what
 * they display. Topic tests go through host, which destroys the previously hosted TopicActivity,
 * rebuilds TopicManager's groups and swaps the fragment in. They then use play, which moves the
 * main looper's clock in 100 ms steps until the awaited state appears. Every MediaPlayer created
 * during a test is recorded in players in creation order, so a test can wait for a player and
 * start it by hand. The TopicManager singleton is cleared before and after each test so topic
 * groups never carry over.
 */
package com.gardavo.zhuxinsuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.BasicsTestManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.ui.basics_test.fragment.BasicsMemoryTopicFragment;
import com.gardavo.zhuxinsuan.ui.main.BUGActivity;
import com.gardavo.zhuxinsuan.ui.main.ChartActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.AcademicStatisticsActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.LearningRecordActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerResultHActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.SelectedQuestionTypesActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DisturbTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleAnswerFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleFlashTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleListeningTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.ListenToFlashTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.MentalArithmeticTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.SelectedQuestionTypesMyFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens and topic fragments that nothing in the app starts: each opens with the extras its code reads and shows its content. */
public class UnstartedScreensTest extends AppTest {

    /**
     * Filled by the create listener in creation order; tests index it relative to a count taken
     * earlier, because the hint player comes first on each screen.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controller of the TopicActivity that host last built; it is kept so the next host call, or a
     * test, can pause, stop and destroy it.
     */
    private ActivityController<TopicActivity> hosted;

    @Before
    public void mediaAndTopics() {
        // the speech stand-in plays through MediaPlayer: every clip lasts one second here
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Recording each shadow lets a test wait until a player exists and is prepared, then call
        // doStart itself.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // host skips rebuilding groups when given no topics, so a clean singleton matters for the
        // memory fragment.
        TopicManager.getInstance().clear();
    }

    @After
    public void clearTopics() {
        TopicManager.getInstance().clear();
    }

    @Test
    public void chartsAndTabbedListShowTheirData() {
        ChartActivity charts = start(ChartActivity.class);
        // The pie's first slice carries both a label and its value, so label and Y are checked
        // separately.
        PieEntry slice = (PieEntry) ((PieChart) charts.findViewById(R.id.pc)).getData().getDataSets().get(0).getValues().get(0);
        assertEquals("现金余额 1500", slice.getLabel());
        assertEquals(70f, slice.getY(), 0);
        RadarChart radar = charts.findViewById(R.id.rc);
        assertEquals(5, ((RadarDataSet) radar.getData().getDataSets().get(0)).getValues().size());
        // The radar's value formatter maps axis index 2 to its label.
        assertEquals("专注", radar.getXAxis().getValueFormatter().getAxisLabel(2, radar.getXAxis()));
        LineChart line = charts.findViewById(R.id.lc);
        assertEquals(300f, line.getData().getDataSets().get(0).getValues().get(8).getY(), 0);
        // The line chart's x formatter turns index 3 into this label.
        assertEquals("04-1", line.getXAxis().getValueFormatter().getAxisLabel(3, line.getXAxis()));
        // the last of the nine values stands at the last label, inside the axis
        assertEquals(3f, line.getData().getDataSets().get(0).getValues().get(8).getX(), 0.001);
        BarChart bar = charts.findViewById(R.id.bc);
        // Second bar of the first data set.
        assertEquals(1089f, ((BarDataSet) bar.getData().getDataSets().get(0)).getValues().get(1).getY(), 0);

        BUGActivity bug = start(BUGActivity.class);
        TabLayout tabs = bug.findViewById(R.id.tb_bug);
        // Three tabs; the pager's pages are checked against the tab titles.
        assertEquals(3, tabs.getTabCount());
        assertEquals("已完成", tabs.getTabAt(2).getText().toString());
        // The list is looked up inside the pager, so it belongs to the page currently shown, the
        // first tab's.
        RecyclerView rows = bug.findViewById(R.id.vg_bug).findViewById(R.id.rv_bug_list);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("待收货", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The first row's inner group is filled with twelve child views.
        assertEquals(12, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_vg)).getChildCount());
        SmartRefreshLayout refresh = bug.findViewById(R.id.srl);
        refresh.autoRefresh();
        // After autoRefresh the layout must not be left in the refreshing state.
        assertFalse(refresh.isRefreshing());

        ((ViewPager) bug.findViewById(R.id.vg_bug)).setCurrentItem(2);
        // The pager creates pages lazily, so the third page's fragment exists only after moving
        // there and letting the looper run.
        waitUntil("the third tab's rows", () -> bug.getSupportFragmentManager().getFragments().size() == 3);
        View third = bug.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView thirdRows = third.findViewById(R.id.rv_bug_list);
        assertEquals(11, thirdRows.getAdapter().getItemCount());
        // Each page's rows carry its own tab's title, matching the third tab's text.
        assertEquals("已完成", ((TextView) thirdRows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void webScreensLoadTheirPages() {
        // The page URL comes only from the web_url extra.
        LearningRecordActivity record = Robolectric.buildActivity(LearningRecordActivity.class,
                new Intent().putExtra("web_url", "https://abacus.example/app/#/record")).setup().get();
        assertEquals("https://abacus.example/app/#/record",
                shadowOf((WebView) record.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The statistics page URL ends with the login token, so a user must be logged in first.
        logIn(false, "13905000001", null);
        String token = LoginManager.getInstance().getToken();
        assertFalse(token.isEmpty());
        // The screen reads a MineBean from the data extra.
        AcademicStatisticsActivity statistics = Robolectric.buildActivity(AcademicStatisticsActivity.class,
                new Intent().putExtra("data", new MineBean())).setup().get();
        assertEquals(statistics.getString(R.string.academic_statistics), text(statistics, R.id.tv_title));
        // The web view is added at runtime as the first child of the fragment container, not found
        // by id.
        WebView page = (WebView) ((ViewGroup) statistics.findViewById(R.id.fl_fragment)).getChildAt(0);
        // The token is appended to a fixed path.
        assertEquals("https://abacus.example/app/#/xqstatistics/" + token, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void topicFragmentsShowTheirQuestions() {
        // frames (layout, the topic's scroll) follow the clock, so what the fragments show can be seen on the way
        ShadowChoreographer.setPaused(true);
        // A single topic of three terms; the fragment lays out one text view per term.
        TopicActivity host = host(new MentalArithmeticTopicFragment(), TopicManager.TYPE_HEART, Arrays.asList("12", "-5", "+3"));
        // The number list exists only once the fragment has laid out, which needs frames, hence
        // play.
        play("the scrolling topic", () -> host.findViewById(R.id.ll_number_list) != null);
        ViewGroup numbers = host.findViewById(R.id.ll_number_list);
        assertEquals(3, numbers.getChildCount());
        // Terms are shown as given, sign included.
        assertEquals("-5", ((TextView) numbers.getChildAt(1)).getText().toString());

        // Two groups; the double flash screen shows each group's current number in its own view at
        // the same time.
        TopicActivity flash = host(new DoubleFlashTopicFragment(), TopicManager.TYPE_DOUBLE_FLASH, Arrays.asList("7", "8"), Arrays.asList("21", "-4"));
        play("both groups' first numbers", () -> "7".equals(shown(flash, R.id.tv_flash_content))
                && "21".equals(shown(flash, R.id.tv_flash_content_second)));

        TopicActivity listenFlash = host(new ListenToFlashTopicFragment(), TopicManager.TYPE_LISTEN_FLASH, Arrays.asList("1", "2"), Arrays.asList("33", "44"));
        // In the listen-and-flash screen the second group is the one flashed.
        play("the second group flashed", () -> "33".equals(shown(listenFlash, R.id.tv_flash_content)));

        TopicActivity disturb = host(new DisturbTopicFragment(), TopicManager.TYPE_DISTURB, Arrays.asList("15", "16"), Arrays.asList("-25", "26"));
        // Each group's number appears somewhere among the children of its own container, so it is
        // searched by text.
        play("the numbers among the distractors", () -> withText(disturb.findViewById(R.id.sm_top), "15") != null
                && withText(disturb.findViewById(R.id.sm_bottom), "-25") != null);

        // The memory fragment's topics come from BasicsTestManager's graphic data, so host is
        // called with no topics and leaves these groups in place.
        BasicsTestManager.getInstance().buildGraphicData();
        TopicManager.getInstance().buildTopicGroup(BasicsTestManager.getInstance().getGraphicData());
        TopicActivity memory = host(new BasicsMemoryTopicFragment(), TopicManager.TYPE_GRAPH);
        play("the patterns", () -> memory.findViewById(R.id.tv_pattern) != null);
        RecyclerView patterns = memory.findViewById(R.id.rv_memory_topic_list);
        // Four pattern rows; the first row's pattern text is checked as shown.
        assertEquals(4, patterns.getChildCount());
        assertEquals("= 1", ((TextView) patterns.getChildAt(0).findViewById(R.id.tv_pattern)).getText().toString());
    }

    @Test
    public void doubleListeningPlaysBothTopicsAndDoubleListenAsksForAMode() {
        TopicActivity host = host(new DoubleListeningTopicFragment(), TopicManager.TYPE_DOUBLE_LISTEN, Arrays.asList("3", "4"), Arrays.asList("5", "6"));
        // the hint's player, then one player a group; on a device a prepared player starts when its play speed is set
        play("both topics' players", () -> players.size() == 3 && players.get(2).isPrepared());
        // Index 0 is the hint's player; 1 and 2 belong to the two groups, and each runs its
        // one-second clip to the end once started.
        players.get(1).doStart();
        players.get(2).doStart();
        // Only after both topics finish does the fragment give way to the answer screen.
        play("the answer screen", () -> host.getSupportFragmentManager().findFragmentById(R.id.topic_fragment) instanceof DoubleAnswerFragment);

        PracticeRoomBean room = new PracticeRoomBean();
        room.setImageName("icon_auscultation_training");
        Bundle extras = new Bundle();
        extras.putBoolean("key_is_double_listen", true);
        extras.putParcelable("data", room);
        // The double-listen flag makes the screen ask for a voice mode before going on.
        SelectedQuestionTypesActivity select = Robolectric.buildActivity(SelectedQuestionTypesActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // Pressing next with no mode chosen shows a toast and stays on the screen.
        click(select, R.id.bt_next);
        assertEquals(select.getString(R.string.select_voice_type), lastToast());
        // Choosing the sync mode lets next open the next fragment.
        click(select, R.id.ll_sync);
        click(select, R.id.bt_next);
        assertTrue(select.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof SelectedQuestionTypesMyFragment);
    }

    /** One group, a screen left early, nothing to speak, audio that ends early: the flash screens go on, stop, or end in one answer screen. */
    @Test
    public void topicScreensEndInOneAnswerScreen() {
        ShadowChoreographer.setPaused(true);
        // Static timings shared by every flash screen: each number shows for 3 and fades for 1.
        TopicManager.TOPIC_SHOW_TIME = 3;
        TopicManager.TOPIC_INTERVAL_TIME = 1;
        // One group only; the screen must still step through both of its numbers.
        TopicActivity flash = host(new DoubleFlashTopicFragment(), TopicManager.TYPE_DOUBLE_FLASH, Arrays.asList("7", "8"));
        play("the second number of one group", () -> "8".equals(shown(flash, R.id.tv_flash_content)));
        // Hosting again destroys the screen above first.
        TopicActivity left = host(new DoubleFlashTopicFragment(), TopicManager.TYPE_DOUBLE_FLASH, Arrays.asList("7", "8"));
        // A shown number that is invisible means the screen is between numbers, where it is then
        // left.
        play("the first number faded", () -> "7".equals(shown(left, R.id.tv_flash_content))
                && left.findViewById(R.id.tv_flash_content).getVisibility() == View.INVISIBLE);
        hosted.pause().stop().destroy();
        // Cleared so the next host call does not destroy the same controller twice.
        hosted = null;
        // Runs five seconds of pending timers after the screen is gone, so callbacks left behind
        // by the destroyed fragment execute.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // An empty first group leaves nothing to speak; the flashed topic alone must still lead to
        // the answer screen.
        TopicActivity silent = host(new ListenToFlashTopicFragment(), TopicManager.TYPE_LISTEN_FLASH, new ArrayList<>(), Arrays.asList("33"));
        play("the answer screen after the flashed topic", () -> answering(silent));

        // Players already recorded; the new screen's hint player is at heardBoth and the spoken
        // topic's at heardBoth + 1.
        int heardBoth = players.size();
        TopicActivity both = host(new ListenToFlashTopicFragment(), TopicManager.TYPE_LISTEN_FLASH, Arrays.asList("1", "2"), Arrays.asList("33"));
        play("the spoken topic's player", () -> players.size() == heardBoth + 2 && players.get(heardBoth + 1).isPrepared());
        players.get(heardBoth + 1).doStart();
        // the spoken topic ends while 33 still shows
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The spoken topic is done but the flashed one is not, so the answer screen must wait for
        // both.
        assertFalse(answering(both));
        play("the answer screen after 33 faded", () -> answering(both));
        Fragment answer = both.getSupportFragmentManager().findFragmentById(R.id.topic_fragment);
        // Three more seconds must not swap the answer screen for another one.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertSame(answer, both.getSupportFragmentManager().findFragmentById(R.id.topic_fragment));

        // the last screen's two groups, one answer handed on: the result shows it
        TopicPostBean.HomeworkBean answered = new TopicPostBean.HomeworkBean();
        answered.setAnswer("12");
        answered.setReply("12");
        Bundle extras = new Bundle();
        // The result screen reads the answered topics as a serializable list; one reply equal to
        // its answer gives the right-answer hint.
        extras.putSerializable("answer_result", new ArrayList<>(Arrays.asList(answered)));
        AnswerResultHActivity result = Robolectric.buildActivity(AnswerResultHActivity.class, new Intent().putExtras(extras)).setup().get();
        assertEquals(result.getString(R.string.result_right_hint), text(result, R.id.tv_result_hint_fist));
    }

    /** The multiply and divide kinds on a short screen, scrolled to the last: tapping it marks it alone. */
    @Test
    public void aScrolledListOfMultiplyKindsMarksTheTappedOne() {
        PracticeRoomBean room = new PracticeRoomBean();
        room.setImageName("icon_auscultation_training");
        Bundle extras = new Bundle();
        // Arithmetic type 2 selects the multiply and divide kinds.
        extras.putInt("key_arithmetic_type", 2);
        extras.putParcelable("data", room);
        SelectedQuestionTypesActivity kinds = Robolectric.buildActivity(SelectedQuestionTypesActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView list = kinds.findViewById(R.id.rv_selected_question);
        // The fourth row is off screen until scrolled to, so the click goes to the row brought
        // into view.
        click(scrolledTo(list, 3));
        for (int i = 0; i < 4; i++) {
            // Of the four rows, only the tapped one is marked.
            assertEquals(i == 3, row(list, i).findViewById(R.id.iv_selected).isSelected());
        }
    }

    /**
     * True once the topic container holds the answer fragment.
     */
    private static boolean answering(TopicActivity topic) {
        return topic.getSupportFragmentManager().findFragmentById(R.id.topic_fragment) instanceof DoubleAnswerFragment;
    }

    /** Closes the screen hosted before, builds the topic groups (one topic each) and hosts the fragment in TopicActivity's container as TopicActivity does. */
    private TopicActivity host(TopicFragment fragment, int type, List<String>... topics) {
        // Destroying the earlier screen stops its timers and players so they cannot change shared
        // state while the new one runs.
        if (hosted != null) {
            hosted.pause().stop().destroy();
        }
        // With no topics the manager's groups stay as the caller left them.
        if (topics.length > 0) {
            List<List<TopicPostBean.HomeworkBean>> groups = new ArrayList<>();
            for (List<String> topic : topics) {
                TopicPostBean.HomeworkBean bean = new TopicPostBean.HomeworkBean();
                bean.setTopic(topic);
                // Each group is a mutable list holding that one topic.
                groups.add(new ArrayList<>(Arrays.asList(bean)));
            }
            TopicManager.getInstance().buildTopicGroup(groups);
        }
        // setup runs the activity through create, start and resume before the fragment is switched
        // in.
        hosted = Robolectric.buildActivity(TopicActivity.class).setup();
        TopicActivity activity = hosted.get();
        Bundle extras = new Bundle();
        // The fragment learns its topic type from these extras, passed to switchFragment.
        extras.putInt("key_topic_type", type);
        activity.switchFragment((Fragment) fragment, R.id.topic_fragment, extras);
        return activity;
    }

    /** Lets the main looper's clock run in steps (speech, layout, timers) until the condition holds. */
    private static void play(String what, BooleanSupplier condition) {
        // At most 100 steps of 100 ms, ten seconds of clock, ending early as soon as the condition
        // holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Checks once more so a timeout fails with the name of what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private static String shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Null when the view is absent, so callers compare with "7".equals(...) and never
        // dereference it.
        return view == null ? null : view.getText().toString();
    }
}
