/*
 * Carries the result of a self-repair or rescue feedback order: the order number, fault types,
 * handling text, media, three fees as strings, a signature image URL and a needRepair flag. It
 * also carries a feedback number, an alarm description and a register code. The nine-argument
 * constructor fills the handling fields, while feedbackNo, alarmDesc and registerCode stay null
 * until their setters run. The no-argument constructor leaves every field unset, so such an object
 * is filled only through the setters.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.response.FaultTypeDTO;

import java.util.List;

public class SubmitSelfRepairOrderRequest {

    /** 应急救援反馈单 */
    private String feedbackNo;
    /** 报警描述 */
    private String alarmDesc;
    /** 电梯注册代码 */
    private String registerCode;
    /** 工单编号 */
    private String orderNo;
    /** 故障列表 */
    private List<FaultTypeDTO> faultTypeDTOList;
    /** 处理方式 */
    private String handleResult;
    /** 媒体数据 */
    private List<SelfRepairMediaDTO> repairDataDTOList;
    /** 材料费 */
    private String partsFee;
    /** 人工费 */
    private String humanFee;
    /** 调试费 */
    private String debugFee;
    /** 签名图 */
    private String signUrl;
    /** 是否需要维修 */
    private int needRepair;

    public SubmitSelfRepairOrderRequest() {
    }

    /**
     * Stores each argument as given, including both list references, so later edits to the
     * caller's lists show up in this request.
     */
    public SubmitSelfRepairOrderRequest(String orderNo, List<FaultTypeDTO> faultTypeDTOList, String handleResult,
                                        List<SelfRepairMediaDTO> repairDataDTOList, String partsFee, String humanFee,
                                        String debugFee, String signUrl, int needRepair) {
        this.orderNo = orderNo;
        this.faultTypeDTOList = faultTypeDTOList;
        this.handleResult = handleResult;
        this.repairDataDTOList = repairDataDTOList;
        // The fees are strings, so no arithmetic or format check happens here; a value such as
        // "120.50" or an empty string passes through unchanged.
        this.partsFee = partsFee;
        this.humanFee = humanFee;
        this.debugFee = debugFee;
        this.signUrl = signUrl;
        // needRepair is an int, so an instance built with the no-argument constructor reads 0
        // until setNeedRepair runs.
        this.needRepair = needRepair;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<FaultTypeDTO> getFaultTypeDTOList() {
        return faultTypeDTOList;
    }

    public void setFaultTypeDTOList(List<FaultTypeDTO> faultTypeDTOList) {
        this.faultTypeDTOList = faultTypeDTOList;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public List<SelfRepairMediaDTO> getRepairDataDTOList() {
        return repairDataDTOList;
    }

    public void setRepairDataDTOList(List<SelfRepairMediaDTO> repairDataDTOList) {
        this.repairDataDTOList = repairDataDTOList;
    }

    public String getPartsFee() {
        return partsFee;
    }

    public void setPartsFee(String partsFee) {
        this.partsFee = partsFee;
    }

    public String getHumanFee() {
        return humanFee;
    }

    public void setHumanFee(String humanFee) {
        this.humanFee = humanFee;
    }

    public String getDebugFee() {
        return debugFee;
    }

    public void setDebugFee(String debugFee) {
        this.debugFee = debugFee;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public int getNeedRepair() {
        return needRepair;
    }

    public void setNeedRepair(int needRepair) {
        this.needRepair = needRepair;
    }

    public String getFeedbackNo() {
        return feedbackNo;
    }

    public void setFeedbackNo(String feedbackNo) {
        this.feedbackNo = feedbackNo;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }
}
