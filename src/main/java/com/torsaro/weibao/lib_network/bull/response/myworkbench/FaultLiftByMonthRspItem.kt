/*
 * Holds one month's fault count and month title and turns them into display values: the count as
 * text or as a float, and the title as a short month label ending in 月.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

data class FaultLiftByMonthRspItem(
    private var count: Int? = 0,
    private var monthTitle: String? = null,
) {
    fun getCount(): String {
        if (count==null || count!!<0) {
            return "0"
        }
        return count!!.toString()
    }
    val countFloat: Float
        get() {
            if (count==null || count!!<0) {
                return 0F
            }
            return count!!.toFloat()
        }


    /**
     * A title longer than two characters keeps only its last two characters, and those lose their
     * zeros when they start with 0: an ending of "07" gives "7月" and an ending of "11" gives
     * "11月". A null title gives "-月", and a title of two characters or fewer is used whole.
     */
    val monthTitleDesc: String
        get() {
            if(monthTitle==null) return "-月"
            if(monthTitle!!.length>2){
                var substring = monthTitle!!.substring(monthTitle!!.length-2, monthTitle!!.length)
                if(substring.startsWith("0")){
                    substring = substring.replace("0","")
                }
                return substring+"月"
            }
            return monthTitle+"月"
        }

    fun getXAxis(index: Int): String {
        return ""
    }

}
