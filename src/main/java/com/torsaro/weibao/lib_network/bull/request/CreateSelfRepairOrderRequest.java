/*
 * Builds the body for creating a feedback work order from lift and plot identity, problem text, a
 * register code, user ids and media entries. The seven-argument constructor fills every field
 * except trap and complain, which stay null until their setters run. The no-argument constructor
 * leaves every reference field null and plotId 0, so such an object is filled field by field
 * through the setters.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * 创建反馈工单
 */
public class CreateSelfRepairOrderRequest {
    /** 电梯名称 */
    private String liftName;
    /** 小区id */
    private int plotId;
    /** 小区名 */
    private String plotName;
    /** 问题描述 */
    private String problemDescription;
    /** 电梯注册代码 */
    private String registerCode;
    /** 用户id列表 */
    private List<Integer> userIdList;
    /** 媒体数据 */
    private List<SelfRepairMediaDTO> repairDataDTOList;

    /** 投诉报修字段  */
    private Integer trap;
    /**
     * Boxed like trap, so an unset value is null rather than 0; unboxing either one before it is
     * set throws NullPointerException.
     */
    private Integer complain;

    public CreateSelfRepairOrderRequest() {
    }

    /**
     * Stores both list references as given, so later changes to the caller's lists show up here.
     * The parameter order puts repairDataDTOList before userIdList, the reverse of the field
     * order.
     */
    public CreateSelfRepairOrderRequest(String liftName, int plotId, String plotName, String problemDescription, String registerCode,
                                        List<SelfRepairMediaDTO> repairDataDTOList, List<Integer> userIdList) {
        this.liftName = liftName;
        this.plotId = plotId;
        this.plotName = plotName;
        this.problemDescription = problemDescription;
        this.registerCode = registerCode;
        this.repairDataDTOList = repairDataDTOList;
        this.userIdList = userIdList;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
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

    public List<SelfRepairMediaDTO> getRepairDataDTOList() {
        return repairDataDTOList;
    }

    public void setRepairDataDTOList(List<SelfRepairMediaDTO> repairDataDTOList) {
        this.repairDataDTOList = repairDataDTOList;
    }

    public List<Integer> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Integer> userIdList) {
        this.userIdList = userIdList;
    }

    public Integer getComplain() {
        return complain;
    }

    public void setComplain(Integer complain) {
        this.complain = complain;
    }

    public Integer getTrap() {
        return trap;
    }

    public void setTrap(Integer trap) {
        this.trap = trap;
    }
}
