/*
 * Carries one amount set at construction; there is no getter, so only reflection can read it.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * Withdraws the given amount, in yuan.
 */
public class DrawFromServerRequest {
    private double amount;

    public DrawFromServerRequest(double amount) {
        this.amount = amount;
    }
}
