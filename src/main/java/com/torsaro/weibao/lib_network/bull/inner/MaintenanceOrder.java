/*
 * Carries one lift maintenance order between the network layer, data binding and the rest of the
 * app as a flat set of fields with getters and setters. Properties whose getters carry @Bindable
 * tell registered observers about each change through notifyPropertyChanged with a generated BR
 * id. Every other setter only stores the value. Observers live in a lazily created
 * PropertyChangeRegistry that is transient, so Java serialization of the order leaves them behind.
 * getDurationLimit is the one computed value: it parses the per-type limit JSON held in
 * maintTypeDurationLimit and picks the entry whose type equals maintType.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.BR;
import com.torsaro.weibao.lib_network.bull.response.MaintTypeDurationLimitBean;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class MaintenanceOrder implements Serializable, Observable {
    String orderNo;
    int plotId;
    String plotName;
    String lon;
    String lat;
    String liftName;
    String registCode; //电梯登记编号
    String liftType;
    String liftTypeName;
    /**
     * getDurationLimit compares this value with each parsed entry's maintType, so changing the
     * type changes which limit is returned without touching the stored JSON.
     */
    int maintType; //保养类型ID, 1月保 5半年保  6年保
    String maintTypeName; // 保养类型名称
    /**
     * Raw JSON text for a list of MaintTypeDurationLimitBean. It stays a String here and is parsed
     * again on every getDurationLimit call, so the parse cost and any parse failure show up there,
     * not when the value is set.
     */
    private String maintTypeDurationLimit;// 不同保养类型的保养时长限制,
    String status; //MaintCode.MaintOrderStatus
    String statusName;
    int overdue; //是否延期保养
    String planTime;
    String startTime;
    String endTime;
    String updateTime;
    int fillUserId;
    String fillUserName;
    int verifyUserId;
    String verifyUserName;
    String remark;
    String taskId;
    String taskId2;
    /**
     * These four tallies are set one by one through their own bindable setters; nothing in this
     * class checks them against each other or against a total.
     */
    int normalCount;
    int maintCount;
    int errorCount;
    int nothingCount;

    int maintSheetId; //维保模板id
    String maintSheetName; //维保模板名称

    /**
     * Starts at 1, so a MaintenanceOrder created with new has location checking switched on until
     * setIsLocationCheck or a deserialized value replaces it.
     */
    int isLocationCheck = 1; //是否安卓地理位置
    int checkDistance; //安卓签到距离范围
    long located; //签到消息定位时间
    long terminalCostTime; //从进入页面到点击签到耗时
    long localCostTime; //从openCheckIn到定位消息耗时

    /**
     * These flags are ints, not booleans, and their setters accept any number, so values outside
     * the codes listed in the comments pass through unchanged.
     */
    int isNeedPhoto = 0; //是否需要拍照 0->不需要，1->需要
    int photoNum = 0;    //维保项下拍照数量
    int albumFlag = 0;    //图片比对任务 0->维保未开始，1->进行中，2->完成，3->失败

    boolean temp;//订单后台是否展示 false->不展示，true->展示

    int subWay; //保养提交方式，0正常保养，1，离线保养；2，轨迹侦测；3，未找到电梯；4，未到关闭围栏
    boolean wbSignWy; //当前维保执行人是否签到责任人
    private String lastMaintTime; //最近一次保养时间
    String subTime;//保养提交时间

    private String nextCheckDate;//下次验证日期

    private String planTimeShow;//显示的计划时间

    private String ownNumber; // 自编号

    // 补报时间
    private String patchStartTime;
    private String patchEndTime;

    // 补报描述&图片
    private String patchDes;
    /**
     * Held as a List<String>; MaintenanceOrderPatchImgsConverters turns such a list into one JSON
     * string and back.
     */
    private List<String> patchImgs;

    // 零部件费
    private Double partsFee;
    // 人工费
    private Double humanFee;
    // 调试费
    private Double debugFee;

    // 离线提交或补报
    private int offlineSync;

    // 判断是否需要提供补报逻辑
    // 0不需要；1需要
    private int overdueSupplementSwitch;

    // 整单备注
    private String totalRemark;

    // item生成
    private List<String> iotProblem;
    private String iotRemark;
    private int iotCheckResult;
    /**
     * Plain flag with only a getter and setter; nothing in this class sets it, so it stays false
     * until something else does.
     */
    private boolean dataReady;

    // console同步保养时长策略：0不启用;1启用
    private int maintDurationLimitSwitch;
    // console同步保养时长长度，单位分钟
    private int maintDurationLimit;

    /**
     * Returns the unparsed JSON text; getDurationLimit is the accessor that resolves it to the
     * limit for this order's maintType.
     */
    public String getMaintTypeDurationLimit() {
        return maintTypeDurationLimit;
    }

    /**
     * No validation happens here: malformed or empty text is accepted, and it only shows later as
     * getDurationLimit returning 0.
     */
    public void setMaintTypeDurationLimit(String maintTypeDurationLimit) {
        this.maintTypeDurationLimit = maintTypeDurationLimit;
    }

    // 责任人评分
    private Integer wyScore;
    // 责任人评价内容
    private String wyComment;
    private String maintMode;//维保方式

    private boolean faceCheck;//是否需要人脸签到

    public boolean isFaceCheck() {
        return faceCheck;
    }

    public void setFaceCheck(boolean faceCheck) {
        this.faceCheck = faceCheck;
    }

    public String getMaintMode() {
        return maintMode;
    }

    public void setMaintMode(String maintMode) {
        this.maintMode = maintMode;
    }

    // 实际签到人ID
    private Integer fillUserId2;
    // 实际签到人姓名
    private String fillUserName2;
    // 实际签到人手机号
    private String fillUserPhone2;

    int useUnit;//使用登记单位
    String useUnitName;//使用登记单位名称

    private int separateSign = 0; //是否独立签到，默认0不是独立签到，1是独立签到
    private int separateSignOperateStatus = 0; //独立签到状态，0是未操作,1是签到签退都操作了，10是仅操作了签到，20是仅操作了签退

    String maintUnitName;//维保合约单位名称

    public int getStartMaintPhotographSwitch() {
        return startMaintPhotographSwitch;
    }

    public void setStartMaintPhotographSwitch(int startMaintPhotographSwitch) {
        this.startMaintPhotographSwitch = startMaintPhotographSwitch;
    }

    public int getStartMaintPhotographType() {
        return startMaintPhotographType;
    }

    public void setStartMaintPhotographType(int startMaintPhotographType) {
        this.startMaintPhotographType = startMaintPhotographType;
    }

    private int startMaintPhotographSwitch = 0; //开始维保拍摄标志默认 0不拍，1要拍摄
    private int startMaintPhotographType = 1; //开始维保拍摄种类

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }


    @Bindable
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The field is assigned before notifying, so a callback that reads getOrderNo during
     * notification sees the new value; swapping the two lines would hand observers the old one.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        notifyPropertyChanged(BR.orderNo);
    }

    @Bindable
    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
        notifyPropertyChanged(BR.plotId);
    }

    @Bindable
    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
        notifyPropertyChanged(BR.plotName);
    }

    @Bindable
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
        notifyPropertyChanged(BR.lon);
    }

    @Bindable
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
        notifyPropertyChanged(BR.lat);
    }

    @Bindable
    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
        notifyPropertyChanged(BR.liftName);
    }

    @Bindable
    public String getRegistCode() {
        return registCode;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
        notifyPropertyChanged(BR.registCode);
    }

    @Bindable
    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
        notifyPropertyChanged(BR.liftType);
    }

    @Bindable
    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
        notifyPropertyChanged(BR.liftTypeName);
    }

    @Bindable
    public int getMaintType() {
        return maintType;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
        notifyPropertyChanged(BR.maintType);
    }

    @Bindable
    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
        notifyPropertyChanged(BR.maintTypeName);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    @Bindable
    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
        notifyPropertyChanged(BR.overdue);
    }

    @Bindable
    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
        notifyPropertyChanged(BR.planTime);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        notifyPropertyChanged(BR.updateTime);
    }

    @Bindable
    public int getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(int fillUserId) {
        this.fillUserId = fillUserId;
        notifyPropertyChanged(BR.fillUserId);
    }

    @Bindable
    public String getFillUserName() {
        return fillUserName;
    }

    public void setFillUserName(String fillUserName) {
        this.fillUserName = fillUserName;
        notifyPropertyChanged(BR.fillUserName);
    }

    @Bindable
    public int getVerifyUserId() {
        return verifyUserId;
    }

    public void setVerifyUserId(int verifyUserId) {
        this.verifyUserId = verifyUserId;
        notifyPropertyChanged(BR.verifyUserId);
    }

    @Bindable
    public String getVerifyUserName() {
        return verifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        this.verifyUserName = verifyUserName;
        notifyPropertyChanged(BR.verifyUserName);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        notifyPropertyChanged(BR.taskId);
    }

    @Bindable
    public String getTaskId2() {
        return taskId2;
    }

    public void setTaskId2(String taskId2) {
        this.taskId2 = taskId2;
        notifyPropertyChanged(BR.taskId2);
    }

    @Bindable
    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
        notifyPropertyChanged(BR.normalCount);
    }

    @Bindable
    public int getMaintCount() {
        return maintCount;
    }

    public void setMaintCount(int maintCount) {
        this.maintCount = maintCount;
        notifyPropertyChanged(BR.maintCount);
    }

    @Bindable
    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
        notifyPropertyChanged(BR.errorCount);
    }

    @Bindable
    public int getNothingCount() {
        return nothingCount;
    }

    public void setNothingCount(int nothingCount) {
        this.nothingCount = nothingCount;
        notifyPropertyChanged(BR.nothingCount);
    }

    public int getMaintSheetId() {
        return maintSheetId;
    }

    public void setMaintSheetId(int maintSheetId) {
        this.maintSheetId = maintSheetId;
    }

    public String getMaintSheetName() {
        return maintSheetName;
    }

    public void setMaintSheetName(String maintSheetName) {
        this.maintSheetName = maintSheetName;
    }

    public int getIsLocationCheck() {
        return isLocationCheck;
    }

    public void setIsLocationCheck(int isLocationCheck) {
        this.isLocationCheck = isLocationCheck;
    }

    public int getCheckDistance() {
        return checkDistance;
    }

    public void setCheckDistance(int checkDistance) {
        this.checkDistance = checkDistance;
    }

    public long getLocated() {
        return located;
    }

    public void setLocated(long located) {
        this.located = located;
    }

    public long getTerminalCostTime() {
        return terminalCostTime;
    }

    public void setTerminalCostTime(long terminalCostTime) {
        this.terminalCostTime = terminalCostTime;
    }

    public long getLocalCostTime() {
        return localCostTime;
    }

    public void setLocalCostTime(long localCostTime) {
        this.localCostTime = localCostTime;
    }

    public int getIsNeedPhoto() {
        return isNeedPhoto;
    }

    public void setIsNeedPhoto(int isNeedPhoto) {
        this.isNeedPhoto = isNeedPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public int getAlbumFlag() {
        return albumFlag;
    }

    public void setAlbumFlag(int albumFlag) {
        this.albumFlag = albumFlag;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public int getSubWay() {
        return subWay;
    }

    public void setSubWay(int subWay) {
        this.subWay = subWay;
    }

    public boolean isWbSignWy() {
        return wbSignWy;
    }

    public void setWbSignWy(boolean wbSignWy) {
        this.wbSignWy = wbSignWy;
    }

    public String getLastMaintTime() {
        return lastMaintTime;
    }

    public void setLastMaintTime(String lastMaintTime) {
        this.lastMaintTime = lastMaintTime;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getPlanTimeShow() {
        return planTimeShow;
    }

    public void setPlanTimeShow(String planTimeShow) {
        this.planTimeShow = planTimeShow;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public int getOverdueSupplementSwitch() {
        return overdueSupplementSwitch;
    }

    public void setOverdueSupplementSwitch(int overdueSupplementSwitch) {
        this.overdueSupplementSwitch = overdueSupplementSwitch;
    }

    public String getPatchStartTime() {
        return patchStartTime;
    }

    public void setPatchStartTime(String patchStartTime) {
        this.patchStartTime = patchStartTime;
    }

    public String getPatchEndTime() {
        return patchEndTime;
    }

    public void setPatchEndTime(String patchEndTime) {
        this.patchEndTime = patchEndTime;
    }

    public String getPatchDes() {
        return patchDes;
    }

    public void setPatchDes(String patchDes) {
        this.patchDes = patchDes;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this order's images; the setter likewise keeps the caller's list.
     */
    public List<String> getPatchImgs() {
        return patchImgs;
    }

    public void setPatchImgs(List<String> patchImgs) {
        this.patchImgs = patchImgs;
    }

    /**
     * The fees are Double, so null stands for a missing value and differs from 0.0. Assigning the
     * result to a double unboxes it and throws NullPointerException when it is null.
     */
    public Double getPartsFee() {
        return partsFee;
    }

    public void setPartsFee(Double partsFee) {
        this.partsFee = partsFee;
    }

    public Double getHumanFee() {
        return humanFee;
    }

    public void setHumanFee(Double humanFee) {
        this.humanFee = humanFee;
    }

    public Double getDebugFee() {
        return debugFee;
    }

    public void setDebugFee(Double debugFee) {
        this.debugFee = debugFee;
    }

    public int getOfflineSync() {
        return offlineSync;
    }

    public void setOfflineSync(int offlineSync) {
        this.offlineSync = offlineSync;
    }

    public String getTotalRemark() {
        return totalRemark;
    }

    public void setTotalRemark(String totalRemark) {
        this.totalRemark = totalRemark;
    }

    public int getIotCheckResult() {
        return iotCheckResult;
    }

    public void setIotCheckResult(int iotCheckResult) {
        this.iotCheckResult = iotCheckResult;
    }

    public List<String> getIotProblem() {
        return iotProblem;
    }

    public void setIotProblem(List<String> iotProblem) {
        this.iotProblem = iotProblem;
    }

    public String getIotRemark() {
        return iotRemark;
    }

    public void setIotRemark(String iotRemark) {
        this.iotRemark = iotRemark;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public int getMaintDurationLimitSwitch() {
        return maintDurationLimitSwitch;
    }

    public void setMaintDurationLimitSwitch(int maintDurationLimitSwitch) {
        this.maintDurationLimitSwitch = maintDurationLimitSwitch;
    }

    public int getMaintDurationLimit() {
        return maintDurationLimit;
    }

    public void setMaintDurationLimit(int maintDurationLimit) {
        this.maintDurationLimit = maintDurationLimit;
    }

    /**
     * Integer rather than int: null means no score was set, so check for null before unboxing.
     */
    public Integer getWyScore() {
        return wyScore;
    }

    public void setWyScore(Integer wyScore) {
        this.wyScore = wyScore;
    }

    public String getWyComment() {
        return wyComment;
    }

    public void setWyComment(String wyComment) {
        this.wyComment = wyComment;
    }

    /**
     * fillUserId2 is an Integer, unlike the int fillUserId, so it can be null when no value was
     * set.
     */
    public Integer getFillUserId2() {
        return fillUserId2;
    }

    public void setFillUserId2(Integer fillUserId2) {
        this.fillUserId2 = fillUserId2;
    }

    public String getFillUserName2() {
        return fillUserName2;
    }

    public void setFillUserName2(String fillUserName2) {
        this.fillUserName2 = fillUserName2;
    }

    public String getFillUserPhone2() {
        return fillUserPhone2;
    }

    public void setFillUserPhone2(String fillUserPhone2) {
        this.fillUserPhone2 = fillUserPhone2;
    }

    public int getUseUnit() {
        return useUnit;
    }

    public void setUseUnit(int useUnit) {
        this.useUnit = useUnit;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    //是否独立签到
    public int getSeparateSign() {
        return separateSign;
    }

    public void setSeparateSign(int separateSign) {
        this.separateSign = separateSign;
    }

    public int getSeparateSignOperateStatus() {
        return separateSignOperateStatus;
    }

    public void setSeparateSignOperateStatus(int separateSignOperateStatus) {
        this.separateSignOperateStatus = separateSignOperateStatus;
    }

    public String getMaintUnitName() {
        return maintUnitName;
    }

    public void setMaintUnitName(String maintUnitName) {
        this.maintUnitName = maintUnitName;
    }


    /**
     * Creates the registry on first use. The lock covers only the null check and the creation, so
     * two threads adding at the same time cannot each create a registry and lose the other's
     * callback.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    /**
     * If no callback was ever added, there is no registry and nothing to remove, so it returns
     * without creating one.
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    public void notifyChange() {
        // Field id 0 is the data binding id for all properties, so every bound expression on this
        // order is re-evaluated.
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, 0, null);
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the
     * property that changes should be marked with the @Bindable annotation to
     * generate a field in the BR class to be used as the fieldId parameter.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    public void notifyPropertyChanged(int fieldId) {
        // While no observer has registered, the registry is null and this returns at once, so
        // setters called before binding starts cost almost nothing.
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * transient keeps the registry out of Java serialization. A deserialized order starts with
     * null here and without observers, and the next addOnPropertyChangedCallback creates the
     * registry again.
     */
    private transient PropertyChangeRegistry mCallbacks;

    /**
     * Resolves the duration limit for this order's maintType from the JSON in
     * maintTypeDurationLimit and returns 0 when nothing applies. For example, with a parsed list
     * holding entries for types 1 and 6 and maintType 6, the loop skips the first entry and
     * returns the second entry's durationLimit. With maintType 5, neither entry matches and the
     * result is 0.
     */
    public int getDurationLimit() {
        try {
            // Null or empty text skips parsing entirely and falls through to 0.
            if (!TextUtils.isEmpty(maintTypeDurationLimit)) {
                // The anonymous TypeToken subclass keeps the generic type
                // List<MaintTypeDurationLimitBean>, so the parser is asked for typed beans rather
                // than untyped objects.
                List<MaintTypeDurationLimitBean> list = JsonUtil.fromJson(maintTypeDurationLimit, new TypeToken<List<MaintTypeDurationLimitBean>>() {
                }.getType());
                // A null result or an empty list also falls through to 0.
                if (list != null && list.size() != 0) {
                    for (MaintTypeDurationLimitBean maintTypeDurationLimitBean : list) {
                        // The first entry whose type equals maintType wins; later duplicates for
                        // the same type are never read.
                        if (maintTypeDurationLimitBean.getMaintType() == maintType) {
                            return maintTypeDurationLimitBean.getDurationLimit();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or from the loop is printed and swallowed, and the method
            // then returns 0.
            e.printStackTrace();
        }
        // 0 is the answer for missing text, bad JSON, no entries and no matching type alike, so
        // callers cannot tell these cases apart from a configured limit of 0.
        return 0;
    }
}
