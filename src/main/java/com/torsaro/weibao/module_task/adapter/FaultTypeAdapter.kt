/*
 * Shows a list of strings, one per row, through the base RecyclerView adapter. createItemView
 * inflates a row binding and stores it in the root view's tag. The view holder handler reads the
 * tag back as the holder's extra, and onBindViewHolder writes the row's string into tvFault.
 */
package com.torsaro.weibao.module_task.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.module_task.databinding.ItemFaultLayoutBinding

class FaultTypeAdapter(var context:Context,var list: List<String>) :
    WyBase_RecyclerView_Adapter<String, ItemFaultLayoutBinding>(context,list) {

    init {
        setViewHolderCreateHandler(object :WyBase_RecyclerView_Adapter.ViewHolderCreateHandler<ItemFaultLayoutBinding>{
            override fun createViewHolderExtra(
                holder: WyBase_RecyclerView_ViewHolder<ItemFaultLayoutBinding>,
                viewType: Int
            ): ItemFaultLayoutBinding {
                // This cast depends on createItemView having put the binding in the tag; any other
                // tag value would throw ClassCastException.
                return holder.itemView.tag as ItemFaultLayoutBinding
            }

        })

    }

    /**
     * setTextAppearance(int) exists only from API 23 (M), so older versions use the overload that
     * takes a Context. The background is set the same way in both branches.
     */
    private fun setTextViewStyle(textView:TextView,resId: Int,backgound:Int){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            textView.setTextAppearance(resId)
            textView.setBackgroundResource(backgound)
        }else{
            textView.setTextAppearance(context,resId)
            textView.setBackgroundResource(backgound)
        }

    }


    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        val binding = ItemFaultLayoutBinding.inflate(mInflater,parent,false)
        binding.root.tag = binding
        return binding.root
    }

    override fun onBindViewHolder(
        itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemFaultLayoutBinding>,
        position: Int
    ) {

        val binding = itemViewHolder.extra
        // This indexes the list passed to this class's constructor.
        val str:String = list[position]
        binding.tvFault.text = str

    }
}
