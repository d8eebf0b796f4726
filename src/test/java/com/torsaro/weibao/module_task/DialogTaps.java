/*
 * Shared tap helpers for the task tests. tapIn finds a view by its text and clicks it the way a
 * user would, tapInDialog does the same inside the latest dialog, and sign completes the signature
 * screen that a form opened for a result and hands that result back.
 */
package com.torsaro.weibao.module_task;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Taps as a user does in the dialog on top or a screen: a row of a list, or the clickable view holding the text; and signs
 * on the signature screen that a form asked for.
 */
public final class DialogTaps {
    private DialogTaps() {
    }

    public static void tapInDialog(String text) throws InterruptedException {
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * An item click is preferred. Walking up from the found view, the first ancestor whose parent
     * is an AdapterView is taken as the row and clicked through performItemClick, because the
     * list's listener is on the list rather than on the row.
     */
    public static void tapIn(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // getPositionForView maps the row back to its adapter position, and the item id is
                // read at that position, so listeners get the same arguments a real tap would give
                // them.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle(1);
                return;
            }
        }
        // Otherwise the loop climbs to the nearest clickable ancestor and stops at the root; if
        // nothing is clickable, the root itself is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1);
    }

    /** Draws a stroke on the signature screen the form just asked for, saves it and hands the result back to the form. */
    public static void sign(Activity form) throws Exception {
        // Must be called right after the form started the signature screen, because it takes the
        // next intent that was started for a result.
        ShadowActivity.IntentForResult signAsked = shadowOf(form).getNextStartedActivityForResult();
        Activity sign = launch(signAsked.intent);
        View surface = sign.findViewById(R.id.signature_surface);
        long t = SystemClock.uptimeMillis();
        // A down event followed by an up event at a different point draws a stroke, so the surface
        // has something to save; both events share one timestamp.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
        tap(sign, "保存");
        // The original request intent is passed back, so that the form's onActivityResult matches
        // the request it made.
        shadowOf(form).receiveResult(signAsked.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
    }
}
