/*
 * Generic page of results used by every paged reply in BullService, so fields that an endpoint
 * does not fill stay null. Index, size, total and list can be set after construction, letting a
 * caller build or adjust a page locally. The count fields have getters only and are filled only
 * when a reply is mapped in.
 */
package com.torsaro.weibao.lib_network.bat.inner;

import java.util.List;

/**
 * 分页数据：index 为页码，size 为页大小，total 为总条数。证书统计的分页另带各状态的证书数
 * （有效、过期、未上传），其他分页不带。
 */
public class Pager<T> {
    private Integer index;
    private Integer size;
    private Integer total;
    private List<T> list;
    private Integer effectiveCount;
    private Integer overdueCount;
    private Integer noUploadCount;
    /** 云梯项目列表：已授权、未授权、申请中的电梯数 */
    private Integer authLiftTotal;
    private Integer noAuthLiftTotal;
    private Integer applyingLiftTotal;

    /**
     * Leaves every field null.
     */
    public Pager() {
    }

    /**
     * Sets the four paging values only; the certificate and lift counts stay null.
     */
    public Pager(Integer index, Integer size, Integer total, List<T> list) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.list = list;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Boxed; unboxing a missing total throws, so check for null before comparing it with the
     * number of rows loaded.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Null, not empty, when the reply omits the list.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Integer getEffectiveCount() {
        return effectiveCount;
    }

    public Integer getOverdueCount() {
        return overdueCount;
    }

    public Integer getNoUploadCount() {
        return noUploadCount;
    }

    public Integer getAuthLiftTotal() {
        return authLiftTotal;
    }

    public Integer getNoAuthLiftTotal() {
        return noAuthLiftTotal;
    }

    public Integer getApplyingLiftTotal() {
        return applyingLiftTotal;
    }
}
