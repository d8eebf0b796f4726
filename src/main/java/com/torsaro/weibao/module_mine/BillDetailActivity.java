/*
 * Shows one BalanceDetailItem passed as a Parcelable extra: its amount formatted by
 * Utils.MoneyUtil, bill number, trade type name and creation time. The static startActivity builds
 * the required intent; initData must run before initView, which reads the item.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bat.response.BalanceDetailItem;
import com.torsaro.weibao.module_mine.databinding.ActivityBillDetailBinding;

public class BillDetailActivity extends BaseActivity {

    private ActivityBillDetailBinding binding;

    private BalanceDetailItem mBalanceDetailItem;

    /**
     * Extra key under which startActivity puts the item and initData reads it.
     */
    public static final String EXTRA_BEAN = "extra_beans";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillDetailBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        initData();
        initView();

    }

    private void initData() {
        Intent intent = getIntent();
        // Left null if the extra is absent, and initView reads its fields directly.
        mBalanceDetailItem = intent.getParcelableExtra(EXTRA_BEAN);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        // The toolbar is set as the action bar before the home-back style is applied to it.
        setActionBarHomeBackStyle();

        binding.tvAmount.setText(Utils.MoneyUtil.formatMoney(mBalanceDetailItem.getAmount()));
        binding.tvBillNo.setText(mBalanceDetailItem.getBillNo());
        binding.tvTradeType.setText(mBalanceDetailItem.getTradeTypeName());
        binding.tvCreateTime.setText(mBalanceDetailItem.getCreateTime());
    }

    public static void startActivity(Context context, BalanceDetailItem bean) {
        Intent starter = new Intent(context, BillDetailActivity.class);
        starter.putExtra(EXTRA_BEAN, bean);
        context.startActivity(starter);
    }
}
