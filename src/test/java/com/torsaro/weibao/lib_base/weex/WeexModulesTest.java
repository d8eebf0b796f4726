/*
 * Opens the service-detail Weex page through CommonClick, then calls the page's modules directly
 * as the Weex host would. Each module is bound to one WXSDKInstance over that page. The navigator
 * maps a page code and its parameters to an activity intent. The HTTP module reads the stored
 * token, and the tool module stores and reads back a cache entry. The picker shows a dialog whose
 * confirm returns a formatted date, and the image module starts a camera intent and answers with a
 * file URI list once the result arrives. The one-element answer array holds the latest callback
 * value.
 */
package com.torsaro.weibao.lib_base.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.browser.CommonClick;
import com.torsaro.weibao.lib_base.weex.module.WeexHttpModule;
import com.torsaro.weibao.lib_base.weex.module.WeexImageModule;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarActivity;
import com.torsaro.weibao.lib_base.weex.module.WeexPickerModule;
import com.torsaro.weibao.lib_base.weex.module.WeexToolModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

/** The service-detail button opens a Weex page; its modules answer the page as the Weex host calls them. */
@RunWith(RobolectricTestRunner.class)
public class WeexModulesTest {

    @Test
    public void serviceDetailPageModulesAnswer() throws Exception {
        // The HTTP module's getToken is expected to return this value later on.
        LocalCache.saveUserTokenV2("token-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The argument 2 shows up as serveType=2 in the page URL checked below.
        CommonClick.gotoServerDetailJs(host, 2);
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(page.getUrl().contains("/wb/page/serveDetail/serveDetail.js?isWXBWB=1&serveType=2"));
        // All modules share this instance, which wraps the page, so their intents and dialogs
        // start from the page.
        WXSDKInstance instance = new WXSDKInstance(page);

        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = instance;
        // plotId is passed as the string "5" and comes back as the int extra 5, so the module
        // converts it.
        navigator.goPage(401001, Collections.singletonMap("plotId", "5"));
        Intent alarms = shadowOf(page).getNextStartedActivity();
        assertEquals("com.torsaro.weibao.module_module_alarm.activity.AlarmSearchResultActivity", alarms.getComponent().getClassName());
        assertEquals(5, alarms.getIntExtra("extra_plot_id", 0));

        WeexHttpModule http = new WeexHttpModule();
        http.mWXSDKInstance = instance;
        assertEquals("token-1", http.getToken());

        WeexToolModule tool = new WeexToolModule();
        tool.mWXSDKInstance = instance;
        tool.setWeexCacheInfo("draft", "v1");
        assertEquals("v1", tool.getWeexCacheInfo("draft"));

        String[] answer = new String[1];
        WeexPickerModule picker = new WeexPickerModule();
        picker.mWXSDKInstance = instance;
        // The parsed time is local midnight of that day, which is why the answer ends in 00:00:00.
        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2024-05-06").getTime();
        picker.showTimePickerWithDefault(2, day, data -> answer[0] = (String) data);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's dialog is looked up under the tag "all" in the page's fragment manager.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("all");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The callback runs only after the click's work on the main looper, so the looper idles
        // again before answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-05-06 00:00:00", answer[0]);

        // With these permissions already granted, takePhoto goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE so the capture intent resolves.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        WeexImageModule image = new WeexImageModule();
        image.mWXSDKInstance = instance;
        image.takePhoto(data -> answer[0] = (String) data);
        Intent capture = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result arrives with null data, and the module still answers with a file path.
        image.onActivityResult(1012, Activity.RESULT_OK, null);
        // The answer is a JSON array string whose first entry is a file URI.
        assertTrue(answer[0].startsWith("[\"file://"));
    }
}
