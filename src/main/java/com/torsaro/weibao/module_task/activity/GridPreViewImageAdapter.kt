/*
 * Three-column grid of thumbnails: each cell is a square a third of the parent's width, loaded
 * with Glide, and a tap reports the holder's current adapter position to onClickItem.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * 九宫格图片：正方形缩略图，点一张回调它的位置（用来预览）
 */
class GridPreViewImageAdapter(
    private val context: Context,
    private val list: List<String>,
    private val onClickItem: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A 900 px wide parent gives 300 px squares. Before the parent is measured its width is 0,
        // so the cell falls back to full width and wrapped height.
        val size = parent.width / 3
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = RecyclerView.LayoutParams(
            if (size > 0) size else ViewGroup.LayoutParams.MATCH_PARENT,
            if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.setPadding(4, 4, 4, 4)
        return object : RecyclerView.ViewHolder(imageView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Glide.with(context).load(list[position]).into(holder.itemView as ImageView)
        // adapterPosition is read at tap time, so it follows items that moved after binding.
        holder.itemView.setOnClickListener { onClickItem(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
