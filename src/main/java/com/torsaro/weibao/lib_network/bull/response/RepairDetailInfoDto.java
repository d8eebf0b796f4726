/*
 * Holds one repair order's details as a serializable value object: scalar fields for the lift, the
 * plot, the people who created and finished the order, fees and status, plus lists of alarm names,
 * error numbers, fault types and media entries. Callers fill it through setters and read it
 * through getters, which store and return the fields unchanged. Two helpers, getAalrmTypeNames2Str
 * and getFaultType, build display text from alarmTypeNames and faultTypeDTOList on every call
 * without caching, so their output follows the latest setter call. TypeAndPath is the element type
 * of both media lists.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;
import java.util.List;

/**
 * 维保接口返回数据
 *
 * @ClassName RepairDetailInfoDto
 **/
public class RepairDetailInfoDto implements Serializable {

    /**
     * Primitive int fields such as complain, trap, needRepair and status read as 0 when never set,
     * so a 0 cannot be told apart from an absent value.
     */
    private int complain;
    private String createTime;
    private int createUser;
    private String createUserName;
    private String createUserPhone;
    /**
     * Fees are held as int, so no fraction can be stored here; SelfRepairOrderDTO keeps the same
     * fees as nullable Float.
     */
    private int debugFee;
    private int finishUser;
    private String finishUserName;
    private String finishUserPhone;
    private String handleResult;
    private int humanFee;
    private String issueSource;
    private String issueSourceName;
    private String liftBrandName;
    private String liftName;
    private String liftType;
    private String liftTypeName;
    private int needRepair;
    private String needRepairName;
    private String orderNo;
    private String ownNumber;
    private int partsFee;
    private int plotId;
    private String plotName;
    private String problemDescription;
    private String registerCode;
    /**
     * selfCreate is a primitive boolean and reads false until it is set.
     */
    private boolean selfCreate;
    private String signUrl;
    private int status;
    private String statusName;
    private String submitTime;
    private int trap;
    /**
     * The list fields start as null, not empty; the two string helpers turn a null list into "",
     * but the plain getters return the null as it is.
     */
    private List<String> errorNoList;
    private List<String> alarmTypeNames;
    /**
     * Both media lists hold TypeAndPath entries, each pairing an int dataType with a path string.
     */
    private List<TypeAndPath> problemDataList;
    private List<TypeAndPath> resultDataList;
    private List<FaultTypeDTO> faultTypeDTOList;

    /**
     * Returns the stored list object itself, so changes a caller makes to it also change what
     * getAalrmTypeNames2Str joins.
     */
    public List<String> getAlarmTypeNames() {
        return alarmTypeNames;
    }

    /**
     * 报警类型名称以";"拼接
     */
    public String getAalrmTypeNames2Str() {
        // Joins the alarm names with ";" between them and none after the last. A null list gives
        // "", one name is returned unchanged, and an empty list skips the loop and gives "".
        // Example: ["A","B","C"] produces "A;B;C".
        if (alarmTypeNames == null) return "";
        // The single-element branch returns the element itself, so a lone null name comes back as
        // null, while inside the loop a null name is appended as the text "null".
        if (alarmTypeNames.size() == 1) {
            return alarmTypeNames.get(0);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < alarmTypeNames.size(); i++) {
                String alarmName = alarmTypeNames.get(i);
                // Only the last index skips the separator; for ["A","B"], index 0 appends "A;" and
                // index 1 appends "B".
                if (i != alarmTypeNames.size() - 1) {
                    sb.append(alarmName).append(";");
                } else {
                    sb.append(alarmName);
                }
            }
            return sb.toString();
        }

    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show up in
     * the joined string.
     */
    public void setAlarmTypeNames(List<String> alarmTypeNames) {
        this.alarmTypeNames = alarmTypeNames;
    }

    public int getComplain() {
        return complain;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public int getDebugFee() {
        return debugFee;
    }

    public void setDebugFee(int debugFee) {
        this.debugFee = debugFee;
    }

    public List<String> getErrorNoList() {
        return errorNoList;
    }

    public void setErrorNoList(List<String> errorNoList) {
        this.errorNoList = errorNoList;
    }

    /**
     * This list feeds getFaultType; setting it to null makes that helper return "".
     */
    public List<FaultTypeDTO> getFaultTypeDTOList() {
        return faultTypeDTOList;
    }

    public void setFaultTypeDTOList(List<FaultTypeDTO> faultTypeDTOList) {
        this.faultTypeDTOList = faultTypeDTOList;
    }

    public int getFinishUser() {
        return finishUser;
    }

    public void setFinishUser(int finishUser) {
        this.finishUser = finishUser;
    }

    public String getFinishUserName() {
        return finishUserName;
    }

    public void setFinishUserName(String finishUserName) {
        this.finishUserName = finishUserName;
    }

    public String getFinishUserPhone() {
        return finishUserPhone;
    }

    public void setFinishUserPhone(String finishUserPhone) {
        this.finishUserPhone = finishUserPhone;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public int getHumanFee() {
        return humanFee;
    }

    public void setHumanFee(int humanFee) {
        this.humanFee = humanFee;
    }

    public String getIssueSource() {
        return issueSource;
    }

    public void setIssueSource(String issueSource) {
        this.issueSource = issueSource;
    }

    public String getIssueSourceName() {
        return issueSourceName;
    }

    public void setIssueSourceName(String issueSourceName) {
        this.issueSourceName = issueSourceName;
    }

    public String getLiftBrandName() {
        return liftBrandName;
    }

    public void setLiftBrandName(String liftBrandName) {
        this.liftBrandName = liftBrandName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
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

    public int getNeedRepair() {
        return needRepair;
    }

    public void setNeedRepair(int needRepair) {
        this.needRepair = needRepair;
    }

    public String getNeedRepairName() {
        return needRepairName;
    }

    public void setNeedRepairName(String needRepairName) {
        this.needRepairName = needRepairName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public int getPartsFee() {
        return partsFee;
    }

    public void setPartsFee(int partsFee) {
        this.partsFee = partsFee;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public List<TypeAndPath> getProblemDataList() {
        return problemDataList;
    }

    public void setProblemDataList(List<TypeAndPath> problemDataList) {
        this.problemDataList = problemDataList;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public List<TypeAndPath> getResultDataList() {
        return resultDataList;
    }

    public void setResultDataList(List<TypeAndPath> resultDataList) {
        this.resultDataList = resultDataList;
    }

    public boolean isSelfCreate() {
        return selfCreate;
    }

    public void setSelfCreate(boolean selfCreate) {
        this.selfCreate = selfCreate;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getTrap() {
        return trap;
    }

    public void setTrap(int trap) {
        this.trap = trap;
    }

    /**
     * 故障类型转字符串
     */
    public String getFaultType() {
        // Formats each fault as "troubleTypeName-errorReasonName". A null list gives "", a single
        // entry is returned with no number, and several entries are numbered from 1 and joined by
        // "\n" with no trailing newline. Example: entries (T1,R1) and (T2,R2) give
        // "1.T1-R1\n2.T2-R2".
        if (faultTypeDTOList == null) return "";
        if (faultTypeDTOList.size() == 1) {
            // Each entry must be non-null because its getters are called directly; a null name
            // returned by those getters is concatenated as the text "null".
            return faultTypeDTOList.get(0).getTroubleTypeName() + "-" + faultTypeDTOList.get(0).getErrorReasonName();
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < faultTypeDTOList.size(); i++) {
                FaultTypeDTO bean = faultTypeDTOList.get(i);
                if (i != faultTypeDTOList.size() - 1) {
                    // The printed number is i + 1, so index 0 shows as "1."; the single-entry
                    // branch above never adds this prefix.
                    sb.append((i + 1)).append(".").append(bean.getTroubleTypeName()).append("-").append(bean.getErrorReasonName()).append("\n");
                } else {
                    sb.append((i + 1)).append(".").append(bean.getTroubleTypeName()).append("-").append(bean.getErrorReasonName());
                }
            }
            return sb.toString();
        }
    }

    /**
     * Pairs an int dataType with a path string for one entry of problemDataList or resultDataList,
     * and implements Serializable like the outer class; this class attaches no meaning to dataType
     * values.
     */
    public static class TypeAndPath implements Serializable {

        /**
         * dataType reads 0 when never set.
         */
        private int dataType;
        private String path;

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
