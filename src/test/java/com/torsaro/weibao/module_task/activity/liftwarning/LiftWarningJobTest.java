/*
 * Covers the warning detail screen. One test fills and submits a site-check feedback and reads it
 * back on the history tab. The other leaves a half-filled feedback, waits for it to be stored, and
 * reopens the warning to see it restored. Both reach the detail through openActiveWarningIntent,
 * which walks from the home screen through the warning list. pick answers the option dialogs that
 * the choice rows open, and remarks finds the free-text field.
 */
package com.torsaro.weibao.module_task.activity.liftwarning;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.module_task.R;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J14 lift warnings: the work tab's 电梯预警 list, a warning's site-check feedback and its history. */
@RunWith(RobolectricTestRunner.class)
public class LiftWarningJobTest {

    @Test
    public void aFeedbackIsSubmittedAndShowsInTheHistory() throws Exception {
        Activity detail = openActiveWarning();
        // Each choice row opens a list dialog, and pick answers the latest one, so the click, idle
        // and pick must stay together in this order.
        detail.findViewById(R.id.lay_has_alarm).performClick();
        idle(1);
        pick("是");
        detail.findViewById(R.id.lay_sel_alarm).performClick();
        idle(1);
        pick("门锁接触不良");
        remarks(detail).setText("门锁已调整");
        // The feedback is sent with its three parts set: the 是 answer, the chosen fault and the
        // remark.
        detail.findViewById(R.id.tv_feedback).performClick();
        idle(2);
        // Success is judged by the latest toast's text, read after idle(2).
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        tap(detail, "历史反馈");
        // after other tests in this JVM the tab's smooth scroll can stay settling here: the page change is finished at once
        ((ViewPager2) detail.findViewById(R.id.vp_container)).setCurrentItem(1, false);
        // Waits for the history page to show the remark before the other lines of the same entry
        // are checked.
        await(() -> findText(detail.getWindow().getDecorView(), "备注：门锁已调整") != null);
        assertNotNull(findText(detail.getWindow().getDecorView(), "是否真实存在异常或故障：是"));
        // the sender and the chosen fault's name, as the stand-in's user and fault dictionary hold them
        assertNotNull(findText(detail.getWindow().getDecorView(), "反馈人：张维保"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "异常/故障情况现象：门锁接触不良"));
    }

    @Test
    public void anUnsentFeedbackIsKeptAsADraft() throws Exception {
        Intent warning = openActiveWarningIntent();
        // The controller is kept so the same activity can later be driven through pause, stop and
        // destroy.
        ActivityController<LiftWarnDetailActivity> first = Robolectric.buildActivity(LiftWarnDetailActivity.class, warning).setup();
        Activity detail = first.get();
        detail.findViewById(R.id.lay_has_alarm).performClick();
        idle(1);
        pick("否");
        remarks(detail).setText("待复查");
        // Leaving the screen stores the draft in Room (off the main thread); opening the warning again restores it.
        first.pause().stop().destroy();
        // The draft's key is the warning number joined to the logged-in user's guid, so a draft
        // belongs to one user and one warning.
        await(() -> MaintDaoAccess.getInstance().getDb().liftWarnCacheDao().getCache("W20240002" + LocalCache.getUserGuid()) != null);
        // A new activity built from the same intent must restore both the remark text and the
        // chosen 否 value.
        Activity again = Robolectric.buildActivity(LiftWarnDetailActivity.class, warning).setup().get();
        assertEquals("待复查", remarks(again).getText().toString());
        assertEquals("否", ((TextView) again.findViewById(R.id.lay_has_alarm).findViewById(R.id.tv_value)).getText().toString());
    }

    private static Activity openActiveWarning() throws Exception {
        // Launches the feedback screen from the intent the warning list started.
        return AppTestSupport.launch(openActiveWarningIntent());
    }

    private static Intent openActiveWarningIntent() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "电梯预警");
        Activity list = next();
        assertNotNull(findText(list.getWindow().getDecorView(), "门锁回路异常"));
        tap(list, "现场检查结果反馈");
        // Returns the started intent rather than an activity, so the draft test can build its own
        // controller from it.
        return nextStarted();
    }

    private static void pick(String option) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(com.torsaro.weibao.lib_base.R.id.dialog_list);
        // Every adapter position is compared with the option text and each match is clicked; with
        // no match nothing is clicked and the later assertions fail.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(options.getAdapter().getItem(i))) {
                shadowOf(options).performItemClick(i);
            }
        }
        idle(1);
    }

    private static EditText remarks(Activity detail) {
        // The field is looked up inside lay_mask, so the et_input of that block is returned.
        return detail.findViewById(R.id.lay_mask).findViewById(R.id.et_input);
    }
}
