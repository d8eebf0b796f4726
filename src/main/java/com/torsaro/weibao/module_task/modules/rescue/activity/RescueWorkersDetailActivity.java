package com.torsaro.weibao.module_task.modules.rescue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.bull.inner.RescueProgress;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 救援人员详情：一个救援单的全部救援人员（姓名、电话），点电话拨号
 */
public class RescueWorkersDetailActivity extends BaseActivity {
    private static final String TAG = "RescueWorkersDetail";

    RecyclerView rvList;
    LinearLayout llEmpty;
    LinearLayout llIndex;
    TextView tvIndexNum;
    TextView tvIndexTotal;

    private Unbinder unbinder;
    private Disposable disposable;
    private String taskId;
    private final List<RescueProgress.RescuePersonInfo> persons = new ArrayList<>();

    public static void start(Context context, String taskId, String subErrorType) {
        Intent intent = new Intent(context, RescueWorkersDetailActivity.class);
        intent.putExtra("bundle_data_key1", taskId);
        intent.putExtra("bundle_data_key2", subErrorType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_workers_detail);
        unbinder = new RescueWorkersDetailActivity_ViewBinding(this);
        setTitle("救援人员");
        setActionBarHomeBackStyle();
        taskId = getIntent().getStringExtra("bundle_data_key1");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item_rescue_person, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                RescueProgress.RescuePersonInfo info = persons.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.getRescuePersonName());
                holder.itemView.findViewById(R.id.img_delete).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.img_phone).setOnClickListener(v -> PhoneActionUtil.callOrDial(getActivity(), info.getPhoneNo()));
            }

            @Override
            public int getItemCount() {
                return persons.size();
            }
        });
        load();
    }

    private void load() {
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETRESCUEPROCESS");
        if (TextUtils.isEmpty(url)) {
            CustomToast.showToast("您没有权限查看救援进度");
            return;
        }
        disposable = ServerManagerV2.INS.getBullService().queryRescueProgress(url, taskId)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    persons.clear();
                    if (response.getRescueProgress() != null && response.getRescueProgress().getRescuePersonList() != null) {
                        persons.addAll(response.getRescueProgress().getRescuePersonList());
                    }
                    showList();
                }, e -> {
                    CustomToast.showToast(String.format("获取救援人员失败(%s)", e.getMessage()));
                    showList();
                });
    }

    private void showList() {
        rvList.getAdapter().notifyDataSetChanged();
        llEmpty.setVisibility(persons.isEmpty() ? View.VISIBLE : View.GONE);
        llIndex.setVisibility(persons.isEmpty() ? View.GONE : View.VISIBLE);
        tvIndexNum.setText(String.valueOf(persons.size()));
        tvIndexTotal.setText(String.valueOf(persons.size()));
    }

    void onViewClicked(View view) {
        // 空页面点一下重新加载
        load();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) disposable.dispose();
        unbinder.unbind();
        super.onDestroy();
    }
}
