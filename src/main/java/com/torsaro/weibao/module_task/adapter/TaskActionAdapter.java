/*
 * Lists the actions of a task's "more" popup as centred, 48 dp high text rows, one per
 * TaskActionBean showing its name. A tap passes the row view and its current adapter position to
 * the callback, which looks the action up in its own list. Rows are plain TextViews built in code,
 * so there is no layout file or view lookup.
 */
package com.torsaro.weibao.module_task.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.bean.TaskActionBean;

import java.util.List;

/**
 * @ClassName TaskActionAdapter
 * @Description 任务"更多"弹窗的操作列表 adapter: one row a TaskActionBean, a click hands its position to the callback
 */
public class TaskActionAdapter extends RecyclerView.Adapter<TaskActionAdapter.ViewHolder> {

    private final List<TaskActionBean> beans;

    private final Callback callback;

    public TaskActionAdapter(List<TaskActionBean> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // The 48 dp height is converted with the screen density; for example, it becomes 144 px at
        // density 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parent.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown; any other fields of the bean do not affect the row.
        holder.tv_name.setText(beans.get(position).getName());
        // The position is read when tapped rather than captured at bind, so it stays right after
        // rows move.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;

        public ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            tv_name = itemView;
        }
    }
}
