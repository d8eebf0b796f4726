/*
 * Holds one filter tag with its text, index and selection flag; only the selection can change, and
 * ManagePopupTagAdapter flips it in place on these same objects, so the caller's list always shows
 * the current selection.
 */
package com.torsaro.weibao.module_module_alarm.bean;

/**
 * One tag of the alarm filter popup; index is the tag's position in the list it was built from.
 */
public class ManagePopupTagBean {
    private int index;
    private String tag;
    private boolean selected;

    public ManagePopupTagBean(int index, String tag, boolean selected) {
        this.index = index;
        this.tag = tag;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
