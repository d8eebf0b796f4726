/*
 * Plain mutable statics, not compile-time constants, so each read sees the current value and must
 * happen after assignment.
 */
package com.mivanor.lib_im.thirdpush;

/**
 * The IM app id and the vendor push business ids; App copies them from BuildConfig at start.
 */
public class PrivateConstants {
    public static int TIM_SDK_APP_ID = 0;
    public static int HW_PUSH_BUZID = 0;
    public static int XM_PUSH_BUZID = 0;
    public static int MZ_PUSH_BUZID = 0;
    public static int VIVO_PUSH_BUZID = 0;
    public static int OPPO_PUSH_BUZID = 0;
}
