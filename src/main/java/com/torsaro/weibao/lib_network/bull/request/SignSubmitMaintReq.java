/*
 * Groups a maintenance order, its sign entries and an int submission way for a sign-and-submit
 * call.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;

import java.util.List;

public class SignSubmitMaintReq {
    MaintenanceOrder maintOrder;
    List<SignInfo> signList;

    /**
     * No accessors exist, so outside this package all three values are fixed once the constructor
     * stores them, including both references.
     */
    int subWay;

    public SignSubmitMaintReq(MaintenanceOrder maintOrder, List<SignInfo> signList, int subWay) {
        this.maintOrder = maintOrder;
        this.signList = signList;
        this.subWay = subWay;
    }


}
