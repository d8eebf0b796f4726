/*
 * Maps the server's integer order type codes to constants; convertFromInt walks values() in
 * declaration order and getmState gives the code back.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 工单类型
 */
public enum CommonOrderType {
    ORDER_TYPE_Rescue(1),
    ORDER_TYPE_Maint(3),
    ORDER_TYPE_Fix(4),
    ORDER_TYPE_UNKNOWN(-1);
    private final int mState;

    CommonOrderType(int state) {
        this.mState = state;
    }

    public int getmState() {
        return mState;
    }

    public static CommonOrderType convertFromInt(int state) {
        for (CommonOrderType t : values()) {
            if (t.mState == state) {
                return t;
            }
        }
        // Codes with no match, e.g. 2, give ORDER_TYPE_UNKNOWN rather than null; -1 reaches it
        // through the loop itself.
        return ORDER_TYPE_UNKNOWN;
    }
}
