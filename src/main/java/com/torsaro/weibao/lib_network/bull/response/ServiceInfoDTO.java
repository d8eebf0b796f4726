/*
 * Carries a set of lift and order counters for a service summary, each an independent int with a
 * plain getter and setter. Many counters come as a scope-wide field and a personal-prefixed field,
 * such as liftTotalNum and personalLiftNum, or overdueNum and personalOverdueLiftNum. Nothing in
 * the class sums, compares or derives one counter from another, so each getter returns exactly the
 * value last set, or 0.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class ServiceInfoDTO {
    /**
     * Every counter is a primitive int, so an unset counter reads 0 and cannot be told apart from
     * a real zero.
     */
    private int liftTotalNum;
    private int unMaintLiftNum;
    private int overdueNum;
    private int soonOverdueNum;
    private int useUnitExamNum;
    private int maintUnitExamNum;
    private int todayMaintLiftNum;
    private int undoRepairLiftNum;
    private int undoReportLiftNum;
    private int undoComplaintLiftNum;
    /**
     * The personal-prefixed fields mirror the scope-wide ones above but are stored separately; the
     * class does not check that a personal count stays at or below its scope-wide partner.
     */
    private int personalLiftNum;
    private int personalUnMaintLiftNum;
    private int personalOverdueLiftNum;
    private int personalSoonOverdueNum;
    private int personalUseUnitExamNum;
    private int personalMaintUnitExamNum;
    /**
     * wlwLiftNum and personalWlwLiftNum form another scope-wide and personal pair.
     */
    private int wlwLiftNum;
    private int personalWlwLiftNum;
    /**
     * The counters from urgentNum to errorLiftNum have no personal-prefixed counterpart in this
     * class.
     */
    private int urgentNum;
    private int maintainingNum;
    private int troubleNum;
    private int trappingNum;
    private int hurtingNum;
    private int exceedCount;
    /**
     * errorLiftNum is declared last but its accessors come first; accessor order does not follow
     * field order and has no effect.
     */
    private int errorLiftNum;

    /**
     * Like every getter here, returns the stored value directly with no fallback or computation.
     */
    public int getErrorLiftNum() {
        return errorLiftNum;
    }

    public void setErrorLiftNum(int errorLiftNum) {
        this.errorLiftNum = errorLiftNum;
    }

    /**
     * liftTotalNum is never recomputed from the other counters; setting the parts leaves it
     * unchanged.
     */
    public int getLiftTotalNum() {
        return liftTotalNum;
    }

    public void setLiftTotalNum(int liftTotalNum) {
        this.liftTotalNum = liftTotalNum;
    }

    public int getMaintUnitExamNum() {
        return maintUnitExamNum;
    }

    public void setMaintUnitExamNum(int maintUnitExamNum) {
        this.maintUnitExamNum = maintUnitExamNum;
    }

    public int getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    public int getSoonOverdueNum() {
        return soonOverdueNum;
    }

    public void setSoonOverdueNum(int soonOverdueNum) {
        this.soonOverdueNum = soonOverdueNum;
    }

    public int getTodayMaintLiftNum() {
        return todayMaintLiftNum;
    }

    public void setTodayMaintLiftNum(int todayMaintLiftNum) {
        this.todayMaintLiftNum = todayMaintLiftNum;
    }

    public int getUndoComplaintLiftNum() {
        return undoComplaintLiftNum;
    }

    public void setUndoComplaintLiftNum(int undoComplaintLiftNum) {
        this.undoComplaintLiftNum = undoComplaintLiftNum;
    }

    public int getUndoRepairLiftNum() {
        return undoRepairLiftNum;
    }

    public void setUndoRepairLiftNum(int undoRepairLiftNum) {
        this.undoRepairLiftNum = undoRepairLiftNum;
    }

    public int getUndoReportLiftNum() {
        return undoReportLiftNum;
    }

    public void setUndoReportLiftNum(int undoReportLiftNum) {
        this.undoReportLiftNum = undoReportLiftNum;
    }

    public int getUseUnitExamNum() {
        return useUnitExamNum;
    }

    public void setUseUnitExamNum(int useUnitExamNum) {
        this.useUnitExamNum = useUnitExamNum;
    }

    public int getWlwLiftNum() {
        return wlwLiftNum;
    }

    public void setWlwLiftNum(int wlwLiftNum) {
        this.wlwLiftNum = wlwLiftNum;
    }

    public int getPersonalLiftNum() {
        return personalLiftNum;
    }

    public void setPersonalLiftNum(int personalLiftNum) {
        this.personalLiftNum = personalLiftNum;
    }

    public int getPersonalMaintUnitExamNum() {
        return personalMaintUnitExamNum;
    }

    public void setPersonalMaintUnitExamNum(int personalMaintUnitExamNum) {
        this.personalMaintUnitExamNum = personalMaintUnitExamNum;
    }

    public int getPersonalOverdueLiftNum() {
        return personalOverdueLiftNum;
    }

    public void setPersonalOverdueLiftNum(int personalOverdueLiftNum) {
        this.personalOverdueLiftNum = personalOverdueLiftNum;
    }

    public int getPersonalSoonOverdueNum() {
        return personalSoonOverdueNum;
    }

    /**
     * The field is personalSoonOverdueNum, while its overdue neighbour is personalOverdueLiftNum;
     * the matching scope-wide fields are soonOverdueNum and overdueNum.
     */
    public void setPersonalSoonOverdueNum(int personalSoonOverdueNum) {
        this.personalSoonOverdueNum = personalSoonOverdueNum;
    }

    public int getPersonalUnMaintLiftNum() {
        return personalUnMaintLiftNum;
    }

    public void setPersonalUnMaintLiftNum(int personalUnMaintLiftNum) {
        this.personalUnMaintLiftNum = personalUnMaintLiftNum;
    }

    public int getPersonalUseUnitExamNum() {
        return personalUseUnitExamNum;
    }

    public void setPersonalUseUnitExamNum(int personalUseUnitExamNum) {
        this.personalUseUnitExamNum = personalUseUnitExamNum;
    }

    public int getPersonalWlwLiftNum() {
        return personalWlwLiftNum;
    }

    public void setPersonalWlwLiftNum(int personalWlwLiftNum) {
        this.personalWlwLiftNum = personalWlwLiftNum;
    }

    public int getUnMaintLiftNum() {
        return unMaintLiftNum;
    }

    public void setUnMaintLiftNum(int unMaintLiftNum) {
        this.unMaintLiftNum = unMaintLiftNum;
    }

    /**
     * exceedCount uses a Count suffix rather than Num but is an int counter like the rest.
     */
    public int getExceedCount() {
        return exceedCount;
    }

    public void setExceedCount(int exceedCount) {
        this.exceedCount = exceedCount;
    }

    public int getHurtingNum() {
        return hurtingNum;
    }

    public void setHurtingNum(int hurtingNum) {
        this.hurtingNum = hurtingNum;
    }

    public int getTrappingNum() {
        return trappingNum;
    }

    public void setTrappingNum(int trappingNum) {
        this.trappingNum = trappingNum;
    }

    /**
     * troubleNum, trappingNum and hurtingNum are independent; nothing here requires trappingNum or
     * hurtingNum to fit within troubleNum.
     */
    public int getTroubleNum() {
        return troubleNum;
    }

    public void setTroubleNum(int troubleNum) {
        this.troubleNum = troubleNum;
    }

    public int getUrgentNum() {
        return urgentNum;
    }

    public void setUrgentNum(int urgentNum) {
        this.urgentNum = urgentNum;
    }

    /**
     * maintainingNum and urgentNum are separate counters that the class never adds together.
     */
    public int getMaintainingNum() {
        return maintainingNum;
    }

    public void setMaintainingNum(int maintainingNum) {
        this.maintainingNum = maintainingNum;
    }
}
