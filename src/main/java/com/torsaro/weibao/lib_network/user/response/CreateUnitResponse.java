/*
 * Holds the created record's int id, which is 0 if absent.
 */
package com.torsaro.weibao.lib_network.user.response;

public class CreateUnitResponse {
    private int id;

    public int getId() {
        return id;
    }
}
