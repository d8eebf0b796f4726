/*
 * Base class for the attendance-group add and edit activities. It holds the request codes for the
 * screens they open, flags that record which sections of the group changed, and text helpers for
 * weekday labels and a next-day mark. Subclasses set the flags as edits happen, and
 * clearChangeFlags resets all nine at once.
 */
package com.torsaro.weibao.module_task.activity;

import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;

import org.joda.time.LocalDate;

/**
 * B is the view binding type that subclasses pass through to BaseViewBindingActivity.
 */
public abstract class AttendanceGroupAddEditBaseActivity<B extends ViewBinding> extends BaseViewBindingActivity<B> {

    // 请求码
    public static final int REQUEST_CODE_PUNCH_SCOPE = 1000;//打卡范围
    /**
     * Each request code is a distinct multiple of 1000, so a result can be matched to the screen
     * that produced it.
     */
    public static final int REQUEST_CODE_PUNCH_PERIOD = 2000;//打卡周期
    public static final int REQUEST_CODE_PUNCH_SITE_ADD = 3000;//新增打卡地
    public static final int REQUEST_CODE_PUNCH_SITE_EDIT = 4000;//编辑打卡地
    public static final int REQUEST_CODE_PUNCH_MEMBERS = 5000;//考勤人员
    public static final int REQUEST_CODE_PUNCH_AUTO_JOIN = 6000;//自动加入
    public static final int REQUEST_CODE_CLOCK_SET_TYPE = 7000; //考勤打卡种类

    // 数据变动标记
    protected boolean flagPunchPeriodChanged = false;
    protected boolean flagPunchOnChanged = false;
    protected boolean flagPunchOffChanged = false;
    protected boolean flagPunchScopeChanged = false;
    protected boolean flagPunchSiteChanged = false;
    protected boolean flagPunchMemberChanged = false;
    protected boolean flagPunchGroupNameChanged = false;
    protected boolean flagClockSetTypeChanged = false;
    protected boolean flagAutoJoinChanged = false;

    /**
     * Maps 1 (Sunday) through 7 (Saturday) to a one-character label followed by a space. For
     * example, 2 appends "一 ". Any other value appends nothing.
     */
    protected void appendWeekday(StringBuilder sb, int weekday){
        switch (weekday) {
            case 1:
                sb.append("日 ");
                break;
            case 2:
                sb.append("一 ");
                break;
            case 3:
                sb.append("二 ");
                break;
            case 4:
                sb.append("三 ");
                break;
            case 5:
                sb.append("四 ");
                break;
            case 6:
                sb.append("五 ");
                break;
            case 7:
                sb.append("六 ");
                break;
        }
    }

    /**
     * Returns "次日" only when the timestamp falls on tomorrow's calendar date in the default time
     * zone. Today, earlier dates and dates further ahead give an empty string.
     */
    protected String getNextDayMark(long millSeconds) {
        LocalDate localDate = LocalDate.now();
        LocalDate dakaDate = new LocalDate(millSeconds);
        return localDate.plusDays(1).equals(dakaDate) ? "次日" : "";
    }

    /**
     * Resets every change flag, for example once the current edits no longer need to be tracked.
     */
    protected void clearChangeFlags(){
        flagPunchPeriodChanged = false;
        flagPunchOnChanged = false;
        flagPunchOffChanged = false;
        flagPunchScopeChanged = false;
        flagPunchSiteChanged = false;
        flagPunchMemberChanged = false;
        flagPunchGroupNameChanged = false;
        flagClockSetTypeChanged = false;
        flagAutoJoinChanged = false;
    }

    /**
     * Callback for passing a resolved location name back to the caller.
     */
    interface PunchSiteLocationNameCallback{
        void onGetLocationName(String locationName);
    }
}
