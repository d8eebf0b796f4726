/*
 * Holds one page of to-do orders, with getters only.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

/**
 * One page of the worker's to-do orders; total counts all orders, not just this page.
 */
public class WorkerListData {
    /**
     * Use this for paging; for example, a total of 45 at 20 rows per page needs 3 pages.
     */
    private int total;
    private List<CommonOrder> list;

    public int getTotal() {
        return total;
    }

    public List<CommonOrder> getList() {
        return list;
    }
}
