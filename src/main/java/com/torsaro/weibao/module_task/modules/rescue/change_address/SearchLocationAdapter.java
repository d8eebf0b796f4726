/*
 * Shows the places a POI address search returned, one row per place, and reports the tapped place.
 * Rows are built in code as a vertical layout with two text views: the place name, with the
 * searched words colored by markKeyWords, and its snippet. The list and the search words are fixed
 * when the adapter is made, so a new search needs a new adapter. The click listener may be set at
 * any time, because each tap reads it at that moment.
 */
package com.torsaro.weibao.module_task.modules.rescue.change_address;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Places found for the typed address: the name (with the searched words marked) and the address;
 * a tap hands the place to the listener.
 */
public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(PoiItem item);
    }

    /**
     * The list held as passed in. It may be null, which getItemCount reports as an empty list.
     */
    private final List<PoiItem> poiItems;
    private final String keyWords;
    private OnItemClickListener mOnItemClickListener;

    public SearchLocationAdapter(List<PoiItem> poiItems, String keyWords) {
        this.poiItems = poiItems;
        this.keyWords = keyWords;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(24, 16, 24, 16);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        TextView snippet = new TextView(parent.getContext());
        item.addView(title);
        item.addView(snippet);
        return new ViewHolder(item, title, snippet);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambda below captures this position's item. A recycled row gets a new listener on
        // every bind, so a tap always reports the place the row currently shows.
        PoiItem poiItem = poiItems.get(position);
        holder.title.setText(markKeyWords(poiItem.getTitle()));
        holder.snippet.setText(poiItem.getSnippet());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(poiItem);
            }
        });
    }

    /**
     * Colors only the first exact, case-sensitive match of keyWords. For example, title "人民广场地铁站"
     * with keyWords "广场" gives indexOf 2, so chars 2 to 4 are colored. A null title, empty words
     * or no match returns the title unchanged.
     */
    private CharSequence markKeyWords(String title) {
        if (title == null || TextUtils.isEmpty(keyWords)) {
            return title;
        }
        int start = title.indexOf(keyWords);
        if (start < 0) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the match.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), start, start + keyWords.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public int getItemCount() {
        return poiItems == null ? 0 : poiItems.size();
    }

    /**
     * Holds the two text views made in onCreateViewHolder, so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView snippet;

        ViewHolder(View itemView, TextView title, TextView snippet) {
            super(itemView);
            this.title = title;
            this.snippet = snippet;
        }
    }
}
