/*
 * Binds a list of maintenance approval entries to rows inflated from ItemMtApproveViewBinding.
 * Each row shows plot and lift name, register code, submit time, maintenance type and status text,
 * and row taps go to a Callback with the row position. The list and callback are fixed at
 * construction, and the adapter keeps the caller's list reference, so rows show whatever that list
 * holds when the RecyclerView next binds.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.MtApproveViewAB;
import com.torsaro.weibao.module_task.databinding.ItemMtApproveViewBinding;

import java.util.List;

/**
 * 维保审核视图适配器
 */
public class MaintenanceApproveViewAdapter extends ViewBindingAdapter<ItemMtApproveViewBinding> {

    private final List<MtApproveViewAB> beans;
    private final Callback callback;

    public MaintenanceApproveViewAdapter(List<MtApproveViewAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMtApproveViewBinding> onCreateViewHolder(final ItemMtApproveViewBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }




    @Override
    protected ItemMtApproveViewBinding initBinding(LayoutInflater layoutInflater, ViewGroup group) {
        return ItemMtApproveViewBinding.inflate(layoutInflater, group, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemMtApproveViewBinding> holder, final int position) {
        // The position is read from the holder rather than the parameter, and the click listener
        // below captures the same value, so a tap reports the position this row had when it was
        // last bound.
        final int pos = holder.getAdapterPosition();

        final MtApproveViewAB ab = beans.get(pos);
        String plotName = ab.getPlotName();
        String liftName = ab.getLiftName();
        String registerCode = ab.getRegisterCode();
        String submitTime = ab.getSubmitTime();
        String maintenanceType = ab.getMaintenanceTypeName();
        String maintenanceStatus = ab.getMaintenanceStatusName();


        // Plot and lift are joined with two spaces; each value passes through
        // StringUtil.emptyOrValue before formatting, as do the labelled fields below.
        holder.binding.tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvSubmitTime.setText(String.format("提交时间：%s", StringUtil.emptyOrValue(submitTime)));
        holder.binding.tvMaintenanceType.setText(String.format("维保类型：%s", StringUtil.emptyOrValue(maintenanceType)));
        // Status text is set as given, without the emptyOrValue pass used for the other fields.
        holder.binding.tvStatus.setText(maintenanceStatus);

        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, pos));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so its current size is what the RecyclerView sees.
        return beans.size();
    }

    public interface Callback {

        void onClickItem(View v, int position);
    }
}
