package com.evvelia.kww;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.login.ShortcutLoginActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app under Robolectric against the stand-in server, with the app's io and
 * main-thread work run in place so that a server reply has reached its screen when a call returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** Seed accounts of the stand-in's data file. */
    protected static final String BUYER = "13800000001";
    protected static final String SALESPERSON = "13900000001";
    protected static final String PASSWORD = "abc123";

    protected StandInServer server;
    protected Application app;

    @Before
    public void startStandIn() {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Opens a screen as the app would start it, up to resumed, and runs what it posts. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent.setClass(app, type))
                .setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Runs what the main thread has due (also re-arms ButterKnife's click debounce). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a view as a user would, not within the 800 ms in which the app drops a second tap. */
    protected void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // some taps pass the app's window twice (list row, then its host), on the real clock: tap as a millisecond begins
        for (long now = System.currentTimeMillis(); now == System.currentTimeMillis(); ) {
            // wait
        }
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String sp(String key) {
        return SharePreferenceUtils.getFromGlobalSp(app, key, "");
    }

    /** Logs in through the app's own login screen, as a user would. */
    protected void loginAs(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_ed_phone, phone);
        type(login, R.id.login_ed_password, password);
        click(login, R.id.login_fragment_register);
        while (nextStarted() != null) {
            // the screens the login opens are not followed here
        }
    }

    /** Logs in with an SMS code through the app's code-login screen; an unknown number becomes a new account. */
    protected void loginNew(String phone) {
        ShortcutLoginActivity login = open(ShortcutLoginActivity.class);
        type(login, R.id.shortcut_login_et_phone, phone);
        click(login, R.id.shortcut_login_get_code);
        type(login, R.id.shortcut_login_et_code, server.smsCode(phone));
        click(login, R.id.shortcut_login_login);
        while (nextStarted() != null) {
            // the screens the login opens are not followed here
        }
    }

    private android.net.NetworkInfo network;

    /** Takes the device's network away (false) or gives it back (true), as the app's NetUtil reads it. */
    protected void online(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (network == null) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /**
     * From here on the main-thread half of a server call runs when the main looper next runs, as on a device:
     * after the onCreate that asked for it (open(), click() and idle() run it).
     */
    protected void repliesOnMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
    }

    /**
     * The newest screen of that class among all those started since the last look (all are used up), or
     * null. nextStarted() gives the newest one only; a screen opened here also starts SplashActivity while
     * no SplashActivity has run in this test JVM (BaseActivity's restart check).
     */
    protected Intent started(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (found == null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /**
     * Waits (up to 5 s of real time) until the screen finishes itself from a java.util.Timer, then runs what
     * it posted. SplashActivity and StartPageAdActivity move on from such timers, which run on real time, not
     * on Robolectric's clock.
     */
    protected void awaitFinish(Activity activity) {
        await(activity::isFinishing);
    }

    /** Waits (up to 5 s of real time) until done holds, running what the main thread has due; see awaitFinish. */
    protected void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Starts the app from its launcher as a returning user would (agreement accepted, guide seen, the
     * one-time clear done, location and phone permissions granted) and lets the splash route (see
     * awaitFinish); gives the splash. The screen it opened is nextStarted().
     */
    protected SplashActivity relaunch(Intent intent) {
        PreferencesUtils.putBoolean(app, "isFirstOpen", false);
        PreferencesUtils.putBoolean(app, "isFirst", false);
        PreferencesUtils.putBoolean(app, "clearData", false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = open(SplashActivity.class, intent);
        awaitFinish(splash);
        return splash;
    }

    /**
     * A row of tabs drawn with the app's tab view (R.id.tab_item_textview): each tab shows its title, and
     * picking the second tab gives it the selected colour and the first tab the plain tab colour again.
     */
    protected void assertTabsPicked(View tabRow, int selectedColour, String... titles) {
        TabLayout tabs = (TabLayout) tabRow;
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            View own = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], own == null ? null : tabText(tabs, i).getText().toString());
        }
        tabs.getTabAt(1).select();
        idle();
        assertEquals(ContextCompat.getColor(app, selectedColour), tabText(tabs, 1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.tab), tabText(tabs, 0).getCurrentTextColor());
    }

    private static TextView tabText(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_item_textview);
    }

    /** A finger tap on a view at (x, y) in its own coordinates: down and up there (star bars take their rating so). */
    protected void touch(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Slides a finger dy px (up when negative) across the middle of a view, then lets it settle. */
    protected void swipe(View v, float dy) {
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f - dy / 2;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** From here on the server can't be reached (the device still has its network), until StandInServer.start() again. */
    protected static void serverUnreachable() throws java.io.IOException {
        int closed;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("https.proxyPort", String.valueOf(closed));
        System.setProperty("http.proxyPort", String.valueOf(closed));
    }

    /**
     * Each test starts as a new app process would, with a new event bus: no sticky event (a filter handed to the 找车 tab,
     * say) and none of the screens that earlier tests left open still subscribed to answer its events.
     */
    @Before
    public void newEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
