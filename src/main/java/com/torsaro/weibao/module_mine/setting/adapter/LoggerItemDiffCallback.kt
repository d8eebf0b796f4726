/*
 * Tells a log list adapter how to diff rows: items match by index, and contents match by comparing
 * the five displayed fields.
 */
package com.torsaro.weibao.module_mine.setting.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsaro.weibao.module_mine.bean.LoggerListViewItemV2Bean

internal class LoggerItemDiffCallback : DiffUtil.ItemCallback<LoggerListViewItemV2Bean>() {
    override fun areItemsTheSame(oldItem: LoggerListViewItemV2Bean, newItem: LoggerListViewItemV2Bean): Boolean {
        // Rows with equal index count as the same row, so DiffUtil updates them in place instead
        // of removing and inserting them.
        return oldItem.index == newItem.index
    }

    /**
     * If any field differs, the row is rebound.
     */
    override fun areContentsTheSame(oldItem: LoggerListViewItemV2Bean, newItem: LoggerListViewItemV2Bean): Boolean {
        return oldItem.log == newItem.log &&
                oldItem.priority == newItem.priority &&
                oldItem.tag == newItem.tag &&
                oldItem.time == newItem.time &&
                oldItem.timestamp == newItem.timestamp
    }
}
