package com.gardavo.zhuxinsuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gardavo.zhuxinsuan.ui.beforehand_select.ClientSelectActivity;
import com.gardavo.zhuxinsuan.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app (its real App) under Robolectric against the stand-in server that the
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

    /** J2 and J3 through the app's screens: picks the role and logs in; returns when the next screen was started. */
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

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
