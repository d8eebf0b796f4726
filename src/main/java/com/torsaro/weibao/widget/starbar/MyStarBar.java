/*
 * Made an indicator when inflated, so touches never change the rating it shows.
 */
package com.torsaro.weibao.widget.starbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分星级条（只读展示）
 */
public class MyStarBar extends RatingBar {

    public MyStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }
}
