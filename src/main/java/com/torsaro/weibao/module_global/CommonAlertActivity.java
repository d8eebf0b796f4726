/*
 * Shows the title and overview of a pushed notice in a dialog-like activity and broadcasts a close
 * event every time a notice stops being shown. mNotice is the raw JSON of the notice on screen and
 * is shared by onCreate, onNewIntent, finish and the broadcast. Each notice is broadcast once,
 * when it is replaced or when the activity finishes.
 */
package com.torsaro.weibao.module_global;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.util.JsonUtil;

/**
 * A notice to confirm (push Z1012, the unit's maintenance worker changed), shown while the app is in front.
 * The notice JSON arrives under "bundle_data_key1". Once it is closed (or replaced by the next one) it is
 * broadcast as "intent_common_alert_close", as PushLogicCenter does in the background, so the order pages
 * that wait for it close.
 */
@Route(path = "/global/CommonAlert")
public class CommonAlertActivity extends AppCompatActivity {
    /**
     * Raw notice JSON; it is null when the launching intent carried no extra under the key.
     */
    private String mNotice;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_address_changed_alert);

        mNotice = getIntent().getStringExtra("bundle_data_key1");
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        TextView tv_close = findViewById(R.id.tv_close);
        // Closing goes through finish, so the current notice is broadcast before the activity
        // leaves.
        tv_close.setOnClickListener(v -> finish());
        updateMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The close event for the old notice has to be sent before mNotice is overwritten, or that
        // notice would never be reported as closed.
        sendClose();
        mNotice = intent.getStringExtra("bundle_data_key1");
        updateMessage();
    }

    @Override
    public void finish() {
        // Every exit path runs through here, so the broadcast also goes out when the activity is
        // closed in other ways that call finish.
        sendClose();
        super.finish();
    }

    private void sendClose() {
        // With no notice there is nothing to report, so a launch without the extra finishes
        // without sending any broadcast.
        if (mNotice != null) {
            Intent intent = new Intent("intent_common_alert_close");
            intent.putExtra("bundle_data_key1", mNotice);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private void updateMessage() {
        // A missing extra shows a short toast and closes the page instead of showing empty text.
        if (mNotice == null) {
            Toast.makeText(this, "参数缺失", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The JSON is parsed again on every update. The title and overview of the parsed
        // YunBaNotice fill the two text views.
        YunBaNotice notice = JsonUtil.fromJson(mNotice, YunBaNotice.class);
        tv_title.setText(notice.getTitle());
        tv_content.setText(notice.getOverview());
    }
}
