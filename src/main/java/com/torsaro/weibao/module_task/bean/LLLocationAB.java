/*
 * Mutable holder for a location row and the lifts under it; the implicit constructor leaves lifts
 * null and expand false, so a new row starts collapsed.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * A location with its lifts (LLLocationAdapter): name, lift count, the lifts and whether the row is expanded.
 */
public class LLLocationAB {
    private String name;
    /**
     * Stored apart from lifts and never derived from it, so it can differ from lifts.size() unless
     * both are set together.
     */
    private int liftNum;
    private List<LLLiftAB> lifts;
    private boolean expand;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLiftNum() {
        return liftNum;
    }

    public void setLiftNum(int liftNum) {
        this.liftNum = liftNum;
    }

    public List<LLLiftAB> getLifts() {
        return lifts;
    }

    public void setLifts(List<LLLiftAB> lifts) {
        this.lifts = lifts;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
