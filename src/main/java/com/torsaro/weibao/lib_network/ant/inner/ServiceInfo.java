/*
 * Getter-only holder; no constructor or setter assigns the three strings, so an instance made with
 * new has all three null.
 */
package com.torsaro.weibao.lib_network.ant.inner;

/** One backend server the app can use: its name, its code (the prefix of chat ids) and its URL. */
public class ServiceInfo {
    private String serviceName;
    private String serverCode;
    private String serviceUrl;

    public String getServiceName() {
        return serviceName;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }
}
