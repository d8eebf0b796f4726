/*
 * Runs whole maintenance-order flows from the work tab against AppTestSupport.backend. The flows
 * are the counter and today's list, the on-demand list, accepting an order through sign-in,
 * filling and ending it, and signing and submitting it. They also cover a separately signed order,
 * the use unit's signature and rating, and an order started offline and synced. Tests change
 * orders by editing the backend's maintOrders collection before opening the list. They read
 * results back from the same backend through ServerManagerV2. Screens asked for a result are
 * answered with receiveResult on the asking activity, whose request requested finds. fillAll and
 * signAndSubmit repeat the shared end of each flow.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.MaintOrderSeperateSignActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SignatureActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;
import com.torsaro.weibao.module_task.modules.maintenance.submit.WbOrderDetermineDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4, J5 and J7: the work tab's counter, today's maintenance list and its on-demand orders, an order from accept to
 * submit, a separately signed order's second signature, and an order kept offline on the device and submitted later.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceOrderTest {

    @Test
    public void theWorkTabCountsTodaysOrdersAndOpensTheirList() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        TextView count = home.findViewById(R.id.tv_wb_num);
        await(() -> count.getText().length() > 0);
        // The expected count comes from the same service the app calls, so the test follows
        // whatever the backend holds rather than a fixed number.
        assertEquals(ServerManagerV2.INS.getBullService().workbencheCount().blockingFirst().getData().getMaintOrderCount().toString(),
                count.getText().toString());

        // wb_lay opens today's list, which must reach three orders.
        click(home, R.id.wb_lay);
        RecyclerView list = next().findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void todaysListOpensTheOnDemandOrders() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        click(home, R.id.wb_lay);
        Activity today = next();
        tap(today, "按需维保");
        Activity demand = next();
        // The on-demand screen's list is found by searching the content view depth-first for its
        // first RecyclerView, not by an id.
        RecyclerView list = firstList(demand.findViewById(android.R.id.content));
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The shown rows must equal the first page of 20 that the service returns for these same
        // arguments.
        assertEquals(ServerManagerV2.INS.getBullService().getDemandMaintPage(null, null, 1, 20, null, null, null, false, 1)
                .blockingFirst().getData().getList().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void anOrderGoesFromAcceptToSubmit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and a fixed GPS point are set before login, so the start screen can
        // take a position for sign-in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.11);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity home = AppTestSupport.startLoggedIn();
        click(home, R.id.wb_lay);
        RecyclerView list = next().findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The third row is the order nobody has taken yet; its plan-time line is checked before it
        // is opened.
        assertEquals("计划时间：2024-05-21 09:00:00", ((TextView) row(list, 2).findViewById(R.id.tv_happen_time)).getText().toString());

        // accept the order nobody has taken yet (M20240003, 从未保养)
        row(list, 2).performClick();
        // tapDialog answers the dialog that the row's click raised, and the start screen must
        // follow.
        tapDialog("领取");
        Activity start = next();
        assertEquals(StartWbActivityV2.class, start.getClass());
        assertNotNull(findText(start.getWindow().getDecorView(), "计划维保日期：2024-05-21"));
        assertNotNull(findText(start.getWindow().getDecorView(), "设备编号：XX-02"));
        // the lift's figures since its last maintenance, counted from the stored rescues and repairs
        await(() -> findText(start.getWindow().getDecorView(), "困        人：1 次") != null);

        // sign in at the site: face check and arrival photo (device stand-ins answer as the screens would)
        click(start, R.id.cl_overdue);
        // requested drops other asked screens until it reaches the face check; the answer with
        // RESULT_OK leads to the photo request.
        shadowOf(start).receiveResult(requested(start, FaceInfoDetectActivity.class), Activity.RESULT_OK, null);
        idle(1);
        // The photo answer carries a temp file path under currentImg, and the confirm dialog that
        // follows is accepted.
        shadowOf(start).receiveResult(requested(start, StartWbTakePictureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("currentImg", file("arrive", ".jpg")));
        tapDialog("确认");
        idle(2);

        // fill the items of every position, then end the maintenance
        Activity order = next();
        ViewPager pager = order.findViewById(R.id.viewpager);
        // the machine room's sign point is signed by scanning its code
        pager.getChildAt(0).findViewById(R.id.ll_sign_points).performClick();
        // The sign-point screen is launched by hand, and its result is passed to the order screen
        // after it finishes.
        Intent signPoints = requested(order, MaintenanceSignPointsActivity.class);
        Activity points = AppTestSupport.launch(signPoints);
        RecyclerView pointList = points.findViewById(R.id.rv_sign_points);
        row(pointList, 0).performClick();
        shadowOf(points).receiveResult(requested(points, MyCaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("ZXING_RESULT", "31103301002018010002").putExtra("zxingType", "maintenance_sign_point"));
        // A scanned code that differs from the point's own leaves its status text empty.
        assertEquals("", ((TextView) row(pointList, 0).findViewById(R.id.tv_status)).getText().toString()); // another code
        row(pointList, 0).performClick();
        // The point's own code is scanned next, which signs it.
        shadowOf(points).receiveResult(requested(points, MyCaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("ZXING_RESULT", "SP-JF-1").putExtra("zxingType", "maintenance_sign_point"));
        points.finish();
        // Finishing the points screen and handing its result to the order screen turns the
        // sign-point text into 已签到.
        shadowOf(order).receiveResult(signPoints, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        assertEquals("已签到", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_sign_points_content)).getText().toString());
        // an item marked abnormal can't be ended without a remark
        row(pager.getChildAt(0).findViewById(R.id.rv_position), 0).findViewById(R.id.rd_state_exception).performClick();
        // Ending with one item abnormal and no remark raises a dialog, which is confirmed away.
        click(order, R.id.btn_commit);
        tapDialog("确认");
        // fillAll then marks every item normal, replacing the abnormal choice, and the second
        // commit is answered 是.
        fillAll(pager);
        click(order, R.id.btn_commit);
        tapDialog("是");

        // both workers sign, then submit
        Activity submit = next();
        assertEquals(SubmitOrderActivityV2.class, submit.getClass());
        signAndSubmit(submit);
        // After signAndSubmit the server is expected to hold status 6004 for the order.
        assertEquals("6004", ServerManagerV2.INS.getBullService()
                .maintenanceOrder("bull-server/order/app/detail", new OrderRequest("M20240003", 3)).blockingFirst().getData().getStatus());
    }

    @Test
    public void theSecondWorkerSignsASeparatelySignedOrderAndSubmits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.21);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity home = AppTestSupport.startLoggedIn();
        // worker 1 signed M20240001 and invited worker 2, who signs it separately (operate status 200)
        JsonObject order = AppTestSupport.backend.collection("maintOrders").get(0).getAsJsonObject();
        // Status 6003, separateSign 1 and operate status 200 are written into the first stored
        // order before the list is opened.
        order.addProperty("status", "6003");
        order.addProperty("separateSign", 1);
        order.addProperty("separateSignOperateStatus", 200);
        // maintained today: its end time is the submit's
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Today's date in yyyy-MM-dd, joined with a morning time, becomes the start time.
        order.addProperty("startTime", today + " 09:05:00");
        click(home, R.id.wb_lay);
        RecyclerView list = next().findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        AppTestSupport.awaitNext(); // the submit screen hands the order on to the separate-sign screen
        ActivityController<MaintOrderSeperateSignActivity> sign =
                Robolectric.buildActivity(MaintOrderSeperateSignActivity.class, AppTestSupport.nextStarted()).setup();
        idle(2);
        Activity screen = sign.get();

        click(screen, R.id.btn_separate_sign2);
        Intent asked = requested(screen, SignatureActivity.class);
        // The result is delivered between pause and resume, as around a return from the signature
        // screen; the resume comes before the submit click.
        sign.pause();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("signaturePath", file("sign", ".png")));
        sign.resume();
        idle(2);
        click(screen, R.id.btn_seperate_submit);
        idle(2);
        // Submitting the second signature must move the stored order to status 6004.
        assertEquals("6004", ServerManagerV2.INS.getBullService()
                .maintenanceOrder("bull-server/order/app/detail", new OrderRequest("M20240001", 3)).blockingFirst().getData().getStatus());
        // the submitted order opens read-only, with the system's judgement and its detail
        Activity submitted = AppTestSupport.launch(AppTestSupport.nextStarted());
        assertEquals(SubmitOrderActivityV2.class, submitted.getClass());
        // Takes away every remaining started intent, so the next nextStarted reads only what
        // 查看判定详情 starts.
        while (AppTestSupport.nextStarted() != null) {
            // the screens asked before this one
        }
        tap(submitted, "查看判定详情");
        assertEquals(WbOrderDetermineDetailActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theUseUnitSignsASubmittedOrderAndRatesIt() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // the worker submitted M20240001 to be signed by the use unit on the worker's phone (待使用单位签字)
        JsonObject order = AppTestSupport.backend.collection("maintOrders").get(0).getAsJsonObject();
        // Status 6005 with wbSignWy true makes the first order one that the use unit signs on the
        // worker's phone.
        order.addProperty("status", "6005");
        order.addProperty("wbSignWy", true);
        click(home, R.id.wb_lay);
        RecyclerView list = next().findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        Activity submit = AppTestSupport.awaitNext();
        View screen = submit.getWindow().getDecorView();

        tap(submit, "仅使用单位签字");
        // The signature answer carries a real PNG path, and its preview must appear beside 删除签字.
        shadowOf(submit).receiveResult(requested(submit, SignatureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("signaturePath", image("use-unit")));
        idle(1);
        assertSignatureShown(findText(screen, "删除签字"));
        // The stars are the children of the view holding the first ★; clicking the third child
        // should light three of five.
        ViewGroup stars = (ViewGroup) findText(screen, "★").getParent();
        stars.getChildAt(2).performClick();
        idle(1);
        String shown = "";
        // The child texts are joined in order, so three lit and two empty gives ★★★☆☆.
        for (int i = 0; i < stars.getChildCount(); i++) {
            shown += ((TextView) stars.getChildAt(i)).getText();
        }
        assertEquals("★★★☆☆", shown);
        assertNotNull(findText(screen, "一般"));
        Thread.sleep(1200); // the screen takes no taps for a second after a signature
        tap(submit, "提交");
        idle(2);
        // The score is read from the very JsonObject the backend holds, which the submit must have
        // set to 3.
        assertEquals(3, order.get("wyScore").getAsInt());
    }

    @Test
    public void anOrderKeptOfflineIsSubmittedLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = AppTestSupport.startLoggedIn(); // the work tab keeps the maintenance sheets on the device
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept, so it can be put back after the offline part.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes 发起维保 ask whether to start offline, which is answered 确定.
        shadowOf(network).setActiveNetworkInfo(null);
        click(home, R.id.img_add);
        tapDialog("发起维保");
        tapDialog("确定"); // 当前没有网络，是否开始离线维保？
        // isCapture false goes with the scanned register code in the scanner's answer.
        shadowOf(home).receiveResult(requested(home, MyCaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("ZXING_RESULT", "31103301002018010002").putExtra("isCapture", false));
        idle(1);

        Activity start = next();
        assertEquals(StartWbActivityV2.class, start.getClass());
        click(start, R.id.cl_overdue);
        // Offline, the first sign-in tap asks for a maintenance type, which is picked from a
        // dialog before the second tap.
        tapDialog("选择维保类型");
        DialogTaps.tapInDialog("乘客电梯半月保养--半月保养");
        Thread.sleep(1100); // the sign-in button takes one tap a second
        click(start, R.id.cl_overdue);
        tapDialog("确认");
        idle(2);
        Activity order = next();
        // The offline order is stored on the device under fmoi_manual_ joined to the register
        // code.
        assertNotNull(MaintDaoAccess.getInstance().loadOrderByNo("fmoi_manual_31103301002018010002"));
        fillAll(order.findViewById(R.id.viewpager));
        click(order, R.id.btn_commit);
        tapDialog("是");

        // back online, the order kept on the device becomes a task of the lift on the server, then is signed and submitted
        shadowOf(network).setActiveNetworkInfo(online);
        // Network comes back before btn_sync, and the screen started after the sync goes through
        // signAndSubmit.
        click(order, R.id.btn_sync);
        idle(2);
        signAndSubmit(next());
        JsonArray orders = AppTestSupport.backend.collection("maintOrders");
        // The synced order is taken as the last entry of maintOrders and must carry the lift's
        // register code and status 6004.
        JsonObject synced = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("31103301002018010002", synced.get("registerCode").getAsString());
        assertEquals("6004", synced.get("status").getAsString());
    }

    /** Marks every item of every position normal. */
    private static void fillAll(ViewPager pager) {
        // Walks the pager's child views, so only the pages the ViewPager has created are filled.
        for (int page = 0; page < pager.getChildCount(); page++) {
            RecyclerView items = pager.getChildAt(page).findViewById(R.id.rv_position);
            for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
                row(items, i).findViewById(R.id.rd_state_ok).performClick();
            }
        }
    }

    private static void signAndSubmit(Activity submit) throws Exception {
        // The two workers sign in turn; each tap asks for the signature screen, which is answered
        // with a generated PNG.
        for (String signer : new String[] {"维保员1签字", "维保员2签字"}) {
            tap(submit, signer);
            shadowOf(submit).receiveResult(requested(submit, SignatureActivity.class), Activity.RESULT_OK,
                    new Intent().putExtra("signaturePath", image(signer)));
            Thread.sleep(1200); // the screen takes no taps for a second after a signature
            idle(1);
        }
        // Only worker 1's preview is checked, beside the 维保员1已签字 text.
        assertSignatureShown(findText(submit.getWindow().getDecorView(), "维保员1已签字"));
        tap(submit, "提交");
        tapDialog("确定");
        // After the confirm, idle(3) runs so the submission finishes before callers read the
        // backend.
        idle(3);
    }

    /** A signature picture as the signature screen saves it. */
    private static String image(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 20 by 10 ARGB bitmap is written as PNG at quality 100, so the file decodes as a
            // real image, unlike the bytes file writes.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The signature's preview beside the view shows the picture. */
    private static void assertSignatureShown(View beside) throws InterruptedException {
        ViewGroup block = (ViewGroup) beside.getParent();
        int at = block.indexOfChild(beside);
        // The preview is the next sibling if that is an ImageView, otherwise the previous one; a
        // label at index 2 with an ImageView at 3 picks 3.
        ImageView preview = (ImageView) block.getChildAt(block.getChildAt(at + 1) instanceof ImageView ? at + 1 : at - 1);
        await(() -> preview.getDrawable() != null);
        assertEquals(View.VISIBLE, preview.getVisibility());
    }

    private static String file(String name, String suffix) throws Exception {
        File file = File.createTempFile(name, suffix);
        // Writes three bytes, not an image; it answers the arrival photo and the separate
        // signature with a path.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getAbsolutePath();
    }

    /** The shown row of the list at the position, scrolled to as a user does. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // the stand-in layouts give the lists no size of their own: lay them out at a phone screen's
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Throws if the row still has no view holder after the layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The loop checks for a ViewGroup on each round, so a leaf view that isn't a list ends the
        // loop at once and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the activity asked a result of. */
    private static Intent requested(Activity activity, Class<? extends Activity> screen) {
        // Takes asked requests in order and drops each one that doesn't match, so a skipped
        // request can't be found by a later call. When the requests run out, it throws an
        // AssertionError naming the screen.
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (asked.intent.getComponent().getClassName().equals(screen.getName())) {
                return asked.intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not asked for");
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle(1);
    }

    private static void tapDialog(String text) throws InterruptedException {
        // Idles before reading, so the dialog raised by the previous click is the latest one.
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // Climbs from the text to its first clickable ancestor, as the dialog's text views may not
        // take clicks themselves.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1);
    }
}
