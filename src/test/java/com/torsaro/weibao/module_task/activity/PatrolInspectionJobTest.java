/*
 * Runs one patrol inspection from a scan to submission. Camera, storage and location permissions
 * are granted, and a last known GPS location is set so the start screen can report a fix.
 * Beforehand the seeded order's first item is given a photo link, which the test then expects back
 * unchanged after the submit. The screens follow in order: the scan answer on home, start, the
 * order kept in the local Room database, item detail, then the summary with its signature and
 * submit. Each step waits with await for the next activity or state, and after submit the backend
 * status reaches 2 and the local order is removed.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.module_task.DialogTaps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J13: a patrol inspection started by scanning a lift from the work tab, kept offline (Room), its item (with a photo already on the order) judged, finished, signed and submitted. */
@RunWith(RobolectricTestRunner.class)
public class PatrolInspectionJobTest {

    @Test
    public void scanStartJudgeAndSubmit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix is stored as the last known location; the start screen is awaited until it
        // shows its fix text.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.11);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity home = AppTestSupport.startLoggedIn();
        // The order's item already holds a photo link, which must stay on it through judging and submitting.
        String link = "https://obs.example.com/inspect/JF01.jpg";
        JsonArray pics = new JsonArray();
        pics.add(link);
        // The photo list goes on the first item of the first position of the first seeded
        // inspection, the same path read back as sentItem after submit.
        AppTestSupport.backend.collection("inspects").get(0).getAsJsonObject().getAsJsonArray("positionDTOList").get(0).getAsJsonObject()
                .getAsJsonArray("inspectItemInfoDTOList").get(0).getAsJsonObject().add("inspectItemPicDTOList", pics);
        tap(home, "工作台");
        home.findViewById(R.id.img_scan).performClick();
        idle(1);
        // The scan request is taken from home's for-result starts so that its answer can be
        // delivered with receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyCaptureActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // The camera can't scan here: the scanner's answer for the lift's code, with patrol inspection chosen.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent()
                .putExtra("ZXING_RESULT", "31103301002018010001").putExtra("zxingSubMOde", 200).putExtra("zxingSelAss", 2));
        // The start screen is started only after the scan answer is handled, so the test waits
        // until some activity has been started.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity start = next();
        assertEquals(PatrolInspectionStartActivity.class, start.getClass());
        await(() -> findText(start.getWindow().getDecorView(), "定位成功，点击开始巡检") != null);

        start.findViewById(R.id.btn_start).performClick();
        idle(1);
        tapInDialog("确认");
        await(start::isFinishing);
        Activity order = next();
        assertEquals(PatrolInspectionOrderActivity.class, order.getClass());
        // Order I20240001 must be in Room once the start is confirmed, which shows the order is
        // kept locally.
        assertNotNull(MaintDaoAccess.getInstance().getDb().inspectDao().getOrderByOrderNo("I20240001"));

        // An item marked incompatible in its detail screen, then the inspection finished, signed and submitted.
        await(() -> findText(order.getWindow().getDecorView(), "机房环境") != null);
        order.findViewById(R.id.cl_item_detail).performClick();
        ShadowActivity.IntentForResult itemAsked = shadowOf(order).getNextStartedActivityForResult();
        // The item detail is launched from the very intent the order asked with, and its result
        // code and intent are handed back to the order as a real result would be.
        Activity item = launch(itemAsked.intent);
        assertEquals(PatrolInspectionOrderItemDetailActivity.class, item.getClass());
        // Marking the item incompatible here is what leads to the sent item's state of 0 checked
        // after submit.
        item.findViewById(R.id.cl_incompatible).performClick();
        item.finish();
        shadowOf(order).receiveResult(itemAsked.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        order.findViewById(R.id.btn_finish_inspect).performClick();
        idle(1);
        tapInDialog("确定");
        await(order::isFinishing);
        Activity summary = next();
        assertEquals(PatrolInspectionOrderSummaryActivity.class, summary.getClass());
        await(() -> summary.findViewById(R.id.btn_inspect_person_sign).isShown());

        summary.findViewById(R.id.btn_inspect_person_sign).performClick();
        DialogTaps.sign(summary);
        summary.findViewById(R.id.btn_submit).performClick();
        idle(1);
        tapInDialog("确定");
        JsonObject sent = AppTestSupport.backend.collection("inspects").get(0).getAsJsonObject();
        // The backend object is read live, so await polls until the submit has set its status to
        // 2.
        await(() -> sent.get("status").getAsInt() == 2);
        JsonObject sentItem = sent.getAsJsonArray("positionDTOList").get(0).getAsJsonObject()
                .getAsJsonArray("inspectItemInfoDTOList").get(0).getAsJsonObject();
        assertEquals(0, sentItem.get("state").getAsInt());
        assertEquals(link, sentItem.getAsJsonArray("inspectItemPicDTOList").get(0).getAsString());
        // The local order is removed only after the submit, so await polls until the Room lookup
        // returns null.
        await(() -> MaintDaoAccess.getInstance().getDb().inspectDao().getOrderByOrderNo("I20240001") == null);
    }
}
