/*
 * Lets DiffUtil match message setting rows by id and rebind a matched row only when equals reports
 * a difference, so resubmitting an unchanged list rebinds nothing.
 */
package com.torsaro.weibao.module_mine.setting.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsaro.weibao.module_mine.bean.MsgSettingItemAB

/**
 * Two rows are the same setting when their ids match; a data class compares all fields for the
 * contents.
 */
internal class MsgDiffCallback : DiffUtil.ItemCallback<MsgSettingItemAB>() {
    override fun areItemsTheSame(oldItem: MsgSettingItemAB, newItem: MsgSettingItemAB): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MsgSettingItemAB, newItem: MsgSettingItemAB): Boolean {
        return oldItem == newItem
    }
}
