/*
 * Covers the urgent repair list and four cases: a new order dispatched through the form, an open
 * order whose log and progress report are checked before it is submitted, a submitted order shown
 * read-only, and a stashed order that reopens its dispatch form. Each test starts from openList,
 * which waits for a known row so that the backend's orders are loaded. The form's pickers are
 * chained: pick returns the request that a tap starts, the picker activity is launched by hand,
 * and answer hands its result back. Nested pickers are therefore answered innermost first.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.AppTestSupport.tapRow;
import static com.torsaro.weibao.module_task.DialogTaps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J11: the service tab's urgent repairs list the server's orders; a new one dispatched from its form reaches the server;
 * a row opens the order, its process log, and a progress report that the order's log then shows, then is submitted; a submitted order shows
 * its result, fees and who finished it, with nothing left for the worker to do; a stashed one opens its dispatch form.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgentRepairJobTest {

    @Test
    public void listsTheOrdersAndDispatchesANewOne() throws Exception {
        Activity list = openList();
        tap(list, "急修派工");
        Activity form = next();
        assertEquals(UrgentRepairDispatchActivity.class, form.getClass());

        // The lift, found through the lift picker's search.
        ShadowActivity.IntentForResult liftAsked = pick(form, R.id.cl_lift);
        Activity lifts = launch(liftAsked.intent);
        lifts.findViewById(R.id.layout_search).performClick();
        idle(1);
        ShadowActivity.IntentForResult searchAsked = shadowOf(lifts).getNextStartedActivityForResult();
        Activity search = launch(searchAsked.intent);
        ((EditText) search.findViewById(R.id.et_search_text)).setText("西溪");
        search.findViewById(R.id.tv_search_btn).performClick();
        await(() -> findText(search.getWindow().getDecorView(), "1号楼1号梯") != null);
        tap(search, "1号楼1号梯");
        shadowOf(lifts).receiveResult(searchAsked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        answer(form, liftAsked, lifts);

        ShadowActivity.IntentForResult workersAsked = pick(form, R.id.cl_repair_person);
        Activity workers = launch(workersAsked.intent);
        await(() -> findText(workers.getWindow().getDecorView(), "李新人") != null);
        // 李新人 found through the workers' search; 张维保 picked in the list, then dropped on the selected-workers screen.
        workers.findViewById(R.id.fl_search).performClick();
        ShadowActivity.IntentForResult byName = shadowOf(workers).getNextStartedActivityForResult();
        Activity found = launch(byName.intent);
        ((EditText) found.findViewById(R.id.et_search)).setText("李");
        idle(1);
        tap(found, "李新人");
        found.findViewById(R.id.tv_submit_btn).performClick();
        answer(workers, byName, found);
        idle(1);
        tap(workers, "张维保");
        workers.findViewById(R.id.cl_select_lift).performClick();
        // The selected-workers screen is another result-based step, and its answer updates the
        // worker picker before the picker itself is submitted to the form.
        ShadowActivity.IntentForResult confirmAsked = shadowOf(workers).getNextStartedActivityForResult();
        Activity selected = launch(confirmAsked.intent);
        tap(selected, "张维保");
        selected.findViewById(R.id.tv_submit_btn).performClick();
        answer(workers, confirmAsked, selected);
        workers.findViewById(R.id.tv_submit_btn).performClick();
        answer(form, workersAsked, workers);

        // Each of these fields is a one-tap picker, handled by choose.
        choose(form, pick(form, R.id.cl_repair_reason), "电梯停梯");
        choose(form, pick(form, R.id.cl_whether_block_person), "是");
        ((EditText) form.findViewById(R.id.et_malfunction_detail)).setText("电梯停在两层之间");

        // Dispatch asks for confirmation, and the form finishes once the order has been posted.
        form.findViewById(R.id.tv_dispatch_btn).performClick();
        idle(1);
        tapInDialog("确定");
        await(form::isFinishing);
        JsonArray orders = AppTestSupport.backend.collection("urgentRepairs");
        JsonObject sent = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("31103301002018010001", sent.get("registCode").getAsString());
        // Only one worker id is sent, the one left after the other was dropped, and that id is 2.
        assertEquals(1, sent.getAsJsonArray("users").size());
        assertEquals(2, sent.getAsJsonArray("users").get(0).getAsInt());
        // The trapped-person choice 是 is sent as the string 1.
        assertEquals("1", sent.get("trapFlag").getAsString());
        assertEquals("2000000", sent.get("status").getAsString());
    }

    @Test
    public void opensARowsLogAndReportsProgress() throws Exception {
        Activity list = openList();
        assertNotNull(findText(list.getWindow().getDecorView(), "注册代码：31103301002019020003"));
        tap(list, "钱江大厦  主楼3号梯");
        // The tapped row opens the order's view screen.
        Activity view = awaitNext();
        assertEquals(UrgentRepairViewActivity.class, view.getClass());

        view.findViewById(R.id.iv_log_enter).performClick();
        Activity log = next();
        assertNotNull(findText(log.getWindow().getDecorView(), "物业来电：主楼3号梯停梯"));

        view.findViewById(R.id.btn_process_report).performClick();
        Activity report = next();
        ((EditText) report.findViewById(R.id.et_process_content)).setText("已到场，更换门机皮带");
        report.findViewById(R.id.btn_submit).performClick();
        idle(1);
        tapInDialog("确定");
        await(report::isFinishing);

        // The order reopened from the list: its log now shows the report, with the order's state.
        tap(list, "钱江大厦  主楼3号梯");
        Activity reopened = awaitNext();
        reopened.findViewById(R.id.iv_log_enter).performClick();
        Activity newLog = next();
        assertNotNull(findText(newLog.getWindow().getDecorView(), "已到场，更换门机皮带"));
        assertNotNull(findText(newLog.getWindow().getDecorView(), "已开始"));

        // Then submitted as done: it waits for the maintenance unit's signature.
        reopened.findViewById(R.id.btn_submit).performClick();
        idle(1);
        tapInDialog("确定");
        await(reopened::isFinishing);
        // The first urgentRepairs entry is checked, so the order tapped here must be the first one
        // the backend holds.
        JsonObject submitted = AppTestSupport.backend.collection("urgentRepairs").get(0).getAsJsonObject();
        assertEquals("2000500", submitted.get("status").getAsString());
        assertEquals("张维保", submitted.get("finishUserName").getAsString());
    }

    @Test
    public void showsASubmittedRepair() throws Exception {
        Activity list = openList();
        // This row is reached through the list's RecyclerView by id and text rather than by a
        // plain text tap.
        tapRow(list, R.id.rv_list, "钱江大厦  主楼1号梯");
        Activity view = awaitNext();
        assertEquals(UrgentRepairViewActivity.class, view.getClass());
        assertEquals("待维保单位签字", text(view, R.id.tv_status));
        assertEquals("张维保", text(view, R.id.tv_repair_person_content));
        assertEquals("张维保", text(view, R.id.tv_finish_repair_person_content));
        assertEquals("更换门机皮带，试运行正常", text(view, R.id.tv_handle_result_content));
        assertEquals("150", text(view, R.id.tv_parts_fee_content));
        assertTrue(view.findViewById(R.id.iv_finish_repair_person_sign_content).isShown());
        // Exactly one result photo: the first slot is shown and the second is hidden.
        assertTrue(view.findViewById(R.id.iv_handle_result_0).isShown());
        assertFalse(view.findViewById(R.id.iv_handle_result_1).isShown());
        // no signatures yet, and nothing for the worker to do
        assertFalse(view.findViewById(R.id.ll_wb_sign_info).isShown());
        assertFalse(view.findViewById(R.id.cl_action).isShown());
    }

    /** A stashed order opens its dispatch form, filled in from the order, to be dispatched. */
    @Test
    public void aStashedOrderOpensItsDispatchForm() throws Exception {
        Activity list = openList();
        tapRow(list, R.id.rv_list, "钱江大厦  主楼2号梯");
        Activity view = awaitNext();
        // For a stashed order, the view screen finishes straight away and the dispatch form is
        // started in its place.
        assertTrue(view.isFinishing());
        Activity form = next();
        assertEquals(UrgentRepairDispatchActivity.class, form.getClass());
        // The form shows project and lift joined without the two spaces the list row uses.
        assertEquals("钱江大厦主楼2号梯", text(form, R.id.tv_lift_content));
        assertEquals("轿厢停在3楼", text(form, R.id.et_malfunction_detail));
    }

    /**
     * Reads a view's current text; it also works on the form's EditText, which extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ShadowActivity.IntentForResult pick(Activity form, int id) throws InterruptedException {
        // The empty loop drains requests already queued on the form; without it, an earlier
        // request would be returned here instead of the new one.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // only the picker this tap opens
        }
        form.findViewById(id).performClick();
        // The picker may be started after the click returns, so its request is polled for before
        // it is taken.
        await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        return shadowOf(form).getNextStartedActivityForResult();
    }

    /**
     * Launches a single-choice picker, taps the option by its text and returns the picker's result
     * to the form.
     */
    private static void choose(Activity form, ShadowActivity.IntentForResult asked, String text) throws Exception {
        Activity picker = launch(asked.intent);
        tap(picker, text);
        answer(form, asked, picker);
    }

    /**
     * Hands a picker's result code and intent back to the activity that asked, against the same
     * request intent; the picker must have set its result before this is called.
     */
    private static void answer(Activity form, ShadowActivity.IntentForResult asked, Activity picker) {
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** From the home screen's service tab to the urgent repairs, listed. */
    private static Activity openList() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "急修");
        Activity list = next();
        // Waits for a known row so the list is loaded before any test taps it.
        await(() -> findText(list.getWindow().getDecorView(), "钱江大厦  主楼3号梯") != null);
        return list;
    }
}
