/*
 * Lets a map inside this FrameLayout keep a whole drag by forbidding the outer NestedScrollView,
 * or the direct parent, to intercept until the gesture ends.
 */
package com.torsaro.weibao.lib_base.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 包住地图的容器：手指在地图上时不让外层滚动视图拦截触摸，地图可以正常拖动
 */
public class MapContainer extends FrameLayout {
    private NestedScrollView scrollView;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 外层的滚动视图；没设置时交给直接父视图
     */
    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A ViewGroup clears the ban at each new DOWN, so it is set again on every event until UP
        // or CANCEL lifts it.
        boolean disallow = !(ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL);
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(disallow);
        } else {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
        return false;
    }
}
