/*
 * A mutable pair of project id and name; projectId is an Integer, so it can be null and has no
 * default of 0.
 */
package com.torsaro.weibao.lib_network.user.response;

public class PermissionProjectDTO {
    private Integer projectId;
    private String projectName;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
