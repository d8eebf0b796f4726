/*
 * Lets the user look up a place by keyword with AMap POI search and hands the chosen place back to
 * the screen that launched it. While the input is empty it lists the search history held in
 * LocalCache. A search starts from the keyboard search action, the search button or a tapped
 * history entry. search issues an asynchronous query and shows a blocking overlay, and
 * onPoiSearched hides it, puts the box text at the head of the history and lists the results.
 * Tapping a result converts its GCJ-02 coordinates to BD-09, puts them and the PoiItem into the
 * result intent, and finishes with RESULT_OK. The history is written back to LocalCache on every
 * onPause.
 */
package com.torsaro.weibao.module_task.modules.rescue.change_address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityChangeLocationBinding;

import java.util.List;

public class ChangeLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private static final String TAG = "ChangeLocationActivity";
    private ActivityChangeLocationBinding binding;

    /**
     * History is kept newest first. The adapter is built on this same list, which clearHistory
     * empties in place.
     */
    private List<String> searchHistories;
    /**
     * Keyword of the latest search, handed to SearchLocationAdapter together with the results.
     */
    private String keyWords;

    // ButterKnife 绑定（ChangeLocationActivity_ViewBinding）的视图
    EditText editText;
    RecyclerView recyclerView;
    ImageButton clearIb;
    TextView clearHistory;
    TextView searchTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        // Returns false, so the search action is not marked as consumed.
        binding.changeLocationEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.changeLocationEt.getText().toString());
            }
            return false;
        });
        // Blocks emoji and limits the input to 20 characters.
        binding.changeLocationEt.setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(20)});

        searchHistories = LocalCache.getSearchLocationHistory();
        // The clear-history link is visible only when at least one history entry exists.
        binding.searchAddressClearHistory.setVisibility(searchHistories.size() > 0 ? View.VISIBLE : View.GONE);
        setSearchHistoryAdapter();

        binding.changeLocationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the clear button and greys out and disables the search
                // button.
                binding.changeLocationClear.setVisibility(binding.changeLocationEt.getText().toString().length() == 0 ? View.GONE : View.VISIBLE);
                binding.changeLocationSearchTv.setClickable(binding.changeLocationEt.getText().toString().length() != 0);
                binding.changeLocationSearchTv.setTextColor(binding.changeLocationEt.getText().toString().length() == 0 ?
                        getResources().getColor(R.color.change_location_search_unable) :
                        getResources().getColor(R.color.change_location_search_ok));

                // Emptying the box swaps any result list back to the history list.
                if (binding.changeLocationEt.getText().toString().length() == 0) {
                    setSearchHistoryAdapter();
                }
                // This only ever shows the link; a non-empty box does not hide it here, because
                // searchResult hides it when a search is started from the button.
                if (binding.changeLocationEt.getText().toString().length() == 0 && searchHistories.size() > 0){
                    binding.searchAddressClearHistory.setVisibility(View.VISIBLE);
                }
            }
        });


        binding.searchAddressClearHistory.setOnClickListener(view -> clearHistory());

        binding.changeLocationBackIb.setOnClickListener(view -> back());

        binding.changeLocationClear.setOnClickListener(view -> clearEt());

        binding.changeLocationSearchTv.setOnClickListener(view -> searchResult());
        Utils.softInputFromWindow(this, false);
    }


    void clearHistory() {
        // Clears only when the dialog is confirmed; the second listener is null, so cancelling
        // does nothing.
        new CommonDialog(getActivity(), "确定删除所有搜索历史记录？", view1 -> {
            //清空历史记录
            LocalCache.setSearchLocationHistory(null);
            searchHistories.clear();
            setSearchHistoryAdapter();
            binding.searchAddressClearHistory.setVisibility(searchHistories.size() > 0 ? View.VISIBLE : View.GONE);
        }, null).show();
    }

    void back() {
        onBackPressed();
    }

    void clearEt() {
        // Clearing the text also fires afterTextChanged, which rebuilds the history list as well.
        binding.changeLocationEt.setText("");
        setSearchHistoryAdapter();
    }

    /**
     * Hides the clear-history link because the result list is about to replace the history list.
     */
    void searchResult() {
        search(binding.changeLocationEt.getText().toString());
        binding.searchAddressClearHistory.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter and layout manager on every call. A tapped entry is searched as-is, but
     * the text box is not changed, so onPoiSearched records the box text in the history rather
     * than the tapped entry.
     */
    void setSearchHistoryAdapter() {
        SearchLocationHistoryAdapter searchLocationHistoryAdapter = new SearchLocationHistoryAdapter(searchHistories);
        binding.searchResultRecycle.setAdapter(searchLocationHistoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        binding.searchResultRecycle.setLayoutManager(linearLayoutManager);
        searchLocationHistoryAdapter.setmOnItemClickListener(s -> {
            search(s);
        });

    }

    /**
     * Asks for page 1 with up to 15 POIs of the type named in the poi_type resource, with an empty
     * city, sorted by distance and limited to the city.
     */
    void search(String key) {
        this.keyWords = key;
        Utils.softInputFromWindow(this, false);
        PoiSearch.Query query = new PoiSearch.Query(key, getString(R.string.poi_type), "");
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        query.setDistanceSort(true);
        query.setCityLimit(true);
        PoiSearch poiSearch;


        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The loading overlay is shown only when PoiSearch construction succeeds; the search
            // callback hides it.
            poiSearch.searchPOIAsyn();// 异步poi查询
        } catch (AMapException e) {
            // When the search object cannot be built, the method returns before the overlay is
            // shown, and no callback follows.
            Log.e(TAG, "地理编码失败", e);
            return;
        }

        UnableHelper.Ins.show(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps additions and clears even if the screen is left without
        // finishing.
        LocalCache.setSearchLocationHistory(searchHistories);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        UnableHelper.Ins.hide();
        // 1000 is AMap's success code. Any other code shows a toast and brings back the history
        // list.
        if (rcode != 1000) {
            //fail
            CustomToast.showToast("搜索失败！");
            setSearchHistoryAdapter();
            return;
        }
        // A null or empty POI list counts as no results.
        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
            if (!TextUtils.isEmpty(binding.changeLocationEt.getText().toString())) {
                //添加到搜索历史记录
                if (searchHistories.contains(binding.changeLocationEt.getText().toString())) {
                    searchHistories.remove(binding.changeLocationEt.getText().toString());
                }
                searchHistories.add(0, binding.changeLocationEt.getText().toString());
            }
            SearchLocationAdapter searchLocationAdapter = new SearchLocationAdapter(poiResult.getPois(), keyWords);
            binding.searchResultRecycle.setAdapter(searchLocationAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            binding.searchResultRecycle.setLayoutManager(linearLayoutManager);
            Utils.softInputFromWindow(this, false);
            searchLocationAdapter.setmOnItemClickListener(item -> {
                // Takes longitude first and returns [longitude, latitude], which is why index 0 is
                // read as longitude.
                double[] doubles =  CoordinateTransformUtil.gcj02tobd09(item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude());
                double longitude = doubles[0];
                double latitude = doubles[1];
                // Reuses the launching intent as the result, so the caller gets back its own
                // extras along with Latitude, Longitude and poi.
                Intent intent = getIntent();

                intent.putExtra("Latitude",latitude);
                intent.putExtra("Longitude",longitude);
                intent.putExtra("poi",item);

                setResult(RESULT_OK,intent);
                finish();
            });
        } else {
            setSearchHistoryAdapter();
            CustomToast.showToast("暂无搜索结果...");
        }


    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Hides the overlay when AMap delivers a single-item result.
        UnableHelper.Ins.hide();

    }
}
