/*
 * Shows the lift list for one data type (1 about to go overdue, 2 overdue and not done) by hosting
 * a WaitMaintenanceLiftFragment with a null keyword, and opens the search page from the search
 * bar. The data type and source type arrive as intent extras and are read in initData before
 * initView uses them. Both values are passed on unchanged to the fragment and to the search page,
 * so all three screens work on the same filter.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityWaitMaintenanceLiftBinding;
import com.torsaro.weibao.module_task.fragment.WaitMaintenanceLiftFragment;

/**
 * 即将超期 / 超期未做 页面
 */
@Route(path = "/task/overdue_remind")
public class WaitMaintenanceLiftActivity extends BaseActivity {

    private ActivityWaitMaintenanceLiftBinding binding;
    private int mDataType; // 数据类型 1即将超期 2超期未做
    /**
     * Source type is 1 both before initData runs and when the extra is missing.
     */
    private int mParamSourceType = 1;

    // Key
    public static final String KEY_DATA_TYPE = "data_type";
    public static final String KEY_SOURCE_TYPE = "source_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaitMaintenanceLiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing data type reads as 0, which matches neither title branch, so the toolbar keeps
        // its default title.
        mDataType = intent.getIntExtra(KEY_DATA_TYPE, 0);
        mParamSourceType = intent.getIntExtra(KEY_SOURCE_TYPE, 1);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        if (mDataType == 1) {
            setTitle("即将超期");
        } else if (mDataType == 2) {
            setTitle("超期未做");
        }

        binding.clContent.clSearch.setOnClickListener(this::onClickSearch);

        // After a configuration change the fragment manager restores the earlier fragment into the
        // container. A new one is added only when the container is empty, so the list is not
        // stacked twice.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container,
                    WaitMaintenanceLiftFragment.newInstance(null, mDataType, mParamSourceType));
            transaction.commitAllowingStateLoss();
        }
    }

    private void onClickSearch(View view) {
        Intent intent = new Intent(getActivity(), WaitMaintenanceLiftSearchActivity.class);
        intent.putExtra(WaitMaintenanceLiftSearchActivity.KEY_DATA_TYPE, mDataType);
        intent.putExtra(WaitMaintenanceLiftSearchActivity.KEY_SOURCE_TYPE, mParamSourceType);
        startActivity(intent);
    }

    /**
     * Builds an intent carrying the two extras that initData reads back under the same keys.
     */
    public static void start(Context context, int dataType, int sourceType) {
        Intent intent = new Intent(context, WaitMaintenanceLiftActivity.class);
        intent.putExtra(KEY_DATA_TYPE, dataType);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }

}
