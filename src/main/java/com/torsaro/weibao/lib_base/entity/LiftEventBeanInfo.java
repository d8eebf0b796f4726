/*
 * Turns several network-layer types (notices, messages, work orders, playback responses and plain
 * lift beans) into one lift-event record. Each static toBean overload creates a fresh instance and
 * copies the location fields into the inherited LiftVideoAudioBean members. All but the last
 * overload then fill the event fields from whichever source field carries the task or alarm
 * identity. Because it extends LiftVideoAudioBean, the result can go anywhere that type is
 * expected.
 */
package com.torsaro.weibao.lib_base.entity;

import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.response.MsgInfo;
import com.torsaro.weibao.lib_network.bull.response.PlayBackVideoResponse;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;

public class LiftEventBeanInfo
    extends LiftVideoAudioBean {

    /**
     * Only toBean(WorkOrderDTO) sets this; the other overloads leave it null.
     */
    private String errorNo;

    /**
     * Source varies by overload: the task id for notices and messages, the error number for work
     * orders, the alarm number for playback responses.
     */
    private String taskId;

    private String eventType;

    private String eventTypeName;

    private String happenTime;

    private String endTime;

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public static LiftEventBeanInfo toBean(Notice notice) {
        LiftEventBeanInfo info = new LiftEventBeanInfo();
        info.setPlotId(notice.getCommunityId());
        info.setPlotName(notice.getCommunity());
        info.setLiftName(notice.getLiftDesc());
        info.setRegisterCode(notice.getRegisterCode());

        // The task type and its name become the event type pair, and the creation time becomes the
        // happen time.
        info.setTaskId(notice.getTaskId());
        info.setEventType(notice.getTaskType());
        info.setEventTypeName(notice.getTaskTypeName());
        info.setHappenTime(notice.getCreateTime());
        return info;
    }

    public static LiftEventBeanInfo toBean(WorkOrderDTO dto) {

        LiftEventBeanInfo info = new LiftEventBeanInfo();
        info.setPlotId(dto.getPlotId());
        info.setPlotName(dto.getPlotName());
        info.setLiftName(dto.getLiftName());
        info.setRegisterCode(dto.getRegistCode());

        // The error number is written both here and, below, to errorNo.
        info.setTaskId(dto.getErrorNo());
        info.setEventType(dto.getEventType());
        info.setEventTypeName(dto.getEventTypeName());
        info.setHappenTime(dto.getHappenTime());
        info.setErrorNo(dto.getErrorNo());
        return info;
    }

    public static LiftEventBeanInfo toBean(PlayBackVideoResponse dto) {

        LiftEventBeanInfo info = new LiftEventBeanInfo();
        // The response's plotId is a string but the bean holds an int. Null maps to 0, not the
        // constructor's -1; otherwise it is parsed, so a value like "A1" throws
        // NumberFormatException out of toBean.
        if (dto.getPlotId() == null) {
            info.setPlotId(0);
        } else {
            info.setPlotId(Integer.parseInt(dto.getPlotId()));
        }
        info.setPlotName(dto.getLocationName());
        info.setLiftName(dto.getLiftName());
        info.setRegisterCode(dto.getRegisterCode());

        // Alarm number, type, type name and start time fill the task and event fields; only this
        // overload also copies unitName.
        info.setTaskId(dto.getAlarmNo());
        info.setEventType(dto.getAlarmType());
        info.setEventTypeName(dto.getAlarmTypeName());
        info.setHappenTime(dto.getAlarmStartTime());
        info.setUnitName(dto.getUnitName());
        return info;
    }

    public static LiftEventBeanInfo toBean(MsgInfo info) {
        LiftEventBeanInfo info1 = new LiftEventBeanInfo();
        info1.setPlotId(info.getCommunityId());
        info1.setPlotName(info.getCommunity());
        info1.setLiftName(info.getLiftdesc());
        info1.setRegisterCode(info.getRegistercode());

        info1.setTaskId(info.getTaskid());
        info1.setEventType(info.getTasktype());
        info1.setEventTypeName(info.getTaskTypeName());
        info1.setHappenTime(info.getCreateTime());
        return info1;
    }

    public static LiftEventBeanInfo toBean(LiftVideoAudioBean info) {
        // Copies only the four location fields. Lift type, the flags, unit name and all event
        // fields stay at their defaults: null, or 0 for wbFlag.
        LiftEventBeanInfo info1 = new LiftEventBeanInfo();
        info1.setPlotId(info.getPlotId());
        info1.setPlotName(info.getPlotName());
        info1.setLiftName(info.getLiftName());
        info1.setRegisterCode(info.getRegisterCode());

        return info1;
    }

    @Override
    public String toString() {
        // Only location and event fields are printed; errorNo, endTime, unitName and the remaining
        // base fields are left out, and null fields print as "null".
        String s = "{" + "plotId:" + plotId + ","
                + "plotName:" + plotName + ","
                + "liftName:" + liftName + ","
                + "registerCode:" + registerCode + ","
                + "taskId:" + taskId + ","
                + "happenTime:" + happenTime + ","
                + "eventType:" + eventType + ","
                + "eventTypeName:" + eventTypeName + "}";
        return s;
    }
}
