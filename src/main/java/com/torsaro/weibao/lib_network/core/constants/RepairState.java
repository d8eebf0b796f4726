/*
 * Maps repair status codes "1" to "5" to enum constants. convertFrom returns UNKNOWN for any other
 * string and throws NullPointerException on null, from the switch on a String.
 */
package com.torsaro.weibao.lib_network.core.constants;

public enum RepairState {
    NEED_ACCEPT("1"),             // 待接受
    HAS_DONE("2"),                  // 已处理
    DOING("3"),                     // 处理中
    TASK_OVER("4"),               // 已结束
    TASK_CLOSE("5"),                // 已关闭
    UNKNOWN("-1");                  // 未知状态
    private String mState = "-1";
    RepairState(String state) {
        this.mState = state;
    }
    public String getState() {
        return mState;
    }

    public static RepairState convertFrom(String state) {
        switch (state) {
            case "1": return NEED_ACCEPT;
            case "2": return HAS_DONE;
            case "3": return DOING;
            case "4": return TASK_OVER;
            case "5": return TASK_CLOSE;
            default: return UNKNOWN;
        }
    }
}
