/*
 * Shows a department path as a row of text items, one per level in the caller's beans list, each
 * built from an optional prefix, the name and an optional suffix. Every level except the last gets
 * a trailing " > ", blue text and a click listener that reports its position, so the caller can
 * return to that level. The last level is dark grey and not clickable. The list is kept by
 * reference, so the caller changes it and notifies the adapter.
 */
package com.torsaro.weibao.module_task.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.bean.DepartmentPathItemBean;

import java.util.List;

/**
 * The department path of the staff select page, one item per level. Every level but the last is
 * clickable and goes back to that level.
 */
public class DepartmentPathAdapter extends RecyclerView.Adapter<DepartmentPathAdapter.PathViewHolder> {
    private final List<DepartmentPathItemBean> beans;
    private final OnItemClickListener listener;

    public DepartmentPathAdapter(List<DepartmentPathItemBean> beans, OnItemClickListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Padding is given in raw pixels, so its visual size differs with screen density.
        textView.setPadding(8, 16, 8, 16);
        return new PathViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        DepartmentPathItemBean bean = beans.get(position);
        StringBuilder sb = new StringBuilder();
        if (bean.getPrefix() != null) {
            sb.append(bean.getPrefix());
        }
        // A null name becomes empty, so a level with only a prefix and suffix still shows them.
        sb.append(bean.getName() == null ? "" : bean.getName());
        if (bean.getSuffix() != null) {
            sb.append(bean.getSuffix());
        }
        // With one bean, position 0 is the last, so a one-level path shows no separator and no
        // click; an empty list binds nothing.
        boolean last = position == beans.size() - 1;
        if (!last) {
            sb.append(" > ");
        }
        TextView textView = (TextView) holder.itemView;
        textView.setText(sb.toString());
        textView.setTextColor(last ? Color.parseColor("#333333") : Color.parseColor("#3D7FFF"));
        // The position is read when tapped, so it follows moves since binding; setting null on the
        // last level clears a listener left on a recycled holder.
        textView.setOnClickListener(last ? null : v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class PathViewHolder extends RecyclerView.ViewHolder {
        PathViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
