/*
 * A read-only employee record with both employeeName and userName, the department it belongs to by
 * id and by name, and an image URL. The ids are Integer, so they may be null.
 */
package com.torsaro.weibao.lib_network.user.response;

public class EmployeeDTO {
    private Integer employeeId;
    private String employeeName;
    private String userName;
    private Integer departmentId;
    private String departmentName;
    private String imageUrl;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
