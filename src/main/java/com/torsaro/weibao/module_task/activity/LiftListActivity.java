package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯管理：维保的电梯列表（分页）。type 1 为公司的电梯，2 为个人负责的电梯
 */
public class LiftListActivity extends BaseActivity {
    private static final String KEY_TYPE = "bundle_data_key1";
    private static final int PAGE_SIZE = 20;

    private final List<CommonOrder> beans = new ArrayList<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private TextView tv_empty;
    private int type;
    private int currentIndex = 1;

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
        type = getIntent().getIntExtra(KEY_TYPE, 2);

        srl_refresh = findViewById(R.id.srl_refresh);
        rv_list = findViewById(R.id.rv_list);
        tv_empty = findViewById(R.id.tv_empty);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plot_name_search, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CommonOrder bean = beans.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(Utils.getLiftDescription(bean.getPlotName(), bean.getLiftName()));
                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(String.format("注册代码：%s", bean.getRegistCode() == null ? "--" : bean.getRegistCode()));
            }

            @Override
            public int getItemCount() {
                return beans.size();
            }
        });
        srl_refresh.setOnRefreshListener(refreshLayout -> requestList(1));
        srl_refresh.setOnLoadMoreListener(refreshLayout -> requestList(currentIndex + 1));
        requestList(1);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void requestList(int index) {
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getMaintLiftPageList(index, PAGE_SIZE, null, type)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    currentIndex = pager.getIndex() == null ? index : pager.getIndex();
                    if (currentIndex == 1) {
                        beans.clear();
                    }
                    if (pager.getList() != null) {
                        beans.addAll(pager.getList());
                    }
                    tv_empty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
                    rv_list.getAdapter().notifyDataSetChanged();
                }, throwable -> Toast.makeText(this, ErrorHandlerUtil.getExceptionTip(throwable, false), Toast.LENGTH_SHORT).show()));
    }
}
