/*
 * Binds urgent-repair list items into cards through the ViewBindingAdapter base: initBinding
 * inflates the item layout and onCreateViewHolder wraps that binding in a holder. Each bind fills
 * the repair time, plot and lift, registration code, device number and status. The status turns
 * grey for FINISH and blue for any other state. A click passes the view, the position and the
 * bound item to the Callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.core.constants.UrgentRepairState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.UrgentRepairListItemAB;
import com.torsaro.weibao.module_task.databinding.ItemUrgentRepairListBinding;

import java.util.List;

/**
 * @ClassName UrgentRepairListAdapter
 */
public class UrgentRepairListAdapter extends ViewBindingAdapter<ItemUrgentRepairListBinding> {

    /**
     * Final references to the caller's list and callback; getItemCount reads the list size on
     * every call.
     */
    private final List<UrgentRepairListItemAB> beans;
    private final Callback callback;

    public UrgentRepairListAdapter(List<UrgentRepairListItemAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemUrgentRepairListBinding> onCreateViewHolder(ItemUrgentRepairListBinding parent) {
        return new ViewBindingViewHolder<>(parent);
    }

    @Override
    protected ItemUrgentRepairListBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemUrgentRepairListBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemUrgentRepairListBinding> holder, int position) {
        // Uses the binding-adapter position, which is the same value later captured by the click
        // listener.
        int adapterPosition = holder.getBindingAdapterPosition();
        UrgentRepairListItemAB bean = beans.get(adapterPosition);
        String plotName = bean.getPlotName();
        String liftName = bean.getLiftName();
        String createTime = bean.getCreateTime();
        String registCode = bean.getRegistCode();
        String ownNumber = bean.getOwnNumber();
        String status = bean.getStatus();
        String statusName = bean.getStatusName();

        holder.binding.tvTime.setText(String.format("急修时间：%s", StringUtil.emptyOrValue(createTime)));
        holder.binding.tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        // Empty or null registration codes and device numbers show "暂无" (none) rather than going
        // through StringUtil.emptyOrValue as the time and name lines do.
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", TextUtils.isEmpty(registCode) ? "暂无" : registCode));
        holder.binding.tvOwnNumber.setText(String.format("设备编号：%s", TextUtils.isEmpty(ownNumber) ? "暂无" : ownNumber));

        holder.binding.tvStatus.setText(statusName);
        // The status string is mapped to UrgentRepairState; anything other than FINISH, including
        // a value that does not map, keeps the blue colour.
        if (UrgentRepairState.convertFrom(status) == UrgentRepairState.FINISH) {
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_hint));
        } else {
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.default_blue_color));
        }
        // The listener captures both the bean and its position at bind time, so the host gets the
        // item directly without looking it up in its own list.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, adapterPosition, bean));


    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    public interface Callback {
        void onClickItem(View view, int position, UrgentRepairListItemAB item);
    }
}
