/*
 * Drives the home screen under Robolectric through three flows. The first picks a unit from the
 * service tab's dialog, and the second follows the guide shown when LocalCache holds the
 * created-unit flag. The third takes the network down and back so the status bar shows and hides.
 * Results are read from LocalCache, from the intents started and from a registered local receiver,
 * not from the views alone. In the network test, the shadow ConnectivityManager must be changed
 * before each broadcast, because the broadcast is what makes the activity look again.
 */
package com.torsaro.weibao.ui.main;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.click;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.module_task.DialogTaps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_global.register.AlterUnitInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the unit picked in the service tab becomes the login's unit; the guide after a unit was created; the
 * bar shown while the network is down.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void unitPickedInTheServiceTabSwitchesTheLogin() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        click(home, com.torsaro.weibao.module_task.R.id.cl_unit);
        tapInDialog("宁波顺升电梯工程有限公司");
        // Polls until the chosen name is on screen, since the switch may finish after the tap
        // returns; only then is the stored login read.
        await(() -> findText(home.getWindow().getDecorView(), "宁波顺升电梯工程有限公司") != null);
        // The login kept in LocalCache must now carry the picked unit's id, 2.
        assertEquals(2, (int) LocalCache.getAuthResponse().getUnitId());
    }

    @Test
    public void guideAfterCreatingAUnitLeadsToItsDetails() throws Exception {
        // Sets the backend up for the worker account, and the flag below is saved, both before
        // openApp, so the home screen finds them when it starts.
        AppTestSupport.backendWith(AppTestSupport.WORKER_PHONE, AppTestSupport.WORKER_PASSWORD);
        LocalCache.saveCreateUnitLogin(true); // as RegisterCreateSimplifyActivity leaves it once the unit is created
        Activity home = AppTestSupport.openApp();
        tap(home, "完善单位信息");
        // nextStarted gives the intent the tap launched; the details screen must get the unit id
        // as the string "1", not as a number.
        Intent details = AppTestSupport.nextStarted();
        assertEquals(AlterUnitInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("unitMasterId"));
        // Following the guide must also clear the flag.
        assertFalse(LocalCache.isCreateUnitLogin());
    }

    @Test
    public void networkBarWhileOfflineRefreshesWhenBack() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // Records the action of each local refresh broadcast, so the test can tell both whether
        // and how often the home screen asked for a refresh.
        List<String> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getAction());
            }
        }, new IntentFilter("net_change_refresh"));
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        View bar = home.findViewById(R.id.cl_net_status);
        // Saved so the very same network can be restored in the second half.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // A null active network stands for offline; the CONNECTIVITY_ACTION broadcast makes the
        // activity read it again, and idle(1) lets the main looper deliver it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Going offline shows the bar but must not ask for a refresh.
        assertTrue(refreshed.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
        assertEquals(View.GONE, bar.getVisibility());
        // Coming back must hide the bar and send exactly one refresh broadcast.
        assertEquals(List.of("net_change_refresh"), refreshed);
    }
}
