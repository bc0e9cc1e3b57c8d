package com.gardavo.zhuxinsuan;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.request.ApiManage;
import com.gardavo.zhuxinsuan.ui.beforehand_select.ClientSelectActivity;
import com.gardavo.zhuxinsuan.ui.login.activity.LoginActivity;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the app (its real App) under Robolectric against the stand-in server that the
 * setting zhuxinsuan.server points at (set in the pom). Network calls run on real threads; countdowns
 * (RxJava's computation scheduler and the main looper) run on a clock the test advances.
 * Every test uses phones of its own: the server keeps its users for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startServerAndClock() {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("zhuxinsuan.server")).getPort());
        }
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the given seconds pass for countdowns and delayed posts. */
    protected void advance(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    protected static <A extends Activity> A start(Class<A> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The next Activity the app started: checks its class and brings it up with the app's intent. */
    protected static <A extends Activity> A next(Class<A> cls) {
        Intent intent = nextIntent();
        assertNotNull("no Activity was started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextIntent() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Role and login through the app's screens: picks the role and logs in; returns when the next screen was started. */
    protected Intent logIn(boolean teacher, String phone, String password) {
        ClientSelectActivity select = start(ClientSelectActivity.class);
        click(select, teacher ? R.id.ll_teacher : R.id.ll_student);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        if (!teacher) {
            click(login, R.id.tv_check_code);
            waitUntil("the SMS code", () -> StubServer.lastCaptcha(phone) != null);
            password = StubServer.lastCaptcha(phone);
        }
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        waitUntil("login", login::isFinishing);
        return nextIntent();
    }

    /** Role, login, profile and basics test as the app ends them for a new student: logged in, profile and basics-test flag saved with saveInfo, then MainActivity. */
    protected MainActivity student(String phone, String name, String city) {
        logIn(false, phone, null);
        Map<String, Object> info = new HashMap<>();
        info.put("nickname", name);
        info.put("school", "实验小学");
        info.put("city", city);
        info.put("test", 1);
        ApiManage.getInstance().getApiService().perfectionInfo(info).blockingFirst();
        LoginManager.getInstance().setIsInfo(1);
        LoginManager.getInstance().setIsTest(1);
        return start(MainActivity.class);
    }

    /** The child finished: hands its result to the parent that started it, as the system would. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " is open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    protected static void tab(MainActivity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottom)).selectTab(position);
        ShadowLooper.idleMainLooper();
    }

    /** The fragment TopicActivity shows now (a question display or the answer pad). */
    protected static Fragment shown(TopicActivity topic) {
        ShadowLooper.idleMainLooper();
        return topic.getSupportFragmentManager().findFragmentById(R.id.topic_fragment);
    }

    protected static final int[] KEYS = {R.id.double_answer_0, R.id.double_answer_1, R.id.double_answer_2, R.id.double_answer_3,
            R.id.double_answer_4, R.id.double_answer_5, R.id.double_answer_6, R.id.double_answer_7, R.id.double_answer_8, R.id.double_answer_9};

    /** Types the reply on the answer pad and submits it. */
    protected static void answer(Activity topic, String reply) {
        for (char c : reply.toCharArray()) {
            click(topic, KEYS[c - '0']);
        }
        click(topic, R.id.double_answer_submit);
    }

    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first TextView (or Button) under root that shows this text; null if none. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picker wheels under root, in order. */
    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    protected static <V extends View> V laidOut(V view) {
        view.measure(0, 0);
        view.layout(0, 0, 1080, 10000);
        return view;
    }

    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list on a short screen (150 px), scrolled to the row; returns the row. */
    protected static View scrolledTo(RecyclerView list, int position) {
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1080, 150);
        list.scrollToPosition(position);
        list.measure(width, height);
        list.layout(0, 0, 1080, 150);
        assertTrue("rows out of sight", list.getChildCount() < list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull gesture on the refresh layout: down (dy > 0) refreshes, up loads more. */
    protected static void pull(View layout, float dy) {
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Calls a hook of the page's window.android object, as the page's script does. */
    protected static void callPage(WebView page, String hook) throws Exception {
        Object hooks = shadowOf(page).getJavascriptInterface("android");
        Method method = hooks.getClass().getMethod(hook);
        method.setAccessible(true);
        method.invoke(hooks);
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A teacher of the institution jgdm, registered through the server's login; returns the token. */
    protected static String teacher(String phone, String jgdm) {
        return call(null, "login", "phone", phone, "password", "pw" + jgdm, "jgdm", jgdm, "type", "2")
                .getJSONObject("data").getString("token");
    }

    /**
     * A set of three 1-digit look-at questions made on the server as the app makes it (chuti's twin getExercises): a
     * practice set (client type 1) or a teacher's homework (2) for the students (ids), saved (0) or published (1).
     */
    protected static String exercise(String token, int clientType, String title, int status, String students) {
        JSONObject body = JSON.parseObject("{\"test_type\":2,\"group_num\":1,\"topic_num\":\"3\",\"degital\":[{\"line\":2,"
                + "\"position\":1}],\"expiration\":\"\",\"params\":{\"topicTime\":10,\"topicScrollTime\":\"1\"}}");
        body.put("type", clientType);
        body.put("title", title);
        body.put("status", status);
        body.put("student", students);
        return api(token, "getExercises", body).getJSONObject("data").getString("id");
    }

    /** A form post to the server's API, as the app makes it; returns the envelope. */
    protected static JSONObject call(String token, String name, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return api(token, name, body.build());
    }

    /** A call to the server's API as the app makes it (GET without a body, a JSONObject as JSON); returns the envelope. */
    protected static JSONObject api(String token, String nameAndQuery, Object body) {
        Request.Builder request = new Request.Builder().header("token", token == null ? "" : token)
                .url(System.getProperty("zhuxinsuan.server") + "/index.php/api/v1/" + nameAndQuery);
        if (body != null) {
            request.post(body instanceof RequestBody ? (RequestBody) body
                    : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body)));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            assertEquals(envelope.getString("msg"), 200, envelope.getIntValue("code"));
            return envelope;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
