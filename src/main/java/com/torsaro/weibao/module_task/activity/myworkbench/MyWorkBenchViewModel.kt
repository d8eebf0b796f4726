/*
 * Supplies the work-bench screen with four LiveData streams, each built with the liveData
 * coroutine builder so its repository fetch starts once an observer becomes active. For the
 * maintenance-quality, fault-lift and alarm-type charts, an empty response is replaced with a
 * one-item placeholder list so the chart still draws, and a matching Boolean LiveData records
 * whether real data came back. Last-month data is passed through unchanged. The Mock object builds
 * fixed sample lists of random length.
 */
package com.torsaro.weibao.module_task.activity.myworkbench

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRspItem
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRspItem
import com.torsaro.weibao.lib_network.bull.response.myworkbench.LastMonthDataRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRspItem
import kotlin.random.Random

class MyWorkBenchViewModel : ViewModel() {
    /**
     * Set true when the maintenance-quality response had items and false when the placeholder was
     * emitted; it holds no value until recentMaintenanceQualityLv has run.
     */
    val weiBaoChartLv = MutableLiveData<Boolean>() // 标记返回数据是否有数据
    /**
     * Same rule as weiBaoChartLv, driven by faultLiftByMonthLv.
     */
    val faultChartLv = MutableLiveData<Boolean>() // 标记返回数据是否有数据
    /**
     * Same rule as weiBaoChartLv, driven by alarmTypeByMonthLv.
     */
    val faultPieLv = MutableLiveData<Boolean>() // 标记返回数据是否有数据

    //最近的维保质量数据
    val recentMaintenanceQualityLv: LiveData<RecentMaintenanceQualityRsp> =
            liveData {
                // Runs inside the liveData block, so nothing is fetched until this LiveData has an
                // active observer.
                val rsp = MyWorkBenchRepository.remoteRecentMaintenanceQualityRsp()
                if (rsp.isNotEmpty()) {
                    // postValue hands the flag to the main thread on a later pass, so observers
                    // may get it after the emitted list, whichever order the two calls are in.
                    weiBaoChartLv.postValue(true)
                    emit(rsp)
                } else {
                    //无数据情况
                    val noData = noDataList()
                    emit(noData)
                    weiBaoChartLv.postValue(false)
                }
            }
    val faultLiftByMonthLv: LiveData<FaultLiftByMonthRsp> =
            liveData {
                val rsp = MyWorkBenchRepository.remoteFaultLiftByMonthRsp()
                if (rsp.isNotEmpty()) {
                    faultChartLv.postValue(true)
                    emit(rsp)
                } else {
                    faultChartLv.postValue(false)
                    // Placeholder is one item with count 0 and label "--".
                    val noData = noDataListFaultLiftByMonthRsp()
                    emit(noData)
                }
            }

    val alarmTypeByMonthLv: LiveData<AlarmTypeByMonthRsp> =
            liveData {
                val rsp = MyWorkBenchRepository.remoteAlarmTypeByMonthRsp()
                if (rsp.isNotEmpty()) {
                    faultPieLv.postValue(true)
                    emit(rsp)
                } else {
                    faultPieLv.postValue(false)
                    // Placeholder is one alarm type labelled "--" with value 0.
                    val noData = AlarmTypeByMonthRsp().apply { add(AlarmTypeByMonthRspItem("--", 0)) }
                    emit(noData)

                }
            }

    //组装为无数据
    private fun noDataList(): RecentMaintenanceQualityRsp {
        // Empty label and four zero counts give a single blank data point.
        val item = RecentMaintenanceQualityRspItem("", 0, 0, 0, 0)
        val noDataList = RecentMaintenanceQualityRsp()
        noDataList.add(item)
        return noDataList
    }

    val lastMonthDataLv: LiveData<LastMonthDataRsp> =
            liveData {
                // Unlike the other streams, the response is emitted with no empty check and no
                // flag.
                val rsp = MyWorkBenchRepository.remoteLastMonthDataRsp()
                emit(rsp)
            }

    object Mock {
        //虚构的数据，条数随机
        internal fun mockData(): RecentMaintenanceQualityRsp {
            val item1 = RecentMaintenanceQualityRspItem("2023-06-08", 1, 3, 5, 9)
            val item2 = RecentMaintenanceQualityRspItem("2022-06-09", 5, 12, 14, 21)
            val item3 = RecentMaintenanceQualityRspItem("06-10", 15, 12, 15, 32)
            val item4 = RecentMaintenanceQualityRspItem("06-11", 35, 12, 16, 53)
            val item5 = RecentMaintenanceQualityRspItem("06-12", 1, 2, 4, 7)
            val item6 = RecentMaintenanceQualityRspItem("06-13", 15, 12, 18, 35)
            val item7 = RecentMaintenanceQualityRspItem("06-14", 15, 12, 19, 36)

            val mockDataList = RecentMaintenanceQualityRsp()
            val random = Random
            // nextInt(8) returns 0 to 7, so the list takes the first N of item1 to item7 in order;
            // for example, 3 gives item1, item2 and item3, and 0 gives an empty list.
            val mockDataNumber = random.nextInt(8)
            Log.i("MyWorkBenchViewModel", "mockData: $mockDataNumber")
            for (i in 0 until mockDataNumber) {
                // The loop index never passes 6, so the else branch never adds anything.
                when (i) {
                    0 -> mockDataList.add(item1)
                    1 -> mockDataList.add(item2)
                    2 -> mockDataList.add(item3)
                    3 -> mockDataList.add(item4)
                    4 -> mockDataList.add(item5)
                    5 -> mockDataList.add(item6)
                    6 -> mockDataList.add(item7)
                    else -> {}
                }
            }
            return mockDataList
        }

        //虚构的数据，条数随机
        internal fun mockDataFaultLiftByMonthRsp(): FaultLiftByMonthRsp {
            val item1 = FaultLiftByMonthRspItem(12, "2302")
            val item2 = FaultLiftByMonthRspItem(2, "2303")
            val item3 = FaultLiftByMonthRspItem(22, "2304")
            val item4 = FaultLiftByMonthRspItem(32, "2305")
            val item5 = FaultLiftByMonthRspItem(42, "2306")
            val item6 = FaultLiftByMonthRspItem(16, "2312")

            val mockList = FaultLiftByMonthRsp()
            val random = Random
            // nextInt(7) returns 0 to 6, matching the six items; for example, 2 yields item1 and
            // item2, with counts 12 and 2.
            val mockDataNumber = random.nextInt(7)
            Log.i("FaultLiftByMonthRsp", "mockData_FaultLiftByMonthRsp: $mockDataNumber")
            for (i in 0 until mockDataNumber) {
                when (i) {
                    0 -> mockList.add(item1)
                    1 -> mockList.add(item2)
                    2 -> mockList.add(item3)
                    3 -> mockList.add(item4)
                    4 -> mockList.add(item5)
                    5 -> mockList.add(item6)
                    else -> {}
                }
            }
            return mockList
        }
    }

    private fun noDataListFaultLiftByMonthRsp(): FaultLiftByMonthRsp {
        // Mirrors the alarm placeholder: count 0 with label "--", so the fault chart shows one
        // empty month.
        val item = FaultLiftByMonthRspItem(0, "--")
        val noDataList = FaultLiftByMonthRsp()
        noDataList.add(item)
        return noDataList
    }
}
