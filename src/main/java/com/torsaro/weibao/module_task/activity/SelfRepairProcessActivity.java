/*
 * Shows the history of one self-repair order as a short timeline. The same order detail used
 * elsewhere is fetched once in onCreate and turned into SelfRepairProcessAB rows: the report row
 * always, and the completion row only when a submit time exists. Each row's media list is reduced
 * to its paths for the adapter.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairOrderDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.SelfRepairProcessAdapter;
import com.torsaro.weibao.module_task.bean.SelfRepairProcessAB;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairProcessBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 自行报修单的处理过程：报修（时间、报修人、问题、图片），完成（时间、维修人、处理结果、图片）
 */
public class SelfRepairProcessActivity extends BaseActivity {
    private static final String TAG = "SelfRepairProcess";
    public static final String KEY_ORDER_NO = "order_no";

    private ActivitySelfRepairProcessBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The adapter holds this list, so it is refilled in place.
     */
    private final List<SelfRepairProcessAB> beans = new ArrayList<>();
    private SelfRepairProcessAdapter adapter;

    public static void start(Context context, String orderNo) {
        Intent starter = new Intent(context, SelfRepairProcessActivity.class);
        starter.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfRepairProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        adapter = new SelfRepairProcessAdapter(beans);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);

        // Fetched once; unlike the detail screen, there is no reload on resume.
        compositeDisposable.add(ServerManagerV2.INS.getBullService()
                .getRepairOrderDetail(getIntent().getStringExtra(KEY_ORDER_NO))
                .flatMap(new FlatMapFunction<SelfRepairOrderDTO>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    beans.clear();
                    // The report row is always added, so after a successful response the list is
                    // never empty and the empty view is hidden. A null name or description prints
                    // as "null" through String.format.
                    beans.add(new SelfRepairProcessAB("报修", order.getCreateTime(),
                            String.format("%s：%s", order.getCreateUserName(), order.getProblemDescription()),
                            paths(order.getProblemDataList())));
                    // A null submit time means the order is not finished, and no completion row is
                    // added.
                    if (order.getSubmitTime() != null) {
                        beans.add(new SelfRepairProcessAB("完成", order.getSubmitTime(),
                                String.format("%s：%s", order.getFinishUserName(), order.getHandleResult()),
                                paths(order.getResultDataList())));
                    }
                    adapter.notifyDataSetChanged();
                    binding.llEmpty.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    Log.e(TAG, "获取处理过程失败", throwable);
                    // On failure the list stays empty and the empty view keeps the layout's
                    // visibility.
                    Toast.makeText(getActivity(), String.format("获取处理过程失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * A null media list gives an empty list; otherwise the result has one entry per item, in
     * order, null paths included.
     */
    private static List<String> paths(List<SelfRepairMediaDTO> media) {
        List<String> list = new ArrayList<>();
        if (media != null) {
            for (SelfRepairMediaDTO m : media) {
                list.add(m.getPath());
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
