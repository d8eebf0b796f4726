/*
 * Maps maintenance item state codes 0 to 3 to constants; getState and getmState return the same
 * code.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 维保项状态
 */
public enum MaintItemState {
    Maint_ITEM_STATE_NONE(0),
    Maint_ITEM_STATE_OK(1),
    Maint_ITEM_STATE_MAINT(2),
    Maint_ITEM_STATE_EXCEPTION(3),
    Maint_ITEM_STATE_UNKONWN(-1);
    private final int mState;

    MaintItemState(int state) {
        this.mState = state;
    }

    public int getState() {
        return mState;
    }

    public int getmState() {
        return mState;
    }

    public static MaintItemState convertFromInt(int state) {
        for (MaintItemState s : values()) {
            if (s.mState == state) {
                return s;
            }
        }
        // Any code outside 0 to 3, e.g. 4, gives Maint_ITEM_STATE_UNKONWN, never null; -1 reaches
        // it through the loop.
        return Maint_ITEM_STATE_UNKONWN;
    }
}
