/*
 * Drives the cloud lift monitor screens end to end under Robolectric. Each test starts from a
 * logged-in home screen and reaches the monitor list through openMonitor. The tests read state
 * seeded in AppTestSupport.backend, and one changes it first by giving the intercom a screen.
 * Screens are reached in a fixed order: list, project group, a lift's row, then its detail
 * activity. The detail activity's buttons start the portrait page, the intercom or the call flow.
 * Results are checked through toasts, started intents, found texts and the call service's own
 * state.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.service.VideoCallFloatingWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** J16 cloud lifts: the service tab's 监控视频 lists lifts by project and access state; a lift opens its monitor, others can be applied for. */
@RunWith(RobolectricTestRunner.class)
public class CloudLiftMonitorJobTest {

    @Test
    public void anAuthorisedLiftOpensItsMonitor() throws Exception {
        Activity monitor = openMonitor(AppTestSupport.startLoggedIn());
        // The project header is tapped first to expand its lifts, so that the register-code row
        // can be found and tapped next.
        tap(monitor, "西溪花园(1)");
        tap(monitor, "注册代码: 31103301002018010001");
        Activity detail = next();
        assertEquals(CloudLiftMonitorDetailActivity.class, detail.getClass());
        assertNotNull(findText(detail.getWindow().getDecorView(), "西溪花园  1号楼1号梯"));
        // the lift's portrait: the page its permission names, for this lift
        detail.findViewById(R.id.layout_repair).performClick();
        // The portrait is opened as a started activity carrying a browser_url extra. The assertion
        // pins only the part up to liftName=, so the name that follows is not checked.
        String portrait = AppTestSupport.nextStarted().getStringExtra("browser_url");
        assertTrue(portrait, portrait.startsWith(AppTestSupport.backend.getOrigin() + "/page/app/liftPortrait.html?liftName="));

        // The intercom: with the call permissions, the lift's intercom answer opens the voice talk, whose SDK (a
        // stand-in without a voice server) refuses the login.
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay drawing and the detail screen's own permission list are both granted before the
        // tap, so the intercom path reaches the voice login rather than stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CloudLiftMonitorDetailActivity.permissions);
        detail.findViewById(R.id.layout_realtime_call).performClick();
        // The wait lets the login's answer reach the screen before the latest toast is read.
        idle(2);
        assertEquals("登录失败，无法开启对讲", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoCallThatCantBePlacedIsReportedOnTheMonitor() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // With haveScreen set to 1 on the seeded intercom info, the intercom tap offers a dialog
        // with 可视对讲 instead of going straight to voice.
        AppTestSupport.backend.singleton("intercom").getAsJsonObject("intercomInfo").addProperty("haveScreen", 1);
        // the platform's binding to the app's call service
        Application app = RuntimeEnvironment.getApplication();
        // The service is created by hand so that the test holds the very instance the screen binds
        // to, and can read getConnectingLiftRegisterCode afterwards.
        ServiceController<VideoCallFloatingWindowService> running = Robolectric.buildService(VideoCallFloatingWindowService.class).create();
        VideoCallFloatingWindowService service = running.get();
        // Maps an intent for the service class to this instance's binder, so a bindService from
        // the detail screen reaches the created service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoCallFloatingWindowService.class),
                new ComponentName(app, VideoCallFloatingWindowService.class), service.onBind(null));
        Activity monitor = openMonitor(home);
        tap(monitor, "西溪花园(1)");
        tap(monitor, "注册代码: 31103301002018010001");
        Activity detail = next();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(CloudLiftMonitorDetailActivity.permissions);
        detail.findViewById(R.id.layout_realtime_call).performClick();
        idle(2);
        DialogTaps.tapInDialog("可视对讲");
        idle(2);
        // the SIP stand-in can't place the call: the screen reports it and the call service ends the call
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        // A null register code shows that the service no longer holds any lift as connecting once
        // the failed call is over.
        assertNull(service.getConnectingLiftRegisterCode());
        // Destroying the controller ends the hand-made service so it does not carry over into
        // other tests.
        running.destroy();
    }

    @Test
    public void anAppliedLiftWaitsUnderApplying() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // The applying list's empty-state text is the entry that opens the apply screen when
        // nothing is under application yet.
        tap(openMonitor(home), "暂无申请中云梯");
        FragmentActivity apply = (FragmentActivity) next();
        // Select-all picks every listed lift so the submit has lifts to send. The remark dialog
        // then appears under the tag remark_dialog.
        apply.findViewById(R.id.cl_select_all).performClick();
        apply.findViewById(R.id.tv_submit_btn).performClick();
        idle(1);
        // requireView throws if the dialog has not built its view yet, which is why the idle comes
        // before this lookup.
        View remark = ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("remark_dialog")).requireView();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("需要远程查看");
        remark.findViewById(R.id.btn_submit).performClick();
        idle(2);
        assertEquals("申请授权成功", ShadowToast.getTextOfLatestToast());

        // The monitor is opened again so its lists are requested anew, and the applied project
        // 钱江大厦(1) must now be listed.
        Activity again = openMonitor(home);
        assertNotNull(findText(again.getWindow().getDecorView(), "钱江大厦(1)"));
        assertNotNull(findText(again.getWindow().getDecorView(), "暂无智慧云梯"));
    }

    @Test
    public void aSearchReachesThePagesOfTheRecreatedScreen() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "监控视频");
        // The monitor is built from the intent the home screen started, through an
        // ActivityController, because only a controller can recreate it; next() would give a bare
        // activity.
        ActivityController<CloudLiftMonitorActivity> controller =
                Robolectric.buildActivity(CloudLiftMonitorActivity.class, AppTestSupport.nextStarted()).setup();
        idle(3);
        controller.recreate(); // a rotation: the pager brings its pages back from the saved state
        idle(3);
        Thread.sleep(2000); // a page takes no new request within 2 s of its last
        Activity monitor = controller.get();
        assertNotNull(findText(monitor.getWindow().getDecorView(), "西溪花园(1)"));
        ((EditText) monitor.findViewById(R.id.et_search)).setText("钱江");
        monitor.findViewById(R.id.tv_search_button).performClick();
        idle(2);
        assertNull(findText(monitor.getWindow().getDecorView(), "西溪花园(1)"));
        assertNotNull(findText(monitor.getWindow().getDecorView(), "暂无已授权云梯"));
    }

    /**
     * Taps the service tab and its 监控视频 entry on the home screen, then returns the activity that
     * entry started so callers can tap inside it.
     */
    private static Activity openMonitor(Activity home) throws Exception {
        tap(home, "服务");
        tap(home, "监控视频");
        return next();
    }
}
