/*
 * Binds maintenance work orders to ItemMaintenanceOrderBinding rows. Each row shows a fixed 维保
 * type label, plot and lift, register code, a time line and the use unit, plus tags for overdue
 * days, exception count and maintenance type. queryGroup is fixed at construction and decides for
 * all rows whether the start button appears. Row taps and start-button taps go to separate
 * Callback methods, each given the view, the bound position and the bean itself. Every tag is
 * explicitly shown or hidden on each bind because rows are recycled.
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
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.MaintenanceOrderAB;
import com.torsaro.weibao.module_task.databinding.ItemMaintenanceOrderBinding;

import java.util.List;
import java.util.Locale;

public class MaintenanceOrderAdapter extends ViewBindingAdapter<ItemMaintenanceOrderBinding> {

    private final List<MaintenanceOrderAB> beans;
    private final int queryGroup;
    private final Callback callback;

    public MaintenanceOrderAdapter(List<MaintenanceOrderAB> beans, int queryGroup, Callback callback) {
        this.beans = beans;
        this.queryGroup = queryGroup;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMaintenanceOrderBinding> onCreateViewHolder(final ItemMaintenanceOrderBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }




    @Override
    protected ItemMaintenanceOrderBinding initBinding(LayoutInflater layoutInflater, ViewGroup group) {
        return ItemMaintenanceOrderBinding.inflate(layoutInflater, group, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemMaintenanceOrderBinding> holder, final int position) {
        // Position and bean are captured here and reused by both click listeners, so callbacks
        // receive the bean that was bound to the row.
        final int pos = holder.getAdapterPosition();

        final MaintenanceOrderAB maintenanceOrderAB = beans.get(pos);
        String plotName = maintenanceOrderAB.getPlotName();
        String liftName = maintenanceOrderAB.getLiftName();
        String registerCode = maintenanceOrderAB.getRegisterCode();
        String timeLabel = maintenanceOrderAB.getTimeLabel();
        String happenTime = maintenanceOrderAB.getHappenTime();
        int overdue = maintenanceOrderAB.getOverdue();
        int errorCount = maintenanceOrderAB.getErrorCount();
        String maintenanceTypeName = maintenanceOrderAB.getMaintenanceTypeName();
        String useUnitName = maintenanceOrderAB.getUseUnitName();

        holder.binding.tvOrderType.setText("维保");

        holder.binding.tvPlotLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        // An empty or null timeLabel falls back to the 发生时间： prefix; otherwise the label itself is
        // the prefix, so any separator has to come from the label.
        holder.binding.tvHappenTime.setText(String.format("%s%s", TextUtils.isEmpty(timeLabel)? "发生时间：" : timeLabel, StringUtil.emptyOrValue(happenTime)));
        holder.binding.tvUseUnitName.setText(String.format("使用单位：%s", StringUtil.emptyOrValue(useUnitName)));

        // Overdue counts above 30 collapse to 30+: 45 renders 超期30+天 and 7 renders 超期7天. An
        // overdue order also turns the time line red; otherwise it is reset to the title colour.
        if (overdue > 0 ) {
            holder.binding.tvTagOverdue.setText(String.format("超期%s天", overdue > 30 ? "30+" : String.valueOf(overdue)));
            holder.binding.tvTagOverdue.setVisibility(View.VISIBLE);
            holder.binding.tvHappenTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_red));
        }else {
            holder.binding.tvTagOverdue.setVisibility(View.GONE);
            holder.binding.tvHappenTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_title));
        }

        if (errorCount > 0) {
            // Locale.CHINA fixes the number formatting of the count, so 3 gives 异常3项.
            holder.binding.tvTagException.setText(String.format(Locale.CHINA, "异常%d项", errorCount));
            holder.binding.tvTagException.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvTagException.setVisibility(View.GONE);
        }

        // The time and temp tags are hidden on every bind, whatever the order's data.
        holder.binding.tvTagTime.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);

        // The type tag appears only when a type name is present.
        if (TextUtils.isEmpty(maintenanceTypeName)) {
            holder.binding.tvTagType.setVisibility(View.GONE);
        }else {
            holder.binding.tvTagType.setVisibility(View.VISIBLE);
            holder.binding.tvTagType.setText(maintenanceTypeName);
        }

        // queryGroup 为 1 时隐藏开始按钮
        if (queryGroup == 1) {
            holder.binding.tvStart.setVisibility(View.GONE);
        }else {
            holder.binding.tvStart.setVisibility(View.VISIBLE);
        }

        // 开始按钮
        holder.binding.tvStart.setOnClickListener(v -> {
            callback.onClickItemStart(holder.binding.tvStart, pos, maintenanceOrderAB);
        });

        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, pos, maintenanceOrderAB));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View v, int position, MaintenanceOrderAB bean);

        void onClickItemStart(View v, int position, MaintenanceOrderAB bean);
    }
}
