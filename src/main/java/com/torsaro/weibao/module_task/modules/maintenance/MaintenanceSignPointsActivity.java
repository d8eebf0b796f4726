/*
 * Shows the sign-in points of one position and lets the user mark each one signed by scanning a
 * code that must match that point's signUrl. The caller starts it through startForResult with the
 * points as JSON. onCreate parses them into the shared points list, which the adapter displays and
 * which the scan result changes in place. A row click records scanningPosition before launching
 * the scanner, and onActivityResult reads that index back, so the two must stay paired. finish
 * always serialises the whole list back to the caller.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.adapter.MaintenanceSignPointAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceSignPointsBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 部位签到点：列出一个部位的签到点及签到状态；可编辑时点击签到点扫它的二维码（MyCaptureActivity 的
 * maintenance_sign_point 模式），读到的码是该签到点的 signUrl 即签到；返回时以 "sign_points_result"（JSON）带回全部签到点。
 */
public class MaintenanceSignPointsActivity extends BaseActivity {
    /**
     * Intent extra keys; startForResult and onCreate must use the same strings for a value to
     * arrive.
     */
    private static final String KEY_POINTS = "sign_points";
    private static final String KEY_POSITION_CODE = "position_code";
    private static final String KEY_POSITION_NAME = "position_name";
    private static final String KEY_REGIST_CODE = "regist_code";
    private static final String KEY_UNIT_ID = "unit_id";
    private static final String KEY_EDITABLE = "editable";
    /**
     * Marks a result as coming from the scanner; onActivityResult ignores every other request
     * code.
     */
    private static final int REQUEST_CODE_SCAN = 1;

    /**
     * One list shared with the adapter; scans change its elements in place, and finish returns it
     * as JSON.
     */
    private List<MaintSheetSignPoint> points;
    private MaintenanceSignPointAdapter adapter;
    /**
     * Index of the row whose scan is in progress, set on click and read when the scan result
     * arrives.
     */
    private int scanningPosition;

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
        ActivityMaintenanceSignPointsBinding binding = ActivityMaintenanceSignPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        // The title is the position name followed by the sign-in suffix; a missing name extra
        // formats as the text "null".
        setTitle(String.format("%s签到", getIntent().getStringExtra(KEY_POSITION_NAME)));
        points = JsonUtil.fromJson(getIntent().getStringExtra(KEY_POINTS), new MaintSheetSignPointListToken().getType());
        // If parsing yields null, an empty list keeps the adapter and finish working with zero
        // rows.
        if (points == null) {
            points = new ArrayList<>();
        }
        // The click callback stores the row index first and then opens the scanner in its
        // sign-point mode; the editable extra defaults to false when absent.
        adapter = new MaintenanceSignPointAdapter(points, (v, position) -> {
            scanningPosition = position;
            Intent intent = new Intent(this, MyCaptureActivity.class);
            intent.putExtra("zxingType", "maintenance_sign_point");
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }, getIntent().getBooleanExtra(KEY_EDITABLE, false));
        RecyclerView rvSignPoints = findViewById(R.id.rv_sign_points);
        rvSignPoints.setLayoutManager(new LinearLayoutManager(this));
        rvSignPoints.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner result that carries data is handled; a cancelled scan leaves
        // the point unchanged.
        if (requestCode != REQUEST_CODE_SCAN || resultCode != RESULT_OK || data == null) {
            return;
        }
        MaintSheetSignPoint point = points.get(scanningPosition);
        String code = data.getStringExtra("ZXING_RESULT");
        // The scanned text must equal this point's signUrl exactly; a null result or another
        // point's code is rejected with a toast and changes nothing.
        if (code == null || !code.equals(point.getSignUrl())) {
            Toast.makeText(this, "不是该签到点的二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        // State 1 plus the local time in yyyy-MM-dd HH:mm:ss form mark the point signed; the fixed
        // locale keeps that format independent of device settings.
        point.setState(1);
        point.setSignTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // Only the scanned row is redrawn.
        adapter.notifyItemChanged(scanningPosition);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("sign_points_result", JsonUtil.toJson(points));
        setResult(RESULT_OK, data);
        super.finish();
    }
}
