/*
 * Public fields and no methods; both the code and the name are set and read directly.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * A maintenance item the lift does not have; callers read the fields directly.
 */
public class NoSuchItem {
    public String itemCode;
    public String itemName;
}
