/*
 * Groups lifts under one plot name for the authorisation request list. Its selected and expand
 * flags start false, and the lift list stays null until set, so readers must handle a null list.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * 云梯授权申请中的项目条目，含其电梯
 */
public class CloudLiftAuthApplyPlotAB {
    private String name;
    private boolean selected;
    private boolean expand;
    private List<CloudLiftAuthApplyLiftAB> liftList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<CloudLiftAuthApplyLiftAB> getLiftList() {
        return liftList;
    }

    public void setLiftList(List<CloudLiftAuthApplyLiftAB> liftList) {
        this.liftList = liftList;
    }
}
