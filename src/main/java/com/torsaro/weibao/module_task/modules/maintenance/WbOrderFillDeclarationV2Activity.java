/*
 * Shows a fixed explanation of what each maintenance item status means and the photo rule, built
 * as a single padded TextView instead of a layout file.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.os.Bundle;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;

/**
 * 保养单填写说明：各维保项状态的含义和拍照要求。
 */
public class WbOrderFillDeclarationV2Activity extends BaseEmptyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("填写说明");
        TextView tvContent = new TextView(this);
        // Converts 16dp to pixels, truncated by the int cast: at density 1.5 this gives 24 px, at
        // 2.75 it gives 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tvContent.setPadding(padding, padding, padding, padding);
        tvContent.setText("按部位逐项填写维保项的状态：\n"
                + "正常：检查正常，无需处理；\n"
                + "维保：已做维护保养；\n"
                + "异常：发现问题，需在备注中说明；\n"
                + "无此项：该电梯没有这一项。\n\n"
                + "标有需拍照的项目须拍照后才能提交，每项最多3张照片。");
        setContentView(tvContent);
    }
}
