/*
 * Lists earlier address searches as plain text rows and reports the tapped words, so they can be
 * searched again. Each row is a single TextView built in code. The list is kept as passed in, so
 * its order is the order shown.
 */
package com.torsaro.weibao.module_task.modules.rescue.change_address;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Earlier address searches, newest first; a tap searches the words again.
 */
public class SearchLocationHistoryAdapter extends RecyclerView.Adapter<SearchLocationHistoryAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(String keyWords);
    }

    /**
     * May be null, which shows as an empty list.
     */
    private final List<String> histories;
    private OnItemClickListener mOnItemClickListener;

    public SearchLocationHistoryAdapter(List<String> histories) {
        this.histories = histories;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView item = new TextView(parent.getContext());
        item.setPadding(24, 16, 24, 16);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambda captures these words. Rebinding a recycled row replaces its listener, so a
        // tap reports the text the row shows.
        String keyWords = histories.get(position);
        holder.text.setText(keyWords);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(keyWords);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return histories == null ? 0 : histories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
