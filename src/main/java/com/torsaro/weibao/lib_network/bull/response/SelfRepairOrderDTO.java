/*
 * Holds one self-raised repair order as a plain value object with getters and setters only, and no
 * derived or formatting methods. It carries the fields of RepairDetailInfoDto except alarm names,
 * lift brand and lift type, but uses boxed Integer and Float types so absent numbers stay null.
 * Its media lists hold SelfRepairMediaDTO items from the request package instead of TypeAndPath,
 * and unlike RepairDetailInfoDto it does not implement Serializable.
 */
package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SelfRepairOrderDTO
 * @Description 自主报修单详情
 **/
public class SelfRepairOrderDTO {

    private String orderNo;
    /**
     * Boxed numeric fields such as plotId, createUser, status and finishUser read as null when
     * unset; assigning one to an int unboxes it and throws NullPointerException on null.
     */
    private Integer plotId;
    private String plotName;
    private String registerCode;
    private String liftName;
    private String liftTypeName;
    private String problemDescription;
    private Integer createUser;
    private String createUserName;
    private String createUserPhone;
    private String createTime;
    private String handleResult;
    /**
     * Fees are Float, so they can carry fractions and can be null; RepairDetailInfoDto holds the
     * same fees as int.
     */
    private Float partsFee;
    private Float humanFee;
    private Float debugFee;
    private Integer status;
    private String statusName;
    private String signUrl;
    private Integer finishUser;
    private String finishUserName;
    private String finishUserPhone;
    private String submitTime;
    /**
     * selfCreate is the only primitive field in this class and reads false when unset.
     */
    private boolean selfCreate;
    private String issueSource;
    private String issueSourceName;
    private Integer needRepair;
    private String needRepairName;
    private String ownNumber;
    private Integer complain;
    private Integer trap;
    /**
     * errorNoList is declared as the concrete ArrayList type, so its setter accepts an ArrayList
     * rather than any List.
     */
    private ArrayList<String> errorNoList;
    /**
     * Both media lists hold SelfRepairMediaDTO, a request-package type, rather than the
     * TypeAndPath used by RepairDetailInfoDto.
     */
    private List<SelfRepairMediaDTO> problemDataList;
    private List<SelfRepairMediaDTO> resultDataList;
    /**
     * There is no formatting helper for this list here, unlike getFaultType in
     * RepairDetailInfoDto; callers receive the raw list.
     */
    private List<FaultTypeDTO> faultTypeDTOList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public Integer getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Integer createUser) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    /**
     * Returns the Float as stored; arithmetic on it needs a null check before unboxing.
     */
    public Float getPartsFee() {
        return partsFee;
    }

    public void setPartsFee(Float partsFee) {
        this.partsFee = partsFee;
    }

    public Float getHumanFee() {
        return humanFee;
    }

    public void setHumanFee(Float humanFee) {
        this.humanFee = humanFee;
    }

    public Float getDebugFee() {
        return debugFee;
    }

    public void setDebugFee(Float debugFee) {
        this.debugFee = debugFee;
    }

    /**
     * status and statusName are set independently; nothing here keeps the name in step with the
     * number.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public Integer getFinishUser() {
        return finishUser;
    }

    public void setFinishUser(Integer finishUser) {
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

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this order's data; it is null
     * if never set.
     */
    public List<SelfRepairMediaDTO> getProblemDataList() {
        return problemDataList;
    }

    public void setProblemDataList(List<SelfRepairMediaDTO> problemDataList) {
        this.problemDataList = problemDataList;
    }

    public List<SelfRepairMediaDTO> getResultDataList() {
        return resultDataList;
    }

    public void setResultDataList(List<SelfRepairMediaDTO> resultDataList) {
        this.resultDataList = resultDataList;
    }

    public List<FaultTypeDTO> getFaultTypeDTOList() {
        return faultTypeDTOList;
    }

    public void setFaultTypeDTOList(List<FaultTypeDTO> faultTypeDTOList) {
        this.faultTypeDTOList = faultTypeDTOList;
    }

    /**
     * Returns a primitive, so the result is never null.
     */
    public boolean isSelfCreate() {
        return selfCreate;
    }

    public void setSelfCreate(boolean selfCreate) {
        this.selfCreate = selfCreate;
    }

    /**
     * Returns the ArrayList reference held in the field, not a copy.
     */
    public ArrayList<String> getErrorNoList() {
        return errorNoList;
    }

    public void setErrorNoList(ArrayList<String> errorNoList) {
        this.errorNoList = errorNoList;
    }

    /**
     * issueSource and issueSourceName are stored separately; nothing here derives one from the
     * other.
     */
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

    public Integer getNeedRepair() {
        return needRepair;
    }

    public void setNeedRepair(Integer needRepair) {
        this.needRepair = needRepair;
    }

    public String getNeedRepairName() {
        return needRepairName;
    }

    public void setNeedRepairName(String needRepairName) {
        this.needRepairName = needRepairName;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public Integer getComplain() {
        return complain;
    }

    public void setComplain(Integer complain) {
        this.complain = complain;
    }

    /**
     * trap and complain are nullable Integer values whose codes this class does not interpret.
     */
    public Integer getTrap() {
        return trap;
    }

    public void setTrap(Integer trap) {
        this.trap = trap;
    }
}
