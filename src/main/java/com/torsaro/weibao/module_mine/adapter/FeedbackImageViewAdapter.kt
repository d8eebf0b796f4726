/*
 * Shows the picked feedback images from a submitted list, capped at limit, and loads each uri with
 * Glide. The clear mark and the image report separate callbacks, with the position read at click
 * time. When a new list is submitted, DiffUtil matches items by uri.
 */
package com.torsaro.weibao.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsaro.weibao.module_mine.bean.FeedbackImageSelectAB
import com.torsaro.weibao.module_mine.databinding.ItemFbImagePickImageBinding

/**
 * The picked feedback images (at most limit); each has a clear mark.
 */
class FeedbackImageViewAdapter(private val limit: Int, private val callback: Callback) :
    ListAdapter<FeedbackImageSelectAB, FeedbackImageViewAdapter.ViewHolder>(DiffCallback()) {

    interface Callback {
        fun onClickImageClear(view: View, position: Int)
        fun onClickImageView(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFbImagePickImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide bound to the view cancels an earlier load on a recycled holder, so an old image
        // does not land in a new row.
        Glide.with(holder.binding.ivImage).load(getItem(position).uri).into(holder.binding.ivImage)
        holder.binding.ivClear.setOnClickListener { callback.onClickImageClear(it, holder.bindingAdapterPosition) }
        holder.binding.ivImage.setOnClickListener { callback.onClickImageView(it, holder.bindingAdapterPosition) }
    }

    /**
     * If five images are submitted with limit 3, only the first three show; the rest stay in the
     * list but are not shown.
     */
    override fun getItemCount(): Int = minOf(super.getItemCount(), limit)

    class ViewHolder(val binding: ItemFbImagePickImageBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<FeedbackImageSelectAB>() {
        override fun areItemsTheSame(oldItem: FeedbackImageSelectAB, newItem: FeedbackImageSelectAB): Boolean = oldItem.uri == newItem.uri

        // FeedbackImageSelectAB holds only uri, so contents match whenever items match.
        override fun areContentsTheSame(oldItem: FeedbackImageSelectAB, newItem: FeedbackImageSelectAB): Boolean = oldItem == newItem
    }
}
