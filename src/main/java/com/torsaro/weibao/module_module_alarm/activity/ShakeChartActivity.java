/*
 * Sets the shake chart page's title and shows the alarm code passed in the intent; without that
 * extra getStringExtra returns null, which the TextView shows as empty text.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.module_module_alarm.R;

/**
 * Chart page of one abnormal shake, opened from ShakeDetailActivity with the shake's alarm code
 * under "bundle_data_key1".
 */
public class ShakeChartActivity extends BaseEmptyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_activity_shake_chart);
        setTitle("振动曲线");
        TextView tvAlarmCode = findViewById(R.id.tv_alarm_code);
        tvAlarmCode.setText(getIntent().getStringExtra("bundle_data_key1"));
    }
}
