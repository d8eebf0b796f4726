/*
 * Wraps one list of MaintenanceItem in a final field; the list is the one passed in, so later
 * changes to it show through getItems.
 */
package com.torsaro.weibao.module_task.bean;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;

import java.util.List;

/**
 * The maintenance items of one page of the item list view, carried to its fragment as JSON.
 */
public class MaintenanceItemsToken {
    private final List<MaintenanceItem> items;

    public MaintenanceItemsToken(List<MaintenanceItem> items) {
        this.items = items;
    }

    public List<MaintenanceItem> getItems() {
        return items;
    }
}
