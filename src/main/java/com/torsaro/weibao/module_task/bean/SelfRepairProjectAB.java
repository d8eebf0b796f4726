/*
 * Groups the lifts of one project for self-repair, with an expand flag that a collapsible list can
 * flip to show or hide liftList. Unlike SelfRepairLiftAB, it is not Parcelable.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * 自主维修的工地条目
 */
public class SelfRepairProjectAB {
    /** 工地ID */
    private Integer projectId;
    /** 工地名字 */
    private String projectName;
    /** 电梯列表 */
    private List<SelfRepairLiftAB> liftList;
    /** 是否展开 */
    private boolean expand;

    public SelfRepairProjectAB() {
    }

    /**
     * liftList is stored by reference, so adding lifts to the caller's list changes this project's
     * list too; expand sets the initial open or closed state.
     */
    public SelfRepairProjectAB(Integer projectId, String projectName, List<SelfRepairLiftAB> liftList, boolean expand) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.liftList = liftList;
        this.expand = expand;
    }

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

    public List<SelfRepairLiftAB> getLiftList() {
        return liftList;
    }

    public void setLiftList(List<SelfRepairLiftAB> liftList) {
        this.liftList = liftList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
