/*
 * Shows the progress log of one urgent repair order as a vertical list with an empty-state view.
 * The data comes from one of two places. Either start() passes a whole UrgentRepairInfoBean in the
 * intent (cache mode), or the intent carries an order number and the activity fetches the info
 * from the server (request mode). In both cases assignUrgentRepairData converts each log bean into
 * an UrgentRepairProcessLog, appends it to the list the adapter was built with, and refreshes.
 * onCreate must run initData, then initView, then the load, because loading needs the start mode
 * read in initData and the list and adapter created in initView.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.IntUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoLogBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.UrgentRepairProcessLogAdapter;
import com.torsaro.weibao.module_task.bean.UrgentRepairProcessLog;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairProcessLogBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Can also be opened by this router path; such a launch carries no start_mode extra, so initData
 * falls back to request mode and needs an order_no extra.
 */
@Route(path = "/task/urgent_repair_process_log")
public class UrgentRepairProcessLogActivity extends BaseViewBindingActivity<ActivityUrgentRepairProcessLogBinding> {
    private static final String TAG = "UrgentRepairProcessLogA";
    private static final String KEY_START_MODE = "start_mode";
    private static final String KEY_ORDER_NO = "order_no";
    private static final String KEY_INFO_BEAN = "info_bean";
    /**
     * Start modes: 100 means the info bean travels in the intent, 200 means it is fetched by order
     * number.
     */
    private static final int START_MODE_CACHE = 100;
    private static final int START_MODE_REQUEST = 200;

    private int mParamStartMode;
    private String mParamOrderNo;
    /**
     * Set from the intent in cache mode or from the network response in request mode;
     * assignUrgentRepairData reads it, so it must be set before that call.
     */
    private UrgentRepairInfoBean mParamInfoBean;

    /**
     * The same list instance is handed to the adapter, so entries must be appended in place for
     * notifyDataSetChanged to show them.
     */
    private ArrayList<UrgentRepairProcessLog> urgentRepairProcessLogs;
    private UrgentRepairProcessLogAdapter urgentRepairProcessLogAdapter;

    /**
     * Holds the info request subscription.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first, because initView and the branch below depend on the mode and
        // parameters it reads.
        initData();
        initView();
        if (mParamStartMode == START_MODE_REQUEST) {
            requestUrgentRepairInfo();
        } else {
            assignUrgentRepairData();
        }
    }

    @Override
    protected ActivityUrgentRepairProcessLogBinding initBinding(LayoutInflater inflater) {
        return ActivityUrgentRepairProcessLogBinding.inflate(inflater);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        Intent intent = getIntent();
        // A missing extra defaults to request mode.
        mParamStartMode = intent.getIntExtra(KEY_START_MODE, START_MODE_REQUEST);
        if (mParamStartMode == START_MODE_REQUEST) {
            // Only one of the order number and the info bean is filled; the other stays null for
            // the activity's lifetime.
            mParamOrderNo = intent.getStringExtra(KEY_ORDER_NO);
        } else {
            mParamInfoBean = intent.getParcelableExtra(KEY_INFO_BEAN);
        }
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.body.rvList.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        binding.body.rvList.addItemDecoration(dividerItemDecoration);
        urgentRepairProcessLogs = new ArrayList<>();
        // The row click callback is intentionally empty, so tapping a log entry does nothing.
        urgentRepairProcessLogAdapter = new UrgentRepairProcessLogAdapter(
                urgentRepairProcessLogs, (v, pos) -> {
                }
        );
        binding.body.rvList.setAdapter(urgentRepairProcessLogAdapter);
    }

    private void requestUrgentRepairInfo() {
        // Fetches the order info with the order number and a second argument of 1. The response
        // passes through FlatMapFunction before reaching the subscriber as an
        // UrgentRepairInfoBean. The blocking overlay is shown on subscribe and hidden in
        // doFinally, so it closes on both success and error.
        Disposable disposable =
                ServerManagerV2.INS.getBullService()
                        .urgentRepairInfo(mParamOrderNo, 1)
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(infoBean -> {
                            // Store the fetched bean first, because assignUrgentRepairData reads
                            // it from the field.
                            mParamInfoBean = infoBean;
                            assignUrgentRepairData();
                        }, throwable -> {
                            // On failure only a log and a toast appear; the list stays empty and
                            // the empty view keeps its layout default.
                            Log.e(TAG, "获取急修详情失败", throwable);
                            Toast.makeText(
                                    getActivity(),
                                    String.format("获取急修详情失败(%s)", throwable.getMessage()),
                                    Toast.LENGTH_SHORT
                            ).show();
                        });
        compositeDisposable.add(disposable);
    }

    private void assignUrgentRepairData() {
        // Entries are appended, not replaced, so calling this twice would list every log twice.
        List<UrgentRepairInfoLogBean> logList = mParamInfoBean.getLogs();
        if (logList != null) {
            for (UrgentRepairInfoLogBean logBean : logList) {
                Integer statusInt = logBean.getStatus();
                UrgentRepairProcessLog log = new UrgentRepairProcessLog(
                        IntUtil.getValueOrZero(statusInt),
                        logBean.getStatusName(),
                        logBean.getCreateTime(),
                        logBean.getContent(),
                        logBean.getLogPics()
                );
                urgentRepairProcessLogs.add(log);
            }
            urgentRepairProcessLogAdapter.notifyDataSetChanged();
            // For example, a non-null but empty logs list adds nothing, the size stays 0, and the
            // empty view is shown.
            if (urgentRepairProcessLogs.size() == 0) {
                binding.body.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.body.llEmpty.setVisibility(View.GONE);
            }
        } else {
            // A null logs list is treated like an empty one.
            binding.body.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cache-mode launch: the bean is put in the intent and read back as a Parcelable, so the
     * screen opens without a network request.
     */
    public static void start(Context context, UrgentRepairInfoBean infoBean) {
        Intent intent = new Intent(context, UrgentRepairProcessLogActivity.class);
        intent.putExtra(KEY_INFO_BEAN, infoBean);
        intent.putExtra(KEY_START_MODE, START_MODE_CACHE);
        context.startActivity(intent);
    }
}
