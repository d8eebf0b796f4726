/*
 * Lists lifts grouped by location. Each refresh requests the whole location list, rebuilds beans
 * into LLLocationAB groups with their LLLiftAB children, and tells the adapter to redraw. Tapping
 * a lift routes to the collect detail page with its register code, and taps on a location title or
 * the add button do nothing here. Pull-to-refresh reruns the same request, load-more is off, and
 * every request joins one CompositeDisposable that is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LocationLiftListRequest;
import com.torsaro.weibao.lib_network.user.response.LocationDTO;
import com.torsaro.weibao.lib_network.user.response.LocationLiftDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.LLLocationAdapter;
import com.torsaro.weibao.module_task.bean.LLLiftAB;
import com.torsaro.weibao.module_task.bean.LLLocationAB;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯管理：按场所分组的电梯（UserService.locationLiftList），点场所展开其电梯，点电梯打开它的台账（采集详情）。
 * type 1 为公司的电梯，2 为个人负责的电梯
 */
public class LiftListActivity extends BaseActivity {
    private static final String KEY_TYPE = "bundle_data_key1";

    /**
     * Shared with the adapter by reference; only the success handler rewrites it.
     */
    private final List<LLLocationAB> beans = new ArrayList<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private TextView tv_empty;

    /**
     * Puts the type under KEY_TYPE for the screen being started.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LiftListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_layout_brake_list_page);
        setTitle("电梯管理");

        srl_refresh = findViewById(R.id.srl_refresh);
        rv_list = findViewById(R.id.rv_list);
        tv_empty = findViewById(R.id.tv_empty);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new LLLocationAdapter(beans, new LLLocationAdapter.Callback() {
            @Override
            public void onClickTitle(View v, int position, LLLocationAB location) {
            }

            @Override
            public void onClickAddLift(View v, int position, LLLocationAB location) {
            }

            @Override
            public void onClickLift(View v, int position, int liftPosition, LLLocationAB location, LLLiftAB lift) {
                // Only start mode 3 and the register code are sent; the lift's name, plot and unit
                // stay on this screen.
                ARouter.getInstance().build("/collect/detail")
                        .withInt("key_start_mode", 3)
                        .withString("key_register_code", lift.getRegisterCode())
                        .navigation(getActivity());
            }
        }));
        srl_refresh.setOnRefreshListener(refreshLayout -> requestList());
        // The whole list arrives in one request, so there is nothing to page.
        srl_refresh.setEnableLoadMore(false);
        requestList();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super means no pending reply reaches the views during teardown.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void requestList() {
        // Both request arguments are null, so this screen does not narrow the list. doFinally
        // stops the refresh spinner on success and error alike, including the first load from
        // onCreate.
        compositeDisposable.add(ServerManagerV2.INS.getUserService()
                .locationLiftList(new LocationLiftListRequest(null, null))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> srl_refresh.finishRefresh())
                .subscribe(locations -> {
                    // Cleared only once a reply arrives, so a failed refresh keeps the previous
                    // list on screen.
                    beans.clear();
                    for (LocationDTO location : locations) {
                        LLLocationAB bean = new LLLocationAB();
                        bean.setName(location.getLocationName());
                        // The count is taken as the server sends it, not from the size of the lift
                        // list built below.
                        bean.setLiftNum(location.getLiftNum());
                        List<LLLiftAB> lifts = new ArrayList<>();
                        // A location with no lift list still appears, with an empty group.
                        if (location.getLocationLiftDTOList() != null) {
                            for (LocationLiftDTO dto : location.getLocationLiftDTOList()) {
                                LLLiftAB lift = new LLLiftAB();
                                lift.setPlotName(dto.getPlotName());
                                lift.setLiftName(dto.getLiftName());
                                lift.setRegisterCode(dto.getRegisterCode());
                                lift.setUseUnitName(dto.getUseUnitName());
                                lifts.add(lift);
                            }
                        }
                        bean.setLifts(lifts);
                        beans.add(bean);
                    }
                    // The empty hint follows the rebuilt list: an empty reply shows it, and any
                    // location hides it.
                    tv_empty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
                    rv_list.getAdapter().notifyDataSetChanged();
                }, throwable -> Toast.makeText(this, ErrorHandlerUtil.getExceptionTip(throwable, false), Toast.LENGTH_SHORT).show()));
    }
}
