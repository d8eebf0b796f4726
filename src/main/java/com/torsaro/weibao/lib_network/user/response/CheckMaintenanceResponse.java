/*
 * Holds one boolean result, which is false whenever the payload omits it.
 */
package com.torsaro.weibao.lib_network.user.response;

public class CheckMaintenanceResponse {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
