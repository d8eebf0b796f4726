package com.torsaro.weibao.module_global;

import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.module_global.start.GuideActivity;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** As AppTestSupport.startLoggedIn, for any seed user (or none: the login screen), keeping the backend at hand. */
public final class GlobalTestSupport {
    public static BackendStandIn backend;

    private GlobalTestSupport() {
    }

    /** Starts the backend and logs the seed user in (phone null: nobody), as the login screen leaves it. */
    public static void backendWith(String phone, String password) throws Exception {
        // ARouter initialises once per JVM: its navigation() without a context would use the first test's application
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        backend = BackendStandIn.startForApp();
        if (phone != null) {
            AppTestSupport.logIn(phone, password);
        }
        LocalCache.saveUserAndPrivacyAgreementAgreeFlag(true);
        SharedPreferencesUtils.getInstance().saveBoolean(GuideActivity.GUIDE_FIRST_LOAD, false);
    }

    /** Opens the app from its launcher and returns the screen it settles on. */
    public static Activity openApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (Intent next; (next = nextStarted()) != null; ) {
            screen = launch(next);
        }
        return screen;
    }

    /** The screen that a route navigation (ARouter hands it on through its own threads) opens, shown. */
    public static Activity awaitNext() throws Exception {
        Intent[] started = new Intent[1];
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
        for (int i = 0; i < list.getAdapter().getItemCount() && findText(list, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tap(activity, text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
