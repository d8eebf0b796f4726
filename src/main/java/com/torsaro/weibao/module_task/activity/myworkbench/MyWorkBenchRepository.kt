/*
 * Loads four workbench statistics from the bull service, each through its own suspend function
 * that moves a blocking call onto Dispatchers.IO. Every function runs the call with execute(),
 * returns the body's data only when the response is successful and that data is non-null, and
 * otherwise returns a new default-constructed object. Exceptions are printed and swallowed, so
 * callers never get null or a thrown error. The object keeps no state of its own.
 */
package com.torsaro.weibao.module_task.activity.myworkbench

import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.LastMonthDataRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRsp
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MyWorkBenchRepository {
    /**
     * 按月获取告警类型统计数据
     */
    suspend fun remoteAlarmTypeByMonthRsp():AlarmTypeByMonthRsp= withContext(
        Dispatchers.IO){
        try {
            // execute() blocks the calling thread, which is why the whole body runs inside
            // withContext(Dispatchers.IO).
            val response = ServerManagerV2.INS.bullService.alarmTypeByMonthRsp.execute()
            if (response.isSuccessful) {
                // Either a missing body or a null data field makes rsp null, so the code falls
                // through to the default below.
                val rsp = response.body()?.data
                if (rsp != null)
                    return@withContext rsp
            }
        } catch (e: Exception) {
            // Only the stack trace is printed, and the error is not passed on to the caller.
            e.printStackTrace()
        }
        // A non-2xx status, null data and an exception all end here, so callers cannot tell an
        // empty result from a failure.
        return@withContext AlarmTypeByMonthRsp()
    }
    /**
     * 按月获取故障电梯数据
     */
    suspend fun remoteFaultLiftByMonthRsp():FaultLiftByMonthRsp= withContext(
        Dispatchers.IO){
        try {
            val response = ServerManagerV2.INS.bullService.faultLiftByMonthRsp.execute()
            if (response.isSuccessful) {
                val rsp = response.body()?.data
                if (rsp != null)
                    return@withContext rsp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Same fallback as above: every failure path yields a fresh empty FaultLiftByMonthRsp.
        return@withContext FaultLiftByMonthRsp()
    }
    /**
     * 获取上月数据
     */
    suspend fun remoteLastMonthDataRsp():LastMonthDataRsp=withContext(
        Dispatchers.IO){
        try {
            val response = ServerManagerV2.INS.bullService.lastMonthDataRsp.execute()
            if (response.isSuccessful) {
                val rsp = response.body()?.data
                if (rsp != null)
                    return@withContext rsp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext LastMonthDataRsp()
    }
    /**
     * 获取最近维保质量数据
     */
    suspend fun remoteRecentMaintenanceQualityRsp():RecentMaintenanceQualityRsp=withContext(
        Dispatchers.IO){
        try {
            val response = ServerManagerV2.INS.bullService.recentMaintenanceQualityRsp.execute()
            if (response.isSuccessful) {
                val rsp = response.body()?.data
                if (rsp != null)
                    return@withContext rsp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Same fallback: every failure path yields a fresh empty RecentMaintenanceQualityRsp.
        return@withContext RecentMaintenanceQualityRsp()
    }
}
