/*
 * Shows a submitted lift collection read-only. The server detail for the id in the intent is
 * turned into CollectTempItemBean rows in the shared items list. The adapter draws those rows, and
 * its callbacks read them back by position. The request runs on the io scheduler and delivers on
 * the main thread, where rows are appended and the adapter is told to redraw; the Disposable taken
 * in onCreate is released in onDestroy. Text taps copy a value, image taps preview a row's
 * pictures, and coordinate taps open the map screen.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_network.ant.response.LiftDetailResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportViewItemAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportDetailViewV2Binding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 电梯采集查看（已提交、审核通过、审核驳回）："extra_collect_item_id" 为采集的服务端id
 */
public class CollectReportDetailViewV2Activity extends BaseActivity {
    private static final String TAG = "CollectReportDetailView";
    /**
     * Handed to the adapter by reference, so it fills only after the request succeeds, and stays
     * empty on failure or when the field list is null.
     */
    private final List<CollectTempItemBean> items = new ArrayList<>();
    private Disposable disposable;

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
                // 复制字段的值
                String value = items.get(position).getFieldValue();
                // Null or empty values copy nothing and show no toast; the field name becomes the
                // clip label.
                if (!TextUtils.isEmpty(value)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(items.get(position).getFieldName(), value));
                    Toast.makeText(getActivity(), "已复制", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickItemImage(View v, int position, int currentIndex) {
                // Every picture of the row goes to the preview, and currentIndex picks the one
                // that opens first, so that index must be in range of getImageBeans.
                ArrayList<String> pictures = new ArrayList<>();
                for (CollectTempImageBean image : items.get(position).getImageBeans()) {
                    pictures.add(image.getUrl());
                }
                PictureHelper.previewPicture(getActivity(), pictures, currentIndex, false);
            }

            @Override
            public void onClickItemCoordinate(View v, int position) {
                // 坐标值为“经度,纬度”，在地图上标出
                String value = items.get(position).getFieldValue();
                // A null value gives an empty array and is skipped, like any value that does not
                // split into exactly two parts, such as "1,2,3".
                String[] lonLat = value == null ? new String[0] : value.split(",");
                if (lonLat.length == 2) {
                    // The parts are swapped because LatLonPoint takes latitude first: "116.4,39.9"
                    // becomes latitude 39.9, longitude 116.4.
                    LatLonPoint point = new LatLonPoint(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]));
                    Intent intent = new Intent(getActivity(), PlotNameMapV2Activity.class);
                    intent.putExtra("poi", new PoiItem("", point, items.get(position).getFieldName(), value));
                    startActivity(intent);
                }
            }
        }));

        // An id missing from the intent is sent as 0.
        disposable = ServerManagerV2.INS.getAntService()
                .collectLiftDetailV2(getIntent().getIntExtra("extra_collect_item_id", 0), null)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    if (detail.getFieldList() != null) {
                        for (LiftDetailResponse.Field field : detail.getFieldList()) {
                            List<CollectTempImageBean> images = new ArrayList<>();
                            if (field.getImageUrls() != null) {
                                for (String url : field.getImageUrls()) {
                                    images.add(new CollectTempImageBean(null, url, 0));
                                }
                            }
                            // The last argument is the list size before the add, so rows are
                            // numbered 0, 1, 2 in field order.
                            items.add(new CollectTempItemBean(field.getFieldType(), null, field.getFieldProperty(), field.getFieldName(),
                                    field.getFieldValue(), null, 0, 0, images, new ArrayList<>(), false, items.size()));
                        }
                    }
                    // Runs even when the field list is null, so an empty list is still drawn.
                    rv_list.getAdapter().notifyDataSetChanged();
                }, e -> {
                    Log.e(TAG, "获取采集详情失败", e);
                    Toast.makeText(getActivity(), "获取采集详情失败", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending request from calling back into the destroyed screen.
        disposable.dispose();
    }
}
