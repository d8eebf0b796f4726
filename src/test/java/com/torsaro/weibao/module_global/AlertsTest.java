package com.torsaro.weibao.module_global;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.push.IPushProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8 alerts: pushed rescue messages open their alert screens over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    @Test
    public void pushedMessagesOpenTheirAlerts() throws Exception {
        AppTestSupport.backendWith(AppTestSupport.WORKER_PHONE, AppTestSupport.WORKER_PASSWORD);
        AppTestSupport.openApp();
        IPushProvider push = ARouter.getInstance().navigation(IPushProvider.class);

        push.handlePushMessage("{\"msgType\": \"G1001\", \"title\": \"困人\", \"overview\": \"西溪花园2号楼1号梯困人\", \"online\": true, "
                + "\"notice\": {\"taskId\": \"RT1\", \"community\": \"西溪花园\", \"liftDesc\": \"2号楼1号梯\", \"createTime\": \"2024-05-20 08:30:00\"}}");
        Activity alarm = awaitNext();
        assertEquals(Global_Activity_Alert.class, alarm.getClass());
        assertNotNull(findText(alarm.getWindow().getDecorView(), "西溪花园2号楼1号梯"));
        click(alarm, R.id.btn_cancel);
        assertTrue(alarm.isFinishing());

        push.handlePushMessage("{\"msgType\": \"J1002\", \"title\": \"救援取消\", \"overview\": \"西溪花园2号楼1号梯\", "
                + "\"createTime\": \"2024-05-20 08:40:00\", \"online\": true, \"notice\": {\"taskId\": \"RT1\"}}");
        Activity closed = awaitNext();
        assertEquals(RescueCloseAlertActivity.class, closed.getClass());
        assertNotNull(findText(closed.getWindow().getDecorView(), "2024-05-20 08:40:00"));
        click(closed, R.id.tv_close);
        assertTrue(closed.isFinishing());

        push.handlePushMessage("{\"msgType\": \"C1001\", \"title\": \"救援地址变更\", \"overview\": \"地址改为西溪花园3号楼\", "
                + "\"online\": true, \"notice\": {\"taskId\": \"RT1\"}}");
        Activity moved = awaitNext();
        assertEquals(RescueAddressChangedAlertActivity.class, moved.getClass());
        assertNotNull(findText(moved.getWindow().getDecorView(), "地址改为西溪花园3号楼"));
    }
}
