/*
 * Shows the vibration records for one alarm, picked by the "errorNo" intent extra, in a
 * pull-to-refresh list. onCreate reads that extra and creates the disposable container before
 * initView and initData run, because initData needs both. Each pull-down runs initData again,
 * which fetches through a permission-gated URL. When the response carries an issue number, the
 * title bar's right button becomes a "维修详情" link, and tapping it opens a Weex page for that issue.
 * onDestroy disposes the request's subscription.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.LiftShakeAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Route(path = "/alarm/liftshake")
public class LiftShakeActivity extends BaseEmptyActivity {

    private RecyclerView mRcvLiftShake;
    private SmartRefreshLayout mRefresh;
    private CompositeDisposable mCompositeDisposable;
    private String mErrorNo;
    private Context mContext;
    private String mIssueNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();

        // This can be null if the caller gave no extra; it is passed to the request unchanged.
        mErrorNo = getIntent().getStringExtra("errorNo");
        Log.e("tag21", "LiftShakeActivity mErrorNo = " + mErrorNo);
        // Created here, before initData runs, because initData adds its subscription to this
        // container.
        mCompositeDisposable = new CompositeDisposable();

        setContentView(R.layout.alarm_activity_lift_shake);
        initView();
        initData();
    }

    private void initView() {
        setTitle("电梯震动");
        setTitleBarDividLineVisislbe(View.VISIBLE);
        // This activity is kept as the context for the adapter and for launching the repair-detail
        // page.
        mContext = this;
        mRcvLiftShake = (RecyclerView) findViewById(R.id.rcv_lift_shake);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRcvLiftShake.setLayoutManager(layoutManager);


        mRefresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh_lift_shake);
        // Every pull-down runs the whole load again, and each successful load installs a new
        // adapter rather than updating the old one.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        showRefreshView();

    }

    private void initData() {
        // The endpoint comes from the user's permission table. An empty value means the user may
        // not view it, so nothing is requested.
        String url = UserPermissionUtil.getUrl("WB_ALARM_LIFTSHAKEFLOOR");
        if (TextUtils.isEmpty(url)) {
            CustomToast.showToast("没有查看权限");
            return;
        }

        // The request runs on an io thread and its result comes back on the main thread, so the
        // callbacks below can touch views.
        Disposable subscribe = ServerManagerV2.INS.getBullService().getLiftShake(url, mErrorNo)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiftShakeBean>() {
                    @Override
                    public void accept(LiftShakeBean bean) throws Exception {
                        if (bean != null) {
                            // mIssueNo is only ever set, never cleared. Once a load returns an
                            // issue number, it stays for all later refreshes and right-button
                            // taps.
                            if (bean.getErrorInfo() != null && !TextUtils.isEmpty(bean.getErrorInfo().getIssueNo())) {
                                mIssueNo = bean.getErrorInfo().getIssueNo();
                                //跳转维修任务
                                setRightBtnContent("维修详情");
                                setRightBtnTextColor(LiftShakeActivity.this.getResources().getColor(R.color.main_text_highlight));
                            }
                            // The adapter takes the whole response bean, not a list pulled out of
                            // it.
                            mRcvLiftShake.setAdapter(new LiftShakeAdapter(mContext, bean));
                        }
                        hideRefreshView();
                        // The argument delays the end of the refresh animation by 100 ms.
                        mRefresh.finishRefresh(100);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("tag21", "onerror = " + throwable.toString());
                        // On failure only the refresh animation is ended, and any list from an
                        // earlier load stays on screen.
                        mRefresh.finishRefresh(100);
                        Toast.makeText(LiftShakeActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    @Override
    protected void onRefreshView() {
        super.onRefreshView();
        mRefresh.autoRefresh();
    }

    @Override
    public void onClickRightBtn(View view) {
        super.onClickRightBtn(view);
        handleProblemTask();
    }

    /**
     * Builds the Weex page URL from the configured host plus the issue number. For example, issue
     * number "A1" gives host + "/wb/page/problemDetail/problemDetail.js?orderNumber=A1". Without
     * an issue number it only shows a toast.
     */
    private void handleProblemTask() {
        if (!TextUtils.isEmpty(mIssueNo)) {
            Intent intent = new Intent(mContext, WXPageActivity.class);
            String host = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
            Uri uri = Uri.parse(host + "/wb/page/problemDetail/problemDetail.js?orderNumber=" + mIssueNo);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(this, "IssueNo 为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from updating views after the activity is gone.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
