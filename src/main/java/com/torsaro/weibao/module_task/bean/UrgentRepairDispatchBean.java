/*
 * Mutable holder for the inputs of an urgent-repair dispatch: a stop-time string, a
 * DictionaryItemV2 reason, a Pair of strings, a list of ListBean entries and a detail string.
 * There is only the implicit constructor, so every field starts null and each getter can return
 * null until its setter runs.
 */
package com.torsaro.weibao.module_task.bean;

import android.util.Pair;

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;

import java.util.List;

public class UrgentRepairDispatchBean {

    private String liftStopTime;
    private DictionaryItemV2 repairReason;
    private Pair<String, String> whetherBlockPerson;
    private List<WxsListResponse.ListBean> repairPerson;
    private String malfunctionDetail;

    public String getLiftStopTime() {
        return liftStopTime;
    }

    public void setLiftStopTime(String liftStopTime) {
        this.liftStopTime = liftStopTime;
    }

    public List<WxsListResponse.ListBean> getRepairPerson() {
        return repairPerson;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * show up in getRepairPerson.
     */
    public void setRepairPerson(List<WxsListResponse.ListBean> repairPerson) {
        this.repairPerson = repairPerson;
    }

    public DictionaryItemV2 getRepairReason() {
        return repairReason;
    }

    public void setRepairReason(DictionaryItemV2 repairReason) {
        this.repairReason = repairReason;
    }

    public Pair<String, String> getWhetherBlockPerson() {
        return whetherBlockPerson;
    }

    public void setWhetherBlockPerson(Pair<String, String> whetherBlockPerson) {
        this.whetherBlockPerson = whetherBlockPerson;
    }

    public String getMalfunctionDetail() {
        return malfunctionDetail;
    }

    public void setMalfunctionDetail(String malfunctionDetail) {
        this.malfunctionDetail = malfunctionDetail;
    }
}
