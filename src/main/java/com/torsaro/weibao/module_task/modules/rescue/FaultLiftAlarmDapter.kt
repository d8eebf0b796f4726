/*
 * RecyclerView adapter that lists alarm records, with each row showing alarm type, location and
 * time, and "--" for blank values. createItemView stores each row's inflated binding in the root
 * view's tag. The creation handler registered in init reads that binding back for the holder, so
 * onBindViewHolder can use it directly. Taps on the two action views pass the row's AlarmListBean
 * to the caller's Listener.
 */
package com.torsaro.weibao.module_task.modules.rescue

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_network.bull.response.AlarmListBean
import com.torsaro.weibao.module_task.databinding.ItemFaultDetailLayoutBinding

class FaultLiftAlarmDapter(
    activity: BaseActivity?,
    listData: List<AlarmListBean>,
    val itemClickCallback: Listener,
) : WyBase_RecyclerView_Adapter<AlarmListBean, ItemFaultDetailLayoutBinding>(activity, listData) {

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        // the binding is kept on the root view so the view holder handler can pick it up
        return ItemFaultDetailLayoutBinding.inflate(mInflater, parent, false).apply {
            root.tag = this
        }.root
    }

    override fun onBindViewHolder(itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemFaultDetailLayoutBinding>, position: Int) {
        with(itemViewHolder.extra) {
            val alarmInfo = mListData[position]
            // Listeners are reassigned on every bind, so a recycled view always reports the bean
            // of its current row.
            tvPlayback.setOnClickListener { itemClickCallback.onPlayBack(alarmInfo) }
            tvWxCk.setOnClickListener { itemClickCallback.onWxInfo(alarmInfo) }
            tvAlarm.text = showTextViewStr(alarmInfo.alarmTypeName)
            tvAlarmLocation.text = showTextViewStr(alarmInfo.problemPosition)
            tvAlarmTime.text = showTextViewStr(alarmInfo.alarmTime)
        }
    }

    init {
        // Relies on createItemView having put the binding in the tag; any other tag value would
        // fail this cast.
        setViewHolderCreateHandler {
            holder, _ ->
            holder.itemView.tag as ItemFaultDetailLayoutBinding
        }
    }

    /**
     * Returns "--" for null or empty text; the !! is reached only when the string is non-empty.
     */
    fun showTextViewStr(str: String?) = if (TextUtils.isEmpty(str)) "--" else str!!

    interface Listener {
        fun onPlayBack(info: AlarmListBean)
        fun onWxInfo(info: AlarmListBean)
    }
}
