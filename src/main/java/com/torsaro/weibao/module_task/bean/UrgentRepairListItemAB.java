/*
 * Mutable record for one urgent-repair list entry with 37 fields: times and text as String, seven
 * identifiers as Integer and three fees as Double. It is filled either field by field through the
 * no-argument constructor and setters, or in one call through the all-arguments constructor.
 * Nothing is parsed, validated or cross-checked, so related fields such as an id and its name only
 * agree if the caller makes them agree.
 */
package com.torsaro.weibao.module_task.bean;

public class UrgentRepairListItemAB {

    /**
     * Times are kept as the raw strings given; no format is enforced, so comparing or ordering
     * them needs parsing by the caller.
     */
    private String createTime;
    /**
     * Boxed so an absent value can be null; unboxing a null getter result into an int throws
     * NullPointerException.
     */
    private Integer createUser;
    private String createUserName;
    private String createUserPhone;
    /**
     * Double rather than double, so a missing fee is null, not 0.0; summing fees needs null
     * checks, for example debugFee 50.0 plus a null humanFee throws NullPointerException on
     * unboxing.
     */
    private Double debugFee;
    private Integer dept;
    private String deptName;
    private String des;
    private String endTime;
    private String handleResult;
    private Double humanFee;
    /**
     * Compare two of these ids with equals, not ==, since == on boxed values compares references
     * and, for example, two Integer objects holding 1000 need not be the same object.
     */
    private Integer id;
    private String liftName;
    private String orderNo;
    private String ownNumber;
    private Double partsFee;
    private Integer plotId;
    private String plotName;
    private Integer projectId;
    private String projectName;
    private String registCode;
    /**
     * Held as an Integer, while repairPersonName and repairPersonPhone are separate strings;
     * setting one does not update the others.
     */
    private Integer repairPerson;
    private String repairPersonName;
    private String repairPersonPhone;
    /**
     * The reason code and its description are stored independently; nothing maps one to the other
     * here.
     */
    private String repairReasonCode;
    private String repairReasonDes;
    private String reportPersonName;
    private String reportPersonPhone;
    private String startTime;
    /**
     * status and statusName are two independent strings; changing one with a setter leaves the
     * other as it was.
     */
    private String status;
    private String statusName;
    private String stopTime;
    /**
     * trap, trapFlag and trapName are three separate strings with no checked relation between
     * them.
     */
    private String trap;
    private String trapFlag;
    private String trapName;
    private Integer unitMasterId;
    private String userStr;

    /**
     * With this constructor all 37 fields start null, so each getter returns null until its setter
     * runs.
     */
    public UrgentRepairListItemAB() {
    }

    /**
     * Parameters come in the same alphabetical order as the fields and are matched by position
     * only, so swapping two same-typed neighbours, such as reportPersonName and reportPersonPhone,
     * compiles silently and stores the values in the wrong fields.
     */
    public UrgentRepairListItemAB(String createTime, Integer createUser, String createUserName,
                                  String createUserPhone, Double debugFee, Integer dept, String deptName,
                                  String des, String endTime, String handleResult, Double humanFee,
                                  Integer id, String liftName, String orderNo, String ownNumber,
                                  Double partsFee, Integer plotId, String plotName, Integer projectId,
                                  String projectName, String registCode, Integer repairPerson, String
                                          repairPersonName, String repairPersonPhone, String repairReasonCode,
                                  String repairReasonDes, String reportPersonName, String reportPersonPhone,
                                  String startTime, String status, String statusName,
                                  String stopTime, String trap, String trapFlag, String trapName,
                                  Integer unitMasterId, String userStr) {
        // Each parameter is copied straight into its field with no null check or conversion.
        this.createTime = createTime;
        this.createUser = createUser;
        this.createUserName = createUserName;
        this.createUserPhone = createUserPhone;
        this.debugFee = debugFee;
        this.dept = dept;
        this.deptName = deptName;
        this.des = des;
        this.endTime = endTime;
        this.handleResult = handleResult;
        this.humanFee = humanFee;
        this.id = id;
        this.liftName = liftName;
        this.orderNo = orderNo;
        this.ownNumber = ownNumber;
        this.partsFee = partsFee;
        this.plotId = plotId;
        this.plotName = plotName;
        this.projectId = projectId;
        this.projectName = projectName;
        this.registCode = registCode;
        this.repairPerson = repairPerson;
        this.repairPersonName = repairPersonName;
        this.repairPersonPhone = repairPersonPhone;
        this.repairReasonCode = repairReasonCode;
        this.repairReasonDes = repairReasonDes;
        this.reportPersonName = reportPersonName;
        this.reportPersonPhone = reportPersonPhone;
        this.startTime = startTime;
        this.status = status;
        this.statusName = statusName;
        this.stopTime = stopTime;
        this.trap = trap;
        this.trapFlag = trapFlag;
        this.trapName = trapName;
        this.unitMasterId = unitMasterId;
        this.userStr = userStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * Returns the stored Double, possibly null; format or add it only after checking.
     */
    public Double getDebugFee() {
        return debugFee;
    }

    public void setDebugFee(Double debugFee) {
        this.debugFee = debugFee;
    }

    public Integer getDept() {
        return dept;
    }

    public void setDept(Integer dept) {
        this.dept = dept;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public Double getHumanFee() {
        return humanFee;
    }

    public void setHumanFee(Double humanFee) {
        this.humanFee = humanFee;
    }

    /**
     * May be null when the object was built with the no-argument constructor and setId was never
     * called.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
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

    /**
     * Like the other two fee getters, returns null rather than 0.0 when unset; for example a row
     * with partsFee null and humanFee 20.0 needs both checked before adding.
     */
    public Double getPartsFee() {
        return partsFee;
    }

    public void setPartsFee(Double partsFee) {
        this.partsFee = partsFee;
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

    public String getRegistCode() {
        return registCode;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public Integer getRepairPerson() {
        return repairPerson;
    }

    /**
     * Changing the repair person through this setter alone leaves the previous name and phone in
     * place.
     */
    public void setRepairPerson(Integer repairPerson) {
        this.repairPerson = repairPerson;
    }

    public String getRepairPersonName() {
        return repairPersonName;
    }

    public void setRepairPersonName(String repairPersonName) {
        this.repairPersonName = repairPersonName;
    }

    public String getRepairPersonPhone() {
        return repairPersonPhone;
    }

    public void setRepairPersonPhone(String repairPersonPhone) {
        this.repairPersonPhone = repairPersonPhone;
    }

    public String getRepairReasonCode() {
        return repairReasonCode;
    }

    public void setRepairReasonCode(String repairReasonCode) {
        this.repairReasonCode = repairReasonCode;
    }

    public String getRepairReasonDes() {
        return repairReasonDes;
    }

    public void setRepairReasonDes(String repairReasonDes) {
        this.repairReasonDes = repairReasonDes;
    }

    public String getReportPersonName() {
        return reportPersonName;
    }

    public void setReportPersonName(String reportPersonName) {
        this.reportPersonName = reportPersonName;
    }

    public String getReportPersonPhone() {
        return reportPersonPhone;
    }

    public void setReportPersonPhone(String reportPersonPhone) {
        this.reportPersonPhone = reportPersonPhone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setting a new status here does not refresh statusName, so both setters must be called when
     * the pair should match.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getTrap() {
        return trap;
    }

    public void setTrap(String trap) {
        this.trap = trap;
    }

    public String getTrapFlag() {
        return trapFlag;
    }

    public void setTrapFlag(String trapFlag) {
        this.trapFlag = trapFlag;
    }

    public String getTrapName() {
        return trapName;
    }

    public void setTrapName(String trapName) {
        this.trapName = trapName;
    }

    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    /**
     * Boxed like the other ids, so null is accepted and kept.
     */
    public void setUnitMasterId(Integer unitMasterId) {
        this.unitMasterId = unitMasterId;
    }

    public String getUserStr() {
        return userStr;
    }

    /**
     * Stored as given with no parsing; the string's content is not interpreted here.
     */
    public void setUserStr(String userStr) {
        this.userStr = userStr;
    }
}
