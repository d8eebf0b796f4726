/*
 * Record of one replaced part whose four values all arrive through the constructor; there are only
 * getters, so changing a value means building a new object.
 */
package com.torsaro.weibao.lib_network.bull.inner;

/**
 * A part replaced during maintenance. pics holds the uploaded picture URLs joined with commas.
 */
public class ReplacePartBean {
    private String orderNo;
    private String partName;
    private int num;
    private String pics;

    public ReplacePartBean(String orderNo, String partName, int num, String pics) {
        this.orderNo = orderNo;
        this.partName = partName;
        this.num = num;
        this.pics = pics;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPartName() {
        return partName;
    }

    public int getNum() {
        return num;
    }

    public String getPics() {
        return pics;
    }
}
