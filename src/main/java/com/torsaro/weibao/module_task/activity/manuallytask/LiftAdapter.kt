/*
 * Binds each lift row of the manual-task list and switches labels, badge and colours between two
 * task types chosen by taskType. A value of 1 uses the maintenance wording; any other value uses
 * the inspection wording. createItemView stores the view binding in the root view's tag. The
 * create handler in init reads that binding back, attaches a throttled row click, and returns the
 * binding. onBindViewHolder takes each row's binding from the holder's extra. Row clicks pass the
 * current item to itemClickCallback, and tapping the "not done" badge opens an explanatory dialog.
 */
package com.torsaro.weibao.module_task.activity.manuallytask

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ItemManualTaskBinding

import io.reactivex.rxjava3.functions.Consumer

/**
 * activity supplies resources for colours and the context for the dialog. taskType 1 selects the
 * maintenance texts and the green/orange countdown; other values select the inspection texts and
 * the blue style.
 */
class LiftAdapter(
    val activity: Context,
    list: List<LiftsResponse>,
    val taskType: Int,
    private val itemClickCallback: Consumer<LiftsResponse>
) : WyBase_RecyclerView_Adapter<LiftsResponse, ItemManualTaskBinding>(activity, list) {

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        val binding = ItemManualTaskBinding.inflate(mInflater, parent, false)
        // The create handler receives only the holder, so it recovers the binding from
        // itemView.tag. Without this tag the cast there would fail.
        binding.root.tag = binding
        return binding.root
    }

    init {
        setViewHolderCreateHandler { holder, _ ->
            val binding = holder.itemView.tag as ItemManualTaskBinding
            holder.itemView.rxThrottleClick{
                // The position is read at click time, so a recycled holder reports the row it
                // currently shows. An out-of-range position, such as -1 during a layout change,
                // yields null and the click is ignored.
                mListData.getOrNull(holder.layoutPosition)?.apply {
                    itemClickCallback.accept(this)
                }
            }
            return@setViewHolderCreateHandler binding
        }
    }

    override fun onBindViewHolder(
        itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemManualTaskBinding>,
        position: Int
    ) {
        val binding = itemViewHolder.extra
        val item = mListData.get(position)
        binding.tvPlot.text = item.plotName ?:"-"
        binding.tvLiftName.text = item.liftName ?: "-"
        binding.tvTime.text = item.submitTime ?: "-"
        if (taskType == 1) {
            binding.tvTimeLable.text = "上次保养日期："
            binding.tvNok.text = "未保养"
            binding.tvCountLable.text = "保养倒计时"
        } else {
            binding.tvTimeLable.text = "上次巡检日期："
            binding.tvNok.text = "未巡检"
            binding.tvCountLable.text = "未巡检时长"
        }
        // Null and negative day counts both show the "not done" badge. INVISIBLE keeps the
        // counter's space in the layout, while GONE removes the badge otherwise. A value of 0
        // counts as valid and shows "0天".
        if (item.unInspectDays == null) {
            binding.layCount.visibility = View.INVISIBLE
            binding.layNok.visibility = View.VISIBLE
        } else if (item.unInspectDays!! < 0) {
            binding.layCount.visibility = View.INVISIBLE
            binding.layNok.visibility = View.VISIBLE
        } else {
            binding.layCount.visibility = View.VISIBLE
            binding.layNok.visibility = View.GONE
            binding.tvCount.text = "${item.unInspectDays!!}" + "天"
            if (taskType == 1) {
                // For maintenance, more than 3 days shows green and 3 or fewer shows orange. For
                // example, 4 gives green and 3 gives orange.
                binding.tvCount.setTextColor(activity.resources.getColor(if (item.unInspectDays!! > 3) R.color.green_00ce84 else R.color.yellow_ff8413))
                binding.layCount.setBackgroundResource(if (item.unInspectDays!! > 3) R.drawable.shape_stroke_green_rect_bg_8 else R.drawable.shape_stroke_org_rect_bg_8)
            } else {
                binding.tvCount.setTextColor(activity.resources.getColor(R.color.default_blue_color))
                binding.layCount.setBackgroundResource(R.drawable.shape_stroke_blue_rect_bg_8)
            }
        }
        binding.layNok.rxThrottleClick {
            // The bold range 0..5 spans the whole five-character title in both variants.
            val message = SpannableString(if (taskType == 1) "未保养说明" else "未巡检说明").also {
                // 设置加粗
                it.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            // The bold range 0..6 covers the six-character subject that opens both sentences.
            val message2 = SpannableString(if (taskType == 1) "未保养的电梯可联系“单位管理员”设置保养计划或“自行完成”一次保养后，便可生成保养计划。" else "未巡检的电梯说明该电梯从未完成过巡检任务。").also {
                // 设置加粗
                it.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            // The OK callback only logs, so dismissing the dialog changes no state.
            CommonDialog(activity, "加粗", "我知道了", true) { view: View? -> Log.d("", "知道了") }
                .setMessage("请谨慎操作！")
                .setMessage(message)
                .setMessage2(message2)
                .setMessageColor(activity.resources.getColor(R.color.main_text_title))
                .setMessage2Color(activity.resources.getColor(R.color.main_text_title))
                .setMessage2Size(16f)
                .setOkColor(activity.resources.getColor(R.color.default_blue_color))
                .show()
        }
    }
}
