/*
 * Wraps one incremental sync result, the changed maintenance sheets plus the time mark for the
 * following request.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

/**
 * The maintenance sheets changed since a given time, and the time to ask from next.
 */
public class MaintSheetResponse {
    private List<MaintSheet> maintSheetList;
    /**
     * Kept as unparsed text; sending it back as the since-time of the next call continues from
     * where this response stopped.
     */
    private String updateTime;

    public List<MaintSheet> getMaintSheetList() {
        return maintSheetList;
    }

    public void setMaintSheetList(List<MaintSheet> maintSheetList) {
        this.maintSheetList = maintSheetList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
