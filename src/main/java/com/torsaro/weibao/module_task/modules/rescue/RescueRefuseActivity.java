package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.R;

/**
 * Refusing a rescue: the worker picks a reason and may add a remark; the caller gets them back as
 * "extra_reason_code", "extra_reason_name" and "extra_reason_remark", with the alarm it handed in as
 * "extra_common_alarm", and reports the refusal.
 */
public class RescueRefuseActivity extends BaseActivity {
    private static final String EXTRA_ALARM = "extra_common_alarm";
    private static final String EXTRA_RESCUE_TYPE_TRAP = "extra_rescue_type_trap";

    public static void startForResult(Fragment fragment, int requestCode, CommonAlarm commonAlarm) {
        Intent intent = new Intent(fragment.requireContext(), RescueRefuseActivity.class);
        intent.putExtra(EXTRA_ALARM, commonAlarm);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode, CommonAlarm commonAlarm, boolean isTrapRescue) {
        Intent intent = new Intent(activity, RescueRefuseActivity.class);
        intent.putExtra(EXTRA_ALARM, commonAlarm);
        intent.putExtra(EXTRA_RESCUE_TYPE_TRAP, isTrapRescue);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("拒绝原因");
        String[] reasons = getResources().getStringArray(R.array.task_rescue_refuse_reasons);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ListView reasonList = new ListView(this);
        reasonList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        reasonList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, reasons));
        content.addView(reasonList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        EditText remark = new EditText(this);
        remark.setHint("补充说明（选填）");
        content.addView(remark);
        Button submit = new Button(this);
        submit.setText("提交");
        content.addView(submit);
        setContentView(content);

        submit.setOnClickListener(v -> {
            int position = reasonList.getCheckedItemPosition();
            if (position == ListView.INVALID_POSITION) {
                Toast.makeText(this, "请选择拒绝原因", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("extra_reason_code", String.valueOf(position + 1));
            data.putExtra("extra_reason_name", reasons[position]);
            data.putExtra("extra_reason_remark", remark.getText().toString().trim());
            data.putExtra(EXTRA_ALARM, getIntent().getSerializableExtra(EXTRA_ALARM));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
