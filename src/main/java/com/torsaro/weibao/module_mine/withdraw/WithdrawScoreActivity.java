/*
 * Sets up the points withdrawal screen: binds the layout to a WithdrawScoreViewModel, sends the
 * first request, and passes layout clicks on to the view model. The view model and the activity
 * share one CompositeDisposable, which the activity disposes when it is destroyed.
 */
package com.torsaro.weibao.module_mine.withdraw;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.databinding.ActivityWithdrawScoreBinding;
import com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 积分提现：积分余额与兑换规则、提现方式（支付宝或微信）、提现金额。
 * 提现按钮和提现方式一栏在布局里以 android:onClick 调用 withdraw / chooseWithdrawWay。
 */
@Route(path = "/mine/point_center/withdraw")
public class WithdrawScoreActivity extends BaseEmptyActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WithdrawScoreViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("积分提现");
        ActivityWithdrawScoreBinding binding = (ActivityWithdrawScoreBinding) setDataBindingContentView(R.layout.activity_withdraw_score);
        viewModel = new WithdrawScoreViewModel(this, compositeDisposable);
        binding.setWithdrawScore(viewModel);
        binding.clearIcon.setOnClickListener(viewModel::clearWithdrawMoney);
        viewModel.sendGetSignInfoRequest(this);
    }

    /**
     * Must stay public with a single View parameter, since the layout's onClick finds it by name
     * and signature.
     */
    public void withdraw(View view) {
        viewModel.withdraw();
    }

    public void chooseWithdrawWay(View view) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"支付宝", "微信"}, (dialog, which) -> {
                    // Item 0 is Alipay and any other index is WeChat, so the array order and these
                    // branches must change together.
                    if (which == 0) {
                        viewModel.changToAlipayWithdraw();
                    } else {
                        viewModel.changeToWechatWithdraw();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // The view model is told first, while the shared disposables are still live, and
        // super.onDestroy runs last.
        viewModel.onDestroy();
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
