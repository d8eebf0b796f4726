/*
 * Lists alarm work orders filtered by the error-number list passed in the intent, in a single
 * request with no paging. onCreate builds the adapter over the shared beans list, wires the view,
 * then requests once. A successful response replaces the whole list; a failure or an empty page
 * clears it and shows the empty view, and clicking that view retries. The request URL comes from
 * the user's permissions, and nothing is requested when it is missing. Tapping a row hands its
 * work order to an app-level handler looked up through ARouter.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.AlarmAdapter;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairAlarmListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelfRepairAlarmListActivity extends BaseActivity {

    private static final String TAG = "SelfRepairAlarmListActi";
    /**
     * Intent key shared by start and initData; the list it carries goes unchanged into the alarm
     * request.
     */
    private static final String KEY_ERROR_NO_LIST = "error_no_list";

    private ActivitySelfRepairAlarmListBinding binding;

    private AlarmAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is always changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<WorkOrderDTO> beans;
    private CompositeDisposable compositeDisposable;
    private ArrayList<String> mErrorNoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfRepairAlarmListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        requestListData();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // Null when the extra is absent; it is passed on to the request as it is.
        mErrorNoList = getIntent().getStringArrayListExtra(KEY_ERROR_NO_LIST);
        beans = new ArrayList<>();
        adapter = new AlarmAdapter(beans, true, (view, position) -> {
            // position indexes beans directly, which holds because the adapter was given this same
            // list.
            WorkOrderDTO dto = beans.get(position);
            IAppMessageHandler service = ARouter.getInstance().navigation(IAppMessageHandler.class);
            // When no handler is registered with ARouter, a tap does nothing.
            if (service != null) {
                // The two calls differ only in their last argument, which depends on whether the
                // cached user is a department administrator.
                if (LocalCache.isDepartmentAdmin()) {
                    service.handleMessage(dto, "自行报修", 401, 300);
                } else {
                    service.handleMessage(dto, "自行报修", 401, 200);
                }
            }
        });
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(divider);
        binding.rvList.setAdapter(adapter);

        // 如果列表为空，显示空视图，点击重新获取列表
        binding.llEmpty.setOnClickListener(v -> requestListData());
    }

    /**
     * Loads the whole alarm list in one request. The endpoint is looked up in the permission map
     * under WB_ALARM_LIST; an empty value means no permission, so only a toast is shown and the
     * current rows and empty view are left as they are.
     */
    private void requestListData() {

        String listApi = UserPermissionUtil.getUrl("WB_ALARM_LIST");
        if (TextUtils.isEmpty(listApi)) {
            Log.e(TAG, "您没有权限获取告警列表");
            Toast.makeText(getActivity(), "您没有权限获取告警列表", Toast.LENGTH_SHORT).show();
        } else {

            // Only the error-number filter is set; every other criterion is null and the two
            // leading numeric arguments are 0.
            AlarmListRequest request = new AlarmListRequest(0, 0, null, null, null, null,
                    null, null, null, null, null, mErrorNoList, null);

            Disposable disposable = ServerManagerV2.INS.getBullService()
                    .alarmList(listApi, request)
                    .flatMap(new FlatMapFunction<Pager<WorkOrderDTO>>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(pager -> {
                        Integer curIndex = pager.getIndex();
                        Integer size = pager.getSize();
                        Integer total = pager.getTotal();
                        List<WorkOrderDTO> list = pager.getList();
                        // Throwing inside the success consumer sends the exception to the error
                        // consumer. A page with any null field or with no rows therefore ends like
                        // a network failure: a cleared list, a visible empty view, and the message
                        // in the toast.
                        if (curIndex == null || size == null || total == null || list == null) {
                            throw new Exception("列表为空");
                        }
                        if (list.size() <= 0) {
                            throw new Exception("列表为空");
                        }
                        // Each response replaces the contents; earlier rows are never kept.
                        beans.clear();
                        beans.addAll(list);
                        adapter.notifyDataSetChanged();
                        binding.llEmpty.setVisibility(View.GONE);
                    }, throwable -> {
                        Toast.makeText(getActivity(), String.format("获取管理列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "获取管理列表失败", throwable);
                        beans.clear();
                        adapter.notifyDataSetChanged();
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    });

            // Collected with this screen's other requests; each retry from the empty view adds
            // another entry.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Entry point for callers; errorNoList travels as a string array-list extra and becomes the
     * request filter.
     */
    public static void start(Context context, ArrayList<String> errorNoList) {
        Intent intent = new Intent(context, SelfRepairAlarmListActivity.class);
        intent.putStringArrayListExtra(KEY_ERROR_NO_LIST, errorNoList);
        context.startActivity(intent);
    }
}
