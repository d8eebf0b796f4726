package com.torsaro.weibao.module_module_alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Alarm jobs on the backend stand-in, logged in as the app's login does (token, then the permission tree). */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    private BackendStandIn backend;
    private Application app;

    @Before
    public void login() throws Exception {
        backend = BackendStandIn.startForApp();
        app = RuntimeEnvironment.getApplication();
        LoginUsingPOSTResponse r = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest("13800000001", "Weibao@2024", 1, 1)).blockingFirst().getData();
        LocalCache.saveUserTokenV2(r.getToken());
        LocalCache.saveUserGuid(r.getUserId());
        LocalCache.saveAuthResponse(r);
        AtomicBoolean loaded = new AtomicBoolean();
        Utils.baseServerData(new CompositeDisposable(), o -> loaded.set(true), e -> { throw new AssertionError(e); });
        await(loaded::get);
    }

    @After
    public void stop() {
        backend.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_list);
    }

    @Test
    public void alarmListThenSearchToResult() throws Exception {
        ARouter.getInstance().build("/alarm/alarm_list").navigation();
        Activity alarms = next();
        await(() -> list(alarms).getAdapter().getItemCount() == 2);

        alarms.findViewById(R.id.fl_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("主楼");
        search.findViewById(R.id.tv_search_button).performClick();
        Activity result = next();
        await(() -> list(result).getAdapter() != null && list(result).getAdapter().getItemCount() == 1);
    }

    @Test
    public void eventTypeFilterKeepsTheTypeOrEveryOther() throws Exception {
        for (boolean inverse : new boolean[]{false, true}) {
            ARouter.getInstance().build("/alarm/search_result")
                    .withString("extra_event_type", "KR").withBoolean("extra_event_type_inverse", inverse).navigation();
            Activity result = next();
            RecyclerView rv = list(result);
            await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 2000);
            TextView type = rv.getChildAt(0).findViewById(R.id.tv_event_type);
            assertEquals(inverse ? "长时间开门" : "困人", type.getText().toString());
        }
    }
}
