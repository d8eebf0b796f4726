/*
 * Shows a bottom-anchored dialog that lists DictionaryItemV2 entries with selection circles, and
 * hands the selected entries to function when tvSubmit is tapped. A preselection can be given
 * before or after the view exists. setSelList stores it in mSelList, which initView applies once
 * the adapter is built. The plain overload also pushes it to an existing adapter at once.
 * updateList replaces the entries in place and clears the selection.
 */
package com.torsaro.weibao.lib_base.utils

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.adapter.BaseWy_Adapter_RecyclerView_ItemSelect
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.databinding.FragmentMultSelDialogBinding
import com.torsaro.weibao.lib_base.databinding.ItemSelectMultBinding
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2

/**
 * function receives the adapter's selected items, or null if no adapter has been built yet.
 */
class SelectMultSelectDialogFragment(var list: MutableList<DictionaryItemV2>,  var function: (List<DictionaryItemV2>?) -> Unit) :
    DialogFragment() {
    private val TAG = "SelectTaskDialog"

    private lateinit var binding: FragmentMultSelDialogBinding
    /**
     * mlist is the same object as the constructor's list, not a copy, so updateList also clears
     * and refills the caller's list.
     */
    private var mlist = list
    /**
     * Pending preselection, read only by initView; once the adapter exists, changes reach it only
     * through selectItem calls.
     */
    private var mSelList: List<DictionaryItemV2>? = null
    private var mAdapter: SelectAdapter? = null

    fun updateList(list: List<DictionaryItemV2>) {
        // An empty list is ignored, so the current entries and selection stay as they are.
        if (list.isNotEmpty()) {
            mlist.clear()
            mlist.addAll(list)
            // The selection is cleared before redrawing, so no earlier choice carries over to the
            // new entries.
            mAdapter?.clearSelect()
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun setSelList(list: List<DictionaryItemV2>) {
        mSelList = list

           // Before onCreateView the adapter is null, so the list is only kept in mSelList for
           // initView.
           mAdapter?.run {
               list.forEach {
                   selectItem(it)
               }
           }
    }

    fun setSelList(list: List<DictionaryItemV2>, checkCode: Boolean) {
        // Entries are matched by dictItemCode, and mlist's own instances are kept. For example,
        // codes A and B checked against mlist A, B, C give mlist's A and B objects. This branch
        // never calls selectItem, so it takes effect only when initView runs.
        if(checkCode) {

            // pick the items of the current list whose code matches
            var list2 = arrayListOf<DictionaryItemV2>()
            list.forEach { l ->

                mlist.forEachIndexed { _, v: DictionaryItemV2 ->
                    if (l.dictItemCode.equals(v.dictItemCode)) {
                        list2.add(v)
                    }
                }
            }
            // If no code matches, any earlier mSelList is kept.
            if(list2.isNotEmpty()) {
                mSelList = list2
            }
        }else{
            mSelList  = list


            mAdapter?.run {
                list.forEach {
                    selectItem(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMultSelDialogBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {

        binding.rvList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        mAdapter = SelectAdapter(binding.root.context, mlist)
        binding.rvList.adapter = mAdapter

        // Applies the stored preselection, so choices set before the view existed appear once it
        // is built.
        mSelList?.forEach {
            mAdapter?.selectItem(it)
        }

        binding.tvSubmit.setOnClickListener {
            onClickAtion(mAdapter?.getSelectedItemList())
        }
        binding.imgDel.setOnClickListener {
            dismiss()

        }

    }

    private fun onClickAtion(ab: MutableList<DictionaryItemV2>?) {
        function.invoke(ab)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Tapping outside closes the dialog without calling function.
            it.setCanceledOnTouchOutside(true)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.window?.let {
                it.attributes = it.attributes.apply {
                    this.gravity = Gravity.BOTTOM
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    class SelectAdapter(context: Context, listData: List<DictionaryItemV2>) :
        BaseWy_Adapter_RecyclerView_ItemSelect<DictionaryItemV2, ItemSelectMultBinding>(
            context, listData, BaseWy_Adapter_RecyclerView_ItemSelect.SelectMode.TYPE_MULTI
        ) {

        init {
            // The handler reads back the ItemSelectMultBinding that createItemView stored as the
            // row view's tag.
            setViewHolderCreateHandler { transferTo, i ->

                val root = transferTo.itemView
                 root.tag as ItemSelectMultBinding
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            var binding = ItemSelectMultBinding.inflate(mInflater, parent, false)
            var view = binding.root
            view.setTag(binding)
            return view;
        }

        override fun onBindViewHolder(
            itemViewHolder: BaseWy_RecyclerView_ViewHolder<ItemSelectMultBinding>,
            position: Int
        ) {
            val item = mListData[position]
            val entity = itemViewHolder.extra

            // The name's selected state and the circle icon both follow isPositionSelected, so
            // each bind redraws the row's whole selection look.
            entity.tvName.isSelected = isPositionSelected(position)
            entity.tvName.text =item.dictItemName

            Glide.with(mContext).load(if(isPositionSelected(position)) R.drawable.ic_circle_sel else R.drawable.ic_circle_unsel).into(entity.imgSel)

        }


    }

}
