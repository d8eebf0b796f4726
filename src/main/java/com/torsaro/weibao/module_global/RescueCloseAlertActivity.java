/*
 * Pops up an alert for a closed or stopped rescue order, built from a JSON notice string in extra
 * "bundle_data_key1". updateMessage shows the notice's overview and creation time, and sets a
 * special title for type J1015 only. On destroy, the notice is parsed again for its type; six
 * types trigger a local "intent_rescue_close" broadcast carrying the raw string. onNewIntent swaps
 * in a newer notice and redraws.
 */
package com.torsaro.weibao.module_global;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.util.JsonUtil;

@Route(path = "/global/RescueCloseAlert")
public class RescueCloseAlertActivity extends AppCompatActivity {
    private String mNotice;
    private TextView tv_title;
    private TextView tv_position_value;
    private TextView tv_time_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_close_alert);

        initData();
        initView();
        updateMessage();
    }

    @Override
    protected void onDestroy() {
        // A null notice skips parsing, so closing after a missing extra sends nothing.
        String type = mNotice == null ? null : JsonUtil.fromJson(mNotice, YunBaNotice.class).getMsgType();
        if(type == null) {
            super.onDestroy();
            return;
        }
        // The raw type string is mapped to a NoticeConstants value so it can be switched on.
        NoticeConstants ntcType = NoticeConstants.get(type);
        switch (ntcType) {
            case J1014:
            case J1015: // 自动单被中止
            case J1016:
            case J1018:
            case J1021:
            case J1022:
                // Only the six listed types reach this broadcast; any other type closes without
                // notifying receivers.
                Intent intent = new Intent("intent_rescue_close");
                intent.putExtra("bundle_data_key1", mNotice);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            default:
                break;
        }

        // super.onDestroy runs on both paths, whether or not a broadcast was sent.
        super.onDestroy();
    }

    private void updateMessage() {
        // Without a notice, the user sees a toast and the activity finishes before any parsing.
        if (mNotice == null) {
            Toast.makeText(this, "参数缺失", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        YunBaNotice notice = JsonUtil.fromJson(mNotice, YunBaNotice.class);
        String time = notice.getCreateTime();
        tv_position_value.setText(notice.getOverview());
        tv_time_value.setText(time);
        // For other types, the title keeps the text from the layout.
        if(TextUtils.equals(notice.getMsgType(), NoticeConstants.J1015.getCode())) {
            tv_title.setText("自动单被中止");
        }
    }

    private void initData() {
        mNotice = getIntent().getStringExtra("bundle_data_key1");
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_position_value = findViewById(R.id.tv_position_value);
        tv_time_value = findViewById(R.id.tv_time_value);

        TextView tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the current notice, so the broadcast on destroy reflects the latest one.
        mNotice = intent.getStringExtra("bundle_data_key1");
        updateMessage();
    }
}
