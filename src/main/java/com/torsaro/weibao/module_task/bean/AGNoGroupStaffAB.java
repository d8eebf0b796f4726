/*
 * Holds the avatar URL, name and detail text of one staff entry as plain mutable fields with no
 * checks; all start null.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 未加入考勤组的员工条目
 */
public class AGNoGroupStaffAB {
    private String avatarUrl;
    private String name;
    private String detail;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
