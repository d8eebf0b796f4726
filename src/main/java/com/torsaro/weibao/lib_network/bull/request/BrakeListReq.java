/*
 * Holds paging values (index, size) and filters for a brake list query. tryType and status are
 * boxed, so they may be null, unlike index and size.
 */
package com.torsaro.weibao.lib_network.bull.request;

public class BrakeListReq {
    int index;
    int size;
    Integer tryType;
    String date;
    Integer status;

    public BrakeListReq(int index, int size, Integer tryType, String date, Integer status) {
        this.index = index;
        this.size = size;
        this.tryType = tryType;
        this.date = date;
        this.status = status;
    }

}
