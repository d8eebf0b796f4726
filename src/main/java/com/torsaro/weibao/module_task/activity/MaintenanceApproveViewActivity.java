/*
 * Shows a paged list of maintenance orders waiting for a signature, fetched from the bull service
 * and filtered by the exam type and source type passed in the start intent. onCreate reads those
 * extras, builds two parallel lists and the adapter, wires the refresh layout, registers a local
 * broadcast receiver, then calls autoRefresh, which loads page 1. Each response either replaces
 * the lists (page 1) or appends to them, keeping mtApproveDTOS and mtApproveViewABS aligned by
 * index so a clicked row maps back to its raw order. Order-submission broadcasts reload from page
 * 1, and onDestroy unregisters the receiver and disposes pending requests.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.MaintenanceApproveViewAdapter;
import com.torsaro.weibao.module_task.bean.MtApproveViewAB;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceApproveViewBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 待使用单位签字、待维保单位签字
 * */
public class MaintenanceApproveViewActivity extends BaseViewBindingActivity<ActivityMaintenanceApproveViewBinding> {

    private static final String TAG = "MaintenanceApproveViewA";

    /**
     * Sent as the last argument of the list request and checked by the row click handler; initData
     * overwrites it from the intent, falling back to 1.
     */
    private int mParamSourceType = 1;       // 来源类型
    /**
     * Sent as the exam-type filter and used to pick the title; a value other than 1 or 2 leaves
     * the title unset.
     */
    private int mParamExamType = 2;         // 审批类型  2.待使用单位签字  1.待维保单位签字



    /**
     * Raw orders kept at the same index as mtApproveViewABS, because the click handler looks up
     * the order by adapter position.
     */
    private ArrayList<CommonOrder> mtApproveDTOS;
    private ArrayList<MtApproveViewAB> mtApproveViewABS;
    private MaintenanceApproveViewAdapter maintenanceApproveViewAdapter;

    /**
     * Page index last reported by the server; load-more asks for currentIndex + 1.
     */
    private int currentIndex = 1;



    private BroadcastReceiver broadcastReceiver;

    private static final String KEY_SOURCE_TYPE = "source_type";
    private static final String KEY_EXAM_TYPE = "exam_type";

    /**
     * Callers pass both filter values here; without them initData uses 1 and 2.
     */
    public static void start(Context context,int sourceType,int examType){
        Intent intent = new Intent(context, MaintenanceApproveViewActivity.class);
        intent.putExtra(KEY_SOURCE_TYPE,sourceType);
        intent.putExtra(KEY_EXAM_TYPE,examType);
        context.startActivity(intent);
    }

    private CompositeDisposable compositeDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initListView attaches the adapter that
        // initData creates.
        initData();
        initView();
        registerBroadcast();
        // autoRefresh fires the refresh listener set in initView, so the first load goes through
        // requestListData(1).
        binding.srlRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();

        // Disposing cancels any request still in flight, so its callbacks do not touch the binding
        // after the activity is gone.
        compositeDisposable.dispose();
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("submit_order_use_unit_sign");
        filter.addAction("submit_order_worker_submit");
        filter.addAction("submit_order_manager_submit");
        filter.addAction("SUBMIT_ORDER_IMAGES_UPLOAD_SUBMIT");
        filter.addAction("net_change_refresh");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // Only these four submission actions reload the list; autoRefresh leads to page 1
                // through the refresh listener.
                if (TextUtils.equals("submit_order_use_unit_sign", action)
                        || TextUtils.equals("submit_order_worker_submit", action)
                        || TextUtils.equals("submit_order_manager_submit", action)
                        || TextUtils.equals("SUBMIT_ORDER_IMAGES_UPLOAD_SUBMIT", action)) {
                    binding.srlRefresh.autoRefresh();
                }
            }
        };
        // The receiver is registered only when getActivity() is non-null; unregisterBroadcast
        // checks the same condition.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unregisterBroadcast() {
        if (broadcastReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        mParamSourceType = intent.getIntExtra(KEY_SOURCE_TYPE,1);
        mParamExamType = intent.getIntExtra(KEY_EXAM_TYPE,2);

        compositeDisposable = new CompositeDisposable();

        mtApproveDTOS = new ArrayList<>();
        mtApproveViewABS = new ArrayList<>();
        // Looks up the raw order at the clicked position and opens it only when both source type
        // and exam type are 2; for every other combination a tap does nothing.
        maintenanceApproveViewAdapter = new MaintenanceApproveViewAdapter(mtApproveViewABS,(view, position) -> {
            CommonOrder dto = mtApproveDTOS.get(position);
            // 待使用单位签字
            if (mParamSourceType == 2 &&
                    mParamExamType == 2) {
                if (dto != null) {
                    CommonOrderClickHelp.onClickWeibaoItem(getActivity(), dto, false);
                }
            }
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        if (mParamExamType == 2) {
            setTitle("待使用单位签字");
        } else if (mParamExamType == 1) {
            setTitle("待维保单位签字");
        }

        initListView();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            requestListData(1);
        });
        // Load-more requests the page after the last one the server reported.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex+1));
        // Tapping the empty placeholder retries the first page.
        binding.llEmpty.setOnClickListener(view -> {
            requestListData(1);
        });
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        binding.rvList.setAdapter(maintenanceApproveViewAdapter);
    }


    // 请求网络数据
    private void requestListData(int index) {
        // Requests the given page with 20 rows, filtered by exam type and source type; the loading
        // overlay is shown on subscribe, and doFinally hides it and ends either the refresh or the
        // load-more animation depending on which page was requested.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getPropertyExamOrderList(index, 20, mParamExamType, mParamSourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    if (index == 1) {
                        binding.srlRefresh.finishRefresh();
                    } else {
                        binding.srlRefresh.finishLoadMore();
                    }
                })
                .subscribe(pagerCodeMsg -> {

                    int code = pagerCodeMsg.getCode();
                    String msg = pagerCodeMsg.getMessage();

                    // Any code other than 200 is either thrown as an exception carrying the server
                    // message, which ends in the error toast, or passed to ErrorHandlerUtil when
                    // Utils reports a login-state error.
                    if (code == 200) {
                        Pager<CommonOrder> pager = pagerCodeMsg.getData();

                        if (pager == null) {
                            throw new Exception("数据为空 pager");
                        } else {
                            Integer pageIndex = pager.getIndex();
                            Integer pageSize = pager.getSize();
                            Integer total = pager.getTotal();
                            List<CommonOrder> listTemp = pager.getList();

                            // Any null pager field becomes an exception, so the lists stay
                            // unchanged and the error consumer shows a toast.
                            if (pageIndex == null || pageSize == null || total == null || listTemp == null) {
                                throw new Exception("数据为空 list");
                            }


                            // For example, with total 45 and size 20, page 2 gives 45 - 40 = 5, so
                            // more pages exist; page 3 gives 45 - 60, below zero, so load-more is
                            // disabled.
                            boolean hasMore = (total - pageIndex * pageSize) > 0;
                            binding.srlRefresh.setEnableLoadMore(hasMore);

                            // Uses the index the server reports, not the one requested, for the
                            // next load-more.
                            currentIndex = pageIndex;

                            // Page 1 replaces both lists, and the empty placeholder is shown only
                            // when the first page has no rows.
                            if (currentIndex == 1) {
                                mtApproveDTOS.clear();
                                mtApproveViewABS.clear();

                                if (listTemp.size() == 0) {
                                    binding.llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    binding.llEmpty.setVisibility(View.GONE);
                                }

                                for (CommonOrder item : listTemp) {
                                    mtApproveDTOS.add(item);
                                    MtApproveViewAB mtApproveViewAB = getMtApproveViewAB(item);
                                    mtApproveViewABS.add(mtApproveViewAB);
                                }
                                maintenanceApproveViewAdapter.notifyDataSetChanged();
                            } else {
                                for (CommonOrder item : listTemp) {
                                    mtApproveDTOS.add(item);
                                    MtApproveViewAB mtApproveViewAB = getMtApproveViewAB(item);
                                    mtApproveViewABS.add(mtApproveViewAB);
                                }
                                // The insert starts after the old rows: 20 existing rows plus 20
                                // new ones give size 40, so the range starts at 40 - 20 = 20 and
                                // covers 20 items.
                                maintenanceApproveViewAdapter.notifyItemRangeInserted(mtApproveViewABS.size() - listTemp.size(), listTemp.size());
                            }
                        }
                    } else {
                        if (!Utils.isLoginStateError(code)) {
                            throw new Exception(msg);
                        } else {
                            ErrorHandlerUtil.handle(new MyException(pagerCodeMsg));
                        }
                    }
                }, error -> {
                    // Network failures and the exceptions thrown above both end here, as a log
                    // entry and a short toast containing the message.
                    Log.e(TAG, "获取审批列表失败", error);
                    Toast.makeText(getActivity(), String.format("获取审批列表失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Builds the row bean from the order; the submit time comes from getSubTime.
     */
    private MtApproveViewAB getMtApproveViewAB(CommonOrder orderDto) {
        MtApproveViewAB mtApproveViewAB = new MtApproveViewAB();

        mtApproveViewAB.setPlotName(orderDto.getPlotName());
        mtApproveViewAB.setLiftName(orderDto.getLiftName());
        mtApproveViewAB.setRegisterCode(orderDto.getRegistCode());
        mtApproveViewAB.setSubmitTime(orderDto.getSubTime());
        mtApproveViewAB.setMaintenanceTypeName(orderDto.getMaintTypeName());
        mtApproveViewAB.setMaintenanceStatusName(orderDto.getStatusName());

        return mtApproveViewAB;
    }

    @Override
    protected ActivityMaintenanceApproveViewBinding initBinding(LayoutInflater inflater) {
        return ActivityMaintenanceApproveViewBinding.inflate(inflater);
    }
}
