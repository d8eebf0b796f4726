/*
 * Shows the feedback history of one alarm. The alarm's errorNo comes from the LiftEventBeanInfo in
 * extra "bundle_data_key5", and the list loads on create, on pull-to-refresh, and on tapping the
 * empty view. Each load builds the adapter in doFinally, combining the result with header text
 * from the same key1–key4 extras FeedbackActivity uses.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.bull.response.FeedbackListResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.FeedBackRecordAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActivity extends BaseEmptyActivity {
    private static final String TAG = "FeedbackRecordActivity";
    private RecyclerView rv_list;
    private SmartRefreshLayout srl_refresh;
    /**
     * Starts empty and is replaced by each successful response. After a failed load it keeps the
     * last good list.
     */
    private List<FeedbackListResponse> mdata = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_feedback_record);
        setTitle("反馈记录");

        initView();
        requestList();
    }

    private void initView() {
        rv_list = findViewById(R.id.rv_list);
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(layout -> {
            requestList();
        });
        LinearLayout ll_empty = findViewById(R.id.ll_empty);
        // Tapping the empty placeholder retries the same request as pulling to refresh.
        ll_empty.setOnClickListener(view -> {
            requestList();
        });
    }

    /**
     * Aborts with a toast when the alarm extra is missing or the WB_ALARM_FEEDBACKLIST permission
     * URL is empty. Each call starts a new CompositeDisposable stored in the field.
     */
    private void requestList() {
        LiftEventBeanInfo liftEventBeanInfo = (LiftEventBeanInfo) getIntent().getSerializableExtra("bundle_data_key5");
        if (liftEventBeanInfo != null) {
            mCompositeDisposable = new CompositeDisposable();
            String alarmFeedbackUrl = UserPermissionUtil.getUrl("WB_ALARM_FEEDBACKLIST");
            if (TextUtils.isEmpty(alarmFeedbackUrl)) {
                Log.e(TAG, "您没有权限获取反馈记录");
                Toast.makeText(getActivity(), "您没有权限获取反馈记录", Toast.LENGTH_SHORT).show();
            } else {
                mCompositeDisposable.add(ServerManagerV2.INS
                        .getBullService()
                        .getFeedBackList(alarmFeedbackUrl, liftEventBeanInfo.getErrorNo())
                        .flatMap(new FlatMapFunction<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Shows the loading dialog when the request is subscribed, before any
                            // response arrives.
                            DialogDisplayHelper.Ins.show(this);
                        })
                        .doFinally(() -> {
                            // doFinally runs after onNext and after completion or error. The
                            // adapter therefore sees the freshly assigned mdata on success, or the
                            // previous list on failure. The loading dialog and the refresh
                            // indicator are also cleared in both cases.
                            rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            String name = getIntent().getStringExtra("bundle_data_key1");
                            String tv_plot_feedback = getIntent().getStringExtra("bundle_data_key2");
                            String type = "告警类型：" + getIntent().getStringExtra("bundle_data_key3");
                            String time = getIntent().getStringExtra("bundle_data_key4");
                            rv_list.setAdapter(new FeedBackRecordAdapter(this, mdata, name,tv_plot_feedback,type ,time));
                            DialogDisplayHelper.Ins.hide(this);
                            srl_refresh.finishRefresh();
                        })
                        .subscribe(result -> {
                            mdata = result;
                        }, error -> {
                            Toast.makeText(getActivity(), "讯息获取失败，请重试！", Toast.LENGTH_SHORT).show();
                            Log.e("tag21", " e = " + error.toString());
                        }));
            }
        } else {
            Toast.makeText(getActivity(), "errorNo缺失", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the container held in the field, which stops a load still in progress when the
        // screen closes.
        if(mCompositeDisposable!=null&&!mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
    }
}
