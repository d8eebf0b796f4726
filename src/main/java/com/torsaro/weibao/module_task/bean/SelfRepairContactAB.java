/*
 * Holder for one contact in which only selected can change; id, name, phone and joinFlag are final
 * and set once in the constructor.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * A worker that can be asked to help with a self repair; joinFlag: already taking part.
 */
public class SelfRepairContactAB {
    private final Integer userId;
    private final String userName;
    private final String userPhone;
    /**
     * The one mutable field, so a screen can toggle it while the contact's data stays fixed; it
     * starts with the value passed in.
     */
    private boolean selected;
    /**
     * Final, so a contact's taking-part state cannot change after it is built; a new value needs a
     * new object.
     */
    private final boolean joinFlag;

    public SelfRepairContactAB(Integer userId, String userName, String userPhone, boolean selected, boolean joinFlag) {
        this.userId = userId;
        this.userName = userName;
        this.userPhone = userPhone;
        this.selected = selected;
        this.joinFlag = joinFlag;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isJoinFlag() {
        return joinFlag;
    }
}
