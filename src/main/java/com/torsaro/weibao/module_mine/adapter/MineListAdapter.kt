/*
 * Binds MineItemBean rows from the list it was given, inflating with the context passed in rather
 * than the parent's, and hands the clicked row's bean to the RxJava Consumer.
 */
package com.torsaro.weibao.module_mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_mine.bean.MineItemBean
import com.torsaro.weibao.module_mine.databinding.ItemMineV3Binding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Rows of the mine tab (MineV3Fragment): icon, name, the item's state text; a click hands the
 * row's bean to onClick.
 */
class MineListAdapter(
    private val context: Context,
    private val list: List<MineItemBean>,
    private val onClick: Consumer<MineItemBean>
) : RecyclerView.Adapter<MineListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMineV3Binding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.imgItem.setImageResource(bean.icon)
        holder.binding.tvName.text = bean.name
        holder.binding.tvSet.text = bean.setText
        // Visibility is set both ways because holders are reused across rows.
        holder.binding.tvSet.visibility = if (bean.showSetText) View.VISIBLE else View.GONE
        // Captures the bean bound at this moment, not a position, so the click delivers that same
        // object.
        holder.binding.root.setOnClickListener { onClick.accept(bean) }
    }

    /**
     * Reads the list's current size; a changed list shows only after a notify call.
     */
    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: ItemMineV3Binding) : RecyclerView.ViewHolder(binding.root)
}
