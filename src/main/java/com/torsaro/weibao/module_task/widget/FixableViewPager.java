/*
 * Both touch hooks short-circuit on the flag. With swiping off, the pager neither takes touches
 * away from its pages nor scrolls on its own touches, while the child views still get theirs.
 */
package com.torsaro.weibao.module_task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the task tab whose swiping can be switched off (setSwipeEnabled(false)); pages then change only
 * through setCurrentItem.
 */
public class FixableViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public FixableViewPager(Context context) {
        super(context);
    }

    public FixableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the events to the child views, so taps inside the pages still
        // work.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super means a drag never starts.
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
