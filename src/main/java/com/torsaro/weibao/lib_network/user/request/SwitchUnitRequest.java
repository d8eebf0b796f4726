/*
 * Carries a single int unitMasterId, which can never be null.
 */
package com.torsaro.weibao.lib_network.user.request;

public class SwitchUnitRequest {
    private int unitMasterId;

    public SwitchUnitRequest(int unitMasterId) {
        this.unitMasterId = unitMasterId;
    }
}
