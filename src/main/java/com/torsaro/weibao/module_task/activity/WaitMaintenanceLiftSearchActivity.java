/*
 * Lets the user type a keyword for the lift list and keeps a most-recent-first search history in
 * LocalCache, shown as wrapping tags. A search moves the keyword to the front of the history and
 * saves it. It then opens WaitMaintenanceLiftSearchResultActivity with the keyword plus the data
 * type and source type received from the list page, and closes this page. Tapping a tag fills the
 * box and clicks the search button, so it runs the same path. initData must run before initView,
 * because initView attaches the adapter and sizes the history panel from the loaded list.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.TodayMaintenanceSearchTagAdapter;

import java.util.List;

/**
 * 搜索 页面
 */
public class WaitMaintenanceLiftSearchActivity extends BaseActivity {

    private int mDataType; // 数据类型 1即将超期 2超期未做
    private int mParamSourceType = 1;

    /**
     * Loaded from LocalCache and edited in place by search and clear. The tag adapter is built
     * from this list, and each change is followed by notifyDataSetChanged.
     */
    private List<String> searchHistory;
    private ConstraintLayout cl_history;
    private EditText et_search;
    private TextView tv_search_button;

    private TodayMaintenanceSearchTagAdapter searchTagAdapter;

    // Key
    public static final String KEY_DATA_TYPE = "data_type";
    public static final String KEY_SOURCE_TYPE = "source_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_maintenance_lift_search);

        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mDataType = intent.getIntExtra(KEY_DATA_TYPE, 0);
        mParamSourceType = intent.getIntExtra(KEY_SOURCE_TYPE, 1);

        searchHistory = LocalCache.getWaitMaintenanceLiftSearchHistory();
        // Uses et_search and tv_search_button, which initView assigns. This only runs on a tag
        // click, which comes after initView has run.
        searchTagAdapter = new TodayMaintenanceSearchTagAdapter(searchHistory, (v, position) -> {
            String s = searchHistory.get(position);
            et_search.setText(s);

            // 隐藏键盘
            Utils.softInputFromWindow(getActivity(), false);
            // 搜索
            tv_search_button.performClick();
        });
    }

    private void initView() {
        ConstraintLayout cl_clear_history_button = findViewById(R.id.cl_clear_history_button);
        cl_clear_history_button.setOnClickListener(this::onClickClearHistoryButton);

        cl_history = findViewById(R.id.cl_history);
        RecyclerView rv_history = findViewById(R.id.rv_history);
        // A row-direction flexbox layout wraps tags onto new lines, packed from the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(getActivity());
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        rv_history.setLayoutManager(layoutManager);
        // Adds the divider decoration only if none is attached, so the spacing is never doubled.
        if (rv_history.getItemDecorationCount() < 1) {
            rv_history.addItemDecoration(itemDecoration);
        }
        rv_history.setAdapter(searchTagAdapter);

        ConstraintLayout cl_back = findViewById(R.id.cl_back);
        cl_back.setOnClickListener(v -> onBackPressed());

        et_search = findViewById(R.id.et_search);
        ImageView iv_clear_search_button = findViewById(R.id.iv_clear_search_button);
        iv_clear_search_button.setVisibility(View.GONE);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon is shown only while the box has text; it is hidden above until text
            // is typed.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_clear_search_button.setVisibility(View.GONE);
                } else {
                    iv_clear_search_button.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_clear_search_button.setOnClickListener(v -> {
            et_search.setText("");
        });

        tv_search_button = findViewById(R.id.tv_search_button);
        tv_search_button.setOnClickListener(v -> {
            search();
        });

        // With an empty history the history panel is hidden.
        int historyCount = searchHistory.size();
        cl_history.setVisibility(historyCount == 0 ? View.GONE : View.VISIBLE);
    }

    private void search() {
        String s = et_search.getText().toString();
        // An empty keyword only shows a toast; nothing is saved or opened.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
        } else {
            // A keyword already in the history is removed first, so it appears once, at the front.
            // With [a, b, c], searching b gives [b, a, c], and searching d gives [d, a, b, c].
            int temp = searchHistory.indexOf(s);
            if (temp >= 0) {
                searchHistory.remove(temp);
            }
            searchHistory.add(0, s);
            LocalCache.saveWaitMaintenanceLiftSearchHistory(searchHistory);

            cl_history.setVisibility(View.VISIBLE);
            searchTagAdapter.notifyDataSetChanged();

            WaitMaintenanceLiftSearchResultActivity.start(getActivity(), s, mDataType, mParamSourceType);

            // This page closes after starting the result page, so going back from the results
            // returns to the list, not here.
            finish();
        }
    }

    // 点击清除按钮
    private void onClickClearHistoryButton(View view) {
        // Clears the in-memory list, the stored copy and the panel together so they stay in step.
        searchHistory.clear();
        cl_history.setVisibility(View.GONE);
        LocalCache.clearWaitMaintenanceLiftSearchHistory();
        searchTagAdapter.notifyDataSetChanged();
    }

}
