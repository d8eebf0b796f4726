/*
 * Shows dictionary items as a single-select list of type labels. createItemView inflates each
 * row's binding and stores it in the root view's tag. The holder-create handler reads that tag
 * back as the holder's extra, and onBindViewHolder fills it from mListData.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.torsaro.weibao.lib_base.adapter.BaseWy_Adapter_RecyclerView_ItemSelect
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.module_task.databinding.ItemLiftKnowledgeTypeBinding

class LiftInfoTypeAdapter(
    var context: Context,
    var list: List<DictionaryItemV2>,
    private val itemClickCallback: BaseWy_RecyclerView_ViewHolder.OnItemClickListener
) : BaseWy_Adapter_RecyclerView_ItemSelect<DictionaryItemV2, ItemLiftKnowledgeTypeBinding>(
    context, list, SelectMode.TYPE_SINGLE
) {
    init {
        // The binding returned here becomes holder.extra. The cast relies on createItemView having
        // set the tag before the holder is created.
        setViewHolderCreateHandler { holder, _ ->
            val extra = (holder.itemView.tag as ItemLiftKnowledgeTypeBinding)
            setOnItemClickListener(itemClickCallback)
            extra
        }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        val extra: ItemLiftKnowledgeTypeBinding =
            ItemLiftKnowledgeTypeBinding.inflate(mInflater, parent, false)
        extra.root.tag = extra
        return extra.root
    }

    override fun onBindViewHolder(
        itemViewHolder: BaseWy_RecyclerView_ViewHolder<ItemLiftKnowledgeTypeBinding>,
        position: Int
    ) {
        val extra: ItemLiftKnowledgeTypeBinding = itemViewHolder.extra
        val v = mListData[position]
        extra.tvType.text = v.dictItemName
        // The label shows as selected when isPositionSelected reports this position, so its
        // selected-state styling follows the single selection.
        extra.tvType.isSelected = isPositionSelected(position)
    }
}
