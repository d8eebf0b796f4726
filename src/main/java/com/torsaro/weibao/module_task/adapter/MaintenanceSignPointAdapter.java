/*
 * Lists the sign-in points of a maintenance sheet, using holders that look their views up with
 * findViewById. Each row shows a numbered title, and once the point is signed it also shows the
 * 已签到 status and the sign time. Taps go to the Callback with the bound position only if the
 * adapter was created editable; otherwise the listener is installed but returns at once.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint;
import com.torsaro.weibao.module_task.R;

import java.util.List;
import java.util.Locale;

public class MaintenanceSignPointAdapter extends RecyclerView.Adapter<MaintenanceSignPointAdapter.ViewHolder> {

    private List<MaintSheetSignPoint> beans;
    private Callback callback;

    /**
     * Fixed at construction; checked on each tap, not at bind time.
     */
    private boolean editable;

    public MaintenanceSignPointAdapter(List<MaintSheetSignPoint> beans, Callback callback, boolean editable) {
        this.beans = beans;
        this.callback = callback;
        this.editable = editable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_maint_sign_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();

        final MaintSheetSignPoint item = beans.get(pos);
        Integer pointNumber = item.getPointNumber();
        Integer state = item.getState();
        String signUrl = item.getSignUrl();

        // A null point number gives the bare title 签到点; number 2 gives 签到点2.
        if (pointNumber == null) {
            holder.tv_title.setText("签到点");
        }else {
            holder.tv_title.setText(String.format(Locale.CHINA, "签到点%d", pointNumber));
        }

        // 状态
        if (state != null && state != 0) {
            holder.tv_status.setText("已签到");
            holder.tv_time.setVisibility(View.VISIBLE);
        }else {
            holder.tv_status.setText("");
            holder.tv_time.setVisibility(View.GONE);
        }

        // 签到时间
        holder.tv_time.setText(item.getSignTime());

        holder.itemView.setOnClickListener(v -> {
            if (!editable) return;
            callback.onClickItem(holder.itemView, pos);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View v, int position);
    }

    /**
     * Looks up the row's views once per inflated layout, so binds don't repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_enter;
        private final TextView tv_status;
        private final TextView tv_time;

        public ViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            iv_enter = view.findViewById(R.id.iv_enter);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
