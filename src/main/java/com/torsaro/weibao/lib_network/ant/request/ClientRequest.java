/*
 * Pairs a fixed client type with the version, trimmed and stripped of every v or V, so " V3.1"
 * becomes "3.1".
 */
package com.torsaro.weibao.lib_network.ant.request;

public class ClientRequest {

    final int clientType = 21;
    public String version;

    public ClientRequest(String version) {
        this.version = version.trim().replace("v", "").replace("V", "");
    }
}
