package com.torsaro.weibao.module_task.activity;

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
import android.widget.EditText;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J10: a self repair started from the work tab's add menu: lift picked, problem described, handled by the worker himself. */
@RunWith(RobolectricTestRunner.class)
public class SelfRepairJobTest {

    @Test
    public void startAndHandleOneself() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "工作台");
        home.findViewById(R.id.img_add).performClick();
        idle(1);
        tapInDialog("发起维修");
        Activity start = next();
        assertEquals(SelfRepairStartActivity.class, start.getClass());

        start.findViewById(R.id.cl_lift_name).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
        Activity lifts = launch(asked.intent);
        await(() -> findText(lifts.getWindow().getDecorView(), "西溪花园 1号楼1号梯") != null);
        tap(lifts, "西溪花园 1号楼1号梯");
        shadowOf(start).receiveResult(asked.intent, shadowOf(lifts).getResultCode(), shadowOf(lifts).getResultIntent());
        ((EditText) start.findViewById(R.id.et_problem_detail)).setText("轿厢照明不亮");
        start.findViewById(R.id.tv_btn_handle).performClick();
        tapInDialog("确定");
        await(() -> start.isFinishing());
        assertEquals(SelfRepairDetailActivity.class, next().getClass());
    }

}
