/*
 * Shows filter tags and keeps each tag's selection on its ManagePopupTagBean, so the caller's list
 * holds the state. A tap toggles the tapped tag, and in single select every other tag is cleared
 * first. After each tap all rows are rebound, and the callback gets the tapped position and a new
 * list of the selected beans in list order. clearSelectState deselects everything without calling
 * the callback.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.bean.ManagePopupTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of the alarm filter popup; a tap toggles the tag (single select clears the others first) and
 * reports every selected tag.
 */
public class ManagePopupTagAdapter extends RecyclerView.Adapter<ManagePopupTagAdapter.ViewHolder> {
    private final List<ManagePopupTagBean> beans;
    private final Callback callback;
    private final boolean multiSelect;

    public ManagePopupTagAdapter(List<ManagePopupTagBean> beans, Callback callback, boolean multiSelect) {
        this.beans = beans;
        this.callback = callback;
        this.multiSelect = multiSelect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgent_repair_popup_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        final ManagePopupTagBean bean = beans.get(adapterPosition);
        holder.tvTag.setText(bean.getTag());
        holder.tvTag.setSelected(bean.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // lastState is taken before the clearing loop, so in single select a tap on the
            // selected tag leaves nothing selected. Example with A selected: tapping B clears A
            // and selects B, giving [B]; tapping B again gives [].
            boolean lastState = bean.isSelected();
            if (!multiSelect) {
                for (ManagePopupTagBean item : beans) {
                    item.setSelected(false);
                }
            }
            bean.setSelected(!lastState);
            // Every row is rebound because clearing in single select can change rows other than
            // the tapped one.
            notifyDataSetChanged();
            List<ManagePopupTagBean> selectedBeans = new ArrayList<>();
            for (ManagePopupTagBean item : beans) {
                if (item.isSelected()) {
                    selectedBeans.add(item);
                }
            }
            // adapterPosition was captured when the row was bound, not read at tap time.
            callback.onClickItem(v, adapterPosition, selectedBeans);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * 清除所有选中项
     */
    public void clearSelectState() {
        for (ManagePopupTagBean bean : beans) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTag;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public interface Callback {
        void onClickItem(View view, int position, List<ManagePopupTagBean> selectedBeans);
    }
}
