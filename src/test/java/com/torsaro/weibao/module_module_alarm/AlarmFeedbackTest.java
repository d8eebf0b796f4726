/*
 * Exercises the alarm feedback screen using extras copied from a real alarm in the list. The
 * repair and exception questions are answered by picking from list dialogs, the fault reason is
 * delivered through the Weex navigator, and pictures come from a faked album result. One test
 * fills two picture cells, and one makes the upload fail with a file that cannot be decoded. The
 * last submits a full feedback, asks the backend directly with the app's URL and token, and then
 * opens the feedback records screen with the same extras.
 */
package com.torsaro.weibao.module_module_alarm;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_module_alarm.activity.FeedbackActivity;
import com.torsaro.weibao.module_module_alarm.activity.FeedbackRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** J15: feedback on an alarm with a photo, sent to the backend, and the alarm's feedback records. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFeedbackTest {

    /** Picks the item with this text in the list dialog on top. */
    private static void pick(String text) throws InterruptedException {
        // The idle lets the list dialog appear before it is looked up.
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, item);
        // The matching text sits inside a row; climbing to the ListView's direct child gives the
        // row that performItemClick expects, together with its position and id.
        while (!(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        ListView list = (ListView) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        // Lets the effects of the click show before the caller checks them.
        idle(1);
    }

    /** The alarm the playback screen shows (the list's second alarm), and the extras its feedback screens take. */
    private static Intent forAlarm(Activity from, Class<?> screen) throws Exception {
        tap(from, "主楼3号梯");
        // The playback screen's intent carries the whole alarm under bundle_data_key1.
        LiftEventBeanInfo alarm = (LiftEventBeanInfo) next().getIntent().getSerializableExtra("bundle_data_key1");
        // Keys 1 to 4 carry the lift name, plot name, type name and happen time, and key 5 carries
        // the whole alarm.
        return new Intent(from, screen).putExtra("bundle_data_key1", alarm.getLiftName())
                .putExtra("bundle_data_key2", alarm.getPlotName()).putExtra("bundle_data_key3", alarm.getEventTypeName())
                .putExtra("bundle_data_key4", alarm.getHappenTime()).putExtra("bundle_data_key5", alarm);
    }

    /** What the backend holds, asked as the app asks it (its URL and token). */
    private static String backend(String path) throws Exception {
        // Backslashes in the stored service URL become slashes before the path is appended.
        HttpURLConnection http = (HttpURLConnection) new URL(LocalCache.getServiceUrl().replace('\\', '/') + path).openConnection();
        // Sends the same bearer token that the logged-in app sends.
        http.setRequestProperty("Authorization", "Bearer " + LocalCache.getUserTokenV2());
        // The body is read whole as UTF-8; an error status makes getInputStream throw, which fails
        // the test.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aSecondAlbumPictureIsAddedBesideTheFirst() throws Exception {
        Activity feedback = launch(forAlarm(AlarmListTest.openAlarms(), FeedbackActivity.class));
        // An 8 by 8 PNG in the app's files directory plays the part of the album picture.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lock.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = feedback.findViewById(R.id.rcv_feedback);
        for (int shown = 0; shown < 2; shown++) {
            // the add cell follows the pictures already chosen
            photos.findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.iv_img).performClick();
            pick("从手机相册选择");
            // The album request is answered with RESULT_OK and the file's Uri.
            ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
            shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The idle lets the picture be added and the cells be rebound.
            idle(2);
        }
        // The counter shows the chosen pictures over three.
        assertEquals("2/3", ((TextView) feedback.findViewById(R.id.tv_num_pic_feedback)).getText().toString());
    }

    @Test
    public void aPictureThatCannotBeReadEndsTheSubmitAsAFailedUpload() throws Exception {
        Activity feedback = launch(forAlarm(AlarmListTest.openAlarms(), FeedbackActivity.class));
        // Fills the form as the full feedback test does, except that repair is answered 否.
        feedback.findViewById(R.id.ll_repair_feedback).performClick();
        pick("否");
        feedback.findViewById(R.id.ll_except_feedback).performClick();
        pick("否");
        feedback.findViewById(R.id.ll_reason_feedback).performClick();
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        // The navigator acts for the reason page that the reason click opened.
        navigator.mWXSDKInstance = new WXSDKInstance(next());
        // Code 901001 hands the fault reason back to the feedback screen.
        navigator.goPage(901001, new HashMap<String, String>() {
            @Override
            public String toString() {
                return "{\"faultTypeList\":[{\"troubleType\":\"MJ\",\"troubleTypeName\":\"门机故障\","
                        + "\"errorReason\":\"1\",\"errorReasonName\":\"门锁损坏\"}]}";
            }
        });
        // a picked file that holds no picture: compressing it for the upload fails (decoded as a device does)
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three bytes that no image decoder accepts.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = feedback.findViewById(R.id.rcv_feedback);
        // Position 0 is the add cell while no picture has been chosen.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        pick("从手机相册选择");
        ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(2);

        tap(feedback, "提交");
        // The failure toast arrives after the tap, so the test waits for it.
        await(() -> "上传图片失败，请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is dismissed once the submit has failed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackWithAPhotoReachesTheBackendAndShowsInTheRecords() throws Exception {
        Activity alarms = AlarmListTest.openAlarms();
        // FeedbackActivity and FeedbackRecordActivity have no caller in the tree: opened with the alarm as their extras say.
        Activity feedback = launch(forAlarm(alarms, FeedbackActivity.class));
        // The type name from extra key 3 is shown with its label.
        assertNotNull(findText(feedback.getWindow().getDecorView(), "告警类型：长时间开门"));

        feedback.findViewById(R.id.ll_repair_feedback).performClick();
        // The answer 是 is later stored as needRepair 1.
        pick("是");
        feedback.findViewById(R.id.ll_except_feedback).performClick();
        pick("否");
        feedback.findViewById(R.id.ll_reason_feedback).performClick();
        // The reason row opened this page, and the navigator below is bound to it.
        Activity reasonPage = next();
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(reasonPage);
        // The Weex host hands the page's object over as a JSON object map, whose text is its JSON.
        Map<String, String> reason = new HashMap<String, String>() {
            @Override
            public String toString() {
                return "{\"faultTypeList\":[{\"troubleType\":\"MJ\",\"troubleTypeName\":\"门机故障\","
                        + "\"errorReason\":\"1\",\"errorReasonName\":\"门锁损坏\"}]}";
            }
        };
        navigator.goPage(901001, reason);
        idle(1);
        // The reason shows the fault type on one line and its numbered reason on the next.
        assertEquals("门机故障\n1、门锁损坏", ((TextView) feedback.findViewById(R.id.tv_reason_feedback)).getText().toString());

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "door.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = feedback.findViewById(R.id.rcv_feedback);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        pick("从手机相册选择");
        ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(2);
        // One picture chosen, shown as 1 of 3.
        assertEquals("1/3", ((TextView) feedback.findViewById(R.id.tv_num_pic_feedback)).getText().toString());

        tap(feedback, "提交");
        // Three idles give the upload and the submit time to finish.
        idle(3);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // Fetches the backend's feedback list for this alarm number.
        String stored = backend("bull-server/alarm/app/feedbackList?errorNo=E20240002");
        // pics must hold one http URL with no comma in it, that is, a single uploaded picture;
        // needRepair 1 comes from the 是 answer.
        assertTrue(stored, stored.matches("(?s).*\"pics\":\"http[^,\"]*\".*") && stored.contains("\"needRepair\":1"));

        // The records screen takes the same extras as the feedback screen.
        Activity records = launch(forAlarm(alarms, FeedbackRecordActivity.class));
        idle(1);
        // The lift and plot names joined by two spaces.
        assertNotNull(findText(records.getWindow().getDecorView(), "主楼3号梯  钱江大厦"));
        // The first record is labelled 反馈1.
        assertNotNull(findText(records.getWindow().getDecorView(), "反馈1"));
    }
}
