/*
 * Bundles a list of items, a count and a top-level DepartmentDTO into one response; the accessors
 * store and return the same references without copying or checks.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * 考勤组列表
 */
public class ClockSetListResponse {
    private List<ClockSetListItemDTO> clockSet;
    /**
     * This is a boxed Integer, so it is null until set; unbox it only after a null check.
     */
    private Integer unSetUserNum;
    private DepartmentDTO topDepartment;

    public List<ClockSetListItemDTO> getClockSet() {
        return clockSet;
    }

    public void setClockSet(List<ClockSetListItemDTO> clockSet) {
        this.clockSet = clockSet;
    }

    public Integer getUnSetUserNum() {
        return unSetUserNum;
    }

    public void setUnSetUserNum(Integer unSetUserNum) {
        this.unSetUserNum = unSetUserNum;
    }

    public DepartmentDTO getTopDepartment() {
        return topDepartment;
    }

    public void setTopDepartment(DepartmentDTO topDepartment) {
        this.topDepartment = topDepartment;
    }
}
