package com.torsaro.weibao.lib_network.core.constants;

/**
 * 推送/消息类型，code 即消息里的 msgType。查不到的类型为 Unknown。
 */
public enum NoticeConstants {
    A1001("A1001"),
    C1001("C1001"),
    D1001("D1001"),
    E1001("E1001"),
    F1001("F1001"),
    F1003("F1003"),
    G1001("G1001"),
    G1002("G1002"),
    G1003("G1003"),
    G1004("G1004"),
    G1005("G1005"),
    G1006("G1006"),
    G1007("G1007"),
    G1010("G1010"),
    G1011("G1011"),
    G1012("G1012"),
    G1013("G1013"),
    G1015("G1015"),
    G1027("G1027"),
    G1028("G1028"),
    G1033("G1033"),
    G1035("G1035"),
    G1036("G1036"),
    G1037("G1037"),
    G1039("G1039"),
    G1040("G1040"),
    G1041("G1041"),
    G1042("G1042"),
    G6000("G6000"),
    G6001("G6001"),
    G6002("G6002"),
    G6003("G6003"),
    G6004("G6004"),
    G6005("G6005"),
    G6006("G6006"),
    G6007("G6007"),
    G6008("G6008"),
    G6009("G6009"),
    G6010("G6010"),
    G6011("G6011"),
    G6012("G6012"),
    G6013("G6013"),
    G6014("G6014"),
    G6015("G6015"),
    G6016("G6016"),
    G6017("G6017"),
    G6018("G6018"),
    G6019("G6019"),
    G6020("G6020"),
    G6021("G6021"),
    G6022("G6022"),
    G6023("G6023"),
    G6024("G6024"),
    G6025("G6025"),
    G6026("G6026"),
    J1001("J1001"),
    J1002("J1002"),
    J1003("J1003"),
    J1004("J1004"),
    J1005("J1005"),
    J1006("J1006"),
    J1013("J1013"),
    J1014("J1014"),
    J1015("J1015"),
    J1016("J1016"),
    J1017("J1017"),
    J1018("J1018"),
    J1021("J1021"),
    J1022("J1022"),
    Q1001("Q1001"),
    Q1002("Q1002"),
    Q1003("Q1003"),
    W1001("W1001"),
    WBTX001("WBTX001"),
    WBTX002("WBTX002"),
    WBTX003("WBTX003"),
    WBWJS001("WBWJS001"),
    Y1001("Y1001"),
    Z1001("Z1001"),
    Z1002("Z1002"),
    Z1003("Z1003"),
    Z1004("Z1004"),
    Z1005("Z1005"),
    Z1006("Z1006"),
    Z1007("Z1007"),
    Z1009("Z1009"),
    Z1010("Z1010"),
    Z1011("Z1011"),
    Z1012("Z1012"),
    Z1013("Z1013"),
    Z1014("Z1014"),
    Z1015("Z1015"),
    ZDY001("ZDY001"),
    ZDY002("ZDY002"),
    ZDY003("ZDY003"),
    ZDY004("ZDY004"),
    ZDY005("ZDY005"),
    ZDY010("ZDY010"),
    Unknown("");
    private final String code;

    NoticeConstants(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unrecognised or null codes give Unknown.
     */
    public static NoticeConstants get(String code) {
        for (NoticeConstants c : values()) {
            if (c != Unknown && c.code.equals(code)) {
                return c;
            }
        }
        return Unknown;
    }

    /**
     * 自定义消息转发时按 msgType 取类型，规则同 get。
     */
    public static NoticeConstants createCustom(String code) {
        return get(code);
    }
}
