/*
 * Pairs each urgent repair status code with a Chinese display name. convertFrom finds the constant
 * for a code, and the getters return either half. A code outside the seven listed, such as
 * "2000200", gives UNKNOWN with code "-1" and name "未知状态", and a null code throws
 * NullPointerException from the string switch.
 */
package com.torsaro.weibao.lib_network.core.constants;

/*
        维修工单状态：
            1000000	暂存（工单已创建，但是未下发给维保人员）
            2000000	待开始（工单已下发维保人员，但人员还未接单）
            2000100 已开始（维保人员已接单，但还未处理完成）
            2000500	待维保单位签字（维保人员已处理完成，但维保单位主管还未签字）
            3000000	待使用单位签字（维保单位主管已签字，但还使用单位未签字）
            3001000	已拒绝（维保人员拒绝接单）
            6000000	处理完成（使用单位已签字确认，流程结束）
*/

public enum UrgentRepairState {
    STASH("1000000", "暂存"),
    ALLOT("2000000", "待开始"),
    START("2000100", "已开始"),
    WBSIGN("2000500", "待维保单位签字"),
    WYSIGN("3000000", "待使用单位签字"),
    REFUSE("3001000", "已拒绝"),
    FINISH("6000000", "处理完成"),
    UNKNOWN("-1", "未知状态");
    /**
     * The constructor replaces both initial values for every constant; UNKNOWN passes the same
     * values explicitly.
     */
    private String mState = "-1";
    private String mName = "未知状态";
    UrgentRepairState(String state, String name) {
        this.mState = state;
        this.mName = name;
    }
    public String getState() {
        return mState;
    }
    public String getName() {
        return mName;
    }
    public static UrgentRepairState convertFrom(String state) {
        switch (state) {
            case "1000000": return STASH;
            case "2000000": return ALLOT;
            case "2000100": return START;
            case "2000500": return WBSIGN;
            case "3000000": return WYSIGN;
            case "3001000": return REFUSE;
            case "6000000": return FINISH;
            default: return UNKNOWN;
        }
    }
}
