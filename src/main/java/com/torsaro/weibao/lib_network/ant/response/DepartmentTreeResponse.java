/*
 * Recursive node: each child is another DepartmentTreeResponse, so nested JSON maps to a whole
 * department tree of any depth.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * A department of the user's unit with the departments under it.
 */
public class DepartmentTreeResponse {
    private int departmentId;
    private String departmentName;
    private List<DepartmentTreeResponse> children;

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Null when the reply omits children, because nothing here initializes the list.
     */
    public List<DepartmentTreeResponse> getChildren() {
        return children;
    }
}
