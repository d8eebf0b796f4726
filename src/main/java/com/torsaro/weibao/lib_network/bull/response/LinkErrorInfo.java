/*
 * Read-only links to the neighbouring rescue orders; each side pairs an order number with its type
 * name.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * The rescue orders before and after this one on the same lift; an empty number means none.
 */
public class LinkErrorInfo {
    /**
     * Each number travels with its type name, so either side can be shown without the other.
     */
    private String lastErrorNo;
    private String lastErrorTypeName;
    private String nextErrorNo;
    private String nextErrorTypeName;

    public String getLastErrorNo() {
        return lastErrorNo;
    }

    public String getLastErrorTypeName() {
        return lastErrorTypeName;
    }

    public String getNextErrorNo() {
        return nextErrorNo;
    }

    public String getNextErrorTypeName() {
        return nextErrorTypeName;
    }
}
