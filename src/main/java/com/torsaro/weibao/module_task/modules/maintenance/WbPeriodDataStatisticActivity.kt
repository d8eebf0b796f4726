/*
 * Shows the maintenance-period statistics for one lift, found by the register code passed in the
 * launching intent. init reads the extras and sets the period to the start of its day. It then
 * builds one request and wraps it in a loading helper. The helper's response goes to
 * handleSummaryInfo, which fills the header fields and three optional sections (run data, alarms,
 * repair types) through the nested adapters. The start and end millis derived there are shared by
 * the alarm adapter's search route and by gotoWxPage. So tapping a statistic opens a list limited
 * to the same time range.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alibaba.android.arouter.launcher.ARouter
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.ActivityInitDataLoadHelper
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.decoration.GridHorizonAverageSpanDecoration
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.weex.WXPageActivity
import com.torsaro.weibao.lib_network.bull.request.MaintLiftPeriodStatisticReq
import com.torsaro.weibao.lib_network.bull.response.MaintLiftPeriodStatisticDetailInfo
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.TaskActivityWbperiodDataStatisticBinding
import com.torsaro.weibao.module_task.databinding.TaskItemWbperiodAlarmStatisticBinding
import com.torsaro.weibao.module_task.databinding.TaskItemWbperiodProblemStatisticBinding
import io.reactivex.rxjava3.core.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * init reads the extras under the keys bundle_data_key1 to bundle_data_key5, and only key1 (the
 * register code) is required.
 */
@Route(path = "/task/wb/period_data_statistics")
class WbPeriodDataStatisticActivity : BaseEmptyActivity() {

    /**
     * Assigned in onCreate before init runs, because handleSummaryInfo and the adapters write into
     * it.
     */
    private lateinit var mBinding:TaskActivityWbperiodDataStatisticBinding

    /**
     * Assigned in init only after the null check passes. When the check fails, init returns before
     * any request is built.
     */
    private lateinit var mRegisterCode :String
    /**
     * Read from the extra bundle_data_key2 with a default of false. It only toggles the visibility
     * of tvYuntiFlag.
     */
    private var mIsYunti:Boolean = false

    /**
     * Built once in init around a fixed request object, so each refresh sends the same register
     * code and period again.
     */
    private lateinit var mDataLoader: ActivityInitDataLoadHelper<MaintLiftPeriodStatisticDetailInfo>

    override fun onCreate(savedInstanceState: Bundle?) {

        // Android requires window features to be requested before any content is added, so this
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
        mBinding = TaskActivityWbperiodDataStatisticBinding.inflate(mInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        title = "维保周期数据统计"

        init()

    }

    /**
     * Reads and checks the extras, sets the period to the start of its day, and starts the first
     * load.
     */
    private fun init() {
        val registerCode = intent?.getStringExtra("bundle_data_key1")
        // With no register code the activity shows a toast and closes. mRegisterCode and
        // mDataLoader stay unassigned.
        if(registerCode == null) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }
        mIsYunti = intent.getBooleanExtra("bundle_data_key2", false)
        var period = intent.getStringExtra("bundle_data_key3")
        mRegisterCode = registerCode
        // The code treats -1 as a failed parse. A period that parses keeps its day, gets 00:00:00
        // as its time, and is formatted as "yyyy-MM-dd HH:mm:ss". A missing or unparsable period
        // becomes null.
        val periodTimeMillis = Utils.convertTimeStringToMillis("yyyy-MM-dd", period, -1)
        period = if (periodTimeMillis != -1L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = periodTimeMillis
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            dateFormat.format(calendar.time)
        }else {
            null
        }
        // These two extras are not sent to the server. They are captured by the loader below and
        // only displayed.
        val liftName = intent.getStringExtra("bundle_data_key4")
        val equipNo = intent.getStringExtra("bundle_data_key5")

        // Built once here, so later refreshes reuse the same period value, or null.
        val req = MaintLiftPeriodStatisticReq(mRegisterCode, period, null)
        // The subclass supplies the service call and a response handler. The result is passed
        // through FlatMapFunction before handleResponseData receives it.
        mDataLoader = object : ActivityInitDataLoadHelper<MaintLiftPeriodStatisticDetailInfo>(this) {
            override fun getRequestDisposable(): Observable<MaintLiftPeriodStatisticDetailInfo> {
                return ServerManagerV2.INS.bullService.getMaintLiftPeriodStatisticsDetailInfo(req)
                    .flatMap(FlatMapFunction())
            }

            override fun handleResponseData(data: MaintLiftPeriodStatisticDetailInfo) {
                handleSummaryInfo(data, liftName, equipNo)
            }
        }

        // The request is started first and the content view is hidden right after.
        mDataLoader.requestData()

        hideContentView()

    }

    /**
     * A refresh calls handleSummaryInfo again. An item decoration is added to the grids and list
     * only when none is present yet, so the spacing stays the same on every refresh.
     */
    override fun onRefreshView() {
        mDataLoader.requestData()
    }

    /**
     * Turns one response into the whole screen. It derives the time range, fills the header with
     * "--" for empty values, and shows each section only when it has data. It also wires the
     * repair counters to gotoWxPage.
     */
    fun handleSummaryInfo(data: MaintLiftPeriodStatisticDetailInfo, liftName:String?, equipNo:String?) {

        // The fallback passed here is 0, so a start time that cannot be parsed becomes epoch 0.
        val statTimeMillis = Utils.convertTimeStringToMillis("yyyy-MM-dd", data.startTime, 0)
        // 23:59:59 of the end day
        val endTimeNillis = Utils.convertTimeStringToMillis("yyyy-MM-dd", data.endTime, 0) + (24 * 3600 - 1) * 1000
        mBinding.tvPeriod.text = "${data.startTime}~${data.endTime}"
        mBinding.tvYuntiFlag.visibility = if (mIsYunti) View.VISIBLE else View.GONE
        mBinding.tvLiftRegisterCode.text = if (data.registerCode.isNullOrEmpty()) "--" else data.registerCode
        mBinding.tvLiftName.text = if (liftName.isNullOrEmpty()) "--" else liftName
        mBinding.tvLiftEquipmentNo.text = if (equipNo.isNullOrEmpty()) "--" else equipNo
        mBinding.tvLiftLocation.text = if (data.regiName.isNullOrEmpty()) "--" else data.regiName

        // Each call builds a new adapter over a mutable copy of the list, so a refresh replaces
        // the old rows rather than appending to them.
        if (data.runStatisticsData.isNullOrEmpty()) {
            mBinding.layoutInfoRunData.visibility = View.GONE
        }else {
            mBinding.layoutInfoRunData.visibility = View.VISIBLE

            val adapter = RunningAdapter(activity, data.runStatisticsData.toMutableList())
            mBinding.recyRunData.adapter = adapter
            // Two columns, with the same 8dp spacing as the alarm grid.
            mBinding.recyRunData.layoutManager = GridLayoutManager(activity, 2)
            if (mBinding.recyRunData.itemDecorationCount == 0) mBinding.recyRunData.addItemDecoration(GridHorizonAverageSpanDecoration(
                Utils.dip2px(8F), Utils.dip2px(8F), false) )
        }

        if (data.alarmStatisticsData.isNullOrEmpty()) {
            mBinding.layoutInfoAlarm.visibility = View.GONE
        }else {
            mBinding.layoutInfoAlarm.visibility = View.VISIBLE

            // The register code and the derived range are passed in so that tapping an alarm cell
            // searches in the same window shown in tvPeriod.
            val adapter = AlarmAdapter(activity, mRegisterCode, statTimeMillis, endTimeNillis,
                                        data.alarmStatisticsData.toMutableList())
            mBinding.recyLiftAlarm.adapter = adapter
            mBinding.recyLiftAlarm.layoutManager = GridLayoutManager(activity, 2)
            if (mBinding.recyLiftAlarm.itemDecorationCount == 0) mBinding.recyLiftAlarm.addItemDecoration(GridHorizonAverageSpanDecoration(
                Utils.dip2px(8F), Utils.dip2px(8F), false) )
        }

        // The section is hidden when repairStatisticsData is null or its list is empty. The else
        // branch therefore knows the data is non-null, which is why the !! below holds.
        if (data.repairStatisticsData?.repairTypeList.isNullOrEmpty()) {
            mBinding.layoutInfoFix.visibility = View.GONE
        }else {
            mBinding.layoutInfoFix.visibility = View.VISIBLE

            val adapter = RepairAdapter(activity, data.repairStatisticsData!!.repairTypeList)
            mBinding.recyStatisticFix.adapter = adapter
            mBinding.recyStatisticFix.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // A new decoration is built on every call, but it is only attached when the list has
            // none.
            val manage =  LinearLayoutManagerItemDecoration(activity, RecyclerView.VERTICAL)
            manage.setDrawable(resources.getDrawable(R.drawable.common_shape_12dp_height))
            if (mBinding.recyStatisticFix.itemDecorationCount == 0) mBinding.recyStatisticFix.addItemDecoration(manage)
        }

        // When repairStatisticsData is null, this block is skipped. The counters and click
        // listeners then keep whatever they held before.
        data.repairStatisticsData?.run {
            // Shows handled over total, for example doneCount 3 and totalCount 5 show "3/5".
            mBinding.tvProblemHandleState.text = "${this.doneCount}/${this.totalCount}"
            mBinding.tvProblemUnhandleCount.text = "${this.needCurrentRepairCount}"

            mBinding.tvRepairWyReportCount.text = "${this.wyRepairCount}"
            mBinding.tvRepairLiftMaintCount.text = "${this.alarmRepairCount}"
            mBinding.tvRepairSelfReportCount.text = "${this.selfRepairCount}"

            // The five entries differ only in the last two arguments. Unprocessed sets the
            // waitBaoYang flag, the three report-type rows pass repairType "1", "2" or "3", and
            // the processing row passes neither.
            mBinding.layoutRepairProcessing.rxThrottleClick {
                gotoWxPage(statTimeMillis, endTimeNillis, false, null)
            }
            mBinding.layoutRepairUnprocess.rxThrottleClick {
                gotoWxPage(statTimeMillis, endTimeNillis, true, null)
            }
            mBinding.layoutRepairWy.rxThrottleClick {
                gotoWxPage(statTimeMillis, endTimeNillis, false, "1")
            }
            mBinding.layoutRepairAlarm.rxThrottleClick {
                gotoWxPage(statTimeMillis, endTimeNillis, false, "2")
            }
            mBinding.layoutRepairSelf.rxThrottleClick {
                gotoWxPage(statTimeMillis, endTimeNillis, false, "3")
            }
        }
    }

    /**
     * Builds a URL from the configured weexUrl, the serveDetail page and fixed query values. It
     * then appends the register code, the day-only range, the waitBaoYang flag and an optional
     * repairType, and opens it in WXPageActivity.
     */
    private fun gotoWxPage(startTime:Long, endTime:Long, onlyWaitMaint:Boolean, repairType:String? ) {
        val intent = Intent(activity, WXPageActivity::class.java)
        val serveDetailPage = "/wb/page/serveDetail/serveDetail.js"
        val param = "?serveType=4&isWXBWB=0"
        var url = "${MyApp.getInstance().retrofitConfig.weexUrl}${serveDetailPage}${param}"
        val format = SimpleDateFormat("yyyy-MM-dd")
        url += "&registerCode=${this.mRegisterCode}"
        // DateFormat.format accepts a Number as milliseconds. The "yyyy-MM-dd" pattern drops the
        // 23:59:59 part of endTime, so both bounds are sent as plain days.
        url += "&startTime=${format.format(startTime)}"
        url += "&endTime=${format.format(endTime)}"
        url += "&waitBaoYang=${if (onlyWaitMaint) "1" else "0"}"
        if (repairType != null) {
            url += "&repairType=${repairType}"
        }
        intent.data = Uri.parse(url)
        // NEW_TASK is added to the launch flags of the weex page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Reuses the alarm item layout for run data. The binding is stored in the root's tag when the
     * view is created, and the holder handler reads it back.
     */
    private class RunningAdapter(context: Context,
                                 data: List<MaintLiftPeriodStatisticDetailInfo.LiftRunStatisticsData>) :
        BaseWy_RecyclerView_Adapter<MaintLiftPeriodStatisticDetailInfo.LiftRunStatisticsData, TaskItemWbperiodAlarmStatisticBinding>(context, data) {

        init {
            // The binding returned here is the object onBindViewHolder later reaches as extra.
            viewHolderCreateHandler = CreateViewHolderHandler { holder, _ ->
                holder.itemView.tag as TaskItemWbperiodAlarmStatisticBinding
            }
        }
        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val binding = TaskItemWbperiodAlarmStatisticBinding.inflate(mInflater)
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(itemViewHolder: BaseWy_RecyclerView_ViewHolder<TaskItemWbperiodAlarmStatisticBinding>,
                                      position: Int) {
            itemViewHolder.extra.run {
                val info = mListData[position]
                // A null value leaves the text null instead of showing "--".
                tvValue.text = info.value?.toString()
                tvUnit.text = info.unit
                tvDesc.text = info.itemName
            }
        }
    }

    /**
     * regCode, starTime and endTime are fixed for the adapter's lifetime and are passed to every
     * alarm search it starts.
     */
    class AlarmAdapter(context: Context,
                       val regCode:String?,
                       val starTime: Long,
                       val endTime: Long,
                       data: List<MaintLiftPeriodStatisticDetailInfo.LiftAlarmStatisticsData>) :
        BaseWy_RecyclerView_Adapter<MaintLiftPeriodStatisticDetailInfo.LiftAlarmStatisticsData, TaskItemWbperiodAlarmStatisticBinding>(context, data) {

        init {
            viewHolderCreateHandler = CreateViewHolderHandler { holder, _ ->
                val binding = holder.itemView.tag as TaskItemWbperiodAlarmStatisticBinding
                binding.root.rxThrottleClick {
                    // layoutPosition is read at click time. getOrNull ignores the click when the
                    // position is -1 or past the list.
                    mListData.getOrNull(holder.layoutPosition)?.run {
                        // Opens the alarm search for this register code and alarm type within the
                        // statistic range, with the event-type inverse flag set to false.
                        ARouter.getInstance().build("/alarm/search_result")
                            .withString("extra_search_keyword", regCode)
                            .withString("extra_event_type", alarmType)
                            .withLong("extra_search_start_time", starTime)
                            .withLong("extra_search_end_time", endTime)
                            .withBoolean("extra_event_type_inverse", false)
                            .navigation()
                    }
                }
                binding
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val binding = TaskItemWbperiodAlarmStatisticBinding.inflate(mInflater)
            binding.root.tag = binding
            // The red value colour and the unit are the same for every row, so they are set once
            // here. Binding only changes the count and the name.
            binding.tvValue.setTextColor(mContext.resources.getColor(R.color.main_text_color_red))
            binding.tvUnit.text = "起"
            return binding.root
        }

        override fun onBindViewHolder(itemViewHolder: BaseWy_RecyclerView_ViewHolder<TaskItemWbperiodAlarmStatisticBinding>,
                                      position: Int) {
            itemViewHolder.extra.run {
                val info = mListData[position]
                tvValue.text = info.alarmCount.toString()
                tvDesc.text = info.alarmTypeName
            }
        }
    }

    /**
     * Fills the vertical repair-type list, one row per type name and count.
     */
    private class RepairAdapter(context: Context,
                                data: List<MaintLiftPeriodStatisticDetailInfo.LiftRepairTypeDTO>) :
        BaseWy_RecyclerView_Adapter<MaintLiftPeriodStatisticDetailInfo.LiftRepairTypeDTO, TaskItemWbperiodProblemStatisticBinding>(context, data) {

        init {
            viewHolderCreateHandler = CreateViewHolderHandler { holder, _ ->
                holder.itemView.tag as TaskItemWbperiodProblemStatisticBinding
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val binding = TaskItemWbperiodProblemStatisticBinding.inflate(mInflater)
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(itemViewHolder: BaseWy_RecyclerView_ViewHolder<TaskItemWbperiodProblemStatisticBinding>,
                                      position: Int) {
            itemViewHolder.extra.run {
                val info = mListData[position]
                tvContent.text = info.typeName
                // count is shown with toString, so a zero shows as "0".
                tvValue.text = info.count.toString()
            }
        }
    }

}
