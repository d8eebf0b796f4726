/*
 * Converts patrol inspection orders between the network response bean and the Room table entity,
 * copying each field one to one in both directions. Most values pass straight through the getters
 * and setters. The two exceptions are the unit master id, whose null becomes 0 on the way in, and
 * the start and end times, which the bean holds as text and the table holds as epoch milliseconds.
 * Both directions share one formatter, so a time stored by orderBeanToEntity reads back through
 * orderEntityToBean in the same pattern.
 */
package com.torsaro.weibao.lib_base.utils.room.util;

import android.text.TextUtils;

import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PatrolInspectOrderConvertUtil {

    /**
     * The pattern keeps seconds but no milliseconds, and parsing and formatting both use the
     * device's default time zone; Locale.CHINA only fixes the locale-dependent symbols. Changing
     * the pattern changes both directions at once.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Builds a new table row from a response bean, so the bean must be non-null because every line
     * dereferences it. Time strings become milliseconds here, and every other value is handed over
     * exactly as its getter returns it.
     */
    public static PatrolInspectOrderTable orderBeanToEntity(PatrolInspectOrderDataBean patrolInspectOrderDataBean){
        PatrolInspectOrderTable patrolInspectOrderTable = new PatrolInspectOrderTable();
        patrolInspectOrderTable.setOwnNumber(patrolInspectOrderDataBean.getOwnNumber());
        patrolInspectOrderTable.setOrderNo(patrolInspectOrderDataBean.getOrderNo());
        patrolInspectOrderTable.setPlotId(patrolInspectOrderDataBean.getPlotId());
        patrolInspectOrderTable.setPlotName(patrolInspectOrderDataBean.getPlotName());
        patrolInspectOrderTable.setLiftName(patrolInspectOrderDataBean.getLiftName());
        patrolInspectOrderTable.setRegisterCode(patrolInspectOrderDataBean.getRegisterCode());
        patrolInspectOrderTable.setLon(patrolInspectOrderDataBean.getLon());
        patrolInspectOrderTable.setLat(patrolInspectOrderDataBean.getLat());
        patrolInspectOrderTable.setLiftType(patrolInspectOrderDataBean.getLiftType());
        patrolInspectOrderTable.setLiftTypeName(patrolInspectOrderDataBean.getLiftTypeName());
        patrolInspectOrderTable.setOwnNumber(patrolInspectOrderDataBean.getOwnNumber());
        patrolInspectOrderTable.setLastMaintTime(patrolInspectOrderDataBean.getLastMaintTime());
        patrolInspectOrderTable.setLastMaintType(patrolInspectOrderDataBean.getLastMaintType());
        patrolInspectOrderTable.setLastMaintTypeName(patrolInspectOrderDataBean.getLastMaintTypeName());
        patrolInspectOrderTable.setLastMaintPerson(patrolInspectOrderDataBean.getLastMaintPerson());
        patrolInspectOrderTable.setNextCheckDate(patrolInspectOrderDataBean.getNextCheckDate());
        patrolInspectOrderTable.setMaintSheetId(patrolInspectOrderDataBean.getMaintSheetId());
        patrolInspectOrderTable.setMaintSheetName(patrolInspectOrderDataBean.getMaintSheetName());
        patrolInspectOrderTable.setAlbumFlag(patrolInspectOrderDataBean.getAlbumFlag());
        patrolInspectOrderTable.setPositionDTOList(patrolInspectOrderDataBean.getPositionDTOList());
        patrolInspectOrderTable.setAdditionalItemDTOList(patrolInspectOrderDataBean.getAdditionalItemDTOList());
        patrolInspectOrderTable.setRemark(patrolInspectOrderDataBean.getRemark());
        patrolInspectOrderTable.setAuditResult(patrolInspectOrderDataBean.getAuditResult());
        patrolInspectOrderTable.setAuditResultName(patrolInspectOrderDataBean.getAuditResultName());
        patrolInspectOrderTable.setMoney(patrolInspectOrderDataBean.getMoney());
        patrolInspectOrderTable.setScore(patrolInspectOrderDataBean.getScore());
        patrolInspectOrderTable.setUserId(patrolInspectOrderDataBean.getUserId());
        patrolInspectOrderTable.setUnitDetailId(patrolInspectOrderDataBean.getUnitDetailId());
        // A null master id is written as 0 instead of being passed on. A bean with no unit master
        // id therefore yields a row whose id is 0, and orderEntityToBean later returns 0 rather
        // than null for it.
        patrolInspectOrderTable.setUnitMasterId((patrolInspectOrderDataBean.getUnitMasterId() == null) ? 0 : patrolInspectOrderDataBean.getUnitMasterId());
        patrolInspectOrderTable.setIsLocationCheck(patrolInspectOrderDataBean.getIsLocationCheck());
        patrolInspectOrderTable.setCheckDistance(patrolInspectOrderDataBean.getCheckDistance());
        patrolInspectOrderTable.setSignUrl(patrolInspectOrderDataBean.getSignUrl());
        String startTimeStr = patrolInspectOrderDataBean.getStartTime();
        String endTimeStr = patrolInspectOrderDataBean.getEndTime();
        // 0 marks an absent time. It stays 0 when the string is null, empty or unparseable, and
        // orderEntityToBean turns 0 back into null.
        long startTime = 0;
            if (!TextUtils.isEmpty(startTimeStr)){
                try{
                    // parse reads from the start of the string, so text that begins with a
                    // date-time in the pattern succeeds even if extra characters follow. A string
                    // that does not begin that way throws and leaves the value at 0.
                    startTime = simpleDateFormat.parse(startTimeStr).getTime();
                }catch (ParseException e){
                    // A bad string is only logged; conversion carries on and the row is still
                    // built, with a time of 0.
                    e.printStackTrace();
                }
            }
        long endTime = 0;
        // The end time is handled separately from the start time, so one bad value does not
        // discard the other.
        if (!TextUtils.isEmpty(endTimeStr)){
            try{
                endTime = simpleDateFormat.parse(endTimeStr).getTime();
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        patrolInspectOrderTable.setStartTime(startTime);
        patrolInspectOrderTable.setEndTime(endTime);
        patrolInspectOrderTable.setInspectArriveDTO(patrolInspectOrderDataBean.getInspectArriveDTO());
        patrolInspectOrderTable.setInspectAdditionitemSwitch(patrolInspectOrderDataBean.getInspectAdditionitemSwitch());
        patrolInspectOrderTable.setPlanOrderNo(patrolInspectOrderDataBean.getPlanOrderNo());
        patrolInspectOrderTable.setInspectionKey(patrolInspectOrderDataBean.getInspectionKey());
        return patrolInspectOrderTable;
    }


    /**
     * Rebuilds a response bean from a stored row, the reverse of orderBeanToEntity, so the row
     * must be non-null. Times pass through the seconds-only pattern, so milliseconds are lost. For
     * example, a stored value of 1,000,500 ms formats to a string that parses back as 1,000,000
     * ms.
     */
    public static PatrolInspectOrderDataBean orderEntityToBean(PatrolInspectOrderTable patrolInspectOrderTable){
        PatrolInspectOrderDataBean patrolInspectOrderDataBean = new PatrolInspectOrderDataBean();
        patrolInspectOrderDataBean.setOwnNumber(patrolInspectOrderTable.getOwnNumber());
        patrolInspectOrderDataBean.setOrderNo(patrolInspectOrderTable.getOrderNo());
        patrolInspectOrderDataBean.setPlotId(patrolInspectOrderTable.getPlotId());
        patrolInspectOrderDataBean.setPlotName(patrolInspectOrderTable.getPlotName());
        patrolInspectOrderDataBean.setLiftName(patrolInspectOrderTable.getLiftName());
        patrolInspectOrderDataBean.setRegisterCode(patrolInspectOrderTable.getRegisterCode());
        patrolInspectOrderDataBean.setLon(patrolInspectOrderTable.getLon());
        patrolInspectOrderDataBean.setLat(patrolInspectOrderTable.getLat());
        patrolInspectOrderDataBean.setLiftType(patrolInspectOrderTable.getLiftType());
        patrolInspectOrderDataBean.setLiftTypeName(patrolInspectOrderTable.getLiftTypeName());
        patrolInspectOrderDataBean.setOwnNumber(patrolInspectOrderTable.getOwnNumber());
        patrolInspectOrderDataBean.setLastMaintTime(patrolInspectOrderTable.getLastMaintTime());
        patrolInspectOrderDataBean.setLastMaintType(patrolInspectOrderTable.getLastMaintType());
        patrolInspectOrderDataBean.setLastMaintTypeName(patrolInspectOrderTable.getLastMaintTypeName());
        patrolInspectOrderDataBean.setLastMaintPerson(patrolInspectOrderTable.getLastMaintPerson());
        patrolInspectOrderDataBean.setNextCheckDate(patrolInspectOrderTable.getNextCheckDate());
        patrolInspectOrderDataBean.setMaintSheetId(patrolInspectOrderTable.getMaintSheetId());
        patrolInspectOrderDataBean.setMaintSheetName(patrolInspectOrderTable.getMaintSheetName());
        patrolInspectOrderDataBean.setAlbumFlag(patrolInspectOrderTable.getAlbumFlag());
        patrolInspectOrderDataBean.setPositionDTOList(patrolInspectOrderTable.getPositionDTOList());
        patrolInspectOrderDataBean.setAdditionalItemDTOList(patrolInspectOrderTable.getAdditionalItemDTOList());
        patrolInspectOrderDataBean.setRemark(patrolInspectOrderTable.getRemark());
        patrolInspectOrderDataBean.setAuditResult(patrolInspectOrderTable.getAuditResult());
        patrolInspectOrderDataBean.setAuditResultName(patrolInspectOrderTable.getAuditResultName());
        patrolInspectOrderDataBean.setMoney(patrolInspectOrderTable.getMoney());
        patrolInspectOrderDataBean.setScore(patrolInspectOrderTable.getScore());
        patrolInspectOrderDataBean.setUserId(patrolInspectOrderTable.getUserId());
        patrolInspectOrderDataBean.setUnitDetailId(patrolInspectOrderTable.getUnitDetailId());
        patrolInspectOrderDataBean.setUnitMasterId(patrolInspectOrderTable.getUnitMasterId());
        patrolInspectOrderDataBean.setIsLocationCheck(patrolInspectOrderTable.getIsLocationCheck());
        patrolInspectOrderDataBean.setCheckDistance(patrolInspectOrderTable.getCheckDistance());
        patrolInspectOrderDataBean.setSignUrl(patrolInspectOrderTable.getSignUrl());
        long startTimeLong = patrolInspectOrderTable.getStartTime();
        long endTimeLong = patrolInspectOrderTable.getEndTime();
        // A missing time reaches the bean as null, not as an empty string, which matches the input
        // that orderBeanToEntity turns into 0. A real timestamp of exactly 0 ms cannot be told
        // apart from an absent one, and it also comes back as null.
        String startTime = null,endTime = null;
        if (startTimeLong != 0){
            // This formats in the device's default time zone. The text matches the originally
            // parsed string only if the zone has not changed between storing and reading.
            startTime = simpleDateFormat.format(new Date(startTimeLong));
        }
        if (endTimeLong != 0){
            endTime = simpleDateFormat.format(new Date(endTimeLong));
        }
        patrolInspectOrderDataBean.setStartTime(startTime);
        patrolInspectOrderDataBean.setEndTime(endTime);
        patrolInspectOrderDataBean.setInspectArriveDTO(patrolInspectOrderTable.getInspectArriveDTO());
        patrolInspectOrderDataBean.setInspectAdditionitemSwitch(patrolInspectOrderTable.getInspectAdditionitemSwitch());
        patrolInspectOrderDataBean.setPlanOrderNo(patrolInspectOrderTable.getPlanOrderNo());
        patrolInspectOrderDataBean.setInspectionKey(patrolInspectOrderTable.getInspectionKey());
        return patrolInspectOrderDataBean;
    }
}
