/*
 * Starts maintenance on an order number, with patchFlag set to 1 for a late sign-in or 0
 * otherwise, and type set to 1 for full or 2 for a printed label scan, per the field notes.
 */
package com.torsaro.weibao.lib_network.bull.request;

public class StartMaintRequest {
    /** 工单编号 */
    private String orderNo;
    /** 补签标识 0,不是补签 1,补签 */
    private int patchFlag;
    /** 1=全量; 2=打印标签扫码 */
    private int type;

    /**
     * No value is validated, so a type other than 1 or 2, or a null order number, passes through
     * as given.
     */
    public StartMaintRequest(String orderNo, int patchFlag, int type) {
        this.orderNo = orderNo;
        this.patchFlag = patchFlag;
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPatchFlag() {
        return patchFlag;
    }

    public void setPatchFlag(int patchFlag) {
        this.patchFlag = patchFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
