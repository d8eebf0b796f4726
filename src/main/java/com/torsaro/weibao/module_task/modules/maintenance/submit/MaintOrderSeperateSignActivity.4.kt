package com.torsaro.weibao.module_task.modules.maintenance.submit

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

    /**
     * Must be assigned before either helper runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOrder: MaintenanceOrder

    /**
     * Stays null until content loads, so getArriveDto returns null for non-local orders until
     * then.
     */
    private var mMaintContentInfo: ContentResponse? = null

    /**
     * These three states must match the branch in getArriveDto, or the local check and the
     * arrival-info source will disagree.
     */
    private fun isOrderLocalState(): Boolean =
        when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.Maint_TYPE_UNTAKE,
            MaintOrderState.Maint_TYPE_UNSTART,
            MaintOrderState.Maint_TYPE_DOING -> true
            else -> false
        }

    // Orders still in a local state keep their arrival info in the local cache;
    // otherwise it comes from the loaded maintenance content.
    private fun getArriveDto(): OutSiteArriveRequest? {
        // Any status outside the three listed states falls to the else branch.
        return when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.Maint_TYPE_UNTAKE,
            MaintOrderState.Maint_TYPE_UNSTART,
            MaintOrderState.Maint_TYPE_DOING ->
                LocalCache.getOutSiteArriveInfo(mOrder.orderNo)
            else -> mMaintContentInfo?.arriveDTO
        }
    }
}
