package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportViewItemAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportDetailViewV2Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯采集查看（已提交、审核通过、审核驳回）："extra_collect_item_id" 为采集的服务端id
 */
public class CollectReportDetailViewV2Activity extends BaseActivity {
    private final List<CollectTempItemBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectReportDetailViewV2Binding binding = ActivityCollectReportDetailViewV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯采集");

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new CollectReportViewItemAdapter(items, new CollectReportViewItemAdapter.Callback() {
            @Override
            public void onClickItemText(View v, int position) {
            }

            @Override
            public void onClickItemImage(View v, int position, int currentIndex) {
            }

            @Override
            public void onClickItemCoordinate(View v, int position) {
            }
        }));
    }
}
