/*
 * Request body for the alarm work order list; all thirteen values are fixed by the single
 * constructor, and there are no getters or setters to change them afterwards.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Filter and paging body of the alarm work order list. Null filters are left out of the body.
 * The code filters (eventType, quickTime, workTypeCodes) are comma-joined lists.
 */
public class AlarmListRequest {
    /**
     * pageNum and pageSize are primitives and so always present; pageNum 2 with pageSize 20 asks
     * for page 2 at 20 rows each.
     */
    private int pageNum;
    private int pageSize;
    private Integer plotId;
    private Integer projectId;
    private String keyword;
    private String registerCode;
    private String eventType;
    /** WXB_KSSJ 快速时间 */
    private String quickTime;
    private String startTime;
    private String endTime;
    /** null: no filter; 1 with feedback; 0 without */
    private Integer isFeedBack;
    /**
     * A real list, unlike the comma-joined code filters; the constructor stores the caller's
     * reference, so changing that list later also changes this body.
     */
    private List<String> errorNoList;
    /** 场景编号 */
    private String workTypeCodes;

    /**
     * Arguments are positional and many neighbours are Strings, so swapping keyword and
     * registerCode, or startTime and endTime, still compiles without any warning.
     */
    public AlarmListRequest(int pageNum, int pageSize, Integer plotId, Integer projectId, String keyword,
                            String registerCode, String eventType, String quickTime, String startTime,
                            String endTime, Integer isFeedBack, List<String> errorNoList, String workTypeCodes) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.plotId = plotId;
        this.projectId = projectId;
        this.keyword = keyword;
        this.registerCode = registerCode;
        this.eventType = eventType;
        this.quickTime = quickTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isFeedBack = isFeedBack;
        this.errorNoList = errorNoList;
        this.workTypeCodes = workTypeCodes;
    }
}
