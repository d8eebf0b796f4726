/*
 * Read-only holder of intercom connection settings: talk account and password, the called account,
 * an ip and port, a wsUrl and the STUN server's ip, port, user and key. It is Serializable, so the
 * whole object can go into an Intent extra or a Bundle.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.io.Serializable;

public class IntercomInfo implements Serializable {
    private String statusCode;
    private String statusName;
    /**
     * Plain int, so a missing value reads as 0.
     */
    private int haveScreen;
    private String talkAccount;
    private String talkPassword;
    private String calledAccount;
    private String ip;
    /**
     * Boxed, unlike stunPort, so a missing port stays null rather than 0; unboxing it without a
     * check throws NullPointerException.
     */
    private Integer port;
    private String wsUrl;
    private String stunIp;
    private int stunPort;
    private String stunUser;
    private String stunKey;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getHaveScreen() {
        return haveScreen;
    }

    public String getTalkAccount() {
        return talkAccount;
    }

    public String getTalkPassword() {
        return talkPassword;
    }

    public String getCalledAccount() {
        return calledAccount;
    }

    public String getIp() {
        return ip;
    }

    public Integer getPort() {
        return port;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public String getStunIp() {
        return stunIp;
    }

    public int getStunPort() {
        return stunPort;
    }

    public String getStunUser() {
        return stunUser;
    }

    public String getStunKey() {
        return stunKey;
    }
}
