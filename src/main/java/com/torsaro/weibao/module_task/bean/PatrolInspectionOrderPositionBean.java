/*
 * Mutable holder pairing a title with its list of PatrolInspectionOrderPositionItemBean. It is not
 * Parcelable, although its items are, and the list stays null until setItemBeans is called.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * One position (part of the lift) of a patrol inspection order with its inspection items.
 */
public class PatrolInspectionOrderPositionBean {
    private String title;
    private List<PatrolInspectionOrderPositionItemBean> itemBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PatrolInspectionOrderPositionItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<PatrolInspectionOrderPositionItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }
}
