/*
 * Runs the rescue flows end to end against the seeded test backend. Every test reaches its screen
 * through openRecord, which starts a logged-in home screen, goes to the trapped-people records and
 * makes the row tap through the Weex navigator module. Outcomes are read back through the app's
 * own network services (status, detail, tracks), and those calls block until the response arrives.
 * Some tests change the shared backend collections directly, for example a happen time or a
 * cancelled status, before the screen next fetches them. Screens started for a result are launched
 * by the test, and their result is relayed with receiveResult. Services are built and started by
 * hand from the intents captured by started.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.module_task.DialogTaps.tapIn;
import static com.torsaro.weibao.module_task.DialogTaps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.taobao.weex.WXSDKInstance;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VlcPlayer;
import com.torsaro.weibao.module_task.video.RescueSummaryBaseInfoV2Activity;
import com.torsaro.weibao.module_task.video.Task_Activity_Rescue_Summary_Progress;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.Track;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.activity.RescueTaskCancelActivity;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.service.LocationService;
import com.torsaro.weibao.module_task.service.ReportLocationToYunBaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * J8: a rescue opened from the service tab's trapped-people records: accepted, set out on, arrived at on its own (its
 * track reported) and finished, or refused; on its progress screen the alarm received and the worker sent withdrawn;
 * its report opened; its lift's base info and its progress shown, a finished one's talk records listed; a rescue waiting for another worker sent again to the admin himself.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueJobTest {

    @Test
    public void acceptDepartArriveFinish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the rescue opens so that the location services
        // and the automatic departure can run; the other tests skip this.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity rescue = openRescue();

        rescue.findViewById(R.id.btn_accept).performClick();
        await(() -> rescue.findViewById(R.id.btn_arrived) != null && rescue.findViewById(R.id.btn_arrived).isShown());
        // Accepting moves the backend status from unaccepted to "1" and swaps the accept button
        // for the arrived button.
        assertEquals("1", status());
        // the way of going: none stored yet (riding, the default, is shown), then driving chosen and kept for the order
        assertNull(RescuePresenter.getDepartType("R20240001"));
        tap(rescue, "驾车");
        assertEquals(1, RescuePresenter.getDepartType("R20240001").getDepartType());

        // accepting starts the rescue service and its location report; the services' timers run on a test clock
        TestScheduler clock = new TestScheduler();
        // This handler must be installed before the services are created, because their interval
        // timers take the computation scheduler when they subscribe. From then on they only tick
        // when the test advances the clock. The reset in finally restores the real schedulers even
        // if an assertion fails.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // A one-element array lets the await lambda hand the found intent back out.
            Intent[] service = new Intent[1];
            // started consumes the started-service queue, so the LocationService lookup below sees
            // only services started after RescueService.
            await(() -> (service[0] = started(app, RescueService.class)) != null);
            // Robolectric records service starts but does not run them, so the test builds the
            // service from the captured intent and delivers its start command.
            Robolectric.buildService(RescueService.class, service[0]).create().startCommand(0, 1);
            await(() -> started(app, LocationService.class) != null);
            Robolectric.buildService(ReportLocationToYunBaService.class, started(app, ReportLocationToYunBaService.class)).create().startCommand(0, 1);
            // moving away from where the worker was sets out (auto depart); far from the lift 到达 is off
            moveTo(app, 30.2802, 120.1102);
            moveTo(app, 30.2902, 120.1102);
            await(() -> "2".equals(status()));
            // Even after ten seconds of timer ticks the worker is still far from the lift, so
            // arrival stays disabled.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            assertFalse(rescue.findViewById(R.id.btn_arrived).isEnabled());

            // at the lift (its position is BD-09, the device's GCJ-02): a countdown, then arrival on its own
            LatLng lift = MapHelper.bdTogcj02("30.2802", "120.1102");
            moveTo(app, lift.latitude, lift.longitude);
            // triggerActions runs whatever is already due without moving the clock, which starts
            // the 30-second countdown.
            clock.triggerActions();
            await(() -> "到达(30s)".contentEquals(((TextView) rescue.findViewById(R.id.btn_arrived)).getText()));
            assertTrue(rescue.findViewById(R.id.btn_arrived).isEnabled());
            // Advancing past the 30 seconds lets the countdown expire, and arrival happens without
            // a tap, revealing the complete panel.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            await(() -> rescue.findViewById(R.id.ll_rescue_complete).getVisibility() == View.VISIBLE);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("3", status());
        // the track reported on the way: both positions, the user's own
        await(() -> tracks().size() == 1);
        assertEquals(1, (int) tracks().get(0).getUserId());
        assertEquals(2, tracks().get(0).getGeo().size());
        // Completing closes the rescue screen and sets status "4"; the report page is started
        // next.
        rescue.findViewById(R.id.btn_rescue_complete).performClick();
        await(rescue::isFinishing);
        assertEquals("4", status());
        // then its report, a Weex page (blank here: the Weex engine is a stand-in)
        Intent report = nextStarted();
        assertEquals(RescueWXPageActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("A20240001", report.getStringExtra("key_task_id"));
        // The report URL carries the alarm number, the order number and the trapped flag isTrap=1.
        assertTrue(report.getDataString().endsWith("/wb/page/rescueReport/submitRescueReport.js?errorNo=A20240001&orderNo=R20240001&isTrap=1"));
        assertFalse(launch(report).isFinishing());
    }

    @Test
    public void refusedWithAReason() throws Exception {
        Activity rescue = openRescue();
        // Refusing starts the reason picker for a result. The chosen reason is relayed back, and
        // the refusal then sets status "6".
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
        // The base-info row appears only after the rescue detail has loaded.
        await(() -> rescue.findViewById(R.id.ll_base_info) != null && rescue.findViewById(R.id.ll_base_info).isShown());
        rescue.findViewById(R.id.ll_base_info).performClick();
        Activity info = next();
        assertEquals(RescueSummaryBaseInfoV2Activity.class, info.getClass());
        assertNotNull(findText(info.getWindow().getDecorView(), "西溪花园"));
        assertNotNull(findText(info.getWindow().getDecorView(), "13900000009")); // the caller's phone
        assertEquals("困人", ((TextView) rescue.findViewById(R.id.tv_alarm_type)).getText().toString());
    }

    @Test
    public void showsTheRescuesProgress() throws Exception {
        Activity rescue = openRescue();
        // it happened three days ago: its elapsed time counts from then
        String happened = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 3 * 86_400_000L - 60_000));
        for (JsonElement r : AppTestSupport.backend.collection("rescues")) {
            if ("R20240001".equals(r.getAsJsonObject().get("orderNo").getAsString())) {
                r.getAsJsonObject().addProperty("happenTime", happened);
            }
        }
        rescue.findViewById(R.id.tv_rescue_process).performClick();
        Activity progress = next();
        assertEquals(Task_Activity_Rescue_Summary_Progress.class, progress.getClass());
        assertEquals("来自：物联网", ((TextView) progress.findViewById(R.id.tv_from)).getText().toString());
        assertEquals("3天", ((TextView) progress.findViewById(R.id.tv_alarm_rescue_time)).getText().toString());
        // The rescue is not yet accepted, so its step reads 待接单.
        assertEquals("待接单", ((TextView) progress.findViewById(R.id.tv_rescue_step)).getText().toString());
        assertEquals("2号楼1号梯", ((TextView) progress.findViewById(R.id.tv_lift_name)).getText().toString());
        assertNotNull(findText(progress.findViewById(R.id.rv_rescue), "张维保"));
        // its workers on their own screen
        progress.findViewById(R.id.tv_rescue_persons_detail).performClick();
        Activity workers = next();
        await(() -> findText(workers.getWindow().getDecorView(), "张维保") != null);
    }

    /** The rescue screen's live video of a lift with two cameras: the first row, 顶部 (top), plays the top camera. */
    @Test
    public void theLiveVideoPlaysTheCameraOfItsRow() throws Exception {
        Activity rescue = openRescue();
        // Two cameras are returned, with direction "1" (top) listed second. The assertion
        // therefore shows that the player picks by direction and not by list order.
        AppTestSupport.backend.singleton("video").add("videoUrl", JsonParser.parseString("[{\"direction\":\"2\",\"httpsUrl\":\"rtsp://127.0.0.1/live/bottom\"},"
                + "{\"direction\":\"1\",\"httpsUrl\":\"rtsp://127.0.0.1/live/top\"}]"));
        rescue.findViewById(R.id.videoMapSwitcher).performClick();
        idle(2);
        // The fragment tagged "video_play" keeps its URL in a private field, which is read by
        // reflection.
        Field playUrl = Status_Fragment_VlcPlayer.class.getDeclaredField("playUrl");
        playUrl.setAccessible(true);
        assertEquals("rtsp://127.0.0.1/live/top", playUrl.get(((FragmentActivity) rescue).getSupportFragmentManager().findFragmentByTag("video_play")));
    }

    /** A finished rescue from a lift with a talk unit: its progress screen lists the talks with the trapped people. */
    @Test
    public void listsAFinishedRescuesTalkRecords() throws Exception {
        // R20240003 is the seeded finished rescue from a lift with a talk unit, so it opens on its
        // progress screen.
        Activity progress = openRecord("R20240003");
        progress.findViewById(R.id.tv_talk_record).performClick();
        Activity talks = next();
        RecyclerView list = talks.findViewById(R.id.rv_list);
        // The talk records load asynchronously. The test waits for exactly one row, whose text
        // includes the formatted duration.
        await(() -> list.getChildCount() == 1);
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("duration: 2分10秒"));
    }

    /** The rescue is cancelled while its progress screen counts its time: the push's refresh shows it cancelled, the count stopped. */
    @Test
    public void progressStopsCountingOnceCancelled() throws Exception {
        Activity rescue = openRescue();
        // it happened ten seconds ago: its time is counted by the second
        String happened = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 10_000));
        JsonElement r = AppTestSupport.backend.collection("rescues").get(0); // R20240001
        r.getAsJsonObject().addProperty("happenTime", happened);
        rescue.findViewById(R.id.tv_rescue_process).performClick();
        Activity progress = next();
        TextView time = progress.findViewById(R.id.tv_alarm_rescue_time);
        // The cancelled status is written before the push arrives, so the refresh the push
        // triggers reads the rescue as cancelled.
        r.getAsJsonObject().addProperty("currentStatus", "8");
        TIMCustomElem push = new TIMCustomElem();
        // The push payload is a J1002 notice whose taskId matches the rescue's alarm number
        // A20240001.
        push.setData("{\"msgType\":\"J1002\",\"online\":true,\"title\":\"救援已取消\",\"notice\":{\"taskId\":\"A20240001\"}}".getBytes());
        TIMManager.getInstance().receive("SYS_WXBWB", push);
        await(() -> "救援已取消".contentEquals(time.getText()));
        // One and a half seconds of real time and an idle give a still-running second counter the
        // chance to overwrite the text. The text staying 救援已取消 shows that counting stopped.
        Thread.sleep(1500);
        idle(1);
        assertEquals("救援已取消", time.getText().toString());
    }

    /** The rescue being handled is cancelled: its push closes the rescue screen and tells the worker. */
    @Test
    public void cancelledByItsPush() throws Exception {
        Activity rescue = openRescue();
        TIMCustomElem push = new TIMCustomElem();
        push.setData("{\"msgType\":\"J1002\",\"online\":true,\"title\":\"救援已取消\",\"notice\":{\"taskId\":\"A20240001\"}}".getBytes());
        TIMManager.getInstance().receive("SYS_WXBWB", push);
        await(rescue::isFinishing);
        Intent told = nextStarted();
        // Other activities may have been started before the cancel screen, so the test skips
        // intents until it finds RescueTaskCancelActivity and then launches it to see its dialog.
        while (told != null && !RescueTaskCancelActivity.class.getName().equals(told.getComponent().getClassName())) {
            told = nextStarted();
        }
        launch(told);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该救援任务已取消"));
    }

    /** On the rescue's progress screen the unit receives the alarm (接警), then withdraws the worker it was sent to (撤销派遣). */
    @Test
    public void progressReceivesTheAlarmAndWithdrawsTheWorker() throws Exception {
        Activity rescue = openRescue();
        rescue.findViewById(R.id.tv_rescue_process).performClick();
        Activity progress = next();
        // Before the alarm is received only the accept action shows. Receiving it sets status "1"
        // and reveals the dispatch action.
        assertTrue(progress.findViewById(R.id.tv_action_accept).isShown());
        assertFalse(progress.findViewById(R.id.tv_action_dispatch).isShown());
        progress.findViewById(R.id.tv_action_accept).performClick();
        await(() -> progress.findViewById(R.id.tv_action_dispatch).isShown());
        assertEquals("1", status());

        RecyclerView workers = progress.findViewById(R.id.rv_rescue);
        // Deleting the first worker row asks for confirmation. The idle lets the dialog show
        // before 确定 is tapped, and the row disappears only after the backend accepts the
        // withdrawal.
        workers.getChildAt(0).findViewById(R.id.img_delete).performClick();
        idle(1);
        tapInDialog("确定");
        await(() -> workers.getChildCount() == 0);
        assertEquals(0, detail("R20240001").getRescuePerson());
    }

    /** A rescue waiting for another worker: the unit's admin sends it to himself from its progress screen. */
    @Test
    public void reSentToAnotherWorker() throws Exception {
        // R20240002 is waiting for another worker, so it opens on the progress screen listing its
        // previous worker and offering dispatch.
        Activity progress = openRecord("R20240002");
        assertEquals(Task_Activity_Rescue_Summary_Progress.class, progress.getClass());
        assertNotNull(findText(progress.findViewById(R.id.rv_rescue), "李新人"));

        assertTrue(progress.findViewById(R.id.tv_action_dispatch).isShown());
        progress.findViewById(R.id.tv_action_dispatch).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(progress).getNextStartedActivityForResult();
        Activity workers = launch(asked.intent);
        tap(workers, "张维保 13800000001");
        tap(workers, "派遣");
        // Sending is posted before the picker closes, so the test waits for it to finish before
        // relaying its result. The refreshed list then shows the newly sent worker.
        await(workers::isFinishing);
        shadowOf(progress).receiveResult(asked.intent, shadowOf(workers).getResultCode(), shadowOf(workers).getResultIntent());
        await(() -> findText(progress.findViewById(R.id.rv_rescue), "张维保") != null);
        assertEquals(1, detail("R20240002").getRescuePerson());
    }

    /** The rescue is cancelled while its workers are picked: sending it is refused (50008), which closes its progress screen too. */
    @Test
    public void sentAfterItWasCancelled() throws Exception {
        Activity progress = openRecord("R20240002");
        progress.findViewById(R.id.tv_action_dispatch).performClick();
        Activity workers = launch(shadowOf(progress).getNextStartedActivityForResult().intent);
        tap(workers, "张维保 13800000001");
        for (JsonElement rescue : AppTestSupport.backend.collection("rescues")) {
            if ("R20240002".equals(rescue.getAsJsonObject().get("orderNo").getAsString())) {
                // Marking the rescue cancelled after the worker is picked but before 派遣 makes the
                // backend refuse the send. Confirming its dialog closes both the picker and the
                // progress screen.
                rescue.getAsJsonObject().addProperty("currentStatus", "8");
            }
        }
        tap(workers, "派遣");
        tapInDialog("确定");
        await(() -> workers.isFinishing() && progress.isFinishing());
    }

    /** From the home screen's service tab to the trapped-people rescue R20240001 on the rescue screen. */
    static Activity openRescue() throws Exception {
        // The rescue screen opens only for R20240001 in its seeded unaccepted state; the other
        // records open the progress screen. ChangeLocationJobTest reuses this helper.
        Activity rescue = openRecord("R20240001");
        assertEquals(RescueActivity.class, rescue.getClass());
        return rescue;
    }

    /** From the home screen's service tab, the trapped-people record of the rescue with this number tapped. */
    private static Activity openRecord(String orderNo) throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "困人记录");
        Activity records = next();
        // The records page is Weex (rendered blank here): its row tap calls the navigator module as the Weex host does.
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(records);
        // The item passed to goPage mirrors a record row: order type 1, this order number and
        // status "0".
        navigator.goPage(602001, Collections.singletonMap("item", "{\"orderType\":1,\"orderNo\":\"" + orderNo + "\",\"status\":\"0\"}"));
        // The activity may start only after the navigator's asynchronous work, so the test waits
        // until one is recorded before next() launches it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** The device reports a new position: its location service, started again, broadcasts it. */
    private static void moveTo(Application app, double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // A newly created LocationService reads the GPS provider's last known location and
        // broadcasts it. Setting that location and then creating the service therefore stands for
        // a move.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Robolectric.buildService(LocationService.class).create();
    }

    /**
     * Pops started services in order and returns the first one of the given class. Non-matching
     * intents are discarded, and null is returned once the queue is empty.
     */
    private static Intent started(Application app, Class<?> service) {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /** The rescue's tracks as its progress screen asks for them ("userCode,alarm number"). */
    private static List<Track> tracks() {
        // The query argument joins the user code and the alarm number, and blockingFirst waits for
        // the single response.
        return ServerManagerV2.INS.getPigeonService()
                .getTrackMultiply(UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETTRACT"), "zwb,A20240001")
                .blockingFirst().getData();
    }

    private static String status() {
        return detail("R20240001").getCurrentStatus();
    }

    /**
     * Fetches the order's detail synchronously from the backend; status() and the worker-count
     * checks read it fresh on each call.
     */
    private static CommonAlarm detail(String orderNo) {
        return ServerManagerV2.INS.getBullService()
                .commonAlarm(UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL"), new OrderRequest(orderNo, 1))
                .blockingFirst().getData();
    }
}
