/*
 * Checks the task hub's tabs against the backend's lists. Each test shows the hub fragment in a
 * logged-in home, finds the tab's RecyclerView, waits for it to fill, and compares its count with
 * the same request made directly through ServerManagerV2's service. Row actions go through row()
 * and tapRowMore(), which find an order by its index in the service's list, and through
 * tapInPopup(), which lays out the action popup before tapping. Follow-up screens are launched
 * from their recorded intents and their results handed back. Several tests end by checking the
 * backend's stored data, such as a rescue's status or an approval's state.
 */
package com.torsaro.weibao.module_task;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.activity.WaitMaintenanceLiftActivity;
import com.torsaro.weibao.module_task.fragment.AttentionTaskFragment;
import com.torsaro.weibao.module_task.fragment.OAApproveFragment;
import com.torsaro.weibao.module_task.fragment.TodayMaintenanceFragment;
import com.torsaro.weibao.module_task.fragment.TodoTaskFragment;
import com.torsaro.weibao.module_task.modules.rescue.contacts.RescueWorkersActivity;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * J5, the task hub's lists: the to-do tasks, those needing attention (with a row's actions), today's maintenance with its overdue lifts and
 * the deletion requests waiting for the user's approval (OA). The task
 * hub ("/task/main") has no caller among the home tabs, so it is shown in the home screen by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListsTest {

    @Test
    public void theToDoTabListsTheOpenTasks() throws Exception {
        Fragment tasks = showTaskHub();
        RecyclerView list = find(page(tasks, TodoTaskFragment.class));
        // await polls until the first page has arrived; without it, the count would be read before
        // the request returns.
        await(() -> list.getAdapter().getItemCount() > 0);
        // The tab's request is sent directly, list type 1 on page 1 with 20 rows, so the expected
        // count follows whatever the backend holds; type 2 is used below for the attention tab.
        int open = ServerManagerV2.INS.getBullService().rescueWorkList(new WorkListRequest1(1, null, 1, 20, new ArrayList<>()))
                .blockingFirst().getData().getList().size();
        assertEquals(open, list.getAdapter().getItemCount());
        // a repair's row shows its lift's register code
        View repair = row(list, 1, "F20240001");
        assertEquals("注册代码：31103301002018010001", ((TextView) repair.findViewById(R.id.tv_register_code)).getText().toString());
    }

    @Test
    public void aToDoRescueIsRefusedFromItsRow() throws Exception {
        Fragment tasks = showTaskHub();
        RecyclerView list = find(page(tasks, TodoTaskFragment.class));
        await(() -> list.getAdapter().getItemCount() > 0);
        // R20240001 waits for the user to take it: its ⋯ offers 拒绝, whose reason comes back to the list to report
        tapRowMore(list, 1, "R20240001");
        tapInPopup("拒绝");
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The reasons screen is started for a result asynchronously, so the recorded intent is
        // polled for. The assignment inside the lambda keeps that intent for the steps that
        // follow.
        await(() -> (asked[0] = shadowOf(tasks.requireActivity()).getNextStartedActivityForResult()) != null);
        Activity reasons = AppTestSupport.launch(asked[0].intent);
        DialogTaps.tapIn(reasons.getWindow().getDecorView(), "正在处理其他任务");
        tap(reasons, "提交");
        shadowOf(tasks.requireActivity()).receiveResult(asked[0].intent, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        // The refusal reaches the backend only after the result has been handed back, so the test
        // waits until the first stored rescue's currentStatus becomes 6.
        await(() -> "6".equals(AppTestSupport.backend.collection("rescues").get(0).getAsJsonObject().get("currentStatus").getAsString()));
    }

    @Test
    public void theOaTabListsTheRequestsToApprove() throws Exception {
        Fragment tasks = showTaskHub();
        tap(tasks.requireActivity(), "OA审核");
        RecyclerView list = find(page(tasks, OAApproveFragment.class));
        // The page's adapter may still be unset when the tab first appears, so it is checked for
        // null before its rows are counted.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The expected count comes from the same service call, using the URL granted for
        // WB_TASK_OASP_SPLB, page 1 with 100 rows.
        int waiting = ServerManagerV2.INS.getBullService()
                .getOAReviewList(UserPermissionUtil.getUrl("WB_TASK_OASP_SPLB"), 1, 100).blockingFirst().getData().getList().size();
        assertEquals(waiting, list.getAdapter().getItemCount());
    }

    @Test
    public void businessApprovalAgreesToARequest() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        // The arrow of the other-business group is clicked first, so that 业务审批 is shown before the
        // tap.
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "业务审批");
        Activity oa = AppTestSupport.awaitNext();
        RecyclerView list = find(oa.getWindow().getDecorView());
        // Two requests are waiting in the seeded backend; once the first is agreed, one remains.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // getChildAt(0) is the first laid-out row, which is adapter position 0 while the list is
        // scrolled to its top.
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        idle(1);
        DialogTaps.tapInDialog("确认");
        await(() -> list.getAdapter().getItemCount() == 1); // the agreed request leaves the waiting list
        // Agreeing stores the status agree on the first OA task in the backend.
        assertEquals("agree", AppTestSupport.backend.collection("oaTasks").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void theAttentionTabListsTheTasksNeedingAttention() throws Exception {
        Fragment tasks = showTaskHub();
        tap(tasks.requireActivity(), "需关注");
        RecyclerView list = find(page(tasks, AttentionTaskFragment.class));
        await(() -> list.getAdapter().getItemCount() > 0);
        int needing = ServerManagerV2.INS.getBullService().rescueWorkList(new WorkListRequest1(2, null, 1, 20, new ArrayList<>()))
                .blockingFirst().getData().getList().size();
        assertEquals(needing, list.getAdapter().getItemCount());
        // the rescue 李新人 refused: its ⋯ offers 派遣, which opens the choice of workers for its alarm
        tapRowMore(list, 2, "R20240004");
        tapInPopup("派遣");
        Activity workers = AppTestSupport.awaitNext();
        assertEquals(RescueWorkersActivity.class, workers.getClass());
        // The workers screen receives the rescue's alarm number under bundle_data_key1, not its
        // order number.
        assertEquals("A20240004", workers.getIntent().getStringExtra("bundle_data_key1"));
    }

    @Test
    public void todaysMaintenanceOpensTheOverdueLiftsAndTheirSearch() throws Exception {
        Fragment tasks = showTaskHub();
        tap(tasks.requireActivity(), "今日维保");
        // The overdue button belongs to the today's-maintenance page, which is found among the
        // hub's child fragments.
        page(tasks, TodayMaintenanceFragment.class).findViewById(R.id.tv_btn_overdue_remind).performClick();
        Activity overdue = AppTestSupport.next();
        assertEquals(WaitMaintenanceLiftActivity.class, overdue.getClass());
        RecyclerView list = overdue.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The expected count comes from the maintenance lift list with 2 as its last argument,
        // page 1 with 20 rows.
        assertEquals(ServerManagerV2.INS.getBullService().getMaintLiftPageList(1, 20, null, 2).blockingFirst().getData().getList().size(),
                list.getAdapter().getItemCount());

        // searched by the estate's name: its lifts only
        overdue.findViewById(R.id.cl_search).performClick();
        Activity search = AppTestSupport.next();
        ((EditText) search.findViewById(R.id.et_search)).setText("钱江");
        search.findViewById(R.id.tv_search_button).performClick();
        RecyclerView found = AppTestSupport.next().findViewById(R.id.rv_list);
        // Searching by the estate's name leaves a single lift in the results.
        await(() -> found.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theMaintenanceCalendarListsTheDaysOrdersByState() throws Exception {
        Fragment tasks = showTaskHub();
        tap(tasks.requireActivity(), "今日维保");
        page(tasks, TodayMaintenanceFragment.class).findViewById(R.id.tv_btn_calendar).performClick();
        Activity calendar = AppTestSupport.next();
        RecyclerView states = calendar.findViewById(R.id.rv_state);
        RecyclerView list = calendar.findViewById(R.id.rv_list);
        // Both the state tabs and the order list load asynchronously. More than one state tab must
        // exist before a particular state's tab can be tapped.
        await(() -> states.getAdapter().getItemCount() > 1 && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 1);
        // a state's tab lists that state's orders only: 正在保养中 is one of the seed's open orders
        states.scrollToPosition(2); // the tab strip scrolls sideways
        idle(1);
        // The tab's label includes its count in parentheses, so the exact text to find includes
        // (1).
        tap(calendar, "正在保养中(1)");
        await(() -> list.getAdapter().getItemCount() == 1);
        // the row's ⋯ offers the order's actions; 重新开始 clears what was kept on the phone for it
        LocalCache.saveReplacePart("M20240002", "[]");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_action_button).performClick();
        tapInPopup("重新开始");
        DialogTaps.tapInDialog("确定");
        assertEquals("重新开始成功，请点击维保单重新开始", AppTestSupport.lastToast());
        assertTrue(TextUtils.isEmpty(LocalCache.getReplacePart("M20240002")));
    }

    /** Taps the ⋯ of the row showing the order, in a task list of the given type (its rows in the stand-in's order). */
    private static void tapRowMore(RecyclerView list, int type, String orderNo) throws InterruptedException {
        row(list, type, orderNo).findViewById(R.id.iv_action_button).performClick();
    }

    /** The shown row of the order in a task list of the given type. */
    private static View row(RecyclerView list, int type, String orderNo) throws InterruptedException {
        // The row index is the order's position in the service's first page for that type. This
        // assumes the list shows the rows in the same order and within the first 20.
        int row = ServerManagerV2.INS.getBullService().rescueWorkList(new WorkListRequest1(type, null, 1, 20, new ArrayList<>())).blockingFirst()
                .getData().getList().stream().map(CommonOrder::getOrderNo).collect(Collectors.toList()).indexOf(orderNo);
        list.scrollToPosition(row);
        // scrollToPosition lays the row out only on a later pass, so the test polls for the view
        // holder before reading it.
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Taps the action with the given text in the popup that a row's ⋯ showed (laid out as the popup's window would). */
    private static void tapInPopup(String text) throws InterruptedException {
        View actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured and laid out by hand at 600 px wide and up to 1200 px
        // tall, as its window would do; without this, views backed by an adapter inside it may not
        // exist when findText looks for them.
        actions.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        actions.layout(0, 0, 600, actions.getMeasuredHeight());
        DialogTaps.tapIn(actions, text);
    }

    private static Fragment showTaskHub() throws Exception {
        FragmentActivity home = (FragmentActivity) AppTestSupport.startLoggedIn();
        // Navigating to a fragment route without a context returns the fragment instance.
        // commitNow swaps it into the home's container at once, so its views exist before the
        // idle.
        Fragment tasks = (Fragment) ARouter.getInstance().build("/task/main").navigation();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tasks).commitNow();
        idle(1);
        return tasks;
    }

    private static View page(Fragment tasks, Class<? extends Fragment> type) {
        // Finds the first child fragment of the given type; get() fails the test if that tab's
        // page has not been created yet.
        return tasks.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().requireView();
    }

    /**
     * A depth-first search that returns the first RecyclerView in child order, or null when there
     * is none; the tab page's own list is expected to come first.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
