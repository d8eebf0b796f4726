/*
 * Supplies the add cell that follows the picked images and hands its clicks to the callback; it
 * keeps the given list itself, not a copy.
 */
package com.torsaro.weibao.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_mine.bean.FeedbackImageSelectAB
import com.torsaro.weibao.module_mine.databinding.ItemFbImagePickAddBinding

/**
 * The add-image cell after the picked images: shown only while fewer than limit images are picked.
 */
class FeedbackImageSelectAdapter(
    private val list: List<FeedbackImageSelectAB>,
    private val limit: Int,
    private val callback: Callback
) : RecyclerView.Adapter<FeedbackImageSelectAdapter.ViewHolder>() {

    interface Callback {
        fun onClickImageSelectView(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFbImagePickAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is this adapter's own, so it is 0 while the cell shows, or
        // RecyclerView.NO_POSITION if the cell was removed first.
        holder.binding.root.setOnClickListener { callback.onClickImageSelectView(it, holder.bindingAdapterPosition) }
    }

    /**
     * For limit 3, two picked images give 1 and three give 0. list.size is read on each call, so
     * the cell updates only after the owner notifies the adapter.
     */
    override fun getItemCount(): Int = if (list.size < limit) 1 else 0

    class ViewHolder(val binding: ItemFbImagePickAddBinding) : RecyclerView.ViewHolder(binding.root)
}
