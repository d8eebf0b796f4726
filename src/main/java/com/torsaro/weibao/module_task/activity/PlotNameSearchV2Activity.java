/*
 * Lets the user pick a place name in one of two ways: from an asynchronous nearby POI keyword
 * search, or by typing one in by hand. The caller may pass a starting keyword, a search centre and
 * three pass-through values (fieldProperty, groupPosition, itemPosition), which are copied back
 * into the result. Every search goes through searchWithKey, which first moves the keyword to the
 * front of the saved history. Results arrive in onPoiSearched and refill the beans list shared
 * with the result adapter. Tapping a result opens the map screen, and an OK from it is returned
 * along with the pass-through values.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PlotNameSearchAdapter;
import com.torsaro.weibao.module_task.adapter.PlotNameSearchTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 场所名称搜索，除搜索结果外也支持手动添加名称
 * 手动添加的名称不带位置信息
 */
public class PlotNameSearchV2Activity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private static final String TAG = "PlotNameSearchV2A";
    private EditText et_search;
    private LinearLayout ll_show_add_dialog;
    /**
     * Request extra keys read in initData; EXTRA_LATLNG carries a LatLng parcelable that becomes
     * the distance-sort centre of the search.
     */
    public static final String EXTRA_KEYWORD = "extra_keyword";
    public static final String EXTRA_LATLNG = "extra_latlng";
    /**
     * Result extras: EXTRA_RESULT_MANUAL is false with a PoiItem under EXTRA_RESULT_POI, or true
     * with the typed text under EXTRA_RESULT_MANUAL_TEXT.
     */
    public static final String EXTRA_RESULT_POI = "extra_result_poi";
    public static final String EXTRA_RESULT_MANUAL = "extra_result_manual";
    public static final String EXTRA_RESULT_MANUAL_TEXT = "extra_result_manual_text";
    /**
     * Success code checked in onPoiSearched; any other code takes the failure branch.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;
    private PlotNameSearchAdapter adapter;
    /**
     * Shared with the result adapter and refilled in place with clear and addAll, so the adapter
     * and this field keep pointing at the same list.
     */
    private List<PoiItem> beans;
    private LatLng mLatLng;
    private String mKeyword;
    private String mFieldProperty;
    /**
     * Both positions default to 0 when the caller omits them and are sent back unchanged in either
     * kind of result.
     */
    private int mGroupPosition;
    private int mItemPosition;

    /**
     * Request code for the map screen; onActivityResult ignores results that carry any other code.
     */
    private static final int REQUEST_CODE_MAP = 2020;

    private LinearLayout ll_history;
    /**
     * Loaded from LocalCache in initHistoryView and shared with the tag adapter; searchWithKey
     * keeps the newest keyword at index 0.
     */
    private List<String> plotNameHistory;
    private PlotNameSearchTagAdapter plotNameSearchTagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_name_search_v2);

        // initData must run first because initView wraps beans in the adapter, and the auto-search
        // below needs plotNameHistory and et_search, which initView sets up.
        initData();
        initView();

        // A keyword passed in by the caller starts a search at once, which also adds it to the
        // history and puts it in the search box.
        if (!TextUtils.isEmpty(mKeyword)) {
            searchWithKey(mKeyword);
        }
    }

    private void initData() {
        beans = new ArrayList<>(20);
        Intent intent = getIntent();
        mLatLng = intent.getParcelableExtra(EXTRA_LATLNG);
        mKeyword = intent.getStringExtra(EXTRA_KEYWORD);
        mFieldProperty = intent.getStringExtra("fieldProperty");
        mGroupPosition = intent.getIntExtra("groupPosition",0);
        mItemPosition = intent.getIntExtra("itemPosition",0);
    }

    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_search_btn = findViewById(R.id.tv_search_btn);

        et_search = findViewById(R.id.et_search);
        ImageView iv_clear_search_btn = findViewById(R.id.iv_clear_search_btn);

        ll_history = findViewById(R.id.ll_history);
        RecyclerView rv_history = findViewById(R.id.rv_history);
        TextView tv_clear_history = findViewById(R.id.tv_clear_history);

        ll_show_add_dialog = findViewById(R.id.ll_show_add_dialog);
        RecyclerView rv_list = findViewById(R.id.rv_list);

        iv_back.setOnClickListener(v -> onBackPressed());
        tv_search_btn.setOnClickListener(v -> {
            String et_searchStr = et_search.getText().toString().trim();
            searchWithKey(et_searchStr);
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing or by setText(""), drops the current results
                // and shows the history panel again if it has entries.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_clear_search_btn.setVisibility(View.GONE);
                    showEmptyTop();
                    beans.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    iv_clear_search_btn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the Done action starts a search; other actions return false and keep their default
        // handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    String et_searchStr = et_search.getText().toString().trim();
                    searchWithKey(et_searchStr);
                    return true;
                default:
                    return false;
            }
        });
        iv_clear_search_btn.setOnClickListener(v -> {
            et_search.setText("");
            showEmptyTop();
            beans.clear();
            adapter.notifyDataSetChanged();
        });

        initHistoryView(rv_history, tv_clear_history);

        ll_show_add_dialog.setOnClickListener(v -> {
            showManualAddDialog();
        });

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The count check keeps this list at a single divider.
        if (rv_list.getItemDecorationCount() < 1) {
            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_line_gray);
            if (divider != null) {
                decoration.setDrawable(divider);
            }
            rv_list.addItemDecoration(decoration);
        }
        // The click handler looks the item up in beans by position instead of using the bean
        // argument; an OK result from the map screen comes back in onActivityResult.
        rv_list.setAdapter(adapter = new PlotNameSearchAdapter(beans, (bean, position) -> {
            PoiItem poiItem = beans.get(position);
            Intent intent = new Intent(getActivity(), PlotNameMapV2Activity.class);
            intent.putExtra("poi", poiItem);
            startActivityForResult(intent, REQUEST_CODE_MAP);
        }));
    }

    /**
     * 弹出自定义场所名称框
     */
    private void showManualAddDialog() {
        View inflate = View.inflate(getActivity(), R.layout.layout_dialog_input, null);
        EditText et_note = inflate.findViewById(R.id.et_note);
        et_note.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // On confirm, the trimmed input is returned without further checks, so "  Park " is sent
        // as "Park" and blank input as an empty string.
        DialogUtil.show2(getActivity(), "添加场所名称", v -> {
            String inputText = et_note.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_MANUAL, true);
            intent.putExtra(EXTRA_RESULT_MANUAL_TEXT, inputText);
            // fieldProperty is added only when non-empty, while both positions are put on every
            // result from this dialog.
            if (!TextUtils.isEmpty(mFieldProperty)) {
                intent.putExtra("fieldProperty", mFieldProperty);
            }
            intent.putExtra("groupPosition", mGroupPosition);
            intent.putExtra("itemPosition", mItemPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }, null, null, "确认", "取消", true, true, inflate);
    }

    private void initHistoryView(RecyclerView rv_history, TextView tv_clear_history) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_history.setLayoutManager(linearLayoutManager);
        if (rv_history.getItemDecorationCount() < 1) {
            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_line_gray);
            if (divider != null) {
                decoration.setDrawable(divider);
            }
            rv_history.addItemDecoration(decoration);
        }
        rv_history.setLayoutManager(linearLayoutManager);
        // This same list object is edited in place by searchWithKey and by clear, so the tag
        // adapter sees those edits once notifyDataSetChanged runs.
        plotNameHistory = LocalCache.getPlotNameHistory();
        // A tapped history tag is searched again, which also moves it back to the front.
        rv_history.setAdapter(plotNameSearchTagAdapter = new PlotNameSearchTagAdapter(plotNameHistory, (bean, position) -> {
            String s = plotNameHistory.get(position);
            searchWithKey(s);
        }));
        // The history panel is hidden when nothing has been saved.
        ll_history.setVisibility(plotNameHistory.size() == 0 ? View.GONE : View.VISIBLE);
        // Clearing the history also drops the current results; with no history left, showEmptyTop
        // hides the panel.
        tv_clear_history.setOnClickListener(v -> {
            plotNameHistory.clear();
            LocalCache.clearPlotNameHistory();
            plotNameSearchTagAdapter.notifyDataSetChanged();
            showEmptyTop();
            beans.clear();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * An empty keyword only shows a toast. Otherwise the keyword is moved to the front without
     * duplicates: searching b in [a, b, c] gives [b, a, c], and a new d then gives [d, b, a, c].
     * The whole list is saved, page 1 of up to 50 results is requested, and the keyword is written
     * into the box with the cursor at its end.
     */
    private void searchWithKey(String s) {
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
        } else {
            int index = plotNameHistory.indexOf(s);
            if (index >= 0) {
                plotNameHistory.remove(index);
            }
            plotNameHistory.add(0, s);
            LocalCache.savePlotNameHistory(plotNameHistory);
            plotNameSearchTagAdapter.notifyDataSetChanged();
            requestSearch(s, 1, 50);
            et_search.setText(s);
            et_search.setSelection(s.length());
            // The history stays visible while the request is pending; onPoiSearched hides it when
            // the search returns results.
            ll_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches by keyword only, with empty type and city strings and the city limit switched on.
     * Results are sorted by distance from mLatLng when a centre was given; otherwise no location
     * is set. A failure to build the search is only logged, so the UI keeps its current state.
     */
    private void requestSearch(String s, int pageIndex, int pageSize) {
        //构造 PoiSearch 对象，并设置监听
        PoiSearch.Query query = new PoiSearch.Query(s, "", "");
        query.setPageSize(pageSize);
        query.setPageNum(pageIndex);
        //按距离排序
        query.setDistanceSort(true);
        if (mLatLng != null) {
            query.setLocation(new LatLonPoint(mLatLng.latitude, mLatLng.longitude));
        }
        query.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Log.e(TAG, "地理编码失败", e);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // On success the list is replaced by this page of results, and zero hits show a prompt to
        // add a name by hand. On failure the earlier results stay in the list and only the history
        // panel state is reset.
        if (code == SEARCH_RESULT_SUCCESS) {//解析result获取POI信息
            ArrayList<PoiItem> pois = poiResult.getPois();
            beans.clear();
            beans.addAll(pois);
            adapter.notifyDataSetChanged();
            if (beans.size() == 0) {
                Toast.makeText(this, "查询不到数据，请手动添加", Toast.LENGTH_SHORT).show();
                showEmptyTop();
            } else {
                hideEmptyTop();
            }
        } else {//如果搜索失败
            Toast.makeText(getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.format("查询列表失败 code = %d", code));
            showEmptyTop();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void hideEmptyTop() {
        ll_history.setVisibility(View.GONE);
    }

    /**
     * The history panel serves as the empty state and is shown only when at least one keyword is
     * saved.
     */
    private void showEmptyTop() {
        ll_history.setVisibility(plotNameHistory.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the map screen closes this screen; cancelling there
        // returns to the result list.
        if (requestCode == REQUEST_CODE_MAP) {
            if (resultCode == RESULT_OK && data != null) {
                PoiItem poiItem = data.getParcelableExtra("poi");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RESULT_POI, poiItem);
                intent.putExtra(EXTRA_RESULT_MANUAL, false);
                if (!TextUtils.isEmpty(mFieldProperty)) {
                    intent.putExtra("fieldProperty", mFieldProperty);
                }
                intent.putExtra("groupPosition", mGroupPosition);
                intent.putExtra("itemPosition", mItemPosition);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
