package com.torsaro.weibao.module_task.fragment.worktab;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.R;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.modules.maintenance.StartWbActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J6: adding a maintenance task from the work tab by a lift's code; the new order opens on its start screen. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskTest {

    @Test
    public void aScannedLiftCodeAddsAMaintenanceTask() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = AppTestSupport.startLoggedIn();
        home.findViewById(R.id.img_add).performClick();
        idle(1);
        View add = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发起维保");
        while (!add.isClickable()) {
            add = (View) add.getParent();
        }
        add.performClick();
        idle(1);

        // the scanner (zxing, a camera) answers with the code it read, as MyCaptureActivity does
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("ZXING_RESULT", "31103301002018010001").putExtra("zxingType", "addTask"));
        idle(2);
        assertEquals(StartWbActivityV2.class.getName(), nextStarted().getComponent().getClassName());
    }
}
