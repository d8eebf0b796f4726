/*
 * A typed list of RecentMaintenanceQualityRspItem entries. Each override only delegates to
 * ArrayList, so contains, indexOf and the rest act as they do on a plain list.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

class RecentMaintenanceQualityRsp : ArrayList<RecentMaintenanceQualityRspItem>(){
    override fun contains(element: RecentMaintenanceQualityRspItem): Boolean {
        return super.contains(element)
    }

    /**
     * Reports the number of stored items, read straight from the backing ArrayList.
     */
    override val size: Int
        get() = super.size

    override fun indexOf(element: RecentMaintenanceQualityRspItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RecentMaintenanceQualityRspItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RecentMaintenanceQualityRspItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RecentMaintenanceQualityRspItem {
        return super.removeAt(index)
    }

}
