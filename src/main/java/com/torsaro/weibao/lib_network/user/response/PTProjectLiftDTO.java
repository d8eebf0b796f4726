/*
 * Holds one lift record within a project as a mutable bean: each field is private and is read and
 * written through a plain getter and setter pair, with no validation, defaults or derived values.
 * Numeric fields are boxed Integer, so each stays null until set. Dates and times are kept as raw
 * String values whose format is never checked or parsed here. Several facts come as a code plus a
 * display name (lift type, location type, maintenance status), and the two halves are stored
 * independently, so nothing keeps them consistent.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * Unlike Register2UnitRsp this class does not implement Serializable, so it cannot be passed where
 * a Serializable value is required unless the declaration changes.
 */
public class PTProjectLiftDTO{

    /**
     * Boxed, so an absent id stays null; unboxing it into an int, for example in arithmetic or
     * when assigning to an int variable, throws NullPointerException.
     */
    private Integer projectId;
    private String projectName;
    private  String ownNumber;
    private String registerCode;
    /**
     * Id paired with plotName below; the two are set separately and never cross-checked.
     */
    private Integer plotId;
    private String plotName;
    private String liftName;
    /**
     * Code form of the lift type; liftTypeName carries the text form and is not derived from it,
     * so updating one leaves the other unchanged.
     */
    private String liftType;
    private String liftTypeName;
    /**
     * Same code and name split as liftType and liftTypeName.
     */
    private String locationType;
    private String locationTypeName;
    private String regiName;
    private String unitName;
    /**
     * Kept as text, so sorting or comparing two of these values compares characters, not instants,
     * unless the caller parses them first.
     */
    private String nextCheckTime;
    private String planTime;
    /**
     * Plain number with no unit fixed by this class; null when not supplied.
     */
    private Integer maintPeriod;
    private String maintTypeName;
    private String firstMaintDate;
    /**
     * Numeric status beside its text form in maintStatusName; no mapping between the two exists in
     * this class.
     */
    private Integer maintStatus;
    private String maintStatusName;
    /**
     * Integer flag whose meaning is not defined in this class; null and 0 are distinct values
     * here.
     */
    private Integer ytFlag;
    //所在层
    private String floorNo;
    //部位编号
    private String partNo;
    //电梯编号
    private String elevatorNo;
    /**
     * Nullable Integer like ytFlag, but stored and set apart from it.
     */
    private Integer ytVideoStatus;
    /**
     *
     * 维保计划ID
     */
    private String processKey;
    /**
     *
     * 维保计划名称
     */
    private String processKeyName;
    /**
     *
     * 员工的名字
     */
    private String empployName;
    /**
     *
     * 最近一次跟单时间
     */
    private String lastMaintTime;
    /**
     *
     * 电梯服务结束时间
     */
    private String serviceEndTime;


    /**
     * Returns null when the value was never set.
     */
    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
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

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocationTypeName() {
        return locationTypeName;
    }

    public void setLocationTypeName(String locationTypeName) {
        this.locationTypeName = locationTypeName;
    }

    public String getRegiName() {
        return regiName;
    }

    public void setRegiName(String regiName) {
        this.regiName = regiName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNextCheckTime() {
        return nextCheckTime;
    }

    public void setNextCheckTime(String nextCheckTime) {
        this.nextCheckTime = nextCheckTime;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public Integer getMaintPeriod() {
        return maintPeriod;
    }

    public void setMaintPeriod(Integer maintPeriod) {
        this.maintPeriod = maintPeriod;
    }

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    public String getFirstMaintDate() {
        return firstMaintDate;
    }

    public void setFirstMaintDate(String firstMaintDate) {
        this.firstMaintDate = firstMaintDate;
    }

    public Integer getMaintStatus() {
        return maintStatus;
    }

    public void setMaintStatus(Integer maintStatus) {
        this.maintStatus = maintStatus;
    }

    public String getMaintStatusName() {
        return maintStatusName;
    }

    public void setMaintStatusName(String maintStatusName) {
        this.maintStatusName = maintStatusName;
    }

    public Integer getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(Integer ytFlag) {
        this.ytFlag = ytFlag;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getProcessKeyName() {
        return processKeyName;
    }

    public void setProcessKeyName(String processKeyName) {
        this.processKeyName = processKeyName;
    }

    /**
     * The accessor names follow the field spelling empployName exactly, so renaming only the field
     * leaves getEmpployName and setEmpployName working, while renaming the methods breaks every
     * caller.
     */
    public String getEmpployName() {
        return empployName;
    }

    public void setEmpployName(String empployName) {
        this.empployName = empployName;
    }

    public String getLastMaintTime() {
        return lastMaintTime;
    }

    public void setLastMaintTime(String lastMaintTime) {
        this.lastMaintTime = lastMaintTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    /**
     * The floor, part and elevator number accessors sit after the plan and service ones, out of
     * field order; their position in the file has no effect on behaviour.
     */
    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getElevatorNo() {
        return elevatorNo;
    }

    public void setElevatorNo(String elevatorNo) {
        this.elevatorNo = elevatorNo;
    }

    public Integer getYtVideoStatus() {
        return ytVideoStatus;
    }

    public void setYtVideoStatus(Integer ytVideoStatus) {
        this.ytVideoStatus = ytVideoStatus;
    }
}
