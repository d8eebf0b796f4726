package com.torsaro.weibao.module_task.modules.rescue;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.module_task.DialogTaps.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.video.RescueSummaryBaseInfoV2Activity;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.service.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/** J8: a rescue opened from the service tab's trapped-people records: accepted, set out on, arrived at and finished, or refused; its lift's base info shown. */
@RunWith(RobolectricTestRunner.class)
public class RescueJobTest {

    @Test
    public void acceptDepartArriveFinish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity rescue = openRescue();

        rescue.findViewById(R.id.btn_accept).performClick();
        await(() -> rescue.findViewById(R.id.btn_arrived) != null && rescue.findViewById(R.id.btn_arrived).isShown());
        assertEquals("1", status());

        // accepting starts the rescue service; moving away from where the worker was sets out (auto depart)
        Intent[] service = new Intent[1];
        await(() -> (service[0] = started(app, RescueService.class)) != null);
        Robolectric.buildService(RescueService.class, service[0]).create().startCommand(0, 1);
        await(() -> started(app, LocationService.class) != null);
        moveTo(app, 30.2802, 120.1102);
        moveTo(app, 30.2902, 120.1102);
        await(() -> "2".equals(status()));

        rescue.findViewById(R.id.btn_arrived).performClick();
        await(() -> rescue.findViewById(R.id.ll_rescue_complete).getVisibility() == View.VISIBLE);
        assertEquals("3", status());
        rescue.findViewById(R.id.btn_rescue_complete).performClick();
        await(rescue::isFinishing);
        assertEquals("4", status());
    }

    @Test
    public void refusedWithAReason() throws Exception {
        Activity rescue = openRescue();
        rescue.findViewById(R.id.btn_refuse).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(rescue).getNextStartedActivityForResult();
        Activity reasons = launch(asked.intent);
        tapIn(reasons.getWindow().getDecorView(), "正在处理其他任务");
        tap(reasons, "提交");
        shadowOf(rescue).receiveResult(asked.intent, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        await(() -> "6".equals(status()));
    }

    @Test
    public void showsTheLiftsBaseInfo() throws Exception {
        Activity rescue = openRescue();
        await(() -> rescue.findViewById(R.id.ll_base_info) != null && rescue.findViewById(R.id.ll_base_info).isShown());
        rescue.findViewById(R.id.ll_base_info).performClick();
        Activity info = next();
        assertEquals(RescueSummaryBaseInfoV2Activity.class, info.getClass());
        assertNotNull(findText(info.getWindow().getDecorView(), "西溪花园"));
    }

    /** From the home screen's service tab to the trapped-people rescue R20240001 on the rescue screen. */
    private static Activity openRescue() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "困人记录");
        Activity records = next();
        // The records page is Weex (rendered blank here): its row tap calls the navigator module as the Weex host does.
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(records);
        navigator.goPage(602001, Collections.singletonMap("item", "{\"orderType\":1,\"orderNo\":\"R20240001\",\"status\":\"0\"}"));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity rescue = next();
        assertEquals(RescueActivity.class, rescue.getClass());
        return rescue;
    }

    /** The device reports a new position: its location service, started again, broadcasts it. */
    private static void moveTo(Application app, double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Robolectric.buildService(LocationService.class).create();
    }

    private static Intent started(Application app, Class<?> service) {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private static String status() {
        return ServerManagerV2.INS.getBullService()
                .commonAlarm(UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL"), new OrderRequest("R20240001", 1))
                .blockingFirst().getData().getCurrentStatus();
    }
}
