/*
 * onCreate sets up a RecyclerView whose adapter shows each record, a JSON object of any shape, as
 * one "key: value" line per field. It then looks up the URL this user may call and fetches the
 * records for the task id. A result replaces the list, refreshes the adapter and shows the empty
 * hint when no records came back. onDestroy disposes the request.
 */
package com.torsaro.weibao.module_task.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 救援的对讲记录（WB_TASK_RESCUE_LOG_LIST），taskId 在 "bundle_data_key1"
 */
public class Task_Activity_Resuce_Talk_Record extends BaseActivity {
    /**
     * Shared by the adapter and the request result, and changed only on the main thread after the
     * list is fetched.
     */
    private final List<JsonObject> records = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_talk_record);
        setTitle("对讲记录");
        setActionBarHomeBackStyle();

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter reads records directly, so calling notifyDataSetChanged after
        // changing records is what redraws the list.
        rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain TextViews built in code, padded and as wide as the list.
                TextView tv = new TextView(parent.getContext());
                tv.setPadding(24, 24, 24, 24);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                List<String> lines = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : records.get(position).entrySet()) {
                    // Primitives print their raw text, with strings shown without quotes; objects,
                    // arrays and null print as JSON. Example: {"state":"ok","ids":[1,2]} shows
                    // "state: ok" and "ids: [1,2]".
                    lines.add(String.format("%s: %s", e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
                ((TextView) holder.itemView).setText(TextUtils.join("\n", lines));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });

        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_LOG_LIST");
        // The URL exists only when the user has the WB_TASK_RESCUE_LOG_LIST permission; without it
        // no request is made and the list stays empty.
        if (TextUtils.isEmpty(url)) {
            CustomToast.showToast("没有查看对讲记录的权限");
            return;
        }
        disposable = ServerManagerV2.INS.getBullService()
                .getRescueTalkRecordList(url, getIntent().getStringExtra("bundle_data_key1"))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    records.clear();
                    records.addAll(list);
                    rvList.getAdapter().notifyDataSetChanged();
                    // The empty hint is updated only after a success; after a failure it keeps the
                    // visibility set by the layout.
                    findViewById(R.id.tv_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> CustomToast.showToast(String.format("获取对讲记录失败(%s)", e.getMessage())));
    }

    @Override
    protected void onDestroy() {
        // disposable is null when onCreate returned early on the permission check.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
