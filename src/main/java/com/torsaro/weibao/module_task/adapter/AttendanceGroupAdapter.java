/*
 * Shows attendance groups in a RecyclerView, each row giving a group's title and member count, and
 * forwards taps to the host through Callback. It extends RecyclerView.Adapter directly, inflating
 * ItemAttendanceGroupBinding itself and wrapping it in ViewBindingViewHolder.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.AttendanceGroupAB;
import com.torsaro.weibao.module_task.databinding.ItemAttendanceGroupBinding;

import java.util.List;
import java.util.Locale;

public class AttendanceGroupAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemAttendanceGroupBinding>> {

    private List<AttendanceGroupAB> beans;
    private Callback callback;

    public AttendanceGroupAdapter(List<AttendanceGroupAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemAttendanceGroupBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemAttendanceGroupBinding binding = ItemAttendanceGroupBinding.inflate(inflater, parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemAttendanceGroupBinding> holder, int position) {
        // The position is taken from the holder at bind time and captured by the click listener,
        // so the callback reports that bound index.
        final int adapterPosition =  holder.getAdapterPosition();

        AttendanceGroupAB attendanceGroupAB = beans.get(adapterPosition);
        holder.binding.tvTitle.setText(attendanceGroupAB.getTitle());
        // Locale.CHINA fixes the number format, so a count of 12 renders as "12人".
        holder.binding.tvCount.setText(String.format(Locale.CHINA, "%d人", attendanceGroupAB.getCount()));
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Implemented by the host; receives the tapped row view and its bind-time position.
     */
    public interface Callback {

        void onClickItem(View view, int position);

    }

}
