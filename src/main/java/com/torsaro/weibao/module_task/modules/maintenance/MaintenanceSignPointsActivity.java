package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 部位签到点：列出一个部位的签到点及签到状态，可编辑时点击签到；返回时以 "sign_points_result"（JSON）带回全部签到点。
 */
public class MaintenanceSignPointsActivity extends BaseEmptyActivity {
    private static final String KEY_POINTS = "sign_points";
    private static final String KEY_POSITION_CODE = "position_code";
    private static final String KEY_POSITION_NAME = "position_name";
    private static final String KEY_REGIST_CODE = "regist_code";
    private static final String KEY_UNIT_ID = "unit_id";
    private static final String KEY_EDITABLE = "editable";

    private List<MaintSheetSignPoint> points;
    private boolean editable;
    private LinearLayout llPoints;

    public static void startForResult(Activity activity, int requestCode, String pointsJson, String positionCode,
                                      String positionName, String registCode, int unitId, boolean editable) {
        Intent intent = new Intent(activity, MaintenanceSignPointsActivity.class);
        intent.putExtra(KEY_POINTS, pointsJson);
        intent.putExtra(KEY_POSITION_CODE, positionCode);
        intent.putExtra(KEY_POSITION_NAME, positionName);
        intent.putExtra(KEY_REGIST_CODE, registCode);
        intent.putExtra(KEY_UNIT_ID, unitId);
        intent.putExtra(KEY_EDITABLE, editable);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(String.format("%s签到", getIntent().getStringExtra(KEY_POSITION_NAME)));
        editable = getIntent().getBooleanExtra(KEY_EDITABLE, false);
        points = JsonUtil.fromJson(getIntent().getStringExtra(KEY_POINTS), new MaintSheetSignPointListToken().getType());
        if (points == null) {
            points = new ArrayList<>();
        }
        llPoints = new LinearLayout(this);
        llPoints.setOrientation(LinearLayout.VERTICAL);
        setContentView(llPoints);
        showPoints();
    }

    private void showPoints() {
        llPoints.removeAllViews();
        for (MaintSheetSignPoint point : points) {
            boolean signed = point.getState() != null && point.getState() == 1;
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvName = new TextView(this);
            tvName.setText(String.format("签到点%s  %s", point.getPointNumber(), signed ? "已签到 " + point.getSignTime() : "未签到"));
            row.addView(tvName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (editable && !signed) {
                Button btnSign = new Button(this);
                btnSign.setText("签到");
                btnSign.setOnClickListener(v -> {
                    point.setState(1);
                    point.setSignTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                    showPoints();
                });
                row.addView(btnSign);
            }
            llPoints.addView(row);
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("sign_points_result", JsonUtil.toJson(points));
        setResult(RESULT_OK, data);
        super.finish();
    }
}
