/*
 * Drives push messages through the IPushProvider that ARouter resolves, and checks that each
 * message type opens its own alert activity over the running app. Each test sets up the backend
 * and the app before pushing. awaitNext then returns the screen the push started, and clicks on
 * that screen close it or act on it. The first test also registers a local broadcast receiver to
 * catch what a common alert sends when it is closed. The last test builds a close alert directly,
 * with no extras.
 */
package com.torsaro.weibao.module_global;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.module_task.modules.rescue.RescueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J8 alerts: pushed rescue and notice messages open their alert screens over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    @Test
    public void pushedMessagesOpenTheirAlerts() throws Exception {
        AppTestSupport.backendWith(AppTestSupport.WORKER_PHONE, AppTestSupport.WORKER_PASSWORD);
        AppTestSupport.openApp();
        // The push handler is looked up by its interface through ARouter's service lookup, not
        // constructed here.
        IPushProvider push = ARouter.getInstance().navigation(IPushProvider.class);

        // A G1001 message for task RT1. The text asserted below is the notice's community followed
        // by its liftDesc.
        push.handlePushMessage("{\"msgType\": \"G1001\", \"title\": \"困人\", \"overview\": \"西溪花园2号楼1号梯困人\", \"online\": true, "
                + "\"notice\": {\"taskId\": \"RT1\", \"community\": \"西溪花园\", \"liftDesc\": \"2号楼1号梯\", \"createTime\": \"2024-05-20 08:30:00\"}}");
        Activity alarm = awaitNext();
        assertEquals(Global_Activity_Alert.class, alarm.getClass());
        assertNotNull(findText(alarm.getWindow().getDecorView(), "西溪花园2号楼1号梯"));
        // Cancel only dismisses the alarm: the activity is marked finishing and nothing new is
        // awaited.
        click(alarm, R.id.btn_cancel);
        assertTrue(alarm.isFinishing());

        // A J1002 message for the same task RT1 opens the close alert. That alert shows the
        // message's top-level createTime, not a field inside notice.
        push.handlePushMessage("{\"msgType\": \"J1002\", \"title\": \"救援取消\", \"overview\": \"西溪花园2号楼1号梯\", "
                + "\"createTime\": \"2024-05-20 08:40:00\", \"online\": true, \"notice\": {\"taskId\": \"RT1\"}}");
        Activity closed = awaitNext();
        assertEquals(RescueCloseAlertActivity.class, closed.getClass());
        assertNotNull(findText(closed.getWindow().getDecorView(), "2024-05-20 08:40:00"));
        click(closed, R.id.tv_close);
        assertTrue(closed.isFinishing());

        // A C1001 message opens the address-change alert with the overview as its text. This alert
        // is left open, and the next alert still starts.
        push.handlePushMessage("{\"msgType\": \"C1001\", \"title\": \"救援地址变更\", \"overview\": \"地址改为西溪花园3号楼\", "
                + "\"online\": true, \"notice\": {\"taskId\": \"RT1\"}}");
        Activity moved = awaitNext();
        assertEquals(RescueAddressChangedAlertActivity.class, moved.getClass());
        assertNotNull(findText(moved.getWindow().getDecorView(), "地址改为西溪花园3号楼"));

        // a notice to confirm: closing it tells the open order pages
        List<String> confirmed = new ArrayList<>();
        // The receiver is registered before the push so that the broadcast sent on close is not
        // missed. It records the extra stored under bundle_data_key1.
        LocalBroadcastManager.getInstance(alarm).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                confirmed.add(intent.getStringExtra("bundle_data_key1"));
            }
        }, new IntentFilter("intent_common_alert_close"));
        // The raw JSON is kept in a variable because the broadcast must carry back exactly this
        // string.
        String changed = "{\"msgType\": \"Z1012\", \"title\": \"维保人员变更\", \"overview\": \"西溪花园的维保人员已更换\", "
                + "\"online\": true, \"notice\": {\"taskId\": \"M20240001\"}}";
        push.handlePushMessage(changed);
        Activity common = awaitNext();
        assertEquals(CommonAlertActivity.class, common.getClass());
        assertNotNull(findText(common.getWindow().getDecorView(), "西溪花园的维保人员已更换"));
        click(common, R.id.tv_close);
        assertTrue(common.isFinishing());
        // A list holding only this JSON proves that closing sent exactly one broadcast, carrying
        // the whole message.
        assertEquals(List.of(changed), confirmed);
    }

    @Test
    public void alarmHandledNowOpensItsRescue() throws Exception {
        // startLoggedIn begins with a session already in place, so the push arrives with no login
        // step.
        AppTestSupport.startLoggedIn();
        IPushProvider push = ARouter.getInstance().navigation(IPushProvider.class);
        push.handlePushMessage("{\"msgType\": \"G1001\", \"title\": \"困人\", \"online\": true, "
                + "\"notice\": {\"taskId\": \"R20240001\", \"community\": \"西溪花园\", \"liftDesc\": \"2号楼1号梯\"}}");
        Activity alarm = awaitNext();
        assertEquals(Global_Activity_Alert.class, alarm.getClass());
        // Handle now opens RescueActivity and marks the alarm as finishing.
        click(alarm, R.id.btn_handle_now);
        assertEquals(RescueActivity.class, awaitNext().getClass());
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void aCloseAlertWithoutItsNoticeClosesItself() throws Exception {
        AppTestSupport.startLoggedIn();
        // The intent carries no notice extras, so the close alert's setup finds its parameters
        // missing.
        ActivityController<RescueCloseAlertActivity> closed = Robolectric.buildActivity(RescueCloseAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RescueCloseAlertActivity.class)).setup();
        // The missing-parameter toast is shown, and the activity then finishes itself.
        assertEquals("参数缺失", ShadowToast.getTextOfLatestToast());
        assertTrue(closed.get().isFinishing());
        // The controller is driven through pause, stop and destroy so the activity's lifecycle
        // ends inside the test.
        closed.pause().stop().destroy();
    }
}
