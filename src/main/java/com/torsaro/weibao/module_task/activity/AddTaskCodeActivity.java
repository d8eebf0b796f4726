/*
 * Lets the user type a code by hand, or switch to a camera scanner instead. Extras set the title,
 * the field label, the hint and a zxingType value that is passed on to the scanner. Submitting
 * returns the trimmed text to the caller with RESULT_OK and echoes back the caller's fieldProperty
 * and group and item positions. The scan path hands its reply target to MyCaptureActivity and
 * closes, so the scanned result reaches the same caller.
 */
package com.torsaro.weibao.module_task.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.module_task.R;

public class AddTaskCodeActivity extends BaseActivity {

    /**
     * Extras a caller may set to replace the label, hint and title; empty or absent values keep
     * the layout's text.
     */
    public static final String EXTRA_REGISTER_CODE_TITLE = "extra_register_code_title";
    public static final String EXTRA_REGISTER_CODE_HINT = "extra_register_code_hint";
    public static final String EXTRA_TITLE = "extra_title";
    /**
     * Read from the "zxingType" extra and forwarded unchanged to MyCaptureActivity; it may be
     * null.
     */
    private String zxingType;
    private static final String TAG = "AddTaskCodeActivity";
    EditText registerCode;
    Button submitBtn;
    TextView tv_register_code_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        setContentView(R.layout.activity_add_task_code);
        // Hides the support action bar as well, so only the layout's own title view is shown.
        getSupportActionBar().hide(); // 隐藏标题栏
        initView();
    }

    private void initView() {
        TextView title = findViewById(R.id.title);
        registerCode = findViewById(R.id.registerCode);
        submitBtn = findViewById(R.id.submitBtn);
        tv_register_code_title = findViewById(R.id.tv_register_code_title);
        Intent intent = getIntent();
        String titleContent = intent.getStringExtra(EXTRA_TITLE);
        String registerTitle = intent.getStringExtra(EXTRA_REGISTER_CODE_TITLE);
        String registerHint = intent.getStringExtra(EXTRA_REGISTER_CODE_HINT);
        if (!TextUtils.isEmpty(registerTitle)) {
            tv_register_code_title.setText(registerTitle);
        }
        if (!TextUtils.isEmpty(registerHint)) {
            registerCode.setHint(registerHint);
        }
        zxingType = intent.getStringExtra("zxingType");
        if (!TextUtils.isEmpty(titleContent)) {
            title.setText(titleContent);
        }
        // Only afterTextChanged does work; it runs after every edit and keeps the submit button in
        // step with the field.
        registerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, matching the trim in onClickSubmit.
                // Before the first edit, the button keeps whatever state the layout gives it.
                if (TextUtils.isEmpty(registerCode.getText().toString().trim())) {
                    submitBtn.setEnabled(false);
                    submitBtn.setBackgroundColor(Color.parseColor("#e5e5e5"));
                } else {
                    submitBtn.setEnabled(true);
                    submitBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_blue_color));
                }
            }
        });
    }

    public void onClickScanBarCode(View view) {
        // Asks for camera and storage permissions together; the scanner opens only from
        // onPermitted, and refusals just show a toast.
        PermissionHelper.INSTANCE.checkAndRequestPermission(this, new IPermissionCb() {
            @Override
            public void onPermitted() {
                Intent openCameraIntent = new Intent(AddTaskCodeActivity.this, MyCaptureActivity.class);
                openCameraIntent.putExtra("zxingType", zxingType);
                // With this flag, the original caller's pending result moves to MyCaptureActivity.
                // That is why this screen can finish right away and the scan result still goes to
                // the caller.
                openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(openCameraIntent);
                finish();
            }

            @Override
            public void onDenied() {
                CustomToast.showToast(R.string.permission_refuse);
            }

            @Override
            public void onNeverAsked() {
                // When the user has chosen not to be asked again, the retry prompt names both
                // permissions joined by 、.
                PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getString(R.string.common_permission_camera) + "、"
                    + getString(R.string.common_permission_storage));
            }

            @Override
            public void onDialogDenied() {
                CustomToast.showToast(R.string.permission_refuse);
            }

        }, getString(R.string.common_permission_camera) + "、" + getString(R.string.common_permission_storage),
            new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public void onClickClearCode(View view) {
        // Clearing the text fires the watcher, which disables and greys the submit button.
        registerCode.setText("");
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickSubmit(View view) {
        // Trimmed, so a code with surrounding spaces is returned without them; the length check
        // repeats the watcher's rule in case the button is reached while the field is empty.
        String result = registerCode.getText().toString().trim();
        if (result.length() == 0) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            onGetRegistercode(getIntent(), zxingType, result);
        }
    }

    // 返回输入的编码
    private void onGetRegistercode(Intent intent, String zxingType, String registerCode) {
        Intent intent1 = new Intent();

        intent1.putExtra("ZXING_RESULT", registerCode);
        // Sent as false on this typed-in path.
        intent1.putExtra("isCapture", false);
        if (intent != null) {
            String fieldProperty = intent.getStringExtra("fieldProperty");
            if (!TextUtils.isEmpty(fieldProperty)) {
                intent1.putExtra("fieldProperty", fieldProperty);
            }
            // The positions are copied from the starting intent and default to 0 when it did not
            // carry them.
            int groupPosition = intent.getIntExtra("groupPosition", 0);
            intent1.putExtra("groupPosition", groupPosition);
            int itemPosition = intent.getIntExtra("itemPosition", 0);
            intent1.putExtra("itemPosition", itemPosition);
        }
        // The result must be set before finish so it is delivered to the caller along with the
        // extras above.
        setResult(RESULT_OK, intent1);
        finish();
    }
}
