/*
 * Shared base for screens: a RxAppCompatActivity whose main-thread Handler backs post and
 * postDelay. It also has helpers for a see-through status bar and for an up arrow that behaves
 * like back.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity with RxLifecycle binding
 * (bindUntilEvent), whose action bar's home button goes back.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Bound to the main looper, so posted actions run on the UI thread whatever thread posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns this, for use in lambdas and inner classes where this means something else.
     */
    public BaseActivity getActivity() {
        return this;
    }

    public Context context() {
        return this;
    }

    /**
     * Runs the action on the main thread, e.g. from a callback of another thread.
     */
    public void post(Runnable action) {
        mHandler.post(action);
    }

    public void postDelay(Runnable action, long delayMillis) {
        mHandler.postDelayed(action, delayMillis);
    }

    /**
     * Lets the screen's content run under a transparent status bar.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady while the bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Shows the back arrow on the action bar set by the screen; tapping it acts as back.
     */
    protected void setActionBarHomeBackStyle() {
        // Null when the screen has no action bar, so call this after setSupportActionBar or with a
        // theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow's item id; routing it to onBackPressed makes the arrow
        // go back just as the system back does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
