/*
 * Lists lift knowledge entries by brand, name and model, and passes a tapped entry to a Consumer.
 * createItemView inflates each row's binding and keeps it in the root view's tag. The
 * holder-create handler casts that tag back into holder.extra and attaches a throttled click
 * listener, and onBindViewHolder fills the three text fields from mListData.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeInfo
import com.torsaro.weibao.module_task.databinding.ItemLiftKnowledgeLayoutBinding

import io.reactivex.rxjava3.functions.Consumer

class LiftKnowledgeAdapter(
    var context: Context,
    var list: List<LiftKnowledgeInfo>,
    val itemClickCallback: Consumer<LiftKnowledgeInfo>
) : WyBase_RecyclerView_Adapter<LiftKnowledgeInfo, ItemLiftKnowledgeLayoutBinding>(context, list) {

    init {
        setViewHolderCreateHandler { holder, _ ->
            val extra = (holder.itemView.tag as ItemLiftKnowledgeLayoutBinding)
            holder.itemView.rxThrottleClick {
                // The position is read when the click happens, not at bind time, so a moved row
                // reports its current entry. getOrNull drops clicks whose position is -1 or past
                // the end of the list.
                val entity = mListData.getOrNull(holder.layoutPosition) ?: return@rxThrottleClick
                itemClickCallback.accept(entity)
            }
            extra
        }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        val extra: ItemLiftKnowledgeLayoutBinding =
            ItemLiftKnowledgeLayoutBinding.inflate(mInflater, parent, false)
        extra.root.tag = extra
        return extra.root
    }

    override fun onBindViewHolder(
        itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemLiftKnowledgeLayoutBinding>,
        position: Int
    ) {
        val extra = itemViewHolder.extra
        val v = mListData[position]
        // A null field shows "--" instead of an empty label.
        extra.tvBrand.text = v.brandName ?: "--"
        extra.tvLift.text = v.knowledgeName ?: "--"
        extra.tvModel.text = v.deviceModel ?: "--"
    }
}
