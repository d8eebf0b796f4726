/*
 * Extends Pager of CommonOrder, so the page data comes from Pager and this class adds only the
 * per-status counts.
 */
package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;

import java.util.List;

/**
 * A page of maintenance orders plus the order count of each status tab.
 */
public class MaintOrderPageListResponse extends Pager<CommonOrder> {
    /**
     * Null when the response carries no counts.
     */
    private List<MaintOrderStatusBean> statusStatistics;

    public List<MaintOrderStatusBean> getStatusStatistics() {
        return statusStatistics;
    }
}
