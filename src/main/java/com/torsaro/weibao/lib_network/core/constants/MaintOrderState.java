/*
 * Maps the maintenance order status codes "6000" to "6007" to enum constants and back, and
 * anything else to Maint_TYPE_UNKONWN; toReadbleString gives a constant's Chinese label. Each code
 * appears twice, once as a constructor argument and once in the switch of convertFromInt, so a new
 * status must be added in both places or it parses as unknown.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * @description: 保养工单状态枚举
 **/
public enum  MaintOrderState {
    Maint_TYPE_UNTAKE("6000"),//从未保养
    Maint_TYPE_UNSTART("6001"),//等待开始保养
    Maint_TYPE_DOING("6002"),//正在保养中
    Maint_TYPE_WAITING_UNUPLOAD("6003"),//等到维保员签字
    Maint_TYPE_VERIFY_WB("6004"),//待维保单位签字
    Maint_TYPE_VERIFY_WY("6005"),//待使用单位签字
    Maint_TYPE_COMPLETE("6006"),//保养完成
    Maint_TYPE_OBSOLETE("6007"),//保养作废
    Maint_TYPE_UNKONWN("-1");
    private String mState = "-1";
    MaintOrderState(String state) {
        this.mState = state;
    }
    public String getmState() {
        return mState;
    }
    /**
     * Despite its name it takes a String. An unmatched code such as "6008" returns
     * Maint_TYPE_UNKONWN, and a null argument throws NullPointerException, as any switch on a null
     * String does.
     */
    public static MaintOrderState convertFromInt(String tpe) {
        MaintOrderState state = Maint_TYPE_UNKONWN;
        switch (tpe) {
            case "6000": state = Maint_TYPE_UNTAKE; break;
            case "6001": state = Maint_TYPE_UNSTART; break;
            case "6002": state = Maint_TYPE_DOING; break;
            case "6003": state = Maint_TYPE_WAITING_UNUPLOAD; break;
            case "6004": state = Maint_TYPE_VERIFY_WB; break;
            case "6005": state = Maint_TYPE_VERIFY_WY; break;
            case "6006": state = Maint_TYPE_COMPLETE; break;
            case "6007": state = Maint_TYPE_OBSOLETE; break;
        }
        return state;
    }

    public String toReadbleString(){
        // Maint_TYPE_UNKONWN keeps this default label, because its case leaves the value
        // unchanged.
        String state = "未知状态";
        switch (this) {
            case Maint_TYPE_UNTAKE: state = "从未保养"; break;
            case Maint_TYPE_UNSTART: state = "等待开始保养"; break;
            case Maint_TYPE_DOING: state = "正在保养中"; break;
            case Maint_TYPE_WAITING_UNUPLOAD: state = "等到维保员签字"; break;
            case Maint_TYPE_VERIFY_WB: state = "待维保单位签字"; break;
            case Maint_TYPE_VERIFY_WY: state = "待使用单位签字"; break;
            case Maint_TYPE_COMPLETE: state = "保养完成"; break;
            case Maint_TYPE_OBSOLETE: state = "保养作废"; break;
            case Maint_TYPE_UNKONWN: break;
        }
        return state;
    }
}
