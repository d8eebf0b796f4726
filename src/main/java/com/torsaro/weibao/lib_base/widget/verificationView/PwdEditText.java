/*
 * An AppCompatEditText with no behavior of its own beyond the constructor used for XML inflation.
 */
package com.torsaro.weibao.lib_base.widget.verificationView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框中接收键盘输入的编辑框
 */
public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
