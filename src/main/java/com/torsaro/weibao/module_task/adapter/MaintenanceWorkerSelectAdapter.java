/*
 * Lists maintenance workers as single text rows showing name and mobile. The row whose worker id
 * equals selectedUserId gets selected state and blue text, and all others get dark grey. A tap
 * passes the row view and its current adapter position to the callback, which decides what
 * choosing a worker means. Rows are TextViews built in code, with no layout file.
 */
package com.torsaro.weibao.module_task.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;

import java.util.List;
import java.util.Objects;

/**
 * @ClassName MaintenanceWorkerSelectAdapter
 * @Description 选择维保员2 adapter: one row a worker (name and mobile); the worker already chosen shows selected
 */
public class MaintenanceWorkerSelectAdapter extends RecyclerView.Adapter<MaintenanceWorkerSelectAdapter.ViewHolder> {

    private final List<MaintWorkerDTO> workers;

    private final Callback callback;

    /**
     * -1 when no worker was chosen before.
     */
    private int selectedUserId = -1;

    public MaintenanceWorkerSelectAdapter(List<MaintWorkerDTO> workers, Callback callback) {
        this.workers = workers;
        this.callback = callback;
    }

    /**
     * Only stores the id. The rows change only after the caller notifies the adapter, because this
     * setter triggers no redraw.
     */
    public void setSelectedUserId(int selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // The 56 dp row height and 16 dp side padding are converted with the screen density; for
        // example, 56 dp becomes 112 px at density 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, parent.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MaintWorkerDTO worker = workers.get(position);
        // A null mobile or name becomes empty, so the row never shows the text "null".
        String mobile = worker.getUserMobile() == null ? "" : worker.getUserMobile();
        holder.tv_name.setText(String.format("%s  %s", worker.getUserName() == null ? "" : worker.getUserName(), mobile));
        // Objects.equals compares both sides boxed, so a null id never matches; with the default
        // -1, only a worker whose id is -1 would match.
        boolean selected = Objects.equals(worker.getUserId(), selectedUserId);
        holder.tv_name.setSelected(selected);
        // The colour is set on both branches because recycled rows keep the colour of their last
        // bind.
        holder.tv_name.setTextColor(selected ? Color.parseColor("#3D7FFF") : Color.parseColor("#333333"));
        // The position is read when tapped rather than captured, so it stays right after rows
        // move.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return workers.size();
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
