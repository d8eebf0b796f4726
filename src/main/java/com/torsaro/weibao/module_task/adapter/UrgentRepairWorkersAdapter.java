/*
 * Lists workers as checkable rows, optionally preceded by a select-all row, with selection kept in
 * each bean's selected flag and mirrored in allSelected. offset shifts indexes by one when the
 * select-all row is shown, so adapter position p maps to list index p - offset. Select-all sets
 * every bean to its new state, and a worker tap flips that bean and recomputes allSelected as the
 * AND of all flags. Both redraw every row before calling back. refresh swaps the list and derives
 * allSelected from the new list.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;

import java.util.List;

/**
 * Workers an urgent repair can be dispatched to. With showSelectAll, the first row selects or
 * unselects them all; a tap on a worker selects or unselects that one. Both tell the callback.
 */
public class UrgentRepairWorkersAdapter extends RecyclerView.Adapter<UrgentRepairWorkersAdapter.ViewHolder> {
    public interface Callback {
        void onClickItem(View view, int pos);

        void onClickAll(View view);
    }

    /**
     * It may be null, and getItemCount and refresh then treat it as empty.
     */
    private List<WxsListResponse.ListBean> list;
    /**
     * The constructor value is taken as given; only refresh and taps derive it from the beans.
     */
    private boolean allSelected;
    private final boolean showSelectAll;
    private final Callback callback;

    public UrgentRepairWorkersAdapter(List<WxsListResponse.ListBean> list, boolean allSelected, boolean showSelectAll, Callback callback) {
        this.list = list;
        this.allSelected = allSelected;
        this.showSelectAll = showSelectAll;
        this.callback = callback;
    }

    public void refresh(List<WxsListResponse.ListBean> list) {
        this.list = list;
        // An empty or null list gives false, so select-all starts unchecked; flags true, true,
        // false also give false.
        allSelected = list != null && !list.isEmpty();
        for (int i = 0; list != null && i < list.size(); i++) {
            allSelected &= list.get(i).getSelected();
        }
        notifyDataSetChanged();
    }

    /**
     * 1 when the select-all row takes position 0, else 0.
     */
    private int offset() {
        return showSelectAll ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView item = new CheckedTextView(parent.getContext());
        item.setPadding(24, 24, 24, 24);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only position 0 is below the offset, and only when showSelectAll is true.
        if (position < offset()) {
            bind(holder.item, "全选", allSelected);
            holder.item.setOnClickListener(v -> {
                // The new state is the opposite of allSelected, so with a partly selected list,
                // where allSelected is false, one tap selects everyone.
                allSelected = !allSelected;
                for (int i = 0; list != null && i < list.size(); i++) {
                    list.get(i).setSelected(allSelected);
                }
                // Marks the tapped view at once; the full rebind below sets the same state again.
                v.setSelected(allSelected);
                notifyDataSetChanged();
                callback.onClickAll(v);
            });
            return;
        }
        WxsListResponse.ListBean bean = list.get(position - offset());
        bind(holder.item, bean.getUserName(), bean.getSelected());
        holder.item.setOnClickListener(v -> {
            // Converts to a list index; NO_POSITION (-1) gives -1 or -2, so the check below drops
            // taps on rows being removed.
            int pos = holder.getAdapterPosition() - offset();
            if (pos < 0) {
                return;
            }
            // The bean was captured at bind, so the flip always hits the bean that was shown.
            bean.setSelected(!bean.getSelected());
            boolean all = true;
            for (int i = 0; i < list.size(); i++) {
                // For example, flags true, false, true give all = false, so the select-all row
                // shows unchecked.
                all &= list.get(i).getSelected();
            }
            allSelected = all;
            notifyDataSetChanged();
            callback.onClickItem(v, pos);
        });
    }

    /**
     * Sets text, checked, selected and the check drawable together, because the platform drawables
     * do not follow the checked state.
     */
    private static void bind(CheckedTextView item, String text, boolean selected) {
        item.setText(text);
        item.setChecked(selected);
        item.setSelected(selected);
        item.setCheckMarkDrawable(selected ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }

    @Override
    public int getItemCount() {
        // For example, three workers with showSelectAll give four rows.
        return (list == null ? 0 : list.size()) + offset();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView item;

        ViewHolder(CheckedTextView item) {
            super(item);
            this.item = item;
        }
    }
}
