/*
 * Records an approval decision for an id, with the constructor mapping agree true to "agree" and
 * false to "reject".
 */
package com.torsaro.weibao.lib_network.bull.request;

public class OAApprove {
    int id;
    String result;

    public OAApprove(int id, boolean agree) {
        this.id = id;
        this.result = agree ? "agree" : "reject";
    }
}
