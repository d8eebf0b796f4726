/*
 * Lets the user type an alarm search keyword or pick one from the saved history tags. A typed
 * search moves its keyword to the front of the history list and saves the list to LocalCache.
 * searchWithKey then either returns the keyword to the caller as the result or opens
 * AlarmSearchResultActivity with the plot id, project id and jump flag, and both paths finish this
 * screen. The intent extras read in initData choose the mode, and the two static helpers build
 * those intents.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.AlarmSearchTagAdapter;

import java.util.List;

public class AlarmSearchActivity extends BaseActivity {
    /**
     * Key both for the keyword prefilled into the box and for the keyword returned with RESULT_OK.
     */
    public static final String EXTRA_SEARCH_KEYWORD = "extra_search_keyword";
    public static final String EXTRA_FOR_RESULT = "extra_for_result";

    /**
     * Both ids default to -1 when the extra is absent; neither static starter puts extra_plot_id,
     * so launches through them leave extraPlotId at -1.
     */
    private int extraPlotId;
    private int extraProjectId;
    /**
     * When true, a search returns the keyword to the caller instead of opening the result screen.
     */
    private boolean extraForResult;
    private String extraKeyword;
    private boolean jumpCommon;

    /**
     * Saved keywords from LocalCache; onClickSearch inserts at index 0, and tag positions index
     * into this list.
     */
    private List<String> alarmHistory;
    private AlarmSearchTagAdapter alarmSearchTagAdapter;
    private EditText et_search;
    private ConstraintLayout cl_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_search);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        extraPlotId = intent.getIntExtra("extra_plot_id", -1);
        extraProjectId = intent.getIntExtra("extra_project_id", -1);
        extraForResult = intent.getBooleanExtra(EXTRA_FOR_RESULT, false);
        extraKeyword = intent.getStringExtra(EXTRA_SEARCH_KEYWORD);

        jumpCommon = intent.getBooleanExtra("extra_jump_common", false);

        alarmHistory = LocalCache.getAlarmHistory();

        // Tapping a tag searches with that keyword directly, without moving it to the front of the
        // history.
        alarmSearchTagAdapter = new AlarmSearchTagAdapter(alarmHistory, (itemView, pos) -> {
            String keyword = alarmHistory.get(pos);
            searchWithKey(keyword);
        });
    }

    private void initView() {
        ConstraintLayout cl_back = findViewById(R.id.cl_back);
        TextView tv_search_button = findViewById(R.id.tv_search_button);
        ImageView iv_clear_search_button = findViewById(R.id.iv_clear_search_button);
        et_search = findViewById(R.id.et_search);
        cl_history = findViewById(R.id.cl_history);
        ConstraintLayout cl_clear_history_button = findViewById(R.id.cl_clear_history_button);
        RecyclerView rv_list = findViewById(R.id.rv_list);

        // The prefill happens before the watcher is added, and the clear button is hidden at the
        // end of initView, so a prefilled keyword shows no clear button until the text is edited.
        et_search.setText(extraKeyword);

        cl_back.setOnClickListener(v -> onClickBack());
        tv_search_button.setOnClickListener(v -> onClickSearch());
        iv_clear_search_button.setOnClickListener(v -> onClickClearSearchButton());
        cl_clear_history_button.setOnClickListener(v -> onClickClearHistoryButton());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text.
                if (s == null) {
                    iv_clear_search_button.setVisibility(View.GONE);
                } else {
                    iv_clear_search_button.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action starts a search; returning true consumes it, and other actions
            // fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClickSearch();
                return true;
            }
            return false;
        });

        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(getActivity());
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.alarm_shape_divider_normal);
        if (divider != null) {
            flexboxItemDecoration.setDrawable(divider);
        }
        rv_list.setLayoutManager(manager);
        // The divider decoration is added only when none is present, so it is never stacked twice.
        if (rv_list.getItemDecorationCount() < 1) {
            rv_list.addItemDecoration(flexboxItemDecoration);
        }
        rv_list.setAdapter(alarmSearchTagAdapter);

        iv_clear_search_button.setVisibility(View.GONE);
        // The history panel is hidden when nothing is saved.
        cl_history.setVisibility(alarmHistory.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears both the in-memory list and the stored copy, then hides the panel.
     */
    private void onClickClearHistoryButton() {
        alarmHistory.clear();
        LocalCache.clearAlarmHistory();
        cl_history.setVisibility(View.GONE);
        alarmSearchTagAdapter.notifyDataSetChanged();
    }

    private void onClickClearSearchButton() {
        et_search.setText("");
    }

    /**
     * Rejects an empty box with a toast; a keyword of only spaces is not empty and goes through.
     * Otherwise the keyword is de-duplicated and moved to the front, so history [a, b, c] with
     * keyword b gives [b, a, c]; the list is saved, and then the search runs.
     */
    private void onClickSearch() {
        String keyword = et_search.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        int index = alarmHistory.indexOf(keyword);
        if (index >= 0) {
            alarmHistory.remove(index);
        }
        alarmHistory.add(0, keyword);
        LocalCache.saveAlarmHistory(alarmHistory);
        alarmSearchTagAdapter.notifyDataSetChanged();

        searchWithKey(keyword);
        // These steps run after searchWithKey has already called finish().
        et_search.setText("");
        cl_history.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard and reports the search event. It then either hands the keyword back with
     * RESULT_OK or opens the result screen with the stored ids and jump flag, and finishes in both
     * cases.
     */
    private void searchWithKey(String keyword) {
        Utils.softInputFromWindow(getActivity(), false);
        UMengModule.INSTANCE.reportEvent(this, "e_alarm_search"); // 告警搜索

        if (extraForResult) {
            Intent data = new Intent();
            data.putExtra(EXTRA_SEARCH_KEYWORD, keyword);
            setResult(RESULT_OK, data);
            finish();
        } else {
            AlarmSearchResultActivity.start(getActivity(), extraPlotId, extraProjectId, keyword, jumpCommon);
            finish();
        }
    }

    private void onClickBack() {
        Utils.softInputFromWindow(getActivity(), false);
        finish();
    }

    /**
     * Plain launch, in which a search opens the result screen; extra_plot_id is not set.
     */
    public static void start(Activity activity, int projectId, boolean jumpCommon) {
        Intent intent = new Intent(activity, AlarmSearchActivity.class);
        intent.putExtra("extra_project_id", projectId);
        intent.putExtra("extra_jump_common", jumpCommon);
        activity.startActivity(intent);
    }

    /**
     * Launch for a result: the keyword is prefilled, and on a search the caller gets RESULT_OK for
     * requestCode, with the keyword under EXTRA_SEARCH_KEYWORD.
     */
    public static void startForResult(Activity activity, int requestCode, int projectId, String keyword) {
        Intent intent = new Intent(activity, AlarmSearchActivity.class);
        intent.putExtra("extra_project_id", projectId);
        intent.putExtra(EXTRA_FOR_RESULT, true);
        intent.putExtra(EXTRA_SEARCH_KEYWORD, keyword);
        activity.startActivityForResult(intent, requestCode);
    }
}
