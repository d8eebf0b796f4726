/*
 * Android InputFilter that accepts an insert only when it is exactly one ASCII digit, and limits
 * typing once the field holds just "0".
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberFilter implements InputFilter {

    private static final String TAG = "NumberFilter";

    private Pattern pattern = Pattern.compile("([0-9])");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();

        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        // matches() tests the whole source, not just start to end, so a pasted "12" is rejected
        // outright; empty source returns "", which lets deletions through.
        Matcher matcher = pattern.matcher(source);
        if (!matcher.matches()) {
            return "";
        }
        // When the field holds only "0", the insert is kept only if start, the offset within
        // source, is 0.
        if (!TextUtils.isEmpty(destStr) && destStr.equals("0")) {
            if (start != 0) {
                return "";
            }
        }
        // Returns the new digit, which replaces the selected range of dest.
        return sourceStr;
    }
}
