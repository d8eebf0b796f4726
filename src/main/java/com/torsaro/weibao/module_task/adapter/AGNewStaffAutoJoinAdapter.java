/*
 * Binds one row per bean with a switch labelled by the department name and a hint. The hint shows
 * only when the switch is on and the hint has text. A user toggle first writes the new state into
 * the bean, then updates the hint, then reports to the Callback, so the list data already matches
 * when the caller is told.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.AGNewStaffAutoJoinAB;
import com.torsaro.weibao.module_task.databinding.ItemAGNewStaffAutoJoinBinding;

import java.util.List;

// ==================== 新人是否自动加入部门 =========================
public class AGNewStaffAutoJoinAdapter extends ViewBindingAdapter<ItemAGNewStaffAutoJoinBinding> {

    private List<AGNewStaffAutoJoinAB> beans;
    private Callback callback;

    public AGNewStaffAutoJoinAdapter(List<AGNewStaffAutoJoinAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemAGNewStaffAutoJoinBinding> onCreateViewHolder(ItemAGNewStaffAutoJoinBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemAGNewStaffAutoJoinBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemAGNewStaffAutoJoinBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemAGNewStaffAutoJoinBinding> holder, int position) {
        // Binding uses the holder's adapter position, and the listener below reports that same
        // value as captured at bind time.
        int adapterPosition = holder.getAdapterPosition();

        AGNewStaffAutoJoinAB bean = beans.get(adapterPosition);
        String hintText = bean.getHintText();
        holder.binding.swAutoJoin.setText(bean.getDepartmentName());
        holder.binding.swAutoJoin.setChecked(bean.isAutoJoin());
        holder.binding.tvHint.setText(hintText);

        // The isPressed check ignores changes made from code. One example is setChecked above on a
        // recycled row that still carries the previous row's listener. Only real taps change the
        // bean.
        holder.binding.swAutoJoin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                bean.setAutoJoin(isChecked);
                showHintText(holder, hintText, isChecked);
                callback.onItemSwitchCheckedChange(holder.binding.swAutoJoin, adapterPosition, isChecked);
            }
        });

        // Sets the hint from the bound switch state, so a recycled row does not keep the previous
        // row's visibility.
        showHintText(holder, hintText, holder.binding.swAutoJoin.isChecked());
    }

    private void showHintText(ViewBindingViewHolder<ItemAGNewStaffAutoJoinBinding> holder, String hintText, boolean isChecked) {
        if (TextUtils.isEmpty(hintText)) {
            holder.binding.tvHint.setVisibility(View.GONE); // 若无说明, 直接隐藏
        } else {
            if (isChecked) { // 只有开启时才显示
                holder.binding.tvHint.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onItemSwitchCheckedChange(View view, int position, boolean isChecked);
    }

}
