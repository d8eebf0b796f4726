/*
 * Shows stored search history as clickable word chips inside a given container, and keeps that
 * history in LocalCache under searchCacheName. The history is one string in which every entry is
 * followed by splitString, so "abc" then "def" is stored as "abc#*0#*def#*0#*". getHistoryList
 * splits it back using splitReg. changeSearchHistory only rewrites the stored string; the chips
 * already on screen are not rebuilt by it. The delete button clears both the chips and the stored
 * string after a confirmation dialog.
 */
package com.torsaro.weibao.lib_base.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.databinding.CommonItemSearchHistoryBinding;
import com.torsaro.weibao.lib_base.databinding.CommonSearchHistoryBinding;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.widget.WordWrapLinerLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel {
    CommonSearchHistoryBinding dataBinding;
    private ViewGroup searchViewGroup;
    private String searchCacheName;
    private String splitString = "#*0#*";
    /**
     * The same separator with each asterisk escaped, because String.split takes a regular
     * expression in which * is a quantifier.
     */
    private String splitReg = "#\\*0#\\*";
    private WordWrapLinerLayout wrapLayout;
    private OnClickSearchHistoryListener onClickSearchHistoryListener;

    public SearchViewModel(ViewGroup viewGroup, String searchCacheName, OnClickSearchHistoryListener onClickSearchHistoryListener) {
        this.searchViewGroup = viewGroup;
        this.searchCacheName = searchCacheName;
        this.onClickSearchHistoryListener = onClickSearchHistoryListener;
        // Inflates the history layout and attaches it to the given container right away, so
        // constructing this object changes that container.
        dataBinding = CommonSearchHistoryBinding.inflate(LayoutInflater.from(searchViewGroup.getContext()), searchViewGroup, true);
        wrapLayout = dataBinding.searchHistory;
        initView();
    }

    public interface OnClickSearchHistoryListener {
        void onClickHistoryItem(String word);
    }

    public void initView() {
        List<String> mlist = getHistoryList();
        int historySize = mlist == null ? 0 : mlist.size();
        // The whole history block is hidden when there are no stored entries.
        dataBinding.getRoot().setVisibility(historySize > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < historySize; i++) {
            CommonItemSearchHistoryBinding itemBinding = CommonItemSearchHistoryBinding.inflate(LayoutInflater.from(searchViewGroup.getContext()));
            TextView temp = itemBinding.getRoot();
            temp.setEllipsize(TextUtils.TruncateAt.END);
            wrapLayout.addView(temp, i);
            // Captured per item, so each chip's click reports its own word.
            String hisoryValue = mlist.get(i);
            temp.setText(mlist.get(i));
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickSearchHistoryListener != null) {
                        onClickSearchHistoryListener.onClickHistoryItem(hisoryValue);
                    }
                }
            });
        }
        // The clear runs only when the dialog's confirm button is pressed; the cancel button is
        // given no action.
        dataBinding.imgDelete.setOnClickListener(v-> new CommonDialog(searchViewGroup.getContext(),
                "确定删除全部搜索历史记录?" ,
                "确定", "取消",
                v1 -> {
                    clearSearchHistory();
                }, null).show());
    }

    private void clearSearchHistory() {
        if (wrapLayout != null) {
            wrapLayout.removeAllViews();
            // Storing an empty string makes getHistoryList return an empty list next time.
            LocalCache.saveSearchHistory(searchCacheName,"");
            dataBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 修改搜索历史记录，最多保留10条
     *
     * @param currentContent 当前搜索的内容
     */
    public void changeSearchHistory(String currentContent) {
        // Null, empty and whitespace-only input are ignored. Other input is trimmed before
        // comparing, so " abc " and "abc" are one entry.
        if (currentContent == null || TextUtils.isEmpty(currentContent.trim())) return;
        currentContent = currentContent.trim();
        List<String> list = getHistoryList();
        // An existing match is moved to the front instead of being duplicated. For example, [a, b,
        // c] with "b" becomes [b, a, c].
        int haveResult = list.indexOf(currentContent);
        if (haveResult != -1) list.remove(haveResult);
        list.add(0, currentContent);
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            // Only the first ten entries are kept, so an eleventh search drops the oldest.
            if (i < 10) {
                buffer.append(list.get(i) + splitString);
            } else {
                break;
            }
        }
        LocalCache.saveSearchHistory(searchCacheName,buffer.toString());
    }

    //获取搜索历史记录
    private List<String> getHistoryList() {
        List<String> mlist = new ArrayList<>();
        String history = LocalCache.getSearchHistory(searchCacheName);
        // Never returns null; empty or missing stored history gives an empty list. String.split
        // drops the trailing empty piece left by the final separator.
        if (!TextUtils.isEmpty(history)) {
            try {
                String[] temp = history.split(splitReg);
                for (String s : temp) {
                    mlist.add(s);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LocalCache.saveSearchHistory(searchCacheName,"");
            }
        }
        return mlist;
    }
}
