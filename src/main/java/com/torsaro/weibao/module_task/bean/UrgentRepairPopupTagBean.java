/*
 * Filter tag whose index and text are fixed at construction. selected is the only mutable field
 * and changes only through setSelected.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * A filter tag of the urgent repair list's popup; index is the tag's place in its dictionary.
 */
public class UrgentRepairPopupTagBean {
    private final int index;
    private final String tag;
    /**
     * Starts at the value given to the constructor; nothing here keeps other tags in step when
     * this one changes.
     */
    private boolean selected;

    public UrgentRepairPopupTagBean(int index, String tag, boolean selected) {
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
