/*
 * Tells DiffUtil that two File rows are one item when their absolute paths match, and that a
 * matched row needs rebinding only when its file name changed.
 */
package com.torsaro.weibao.module_mine.setting.adapter

import androidx.recyclerview.widget.DiffUtil
import java.io.File

/**
 * Two rows are the same file when their paths match; the row shows only the name.
 */
internal class FileDiffCallback : DiffUtil.ItemCallback<File>() {
    override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
        return oldItem.absolutePath == newItem.absolutePath
    }

    override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
        return oldItem.name == newItem.name
    }
}
