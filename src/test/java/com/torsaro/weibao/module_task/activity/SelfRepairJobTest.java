/*
 * Walks a self repair through its screens: start, detail, progress report, finish form, summary,
 * process and alarm list, plus a second path that asks another worker for help. After each submit
 * the test reads the backend's repairs and repairLogs collections to check what the app sent. The
 * test also writes one field into the last repair itself, so the summary has alarms to list. Every
 * picker started for a result is launched by hand and answered with its own result code and
 * intent.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.module_task.DialogTaps.tapInDialog;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J10: a self repair started from the work tab's add menu: lift picked, problem described, handled by the worker himself: a progress report, then finished, signed and submitted; its summary lists its alarms. */
@RunWith(RobolectricTestRunner.class)
public class SelfRepairJobTest {

    @Test
    public void startReportAndFinish() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "工作台");
        home.findViewById(R.id.img_add).performClick();
        idle(1);
        // The add button shows a menu dialog, and the start screen opens only after its 发起维修 entry
        // is tapped.
        tapInDialog("发起维修");
        Activity start = next();
        assertEquals(SelfRepairStartActivity.class, start.getClass());

        // The lift picker is started for a result, so its intent is taken and launched, and once a
        // lift is tapped its result is passed back to the start screen.
        start.findViewById(R.id.cl_lift_name).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
        Activity lifts = launch(asked.intent);
        await(() -> findText(lifts.getWindow().getDecorView(), "西溪花园 1号楼1号梯") != null);
        tap(lifts, "西溪花园 1号楼1号梯");
        shadowOf(start).receiveResult(asked.intent, shadowOf(lifts).getResultCode(), shadowOf(lifts).getResultIntent());
        ((EditText) start.findViewById(R.id.et_problem_detail)).setText("轿厢照明不亮");
        // Handling the repair personally needs the lift and the problem text set first; after
        // confirming, the start screen finishes and the detail screen follows.
        start.findViewById(R.id.tv_btn_handle).performClick();
        tapInDialog("确定");
        await(() -> start.isFinishing());
        Activity detail = next();
        assertEquals(SelfRepairDetailActivity.class, detail.getClass());
        // The order number is read from the newest entry in repairs after the app has posted the
        // order, and the test then waits for it to appear on the detail screen.
        String orderNo = AppTestSupport.backend.collection("repairs").get(AppTestSupport.backend.collection("repairs").size() - 1)
                .getAsJsonObject().get("orderNo").getAsString();
        await(() -> findText(detail.getWindow().getDecorView(), orderNo) != null);
        // The server ties an order to the alarms it came from (its task source); the app sends none, so two are set here.
        JsonArray errorNos = new JsonArray();
        errorNos.add("E20240001");
        errorNos.add("E20240002");
        // This is written straight into the stored order after it is created, so later reads of
        // this repair return both alarm numbers; the summary's alarm entry relies on it.
        last("repairs").add("errorNoList", errorNos);

        // A progress report, then the repair finished: form, signature, submit, summary.
        detail.findViewById(R.id.tv_btn_report).performClick();
        Activity report = next();
        assertEquals(SelfRepairProcessReportActivity.class, report.getClass());
        ((EditText) report.findViewById(R.id.et_process_content)).setText("已到场，正在检查照明回路");
        report.findViewById(R.id.btn_submit).performClick();
        idle(1);
        tapInDialog("确定");
        await(report::isFinishing);
        // The report's text must come back as the processLog of the newest repairLogs entry.
        assertEquals("已到场，正在检查照明回路", last("repairLogs").get("processLog").getAsString());

        detail.findViewById(R.id.tv_btn_finish).performClick();
        Activity form = next();
        assertEquals(SelfRepairSubmitActivity.class, form.getClass());
        form.findViewById(R.id.tv_need_repair).performClick();
        // The need-repair choice appears in a dialog that may show a moment after the tap, so the
        // test waits for it to be showing before tapping.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("需要维修");
        // Fault types come in two levels: a category is tapped first, which loads its items, and
        // only then can an item be chosen and submitted.
        form.findViewById(R.id.cl_problem_type).performClick();
        ShadowActivity.IntentForResult typesAsked = shadowOf(form).getNextStartedActivityForResult();
        Activity types = launch(typesAsked.intent);
        tap(types, "门机故障");
        await(() -> findText(types.getWindow().getDecorView(), "门机皮带断裂") != null);
        tap(types, "门机皮带断裂");
        types.findViewById(R.id.btn_submit).performClick();
        shadowOf(form).receiveResult(typesAsked.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ((EditText) form.findViewById(R.id.et_handle_result)).setText("更换照明镇流器");

        form.findViewById(R.id.btn_sign).performClick();
        DialogTaps.sign(form);
        // The signature is drawn before submit, and the form finishing is taken as the sign that
        // the submit went through.
        form.findViewById(R.id.btn_submit).performClick();
        await(form::isFinishing);
        Activity summary = next();
        assertEquals(SelfRepairSummaryActivity.class, summary.getClass());
        assertEquals(2, last("repairs").get("status").getAsInt());
        await(() -> findText(summary.getWindow().getDecorView(), "更换照明镇流器") != null);
        // The lift's own number, from the lift the order names, and the need-repair choice's name.
        assertEquals("XX-01", ((TextView) summary.findViewById(R.id.tv_device_id_content)).getText().toString());
        assertEquals("需要维修", ((TextView) summary.findViewById(R.id.tv_need_repair_content)).getText().toString());

        // Its process from the status bar: reported, then finished with the result.
        summary.findViewById(R.id.cl_status).performClick();
        Activity process = next();
        assertEquals(SelfRepairProcessActivity.class, process.getClass());
        await(() -> findText(process.getWindow().getDecorView(), "完成") != null);
        RecyclerView nodes = process.findViewById(R.id.rv_list);
        // Node order matters here: the first node carries the start screen's problem text and the
        // second the finish form's result, each after the worker's name.
        assertTrue(((TextView) nodes.getChildAt(0).findViewById(R.id.tv_node_detail)).getText().toString().equals("张维保：轿厢照明不亮"));
        assertTrue(((TextView) nodes.getChildAt(1).findViewById(R.id.tv_node_detail)).getText().toString().equals("张维保：更换照明镇流器"));

        // Its alarms: two or more are listed on their own screen.
        summary.findViewById(R.id.tv_task_source_alarms).performClick();
        Activity alarms = next();
        assertEquals(SelfRepairAlarmListActivity.class, alarms.getClass());
        await(() -> findText(alarms.getWindow().getDecorView(), "E20240001") != null
                && findText(alarms.getWindow().getDecorView(), "E20240002") != null);
    }

    @Test
    public void requestHelpInvitesAWorker() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "工作台");
        home.findViewById(R.id.img_add).performClick();
        idle(1);
        tapInDialog("发起维修");
        Activity start = next();
        start.findViewById(R.id.cl_lift_name).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
        Activity lifts = launch(asked.intent);
        await(() -> findText(lifts.getWindow().getDecorView(), "西溪花园 1号楼1号梯") != null);
        tap(lifts, "西溪花园 1号楼1号梯");
        shadowOf(start).receiveResult(asked.intent, shadowOf(lifts).getResultCode(), shadowOf(lifts).getResultIntent());
        ((EditText) start.findViewById(R.id.et_problem_detail)).setText("门机异响");

        // Requesting help first opens a contact picker for a result instead of creating the order
        // directly.
        start.findViewById(R.id.tv_btn_request_help).performClick();
        ShadowActivity.IntentForResult contactsAsked = shadowOf(start).getNextStartedActivityForResult();
        Activity contacts = launch(contactsAsked.intent);
        assertEquals(SelfRepairContactSelectActivity.class, contacts.getClass());
        ((EditText) contacts.findViewById(R.id.et_search)).setText("李");
        contacts.findViewById(R.id.tv_search_button).performClick();
        // Searching filters the list, so the test waits for the non-matching worker's row to
        // disappear before tapping the matching one.
        await(() -> findText(contacts.getWindow().getDecorView(), "张维保  13800000001") == null);
        tap(contacts, "李新人  13800000002");
        contacts.findViewById(R.id.tv_submit_btn).performClick();
        shadowOf(start).receiveResult(contactsAsked.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        // Once the picked worker is returned, the start screen asks for confirmation; accepting it
        // creates the order and opens the detail.
        tapInDialog("确定");
        await(start::isFinishing);
        assertEquals(SelfRepairDetailActivity.class, next().getClass());
        // The invited worker's user id, 2, must be the first entry in the order's userIdList.
        assertEquals(2, last("repairs").getAsJsonArray("userIdList").get(0).getAsInt());
    }

    /**
     * Returns the newest element of a backend collection. On an empty collection get(-1) throws,
     * so it is only called after the app has posted to that collection.
     */
    private static JsonObject last(String collection) {
        JsonArray items = AppTestSupport.backend.collection(collection);
        return items.get(items.size() - 1).getAsJsonObject();
    }

}
