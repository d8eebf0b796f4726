/*
 * Binds a list of UserNoticeDTO into rows that each hold one switch labelled with the option's
 * text. A switch is checked only when the notice state equals "open"; any other value, null
 * included, leaves it off. Toggling a switch hands the button, the row's current adapter position
 * and the new state to the listener, which decides what to change.
 */
package com.torsaro.weibao.module_mine.setting.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.ant.response.UserNoticeDTO;
import com.torsaro.weibao.module_mine.databinding.ItemSettingMsgBinding;

import java.util.List;

/**
 * Notice options of the older message settings screen: one switch per option, on when its state is
 * "open"; a switch change reports its position.
 */
public class SettingMsgAdapter extends RecyclerView.Adapter<SettingMsgAdapter.ViewHolder> {

    public interface OnCheckedChangeListener {
        void onCheckedChange(CompoundButton buttonView, int position, boolean isChecked);
    }

    private final List<UserNoticeDTO> list;
    private final OnCheckedChangeListener listener;

    public SettingMsgAdapter(List<UserNoticeDTO> list, OnCheckedChangeListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSettingMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserNoticeDTO bean = list.get(position);
        // The old listener is removed before setChecked, so resetting a recycled switch to this
        // item's state does not report a change for the item it showed before.
        holder.binding.switchBtn.setOnCheckedChangeListener(null);
        holder.binding.switchBtn.setText(bean.getOptionLab());
        holder.binding.switchBtn.setChecked("open".equals(bean.getNoticeState()));
        // The position is read when the switch is toggled, not captured here, so it stays right
        // after rows move; it is RecyclerView.NO_POSITION while the adapter has pending changes or
        // after the row is removed.
        holder.binding.switchBtn.setOnCheckedChangeListener((buttonView, isChecked) ->
                listener.onCheckedChange(buttonView, holder.getBindingAdapterPosition(), isChecked));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSettingMsgBinding binding;

        ViewHolder(@NonNull ItemSettingMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
