/*
 * Drives the fault-repair screens reached from the work tab's faulty-lift list. The first test
 * fills part of a repair form and leaves it by pressing back. It then opens the form again to
 * check the draft was restored, and completes it by choosing a fault type and signing. Submitting
 * it shows the success dialog. The second test opens one faulty lift's detail and checks its
 * registration number, name and alarm. Both tests start from openFaultLifts; forms and pickers
 * that are started for a result are launched by the test, and their results are relayed back by
 * hand.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.module_task.DialogTaps.tapInDialog;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J9: a faulty lift from the work tab repaired: the form kept as a draft on leaving, restored, completed and submitted; a faulty lift's detail. */
@RunWith(RobolectricTestRunner.class)
public class FaultRepairJobTest {

    @Test
    public void draftKeptRestoredAndSubmitted() throws Exception {
        Activity faultLifts = openFaultLifts();

        Activity form = openRepairForm(faultLifts);
        // The need-repair field opens a choice dialog. The await holds until that dialog is
        // showing, so the next tap lands in it and not on the form.
        form.findViewById(R.id.tv_need_repair).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("需要维修");
        ((EditText) form.findViewById(R.id.et_repair_result)).setText("更换门机皮带");
        // Leaving the form by back is what stores the draft. The idle lets the pending work run
        // before the form is opened again.
        form.onBackPressed();
        idle(1);

        // A second call starts a fresh form instance, so the two assertions below can only pass if
        // the choice and the text were restored from the draft.
        form = openRepairForm(faultLifts);
        assertEquals("需要维修", ((TextView) form.findViewById(R.id.tv_need_repair)).getText().toString());
        assertEquals("更换门机皮带", ((EditText) form.findViewById(R.id.et_repair_result)).getText().toString());

        form.findViewById(R.id.tv_fault_type).performClick();
        // The fault-type picker is started for a result. Its two levels are chosen in it and its
        // result is relayed to the form.
        ShadowActivity.IntentForResult typesAsked = shadowOf(form).getNextStartedActivityForResult();
        Activity types = launch(typesAsked.intent);
        tap(types, "门机故障");
        // The second level appears only after the category tap loads it, so the test waits for the
        // sub-type before tapping it.
        await(() -> findText(types.getWindow().getDecorView(), "门机皮带断裂") != null);
        tap(types, "门机皮带断裂");
        types.findViewById(R.id.btn_submit).performClick();
        shadowOf(form).receiveResult(typesAsked.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // The signature mask opens the signing pad, and DialogTaps.sign draws and confirms a
        // signature on it.
        form.findViewById(R.id.tv_sign_mask).performClick();
        DialogTaps.sign(form);

        form.findViewById(R.id.btn_submit).performClick();
        // Submission is asynchronous. Success is shown by a dialog asking whether to start
        // maintenance right away, so the test waits for that dialog's text.
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "维修单已经提交成功，是否需要直接开始保养？") != null);
    }

    @Test
    public void aFaultyLiftOpensItsDetail() throws Exception {
        Activity faultLifts = openFaultLifts();
        // The list row shows the building and lift name separated by two spaces, while the detail
        // screen below joins them with none.
        tap(faultLifts, "钱江大厦  主楼3号梯");
        Activity detail = next();
        assertEquals(FaultLiftDetailActivity.class, detail.getClass());
        await(() -> findText(detail.getWindow().getDecorView(), "31103301002019020003") != null);
        assertEquals("钱江大厦主楼3号梯", ((TextView) detail.findViewById(R.id.tv_lift)).getText().toString());
        // Its alarm (the seed's E20240002 of this lift) is listed with its type and time.
        await(() -> findText(detail.getWindow().getDecorView(), "长时间开门") != null
                && findText(detail.getWindow().getDecorView(), "2024-05-19 21:12:00") != null);
    }

    /** From the home screen's work tab to its faulty lifts, listed. */
    private static Activity openFaultLifts() throws Exception {
        // Each call starts a new logged-in home screen, so the tests do not share screens.
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "工作台");
        home.findViewById(R.id.gz_lay).performClick();
        // The idle lets the click's activity start be recorded before next() launches it.
        idle(1);
        Activity faultLifts = next();
        // The list loads asynchronously, so the test waits for the seeded lift's row before
        // returning the screen.
        await(() -> findText(faultLifts.getWindow().getDecorView(), "钱江大厦  主楼3号梯") != null);
        return faultLifts;
    }

    /**
     * Taps the list's repair button and launches the form it starts for a result; the caller keeps
     * the returned form.
     */
    private static Activity openRepairForm(Activity faultLifts) throws Exception {
        faultLifts.findViewById(R.id.tv_wx).performClick();
        return launch(shadowOf(faultLifts).getNextStartedActivityForResult().intent);
    }

}
