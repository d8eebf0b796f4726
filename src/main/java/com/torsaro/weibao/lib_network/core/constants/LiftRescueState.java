/*
 * Turns the server's rescue state codes (strings) into constants with Chinese display names, read
 * through toReadableString; getState returns the code for comparisons and requests. Declaration
 * order is not code order: Notify ("11") comes first.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 救援工单状态，state 为服务端的状态码
 */
public enum LiftRescueState {
    Notify("11", "待派单"),
    WaitingHandle("0", "待接单"),
    Handling("1", "已接单"),
    OnTheWay("2", "出发中"),
    Arrived("3", "已到达"),
    Rescued("4", "已救出"),
    Completed("5", "已完成"),
    Refused("6", "已拒绝"),
    Abandon("7", "已放弃"),
    Canceled("8", "已撤销"),
    Closed("9", "已关闭"),
    NoPerson("10", "无人接单"),
    Repaired("12", "已修复"),
    UNKNOWN("-1", "未知状态");
    private final String mState;
    private final String mName;

    LiftRescueState(String state, String name) {
        this.mState = state;
        this.mName = name;
    }

    public String getState() {
        return mState;
    }

    public String toReadableString() {
        return mName;
    }

    /**
     * Unrecognised or null codes give UNKNOWN.
     */
    public static LiftRescueState convertFrom(String state) {
        for (LiftRescueState s : values()) {
            // equals is called on the constant's code, not on the argument, so null compares false
            // instead of throwing. Matching is exact, so "05" or " 5" does not give Completed.
            if (s.mState.equals(state)) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
