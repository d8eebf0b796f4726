/*
 * Closes an order screen when a matching close alert arrives. For the "intent_common_alert_close"
 * action, the receiver parses the string extra as a YunBaNotice. If the notice's task id equals
 * this order's number, it stops the rescue service and finishes the held activity. Other actions,
 * and a null intent, are ignored.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.modules.rescue.RescueService

class OrderCloseReceiver(
    private val order: MaintenanceOrder,
    private val activity: WbOrderActivityV2
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return

        when(intent.action){
            "intent_common_alert_close" -> {
                val data = intent.getStringExtra("bundle_data_key1")
                val yunba = JsonUtil.fromJson(data, YunBaNotice::class.java)
                val notice = yunba.notice
                // TextUtils.equals treats two nulls as equal, so an order with no number matches a
                // notice with no task id.
                if (TextUtils.equals(order.orderNo, notice.taskId)) {
                    RescueService.stopResuceService()
                    activity.finish()
                }
            }
        }
    }
}
