package com.torsaro.weibao.module_task;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.AdapterView;

import org.robolectric.shadows.ShadowDialog;

/** Taps as a user does in the dialog on top or a screen: a row of a list, or the clickable view holding the text. */
public final class DialogTaps {
    private DialogTaps() {
    }

    public static void tapInDialog(String text) throws InterruptedException {
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void tapIn(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle(1);
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1);
    }
}
