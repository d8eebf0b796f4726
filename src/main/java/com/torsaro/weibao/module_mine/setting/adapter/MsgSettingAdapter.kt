/*
 * Shows message notification settings as rows of labelled switches. Each switch starts on when its
 * item's noticeState is "open". Only user-driven toggles are passed to the Callback given at
 * construction, together with the switch, its new state and the row's bean.
 */
package com.torsaro.weibao.module_mine.setting.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_mine.bean.MsgSettingItemAB
import com.torsaro.weibao.module_mine.databinding.ItemMsgSettingBinding

/**
 * 设置数据adapter
 */
class MsgSettingAdapter(val callback: Callback) :
    ListAdapter<MsgSettingItemAB, MsgSettingAdapter.MsgViewHolder>(MsgDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder {
        return MsgViewHolder(
            ItemMsgSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MsgViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * ViewHolder
     */
    inner class MsgViewHolder(private val binding: ItemMsgSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: MsgSettingItemAB) {
            binding.sw.text = bean.optionLab
            // TextUtils.equals also accepts null, so a null noticeState shows the switch as off.
            binding.sw.isChecked = TextUtils.equals(bean.noticeState, "open")
            // The listener from an earlier bind is still attached while isChecked is set above, so
            // setting the state from code can fire it.
            binding.sw.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    callback.onCheckedChangeListener(buttonView, isChecked, bean)
                }
            }
        }
    }

    /**
     * 点击监听器
     */
    interface Callback {
        /**
         * The adapter does not change the bean, so its noticeState stays as it was until a new
         * list is submitted.
         */
        fun onCheckedChangeListener(
            view: CompoundButton,
            isChecked: Boolean,
            bean: MsgSettingItemAB
        )
    }
}
