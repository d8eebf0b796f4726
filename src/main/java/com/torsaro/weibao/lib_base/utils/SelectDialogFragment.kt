/*
 * Shows a list of strings in a bottom-aligned dialog that the user can only close through a row or
 * the cancel button. Tapping a row passes its list position to the caller's function and then
 * dismisses the dialog; cancel dismisses it without calling the function. A preselected index set
 * through setSelectedMaintTypeIndex is passed to the adapter once in initView, and the adapter
 * marks that row by appending extra characters to its text. That index must therefore be set
 * before the view is created. onStart then styles the dialog window as a full-width panel at the
 * bottom with no background of its own.
 */
package com.torsaro.weibao.lib_base.utils

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.adapter.BaseWy_Adapter_RecyclerView_ItemSelect
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.databinding.FragmentSelDialogBinding
import com.torsaro.weibao.lib_base.databinding.ViewDialogItemBinding
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import io.reactivex.rxjava3.functions.Consumer

//调用方传过来数据
class SelectDialogFragment(var list: List<String>, var function: (Int) -> Unit) : DialogFragment() {
    private lateinit var binding: FragmentSelDialogBinding

    private val TAG = "SelectTaskDialog"
    private var mAdapter: SelectAdapter? = null

    private var mlist :List<String> = list
    private var mSelList: List<String>? = null

    /**
     * A value of -1 marks no row; it is passed to the adapter only once, in initView.
     */
    private var selectedMaintTypeIndex=-1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // style and theme should always be set via the helper function
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelDialogBinding.inflate(inflater, container, false)
        // Blocks dismissal by the back key; onStart also turns off dismissal by an outside touch
        // on the dialog itself.
        isCancelable = false
        initView()
        return binding.root
    }

    private fun initView(){
        binding.rvList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // The Consumer receives the tapped adapter position, and the caller's function runs before
        // the dialog is dismissed.
        mAdapter = SelectAdapter(binding.root.context,mlist,Consumer { t ->
            this.function(t)
            dismiss()
        })

        // 设置选中对应维保类型
        mAdapter?.setSelIndex(selectedMaintTypeIndex)


        binding.rvList.adapter = mAdapter

        mSelList?.forEach{
            mAdapter?.selectItem(it)
        }

        binding.mBtnCancel.setOnClickListener {
            dismiss()
        }
    }

    fun getSelectedMaintTypeIndex(): Int {
        return selectedMaintTypeIndex
    }

    /**
     * Returns this so the call can be chained; it only affects the display if it is called before
     * onCreateView runs initView.
     */
    fun setSelectedMaintTypeIndex(selectedMaintTypeIndex: Int): SelectDialogFragment {
        this.selectedMaintTypeIndex = selectedMaintTypeIndex
        return this
    }

    override fun onStart() {
        super.onStart()
        //注意要在Start方法中做,此方法执行在onCreateView之后
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val window = dialog.window
            // A transparent window background leaves only the inflated layout visible, and the
            // attributes below pin it to the bottom at full width.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (window != null) {
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
        }
    }

    /**
     * Single-select adapter whose rows keep their view binding in the item view tag, so the view
     * holder can reuse it without inflating again.
     */
    class SelectAdapter(context: Context, listData: List<String>, val itemClickCallback: Consumer<Int>) :
        BaseWy_Adapter_RecyclerView_ItemSelect<String, ViewDialogItemBinding>(context, listData, BaseWy_Adapter_RecyclerView_ItemSelect.SelectMode.TYPE_SINGLE) {

        init {
            this.setViewHolderCreateHandler { viewHolder, viewType ->
                val extra : ViewDialogItemBinding = viewHolder.itemView.tag as ViewDialogItemBinding
                viewHolder.itemView.rxThrottleClick {
                    // The position is read at click time rather than at creation, because holders
                    // are reused; getOrNull skips positions outside the list, such as -1 while a
                    // row is not laid out.
                    val pos = viewHolder.layoutPosition
                    if (this.mListData.getOrNull(pos) != null) itemClickCallback.accept(pos)
                }
                extra
            }
        }

        /**
         * Compared with each bound position; setting it after rows are bound has no visible effect
         * until they are bound again.
         */
        private var selIndex=-1

        fun setSelIndex(index:Int){
            selIndex=index
        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val binding = ViewDialogItemBinding.inflate(mInflater, parent,false)
            val itemView = binding.root
            itemView.tag = binding
            return itemView
        }

        override fun onBindViewHolder(itemViewHolder: BaseWy_RecyclerView_ViewHolder<ViewDialogItemBinding>, position: Int) {
            val text = mListData[position]
            val holder: ViewDialogItemBinding = itemViewHolder.extra
            // Example: with selIndex 2, row 2 with text "A" shows "A" followed by a space and the
            // fixed mark characters, while the other rows show their text unchanged.
            if(position==selIndex){
                holder.dialogItemBt.text = String.format("%s \u2714\ufe0e\ufe0e\ufe0e", text)
            }else{
                holder.dialogItemBt.text = text
            }

        }

    }
}
