/*
 * Tests the alarm list and its search against the seeded test backend. Alarms are looked for by
 * plot name, lift name and time in the decor view, so each filter is checked by which of the two
 * plots, 西溪花园 and 钱江大厦, stays visible. The filter popup is driven through tapInFilter. The project
 * and plot pickers are launched by hand from the intent their caller started for a result, and
 * their result is fed back to the caller, or for the Weex page to the navigator's
 * onActivityResult. The static helpers home, openAlarms and shown are also used by
 * AlarmFeedbackTest.
 */
package com.torsaro.weibao.module_module_alarm;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.module_module_alarm.activity.AlarmActivity;
import com.torsaro.weibao.module_module_alarm.activity.AlarmSearchResultActivity;
import com.torsaro.weibao.module_module_alarm.activity.SelectPlotActivity;
import com.torsaro.weibao.module_module_alarm.activity.highfrequence.Status_Activity_VideoEvent_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** J15: the alarm list (工作台 -> 物联告警) with its filter popup, project picker and search, an alarm's playback; a Weex page's plot picker. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

    /** The home screen; ARouter keeps the first test's application (static), so its context-free navigations are pointed at this one's. */
    static Activity home() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // The static mContext field of _ARouter is replaced through reflection, and set takes null
        // as its target because the field is static.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        return home;
    }

    static Activity openAlarms() throws Exception {
        // "物联告警" on the home screen opens the alarm list.
        tap(home(), "物联告警");
        return next();
    }

    static View shown(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Taps the filter popup's button, or its tag in the given tag list, with this text. */
    private static void tapInFilter(int tags, String text) throws InterruptedException {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A tags id of 0 searches the whole popup, and any other id limits the search to that tag
        // list. This is how the same text, such as 困人, is told apart in the type list and the
        // scene list.
        View view = findText(tags == 0 ? popup : popup.findViewById(tags), text);
        assertNotNull(text, view);
        // The text itself may not be clickable, so climbing to the first clickable ancestor
        // reaches the tag or button that handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The idle lets the list reload after 提交.
        idle(2);
    }

    @Test
    public void theListShowsTheBackendsAlarmsAndTheFilterKeepsTheChosenType() throws Exception {
        Activity alarms = openAlarms();
        assertEquals(AlarmActivity.class, alarms.getClass());
        assertNotNull(findText(shown(alarms), "西溪花园"));
        assertNotNull(findText(shown(alarms), "钱江大厦"));

        tap(alarms, "筛选");
        // Keeping only the 长时间开门 type drops the 西溪花园 alarm, while the 钱江大厦 alarm's time still
        // shows.
        tapInFilter(R.id.rv_type, "长时间开门");
        tapInFilter(0, "提交");
        assertNull(findText(shown(alarms), "西溪花园"));
        assertNotNull(findText(shown(alarms), "2024-05-19 21:12:00"));
    }

    @Test
    public void filterTagsOfEveryTypeGroupAddUpAndResetClearsThem() throws Exception {
        Activity alarms = openAlarms();
        tap(alarms, "筛选");
        // With 困人 chosen, the 钱江大厦 alarm is filtered out.
        tapInFilter(R.id.rv_type, "困人");
        tapInFilter(0, "提交");
        assertNull(findText(shown(alarms), "钱江大厦"));

        tap(alarms, "筛选");
        // Tags stay chosen from one popup to the next: adding 长时间开门 to 困人 brings both plots back.
        tapInFilter(R.id.rv_type, "长时间开门");
        tapInFilter(0, "提交");
        assertNotNull(findText(shown(alarms), "西溪花园"));
        assertNotNull(findText(shown(alarms), "钱江大厦"));

        tap(alarms, "筛选");
        // Tapping 困人 again unchooses it and leaves only 长时间开门, so 西溪花园 disappears.
        tapInFilter(R.id.rv_type, "困人");
        tapInFilter(0, "提交");
        assertNull(findText(shown(alarms), "西溪花园"));
        tap(alarms, "筛选");
        // 重置 clears the chosen tags, and the full list returns.
        tapInFilter(0, "重置");
        tapInFilter(0, "提交");
        assertNotNull(findText(shown(alarms), "西溪花园"));
        assertNotNull(findText(shown(alarms), "钱江大厦"));
    }

    @Test
    public void theSceneAndQuickTimeFiltersNarrowTheList() throws Exception {
        Activity alarms = openAlarms();
        tap(alarms, "筛选");
        // The scene list has its own 困人 tag, told apart from the type list's by the list id.
        tapInFilter(R.id.rv_scene, "困人");
        tapInFilter(0, "提交");
        assertNotNull(findText(shown(alarms), "西溪花园"));
        assertNull(findText(shown(alarms), "钱江大厦"));

        // the seed's alarms are older than a week
        tap(alarms, "筛选");
        tapInFilter(R.id.rv_time, "近7天");
        tapInFilter(0, "提交");
        assertNull(findText(shown(alarms), "西溪花园"));
    }

    @Test
    public void theFeedbackFilterKeepsTheAlarmsWithFeedback() throws Exception {
        Activity alarms = openAlarms();
        tap(alarms, "筛选");
        // By this result, only the 西溪花园 alarm has feedback in the seed.
        tapInFilter(0, "已反馈");
        tapInFilter(0, "提交");
        assertNotNull(findText(shown(alarms), "西溪花园"));
        assertNull(findText(shown(alarms), "钱江大厦"));
    }

    @Test
    public void theProjectPickerNarrowsTheListToOneProject() throws Exception {
        Activity alarms = openAlarms();
        alarms.findViewById(R.id.cl_plot).performClick();
        // The project picker is started for a result, and the test launches it from that intent.
        ShadowActivity.IntentForResult pick = shadowOf(alarms).getNextStartedActivityForResult();
        Activity projects = AppTestSupport.launch(pick.intent);
        tap(projects, "钱江大厦");
        // The picker's result code and intent are delivered back under the original request.
        shadowOf(alarms).receiveResult(pick.intent, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        idle(2);
        assertNull(findText(shown(alarms), "西溪花园"));
        assertNotNull(findText(shown(alarms), "2024-05-19 21:12:00"));
    }

    @Test
    public void aWeexPagesPlotPickerAnswersTheChosenPlot() throws Exception {
        Activity page = home();
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(page);
        // A one-element array lets the callback lambda store the answer.
        Object[] answer = new Object[1];
        Map<String, String> current = new HashMap<>();
        // The current plot passed to the picker.
        current.put("plotId", "101");
        current.put("plotName", "西溪花园");
        // Code 301001 opens the plot picker for a result.
        navigator.goPageForResult(301001, current, data -> answer[0] = data);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        Activity plots = AppTestSupport.launch(pick.intent);
        assertEquals(SelectPlotActivity.class, plots.getClass());
        tap(plots, "钱江大厦");
        // The result goes through the navigator with the request code it used, and the navigator
        // hands it to the callback.
        navigator.onActivityResult(pick.requestCode, shadowOf(plots).getResultCode(), shadowOf(plots).getResultIntent());
        // Spaces are removed before comparing; plotId comes back as a number, not as the string it
        // was sent as.
        assertEquals("{\"plotId\":102,\"plotName\":\"钱江大厦\"}", String.valueOf(answer[0]).replace(" ", ""));
    }

    @Test
    public void aSearchOpensTheResultsOfItsKeyword() throws Exception {
        Activity alarms = openAlarms();
        alarms.findViewById(R.id.fl_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("钱江");
        tap(search, "搜索");
        Activity results = next();
        assertEquals(AlarmSearchResultActivity.class, results.getClass());
        assertNotNull(findText(shown(results), "钱江"));
        assertNotNull(findText(shown(results), "主楼3号梯"));
        assertNull(findText(shown(results), "西溪花园"));
    }

    @Test
    public void aCustomTimeKeepsTheChosenSceneOfTheSearchResults() throws Exception {
        Activity alarms = openAlarms();
        alarms.findViewById(R.id.fl_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("梯");
        tap(search, "搜索");
        Activity results = next();
        tap(results, "筛选");
        tapInFilter(R.id.rv_scene, "困人");
        // The end-time field opens a date dialog, and its positive button accepts the date shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_time_end).performClick();
        idle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The 困人 scene chosen before the custom time still applies.
        tapInFilter(0, "提交");
        assertNotNull(findText(shown(results), "西溪花园"));
        assertNull(findText(shown(results), "钱江大厦"));
    }

    @Test
    public void leavingTheSearchResultsWhileTheirFilterLoadsOpensNoPopup() throws Exception {
        Activity alarms = openAlarms();
        alarms.findViewById(R.id.fl_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("梯");
        tap(search, "搜索");
        ActivityController<AlarmSearchResultActivity> results =
                Robolectric.buildActivity(AlarmSearchResultActivity.class, AppTestSupport.nextStarted()).setup();
        idle(2);
        // The filter tap starts loading the filter's data.
        results.get().findViewById(R.id.tv_filter).performClick();
        // The screen is destroyed before that load finishes, and no popup may appear for it
        // afterwards.
        results.pause().stop().destroy();
        idle(2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void anAlarmOpensItsPlayback() throws Exception {
        Activity alarms = openAlarms();
        tap(alarms, "主楼3号梯");
        Activity playback = next();
        assertEquals(Status_Activity_VideoEvent_Common.class, playback.getClass());
        // The playback screen shows the alarm's happen time.
        assertEquals("2024-05-19 21:12:00", ((TextView) playback.findViewById(R.id.tv_happen_time)).getText().toString());
    }
}
