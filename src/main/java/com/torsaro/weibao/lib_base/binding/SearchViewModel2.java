/*
 * Keeps the same separator-joined search history in LocalCache as SearchViewModel. It shows the
 * history in a RecyclerView with a row-wise Flexbox layout instead of adding views by hand. Every
 * change goes through updateView, which reruns initView. initView reloads the list from storage,
 * sets visibility and installs a new layout manager and adapter, so the screen always matches the
 * stored history after changeSearchHistory or a clear.
 */
package com.torsaro.weibao.lib_base.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.torsaro.weibao.lib_base.databinding.CommonSearchHistory2Binding;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel2 {
    CommonSearchHistory2Binding dataBinding;
    private ViewGroup searchViewGroup;
    private String searchCacheName;
    private String splitString = "#*0#*";
    /**
     * Escaped form of splitString for String.split, where * would otherwise be a regex quantifier.
     */
    private String splitReg = "#\\*0#\\*";
    private RecyclerView wrapLayout;
    /**
     * The list handed to the adapter. initView clears and refills it from storage on each call.
     */
    private List<String> mlist = new ArrayList<>();
    private OnClickSearchHistoryListener onClickSearchHistoryListener;

    public SearchViewModel2(ViewGroup viewGroup, String searchCacheName, OnClickSearchHistoryListener onClickSearchHistoryListener) {
        this.searchViewGroup = viewGroup;
        this.searchCacheName = searchCacheName;
        this.onClickSearchHistoryListener = onClickSearchHistoryListener;
        // Inflates the layout into the container immediately, so creating this object adds the
        // history block to that container.
        dataBinding = CommonSearchHistory2Binding.inflate(LayoutInflater.from(searchViewGroup.getContext()), searchViewGroup, true);
        wrapLayout = dataBinding.searchHistory;
        initView();
    }

    public interface OnClickSearchHistoryListener {
        void onClickHistoryItem(String word);
    }

    public void initView() {
        mlist.clear();
        List<String> mTempList = getHistoryList();
        int historySize = mTempList == null ? 0 : mTempList.size();
        // Hidden when storage holds no entries; after a clear this is the line that keeps the
        // block hidden.
        dataBinding.getRoot().setVisibility(historySize > 0 ? View.VISIBLE : View.GONE);
        if (mTempList != null && mTempList.size() > 0) {
            mlist.addAll(mTempList);
        }
        // A new layout manager and adapter are set on every call, so each refresh rebuilds the
        // adapter on the current list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(searchViewGroup.getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        wrapLayout.setLayoutManager(layoutManager);
        // Item clicks from the adapter go to the listener given at construction; a null listener
        // ignores them.
        wrapLayout.setAdapter(new SearchAdapter(searchViewGroup.getContext(), mlist, word -> {
            if (onClickSearchHistoryListener != null) {
                onClickSearchHistoryListener.onClickHistoryItem(word);
            }
        }));

        // Clearing happens only after the dialog's confirm button; the cancel button is given no
        // action.
        dataBinding.imgDel.setOnClickListener(v-> new CommonDialog(searchViewGroup.getContext(),
                        "确定删除全部搜索历史记录?" ,
                        "确定", "取消",
                        v1 -> {
                            clearSearchHistory();
                        }, null).show());
    }

    /**
     * Refreshing is done by running the full initView again.
     */
    private void updateView() {
        initView();
    }

    private void clearSearchHistory() {
        // The empty stored string makes the following initView read no entries and hide the block.
        LocalCache.saveSearchHistory(searchCacheName,"");
        dataBinding.getRoot().setVisibility(View.GONE);
        updateView();
    }

    /**
     * 修改搜索历史记录，最多保留10条
     *
     * @param currentContent 当前搜索的内容
     */
    public void changeSearchHistory(String currentContent) {
        // Null, empty and whitespace-only input are ignored, and other input is trimmed. For
        // example, " abc " is stored as "abc".
        if (currentContent == null || TextUtils.isEmpty(currentContent.trim())) return;
        currentContent = currentContent.trim();
        List<String> list = getHistoryList();
        int haveResult = list.indexOf(currentContent);
        // A repeated search is moved to the front, not duplicated. For example, [a, b, c] with "c"
        // becomes [c, a, b].
        if (haveResult != -1) list.remove(haveResult);
        list.add(0, currentContent);
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            // At most ten entries are written, so an eleventh search drops the oldest.
            if (i < 10) {
                buffer.append(list.get(i) + splitString);
            } else {
                break;
            }
        }
        LocalCache.saveSearchHistory(searchCacheName,buffer.toString());
        // Unlike SearchViewModel, the view is rebuilt right after saving, so the new entry shows
        // at once.
        updateView();
    }

    //获取搜索历史记录
    private List<String> getHistoryList() {
        List<String> mlist = new ArrayList<>();
        String history = LocalCache.getSearchHistory(searchCacheName);
        // Returns an empty list, never null, when nothing is stored. The final separator leaves a
        // trailing empty piece that String.split discards.
        if (!TextUtils.isEmpty(history)) {
            try {
                String[] temp = history.split(splitReg);
                for (String s : temp) {
                    mlist.add(s);
                }
            } catch (Exception e) {
                e.printStackTrace();
                //发生异常之后清缓存中的搜索记录
                LocalCache.saveSearchHistory(searchCacheName,"");
            }
        }
        return mlist;
    }
}
