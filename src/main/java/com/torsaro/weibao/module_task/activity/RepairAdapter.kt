/*
 * Shows repair records as list rows and reports taps back to the owner through itemClickCallback.
 * createItemView inflates the row binding and stores it as the root view's tag. The handler
 * registered in init then reads that tag back as the holder's binding and attaches a throttled
 * click listener. onBindViewHolder fills the text fields from the item at the given position and
 * restyles the source badge on every bind.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bull.response.RepairInfoDto
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ItemRepairListBinding
import io.reactivex.rxjava3.functions.Consumer

class RepairAdapter(val activity: Context?, list: MutableList<RepairInfoDto>?,
                    internal val itemClickCallback: Consumer<RepairInfoDto>
) : WyBase_RecyclerView_Adapter<RepairInfoDto, ItemRepairListBinding>(activity, list) {

    init {
        // The handler runs once per view-holder creation, so each holder gets exactly one click
        // listener rather than a new one on every bind.
        setViewHolderCreateHandler(object : ViewHolderCreateHandler<ItemRepairListBinding> {
            override fun createViewHolderExtra(itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemRepairListBinding>, viewType: Int) : ItemRepairListBinding {
                // the binding was stored as the root's tag in createItemView
                val tb = itemViewHolder.itemView.tag as ItemRepairListBinding
                itemViewHolder.itemView.rxThrottleClick {
                    // The position is read when the click happens, not when the listener is
                    // created, so a recycled holder reports its current row. A stale or -1
                    // position makes getOrNull return null, and the click is ignored.
                    val data = mListData.getOrNull(itemViewHolder.layoutPosition)
                    data?.let {
                        itemClickCallback.accept(data)
                    }
                }
                return tb
            }
        })
    }

    /**
     * Both branches set the same background. Only the text-appearance call differs, because the
     * Context-taking overload is the one available below API 23 (M).
     */
    private fun setTextViewStyle(textView: TextView, style: Int, background: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(style)
            textView.setBackgroundResource(background)
        } else {
            textView.setTextAppearance(activity, style)
            textView.setBackgroundResource(background)
        }
    }
    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        val tb = ItemRepairListBinding.inflate(mInflater, parent, false)
        // Tagging the root lets createViewHolderExtra recover the binding without inflating a second time.
        tb.root.tag = tb
        return tb.root
    }

    override fun onBindViewHolder(itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemRepairListBinding>, position: Int) {
        // extra is the binding returned by createViewHolderExtra.
        val viewHolder: ItemRepairListBinding = itemViewHolder.extra
        val data = mListData[position]
        // The two names are joined with no separator, and a null part is rendered by the string
        // template as "null", so plotName "A" with a null liftName shows "Anull".
        val lift = "${data.plotName}${data.liftName}"
        viewHolder.tvLift.text = lift
        viewHolder.tvTime.text = data.submitTime
        viewHolder.tvStatus.text = data.statusName
        val source = data.source
        viewHolder.tvFrom.text = source
        // Every branch sets both style and background, so a recycled row never keeps the previous
        // item's badge colors. The two alarm-type labels share the orange look, and any unmatched
        // or null source falls through to yellow.
        when (source) {
            "电梯告警"-> setTextViewStyle(viewHolder.tvFrom, R.style.TextRed2Bg, R.drawable.bg_fault_item_orange)
            "电梯预警"-> setTextViewStyle(viewHolder.tvFrom, R.style.TextRed2Bg, R.drawable.bg_fault_item_orange)
            "物业报修"-> setTextViewStyle(viewHolder.tvFrom, R.style.TextBlue2Bg, R.drawable.bg_fault_item_blue)
            "自行报修"-> setTextViewStyle(viewHolder.tvFrom, R.style.TextMainBlue2Bg, R.drawable.bg_fault_item_main_blue)
            else -> setTextViewStyle(viewHolder.tvFrom, R.style.TextYellow2Bg, R.drawable.bg_fault_item_yellow)
        }
    }


}
