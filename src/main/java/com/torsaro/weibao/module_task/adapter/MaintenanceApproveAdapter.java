/*
 * Shows maintenance records awaiting approval, with two modes. In single mode each row has its own
 * pass and refuse buttons. In the other mode a selection checkbox appears on each row and those
 * buttons are disabled. Selection is stored on each MtApproveAB, so the owning screen can read
 * which rows are chosen. selectAll flips all rows at once and then tells the Callback.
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
import com.torsaro.weibao.module_task.bean.MtApproveAB;
import com.torsaro.weibao.module_task.databinding.ItemMtApproveBinding;

import java.util.List;

public class MaintenanceApproveAdapter extends ViewBindingAdapter<ItemMtApproveBinding> {
    /**
     * Mode values compared against selectMode. Any value other than SELECT_MODE_SINGLE is treated
     * as selection mode.
     */
    public static final int SELECT_MODE_SINGLE = 100;
    public static final int SELECT_MODE_ALL = 200;

    private int selectMode = SELECT_MODE_SINGLE;
    private final List<MtApproveAB> beans;
    private final Callback callback;

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Rebinds all rows, because mode controls checkbox visibility and button enablement on every
     * row.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Toggles the whole list. If any row is unselected, every row becomes selected, and if all are
     * already selected, every row is cleared. For example, 3 of 5 selected gives 5 of 5, and 5 of
     * 5 gives 0. On an empty list it returns without notifying or calling back.
     */
    public void selectAll() {
        int size = beans.size();
        if (size == 0) return;

        int selectedCount = 0;
        for (MtApproveAB b : beans) {
            if (b.isSelected()) {
                selectedCount += 1;
            }
        }
        if (selectedCount < size) {
            for (MtApproveAB b : beans) {
                b.setSelected(true);
            }
        } else {
            for (MtApproveAB b : beans) {
                b.setSelected(false);
            }
        }

        notifyDataSetChanged();
        // Called after the rebind is requested, so the callback can read the updated selection
        // flags.
        callback.afterSelectAllItem();
    }

    public MaintenanceApproveAdapter(List<MtApproveAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMtApproveBinding> onCreateViewHolder(@NonNull ItemMtApproveBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemMtApproveBinding initBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return ItemMtApproveBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemMtApproveBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        MtApproveAB bean = beans.get(adapterPosition);
        boolean selected = bean.isSelected();
        String plotName = bean.getPlotName();
        String liftName = bean.getLiftName();
        String registerCode = bean.getRegisterCode();
        String submitTime = bean.getSubmitTime();
        String maintenanceTypeName = bean.getMaintenanceTypeName();
        String maintenanceStatusName = bean.getMaintenanceStatusName();

        holder.binding.ivSwitchSelect.setSelected(selected);
        holder.binding.tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvSubmitTime.setText(String.format("提交时间：%s", StringUtil.emptyOrValue(submitTime)));
        holder.binding.tvMaintenanceType.setText(String.format("维保类型：%s", StringUtil.emptyOrValue(maintenanceTypeName)));
        holder.binding.tvStatus.setText(maintenanceStatusName);
        // In selection mode a tap flips the row's flag and updates the checkbox icon directly,
        // without a rebind. In both modes the callback then receives the content view and the
        // position from bind time.
        holder.itemView.setOnClickListener(v -> {
            if (selectMode != SELECT_MODE_SINGLE) {
                boolean newSelected = !bean.isSelected();
                bean.setSelected(newSelected);
                holder.binding.ivSwitchSelect.setSelected(newSelected);
            }
            callback.onClickItem(holder.binding.clContent, adapterPosition);
        });
        holder.binding.tvPass.setOnClickListener(v -> callback.onClickItemPass(holder.binding.tvPass, adapterPosition));
        holder.binding.tvRefuse.setOnClickListener(v -> callback.onClickItemRefuse(holder.binding.tvRefuse, adapterPosition));
        // While selecting, pass and refuse are disabled so that per-row approval is off. Single
        // mode turns them back on and hides the checkbox.
        if (selectMode == SELECT_MODE_SINGLE) {
            holder.binding.clSwitchSelect.setVisibility(View.GONE);
            holder.binding.tvPass.setEnabled(true);
            holder.binding.tvRefuse.setEnabled(true);
        } else {
            holder.binding.clSwitchSelect.setVisibility(View.VISIBLE);
            holder.binding.tvPass.setEnabled(false);
            holder.binding.tvRefuse.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Implemented by the approval screen, which handles select-all completion, row taps and the
     * per-row pass and refuse actions.
     */
    public interface Callback {
        void afterSelectAllItem();

        void onClickItem(View itemView, int position);

        void onClickItemPass(View v, int position);

        void onClickItemRefuse(View v, int position);
    }
}
