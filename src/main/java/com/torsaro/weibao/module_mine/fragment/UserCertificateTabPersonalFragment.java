/*
 * Shows a paged list of certificates fetched without a status filter. Tapping a row that has an id
 * opens UserCertificateViewActivity for that id. onCreateView runs initData, initView, the first
 * request and then the broadcast registration. Refresh, a tap on the empty view and the three
 * local broadcasts set currentIndex to 1, and load-more increments it before requesting. Any
 * failed request empties the list and resets the paging position, whichever page it was for.
 */
package com.torsaro.weibao.module_mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.UserCertificatePersonDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_mine.activity.UserCertificateViewActivity;
import com.torsaro.weibao.module_mine.adapter.UserCertificateListAdapter;
import com.torsaro.weibao.module_mine.bean.UserCertificateListItemAB;
import com.torsaro.weibao.module_mine.databinding.FragmentUserCertificateTabPersonalBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户证书主页的Tab页面
 */
public class UserCertificateTabPersonalFragment extends Fragment {

    private static final String TAG = "UserCertificateTabPerso";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private FragmentUserCertificateTabPersonalBinding binding;
    /**
     * The adapter holds this same list object and the click handler reads from it, so it is
     * changed in place and never reassigned.
     */
    private List<UserCertificateListItemAB> userCertificateListItemABS;
    private UserCertificateListAdapter userCertificateListAdapter;
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Recreated in initData for each view and disposed in onDestroyView, which cancels all pending
     * requests together.
     */
    private CompositeDisposable compositeDisposable;

    // 当前索引页
    private int currentIndex = 1;

    public UserCertificateTabPersonalFragment() {
        // Required empty public constructor
    }

    public static UserCertificateTabPersonalFragment newInstance(String param1, String param2) {
        UserCertificateTabPersonalFragment fragment = new UserCertificateTabPersonalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist first, because initData takes its context from the root view.
        binding = FragmentUserCertificateTabPersonalBinding.inflate(inflater, container, false);

        // initView gives the list to the adapter, and requestListData needs both the adapter and
        // the disposable container, so this order is required.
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
        // Disposing keeps pending results from reaching the handlers after the view is destroyed.
        compositeDisposable.dispose();
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    private void initData(){
        compositeDisposable = new CompositeDisposable();
        userCertificateListItemABS = new ArrayList<>();

        // The receiver is registered and unregistered through this same manager instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(binding.getRoot().getContext());

        // Any received action resets to page 1 and reloads.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                currentIndex = 1;
                requestListData();
            }
        };
    }

    /**
     * Fetches page currentIndex with 20 rows per page and turns each entry into a display item.
     * Later pages are appended, and page 1 replaces the list.
     */
    private void requestListData(){

        // The response passes through FlatMapFunction on the io scheduler, and the results are
        // handled on the main thread.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getCertificateListOfUser(currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // Runs after success, error or disposal, and ends both the refresh and
                    // load-more indicators.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe((pager) -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<UserCertificatePersonDTO> list = pager.getList();

                    // A page with any null field is thrown to the error handler, which clears
                    // every row.
                    if(index == null || size == null || total == null || list == null){
                        throw new NullPointerException("特种设备作业人员证列表为空");
                    }

                    // The server-reported page number decides whether the list is cleared.
                    if(index == 1){
                        userCertificateListItemABS.clear();
                    }

                    for(UserCertificatePersonDTO dto : list){
                        UserCertificateListItemAB model = new UserCertificateListItemAB();
                        // The id is kept on the item so the click handler can open that
                        // certificate.
                        model.setId(dto.getId());
                        model.setTitle(dto.getWorkProjectName());
                        // The certificate number and effective date are stored as prefixed display
                        // text, with each raw value passed through StringUtil.emptyOrValue first.
                        model.setCertificateId(String.format("证书编号: %s", StringUtil.emptyOrValue(dto.getCertificateNumber())));
                        model.setEffectiveDate(String.format("有效日期: %s", StringUtil.emptyOrValue(dto.getEffectiveDate())));
                        model.setStatus(dto.getStatus());
                        model.setStatusName(dto.getStatusName());
                        userCertificateListItemABS.add(model);
                    }

                    // The empty view depends on the whole list after merging.
                    if(userCertificateListItemABS.size() == 0){
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    if(index == 1){
                        userCertificateListAdapter.notifyDataSetChanged();
                    } else {
                        // For example, 20 existing rows plus 5 new ones gives size 25, so the
                        // insert starts at 25 - 5 = 20 with a count of 5.
                        userCertificateListAdapter.notifyItemRangeInserted(userCertificateListItemABS.size() - list.size(), list.size());
                    }

                }, (e) -> {
                    // The failure is logged and shown as a short toast that includes the exception
                    // message.
                    Log.e(TAG, "获取特种设备作业人员证列表失败", e);
                    Toast.makeText(getActivity(),
                            String.format("获取特种设备作业人员证列表失败(%s)", e.getMessage()),
                            Toast.LENGTH_SHORT)
                            .show();
                    // On failure all rows go, including pages loaded earlier, so the next
                    // load-more starts again from page 1.
                    userCertificateListItemABS.clear();
                    // Zero is used because load-more increments before requesting, so 0 becomes 1
                    // on the next pull. A refresh or empty-view tap sets the index to 1 directly.
                    currentIndex = 0;
                    userCertificateListAdapter.notifyDataSetChanged();
                });

        compositeDisposable.add(disposable);
    }

    private void initView(){
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // A failed load resets currentIndex, so the next pull fetches page 1.
            currentIndex++;
            requestListData();
        });

        // A tap on the empty view retries the first page.
        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });

        // Unlike the other list fragments, this one adds no divider decoration, and the layout
        // manager uses the activity as its context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        userCertificateListAdapter = new UserCertificateListAdapter(userCertificateListItemABS, (v, pos) -> {
            // The clicked row is looked up by adapter position in the shared list, and rows
            // without an id open nothing.
            Integer userCertificateId = userCertificateListItemABS.get(pos).getId();
            if(userCertificateId != null){
                UserCertificateViewActivity.start(getActivity(), userCertificateId);
            }
        });
        binding.rvList.setAdapter(userCertificateListAdapter);
    }
}
