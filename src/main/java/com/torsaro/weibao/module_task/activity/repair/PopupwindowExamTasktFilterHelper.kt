/*
 * A drop-down popup for filtering repair records by report source and by start and end dates. The
 * source grid shows sourceTypes three per row and allows at most one choice, and tapping the
 * chosen one clears it. Each date field opens a date picker whose result is stored as
 * "yyyy-MM-dd". Choices stay inside the helper until confirm passes them to
 * onSelectConditionChange and dismisses the popup. show seeds the source choice from the caller,
 * and each dismissal runs onHidden.
 */
package com.torsaro.weibao.module_task.activity.repair

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.module_task.databinding.TaskLayoutPopupRepairTaskFilterBinding
import java.util.Calendar
import java.util.Locale

/**
 * 维修记录的筛选弹窗：报修来源（字典 BXLY）和起止日期。确定后回调 onSelectConditionChange；
 * 弹出时调 onShow，收起时调 onHidden
 */
abstract class PopupwindowExamTasktFilterHelper(
    private val hostActivity: BaseActivity,
    private val anchor: View,
    private val sourceTypes: List<DictionaryItemV2>?,
    private val onShow: () -> Unit,
    private val onHidden: () -> Unit,
) {
    private val binding = TaskLayoutPopupRepairTaskFilterBinding.inflate(LayoutInflater.from(hostActivity))
    /**
     * Created focusable, so the popup takes touch and key focus while it is shown.
     */
    private val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    /**
     * Compared by dictItemCode rather than identity, so a choice handed to show from another list
     * still highlights its row.
     */
    private var selectedType: DictionaryItemV2? = null
    private var startTime: String? = null
    private var endTime: String? = null

    val isShowing: Boolean
        get() = popupWindow.isShowing

    init {
        // Runs on every dismissal, including those made through hidden() after confirm or a
        // background tap.
        popupWindow.setOnDismissListener { onHidden() }
        binding.viewBg.setOnClickListener { hidden() }
        binding.rvSource.layoutManager = GridLayoutManager(hostActivity, 3)
        binding.rvSource.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val tv = TextView(parent.context)
                tv.setPadding(16, 16, 16, 16)
                return object : RecyclerView.ViewHolder(tv) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // getItemCount returns 0 when sourceTypes is null, so binding only happens with a
                // list present.
                val item = sourceTypes!![position]
                val tv = holder.itemView as TextView
                tv.text = item.dictItemName
                tv.isSelected = item.dictItemCode == selectedType?.dictItemCode
                tv.setOnClickListener {
                    // Single choice: tapping the selected item clears it, and tapping another
                    // replaces it; the rebind then moves the highlight.
                    selectedType = if (tv.isSelected) null else item
                    notifyDataSetChanged()
                }
            }

            override fun getItemCount(): Int = sourceTypes?.size ?: 0
        }
        binding.tvTimeStart.setOnClickListener { pickDate { startTime = it; binding.tvTimeStart.text = it } }
        binding.tvTimeEnd.setOnClickListener { pickDate { endTime = it; binding.tvTimeEnd.text = it } }
        // Reset clears only the popup's own choices; the caller hears nothing until confirm.
        binding.tvReset.setOnClickListener {
            selectedType = null
            startTime = null
            endTime = null
            binding.tvTimeStart.text = ""
            binding.tvTimeEnd.text = ""
            binding.rvSource.adapter?.notifyDataSetChanged()
        }
        binding.tvConfirm.setOnClickListener {
            // Passes null for any condition not chosen, then closes the popup, which in turn
            // triggers onHidden.
            onSelectConditionChange(selectedType, startTime, endTime)
            hidden()
        }
    }

    private fun pickDate(onPicked: (String) -> Unit) {
        val c = Calendar.getInstance()
        // DatePickerDialog months count from 0, so picking the third month gives m = 2, written as
        // "03". The picker always opens on today rather than the previously chosen date.
        DatePickerDialog(hostActivity, { _, y, m, d ->
            onPicked(String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d))
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Restores the caller's source choice on each opening, dropping any unconfirmed tap; the dates
     * keep whatever was picked last time.
     */
    fun show(selected: DictionaryItemV2?) {
        selectedType = selected
        binding.rvSource.adapter?.notifyDataSetChanged()
        // Shown just below anchor, at full width.
        popupWindow.showAsDropDown(anchor)
        onShow()
    }

    fun hidden() {
        popupWindow.dismiss()
    }

    abstract fun onSelectConditionChange(selectedSourceType: DictionaryItemV2?, startTime: String?, endTime: String?)
}
