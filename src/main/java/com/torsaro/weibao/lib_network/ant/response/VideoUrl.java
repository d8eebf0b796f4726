/*
 * Pairs one https video address with a direction string; both are read-only.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class VideoUrl {
    private String httpsUrl;
    private String direction;

    public String getHttpsUrl() {
        return httpsUrl;
    }

    public String getDirection() {
        return direction;
    }
}
