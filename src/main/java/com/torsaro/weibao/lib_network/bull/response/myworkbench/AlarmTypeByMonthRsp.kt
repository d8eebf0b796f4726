/*
 * A typed list of AlarmTypeByMonthRspItem entries. Every override below just forwards to
 * ArrayList, so it behaves exactly like a plain list of those items.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

class AlarmTypeByMonthRsp : ArrayList<AlarmTypeByMonthRspItem>(){
    override fun contains(element: AlarmTypeByMonthRspItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AlarmTypeByMonthRspItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AlarmTypeByMonthRspItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first item that is equal under data-class equals, meaning the same name and
     * count fields.
     */
    override fun remove(element: AlarmTypeByMonthRspItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AlarmTypeByMonthRspItem {
        return super.removeAt(index)
    }

}
