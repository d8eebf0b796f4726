/*
 * Shows a paged list of past approval records from examRecordPageList, 20 rows per page, with
 * pull-to-refresh and load-more. onCreate builds the parallel order and row lists and the adapter,
 * wires the refresh layout, then requests page 1 directly. Each response either replaces both
 * lists (page 1) or appends to them, keeping mtApproveDTOS and recordABS aligned by index.
 * onDestroy disposes outstanding requests so late responses do not update a destroyed screen.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.MtApproveRecordAdapter;
import com.torsaro.weibao.module_task.bean.MtApproveRecordAB;
import com.torsaro.weibao.module_task.databinding.ActivityMtApproveRecordBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MtApproveRecordActivity extends BaseViewBindingActivity<ActivityMtApproveRecordBinding> {

    private static final String TAG = "MtApproveRecordActivity";


    /**
     * Raw orders at the same index as recordABS; filled on every load alongside the row beans.
     */
    private ArrayList<CommonOrder> mtApproveDTOS;
    private ArrayList<MtApproveRecordAB> recordABS;
    private MtApproveRecordAdapter recordAdapter;

    /**
     * Page index last reported by the server; load-more asks for currentIndex + 1.
     */
    private int currentIndex = 1;

    private CompositeDisposable compositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        // The first load is called directly rather than through autoRefresh; because the index is
        // 1, doFinally still ends the refresh state.
        requestListData(currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests so their callbacks do not run against the binding after
        // destruction.
        compositeDisposable.dispose();
    }

    private void requestListData(int index) {
        // Requests the given page with 20 rows and no filter; the overlay is shown on subscribe,
        // and doFinally hides it and ends refresh for page 1 or load-more for later pages.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .examRecordPageList(index, 20)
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

                    // A code other than 200 is thrown as an exception with the server message, or
                    // handed to ErrorHandlerUtil when Utils reports a login-state error.
                    if (code == 200) {
                        Pager<CommonOrder> pager = pagerCodeMsg.getData();

                        if (pager == null) {
                            throw new Exception("数据为空 pager");
                        } else {
                            Integer pageIndex = pager.getIndex();
                            Integer pageSize = pager.getSize();
                            Integer total = pager.getTotal();
                            List<CommonOrder> listTemp = pager.getList();

                            // Null pager fields become an exception, leaving the lists untouched
                            // and showing the error toast.
                            if (pageIndex == null || pageSize == null || total == null || listTemp == null) {
                                throw new Exception("数据为空 list");
                            }


                            // For example, total 20 with size 20 on page 1 gives 20 - 20 = 0,
                            // which is not above zero, so load-more is disabled when the total is
                            // an exact multiple of the page size.
                            boolean hasMore = (total - pageIndex * pageSize) > 0;
                            binding.srlRefresh.setEnableLoadMore(hasMore);

                            // Stores the index the server reports, which the next load-more builds
                            // on.
                            currentIndex = pageIndex;

                            // Page 1 clears both lists first, and the empty view is shown only
                            // when that page is empty.
                            if (currentIndex == 1) {
                                mtApproveDTOS.clear();
                                recordABS.clear();

                                if (listTemp.size() == 0) {
                                    binding.llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    binding.llEmpty.setVisibility(View.GONE);
                                }

                                for (CommonOrder item : listTemp) {
                                    mtApproveDTOS.add(item);
                                    MtApproveRecordAB mtApproveRecordAB = getMtApproveRecordAB(item);
                                    recordABS.add(mtApproveRecordAB);
                                }
                                recordAdapter.notifyDataSetChanged();
                            } else {
                                for (CommonOrder item : listTemp) {
                                    mtApproveDTOS.add(item);
                                    MtApproveRecordAB mtApproveRecordAB = getMtApproveRecordAB(item);
                                    recordABS.add(mtApproveRecordAB);
                                }
                                // The range starts at the old row count, for example 40 - 20 = 20
                                // when 20 rows are added to 20.
                                recordAdapter.notifyItemRangeInserted(recordABS.size() - listTemp.size(), listTemp.size());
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
                    // Both network errors and the exceptions thrown above end here, as a log entry
                    // and a toast.
                    Log.e(TAG, "获取审批记录失败", error);
                    Toast.makeText(getActivity(), String.format("获取审批记录失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Row bean for one record; the time shown comes from getEndTime, while the pending list in
     * MaintenanceApproveViewActivity uses getSubTime.
     */
    private MtApproveRecordAB getMtApproveRecordAB(CommonOrder orderDto) {
        MtApproveRecordAB mtApproveRecordAB = new MtApproveRecordAB();

        mtApproveRecordAB.setPlotName(orderDto.getPlotName());
        mtApproveRecordAB.setLiftName(orderDto.getLiftName());
        mtApproveRecordAB.setRegisterCode(orderDto.getRegistCode());
        mtApproveRecordAB.setSubmitTime(orderDto.getEndTime());
        mtApproveRecordAB.setMaintenanceTypeName(orderDto.getMaintTypeName());


        return mtApproveRecordAB;
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        mtApproveDTOS = new ArrayList<>();
        recordABS = new ArrayList<>();
        // The click listener is empty, so tapping a record row does nothing.
        recordAdapter = new MtApproveRecordAdapter(recordABS, (view, position) -> {
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();


        initListView();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            requestListData(1);
        });
        // Load-more requests the page after the last one the server reported.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        binding.rvList.setAdapter(recordAdapter);
    }

    @Override
    protected ActivityMtApproveRecordBinding initBinding(LayoutInflater inflater) {
        return ActivityMtApproveRecordBinding.inflate(inflater);
    }
}
