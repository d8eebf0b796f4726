/*
 * Lets the user narrow a list of workers by a name substring and sends back the whole list with a
 * count of those marked selected. The list arrives as a parcelable extra and is kept in mList.
 * filter copies the matching beans into shown, which backs the adapter, so both lists hold the
 * same bean objects. Every edit of the search box re-runs filter. The submit button counts
 * selected beans over mList rather than only the visible rows, and returns that list to the caller
 * that used startActivityForResult.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.UrgentRepairWorkersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 急修派遣人员搜索：按姓名筛选并勾选，返回整份人员列表（"bundle_data_key1"）和已选人数（"bundle_data_key2"）
 */
public class UrgentRepairWorkersSearchActivity extends BaseActivity {
    /**
     * The full list received from the caller; it becomes an empty list when the extra is absent,
     * so filter and submit never see null.
     */
    private ArrayList<WxsListResponse.ListBean> mList;
    /**
     * Rows currently visible; the adapter is built over this same instance, so it is cleared and
     * refilled in place and never reassigned.
     */
    private final List<WxsListResponse.ListBean> shown = new ArrayList<>();
    private UrgentRepairWorkersAdapter adapter;

    /**
     * Besides the list, this passes "error_no" and the current count under "bundle_data_key2", but
     * onCreate reads only the list; the result reaches the caller's onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, String errorNo, ArrayList<WxsListResponse.ListBean> list, int requestCode, int selectNum) {
        Intent intent = new Intent(activity, UrgentRepairWorkersSearchActivity.class);
        intent.putExtra("error_no", errorNo);
        intent.putParcelableArrayListExtra("bundle_data_key1", list);
        intent.putExtra("bundle_data_key2", selectNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urgent_repair_workers_search);
        setTitle("搜索人员");
        setActionBarHomeBackStyle();
        mList = getIntent().getParcelableArrayListExtra("bundle_data_key1");
        if (mList == null) mList = new ArrayList<>();

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UrgentRepairWorkersAdapter(shown, false, false, new UrgentRepairWorkersAdapter.Callback() {
            @Override
            public void onClickItem(View view, int pos) {
            }

            @Override
            public void onClickAll(View view) {
            }
        });
        rvList.setAdapter(adapter);

        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        // Fills shown with every bean before the user types, because an empty keyword matches all
        // of them.
        filter("");

        findViewById(R.id.tv_submit_btn).setOnClickListener(v -> {
            int selectNum = 0;
            // Counting over mList keeps beans that the current keyword hides, so selections made
            // under an earlier keyword still add to selectNum.
            for (WxsListResponse.ListBean bean : mList) {
                if (bean.getSelected()) selectNum++;
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra("bundle_data_key1", mList);
            data.putExtra("bundle_data_key2", selectNum);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void filter(String keyword) {
        shown.clear();
        for (WxsListResponse.ListBean bean : mList) {
            // Case-sensitive substring match through String.contains; a bean with a null name
            // appears only while the keyword is empty.
            if (keyword.isEmpty() || (bean.getUserName() != null && bean.getUserName().contains(keyword))) {
                shown.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
