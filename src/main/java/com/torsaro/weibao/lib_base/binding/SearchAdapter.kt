/*
 * Binds search-history strings into a RecyclerView: createItemView inflates each row and keeps its
 * binding in the root view's tag, the create handler reads that tag back as the holder's extra,
 * and onBindViewHolder fills and wires the row from mListData.
 */
package com.torsaro.weibao.lib_base.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.databinding.ItemSearchHistoryBinding
import io.reactivex.rxjava3.functions.Consumer

class SearchAdapter(context: Context, list: MutableList<String>, private val itemClick: Consumer<String>?) :
    WyBase_RecyclerView_Adapter<String, ItemSearchHistoryBinding>(context, list) {

    init {
        viewHolderCreateHandler = Support_ViewHolderCreateHandler { holder, viewType -> (holder.itemView.tag) as ItemSearchHistoryBinding }
    }


    override fun createItemView(parent: ViewGroup, viewType: Int): View? {
        val binding = ItemSearchHistoryBinding.inflate(mInflater, parent, false)
        binding.root.tag = binding
        return binding.root
    }

    override fun onBindViewHolder(itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemSearchHistoryBinding>, position: Int) {
        val binding = itemViewHolder.extra
        val s = mListData[position]
        binding.tvSearch.text = s
        // The listener is replaced on every bind and captures this position's string, so a
        // recycled row reports its current text; with a null itemClick the click does nothing.
        binding.tvSearch.setOnClickListener {
            itemClick?.accept(s)
        }
    }
}
