/*
 * Shows each lift as a row with three lines of text, built through a view binding, and reports a
 * row tap with its position and lift. Text and the click listener are set again on every bind, so
 * a recycled row always matches its entry.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.LLLiftAB;
import com.torsaro.weibao.module_task.databinding.ItemLlLiftBinding;

import java.util.List;

public class LLLiftAdapter extends ViewBindingAdapter<ItemLlLiftBinding> {
    private final List<LLLiftAB> beans;
    private final Callback callback;

    public LLLiftAdapter(List<LLLiftAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemLlLiftBinding> onCreateViewHolder(@NonNull ItemLlLiftBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemLlLiftBinding initBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return ItemLlLiftBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemLlLiftBinding> holder, int position) {
        // The holder's adapter position is read once here, and both the list lookup and the click
        // callback use it.
        int adapterPosition = holder.getAdapterPosition();
        LLLiftAB bean = beans.get(adapterPosition);
        String plotName = bean.getPlotName();
        String liftName = bean.getLiftName();
        String registerCode = bean.getRegisterCode();
        String useUnitName = bean.getUseUnitName();

        // Plot and lift name are joined with two spaces, for example "North Court" and "Lift 2"
        // give "North Court  Lift 2". Each value passes through StringUtil.emptyOrValue before
        // formatting.
        holder.binding.tvName.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvUseUnitName.setText(String.format("使用单位：%s", StringUtil.emptyOrValue(useUnitName)));
        // The position passed to the callback is the one read at bind time, not one read when the
        // tap happens.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, adapterPosition, bean));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Receives the tapped row view, its position and its lift.
     */
    public interface Callback {
        void onClickItem(View v, int position, LLLiftAB lift);
    }
}
