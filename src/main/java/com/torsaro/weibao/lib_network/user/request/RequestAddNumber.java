/*
 * Pairs a qrCode string with a primitive int unitMasterId set through setters; unlike the Integer
 * in CreateUnitRequest, an unset id here reads as 0, not null.
 */
package com.torsaro.weibao.lib_network.user.request;

public class RequestAddNumber {

    private String qrCode;      // 梯牌码
    private int unitMasterId;   // 要添加的工号

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getUnitMasterId() {
        return unitMasterId;
    }

    public void setUnitMasterId(int unitMasterId) {
        this.unitMasterId = unitMasterId;
    }
}
