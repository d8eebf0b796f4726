/*
 * Project-picker counterpart of the plot adapter, with rows built from the view binding of
 * alarm_item_select_project. The full list (beans) is filtered into the visible list (showBeans)
 * by project name. A row is marked when its project id equals selectedPlotId, and a tap goes to
 * the Callback.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.PermissionProjectDTO;
import com.torsaro.weibao.module_module_alarm.databinding.AlarmItemSelectProjectBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectAdapter extends ViewBindingAdapter<AlarmItemSelectProjectBinding> {

    /**
     * Held by reference, so filter always reads the caller's current list.
     */
    private List<PermissionProjectDTO> beans;
    private List<PermissionProjectDTO> showBeans;
    private Integer selectedPlotId;
    private Callback callback;


    public SelectProjectAdapter(List<PermissionProjectDTO> beans, Integer selectedPlotId, Callback callback) {
        this.beans = beans;
        this.showBeans = new ArrayList<>(20);
        // Every project is visible until filter is first called.
        this.showBeans.addAll(beans);
        this.selectedPlotId = selectedPlotId;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<AlarmItemSelectProjectBinding> onCreateViewHolder(AlarmItemSelectProjectBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected AlarmItemSelectProjectBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the row view to the RecyclerView, which does it itself.
        return AlarmItemSelectProjectBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<AlarmItemSelectProjectBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // The position indexes showBeans, so after filtering it is not an index into beans.
        PermissionProjectDTO bean = showBeans.get(adapterPosition);
        holder.binding.tvName.setText(bean.getProjectName());
        holder.binding.tvCurrentMark.setVisibility(isSelectedPlot(bean) ? View.VISIBLE : View.GONE);
        holder.binding.ivCurrentMark.setVisibility(isSelectedPlot(bean) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition, bean);
        });
    }

    /**
     * Despite its name, this checks the project id against selectedPlotId. Integer.equals compares
     * by value, and a null selection marks no row.
     */
    private boolean isSelectedPlot(PermissionProjectDTO bean) {
        if (selectedPlotId == null) return false;
        return selectedPlotId.equals(bean.getProjectId());
    }


    /**
     * Case-sensitive substring match on the project name. For example, "二期" keeps "花园二期" and drops
     * "花园一期". An empty keyword restores every project, and blank names are skipped.
     */
    public void filter(String keyword) {
        showBeans.clear();

        if (TextUtils.isEmpty(keyword)) {
            showBeans.addAll(this.beans);
        } else {
            for (int i = 0; i < this.beans.size(); i++) {
                PermissionProjectDTO bean = this.beans.get(i);
                String name = bean.getProjectName();
                if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                    showBeans.add(bean);
                }
            }
        }

        // A full refresh, since the set of visible rows may change anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showBeans.size();
    }

    public interface Callback {
        /**
         * 点击处理
         */
        void onClickItem(View view, int position, PermissionProjectDTO bean);
    }
}
