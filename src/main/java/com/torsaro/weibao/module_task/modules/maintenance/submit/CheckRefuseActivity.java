/*
 * Collects a rejection reason and hands it back to the caller under the "mark" extra with
 * RESULT_OK. The layout is built in code as a vertical stack: a multi-line text field prefilled
 * from the incoming "mark" extra and a confirm button. The button validates the text before
 * returning, so the caller never receives an empty reason.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;

/**
 * 审核拒绝：填写拒绝原因（带入上次的 "mark"），确定后以 RESULT_OK 返回 "mark"。
 */
public class CheckRefuseActivity extends BaseEmptyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("拒绝原因");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        EditText etMark = new EditText(this);
        etMark.setHint("请输入拒绝原因");
        etMark.setGravity(Gravity.TOP);
        etMark.setMinLines(4);
        // Prefills the earlier reason for editing; a missing extra leaves the field empty.
        etMark.setText(getIntent().getStringExtra("mark"));
        root.addView(etMark, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        btnOk.setOnClickListener(v -> {
            // Trimming first means a reason made only of spaces counts as empty; it is refused
            // with a toast and the screen stays open.
            String mark = etMark.getText().toString().trim();
            if (TextUtils.isEmpty(mark)) {
                CustomToast.showToast("请输入拒绝原因");
                return;
            }
            Intent data = new Intent();
            data.putExtra("mark", mark);
            setResult(RESULT_OK, data);
            // Leaving by any other path sets no result, so the caller sees the default cancelled
            // code.
            finish();
        });
        root.addView(btnOk, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
