package com.torsaro.weibao.module_task.modules.rescue.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

/**
 * Tells the worker that the rescue being handled was cancelled ("intent_rescue_task_cancelled")
 * or closed ("intent_rescue_task_closed", extra "rescue_state"); closing the notice ends it.
 */
public class RescueTaskCancelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        boolean closed = "intent_rescue_task_closed".equals(getIntent().getStringExtra("rescue_state"));
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(closed ? "该救援任务已关闭" : "该救援任务已取消")
                .setCancelable(false)
                .setPositiveButton("我知道了", (dialog, which) -> finish())
                .show();
    }
}
