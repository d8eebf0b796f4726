/*
 * Shows a paged list of certificate rows for the status value passed to newInstance, using the
 * same request, merge and reload triggers as UCSTabFragment but without a host callback for
 * counts. onCreateView runs initData, initView, the first request and the broadcast registration
 * in that order. Refresh, a tap on the empty view and the three local broadcasts set currentIndex
 * to 1, and load-more increments it before requesting. The root view's context is used for the
 * indicator and the toast, and onDestroyView cancels requests and unregisters the receiver.
 */
package com.torsaro.weibao.module_mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.UserCertificateStatisticsDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_mine.adapter.UCSUserItemAdapter;
import com.torsaro.weibao.module_mine.bean.UCSItemAB;
import com.torsaro.weibao.module_mine.databinding.FragmentUCSTabBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * No host interface is required, since this class reports nothing back to its activity.
 */
public class UCSUserTabFragment extends Fragment {

    private static final String ARG_PARAM_STATUS = "param_status";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Log lines share the tag "UCSTabFragment" with the other list fragment.
     */
    private static final String TAG = "UCSTabFragment";

    /**
     * The status is the first argument of the list request. It defaults to 1 when the key is
     * missing and stays 0 when there is no arguments bundle.
     */
    private int mParamStatus;
    private String mParam2;

    private FragmentUCSTabBinding binding;

    /**
     * The adapter holds this same list object, so it is changed in place and must not be
     * reassigned.
     */
    private List<UCSItemAB> ucsItemABS;

    private UCSUserItemAdapter ucsItemAdapter;
    // 当前索引
    private int currentIndex = 1;
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Recreated in initData for each view, and disposed in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    public UCSUserTabFragment() {
        // Required empty public constructor
    }

    public static UCSUserTabFragment newInstance(int param_status, String param2) {
        UCSUserTabFragment fragment = new UCSUserTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_STATUS, param_status);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamStatus = getArguments().getInt(ARG_PARAM_STATUS, 1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initData, because initData takes its context from the root
        // view.
        binding = FragmentUCSTabBinding.inflate(inflater, container, false);

        // Order matters: initView hands the list to the adapter, and requestListData needs the
        // adapter and the disposable container.
        initData();
        initView();

        requestListData();

        IntentFilter intentFilter = new IntentFilter("action_certificate_user_add");
        intentFilter.addAction("action_certificate_user_edit");
        intentFilter.addAction("action_certificate_user_delete");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps the handlers of pending requests from running once the view is gone.
        compositeDisposable.dispose();
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Fetches page currentIndex with 20 rows per page and merges it into ucsItemABS. The root
     * view's context is used for the indicator and the toast, and no activity check is made first.
     */
    private void requestListData() {
        Context context = binding.getRoot().getContext();

        // The response passes through FlatMapFunction on the io scheduler, and the results are
        // handled on the main thread.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getCertificateStatisticsListOfUser(mParamStatus, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> UnableHelper.Ins.show(context))
                .doFinally(() -> {
                    // Runs after success, error or disposal, and ends whichever of the refresh or
                    // load-more indicators is active.
                    UnableHelper.Ins.hide();

                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe((pager) -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<UserCertificateStatisticsDTO> list = pager.getList();

                    // Throwing here sends the page to the error handler.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("特种设备作业人员证列表为空");
                    }

                    // The server-reported page number decides whether the old rows are dropped.
                    if (index == 1) {
                        ucsItemABS.clear();
                    }

                    for (UserCertificateStatisticsDTO dto : list) {
                        UCSItemAB model = new UCSItemAB();
                        model.setName(dto.getUserName());
                        model.setPhone(dto.getUserPhone());
                        model.setEffectiveDate(dto.getEffectiveDate());

                        model.setWorkProjectName(dto.getWorkProjectName());
                        ucsItemABS.add(model);
                    }

                    // The empty view reflects the whole merged list, not just the page that
                    // arrived.
                    if (ucsItemABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    if (index == 1) {
                        ucsItemAdapter.notifyDataSetChanged();
                    } else {
                        // For example, 40 rows after a page of 12 gives size 52, so the insert
                        // starts at 52 - 12 = 40 with a count of 12.
                        ucsItemAdapter.notifyItemRangeInserted(ucsItemABS.size() - list.size(), list.size());
                    }
                }, (e) -> {
                    // The failure is logged and shown as a short toast that includes the exception
                    // message.
                    Log.e(TAG, "获取特种设备作业人员证列表失败", e);
                    Toast.makeText(context,
                            String.format("获取特种设备作业人员证列表失败(%s)", e.getMessage()),
                            Toast.LENGTH_SHORT)
                            .show();
                    // A failed later page keeps the loaded rows and steps the page number back;
                    // a failed first page empties the list instead of keeping stale rows.
                    if (currentIndex > 1) {
                        // The choice uses currentIndex at the moment of failure, not the page that
                        // was requested. If page 2 fails while the index is still 2, it drops to 1
                        // and the rows stay.
                        currentIndex--;
                    } else {
                        ucsItemABS.clear();
                        ucsItemAdapter.notifyDataSetChanged();
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        this.ucsItemABS = new ArrayList<>();

        // The receiver is registered and later unregistered through this same manager instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(binding.getRoot().getContext());

        // Any received action resets paging and reloads page 1.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                currentIndex = 1;
                requestListData();
            }
        };
    }

    private void initView() {
        // A pull-to-refresh restarts from page 1, and the index check then replaces the old rows.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number advances before the request and steps back after a failure.
            currentIndex++;
            requestListData();
        });

        // A tap on the empty view retries the first page.
        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });

        Context context = binding.getRoot().getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        // The decoration keeps its default divider when this drawable resolves to null.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        // The row click listener is empty, so rows do nothing when tapped.
        ucsItemAdapter = new UCSUserItemAdapter(ucsItemABS, (v, pos) -> {
        });
        binding.rvList.setAdapter(ucsItemAdapter);
    }
}
