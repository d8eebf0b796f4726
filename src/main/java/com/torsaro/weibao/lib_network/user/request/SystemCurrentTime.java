/*
 * Read-only holder of one long currentTime, which is 0 if the payload omits it.
 */
package com.torsaro.weibao.lib_network.user.request;

public class SystemCurrentTime {
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }
}
