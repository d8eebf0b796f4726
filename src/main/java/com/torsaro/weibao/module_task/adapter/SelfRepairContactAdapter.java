/*
 * Lists contacts as checkable rows showing name, phone and a joined marker. A row is checked when
 * its bean is selected or already joined. Joined rows are disabled and ignore taps. A tap on any
 * other row flips the bean's selected flag in place, redraws that row and then tells the listener,
 * so the listener reads the new state from the shared list.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.bean.SelfRepairContactAB;

import java.util.List;

/**
 * Workers that can be asked to help with a self repair. A tap selects or unselects a worker and
 * tells the listener; workers already taking part stay selected and can't be changed.
 */
public class SelfRepairContactAdapter extends RecyclerView.Adapter<SelfRepairContactAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final List<SelfRepairContactAB> beans;
    private final OnItemClickListener listener;

    public SelfRepairContactAdapter(List<SelfRepairContactAB> beans, OnItemClickListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView item = new CheckedTextView(parent.getContext());
        // Padding is in raw pixels; the unchecked box is the starting drawable until the first
        // bind replaces it.
        item.setPadding(24, 24, 24, 24);
        item.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelfRepairContactAB ab = beans.get(position);
        // A null phone becomes empty; joined contacts get the （已参与） suffix after the phone.
        holder.item.setText(ab.getUserName() + "  " + (ab.getUserPhone() == null ? "" : ab.getUserPhone())
                + (ab.isJoinFlag() ? "（已参与）" : ""));
        holder.item.setChecked(ab.isSelected() || ab.isJoinFlag());
        // The drawable is chosen from the checked state because these platform drawables do not
        // switch on their own when setChecked changes.
        holder.item.setCheckMarkDrawable(holder.item.isChecked() ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        // Disabling joined rows keeps them shown as checked but stops them taking clicks.
        holder.item.setEnabled(!ab.isJoinFlag());
        holder.item.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION means the holder is being removed; the joined check repeats the guard so
            // a joined contact never changes.
            if (adapterPosition == RecyclerView.NO_POSITION || ab.isJoinFlag()) {
                return;
            }
            ab.setSelected(!ab.isSelected());
            // The flag is flipped and the row redrawn before the listener runs, so the listener
            // already sees the new selection.
            notifyItemChanged(adapterPosition);
            listener.onClick(v, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with it.
        return beans == null ? 0 : beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView item;

        ViewHolder(CheckedTextView item) {
            super(item);
            this.item = item;
        }
    }
}
