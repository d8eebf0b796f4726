/*
 * Shows local log files as rows, each with its file name, and moves to the log list screen when a
 * row is tapped. The items come in through ListAdapter's submitList, and FileDiffCallback works
 * out which rows changed. The view holder inflates the item binding and sets the click target on
 * each bind. The navigation action passes the file's absolute path as its argument.
 */
package com.torsaro.weibao.module_mine.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_mine.databinding.MineItemLoggerFileBinding
import com.torsaro.weibao.module_mine.setting.fragment.LoggerFileSelectFragmentDirections
import java.io.File

/**
 * 本地日志文件列表适配器
 *
 */
class LoggerFileSelectV2Adapter : ListAdapter<File, LoggerFileSelectV2Adapter.FileViewHolder>(
    FileDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        // Inflates with attachToRoot false, because RecyclerView adds the row view to the parent
        // itself.
        val binding = MineItemLoggerFileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * ViewHolder
     */
    class FileViewHolder(private val binding: MineItemLoggerFileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is replaced on every bind, so a recycled holder always navigates with
         * the file it currently shows.
         */
        fun bind(file: File) {
            binding.tvName.text = file.name
            binding.root.setOnClickListener {
                // The NavController is looked up from the clicked view, which finds the navigation
                // host that contains the list.
                it.findNavController()
                    .navigate(
                        LoggerFileSelectFragmentDirections.actionFragmentLoggerFileSelectToFragmentLoggerListView(file.absolutePath)
                    )
            }
        }
    }

}
