/*
 * Lists maintenance alarm entries, with the position name and item name of each in two text views.
 * The rows are display only, with no click handling.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.MaintAlarmAB;
import com.torsaro.weibao.module_task.databinding.ItemMaintAlarmBinding;

import java.util.List;

public class MaintAlarmAdapter extends ViewBindingAdapter<ItemMaintAlarmBinding> {
    private List<MaintAlarmAB> beans;

    public MaintAlarmAdapter(List<MaintAlarmAB> beans) {
        this.beans = beans;
    }

    @Override
    protected ViewBindingViewHolder<ItemMaintAlarmBinding> onCreateViewHolder(@NonNull ItemMaintAlarmBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemMaintAlarmBinding initBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return ItemMaintAlarmBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemMaintAlarmBinding> holder, int position) {
        // The lookup uses the binding adapter position, the position within this adapter, not the
        // position argument.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        MaintAlarmAB bean = beans.get(bindingAdapterPosition);

        String position1 = bean.getPositionName();
        String content = bean.getItemName();

        // The values are set as they are, so a null name gives an empty text view.
        holder.binding.tvPosition.setText(position1);
        holder.binding.tvContent.setText(content);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
