/*
 * A typed list of FaultLiftByMonthRspItem entries. Each override here only calls the ArrayList
 * version, so list behaviour is unchanged.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

class FaultLiftByMonthRsp : ArrayList<FaultLiftByMonthRspItem>(){
    override fun contains(element: FaultLiftByMonthRspItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: FaultLiftByMonthRspItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FaultLiftByMonthRspItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: FaultLiftByMonthRspItem): Boolean {
        return super.remove(element)
    }

    /**
     * Removes and returns the item at index and shifts later items left; an out-of-range index
     * throws, as ArrayList does.
     */
    override fun removeAt(index: Int): FaultLiftByMonthRspItem {
        return super.removeAt(index)
    }

}
