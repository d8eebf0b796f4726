package com.torsaro.weibao.module_task.modules.rescue;

import static com.torsaro.weibao.module_task.TaskJobs.find;
import static com.torsaro.weibao.module_task.TaskJobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.model.LatLng;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.TaskJobs;
import com.torsaro.weibao.module_task.service.LocationService;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: a rescue taken from the alarm to the end, each step changing the order's state on the server. */
@RunWith(RobolectricTestRunner.class)
public class RescueJobTest {

    @Test
    public void acceptDepartArriveFinish() throws Exception {
        BackendStandIn backend = TaskJobs.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        CommonAlarm alarm = ServerManagerV2.INS.getBullService()
                .commonAlarm(UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL"), new OrderRequest("R20240001", 1))
                .blockingFirst().getData();
        RescueActivity rescue = Robolectric.buildActivity(RescueActivity.class,
                new Intent(app, RescueActivity.class).putExtra("bundle_data_key1", alarm)).setup().get();

        rescue.findViewById(R.id.btn_accept).performClick();
        waitFor(() -> "1".equals(status(backend)));

        // accepting starts the rescue service; moving away from where the worker was sets out (auto depart)
        Intent started = startedService(app, RescueService.class);
        Robolectric.buildService(RescueService.class, started).create().startCommand(0, 1);
        waitFor(() -> startedService(app, LocationService.class) != null);
        location(app, 30.2802, 120.1102);
        location(app, 30.2902, 120.1102);
        waitFor(() -> "2".equals(status(backend)));

        rescue.findViewById(R.id.btn_arrived).performClick();
        waitFor(() -> "3".equals(status(backend)));

        rescue.findViewById(R.id.btn_rescue_complete).performClick();
        waitFor(() -> "4".equals(status(backend)));
        backend.stop();
    }

    private static Intent startedService(Application app, Class<?> service) {
        for (Intent i : shadowOf(app).getAllStartedServices()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) {
                return i;
            }
        }
        return null;
    }

    private static String status(BackendStandIn backend) {
        return find(backend, "rescues", "orderId", "R20240001").get("currentStatus").getAsString();
    }

    private static void location(Application app, double lat, double lon) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("ACTION_WEIBAO_CHECK_LOCATION").putExtra("locationNow", new LatLng(lat, lon)));
    }
}
