/*
 * Drives the app from a logged-in home screen through adding a maintenance task by a lift's code,
 * with the app's UI and the test backend's data. The code comes either from the scanner's result
 * or from the manual pick screen, which has a nearby page, a project page and a search screen.
 * Each screen is launched on its own, so each test passes a screen's result to the screen that
 * asked for it with receiveResult, innermost first. Several tests edit the backend's collections
 * between loads so that a changed row count proves the page asked again. The helpers chain as
 * askScanner, then manualEntry, then launch.
 */
package com.torsaro.weibao.module_task.fragment.worktab;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.R;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.activity.manuallytask.AddTAskManuallyActivity;
import com.torsaro.weibao.module_task.activity.manuallytask.NearByLiftFragment;
import com.torsaro.weibao.module_task.activity.manuallytask.ProjectLiftFragment;
import com.torsaro.weibao.module_task.modules.maintenance.StartWbActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J6: adding a maintenance task from the work tab by a lift's code, scanned or picked by hand (near the user, in its
 * project, by search); the new order opens on its start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTaskTest {

    @Test
    public void aScannedLiftCodeAddsAMaintenanceTask() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // The scanner is only asked for, never launched here; its answer is sent straight to the
        // home screen below.
        ShadowActivity.IntentForResult scan = askScanner(home);

        // the scanner (zxing, a camera) answers with the code it read, as MyCaptureActivity does
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("ZXING_RESULT", "31103301002018010001").putExtra("zxingType", "addTask"));
        // Lets the work that the result starts run before the next started activity is read; the
        // assertion then expects the task's start screen.
        idle(2);
        assertEquals(StartWbActivityV2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLiftPickedNearbyAddsAMaintenanceTask() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.11);
        // Set before any screen starts, so the nearby page finds a location on its first load.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity home = AppTestSupport.startLoggedIn();
        ShadowActivity.IntentForResult scan = askScanner(home);
        // The scanner has to exist as an activity here, because its manual-entry click asks for
        // the pick screen and it must then pass the pick's result on.
        Activity scanner = AppTestSupport.launch(scan.intent);
        ShadowActivity.IntentForResult manual = manualEntry(scanner);
        Activity pick = AppTestSupport.launch(manual.intent);
        RecyclerView lifts = pick.findViewById(R.id.rv_list);
        // The backend seed holds three lifts near the simulated place.
        await(() -> lifts.getAdapter().getItemCount() == 3);
        assertEquals("2024-05-10", ((TextView) row(lifts, 0).findViewById(R.id.tv_time)).getText().toString()); // 1号楼1号梯's last maintenance
        AppTestSupport.tapRow(pick, R.id.rv_list, "1号楼1号梯");

        // Results travel inward to outward: the pick's result goes to the scanner, and the scanner
        // sets its own result from it. Only after that is the scanner's result read and sent to
        // home, so these two lines cannot swap.
        shadowOf(scanner).receiveResult(manual.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle(1);
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle(2);
        assertEquals(StartWbActivityV2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLiftPickedInItsProjectOrFoundBySearchIsHandedBack() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        Activity pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);
        tap(pick, "自行选择");
        // The pager keeps both pages as fragments, so the project page is found by its class
        // rather than by position.
        RecyclerView projects = ((FragmentActivity) pick).getSupportFragmentManager().getFragments().stream()
                .filter(ProjectLiftFragment.class::isInstance).findFirst().get().requireView().findViewById(R.id.rv_list);
        await(() -> projects.getAdapter().getItemCount() == 2);
        // Tapping the project's name shows its lifts in the nested rv_lift list, which the next
        // line reads.
        DialogTaps.tapIn(row(projects, 1), "钱江大厦");
        row(row(projects, 1).findViewById(R.id.rv_lift), 0).performClick();
        // Picking a lift sets the pick screen's result at once; the registration code is read from
        // it without a further step.
        assertEquals("31103301002019020003", shadowOf(pick).getResultIntent().getStringExtra("registerCode"));

        // A fresh scanner and pick screen, because the first pick screen already holds a result.
        pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);
        pick.findViewById(R.id.cl_search_area).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(pick).getNextStartedActivityForResult();
        Activity search = AppTestSupport.launch(asked.intent);
        EditText keyword = search.findViewById(R.id.et_keyword);
        keyword.setText("西溪");
        // Sends the keyboard's search action, as the search key on a soft keyboard would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_list);
        // Two seeded lifts match the keyword; the second row is taken below.
        await(() -> found.getAdapter().getItemCount() == 2);
        row(found, 1).performClick(); // 2号楼1号梯
        idle(1);
        // The search screen's result reaches the pick screen, which turns it into its own result
        // with the lift's code.
        shadowOf(pick).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("31103301002018010002", shadowOf(pick).getResultIntent().getStringExtra("registerCode"));
    }

    @Test
    public void theAddMenuIsShownAgainAfterTheHomeScreenIsRecreated() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        home.findViewById(R.id.img_add).performClick();
        idle(1);
        // a rotation while the menu is up: the system restores the dialog by its no-argument constructor
        home.recreate();
        idle(1);
        // The shown-dialog list also keeps dialogs from before the rebuild, so isShowing limits
        // the match to one that is up now.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "发起维保") != null));
    }

    @Test
    public void theScannersTaskChoiceIsShownAgainAfterTheScannerIsRecreated() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // Granted here because this test opens the scanner itself instead of going through
        // askScanner, which grants the same permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.img_scan).performClick();
        idle(1);
        Activity scanner = AppTestSupport.launch(shadowOf(home).getNextStartedActivityForResult().intent);
        // Opened from img_scan, this click asks for a choice first. Opened from 发起维保 (see
        // manualEntry), the same click starts the pick screen directly.
        scanner.findViewById(R.id.tv_add_manual).performClick(); // asks 维保 or 巡检
        idle(1);
        // a rotation while the choice is up: the system restores the dialog by its no-argument constructor
        scanner.recreate();
        idle(1);
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "巡检") != null));
    }

    @Test
    public void nearbyLiftsLoadAgainWhenLocationIsAllowedAfterARefusal() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        simulateLocation();
        Activity pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);
        RecyclerView lifts = pick.findViewById(R.id.rv_list);
        await(() -> lifts.getAdapter().getItemCount() == 3);

        // location taken back: on return to the tab the user refuses the app's ask, then allows it and returns again
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Moving to the other tab and back re-enters the nearby page, which asks for location
        // again.
        tap(pick, "自行选择");
        tap(pick, "附近电梯");
        DialogTaps.tapInDialog("取消");
        // After the refusal the list is emptied rather than left with the three rows of the
        // earlier load.
        assertEquals(0, lifts.getAdapter().getItemCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(pick, "自行选择");
        tap(pick, "附近电梯");
        // Once location is granted, the same return to the tab loads the three lifts again.
        await(() -> lifts.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aNearbyPageRebuiltOffScreenStillLoadsAndHandsBackALift() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        simulateLocation();
        Activity pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);
        // Moves to the project tab so that the nearby page is off screen when its view is rebuilt.
        tap(pick, "自行选择");
        // The seed starts with three nearby lifts; two rows can only show if the rebuilt page
        // fetched again.
        AppTestSupport.backend.collection("lifts").remove(1); // 2号楼1号梯 goes: the page must ask again to show it
        Fragment nearby = rebuildView(pick, NearByLiftFragment.class);
        tap(pick, "附近电梯");
        // Looked up after the rebuild: the view from before the rebuild is gone with its list.
        RecyclerView lifts = nearby.requireView().findViewById(R.id.rv_list);
        await(() -> lifts.getAdapter().getItemCount() == 2);
        DialogTaps.tapIn(row(lifts, 0), "1号楼1号梯");
        assertEquals("31103301002018010001", shadowOf(pick).getResultIntent().getStringExtra("registerCode"));
    }

    @Test
    public void aProjectPageRebuiltOffScreenStillLoadsAndHandsBackALift() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        Activity pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);
        tap(pick, "自行选择");
        // Moves to the nearby tab so that the project page is off screen when it is rebuilt.
        tap(pick, "附近电梯");
        AppTestSupport.backend.collection("projects").remove(0); // 西溪花园 goes: the page must ask again to show it
        Fragment project = rebuildView(pick, ProjectLiftFragment.class);
        tap(pick, "自行选择");
        RecyclerView projects = project.requireView().findViewById(R.id.rv_list);
        // One project is left after the removal, so 钱江大厦 moves from row 1 to row 0.
        await(() -> projects.getAdapter().getItemCount() == 1);
        DialogTaps.tapIn(row(projects, 0), "钱江大厦");
        row(row(projects, 0).findViewById(R.id.rv_lift), 0).performClick();
        assertEquals("31103301002019020003", shadowOf(pick).getResultIntent().getStringExtra("registerCode"));
    }

    @Test
    public void aNearbyRefreshThatFindsNoLiftsShowsTheNoDataView() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        simulateLocation();
        Activity pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);
        View page = page(pick, NearByLiftFragment.class);
        RecyclerView lifts = page.findViewById(R.id.rv_list);
        await(() -> lifts.getAdapter().getItemCount() == 3);

        JsonArray all = AppTestSupport.backend.collection("lifts");
        // Empties the same array the backend reads, so the refresh finds no lift at all.
        while (all.size() > 0) {
            all.remove(0); // no lift near any more
        }
        // A downward pull (y 100 to 400) on the refresh layout, which asks for the first page
        // again.
        pull(page, 100, 400); // down: a refresh
        idle(2);
        assertEquals(0, lifts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_emp).getVisibility());
        assertEquals("该地区暂无业务", ((TextView) page.findViewById(R.id.refreshTxt)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreOfNearbyOrProjectLiftsIsAskedForAgain() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        simulateLocation();
        // 21 lifts and 21 projects (钱江大厦 again, with its one lift): a second page of one row each
        JsonArray lifts = AppTestSupport.backend.collection("lifts");
        JsonArray projects = AppTestSupport.backend.collection("projects");
        while (lifts.size() < 21) lifts.add(lifts.get(0).deepCopy());
        while (projects.size() < 21) projects.add(projects.get(1).deepCopy());
        Activity pick = AppTestSupport.launch(manualEntry(AppTestSupport.launch(askScanner(home).intent)).intent);

        View nearby = page(pick, NearByLiftFragment.class);
        RecyclerView nearbyList = nearby.findViewById(R.id.rv_list);
        await(() -> nearbyList.getAdapter().getItemCount() == 20);
        // The first load-more fails and the second succeeds; the await after it passes only if the
        // page asked again after the failure.
        loadMoreOnceFailing(nearby);
        await(() -> nearbyList.getAdapter().getItemCount() == 21);

        // The project page loads its lifts from the same lifts collection, so the same failing
        // entry also breaks its load-more.
        tap(pick, "自行选择");
        View project = page(pick, ProjectLiftFragment.class);
        RecyclerView projectList = project.findViewById(R.id.rv_list);
        await(() -> projectList.getAdapter().getItemCount() == 20);
        loadMoreOnceFailing(project);
        await(() -> projectList.getAdapter().getItemCount() == 21);
    }

    /** Pulls up for the next page while the stand-in fails (a lift it can't read: it answers HTTP 500), then again. */
    private static void loadMoreOnceFailing(View page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.rv_list);
        JsonArray lifts = AppTestSupport.backend.collection("lifts");
        // A null entry in the lifts collection makes the next lift request fail; it is removed
        // again once that request has been answered.
        lifts.add(JsonNull.INSTANCE);
        // Scrolls to and lays out the last shown row, so the list is at its end when the pull
        // comes.
        row(list, list.getAdapter().getItemCount() - 1);
        // An upward pull (y 400 to 100): it asks for the next page.
        pull(page, 400, 100);
        // Waits for the failed answer before the null entry is removed, so the failure is the
        // answer this pull gets.
        idle(2);
        lifts.remove(lifts.size() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        // The second pull is not waited on here; the caller's await covers it.
        pull(page, 400, 100);
    }

    /** The view of the pick screen's page of that class. */
    private static View page(Activity pick, Class<? extends Fragment> page) {
        // findFirst().get() throws when the pick screen has no page of that class.
        return ((FragmentActivity) pick).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().requireView();
    }

    /** A pull on the page's list, from y to y (down: a refresh; up: the next page). */
    private static void pull(View page, int fromY, int toY) {
        View refresh = page.findViewById(R.id.srlRefresh);
        // Both events carry the same time and no MOVE comes between them; only the heights of DOWN
        // and UP differ.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** The device's last known place, near the seed's lifts. */
    private static void simulateLocation() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.11);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Tears down and rebuilds the view of the pick screen's page of that class while it is kept, as a pager may. */
    private static Fragment rebuildView(Activity pick, Class<? extends Fragment> page) throws InterruptedException {
        FragmentManager fragments = ((FragmentActivity) pick).getSupportFragmentManager();
        Fragment fragment = fragments.getFragments().stream().filter(page::isInstance).findFirst().get();
        // Detach destroys the fragment's view and attach creates a new one while the same fragment
        // instance is kept. commitNow runs each step at once, so the view is rebuilt before the
        // method returns.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        // Lets the work that the new view starts run before the caller taps or reads.
        idle(1);
        return fragment;
    }

    /** The shown row of the list at the position (the stand-in layouts give lists no size: laid out at a phone's). */
    private static View row(RecyclerView list, int position) {
        // Without a size the list lays out no rows. Scrolling, measuring and laying out at
        // 1080x1920 make the holder for this position exist. If it still does not exist,
        // findViewHolderForAdapterPosition gives null and the next line throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The scanner's manual entry (pick a lift), asked for by its 手动添加. */
    private static ShadowActivity.IntentForResult manualEntry(Activity scanner) throws InterruptedException {
        scanner.findViewById(R.id.tv_add_manual).performClick();
        idle(1);
        ShadowActivity.IntentForResult manual = shadowOf(scanner).getNextStartedActivityForResult();
        // Fails the test at once if the click started any screen other than the manual pick
        // screen.
        assertEquals(AddTAskManuallyActivity.class.getName(), manual.intent.getComponent().getClassName());
        return manual;
    }

    /** Taps the work tab's add button and its 发起维保; returns the scanner it asks for. */
    private static ShadowActivity.IntentForResult askScanner(Activity home) throws InterruptedException {
        // Granted before the add button is tapped, so that neither the scanner nor the later
        // nearby page stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.img_add).performClick();
        idle(1);
        // The menu is the most recently shown dialog; the entry is found by its text.
        View add = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发起维保");
        // The found text view may not take clicks itself, so the walk goes up to the nearest
        // clickable ancestor. If none is clickable, the cast or the call on a null parent fails.
        while (!add.isClickable()) {
            add = (View) add.getParent();
        }
        add.performClick();
        idle(1);
        // The add entry asks for the scanner with startActivityForResult; the caller gets that
        // request to answer or launch.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        return scan;
    }
}
