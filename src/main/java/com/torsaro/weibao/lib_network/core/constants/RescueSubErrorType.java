/*
 * Maps rescue sub type codes "0" to "2" to constants with display names; toReadableString gives
 * the name, and no getter returns the code.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 救援子类型：困人、伤人、故障
 */
public enum RescueSubErrorType {
    KUNREN("0", "困人"),
    SHANGREN("1", "伤人"),
    GUZHANG("2", "故障"),
    UNKNOWN("-1", "未知");
    private final String mType;
    private final String mName;

    RescueSubErrorType(String type, String name) {
        this.mType = type;
        this.mName = name;
    }

    public String toReadableString() {
        return mName;
    }

    public static RescueSubErrorType convertFrom(String type) {
        for (RescueSubErrorType t : values()) {
            // Calling equals on the constant's code lets a null argument fall through to UNKNOWN;
            // matching is exact, so "00" also gives UNKNOWN.
            if (t.mType.equals(type)) {
                return t;
            }
        }
        return UNKNOWN;
    }
}
