/*
 * Shows the paged "needs attention" work-order list. It loads pages of PAGE_SIZE orders through
 * the bull service, replacing the list on page 1 and appending on later pages. After each load it
 * broadcasts the server's total. Row clicks open a handler chosen by order type. The "more" button
 * is passed to a CommonOrderMoreActions object that shares this fragment's order list, adapter and
 * CompositeDisposable, and calls requestList again after an action. A local broadcast,
 * pull-to-refresh and the first view creation all reload page 1. All subscriptions are cleared
 * when the view is destroyed.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.module_task.activity.UrgentRepairViewActivity;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.bull.inner.WorkerListData;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.TaskTab;
import com.torsaro.weibao.module_task.adapter.TaskAdapterV4;
import com.torsaro.weibao.module_task.databinding.FragmentTodoTaskBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderMoreActions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 需关注：部门管理员看到的需要关注的工单（任务列表类型 2），点击按工单类型进入处理页面，“更多”按钮提供工单的操作。
 * 数量通过 TaskTab.ACTION_ATTENTION_COUNT 广播给工单首页的角标。
 */
public class AttentionTaskFragment extends Fragment {
    private static final String TAG = "AttentionTaskFragment";
    /**
     * Sent as the list type in WorkListRequest1, so the server returns the attention list rather
     * than another task list.
     */
    private static final int TASK_LIST_TYPE_ATTENTION = 2;
    /**
     * Passed both to the adapter and to CommonOrderMoreActions as the channel flag. This keeps the
     * row layout and the offered "more" actions consistent for this list.
     */
    private static final int TASK_TABLE_ATTENTION = 1;
    private static final int PAGE_SIZE = 20;

    private String registerCode;
    private FragmentTodoTaskBinding binding;
    private final List<CommonOrder> commonOrders = new ArrayList<>();
    private TaskAdapterV4 adapter;
    private CommonOrderMoreActions moreActions;
    /**
     * The last page that loaded successfully. Only onListLoaded updates it, so a failed load-more
     * leaves it unchanged and the next pull asks for the same page again.
     */
    private int currentIndex = 1;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BroadcastReceiver changeTabReceiver;

    public static AttentionTaskFragment newInstance(String registerCode) {
        AttentionTaskFragment fragment = new AttentionTaskFragment();
        Bundle args = new Bundle();
        args.putString(TaskTab.ARG_REGISTER_CODE, registerCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registerCode = getArguments().getString(TaskTab.ARG_REGISTER_CODE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTodoTaskBinding.inflate(inflater, container, false);
        binding.clQuickFilter.getRoot().setVisibility(View.GONE);
        binding.tvAlarmNoticeCloseTip.setVisibility(View.GONE);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskAdapterV4(commonOrders, new TaskAdapterV4.Callback() {
            @Override
            public void onClickItem(View view, int position) {
                AttentionTaskFragment.this.onClickItem(position);
            }

            @Override
            public void onClickItemMore(View view, int position) {
                // The popup reads commonOrders.get(position), so a position left over from before
                // a reload that shrank the list is ignored.
                if (position < commonOrders.size()) {
                    moreActions.showMorePopupWindow(view, position);
                }
            }
        }, TASK_TABLE_ATTENTION);
        binding.rvList.setAdapter(adapter);
        // Must be built after the adapter, because it takes the adapter and the same commonOrders
        // list and mutates both directly. this::requestList lets it reload page 1 after an action.
        moreActions = new CommonOrderMoreActions(this, commonOrders, adapter, compositeDisposable, TASK_TABLE_ATTENTION, this::requestList);
        // Refresh always restarts at page 1. Load-more asks for the page after currentIndex, for
        // example page 3 when two pages have loaded.
        binding.srlRefresh.setOnRefreshListener(layout -> requestList(1));
        binding.srlRefresh.setOnLoadMoreListener(layout -> requestList(currentIndex + 1));
        // Any broadcast with the filter action below triggers a reload of page 1. The receiver is
        // registered here and unregistered in onDestroyView, so it only lives while the view
        // exists.
        changeTabReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                requestList(1);
            }
        };
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(changeTabReceiver, new IntentFilter("TASK_TAB_CHANGE_ATTENTION"));
        // The first load happens as soon as the view is created, and again each time the view is
        // recreated.
        requestList(1);
        return binding.getRoot();
    }

    /**
     * The empty list is the last argument of WorkListRequest1. FlatMapFunction turns the response
     * into WorkerListData. The network call runs on the io scheduler and the result is handled on
     * the main thread. doFinally ends both refresh and load-more animations whichever one started
     * the request, on success or error. On error only a toast is shown and the current list stays
     * as it was.
     */
    private void requestList(int page) {
        WorkListRequest1 request = new WorkListRequest1(TASK_LIST_TYPE_ATTENTION, registerCode, page, PAGE_SIZE, new ArrayList<>());
        compositeDisposable.add(ServerManagerV2.INS.getBullService().rescueWorkList(request)
                .flatMap(new FlatMapFunction<WorkerListData>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(data -> onListLoaded(page, data), throwable ->
                        Toast.makeText(getActivity(), String.format("获取任务失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show()));
    }

    private void onListLoaded(int page, WorkerListData data) {
        // A null list from the server counts as empty, so an empty page still clears the list on
        // page 1. For example, page 1 with 20 orders replaces the list; page 2 with 5 more appends
        // them for 25 rows and sets currentIndex to 2.
        List<CommonOrder> list = data.getList() == null ? new ArrayList<>() : data.getList();
        currentIndex = page;
        if (page == 1) {
            commonOrders.clear();
        }
        commonOrders.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view depends on the merged list, not on this page. A load-more page with no
        // items therefore keeps the existing rows visible.
        binding.llEmpty.setVisibility(commonOrders.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setText("暂无数据");
        // The total from the response is broadcast after every successful load, including
        // load-more pages, so listeners always get the server's latest total.
        Intent intent = new Intent(TaskTab.ACTION_ATTENTION_COUNT);
        intent.putExtra(TaskTab.KEY_ACTION_COUNT, data.getTotal());
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    private void onClickItem(int position) {
        // Guards against a tap on a row whose position is beyond the current list, for example
        // after a refresh shrank it.
        if (commonOrders.size() <= position) {
            return;
        }
        CommonOrder item = commonOrders.get(position);
        // Chooses the open action by order type. Cases 1, 3 and 4 pass to CommonOrderClickHelp,
        // and each returned Disposable is kept so it is cleared with the view.
        switch (item.getOrderType()) {
            case 1:
                compositeDisposable.add(CommonOrderClickHelp.onClickRescueItem(getActivity(), item, 203, true));
                break;
            case 3:
                compositeDisposable.add(CommonOrderClickHelp.onClickWeibaoItem(getActivity(), item, false));
                break;
            case 4:
                compositeDisposable.add(CommonOrderClickHelp.onClickRepairTask(getActivity(), item, true, 1));
                break;
            case 9:
                // 急修：取详情后打开急修查看页
                compositeDisposable.add(ServerManagerV2.INS.getBullService().urgentRepairInfo(item.getOrderNo(), 1)
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(data -> UrgentRepairViewActivity.start(binding.getRoot().getContext(), data, 1),
                                throwable -> Toast.makeText(getActivity(), String.format("获取急修详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show()));
                break;
            default:
                // Any other order type only shows a toast; nothing is opened.
                Toast.makeText(getActivity(), "不支持该类型任务", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens started by moreActions for a result report back through this fragment. Without
        // this forwarding, rescue refusal and maintenance make-up results would be lost.
        moreActions.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is unregistered before subscriptions are cleared. clear() disposes current
        // work but leaves the CompositeDisposable usable, so a recreated view can add new requests
        // to it.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(changeTabReceiver);
        compositeDisposable.clear();
    }
}
