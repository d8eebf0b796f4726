/*
 * Shows parsed log entries as rows with timestamp, time, priority, tag and message. Rows are
 * diffed by LoggerItemDiffCallback when a new list is submitted. Each bind fills the text views,
 * colours the priority label by level, and sets a tap on the row to fold or unfold the message.
 */
package com.torsaro.weibao.module_mine.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.bean.LoggerListViewItemV2Bean
import com.torsaro.weibao.module_mine.databinding.MineItemLoggerListViewBinding

/**
 * 日志列表适配器
 */
class LoggerListViewV2Adapter : ListAdapter<LoggerListViewItemV2Bean, LoggerListViewV2Adapter.LoggerItemViewHolder>(
    LoggerItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoggerItemViewHolder {
        return LoggerItemViewHolder(
            MineItemLoggerListViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LoggerItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * ViewHolder
     */
    class LoggerItemViewHolder(
        private val binding: MineItemLoggerListViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The text fields are copied straight from the bean, with no formatting.
         */
        fun bind(bean: LoggerListViewItemV2Bean) {
            binding.tvTimestamp.text = bean.timestamp
            binding.tvTime.text = bean.time
            binding.tvPriority.text = bean.priority
            binding.tvTag.text = bean.tag
            binding.tvLog.text = bean.log
            // Each tap toggles the message height, using 10 as the threshold between the two
            // states. For example, maxLines 3 is below 10 and becomes 100, then the next tap sees
            // 100 and sets 3.
            binding.root.setOnClickListener {
                if (binding.tvLog.maxLines < 10) {
                    binding.tvLog.maxLines = 100
                } else {
                    binding.tvLog.maxLines = 3
                }
            }
            // The default background is set before the when block, so a priority string that
            // matches no case still clears the colour left by the holder's previous row.
            binding.tvPriority.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.defalt_empty_bg
                )
            )
            // Matching is exact and case-sensitive. VERBOSE repeats the default colour, and ERROR
            // and ASSERT share red.
            when (bean.priority) {
                "VERBOSE" -> binding.tvPriority.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.defalt_empty_bg
                    )
                )

                "DEBUG" -> binding.tvPriority.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.font_blue
                    )
                )

                "INFO" -> binding.tvPriority.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.font_green
                    )
                )

                "WARN" -> binding.tvPriority.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.btn_yellow
                    )
                )

                "ERROR" -> binding.tvPriority.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.font_red
                    )
                )

                "ASSERT" -> binding.tvPriority.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.font_red
                    )
                )
            }
        }
    }
}
