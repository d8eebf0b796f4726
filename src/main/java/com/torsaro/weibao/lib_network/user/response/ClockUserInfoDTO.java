/*
 * Read-only identity of one employee: id, name, phone, department and image URL. employeeId is an
 * Integer, so it may be null, and the strings are null when absent.
 */
package com.torsaro.weibao.lib_network.user.response;

public class ClockUserInfoDTO {
    private Integer employeeId;
    private String userName;
    private String userPhone;
    private String departmentName;
    private String imageUrl;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
