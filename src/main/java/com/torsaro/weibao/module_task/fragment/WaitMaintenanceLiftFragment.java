/*
 * Shows a pull-to-refresh, paged list of maintenance orders fetched from the bull service, with
 * the keyword, data type and source type passed in as fragment arguments. onCreate reads the
 * arguments and creates the order list and disposable container, which must exist before
 * onCreateView builds the adapter on that list. onResume, pull-to-refresh and tapping the empty
 * view load page 1, and load-more asks for the next page. Each response either replaces the list
 * (page 1) or appends to it, then toggles the empty view and refreshes the adapter. Tapping an
 * item's start action hands the order to CommonOrderClickHelp, except under visitor login.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.WaitMaintenanceLiftAdapter;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import com.torsaro.weibao.lib_network.core.CodeMsg;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯维保
 */
public class WaitMaintenanceLiftFragment extends Fragment {

    private static final String TAG = "WaitMaintenanceLiftF";
    private static final String ARG_PARAM_KEYWORD = "arg_param_keyword";
    private static final String ARG_PARAM_DATA_TYPE = "arg_param_data_type";
    /**
     * requestDataList treats 1 as the plan-list endpoint and any other value as the lift-list
     * endpoint.
     */
    private static final String ARG_PARAM_SOURCE_TYPE = "arg_param_source_type"; //数据的来源（ERP or BULL）

    private String mParamKeyword;
    private int mParamDataType;
    private int mParamSourceType;

    /**
     * One-based index of the page last requested or loaded; the success handler overwrites it with
     * the index the server returns, and the error handler steps it back.
     */
    private int currentIndex;
    private static final int PAGE_SIZE = 20;
    /**
     * Shared backing list: the adapter is built with it, and the success handler clears and
     * appends to it in place before calling notifyDataSetChanged.
     */
    private ArrayList<CommonOrder> commonOrders;

    private WaitMaintenanceLiftAdapter adapter;

    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private LinearLayout ll_empty;
    private TextView tv_empty;

    private CompositeDisposable compositeDisposable;

    public WaitMaintenanceLiftFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WaitMaintenanceLiftFragment.
     */
    public static WaitMaintenanceLiftFragment newInstance(String keyword, int dataType, int sourceType) {
        WaitMaintenanceLiftFragment fragment = new WaitMaintenanceLiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_KEYWORD, keyword);
        args.putInt(ARG_PARAM_DATA_TYPE, dataType);
        args.putInt(ARG_PARAM_SOURCE_TYPE, sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamKeyword = getArguments().getString(ARG_PARAM_KEYWORD);
            mParamDataType = getArguments().getInt(ARG_PARAM_DATA_TYPE, 0);
            // Without arguments the fields keep Java defaults, so the source type is 0 and the
            // lift-list endpoint is used; the defaults here only cover a missing key.
            mParamSourceType = getArguments().getInt(ARG_PARAM_SOURCE_TYPE, 1);
        }

        // Runs once per fragment instance, so the list and disposable container outlive view
        // recreation and are reused by the next onCreateView.
        initData();
    }

    private void initData() {
        currentIndex = 1;
        commonOrders = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wait_maintenance_lift, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads page 1; the response then resets currentIndex to 1 and clears old
        // rows, so coming back from another screen shows fresh data.
        requestDataList(1, PAGE_SIZE, mParamKeyword);
    }

    private void initView(View view) {
        Context context = view.getContext();
        srl_refresh = view.findViewById(R.id.srl_refresh);
        rv_list = view.findViewById(R.id.rv_list);
        ll_empty = view.findViewById(R.id.ll_empty);
        tv_empty = view.findViewById(R.id.tv_empty);

        srl_refresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestDataList(currentIndex, PAGE_SIZE, mParamKeyword);
        });
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            // currentIndex is advanced before the request; if it fails, the error handler
            // decrements it so the next load-more asks for the same page again.
            currentIndex = currentIndex + 1;
            requestDataList(currentIndex, PAGE_SIZE, mParamKeyword);
        });
        ll_empty.setOnClickListener(view1 -> onClickEmpty());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(layoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_transparent);
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        rv_list.addItemDecoration(divider);

        //adapter
        adapter = new WaitMaintenanceLiftAdapter(commonOrders, new WaitMaintenanceLiftAdapter.Callback() {
            @Override
            public void onClickItemStart(View v, int position) {
                // Guards against a click arriving after the list shrank, for example during a
                // refresh that cleared it.
                if (commonOrders.size() <= position) {
                    Log.i(TAG, "onClickItem: position out of size");
                    return;
                }
                // Visitor logins get a toast instead of starting the order flow.
                if(LocalCache.isVisitorLogin()){
                    Toast.makeText(getActivity(), "游客模式暂时无法发起", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonOrder model = commonOrders.get(position);
                if (getActivity() != null) {
                    CommonOrderClickHelp.onClickWeibaoItem(getActivity(), model, false);
                }
            }

            @Override
            public void onClickItem(View v, int position) {


            }
        });
        rv_list.setAdapter(adapter);
    }

    /**
     * Sets the latest add-task way to 0 and sends a local broadcast with the action
     * "MAINTENANCE_CALENDAR_ADD_MAINTENANCE" to receivers registered for it. Nothing is sent when
     * the fragment is detached.
     */
    public void successAddTask() {
        Toast.makeText(getActivity(), "任务添加成功", Toast.LENGTH_SHORT).show();

        LocalCache.setLatestAddTaskWay(0);
        Intent intent = new Intent("MAINTENANCE_CALENDAR_ADD_MAINTENANCE");
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .sendBroadcast(intent);
        }
    }

    private void onClickEmpty() {
        // autoRefresh triggers the refresh listener registered in initView, which requests page 1.
        srl_refresh.autoRefresh();
    }

    /**
     * 获取维保列表，按数据来源调用 getUnitMaintPlanPageList 或 getMaintLiftPageList
     */
    private void requestDataList(int pageIndex, int pageSize, String keyWords) {
        Observable<CodeMsg<Pager<CommonOrder>>> observable;
        if (mParamSourceType == 1) {
            // Maps the data type to a plan status: dataType 2 gives planStatus 2, and any other
            // value (0, 1, 3…) gives 3.
            int planStatus = mParamDataType != 2 ? 3 : 2;
            observable = ServerManagerV2.INS.getBullService()
                    .getUnitMaintPlanPageList(pageIndex, pageSize, planStatus, keyWords);
        } else {
            // Data type 0 is passed as null rather than 0; any other data type is sent as it is.
            observable = ServerManagerV2.INS.getBullService()
                    .getMaintLiftPageList(pageIndex, pageSize, keyWords, mParamDataType == 0 ? null : mParamDataType);
        }

        // FlatMapFunction turns each CodeMsg response into its Pager, which is what the subscriber
        // receives.
        Disposable disposable = observable.flatMap(new FlatMapFunction<Pager<CommonOrder>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This reads the requested page, so which spinner is closed depends on the
                    // request, not on the response page or the error handler.
                    if (pageIndex == 1) {
                        srl_refresh.finishRefresh();
                    } else {
                        srl_refresh.finishLoadMore();
                    }
                })
                .subscribe(v -> {
                    // Trusts the server's page index, so a page-1 reply always clears the list,
                    // whichever listener triggered it.
                    currentIndex = v.getIndex();
                    if (currentIndex == 1) {
                        commonOrders.clear();
                    }

                    List<CommonOrder> commonOrderList = v.getList();
                    if (null != commonOrderList) {
                        commonOrders.addAll(commonOrderList);
                    }

                    //empty view
                    if (commonOrders.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText("暂无数据");
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();

                }, e -> {
                    // Example: load-more moved the index from 3 to 4 and the call failed, so it
                    // returns to 3. A failed page-1 request leaves it at 1 and keeps the rows
                    // already shown.
                    if (currentIndex > 1) {
                        currentIndex = currentIndex - 1;
                    }

                    Log.e(TAG, "获取维保列表失败", e);
                    Toast.makeText(getActivity(), "获取维保列表失败，请稍后再试", Toast.LENGTH_SHORT).show();
                });
        // Tracking the subscription lets onDestroyView cancel it before the handlers touch views
        // that no longer exist.
        compositeDisposable.add(disposable);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending requests but leaves the container usable, which matters because
        // the container is created only in onCreate and is reused when the view is rebuilt.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
