/*
 * String parsing and formatting helpers: minute-and-second durations written as 2'23", ranges
 * written as min~max, percentage ranges, timestamp differences, identity-number format checks and
 * null-to-empty display helpers. Bad input is logged or printed and turned into 0 or false rather
 * than thrown.
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
    private static final String TAG = "StringUtil";

    /**
     * 返回某个时间是否在某个时间段内
     *
     * @param time     2'23"
     * @param timeArea 2'~5'
     */
    public static boolean isTimeQualified(String time, String timeArea) {
        // The text is turned into seconds, then milliseconds, to reuse the millisecond overload,
        // which divides back. Example: 2'23" gives 143, then 143000, then 143, which lies in 2'~5'
        // (120 to 300), so the result is true.
        return isTimeQualified(getTimeSecond(time) * 1000, timeArea);
    }

    /**
     * 返回某个时间是否在某个时间段内
     *
     * @param time     毫秒
     * @param timeArea 2'~5'
     */
    public static boolean isTimeQualified(long time, String timeArea) {
        boolean isTimeQualified = false;
        if (!TextUtils.isEmpty(timeArea)) {
            // A range with fewer than two parts gives false, and parts after the second are
            // ignored. The time is cut to whole seconds and both bounds are inclusive.
            String[] split = timeArea.split("~");
            if (split.length >= 2) {
                String minValue = split[0];
                String maxValue = split[1];
                time = time / 1000;
                long _min = getTimeSecond(minValue);
                long _max = getTimeSecond(maxValue);

                if (_min <= time && time <= _max) {
                    isTimeQualified = true;
                }
            }
        }

        return isTimeQualified;
    }

    /**
     * 返回层速度是否在速度区域内
     *
     * @param rateStr 12%
     */
    public static boolean isProbeRateQualified(String rateStr, String qualifiedArea) {
        boolean isTimeQualified = false;
        if (!TextUtils.isEmpty(qualifiedArea)) {
            String[] split = qualifiedArea.split("~");
            if (split.length >= 2) {
                String minValue = split[0];
                String maxValue = split[1];
                try {
                    // Percent signs are removed before parsing, so 12% in 10%~20% gives true. Any
                    // part that is not an integer prints the error and gives false.
                    int rate = Integer.parseInt(rateStr.replaceAll("%", ""));
                    int _min = Integer.parseInt(minValue.replaceAll("%", ""));
                    int _max = Integer.parseInt(maxValue.replaceAll("%", ""));

                    if (_min <= rate && rate <= _max) {
                        isTimeQualified = true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return isTimeQualified;
    }


    /**
     * 2'23" 转成秒
     */
    public static long getTimeSecond(String time) {
        // Minutes are read before the ' mark and seconds between ' and the " mark. A missing mark
        // counts as 0, and an unparsable part is logged and counts as 0. Examples: 5' gives 300,
        // 45" gives 45, and a bare 90 with no marks gives 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        long timeSecond = 0;
        int minuteIndex = time.indexOf("'");
        int secondIndex = time.indexOf("\"");
        int minute = 0;
        int second = 0;
        if (minuteIndex >= 0) {
            String timeMinute = time.substring(0, minuteIndex);
            try {
                minute = Integer.parseInt(timeMinute);
            } catch (NumberFormatException e) {
                Log.e(TAG, "getTimeSecond: ", e);
            }
        }
        if (secondIndex >= 0) {
            // 跳过分钟后的 ' 符号
            String timeSecond1 = minuteIndex >= 0 ?
                    time.substring(minuteIndex + 1, secondIndex) :
                    time.substring(0, secondIndex);
            try {
                second = Integer.parseInt(timeSecond1);
            } catch (NumberFormatException e) {
                Log.e(TAG, "getTimeSecond: ", e);
            }
        }
        // Computed in int arithmetic before widening to long.
        timeSecond = minute * 60 + second;
        return timeSecond;
    }

    /**
     * 计算两个时间的差
     *
     * @param start 2020-05-12 23:15:01
     * @param end   2020-05-12 23:16:02
     * @return 毫秒
     */
    public static long getTimeDiff(String start, String end) {
        // The pattern is fixed, so both strings must match it. The result is end minus start,
        // negative when end is earlier, and 0 on a parse error. The example dates give 61000.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date dateStart = df.parse(start);
            Date dateEnd = df.parse(end);
            return (dateEnd.getTime() - dateStart.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 是整数返回true, 否则返回false
     */
    public static boolean isNumeric(String str) {
        // An empty string returns true because the loop never runs. Character.isDigit also accepts
        // non-ASCII Unicode digits.
        if (str == null)
            return false;

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isCertNo(String certNo) {
        if (certNo == null)
            return false;

        // Checks format only: length 15 or 18, digits before the last character, and a last
        // character that is a digit or x/X. For example, a 17-digit number followed by X passes.
        if (!(certNo.length() == 15 || certNo.length() == 18))
            return false;
        if (!isNumeric(certNo.substring(0, certNo.length() - 1)))
            return false;
        char last = certNo.charAt(certNo.length() - 1);
        return ('0' <= last && last <= '9') || last == 'x' || last == 'X';
    }

    public static String valueWithDefault(String value, String defaultValue) {
        // Both null and empty values fall back to the default.
        return value == null || TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String getThrowableMessage(Throwable throwable) {
        String message = throwable.getMessage();
        if(!TextUtils.isEmpty(message)){
            // Messages longer than 30 characters are cut to their first 30. A null or empty
            // message is returned unchanged.
            message = message.length() > 30 ? message.substring(0, 30) : message;
        }

        return message;
    }

    public static String getLiftDescription(String plotName, String liftName){
        if(TextUtils.isEmpty(plotName) && TextUtils.isEmpty(liftName)) return "";
        if(TextUtils.isEmpty(plotName)) return liftName;
        if(TextUtils.isEmpty(liftName)) return plotName;
        // Skips the plot name when the lift name already starts with it, so plot A with lift A-3
        // gives A-3. Otherwise the two are joined with two spaces.
        if(liftName.startsWith(plotName)) return liftName;
        return plotName + "  " + liftName;
    }

    public static String emptyOrStringValue(Float value){
        if(value == null) return "";
        // Example: 1.5f becomes 1.5, and null becomes an empty string.
        return String.valueOf(value);
    }

    public static String emptyOrValue(String value){
        if(value == null) return "";
        return value;
    }
}
