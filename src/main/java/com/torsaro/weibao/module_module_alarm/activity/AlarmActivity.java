/*
 * Shows the alarm list screen, reached through its router path, by inflating the layout in
 * onCreate and then calling its data and view setup methods, whose bodies are empty.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_module_alarm.R;

@Route(path = "/alarm/alarm_list")
public class AlarmActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        initData();
        initView();
    }

    private void initData(){

    }

    private void initView(){

    }
}
