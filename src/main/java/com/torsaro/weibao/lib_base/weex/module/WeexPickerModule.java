/*
 * Shows a date/time wheel dialog on the host AppCompatActivity and returns the chosen moment to
 * the Weex page as a "yyyy-MM-dd HH:mm:ss" string. showTimePickerWithDefault stores the page
 * callback in a field, and one shared OnDateSetListener reads that field when a value is
 * confirmed, so only the most recent caller is answered. Integer type codes 1 to 6 from JS select
 * the wheel layout through getTimeType. Both entry points run on the UI thread because they build
 * and show a dialog.
 */
package com.torsaro.weibao.lib_base.weex.module;

import androidx.appcompat.app.AppCompatActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.Utils;

public class WeexPickerModule extends WXModule {
    private String time;
    private JSCallback pickTimeCallback;


    @JSMethod(uiThread = true)
    public void showTimePicker(int type, JSCallback callback) {
        // Uses the current time as the initially selected moment.
        showTimePickerWithDefault(type, System.currentTimeMillis(), callback);
    }

    @JSMethod(uiThread = true)
    public void showTimePickerWithDefault(int type, Long defaultTime, JSCallback callback) {
        this.pickTimeCallback = callback;
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(onDateSetListener)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000)
                .setCurrentMillseconds(defaultTime == null ? System.currentTimeMillis() : defaultTime)
                .setThemeColor(MyApp.getContext().getResources().getColor(R.color.default_blue_color))
                .setType(getTimeType(type))
                .setWheelItemTextNormalColor(MyApp.getContext().getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(MyApp.getContext().getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();
        // The dialog is shown only when the context is an AppCompatActivity. Otherwise nothing
        // appears and the callback is never invoked.
        if (mWXSDKInstance.getContext() != null) {
            if(mWXSDKInstance.getContext() instanceof AppCompatActivity) {
                mDialogAll.show(((AppCompatActivity) mWXSDKInstance.getContext()).getSupportFragmentManager(), "all");
            }
        }
    }

    private static final int ALL = 1;
    private static final int YEAR_MONTH_DAY = 2;//年月日
    private static final int HOURS_MINS = 3;//时分
    private static final int MONTH_DAY_HOUR_MIN = 4;
    private static final int YEAR_MONTH = 5;
    private static final int YEAR = 6;
    /**
     * Maps the JS codes to picker types, for example 2 to YEAR_MONTH_DAY and 3 to HOURS_MINS. Any
     * code outside 1 to 6, such as 0 or 7, falls back to Type.ALL.
     */
    private Type getTimeType(int type) {
        Type result= Type.ALL;
        switch (type) {
            case ALL:result=Type.ALL;break;
            case YEAR_MONTH_DAY:result=Type.YEAR_MONTH_DAY;break;
            case HOURS_MINS:result=Type.HOURS_MINS;break;
            case MONTH_DAY_HOUR_MIN:result=Type.MONTH_DAY_HOUR_MIN;break;
            case YEAR_MONTH:result=Type.YEAR_MONTH;break;
            case YEAR:result=Type.YEAR;break;
        }
        return result;
    }
    private OnDateSetListener onDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long milliseconds) {
            // Formats the confirmed milliseconds as local date and time, and overwrites the stored
            // time on every confirmation.
            time= Utils.convertDate(milliseconds, "yyyy-MM-dd HH:mm:ss");
            if (pickTimeCallback != null) {
                pickTimeCallback.invoke(time);
            }
        }
    };
}
