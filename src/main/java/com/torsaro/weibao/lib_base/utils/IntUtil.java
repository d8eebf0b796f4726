/*
 * Null-safe Integer helpers: null becomes 0, returned as an int or as its decimal text.
 */
package com.torsaro.weibao.lib_base.utils;

public class IntUtil {

    public static int getValueOrZero(Integer in){
        return in==null?0:in;
    }


    public static String getValueOrZeroText(Integer in){
        return String.valueOf(getValueOrZero(in));
    }
}
