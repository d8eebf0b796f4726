/*
 * Lists dictionary items from a submitted list, with each item's dictItemName set as the text of
 * sw, and passes every check change to the callback together with the row's position.
 */
package com.torsaro.weibao.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_network.wxb.resp.DictItemDTO
import com.torsaro.weibao.module_mine.databinding.ItemFeedbackTypeBinding

/**
 * Feedback types as switches; a switch change reports its position to the callback.
 */
class FeedbackTypeAdapter(private val callback: Callback) :
    ListAdapter<DictItemDTO, FeedbackTypeAdapter.ViewHolder>(DiffCallback()) {

    interface Callback {
        fun checkedChange(buttonView: CompoundButton, isChecked: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFeedbackTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The old listener is cleared first and the new one is set last, so the callback is
        // installed only once the holder shows this row.
        holder.binding.sw.setOnCheckedChangeListener(null)
        holder.binding.sw.text = getItem(position).dictItemName
        // The position is read when the change happens, so it stays right after moves and is
        // RecyclerView.NO_POSITION for a removed row.
        holder.binding.sw.setOnCheckedChangeListener { buttonView, isChecked ->
            callback.checkedChange(buttonView, isChecked, holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(val binding: ItemFeedbackTypeBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<DictItemDTO>() {
        /**
         * Items are matched by guid; contents are compared with DictItemDTO's equals.
         */
        override fun areItemsTheSame(oldItem: DictItemDTO, newItem: DictItemDTO): Boolean = oldItem.guid == newItem.guid

        override fun areContentsTheSame(oldItem: DictItemDTO, newItem: DictItemDTO): Boolean = oldItem == newItem
    }
}
