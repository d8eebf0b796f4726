/*
 * Serializable record of one check entry: lift and plot identity, type, plan, finish and next
 * times, result, unit and person details, submitter, status and report files. Every field of the
 * outer class is an int or a String and has both a getter and a setter with no validation, so
 * instances can go through Java serialization as they are. The nested ReportFile holds uid, name
 * and url, but checkReportFiles is a single String, and nothing here turns one into the other.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;

public class BrakeVerifyInfo implements Serializable {

    /**
     * Primitive int fields default to 0, so an unset id, type, flag or count reads the same as an
     * explicit 0.
     */
    int id;

    int tryType;

    String registCode;

    String liftName;

    String plotName;

    String ownNumber;

    /**
     * finish and deleted are ints, not booleans; the class attaches no meaning to particular
     * values.
     */
    int finish;

    int deleted;

    /**
     * liftType and liftTypeName are stored side by side and set independently, so nothing keeps
     * them consistent.
     */
    String liftType;

    String liftTypeName;

    String contractNo;
    /**
     * All times are raw Strings; parsing, comparison and formatting are left to callers.
     */
    String tryFinishTime;
    String tryPlanTime;
    String createTime;
    /**
     * tryResult and tryResultName follow the same value-and-name pattern, again with no link
     * enforced between them.
     */
    String tryResult;
    String tryResultName;
    String tryUnit;
    String tryPersonName;
    String tryPersonPhone;
    /**
     * submiter is an int and defaults to 0, while submiterName defaults to null, so an unset
     * submitter shows up differently in the two.
     */
    int submiter;
    String submiterName;
    String submitTime;
    int exceedCount;

    /**
     * Getter and setter come before the field declaration; Java resolves members regardless of
     * order, so this placement has no effect.
     */
    public String getTryNextTime() {
        return tryNextTime;
    }

    public void setTryNextTime(String tryNextTime) {
        this.tryNextTime = tryNextTime;
    }

    String tryNextTime;
    int unitMasterId;

    String remark;

    /**
     * A single String, not a list of ReportFile; any splitting or decoding into entries happens
     * outside this class.
     */
    String checkReportFiles;
    String projectName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status and statusName are set independently; an int status of 0 is also what an unset record
     * reports.
     */
    int status;
    String statusName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTryType() {
        return tryType;
    }

    public void setTryType(int tryType) {
        this.tryType = tryType;
    }

    public String getRegistCode() {
        return registCode;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getTryFinishTime() {
        return tryFinishTime;
    }

    public void setTryFinishTime(String tryFinishTime) {
        this.tryFinishTime = tryFinishTime;
    }

    public String getTryPlanTime() {
        return tryPlanTime;
    }

    public void setTryPlanTime(String tryPlanTime) {
        this.tryPlanTime = tryPlanTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTryResult() {
        return tryResult;
    }

    public void setTryResult(String tryResult) {
        this.tryResult = tryResult;
    }

    public String getTryResultName() {
        return tryResultName;
    }

    public void setTryResultName(String tryResultName) {
        this.tryResultName = tryResultName;
    }

    public String getTryUnit() {
        return tryUnit;
    }

    public void setTryUnit(String tryUnit) {
        this.tryUnit = tryUnit;
    }

    public String getTryPersonName() {
        return tryPersonName;
    }

    public void setTryPersonName(String tryPersonName) {
        this.tryPersonName = tryPersonName;
    }

    public String getTryPersonPhone() {
        return tryPersonPhone;
    }

    public void setTryPersonPhone(String tryPersonPhone) {
        this.tryPersonPhone = tryPersonPhone;
    }

    public int getSubmiter() {
        return submiter;
    }

    public void setSubmiter(int submiter) {
        this.submiter = submiter;
    }

    public String getSubmiterName() {
        return submiterName;
    }

    public void setSubmiterName(String submiterName) {
        this.submiterName = submiterName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getUnitMasterId() {
        return unitMasterId;
    }

    public void setUnitMasterId(int unitMasterId) {
        this.unitMasterId = unitMasterId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCheckReportFiles() {
        return checkReportFiles;
    }

    public void setCheckReportFiles(String checkReportFiles) {
        this.checkReportFiles = checkReportFiles;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getExceedCount() {
        return exceedCount;
    }

    public void setExceedCount(int exceedCount) {
        this.exceedCount = exceedCount;
    }


    /**
     * Unlike the outer class, ReportFile does not implement Serializable; it is a plain holder of
     * three Strings with get/set pairs.
     */
    public static class  ReportFile{
        String uid;
        String name;
        String url;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
