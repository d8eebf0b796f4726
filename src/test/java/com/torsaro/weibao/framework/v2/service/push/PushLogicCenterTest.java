/*
 * Checks where server pushes go once the IM hands them in as custom messages: some only send a
 * local broadcast, some also post a notification whose tap leads to a screen, some open an alert
 * screen, and a login elsewhere logs the user out. The push helper turns single-quoted JSON into a
 * custom element and idles. The test then reads three things: the broadcast actions a registered
 * receiver recorded, the notifications the shadow NotificationManager holds, and the started
 * activities through nextIs. The second test empties the activity manager first, so a notification
 * tap has to pass through the splash screen.
 */
package com.torsaro.weibao.framework.v2.service.push;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.yunba.MessagePushEntity;
import com.torsaro.weibao.message.activity.ChatActivity;
import com.torsaro.weibao.module_global.RescueAddressChangedAlertActivity;
import com.torsaro.weibao.module_global.RescueCloseAlertActivity;
import com.torsaro.weibao.module_global.start.SplashActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;
import com.torsaro.weibao.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** §3 push: a server push, handed in by the IM as a custom message, goes where its type says (PushLogicCenter). */
@RunWith(RobolectricTestRunner.class)
public class PushLogicCenterTest {

    @Test
    public void eachPushTypeGroupBroadcastsNotifiesOrOpensItsScreen() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        List<String> broadcasts = new ArrayList<>();
        IntentFilter filter = new IntentFilter("yunba_permission_change");
        filter.addAction("yunba_force_offline");
        filter.addAction("update_main");
        filter.addAction("intent_rescue_task_closed");
        // The receiver keeps only action names in arrival order, so the indexes checked below
        // follow the order of the pushes.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
        // Drains the started-activity queue, so later nextIs calls see only screens the pushes
        // open.
        while (nextStarted() != null) {
            // the start's own screens
        }

        push("{'msgType':'A1001'}");
        // A1001 yields exactly this one broadcast, so the list must hold nothing else.
        assertEquals(List.of("yunba_permission_change"), broadcasts);

        // refresh and notify: the notification's tap opens the home screen, which opens the order
        push("{'msgType':'Z1001','online':true,'title':'保养提醒','overview':'1号楼1号梯待保养',"
                + "'notice':{'taskId':'M20240001','status':'6001'}}");
        // Index 1 because A1001 filled index 0.
        assertEquals("update_main", broadcasts.get(1));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification notification = posted.get(posted.size() - 1);
        assertEquals("保养提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent exposes the intent inside the PendingIntent, so the test can launch what
        // a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        launch(tap);
        // The home screen is expected to open the order from the extras the tap carried.
        await(() -> nextIs(SubmitOrderActivityV2.class));

        // rescue closed, address changed: their alerts open over the home screen
        push("{'msgType':'J1003','online':true,'title':'救援已结束','notice':{'taskId':'R1'}}");
        assertTrue(nextIs(RescueCloseAlertActivity.class));
        assertTrue(broadcasts.contains("intent_rescue_task_closed"));
        push("{'msgType':'C1001','online':true,'title':'救援地址变更','notice':{'taskId':'R1'}}");
        assertTrue(nextIs(RescueAddressChangedAlertActivity.class));

        // logged in again on this device: nothing; on another device: the home screen logs out to the splash screen
        push("{'msgType':'D1001','msgId':'" + LocalCache.getMsgId() + "'}");
        assertFalse(broadcasts.contains("yunba_force_offline"));
        push("{'msgType':'D1001','msgId':'msg-of-another-device'}");
        assertTrue(broadcasts.contains("yunba_force_offline"));
        // The forced logout also clears the stored token.
        assertTrue(TextUtils.isEmpty(LocalCache.getUserTokenV2()));
        assertTrue(home.isFinishing());
        assertTrue(nextIs(SplashActivity.class));
    }

    @Test
    public void notificationTappedWithNoScreenOpenOpensItsPageThroughTheSplash() throws Exception {
        AppTestSupport.backendWith(AppTestSupport.WORKER_PHONE, AppTestSupport.WORKER_PASSWORD);
        IPushProvider push = ARouter.getInstance().navigation(IPushProvider.class);
        // Without open screens the notification's tap intent targets the splash screen, as
        // tapNotificationThroughTheSplash asserts.
        noScreenOpen();
        push.handlePushMessage("{\"msgType\":\"Z1001\",\"online\":true,"
                + "\"title\":\"保养提醒\",\"notice\":{\"taskId\":\"M20240001\",\"status\":\"6001\"}}");
        tapNotificationThroughTheSplash();
        await(() -> nextIs(SubmitOrderActivityV2.class));

        // a chat message
        noScreenOpen();
        MessagePushEntity chat = new MessagePushEntity();
        chat.setSenderID("WB0002");
        chat.setContent("电梯已修好");
        push.handleChatMessage(chat);
        tapNotificationThroughTheSplash();
        Intent opened = nextStarted();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("WB0002", opened.getStringExtra("chat_info_id"));
    }

    /** The screens that earlier tests of this JVM left are gone, as when the app's process ends. */
    private static void noScreenOpen() {
        // Each activity is reported destroyed to the manager, so it stops listing it, while the
        // activity object itself is left as it is.
        for (Activity left : AppActivityManager.INSTANCE.getAllActivity()) {
            AppActivityManager.INSTANCE.onActivityDestroyed(left);
        }
    }

    /** Taps the last notification: the splash screen, then the home screen it hands the notification's extras to. */
    private static void tapNotificationThroughTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        Intent tap = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        // tapped notices go, so the next tap finds only the next notice (the posted list has no order)
        manager.cancelAll();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        launch(tap);
        // The splash screen is expected to move straight on to the home screen.
        assertEquals(MainActivity.class, AppTestSupport.next().getClass());
    }

    /** The push as the IM hands it in: a custom message from the system account. */
    private static void push(String json) throws InterruptedException {
        TIMCustomElem element = new TIMCustomElem();
        // Single quotes let the JSON be written inside Java strings, so a value cannot itself
        // contain an apostrophe.
        element.setData(json.replace('\'', '"').getBytes());
        TIMManager.getInstance().receive("SYS_WXBWB", element);
        // Idles after delivery so whatever the handler posts has run before the caller asserts.
        idle(1);
    }

    private static boolean nextIs(Class<?> screen) {
        Intent next = nextStarted();
        // nextStarted removes the entry it returns, so nextIs both checks and consumes one started
        // screen, as the draining loop in the first test relies on.
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }
}
