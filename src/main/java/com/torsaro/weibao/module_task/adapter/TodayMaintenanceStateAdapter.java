/*
 * Shows the status filter chips above today's maintenance list, each reading the status name
 * followed by its count in parentheses. The list works as a single selection: the selected index
 * starts at 0 when the list is non-empty and at -1 otherwise, and the bound row whose index
 * matches it is drawn as selected. A click on a different row rebinds the old and the new
 * selection, then tells the Callback. A click on the row that is already selected only logs and
 * returns.
 */
package com.torsaro.weibao.module_task.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.TodayMaintenanceStateBean;

import java.util.List;
import java.util.Locale;

/**
 * @ClassName TodayMaintenanceStateAdapter
 * @Description 今日保养-头部状态列表 adapter
 */
public class TodayMaintenanceStateAdapter extends RecyclerView.Adapter<TodayMaintenanceStateAdapter.ViewHolder> {

    private static final String TAG = "TodayMaintenanceStateA";

    private List<TodayMaintenanceStateBean> beans;

    private Callback callback;
    /**
     * -1 means nothing is selected; it stays -1 only when the constructor receives an empty list.
     */
    private int currentSelectItemPosition = -1;

    public TodayMaintenanceStateAdapter(List<TodayMaintenanceStateBean> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
        if (beans.size() > 0) {
            currentSelectItemPosition = 0;
        }
    }

    public int getCurrentSelectItemPosition() {
        return currentSelectItemPosition;
    }

    /**
     * Only stores the index; the selected look changes when the affected rows are next bound, for
     * example after a notify call by the caller.
     */
    public void setCurrentSelectItemPosition(int currentSelectItemPosition) {
        this.currentSelectItemPosition = currentSelectItemPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_maint_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        TodayMaintenanceStateBean bean = beans.get(adapterPosition);
        // A bean with status name "A" and count 3 is shown as "A(3)".
        holder.tv_state.setText(String.format(Locale.CHINA, "%s(%d)", bean.getStatusName(), bean.getNum()));
        holder.tv_state.setSelected(adapterPosition == currentSelectItemPosition);

        holder.itemView.setOnClickListener(v -> {
            // Re-tapping the selected chip returns before any redraw or callback, so the host is
            // notified only when the selection actually changes.
            if (currentSelectItemPosition == adapterPosition) {
                Log.i(TAG, "选择的是同一个");
                return;
            }
            // Rebinding the old index clears its selected state; the check skips it while the
            // index is still -1.
            if (currentSelectItemPosition >= 0) {
                notifyItemChanged(currentSelectItemPosition);
            }
            currentSelectItemPosition = adapterPosition;
            notifyItemChanged(adapterPosition);
            // The callback runs after the selection field is updated, so
            // getCurrentSelectItemPosition already returns the new index inside it.
            callback.onClickItem(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    public interface Callback {
        void onClickItem(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_state;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
