/*
 * Holds one role code; it is Serializable, and its single String field serializes as well.
 */
package com.torsaro.weibao.lib_network.user.inner;

import java.io.Serializable;

public class Role implements Serializable {
    private String roleCode;

    public String getRoleCode() {
        return roleCode;
    }
}
