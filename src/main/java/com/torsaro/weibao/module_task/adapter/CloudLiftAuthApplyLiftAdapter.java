/*
 * Shows the lifts in a cloud lift authorization request as a selectable RecyclerView list. The
 * selection state lives on each CloudLiftAuthApplyLiftAB, and each bind copies it to the check
 * icon. A tap flips the state on the bean, updates the icon in place without a rebind, and then
 * tells the host through Callback, so the host can read the choices from the list it passed in.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.CloudLiftAuthApplyLiftAB;
import com.torsaro.weibao.module_task.databinding.ItemCloudLiftAuthApplyLiftBinding;

import java.util.List;

public class CloudLiftAuthApplyLiftAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemCloudLiftAuthApplyLiftBinding>> {

    private List<CloudLiftAuthApplyLiftAB> beans;
    private Callback callback;

    public CloudLiftAuthApplyLiftAdapter(List<CloudLiftAuthApplyLiftAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemCloudLiftAuthApplyLiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCloudLiftAuthApplyLiftBinding binding = ItemCloudLiftAuthApplyLiftBinding.inflate(inflater, parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemCloudLiftAuthApplyLiftBinding> holder, int position) {
        final int adapterPosition =  holder.getAdapterPosition();

        CloudLiftAuthApplyLiftAB ab = beans.get(adapterPosition);
        final String plotName = ab.getPlotName();
        final String liftName = ab.getName();
        holder.binding.tvTitle.setText(StringUtil.getLiftDescription(plotName, liftName));
        // Restoring the state from the bean on every bind keeps a recycled row from showing
        // another lift's selection.
        holder.binding.ivSelect.setSelected(ab.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The bean is flipped before the callback runs, so the host already sees the new
            // state; an unselected lift becomes selected and its icon switches at once.
            ab.setSelected(!ab.isSelected());
            holder.binding.ivSelect.setSelected(ab.isSelected());
            callback.onClickItem(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {

        void onClickItem(View view, int position);

    }

}
