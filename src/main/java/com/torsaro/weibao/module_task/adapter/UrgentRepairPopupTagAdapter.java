/*
 * Shows a list of selectable tags, keeping each tag's selected state on its own bean and redrawing
 * the whole list after every click. In single-select mode a click first clears all tags, and in
 * multi-select mode tags toggle on their own. Two special tag texts are handled apart: they set
 * isFeedBack, unselect each other and never reach the callback. A click on any other tag collects
 * the selected beans in list order and passes them to Callback.onClickItem. The beans list is the
 * caller's list, so selection changes show up there too.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.UrgentRepairPopupTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：救援工单弹窗标签适配器
 */
public class UrgentRepairPopupTagAdapter extends RecyclerView.Adapter<UrgentRepairPopupTagAdapter.ViewHolder> {
    /**
     * Three-state value that changes only through clicks on the two special tags or through
     * setIsFeedBack: 1 or 0 once the first or the second special tag is selected, and 2 once
     * either one is deselected; clearSelectState leaves it as it is.
     */
    public int isFeedBack = 2;  //是否反馈

    private List<UrgentRepairPopupTagBean> beans;
    private Callback callback;
    /**
     * Fixed at construction; when false, each click clears every other selection before the
     * clicked tag is toggled.
     */
    private final boolean multiSelect;

    public UrgentRepairPopupTagAdapter(List<UrgentRepairPopupTagBean> beans, Callback callback, boolean multiSelect) {
        this.beans = beans;
        this.callback = callback;
        this.multiSelect = multiSelect;
    }

    @NonNull
    @Override
    public UrgentRepairPopupTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgent_repair_popup_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UrgentRepairPopupTagAdapter.ViewHolder holder, int position) {
        // Read once per bind; the click lambda keeps this position and bean, and each
        // notifyDataSetChanged rebinds the rows with fresh values.
        final int adapterPosition = holder.getAdapterPosition();
        final UrgentRepairPopupTagBean bean = beans.get(adapterPosition);
        holder.tv_tag.setText(bean.getTag());

        holder.tv_tag.setSelected(bean.isSelected());

        //点击
        holder.itemView.setOnClickListener(v -> {
            //该标签是否被选中
            final boolean lastState = bean.isSelected();
            if (!multiSelect) {
                //单选逻辑的话，重置所有标签选中状态
                for (UrgentRepairPopupTagBean urgentRepairPopupTagBean : beans) {
                    urgentRepairPopupTagBean.setSelected(false);
                }
            }

            // lastState was read before the single-select reset, so clicking a selected tag leaves
            // nothing selected, and clicking an unselected tag leaves only that tag selected.
            bean.setSelected(!lastState);

            // Relies on the two special tags being the last two entries, with this one
            // second-to-last; selecting it unselects the last entry, so even in multi-select mode
            // at most one of the pair stays selected.
            if ("\u5df2\u53cd\u9988".equals(bean.getTag())) {
                //是否反馈单独处理
                if (lastState) {
                    isFeedBack = 2;
                } else {
                    isFeedBack = 1;
                    //取消 未反馈
                    beans.get(beans.size() - 1).setSelected(false);
                }
                notifyDataSetChanged();
            } else if ("\u672a\u53cd\u9988".equals(bean.getTag())) {
                //是否反馈单独处理
                if (lastState) {
                    isFeedBack = 2;
                } else {
                    // Mirrors the branch above: selecting this last-entry tag sets 0 and unselects
                    // the second-to-last entry.
                    isFeedBack = 0;
                    //取消 已反馈
                    beans.get(beans.size() - 2).setSelected(false);
                }
                notifyDataSetChanged();
            } else {
                // Example in multi-select mode with tags A, B, C where A is already selected:
                // clicking C makes the scan below collect [A, C], and position 2 is reported.
                notifyDataSetChanged();
                List<UrgentRepairPopupTagBean> selectedBeans = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    UrgentRepairPopupTagBean tempBean = beans.get(i);
                    if (tempBean.isSelected()) {
                        selectedBeans.add(tempBean);
                    }
                }
                callback.onClickItem(v, adapterPosition, selectedBeans);
            }
        });


    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Only clicks on ordinary tags arrive here; selectedBeans is a new list that holds the
     * adapter's own bean objects.
     */
    public interface Callback {
        void onClickItem(View view, int position, List<UrgentRepairPopupTagBean> selectedBeans);
    }

    /**
     * 清除所有选中项
     */
    public void clearSelectState() {
        for (UrgentRepairPopupTagBean bean : beans) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public int getIsFeedBack() {
        return isFeedBack;
    }

    public void setIsFeedBack(int isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

}
