/*
 * A project with its lifts, kept in two levels: the project's id and name, and a list of
 * ProjectLiftInfo entries. Both classes implement Serializable. Java serialization walks the
 * nested list and fails on any element whose class is not serializable, so both must keep it.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;
import java.util.List;

/**
 * A project the unit is in charge of, with its lifts. Serializable because the lift picker hands
 * the chosen project back in an Intent.
 */
public class UnitDepartProjectInfo implements Serializable {
    private Integer projectId;
    private String projectName;
    /**
     * May be null when the payload carries no lifts.
     */
    private List<ProjectLiftInfo> projectLift;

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

    public List<ProjectLiftInfo> getProjectLift() {
        return projectLift;
    }

    public void setProjectLift(List<ProjectLiftInfo> projectLift) {
        this.projectLift = projectLift;
    }

    /**
     * Each lift entry repeats its projectId. projectId and plotName can only be set, not read, so
     * only liftName and registerCode are readable here.
     */
    public static class ProjectLiftInfo implements Serializable {
        private Integer projectId;
        private String plotName;
        private String liftName;
        private String registerCode;

        public void setProjectId(Integer projectId) {
            this.projectId = projectId;
        }

        public void setPlotName(String plotName) {
            this.plotName = plotName;
        }

        public String getLiftName() {
            return liftName;
        }

        public void setLiftName(String liftName) {
            this.liftName = liftName;
        }

        public String getRegisterCode() {
            return registerCode;
        }

        public void setRegisterCode(String registerCode) {
            this.registerCode = registerCode;
        }
    }
}
