/*
 * Opens the alarm detail and the lift-event playback screens with a LiftEventBeanInfo built by
 * event(), then checks what each screen shows and which address its player fragment was given.
 * Most screens are reached through ARouter routes via open(), with the event passed under
 * bundle_data_key1; the Weex tests go through WeexNavigatorModule instead. played() reads the
 * private playUrl of the Status_Fragment_VlcPlayer on the screen, and window() and seconds() turn
 * that address and the event times into comparable query strings and epoch seconds. The last test
 * drives WXBPlayerActivity and its surface callbacks directly.
 */
package com.torsaro.weibao.module_module_alarm;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.common.ui.player.WXBPlayerActivity;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VlcPlayer;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.module_module_alarm.activity.AlarmDetailWithCaptureActivity;
import com.torsaro.weibao.module_module_alarm.activity.highfrequence.Status_Activity_VideoEvent_BlockDoor;
import com.torsaro.weibao.module_module_alarm.activity.highfrequence.Status_Activity_VideoEvent_Common;
import com.torsaro.weibao.module_task.modules.lift.Task_Activity_Lift_LongOpen;
import com.torsaro.weibao.module_task.modules.lift.Task_Activity_VideoPlayBack_Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * J15: the alarm detail and the playback screens of lift events over the player stand-in. Only the common one has a caller (the alarm list,
 * AlarmListTest); the detail, block-door, task and door-open screens are opened by their routes as the message handler's
 * unused helpers do, the lift video router through the Weex page's call.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPlaybackTest {

    /**
     * The task id is set to the error number, and the lift, estate and register code are fixed.
     * endTime is null for events that have no end.
     */
    private static LiftEventBeanInfo event(String errorNo, String eventType, String happenTime, String endTime) {
        LiftEventBeanInfo event = new LiftEventBeanInfo();
        event.setErrorNo(errorNo);
        event.setTaskId(errorNo);
        event.setEventType(eventType);
        event.setHappenTime(happenTime);
        event.setEndTime(endTime);
        event.setRegisterCode("31103301002018010002");
        event.setLiftName("2号楼1号梯");
        event.setPlotName("西溪花园");
        return event;
    }

    /**
     * Each call starts from a fresh logged-in home and navigates with that home as the context.
     * idle(2) gives the new screen time to load before the caller checks it.
     */
    private static Activity open(String route, LiftEventBeanInfo event) throws Exception {
        Activity home = AlarmListTest.home();
        ARouter.getInstance().build(route).withSerializable("bundle_data_key1", event).navigation(home);
        Activity screen = next();
        idle(2);
        return screen;
    }

    /** The address the playback screen's player was given. */
    private static String played(Activity screen) throws Exception {
        // playUrl is private to the fragment, so it is read by reflection.
        Field url = Status_Fragment_VlcPlayer.class.getDeclaredField("playUrl");
        url.setAccessible(true);
        // Returns the address of the first player fragment in the screen's support fragment
        // manager, or null when there is none; child fragments nested inside other fragments are
        // not searched.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Status_Fragment_VlcPlayer) {
                return (String) url.get(fragment);
            }
        }
        return null;
    }

    /** The recording's time window in the address of the common playback's player. */
    private static String window(Activity screen) throws Exception {
        // The greedy .*\? removes everything up to the last question mark, so only the query part
        // is left, for example ?beginTime=1&endTime=2.
        return played(screen).replaceAll(".*\\?", "?");
    }

    private static long seconds(String time) throws Exception {
        // The time is parsed in the JVM's default time zone and cut to whole seconds, the unit
        // that beginTime and endTime use in the assertions.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
    }

    @Test
    public void theCommonPlaybackAsksForTheWindowOfItsEventType() throws Exception {
        String happen = "2024-05-20 08:30:00";
        long at = seconds(happen);
        Activity screen = open("/alarm/video_playback_common", event("E1", "9000011", happen, null));
        assertEquals(Status_Activity_VideoEvent_Common.class, screen.getClass());
        // For type 9000011 the window reaches 180 seconds either side of the happen time: if that
        // time parses to T, the query is beginTime=T-180&endTime=T+180.
        assertEquals("?beginTime=" + (at - 180) + "&endTime=" + (at + 180), window(screen));

        screen = open("/alarm/video_playback_common", event("E1", "5000017", happen, null));
        // Type 5000017 narrows the window to 30 seconds either side, so it runs from T-30 to T+30.
        assertEquals("?beginTime=" + (at - 30) + "&endTime=" + (at + 30), window(screen));

        // With an end time, the window runs from the happen time to the end time instead. An end
        // 65 seconds later gives T to T+65, and the duration is shown as 持续1分5秒.
        screen = open("/alarm/video_playback_common", event("E1", "9000002", happen, "2024-05-20 08:31:05"));
        assertEquals("?beginTime=" + at + "&endTime=" + (at + 65), window(screen));
        assertEquals("持续1分5秒", ((TextView) screen.findViewById(R.id.tv_end_time)).getText().toString());
    }

    @Test
    public void aCommonAlarmOfTheLastTwoMinutesPlaysTheLiftLive() throws Exception {
        Activity home = AlarmListTest.home();
        JsonObject camera = new JsonObject();
        // The backend's video singleton gets a single camera, and its httpsUrl is the live address
        // that the player is expected to receive.
        camera.addProperty("httpsUrl", "rtsp://127.0.0.1/live/31103301002018010002");
        JsonArray cameras = new JsonArray();
        cameras.add(camera);
        AppTestSupport.backend.singleton("video").add("videoUrl", cameras);
        // The happen time is set 30 seconds before now, formatted as the event expects, so the
        // live address is played instead of a recorded window.
        String happen = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 30_000));
        ARouter.getInstance().build("/alarm/video_playback_common").withSerializable("bundle_data_key1", event("E20240001", "KR", happen, null)).navigation(home);
        Activity screen = next();
        idle(2);
        assertEquals("rtsp://127.0.0.1/live/31103301002018010002", played(screen));
    }

    @Test
    public void theAlarmDetailShowsTheAlarmItsPicturesAndPlaysItsVideo() throws Exception {
        Activity screen = open("/alarm/alarm_detail_with_capture", event("E20240001", "KR", "2024-05-20 08:30:00", null));
        assertEquals(AlarmDetailWithCaptureActivity.class, screen.getClass());
        assertEquals("告警时间: 2024-05-20 08:30:00", ((TextView) screen.findViewById(R.id.tv_happen_time)).getText().toString());
        // A visible ll_images means that the pictures section is shown for this alarm.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_images).getVisibility());
        assertEquals("rtsp://127.0.0.1/alarm/E20240001.mp4", played(screen));
    }

    @Test
    public void theBlockDoorPlaybackShowsTheUnitAndPlaysTheAlarmsRecording() throws Exception {
        LiftEventBeanInfo event = event("E20240001", "KR", "2024-05-20 08:30:00", null);
        // unitName is set only in this test, because only the block-door screen shows the unit.
        event.setUnitName("西溪花园物业");
        Activity screen = open("/alarm/video_playback_event", event);
        assertEquals(Status_Activity_VideoEvent_BlockDoor.class, screen.getClass());
        assertNotNull(findText(screen.getWindow().getDecorView(), "西溪花园物业"));
        assertEquals("rtsp://127.0.0.1/alarm/E20240001.mp4", played(screen));
    }

    @Test
    public void theTaskPlaybackOfAnEventPlaysItsRecording() throws Exception {
        Activity screen = open("/task/lift_event_video_playback", event("E20240002", "CMYC", "2024-05-19 21:12:00", null));
        assertEquals(Task_Activity_VideoPlayBack_Event.class, screen.getClass());
        assertEquals("rtsp://127.0.0.1/alarm/E20240002.mp4", played(screen));
    }

    @Test
    public void theDoorOpenScreenShowsTheEventOnceItsInfoLoads() throws Exception {
        LiftEventBeanInfo event = event("E20240001", "CMYC", "2024-05-20 08:30:00", null);
        // This overrides the task id that event() had set to the error number, so the screen loads
        // its info for RT1.
        event.setTaskId("RT1");
        Activity screen = open("/task/lift_event_door_longopen", event);
        assertEquals(Task_Activity_Lift_LongOpen.class, screen.getClass());
        assertNotNull(findText(screen.getWindow().getDecorView(), "2号楼1号梯"));
    }

    @Test
    public void theWeexPagesPlaybackButtonOpensTheAlarmsPlayback() throws Exception {
        Activity home = AlarmListTest.home();
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(home);
        Map<String, String> data = new HashMap<>();
        data.put("alarmNo", "E20240001");
        data.put("alarmTime", "2024-05-20 08:30:00");
        // goPage with this code and the alarm's number and time starts the common playback
        // directly, not for a result. idle(2) runs before next(), so that the navigation has
        // already started.
        navigator.goPage(606004, data);
        idle(2);
        Activity screen = next();
        assertEquals(Status_Activity_VideoEvent_Common.class, screen.getClass());
        assertEquals("2024-05-20 08:30:00", ((TextView) screen.findViewById(R.id.tv_happen_time)).getText().toString());
    }

    @Test
    public void thePlayerScreenPlaysItsAddressOnceItsSurfaceExists() throws Exception {
        Activity home = AlarmListTest.home();
        // Companion is the Kotlin companion object, whose start method launches the player screen
        // with this address.
        WXBPlayerActivity.Companion.start(home, "rtsp://127.0.0.1/alarm/E20240001.mp4");
        Activity player = next();
        tap(player, "开始");
        // Before a surface exists, tapping 开始 only shows the toast saying the player is not ready
        // yet.
        assertEquals("播放器还未初始化完成", ShadowToast.getTextOfLatestToast());
        SurfaceView surface = player.findViewById(com.torsaro.common.R.id.sv_player);
        // The fake surface holder does not create a surface by itself, so each registered callback
        // is sent surfaceCreated by hand. Only after that does 开始 play.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        tap(player, "开始");
        assertEquals("播放成功", ShadowToast.getTextOfLatestToast());
    }
}
