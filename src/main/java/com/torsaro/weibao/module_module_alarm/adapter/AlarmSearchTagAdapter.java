/*
 * Shows each string of the keyword list as a tag, using the same tag layout as
 * ManagePopupTagAdapter, and reports taps through Callback with the tapped view and position. The
 * list is held as given, so a caller that changes it must notify the adapter itself.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_module_alarm.R;

import java.util.List;

/**
 * The search history of the alarm search page, one tag a keyword.
 */
public class AlarmSearchTagAdapter extends RecyclerView.Adapter<AlarmSearchTagAdapter.ViewHolder> {
    private final List<String> keywords;
    private final Callback callback;

    public AlarmSearchTagAdapter(List<String> keywords, Callback callback) {
        this.keywords = keywords;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgent_repair_popup_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTag.setText(keywords.get(position));
        // getAdapterPosition is read at tap time rather than taken from position, so it reflects
        // moves since binding; it is NO_POSITION while the adapter is mid-update or after the row
        // is removed.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTag;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public interface Callback {
        void onClickItem(View itemView, int position);
    }
}
