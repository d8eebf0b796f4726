/*
 * A read-only person entry: an Integer userId, which may be null, with name, headPic image string
 * and department name. Absent fields stay null.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * 未加入考勤组的人员
 */
public class NoClockSetUserDTO {
    private Integer userId;
    private String userName;
    private String headPic;
    private String departmentName;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
