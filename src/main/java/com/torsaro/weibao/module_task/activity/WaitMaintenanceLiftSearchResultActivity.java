/*
 * Shows the lift list filtered by a keyword. It reads the keyword, data type and source type from
 * its intent and hands them to a WaitMaintenanceLiftFragment, using the same title rule as the
 * unfiltered list page. The extra keys are private, so start is the way shown here to build a
 * matching intent.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.fragment.WaitMaintenanceLiftFragment;

/**
 * 搜索结果 页面
 */
public class WaitMaintenanceLiftSearchResultActivity extends BaseActivity {

    private String mKeyword;
    private int mDataType; // 数据类型 1即将超期 2超期未做
    private int mParamSourceType = 1;

    // Key
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_DATA_TYPE = "data_type";
    private static final String KEY_SOURCE_TYPE = "source_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_maintenance_lift_search_result);

        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mKeyword = intent.getStringExtra(KEY_KEYWORD);
        // Missing extras fall back to data type 0, which sets no title, and source type 1. A
        // missing keyword reads as null, the same value the unfiltered list page passes.
        mDataType = intent.getIntExtra(KEY_DATA_TYPE, 0);
        mParamSourceType = intent.getIntExtra(KEY_SOURCE_TYPE, 1);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        if (mDataType == 1) {
            setTitle("即将超期");
        } else if (mDataType == 2) {
            setTitle("超期未做");
        }

        // Adds the fragment only when the container is empty, since on recreation the fragment
        // manager restores the earlier one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container,
                    WaitMaintenanceLiftFragment.newInstance(mKeyword, mDataType, mParamSourceType));
            transaction.commitAllowingStateLoss();
        }
    }

    public static void start(Context context, String keyword, int dataType, int sourceType) {
        Intent intent = new Intent(context, WaitMaintenanceLiftSearchResultActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_DATA_TYPE, dataType);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }

}
