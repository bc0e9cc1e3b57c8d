/*
 * Robolectric tests that walk a new user through language, role, login by SMS code or password,
 * the profile with its city picker, and the two-stage basics test against StubServer. Each step
 * follows the app with next(), which checks the class of the Activity just started, so the
 * assertions also fix the order of screens. Server replies arrive on other threads and are awaited
 * with waitUntil, while countdowns move only when advance() moves the test clock.
 */
package com.gardavo.zhuxinsuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.basics_test.activity.BasicsTestExplainActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.activity.BasicsTestReadyActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.fragment.BasicsMemoryTopicFragment;
import com.gardavo.zhuxinsuan.ui.beforehand_select.ClientSelectActivity;
import com.gardavo.zhuxinsuan.ui.beforehand_select.LanguageSelectActivity;
import com.gardavo.zhuxinsuan.ui.login.activity.DealActivity;
import com.gardavo.zhuxinsuan.ui.login.activity.LoginActivity;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.ui.perfection.PerfectionInfoActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerResultActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleAnswerFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.LookAtTopicFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNumberPicker;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Language, role, login, profile and the entry basics test, from the app's first screen to the main screen. */
public class OnboardingTest extends AppTest {

    /**
     * Chinese numerals for question numbers, indexed from zero, so runStage can label at most ten
     * questions in a stage.
     */
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Clears the login and question singletons so that a user or a question set from an earlier
     * test does not carry over, and gives every media source a 200 ms length with no preparation
     * delay.
     */
    @Before
    public void reset() {
        LoginManager.getInstance().setUserInfo(null);
        TopicManager.getInstance().clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void languageChoiceShowsTheNextScreenInIt() {
        LanguageSelectActivity select = start(LanguageSelectActivity.class);
        click(select, R.id.bt_japanese);
        ClientSelectActivity client = next(ClientSelectActivity.class);
        assertTrue(shows(client, "身分を選択してください"));
        // The string resource resolves in Japanese, so the chosen language reaches the app
        // context's resources and not only this screen.
        assertEquals("ログインしました", App.getAppContext().getString(R.string.login_success));   // the app's toasts too
        assertTrue(select.isFinishing());

        // a later run goes to the main screen, which (no role chosen yet) sends the user to the role screen, now in English
        click(start(LanguageSelectActivity.class), R.id.bt_english);
        next(MainActivity.class);
        assertTrue(shows(next(ClientSelectActivity.class), "Please choose your role"));
    }

    @Test
    public void roleOpensLoginWithItsForm() {
        click(start(ClientSelectActivity.class), R.id.ll_student);
        LoginActivity student = next(LoginActivity.class);
        // Picking a role sets ClientManager's client type and also decides the login form: the
        // code button and the code hint appear only for students.
        assertTrue(ClientManager.isStudentClient());
        assertEquals(View.VISIBLE, student.findViewById(R.id.tv_check_code).getVisibility());
        assertEquals("请输入验证码", ((TextView) student.findViewById(R.id.et_password)).getHint().toString());

        click(start(ClientSelectActivity.class), R.id.ll_teacher);
        LoginActivity teacher = next(LoginActivity.class);
        assertTrue(ClientManager.isTeacherClient());
        assertEquals(View.GONE, teacher.findViewById(R.id.tv_check_code).getVisibility());
        assertEquals("请输入密码", ((TextView) teacher.findViewById(R.id.et_password)).getHint().toString());
    }

    @Test
    public void studentLogsInByCodeAndTeacherByPassword() {
        // A new student has no profile yet, so login leads to PerfectionInfoActivity, while the
        // teacher below goes straight to MainActivity.
        Intent student = logIn(false, "13901000001", null);
        assertEquals(PerfectionInfoActivity.class.getName(), student.getComponent().getClassName());
        assertEquals("登录成功", lastToast());
        assertTrue(LoginManager.getInstance().isLogin());

        assertEquals(MainActivity.class.getName(), logIn(true, "13911000001", "secret1").getComponent().getClassName());
        assertEquals("13911000001", LoginManager.getInstance().getUserAccount());

        click(start(ClientSelectActivity.class), R.id.ll_teacher);
        LoginActivity login = next(LoginActivity.class);
        // The agreement link on the login screen opens DealActivity with the agreement's title and
        // its full text.
        click(login, R.id.login_deal);
        DealActivity deal = next(DealActivity.class);
        assertEquals(deal.getString(R.string.user_agreement), text(deal, R.id.tv_title));
        assertTrue(shows(deal, deal.getString(R.string.user_agreement_content)));
    }

    @Test
    public void loginMistakesGetTheAppsMessagesThenTheRightCodeLogsIn() {
        ClientSelectActivity select = start(ClientSelectActivity.class);
        click(select, R.id.ll_student);
        LoginActivity login = next(LoginActivity.class);
        // With a password but no phone number, both the login button and the code button stop at
        // the same phone prompt.
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        assertEquals("请输入手机号", lastToast());
        click(login, R.id.tv_check_code);
        assertEquals("请输入手机号", lastToast());

        type(login, R.id.et_phone, "13901000002");
        click(login, R.id.tv_check_code);
        waitUntil("the SMS code", () -> StubServer.lastCaptcha("13901000002") != null);
        String code = StubServer.lastCaptcha("13901000002");
        // Types a six-digit code that cannot equal the real one, so the server must reject it.
        type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.bt_login);
        // The error toast comes from the server's reply, so the test waits for it instead of
        // reading it at once.
        waitForToast("验证码错误");
        assertFalse(LoginManager.getInstance().isLogin());

        type(login, R.id.et_password, code);
        click(login, R.id.bt_login);
        waitUntil("login", login::isFinishing);
        // the role screen hears of the login and closes too
        returnTo(select, login);
        assertTrue(select.isFinishing());
    }

    @Test
    public void profileIsSavedWithTheCityFromThePicker() {
        PerfectionInfoActivity info = Robolectric.buildActivity(PerfectionInfoActivity.class, logIn(false, "13901000003", null)).setup().get();
        type(info, R.id.et_name, "小明");
        type(info, R.id.et_school, "  ");

        click(info, R.id.ll_region);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        // The dialog must be laid out before the wheels are turned; a height of zero would mean
        // the picker never showed.
        assertTrue("the wheels show", wheels.get(0).getHeight() > 0);
        select(wheels.get(0), 4);   // 河北省
        select(wheels.get(1), 1);   // 唐山市
        click(withText(picker.getWindow().getDecorView(), "确定"));
        // Confirming copies the chosen city, not the province, into the region field.
        assertEquals("唐山市", text(info, R.id.et_region));
        assertFalse(info.findViewById(R.id.bt_affirm).isEnabled());   // a school of spaces is no school
        type(info, R.id.et_school, "实验小学");
        assertTrue(info.findViewById(R.id.bt_affirm).isEnabled());

        click(info, R.id.bt_affirm);
        // The welcome popup follows the server's reply, so the test polls for it; it greets the
        // user with the nickname typed above.
        waitUntil("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("小明同学，你好！", text(popup(), R.id.tv_username));
        click(popup().findViewById(R.id.bt_start_test));
        next(BasicsTestExplainActivity.class);
        assertEquals(1, LoginManager.getInstance().getUserInfo().getIs_info());
        // the server kept the profile: the next login skips it
        assertEquals(BasicsTestExplainActivity.class.getName(), logIn(false, "13901000003", null).getComponent().getClassName());
    }

    @Test
    public void basicsTestRunsBothStagesThenSavesItsFlag() {
        // The login only creates the student and its session; the test then opens the explain
        // screen directly and skips the profile.
        logIn(false, "13901000004", null);
        BasicsTestExplainActivity explain = start(BasicsTestExplainActivity.class);
        click(explain, R.id.bt_be_ready);
        // The explain screen closes asynchronously after its button is pressed, and runStage then
        // expects the first stage's ready screen among the started Activities.
        waitUntil("guideTest1", explain::isFinishing);
        // The stages run in order: addition and subtraction shown by LookAtTopicFragment, then
        // memory shown by BasicsMemoryTopicFragment.
        runStage(R.string.basics_add_and_subtract, LookAtTopicFragment.class);
        runStage(R.string.basics_memory, BasicsMemoryTopicFragment.class);
        // The test flag is saved through the server, so the local user info is polled until it
        // reads 1.
        waitUntil("saveInfo test=1", () -> LoginManager.getInstance().getUserInfo().getTest() == 1);
        next(MainActivity.class);
        // the server kept the flag: the next login goes straight to the main screen
        assertEquals(MainActivity.class.getName(), logIn(false, "13901000004", null).getComponent().getClassName());
    }

    /** One stage of the basics test: the ready countdown, then each question shown and answered on the pad, the first one wrong. */
    private void runStage(int name, Class<?> display) {
        BasicsTestReadyActivity ready = next(BasicsTestReadyActivity.class);
        assertEquals(ready.getString(name), text(ready, R.id.tv_topic_name));
        // One simulated second in, the ready countdown shows 2, and two more seconds bring up
        // TopicActivity; the question count then comes from the first group.
        advance(1);
        assertEquals("2", text(ready, R.id.tv_ready_number));
        advance(2);
        TopicActivity topic = next(TopicActivity.class);
        int count = TopicManager.getInstance().getTopicGroups().get(0).getHomeworkBeans().size();
        for (int i = 0; i < count; i++) {
            // The display fragment runs on the test clock, so this advances it one second at a
            // time, up to 30 seconds, until the answer pad takes its place.
            for (int s = 0; s < 30 && !(shown(topic) instanceof DoubleAnswerFragment); s++) {
                advance(1);
            }
            // the pad names the display that showed the question, and the question's number
            assertEquals(display.getName(), shown(topic).getArguments().getString("fragment_name"));
            // The pad labels the answer with the question's Chinese numeral, e.g. i = 2 gives
            // 第三题答案.
            assertEquals("第" + NUMBERS[i] + "题答案", text(topic, R.id.tv_topic_answer));
            TopicPostBean.HomeworkBean question = TopicManager.getNotAnswerTopic().get(0);
            String answer = question.getAnswer();
            if (display == BasicsMemoryTopicFragment.class) {
                // the sum of the values the grid showed under the pictures the pad asks for
                int sum = 0;
                // Each picture asked for is looked up in imageResList, and that index picks its
                // value from getTopic(); e.g. pictures [b, a] with images [a, b, c] and values [3,
                // 5, 7] sum to 5 + 3 = 8.
                for (int picture : question.getAnswerImages()) {
                    sum += Integer.parseInt(question.getTopic().get(question.getImageResList().indexOf(picture)));
                }
                answer = String.valueOf(sum);
            }
            // The first question gets an extra trailing 1 so it is judged wrong, and the rest get
            // the computed answer.
            answer(topic, i == 0 ? answer + "1" : answer);
            AnswerResultActivity result = next(AnswerResultActivity.class);
            assertEquals(result.getString(i == 0 ? R.string.result_error_hint : R.string.result_right_hint), text(result, R.id.tv_result_hint_fist));
            // Three seconds let the result screen close itself; every result except the last is
            // handed back to TopicActivity, and after the last one the caller looks for the next
            // started screen instead.
            advance(3);
            if (i < count - 1) {
                returnTo(topic, result);
            }
        }
    }

    /** Turns a wheel as the user does: its value changes and its listener hears of it. */
    private static void select(NumberPicker wheel, int value) {
        // NumberPicker.setValue does not call the change listener, so the shadow's stored listener
        // is called by hand with the old and new values, as a user's turn would.
        int old = wheel.getValue();
        wheel.setValue(value);
        ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Whether a TextView on the screen shows this text. */
    private static boolean shows(Activity activity, String text) {
        // Searches the whole window decor view, so text anywhere on the screen counts.
        return withText(activity.getWindow().getDecorView(), text) != null;
    }
}
