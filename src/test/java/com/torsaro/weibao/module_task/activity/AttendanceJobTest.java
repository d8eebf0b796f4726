/*
 * Robolectric tests that drive the attendance screen reached from the service tab. Every test
 * starts from openAt, which grants location permissions, simulates a GPS fix, logs in and opens
 * the screen, so the punch tab first loads with the device at that spot. The tests click views by
 * id and tap texts, and they follow the activities that were started. Picker results are fed back
 * to the form by hand with receiveResult, because Robolectric does not carry a result from one
 * activity to another. Each outcome is checked on screen and in the backend's clockSets and clocks
 * collections, which one test edits before the statistics load.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17 attendance: the service tab's 考勤打卡 punches in inside the group's range, offers an outside punch elsewhere, and lists the groups. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest {

    @Test
    public void aPunchInIsRecorded() throws Exception {
        // These coordinates are the ones the tests treat as inside the group's range; the
        // outside-punch test stands at 30.30, 120.20 instead.
        Activity attendance = openAt(30.28, 120.11);
        View punchIn = attendance.findViewById(R.id.ll_punch_on);
        assertNotNull(findText(punchIn, "您已进入考勤范围"));
        punchIn.findViewById(R.id.fl_punch_btn).performClick();
        // The test idles before it reads the punch type, so the work the click starts can finish
        // first.
        idle(2);
        assertEquals("正常", ((TextView) punchIn.findViewById(R.id.tv_punch_type)).getText().toString());
        assertNotNull(findText(punchIn, "上班时间 09:00"));

        // Today's statistics count the punch: one of the unit's two workers.
        attendance.findViewById(R.id.ll_tab_statistics).performClick();
        // The statistics sit outside the punch-in view, so this and the next checks search the
        // whole decor view.
        idle(2);
        assertNotNull(findText(attendance.getWindow().getDecorView(), "1/2"));
        // who has not punched in today
        attendance.findViewById(R.id.ll_punch_status_none).performClick();
        // Checking one name that is present and one that is absent shows that the list is
        // filtered, not just filled with every worker.
        idle(2);
        assertNotNull(findText(attendance.getWindow().getDecorView(), "李新人"));
        assertNull(findText(attendance.getWindow().getDecorView(), "张维保"));
    }

    @Test
    public void awayFromThePunchSitesOnlyAnOutsidePunchIsOffered() throws Exception {
        // This fix lies away from the punch sites, so only the outside punch and the relocate hint
        // may show.
        View punchIn = openAt(30.30, 120.20).findViewById(R.id.ll_punch_on);
        assertNotNull(findText(punchIn, "外勤打卡"));
        assertNotNull(findText(punchIn, "您未进入考勤范围，请重新定位；或进行外勤打卡"));
    }

    @Test
    public void anAdminSeesTheAttendanceGroupsAndOpensOne() throws Exception {
        Activity attendance = openAt(30.28, 120.11);
        attendance.findViewById(R.id.ll_tab_setting).performClick();
        idle(2);
        // Both texts come from the settings tab: the row for people with no group, and a member
        // count.
        assertNotNull(findText(attendance.getWindow().getDecorView(), "无考勤组人员"));
        assertNotNull(findText(attendance.getWindow().getDecorView(), "1人"));
        tap(attendance, "维保一组");
        // next() returns the activity that the tap started, here the group editor.
        Activity group = next();
        assertEquals(AttendanceGroupEditActivity.class, group.getClass());
        assertNotNull(findText(group.getWindow().getDecorView(), "维保一组"));
        assertNotNull(findText(group.getWindow().getDecorView(), "安达维保"));
    }

    @Test
    public void anEditedGroupIsSavedInPlace() throws Exception {
        Activity attendance = openAt(30.28, 120.11);
        attendance.findViewById(R.id.ll_tab_setting).performClick();
        idle(2);
        tap(attendance, "维保一组");
        Activity group = next();
        ((EditText) group.findViewById(R.id.et_group_name)).setText("维保二组");
        // the allowed range, picked from its dictionary
        group.findViewById(R.id.cl_punch_scope).performClick();
        idle(2);
        // The click starts the scope dictionary. Its intent is taken and launched here, so the
        // test can tap an item in it.
        Intent pick = AppTestSupport.nextStarted();
        Activity scopes = AppTestSupport.launch(pick);
        tap(scopes, "500米");
        // The picker's result intent is handed back to the group form under the same request
        // intent, as the platform would deliver it.
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, shadowOf(scopes).getResultIntent());
        assertEquals("500米", ((TextView) group.findViewById(R.id.tv_punch_scope_value)).getText().toString());
        group.findViewById(R.id.btn_save).performClick();
        idle(3);
        assertEquals("保存成功", AppTestSupport.lastToast());
        // A count of one proves the edit replaced the existing set and did not add a second one.
        JsonArray sets = AppTestSupport.backend.collection("clockSets");
        assertEquals(1, sets.size());
        assertEquals("维保二组", sets.get(0).getAsJsonObject().get("clockSetName").getAsString());
        // The saved distance is 500, the number behind the picked 500米 entry, and the address list
        // keeps its single site.
        assertEquals(500, sets.get(0).getAsJsonObject().get("clockDistance").getAsInt());
        assertEquals(1, sets.get(0).getAsJsonObject().getAsJsonArray("addressList").size());
    }

    @Test
    public void anOffTimeOnTheNextDayComesBackWhenTheOnTimeMovesEarlier() throws Exception {
        Activity attendance = openAt(30.28, 120.11);
        attendance.findViewById(R.id.ll_tab_setting).performClick();
        idle(2);
        tap(attendance, "维保一组");
        Activity group = next();
        // off 06:00 lies before the on time 09:00, so it is the next day's; then the on time moves to 05:00
        pickHour(group, R.id.cl_punch_off_time, "off_time", 6);
        // The off time is set first and the on time after it, so the test covers the case where
        // the earlier pick has to be judged again.
        pickHour(group, R.id.cl_punch_on_time, "on_time", 5);
        group.findViewById(R.id.btn_save).performClick();
        idle(3);
        assertEquals("保存成功", AppTestSupport.lastToast());
        JsonObject saved = AppTestSupport.backend.collection("clockSets").get(0).getAsJsonObject();
        // 6 * 3600000 is 21,600,000 ms, 06:00 as an offset within the same day. Had the off time
        // stayed on the next day, the value would be 30 * 3600000.
        assertEquals(6 * 3600000, saved.get("clockOutBaseTime").getAsInt());
    }

    @Test
    public void theMemberPickerOpensWhenTheGroupFailedToLoad() throws Exception {
        Activity attendance = openAt(30.28, 120.11);
        attendance.findViewById(R.id.ll_tab_setting).performClick();
        idle(2);
        tap(attendance, "维保一组");
        // The backend stops after the tap but before next() builds the editor, so the group's load
        // fails.
        AppTestSupport.backend.stop();
        Activity group = next();
        group.findViewById(R.id.cl_group_member).performClick();
        // Even with the group unloaded, tapping the member row must start the staff picker.
        assertEquals(AGStaffsSelectActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theMonthlyAndMyStatisticsCountALateDay() throws Exception {
        Activity attendance = openAt(30.28, 120.11);
        // today's record, that opening the punch tab made, came in late
        for (JsonElement clock : AppTestSupport.backend.collection("clocks")) {
            clock.getAsJsonObject().addProperty("clockInState", 3);
            clock.getAsJsonObject().addProperty("userName", "张维保");
        }
        attendance.findViewById(R.id.ll_tab_statistics).performClick();
        idle(2);
        tap(attendance, "月度统计");
        idle(2);
        // The row with 平均工时 belongs to the statistics list. Scrolling that list to position 1
        // binds the row that holds 迟到.
        scrollFrom(attendance, "平均工时", 1); // to 迟到
        assertNotNull(findText(attendance.getWindow().getDecorView(), "1人"));
        tap(attendance, "迟到");
        Activity late = next();
        assertEquals(AtStatisticsTabMonthlyItemDetailActivity.class, late.getClass());
        assertNotNull(findText(late.getWindow().getDecorView(), "张维保"));

        // The detail activity was only started, so the attendance activity's views can still be
        // tapped.
        tap(attendance, "我的统计");
        idle(2);
        scrollFrom(attendance, "正常天数", 1); // to 迟到
        assertNotNull(findText(attendance.getWindow().getDecorView(), "1次"));
    }

    @Test
    public void aGroupIsAddedWithMembersPickedInTheStaffPicker() throws Exception {
        Activity attendance = openAt(30.28, 120.11);
        attendance.findViewById(R.id.ll_tab_setting).performClick();
        idle(2);
        // tv_add_group opens the same editor as a row does, but empty, for a new group.
        attendance.findViewById(R.id.tv_add_group).performClick();
        idle(1);
        Activity group = next();
        ((EditText) group.findViewById(R.id.et_group_name)).setText("维保三组");
        // the members: 李新人, in 维保二部 under the unit
        group.findViewById(R.id.cl_group_member).performClick();
        Intent pick = AppTestSupport.nextStarted();
        Activity staffs = AppTestSupport.launch(pick);
        RecyclerView list = staffs.findViewById(R.id.rv_list);
        // Position 1 is scrolled into view so that the row for 维保二部 is bound before its text is
        // searched for.
        list.scrollToPosition(1);
        idle(1);
        View department = findText(list, "维保二部");
        // The loop climbs from the text to the row that holds cl_children. It has no other exit,
        // so such a row must enclose the text.
        while (department.findViewById(R.id.cl_children) == null) {
            department = (View) department.getParent();
        }
        // Expanding the department is what shows 李新人 for the tap.
        department.findViewById(R.id.cl_children).performClick();
        idle(2);
        tap(staffs, "李新人");
        staffs.findViewById(R.id.tv_submit_btn).performClick();
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, shadowOf(staffs).getResultIntent());
        idle(2);
        pick(group, R.id.cl_punch_period, "每天");
        pick(group, R.id.cl_clock_set_type, "不固定时间上下班");
        pick(group, R.id.cl_punch_scope, "500米");
        // the punch site: where the device stands, named in the remark dialog
        group.findViewById(R.id.tv_punch_site_add).performClick();
        idle(1);
        pick = AppTestSupport.nextStarted();
        Activity site = AppTestSupport.launch(pick);
        // The site picker is submitted without a search, so it returns the simulated position of
        // the device.
        site.findViewById(R.id.tv_submit_btn).performClick();
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, shadowOf(site).getResultIntent());
        idle(1);
        // After the site result, the form shows the remark dialog under the tag punch_site_remark.
        // The site's name is typed into that dialog.
        Fragment remark = ((AppCompatActivity) group).getSupportFragmentManager().findFragmentByTag("punch_site_remark");
        ((EditText) remark.getView().findViewById(R.id.et_name)).setText("西溪花园");
        remark.getView().findViewById(R.id.tv_action_confirm).performClick();
        idle(1);
        group.findViewById(R.id.btn_save).performClick();
        idle(3);
        assertEquals("保存成功", AppTestSupport.lastToast());
        JsonArray sets = AppTestSupport.backend.collection("clockSets");
        // The new set is appended, so it is the second entry, at index 1.
        assertEquals(2, sets.size());
        JsonObject added = sets.get(1).getAsJsonObject();
        assertEquals("维保三组", added.get("clockSetName").getAsString());
        // Only one member was picked, so the employee list holds exactly one id.
        assertEquals("[2]", added.getAsJsonArray("employeeList").toString());
        // The type is the value that the picked 不固定时间上下班 entry maps to.
        assertEquals(4, added.get("clockSetType").getAsInt());
    }

    /** Picks the item with the text from the dictionary that the row opens. */
    private static void pick(Activity form, int row, String text) throws Exception {
        // Clicking the row starts a dictionary activity. The item is tapped inside its rv_list,
        // and the result is fed back the same way as for the scope.
        form.findViewById(row).performClick();
        idle(2);
        Intent pick = AppTestSupport.nextStarted();
        Activity items = AppTestSupport.launch(pick);
        AppTestSupport.tapRow(items, R.id.rv_list, text);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(items).getResultIntent());
    }

    /** Sets the hour on the time picker that the row opens and confirms it. */
    private static void pickHour(Activity form, int row, String tag, int hour) throws InterruptedException {
        form.findViewById(row).performClick();
        idle(1);
        // The time picker is a DialogFragment found by the tag the caller passes, such as off_time
        // or on_time.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) ((AppCompatActivity) form).getSupportFragmentManager()
                .findFragmentByTag(tag)).getDialog();
        // the stand-in's wheels, hour first, in the dialog's custom view
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker hours = (NumberPicker) wheels.getChildAt(0);
        int old = hours.getValue();
        hours.setValue(hour);
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with the old and new hour. Without this call the form would never see the change.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, old, hour);
        // The positive button confirms the time. The idle that follows lets the form update.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
    }

    /** Scrolls the list whose shown row holds the text to the given row (the rows here fill the list). */
    private static void scrollFrom(Activity activity, String text, int position) throws InterruptedException {
        View row = findText(activity.getWindow().getDecorView(), text);
        // The climb ends at the view whose parent is the RecyclerView, that is, the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RecyclerView) row.getParent()).scrollToPosition(position);
        idle(1);
    }

    /** The attendance screen from the service tab, the device standing at the given place. */
    private static Activity openAt(double latitude, double longitude) throws Exception {
        // Permissions are granted before the screen opens, so its location request is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is simulated on the system LocationManager before login, so it is already in
        // place when the punch tab asks for it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "考勤打卡");
        Activity attendance = next();
        // The longer idle covers the location lookup and the tab's first loads before the tests
        // read the screen.
        idle(4);
        return attendance;
    }
}
