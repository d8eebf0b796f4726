/*
 * Read-only result of the permission query: the permission tree as PermissionEntity nodes with
 * nested children, the user's roles, and per-unit flags and ids. Only getters exist, so the fields
 * can only be set through reflection, such as a JSON parser; lists are null when the payload omits
 * them.
 */
package com.torsaro.weibao.lib_network.user.inner;

import java.util.List;

public class QueryPermissionDTO {
    private String videoState;
    private String watermarkId;
    private boolean departmentAdmin;
    private int msgScoreTaskStatus;
    private int unitDetailId;
    private List<PermissionEntity> permissions;
    private List<Role> roles;

    public String getVideoState() {
        return videoState;
    }

    public String getWatermarkId() {
        return watermarkId;
    }

    public boolean isDepartmentAdmin() {
        return departmentAdmin;
    }

    public int getMsgScoreTaskStatus() {
        return msgScoreTaskStatus;
    }

    public int getUnitDetailId() {
        return unitDetailId;
    }

    public List<PermissionEntity> getPermissions() {
        return permissions;
    }

    public List<Role> getRoles() {
        return roles;
    }
}
