/*
 * A read-only pair of a department's Integer id and its name.
 */
package com.torsaro.weibao.lib_network.user.response;

public class ChildrenDepartmentDTO {
    private Integer id;
    private String departmentName;

    public Integer getId() {
        return id;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
