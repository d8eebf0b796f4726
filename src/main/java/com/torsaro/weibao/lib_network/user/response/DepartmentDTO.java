/*
 * One department with its employee and child-department counts, plus parentPath as a single
 * string. All the numbers are Integer, so each may be null rather than 0.
 */
package com.torsaro.weibao.lib_network.user.response;

public class DepartmentDTO {
    private Integer id;
    private String departmentName;
    private Integer employeeNum;
    private Integer childrenDepartmentNum;
    private String parentPath;

    public Integer getId() {
        return id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Integer getEmployeeNum() {
        return employeeNum;
    }

    public Integer getChildrenDepartmentNum() {
        return childrenDepartmentNum;
    }

    public String getParentPath() {
        return parentPath;
    }
}
