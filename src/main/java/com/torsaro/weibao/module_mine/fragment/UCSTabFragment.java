/*
 * Shows a paged list of certificate rows for the status value passed to newInstance, and reports
 * three certificate counts to the host activity when that status is 1. onCreateView sets things up
 * in a fixed order: disposables, the row list and broadcast receiver, then the views and adapter,
 * then the first request, then registration for three local broadcasts. A pull-to-refresh, a tap
 * on the empty view or any of those broadcasts sets currentIndex to 1 before calling
 * requestListData, while load-more increments it first. requestListData writes into the row list
 * that the adapter shares, and onDestroyView cancels pending requests and unregisters the
 * receiver.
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
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.UserCertificateStatisticsDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_mine.adapter.UCSItemAdapter;
import com.torsaro.weibao.module_mine.bean.UCSItemAB;
import com.torsaro.weibao.module_mine.databinding.FragmentUCSTabBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement OnFragmentInteractionListener, because onAttach throws a
 * RuntimeException for any other context.
 */
public class UCSTabFragment extends Fragment {

    /**
     * These are keys into the arguments bundle, written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM_STATUS = "param_status";
    private static final String ARG_PARAM2 = "param2";

    private static final String TAG = "UCSTabFragment";

    /**
     * The status is sent as the first argument of the list request. It defaults to 1 when the
     * bundle lacks the key and stays 0 when there is no bundle at all. Only the value 1 turns on
     * the count callback.
     */
    private int mParamStatus;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private FragmentUCSTabBinding binding;

    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned
     * after initView; a new list would not reach the adapter.
     */
    private List<UCSItemAB> ucsItemABS;

    private UCSItemAdapter ucsItemAdapter;
    // 当前索引
    private int currentIndex = 1;
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * It collects every request subscription so onDestroyView can cancel them all at once. It is
     * recreated in initData for each new view.
     */
    private CompositeDisposable compositeDisposable;

    public UCSTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param_status Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UCSTabFragment.
     */
    public static UCSTabFragment newInstance(int param_status, String param2) {
        UCSTabFragment fragment = new UCSTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_STATUS, param_status);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An argument missing from the bundle falls back to the defaults noted on the fields.
     */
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

        // initData must run before initView, since the adapter built in initView receives
        // ucsItemABS. Both must run before requestListData, which uses the adapter and the
        // disposable container.
        initData();
        initView();

        requestListData();

        // Adding, editing or deleting a certificate user triggers one of these actions, and each
        // reloads from page 1 through the receiver.
        IntentFilter intentFilter = new IntentFilter("action_certificate_user_add");
        intentFilter.addAction("action_certificate_user_edit");
        intentFilter.addAction("action_certificate_user_delete");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops results of in-flight requests from reaching the success and error
        // handlers after the view is gone.
        compositeDisposable.dispose();
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Fetches page currentIndex with 20 rows per page, merges it into ucsItemABS and refreshes the
     * adapter. A failure is handled differently for the first page and for later pages.
     */
    private void requestListData(){
        FragmentActivity activity = getActivity();
        // No request is made while the fragment has no activity or its activity is finishing.
        if(activity == null || activity.isFinishing()){
            return;
        }
        // This records the page this request asked for. The error handler compares it with
        // currentIndex, which a refresh or broadcast may have changed while the request was in
        // flight.
        final int requestIndex = currentIndex;
        // Each response passes through FlatMapFunction before the pager reaches subscribe. The
        // network call runs on the io scheduler and the results are handled on the main thread.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getCertificateStatisticsListOfUser(mParamStatus, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> UnableHelper.Ins.show(activity))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal. It ends both the refresh
                    // and the load-more indicators, whichever of them started the request.
                    UnableHelper.Ins.hide();

                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe((pager) -> {
                    // These are boxed Integers from the server and may be null, which the check
                    // below handles.
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<UserCertificateStatisticsDTO> list = pager.getList();

                    // A page with any null field counts as a failure and goes to the error
                    // handler, which clears the list for a first page.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("特种设备作业人员证列表为空");
                    }

                    // The page number reported by the server decides whether to clear the list;
                    // currentIndex is not consulted here.
                    if (index == 1) {
                        ucsItemABS.clear();
                    }

                    for (UserCertificateStatisticsDTO dto : list) {
                        UCSItemAB ab = new UCSItemAB();
                        ab.setName(dto.getUserName());
                        ab.setPhone(dto.getUserPhone());
                        ab.setEffectiveDate(dto.getEffectiveDate()) ;
                        ab.setWorkProjectName(dto.getWorkProjectName());
                        ucsItemABS.add(ab);
                    }

                    // The empty view depends on the whole merged list, so an empty later page
                    // leaves the view hidden.
                    if (ucsItemABS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    if (index == 1) {
                        ucsItemAdapter.notifyDataSetChanged();
                    } else {
                        // New rows sit at the tail of the list. For example, 20 loaded rows plus a
                        // page of 15 gives size 35, and the insert starts at 35 - 15 = 20 with a
                        // count of 15.
                        ucsItemAdapter.notifyItemRangeInserted(ucsItemABS.size() - list.size(), list.size());
                    }

                    // 状态为 1 时回调各类证书数量
                    if (mParamStatus == 1) {
                        // The counts are passed on as boxed values straight from the pager, so
                        // they may be null. mListener was set in onAttach.
                        mListener.onUCSTabFragmentInteraction(pager.getEffectiveCount(), pager.getOverdueCount(), pager.getNoUploadCount());
                    }
                }, (e) -> {
                    // The failure is logged and shown as a short toast that includes the exception
                    // message.
                    Log.e(TAG, "获取特种设备作业人员证列表失败", e);
                    Toast.makeText(activity,
                            String.format("获取特种设备作业人员证列表失败(%s)", e.getMessage()),
                            Toast.LENGTH_SHORT)
                            .show();
                    // A failed later page keeps the loaded rows and steps the index back.
                    if (requestIndex > 1) {
                        // The index steps back only if nothing has changed it since the request.
                        // If page 3 fails with currentIndex still 3, it becomes 2 and the next
                        // load-more asks for page 3 again. If a refresh has already set it to 1,
                        // it is left alone.
                        if (currentIndex == requestIndex) {
                            currentIndex = requestIndex - 1;
                        }
                        return;
                    }
                    // On a first-page failure the list is emptied rather than left with old rows,
                    // but the empty view is not shown here.
                    ucsItemABS.clear();
                    ucsItemAdapter.notifyDataSetChanged();
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Builds the state that requestListData and the broadcast receiver need; it depends on the
     * binding already being inflated.
     */
    private void initData(){
        compositeDisposable = new CompositeDisposable();
        this.ucsItemABS = new ArrayList<>();
        
        // The local broadcast manager is obtained from the root view's context, and onDestroyView
        // unregisters through this same instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(binding.getRoot().getContext());

        // Any received action discards the paging position and reloads from the first page.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                currentIndex = 1;
                requestListData();
            }
        };
    }

    private void initView(){
        // A pull-to-refresh restarts from page 1, and the index check in the handler then clears
        // the old rows.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // currentIndex is advanced before the request and is rolled back if that request
            // fails.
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
        // The divider drawable comes from the lib_base resources; when it resolves to null, the
        // decoration keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if(drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        // The row click listener is empty, so tapping a row does nothing.
        ucsItemAdapter = new UCSItemAdapter(ucsItemABS, (v, pos) -> {
        });
        binding.rvList.setAdapter(ucsItemAdapter);
    }

    /**
     * The cast here fixes the host requirement at attach time, before any request can report
     * counts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * All three values are the pager's counts, delivered only when the status is 1, and any of
         * them may be null.
         */
        void onUCSTabFragmentInteraction(Integer effectiveCount, Integer overdueCount, Integer noUploadCount);
    }
}
