package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportTemplateItemAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempGroupBean;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.bean.CollectTemplateBean;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportDetailV2Binding;
import com.torsaro.weibao.module_task.utils.LiftCollectV2Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯采集填写："key_start_mode" 1 打开暂存的草稿（"key_cache_bean"）；0 新建、2 按 "key_collect_item_id"
 * 复制或编辑已提交的采集，填写内容暂存为草稿，显示在“待提交”列表。
 */
public class CollectReportDetailV2Activity extends BaseActivity {
    private CollectTemplateBean mTemplateBean;
    /** 草稿在暂存列表中的位置，-1 为新草稿 */
    private int mCacheIndex = -1;
    private final List<CollectTempItemBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectReportDetailV2Binding binding = ActivityCollectReportDetailV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯采集");

        Intent intent = getIntent();
        int startMode = intent.getIntExtra("key_start_mode", 0);
        if (startMode == 1) {
            mTemplateBean = intent.getParcelableExtra("key_cache_bean");
        }
        if (mTemplateBean == null) {
            mTemplateBean = new CollectTemplateBean(new org.joda.time.LocalDateTime().toString("yyyy-MM-dd HH:mm:ss"), new ArrayList<>());
        } else {
            List<CollectTemplateBean> cacheBeans = LiftCollectV2Util.getCollectLiftDetailCacheBeans(this);
            for (int i = 0; i < cacheBeans.size(); i++) {
                if (String.valueOf(cacheBeans.get(i).getStartTime()).equals(String.valueOf(mTemplateBean.getStartTime()))) {
                    mCacheIndex = i;
                    break;
                }
            }
        }
        if (mTemplateBean.getGroupBeans() != null) {
            for (CollectTempGroupBean groupBean : mTemplateBean.getGroupBeans()) {
                if (groupBean.getItemBeans() != null) {
                    items.addAll(groupBean.getItemBeans());
                }
            }
        }

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new CollectReportTemplateItemAdapter(items, new CollectReportTemplateItemAdapter.Callback() {
            @Override
            public void onClickItemCoordinate(CollectReportTemplateItemAdapter.CoordinateViewHolder viewHolder, int adapterPosition) {
            }

            @Override
            public void onClickItemEnum(CollectReportTemplateItemAdapter.EnumViewHolder itemViewHolder, int adapterPosition) {
            }

            @Override
            public void onClickItemImageAdd(CollectReportTemplateItemAdapter.ImageViewHolder itemViewHolder, ImageAddAdapter.AddViewHolder addViewHolder, int adapterPosition, int position) {
            }

            @Override
            public void onClickItemImagePreview(CollectReportTemplateItemAdapter.ImageViewHolder itemViewHolder, ImageAddAdapter.ImageViewHolder imageViewHolder, int adapterPosition, int position) {
            }

            @Override
            public void onClickItemImageClear(CollectReportTemplateItemAdapter.ImageViewHolder itemViewHolder, ImageAddAdapter.ImageViewHolder imageViewHolder, int adapterPosition, int position) {
            }

            @Override
            public void onClickItemScan(CollectReportTemplateItemAdapter.LiftRegisterCodeViewHolder itemViewHolder, int adapterPosition) {
            }

            @Override
            public void onClickItemPlotName(View view, int adapterPosition) {
                Intent i = new Intent(getActivity(), PlotNameSearchV2Activity.class);
                i.putExtra(PlotNameSearchV2Activity.EXTRA_KEYWORD, items.get(adapterPosition).getFieldValue());
                i.putExtra("fieldProperty", items.get(adapterPosition).getFieldProperty());
                i.putExtra("itemPosition", adapterPosition);
                startActivityForResult(i, REQUEST_CODE_PLOT_NAME);
            }

            @Override
            public void onClickItemTextAction(View view, int adapterPosition) {
            }

            @Override
            public void onClickItemDate(CollectReportTemplateItemAdapter.DateViewHolder itemViewHolder, int adapterPosition) {
            }

            @Override
            public void onClickItemDateTime(CollectReportTemplateItemAdapter.DateTimeViewHolder itemViewHolder, int adapterPosition) {
            }
        }));

        TextView tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(v -> saveDraft());
    }

    private static final int REQUEST_CODE_PLOT_NAME = 1010;

    /** 暂存草稿：替换原草稿或加在暂存列表最前 */
    private void saveDraft() {
        List<CollectTemplateBean> cacheBeans = LiftCollectV2Util.getCollectLiftDetailCacheBeans(this);
        if (mCacheIndex >= 0 && mCacheIndex < cacheBeans.size()) {
            cacheBeans.set(mCacheIndex, mTemplateBean);
        } else {
            cacheBeans.add(0, mTemplateBean);
            mCacheIndex = 0;
        }
        LiftCollectV2Util.saveCollectLiftDetailCacheBeans(this, cacheBeans);
        Toast.makeText(this, "已暂存", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PLOT_NAME && resultCode == RESULT_OK && data != null) {
            int itemPosition = data.getIntExtra("itemPosition", -1);
            if (itemPosition >= 0 && itemPosition < items.size()) {
                String name = data.getBooleanExtra(PlotNameSearchV2Activity.EXTRA_RESULT_MANUAL, false)
                        ? data.getStringExtra(PlotNameSearchV2Activity.EXTRA_RESULT_MANUAL_TEXT)
                        : ((com.amap.api.services.core.PoiItem) data.getParcelableExtra(PlotNameSearchV2Activity.EXTRA_RESULT_POI)).getTitle();
                items.get(itemPosition).setFieldValue(name);
                RecyclerView rv_list = findViewById(R.id.rv_list);
                rv_list.getAdapter().notifyItemChanged(itemPosition);
            }
        }
    }
}
