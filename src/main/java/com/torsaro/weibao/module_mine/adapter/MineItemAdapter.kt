/*
 * Binds rows from the list it was given and keeps that list itself, so changes to it show only
 * after the owner notifies the adapter.
 */
package com.torsaro.weibao.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_mine.bean.MineItemBean
import com.torsaro.weibao.module_mine.databinding.ItemMineV3Binding

/**
 * Rows of the older mine tab and settings list (MineV2Fragment, SettingV2Activity): name and state
 * text; a click reports the row's view and position.
 */
class MineItemAdapter(
    private val list: List<MineItemBean>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<MineItemAdapter.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMineV3Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // Icon 0 means no icon: the image is hidden and no resource is set, since 0 is not a valid
        // resource id. Visibility is set both ways because holders are reused.
        holder.binding.imgItem.visibility = if (bean.icon != 0) View.VISIBLE else View.GONE
        if (bean.icon != 0) holder.binding.imgItem.setImageResource(bean.icon)
        holder.binding.tvName.text = bean.name
        holder.binding.tvSet.text = bean.setText
        holder.binding.tvSet.visibility = if (bean.showSetText) View.VISIBLE else View.GONE
        // The position is read at click time, so it follows later moves; it is
        // RecyclerView.NO_POSITION if the row is gone.
        holder.binding.root.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: ItemMineV3Binding) : RecyclerView.ViewHolder(binding.root)
}
