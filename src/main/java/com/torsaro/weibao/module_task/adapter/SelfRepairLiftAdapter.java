/*
 * Shows lifts as rows whose text is the plot name and lift name joined by one space, using view
 * binding. A tap on a row is forwarded to Callback with that row's position, and nothing here
 * changes the list.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.SelfRepairLiftAB;
import com.torsaro.weibao.module_task.databinding.ItemSelfRepairLiftBinding;

import java.util.List;

public class SelfRepairLiftAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemSelfRepairLiftBinding>> {

    private List<SelfRepairLiftAB> beans;
    private Callback callback;

    public SelfRepairLiftAdapter(List<SelfRepairLiftAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemSelfRepairLiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelfRepairLiftBinding binding = ItemSelfRepairLiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSelfRepairLiftBinding> holder, int position) {
        // Taken once per bind; the click listener below reports this captured value.
        int adapterPosition = holder.getAdapterPosition();
        SelfRepairLiftAB ab = beans.get(adapterPosition);
        // Each name part goes through StringUtil.emptyOrValue before the two are joined with a
        // space.
        holder.binding.tvName.setText(String.format("%s %s",
                StringUtil.emptyOrValue(ab.getPlotName()),
                StringUtil.emptyOrValue(ab.getLiftName())));
        holder.itemView.setOnClickListener(view -> callback.onClickItem(holder.itemView, adapterPosition));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Receives the tapped row's view and its bind-time position.
     */
    public interface Callback {
        void onClickItem(View itemView, int position);
    }
}
