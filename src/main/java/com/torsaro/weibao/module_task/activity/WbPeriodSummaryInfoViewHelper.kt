/*
 * Builds and fills a panel of maintenance-period statistics for one lift. Either constructor
 * inflates the layout and copies the register code, last maintenance time, lift description and
 * own number from an order, and getRoot exposes the view for the host to place.
 * requestWbPeriodSummaryInfo sends the register code and the start of the last maintenance day to
 * the bull service. On the main thread it passes the result to handleWbPeriodStatisticsData, which
 * sets the texts and wires the detail link.
 */
package com.torsaro.weibao.module_task.activity

import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.trello.rxlifecycle4.android.ActivityEvent
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.request.MaintLiftPeriodStatisticReq
import com.torsaro.weibao.lib_network.bull.response.MaintLiftPeriodStatisticSummaryInfo
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.databinding.TaskLayoutWbPeriodSummaryInfoBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar

class WbPeriodSummaryInfoViewHelper {
    private val hostActivity: BaseActivity
    private val mBinding: TaskLayoutWbPeriodSummaryInfoBinding
    /**
     * These values are copied once at construction and are used both for the request and for the
     * extras of the detail screen.
     */
    private val mLastmaitTime: String?
    private val mRegisterCode: String?
    private var mLiftName: String?
    private var mLiftEquipNo: String?
    private var mStatisticsDisposable: Disposable? = null

    constructor(hostActivity: BaseActivity, order: MaintenanceOrder) {
        this.hostActivity = hostActivity
        mBinding = TaskLayoutWbPeriodSummaryInfoBinding.inflate(
            LayoutInflater.from(hostActivity)
        )
        mLastmaitTime = order.lastMaintTime
        mRegisterCode = order.registCode
        mLiftName = Utils.getLiftDescription(order.plotName, order.liftName)
        mLiftEquipNo = order.ownNumber
    }

    constructor(hostActivity: BaseActivity, order: CommonOrder) {
        this.hostActivity = hostActivity
        mBinding = TaskLayoutWbPeriodSummaryInfoBinding.inflate(
            LayoutInflater.from(hostActivity)
        )
        mLastmaitTime = order.lastMaintTime
        mRegisterCode = order.registCode
        mLiftName = Utils.getLiftDescription(order.plotName, order.liftName)
        mLiftEquipNo = order.ownNumber
    }

    fun getRoot(): View {
        return mBinding.root
    }

    fun requestWbPeriodSummaryInfo() {
        // The -1 passed in is the fallback compared below. When parsing yields it, formatDate
        // stays null and the request goes out without a start time.
        val lastTime = Utils.convertTimeStringToMillis("yyyy-MM-dd", mLastmaitTime, -1)
        var formatDate: String? = null
        if (lastTime != -1L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = lastTime
            // The time fields are reset to midnight, so a yyyy-MM-dd value is sent as that day at
            // 00:00:00, formatted in the default time zone.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            formatDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.time)
        }
        mStatisticsDisposable = ServerManagerV2.INS.bullService
                .getMaintLiftPeriodStatisticsSummaryInfo(
                        MaintLiftPeriodStatisticReq(
                                mRegisterCode,
                                formatDate,
                                null
                        )
                )
                .flatMap(FlatMapFunction())
                .compose(hostActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info: MaintLiftPeriodStatisticSummaryInfo ->
                    handleWbPeriodStatisticsData(
                            info
                    )
                }, Throwable::printStackTrace)
    }

    private fun handleWbPeriodStatisticsData(info: MaintLiftPeriodStatisticSummaryInfo) {
        mBinding.layoutWbStatistics.visibility = View.VISIBLE
        // The running-distance and passenger-count rows appear only when ytFlag is 1, and a null
        // runDistance prints as an empty value.
        if (info.ytFlag == 1) {
            mBinding.layoutWbStatisticsYunti.visibility = View.VISIBLE
            mBinding.tvStatisticsDistance.text = "运行里程：" + (info.runDistance ?: "") + " 公里"
            mBinding.tvStatisticsTraffic.text = "累计载人：" + info.trafficAmount + " 人"
        } else {
            mBinding.layoutWbStatisticsYunti.visibility = View.GONE
        }
        mBinding.tvStatisticsTrap.text = "困        人：" + info.trappedCount + " 次"
        mBinding.tvStatisticsUrgentRepair.text =
                "急修工单：" + info.urgentRepairCount + " 个"
        mBinding.tvStatisticsRepair.text = "维修工单：" + info.repairCount + " 个"
        mBinding.tvStatisticsWaitRepair.text =
                "待本次保养维修工单数：" + info.currentRepairCount + " 个"
        // The click is set up on every result. key2 takes ytFlag == 1 from that info, and key3
        // takes the raw last-maintenance string rather than the midnight value sent above.
        mBinding.tvWbStatisticsDetail.rxThrottleClick(200) {
            ARouter.getInstance().build("/task/wb/period_data_statistics")
                .withString("bundle_data_key1", mRegisterCode)
                .withBoolean("bundle_data_key2", info.ytFlag == 1)
                .withString("bundle_data_key3", mLastmaitTime)
                .withString("bundle_data_key4", mLiftName)
                .withString("bundle_data_key5", mLiftEquipNo)
                .navigation(hostActivity)
        }
    }
}
