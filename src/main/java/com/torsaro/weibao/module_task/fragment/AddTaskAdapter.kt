/*
 * Shows ServiceActionAB entries as icon-and-name items in a RecyclerView and passes the tapped
 * entry to the callback given in the constructor. createItemView inflates the binding and stores
 * it in the root view's tag. The create handler reads the binding back from that tag and attaches
 * a throttled click listener. onBindViewHolder takes the binding from the holder's extra to fill
 * in the icon and name.
 */
package com.torsaro.weibao.module_task.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.module_task.bean.ServiceActionAB
import com.torsaro.weibao.module_task.databinding.ItemAddTaskActionBinding

class AddTaskAdapter(context: Context, list: MutableList<ServiceActionAB>, function: (ServiceActionAB) -> Unit): WyBase_RecyclerView_Adapter<ServiceActionAB, ItemAddTaskActionBinding>(context, list) {

    init {
        setViewHolderCreateHandler { itemViewHolder, viewType ->
            val viewBinding = itemViewHolder.itemView.tag as ItemAddTaskActionBinding
            itemViewHolder.itemView.rxThrottleClick {
                // The position is read at click time because holders are reused for different
                // rows. getOrNull drops a click whose position is outside the list, such as -1
                // during a layout change.
                val currentIndex = itemViewHolder.layoutPosition
                val ab = mListData.getOrNull(currentIndex)
                ab?.let {
                    function.invoke(it)
                }

            }
            viewBinding
        }
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        val viewBinding = ItemAddTaskActionBinding.inflate(mInflater, parent, false)
        // The create handler casts this tag back to the binding, and that cast fails without it.
        viewBinding.root.tag = viewBinding

        return viewBinding.root
    }

    override fun onBindViewHolder(itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemAddTaskActionBinding>, position: Int) {
        val viewBinding = itemViewHolder.extra
        val currentData = mListData[position]

        viewBinding.ivAction.setImageResource(currentData.imageSrc)
        viewBinding.tvName.text = currentData.name

    }
}
