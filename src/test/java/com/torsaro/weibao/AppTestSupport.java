package com.torsaro.weibao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.start.GuideActivity;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a returning user does: the backend stand-in, the seed's worker logged in as the login screen
 * leaves it (the login screen itself is tested in StartTest), then the launcher's screens in turn until the home
 * screen. Each job test goes on from there through the app's own navigation.
 */
public final class AppTestSupport {
    /**
     * Credentials that startLoggedIn logs in with; the password goes through Utils.encodePassword
     * before it is sent.
     */
    public static final String WORKER_PHONE = "13800000001";
    public static final String WORKER_PASSWORD = "Weibao2024";

    /** The backend stand-in that the test started. */
    public static BackendStandIn backend;

    private AppTestSupport() {
    }

    /** Logs the worker in, opens the app from its launcher and returns the screen it settles on (the home screen). */
    public static Activity startLoggedIn() throws Exception {
        backendWith(WORKER_PHONE, WORKER_PASSWORD);
        return openApp();
    }

    /**
     * Starts the backend and logs the seed user in (phone null: nobody), as the login screen leaves it, for a user who
     * agreed to the terms and saw the intro before.
     */
    public static void backendWith(String phone, String password) throws Exception {
        backend = BackendStandIn.startForApp();
        // ARouter is initialised once a JVM: screens it opens without a caller's context go to this test's app
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Without a phone, no login call is made and LocalCache's login is left as it is.
        if (phone != null) {
            logIn(phone, password);
        }
        LocalCache.saveUserAndPrivacyAgreementAgreeFlag(true);
        SharedPreferencesUtils.getInstance().saveBoolean(GuideActivity.GUIDE_FIRST_LOAD, false);
    }

    /** Opens the app from its launcher and returns the screen it settles on. */
    public static Activity openApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each launch idles two seconds. The loop then takes the next activity the app started and
        // launches that, until none is queued, and the last one is returned.
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (Intent next; (next = nextStarted()) != null; ) {
            screen = launch(next);
        }
        return screen;
    }

    /** What the login screen stores on a successful login, with the permissions it loads before the home screen. */
    public static LoginUsingPOSTResponse logIn(String phone, String password) throws InterruptedException {
        LoginUsingPOSTResponse login = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest(phone, Utils.encodePassword(password), 1, 1)).blockingFirst().getData();
        LocalCache.setMsgId(login.getMsgId());
        LocalCache.saveUserTokenV2(login.getToken());
        LocalCache.saveUserGuid(login.getUserId());
        LocalCache.saveAuthResponse(login);
        // An AtomicBoolean because the callback may run on another thread. await keeps the main
        // looper moving, so a callback posted there also arrives.
        AtomicBoolean loaded = new AtomicBoolean();
        Utils.baseServerData(new CompositeDisposable(), unused -> loaded.set(true), Throwable::printStackTrace);
        await(loaded::get);
        return login;
    }

    /** Builds and shows the screen that an intent names, and lets its first answers come in. */
    public static Activity launch(Intent intent) throws Exception {
        assertNotNull("no screen was opened", intent);
        // The intent must name a component; its class is loaded by name and must be an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through its start-up lifecycle up to visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(2);
        return activity;
    }

    /** The screen the last action opened, shown. */
    public static Activity next() throws Exception {
        // When nothing was started, launch fails with "no screen was opened".
        return launch(nextStarted());
    }

    public static Intent nextStarted() {
        // Each call takes the intent off the shadow's queue, so a second call returns the
        // following one, or null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper for the given seconds of clock time, waiting for network answers on io threads. */
    public static void idle(int seconds) throws InterruptedException {
        // Ten steps a second. Each step moves the looper clock 100 ms and sleeps 20 ms of real
        // time, so idle(2) gives 2 s of looper time in about 0.4 s of sleep.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of real time, checked before each step; past it the assert
        // fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView findText(View view, String text) {
        // A hidden view hides its whole subtree. The search is depth first in child order and
        // needs the whole text to match.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with the given text, or its nearest clickable parent, as a user does. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), view);
        // Climbs until a clickable view is found; if none is, the window's top view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1);
    }

    /** The screen that a route navigation (ARouter hands it on through its own threads) opens, shown. */
    public static Activity awaitNext() throws Exception {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it took off the queue, which a second
        // nextStarted call would not return.
        await(() -> (started[0] = nextStarted()) != null);
        return launch(started[0]);
    }

    /** Taps the view with the given id, as a user does. */
    public static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle(1);
    }

    /** Scrolls the list with the given id to the row showing the text and taps that row. */
    public static void tapRow(Activity activity, int listId, String text) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Scrolls one position at a time until the text is shown or the list ends; if it never
        // shows, tap's assert fails.
        for (int i = 0; i < list.getAdapter().getItemCount() && findText(list, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tap(activity, text);
    }

    /** The login screen's page (0: by SMS code, 1: by password), scrolled to. */
    public static View loginPage(Activity login, int index) throws InterruptedException {
        RecyclerView pages = login.findViewById(com.torsaro.weibao.module_global.R.id.rv_login);
        // Scrolls, then idles, so the page is laid out and its holder can be found.
        pages.scrollToPosition(index);
        idle(1);
        return pages.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Chooses the first server of the login screen's hidden server list (opened by typing 89757 as the phone). */
    public static void chooseServer(Activity login) throws InterruptedException {
        ((EditText) loginPage(login, 0).findViewById(com.torsaro.weibao.module_global.R.id.et_phone)).setText("89757");
        idle(1);
        // Picks item 0 of the most recent dialog, which the phone text brought up during the idle
        // before.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(1);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
