/*
 * Shows a list of abnormal-vibration records for one lift, fetched from a permission-gated URL,
 * and lets the user cycle the sort order. onCreate reads intent extras into registerCode,
 * collectStartTime, floor and stage, then calls requestData. requestData cancels any running
 * request and sends a ShakeDetailRequest; results reach handleListData on the main thread.
 * handleListData copies them into currentList, sorts them by the current sortType and binds a new
 * adapter built from that list. Tapping a row opens ShakeChartActivity with that record's alarm
 * code, and onDestroy disposes the pending request.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_BindingAdapter;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_ViewHolder;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.bull.request.ShakeDetailRequest;
import com.torsaro.weibao.lib_network.bull.response.ShakeDetailResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.databinding.ActivityAlarmShakeDetailBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/alarm/shake")
public class ShakeDetailActivity extends BaseEmptyActivity {
    private ActivityAlarmShakeDetailBinding binding;
    private String registerCode;
    private String floor;
    private String stage;

    /**
     * Parsed from the alarm-time extra, with the current time passed as the second argument. It
     * stays 0 when that extra is empty, and it is sent as the request's start time.
     */
    private long collectStartTime; // 开始时间戳

    private Disposable requestDisposable;

    /**
     * sortType cycles 0 → 1 → 2 → 0. DEFAULT orders rows by happen time ascending, UP by extent
     * ascending and DOWN by extent descending.
     */
    private static final int SORT_TYPE_DEFAULT = 0;
    private static final int SORT_TYPE_UP = 1;
    private static final int SORT_TYPE_DOWN = 2;

    private int sortType = SORT_TYPE_DEFAULT;

    private ShakeDetailAdapter adapter;

    /**
     * Holds the rows of the last non-empty response; handleListData replaces the contents on each
     * load.
     */
    private List<ShakeDetailResponse> currentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        binding = ActivityAlarmShakeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        setTitle("异常振动明细");

        // The empty hint also acts as a retry button: tapping it hides the hint and requests the
        // data again.
        binding.tvEmpty.setOnClickListener(v -> {
            binding.tvEmpty.setVisibility(View.GONE);
            // 发起请求
            requestData();
        });

        registerCode = getIntent().getStringExtra("bundle_data_key1"); // 梯号
        binding.alarmTypeTv.setText("故障名称："+getIntent().getStringExtra("bundle_data_key2"));
        binding.liftNameTv.setText( getIntent().getStringExtra("bundle_data_key3")); // 电梯昵称
        binding.plotNameTv.setText("所在小区：" + getIntent().getStringExtra("bundle_data_key4")); // 小区名称
        String alarmTimeString = getIntent().getStringExtra("bundle_data_key5");

        // An empty time string leaves collectStartTime at its default 0.
        if (!TextUtils.isEmpty(alarmTimeString)) {
            collectStartTime = Utils.convertTimeStringToMillis(alarmTimeString, System.currentTimeMillis());
        }
        floor = getIntent().getStringExtra("bundle_data_key6"); // 停靠楼层
        stage = getIntent().getStringExtra("bundle_data_key7"); // 运行阶段


        requestData();

        binding.sortIv.setOnClickListener(v -> click2SortData());
        binding.valueTv.setOnClickListener(v -> click2SortData());
    }

    /**
     * Each tap moves to the next sort state and swaps the icon to match. For example, from UP (1)
     * the value becomes 2 (DOWN); from DOWN it becomes 3, which is greater than 2 and wraps back
     * to DEFAULT.
     */
    void click2SortData() {
        sortType++;
        if (sortType > SORT_TYPE_DOWN) {
            sortType = SORT_TYPE_DEFAULT;
        }

        switch (sortType) {
            case SORT_TYPE_UP:
                binding.sortIv.setImageResource(R.drawable.table_sort_up);
                break;
            case SORT_TYPE_DOWN:
                binding.sortIv.setImageResource(R.drawable.table_sort_down);
                break;
            case SORT_TYPE_DEFAULT:
            default:
                binding.sortIv.setImageResource(R.drawable.table_sort_default);
        }

        sortListData();
    }

    private void sortListData() {
        // When either element is null the comparator returns 0. For DOWN the sign of
        // Double.compare is negated: extents 0.3 and 0.5 give -1, which becomes 1, so 0.5 sorts
        // first.
        Collections.sort(currentList, (sourceData, data) -> {
            if (sourceData == null || data == null) {
                return 0;
            }

            if (sortType == SORT_TYPE_UP) {
                // 升序
                return Double.compare(sourceData.getExtent(), data.getExtent());
            } else if (sortType == SORT_TYPE_DOWN) {
                // 降序
                return -Double.compare(sourceData.getExtent(), data.getExtent());
            } else {
                return Long.compare(sourceData.getHappenTime(), data.getHappenTime());
            }
        });

        // The adapter is null until the first non-empty response arrives; before then only
        // currentList is reordered.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the subscriber from touching views after the activity is gone.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    public void requestData() {
        String shakeUrl = UserPermissionUtil.getUrl("WB_ALARM_SHAKE");
        // With no URL for this permission key, no request is sent and only a toast is shown.
        if (TextUtils.isEmpty(shakeUrl)) {
            CustomToast.showToast("没有查看权限");
            return;
        }

        // Cancels the previous call so that only the newest response updates the list, for example
        // after repeated retry taps.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose(); // 停止上个请求
        }

        // floor and stage are set on the request only when they are non-empty.
        ShakeDetailRequest request = new ShakeDetailRequest(registerCode, collectStartTime);
        if (!TextUtils.isEmpty(floor)) {
            request.setFloor(floor);
        }
        if (!TextUtils.isEmpty(stage)) {
            request.setStage(stage);
        }

        requestDisposable = ServerManagerV2.INS.getBullService()
                .getShakeDetail(shakeUrl, request)
                .flatMap(new FlatMapFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogDisplayHelper.Ins.show(ShakeDetailActivity.this);

                    // While loading, the empty hint and the list are both hidden.
                    if (binding.tvEmpty.getVisibility() == View.VISIBLE) {
                        binding.rvList.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.GONE);
                    }

                })
                .doFinally(() -> {
                    DialogDisplayHelper.Ins.hide(ShakeDetailActivity.this);
                    // doFinally runs after success or error. If the list did not become visible
                    // (an error or an empty result), the empty hint comes back so the user can tap
                    // it to retry.
                    if (binding.rvList.getVisibility() != View.VISIBLE) {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }

                })
                .subscribe(this::handleListData, e -> {
                    e.printStackTrace();
                    // Shows the server's message when the error is a MyException, otherwise a
                    // generic failure text.
                    CustomToast.showToast(e instanceof MyException ? ((MyException) e).getMyMessage() : "讯息获取失败，请重试！");
                });
    }

    private void handleListData(List<ShakeDetailResponse> responses) {
        // A null or empty result shows the empty hint and leaves currentList and the adapter
        // untouched.
        if (responses == null || responses.size() == 0) {
            binding.rvList.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        binding.tvEmpty.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.VISIBLE);

        // Clearing before addAll makes the new response replace the old rows instead of being
        // appended.
        currentList.clear();
        currentList.addAll(responses);
        sortListData();

        // The adapter, layout manager and divider are created again on every non-empty response.
        adapter = new ShakeDetailAdapter(ShakeDetailActivity.this, currentList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(ShakeDetailActivity.this, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's own list; a null row opens nothing.
                ShakeDetailResponse bean = adapter.getListData().get(position);
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.setClass(ShakeDetailActivity.this, ShakeChartActivity.class);
                    intent.putExtra("bundle_data_key1", adapter.getListData().get(position).getAlarmCode());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Caches the two text views of a row so they are looked up once, when the row view is created.
     */
    private static class ShakeDetailHolder {
        TextView tvName;
        TextView tvCount;
    }

    private class ShakeDetailAdapter extends Base_RecyclerView_BindingAdapter<ShakeDetailResponse, ShakeDetailHolder> {

        public ShakeDetailAdapter(Context context, List<ShakeDetailResponse> listData) {
            super(context, listData);

            setViewHolderCreateHandler((binding, adapter) -> {
                ShakeDetailHolder holder = new ShakeDetailHolder();
                holder.tvName = binding.itemView.findViewById(R.id.tv_name);
                holder.tvCount = binding.itemView.findViewById(R.id.tv_count);

                return holder;
            });
        }

        @Override
        public int getItemLayoutResource(int viewType) {
            return R.layout.alarm_shake_detail_item;
        }

        @Override
        public void onBindViewHolder(ViewHolderBinding<ShakeDetailHolder> bind, int position) {
            super.onBindViewHolder(bind, position);

            ShakeDetailHolder holder = bind.extra;
            ShakeDetailResponse itemData = mListData.get(position);

            // The name column shows the start–end span as HH:mm:ss-HH:mm:ss, and the count column
            // shows the raw extent value as a string.
            holder.tvName.setText(Utils.convertDate(itemData.getHappenTime(), "HH:mm:ss") + "-" + Utils.convertDate(itemData.getEndTime(), "HH:mm:ss"));
            holder.tvCount.setText(itemData.getExtent() + "");
        }

        public List<ShakeDetailResponse> getListData() {
            return mListData;
        }
    }
}
