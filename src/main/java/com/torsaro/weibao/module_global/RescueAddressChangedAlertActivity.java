/*
 * Pops up an alert for a changed rescue address. It reads a JSON notice string from extra
 * "bundle_data_key1", parses it into a YunBaNotice, and shows its title and overview. When the
 * activity is reused, onNewIntent replaces the notice and redraws. On destroy it broadcasts the
 * last notice string locally.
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

@Route(path = "/global/RescueAddressChangedAlert")
public class RescueAddressChangedAlertActivity extends AppCompatActivity {
    private String mNotice;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_address_changed_alert);

        // initData and initView must run before updateMessage, which needs both mNotice and the
        // text views.
        initData();
        initView();
        updateMessage();
    }

    @Override
    protected void onDestroy() {
        // This is sent even when mNotice is null, in which case the extra carries null.
        Intent intent = new Intent("intent_rescue_address_change_by_96333");
        intent.putExtra("bundle_data_key1", mNotice);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        super.onDestroy();
    }

    private void initData() {
        mNotice = getIntent().getStringExtra("bundle_data_key1");
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);

        TextView tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity shows the newer notice; the older one is dropped, and only the newer
        // one is broadcast on destroy.
        mNotice = intent.getStringExtra("bundle_data_key1");
        updateMessage();
    }

    private void updateMessage() {
        // A missing extra shows a short toast and closes the activity, before any parsing.
        if (mNotice == null) {
            Toast.makeText(this, "参数缺失", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        YunBaNotice notice = JsonUtil.fromJson(mNotice, YunBaNotice.class);

        tv_title.setText(notice.getTitle());
        tv_content.setText(notice.getOverview());
    }
}
