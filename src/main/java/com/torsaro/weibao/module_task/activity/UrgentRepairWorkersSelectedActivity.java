/*
 * Shows the workers already chosen and returns only those still marked selected when the user
 * confirms. The list comes in as a parcelable extra and backs the adapter directly. On submit it
 * is filtered by getSelected into a new list returned under "selected_workers_confirm". Leaving
 * any other way sets no result data.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.UrgentRepairWorkersAdapter;

import java.util.ArrayList;

/**
 * 已选的急修派遣人员：可取消勾选，确定后返回仍勾选的人员（"selected_workers_confirm"）
 */
public class UrgentRepairWorkersSelectedActivity extends BaseActivity {
    private ArrayList<WxsListResponse.ListBean> mList;

    public static void start(Activity activity, int requestCode, ArrayList<WxsListResponse.ListBean> selectedWorkers) {
        Intent intent = new Intent(activity, UrgentRepairWorkersSelectedActivity.class);
        intent.putParcelableArrayListExtra("bundle_data_key1", selectedWorkers);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urgent_repair_workers_selected);
        setTitle("已选人员");
        setActionBarHomeBackStyle();
        // An absent extra becomes an empty list, so the screen shows no rows and confirming
        // returns an empty list.
        mList = getIntent().getParcelableArrayListExtra("bundle_data_key1");
        if (mList == null) mList = new ArrayList<>();

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new UrgentRepairWorkersAdapter(mList, true, false, new UrgentRepairWorkersAdapter.Callback() {
            @Override
            public void onClickItem(View view, int pos) {
            }

            @Override
            public void onClickAll(View view) {
            }
        }));

        findViewById(R.id.tv_submit_btn).setOnClickListener(v -> {
            // A new list is built so unchecked workers drop out of the result while mList keeps
            // them; for example, 5 workers passed in with 2 unchecked returns 3.
            ArrayList<WxsListResponse.ListBean> confirmed = new ArrayList<>();
            for (WxsListResponse.ListBean bean : mList) {
                if (bean.getSelected()) confirmed.add(bean);
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra("selected_workers_confirm", confirmed);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
