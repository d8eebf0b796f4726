/*
 * Binds a list of maintenance approval records to ItemMtApproveRecordBinding rows. Each row shows
 * plot and lift name, register code, submit time and maintenance type, and row taps go to a
 * Callback with the row position. The adapter holds the caller's list and callback from
 * construction and reads the list on every bind and count request.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.MtApproveRecordAB;
import com.torsaro.weibao.module_task.databinding.ItemMtApproveRecordBinding;

import java.util.List;

/**
 * 维保审核审批记录适配器
 */
public class MtApproveRecordAdapter extends ViewBindingAdapter<ItemMtApproveRecordBinding> {

    private final List<MtApproveRecordAB> beans;
    private final Callback callback;

    public MtApproveRecordAdapter(List<MtApproveRecordAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMtApproveRecordBinding> onCreateViewHolder(final ItemMtApproveRecordBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }




    @Override
    protected ItemMtApproveRecordBinding initBinding(LayoutInflater layoutInflater, ViewGroup group) {
        return ItemMtApproveRecordBinding.inflate(layoutInflater, group, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemMtApproveRecordBinding> holder, final int position) {
        // The holder's adapter position, not the parameter, picks the bean. The click listener
        // captures the same value, so a tap reports the position at last bind.
        final int pos = holder.getAdapterPosition();

        final MtApproveRecordAB ab = beans.get(pos);
        String plotName = ab.getPlotName();
        String liftName = ab.getLiftName();
        String registerCode = ab.getRegisterCode();
        String submitTime = ab.getSubmitTime();
        String maintenanceType = ab.getMaintenanceTypeName();


        // Each value passes through StringUtil.emptyOrValue before formatting; plot and lift are
        // separated by two spaces.
        holder.binding.tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvSubmitTime.setText(String.format("提交时间：%s", StringUtil.emptyOrValue(submitTime)));
        holder.binding.tvMaintenanceType.setText(String.format("维保类型：%s", StringUtil.emptyOrValue(maintenanceType)));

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
