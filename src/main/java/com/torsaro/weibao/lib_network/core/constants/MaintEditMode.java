/*
 * Two page edit modes with integer codes; getState gives the code and convertFromInt reads it
 * back.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 维保单页面的编辑方式
 */
public enum MaintEditMode {
    NONE(0),
    ALL(1);
    private final int mState;

    MaintEditMode(int state) {
        this.mState = state;
    }

    public int getState() {
        return mState;
    }

    /**
     * Unrecognised values give NONE.
     */
    public static MaintEditMode convertFromInt(int state) {
        // Only an exact 1 gives ALL; e.g. 0, 2 or -1 all give NONE.
        return state == ALL.mState ? ALL : NONE;
    }
}
