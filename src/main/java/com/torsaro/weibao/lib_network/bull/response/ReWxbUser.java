/*
 * Built only through its five-argument constructor and has no getters; every value is stored once,
 * exactly as given.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * A worker a rescue task is dispatched to; leader marks the one in charge.
 */
public class ReWxbUser {
    private int userId;
    private String userCode;
    private String userName;
    private String phone;
    private boolean leader;

    /**
     * No checks are made, so userCode, userName and phone may be null.
     */
    public ReWxbUser(int userId, String userCode, String userName, String phone, boolean leader) {
        this.userId = userId;
        this.userCode = userCode;
        this.userName = userName;
        this.phone = phone;
        this.leader = leader;
    }
}
