/*
 * NestedScrollView that stretches its first child to at least the scroll view's own height, so
 * short content still fills the viewport. After the normal measure, a child shorter than the
 * available height is measured again with an exact height. That height is the scroll view's
 * measured height minus padding, and also minus the child's vertical margins when the app targets
 * API 23 or later.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

public class NestedScrollView_StretchToFullHeight extends NestedScrollView {
    public NestedScrollView_StretchToFullHeight(Context context) {
        this(context, null);
    }

    public NestedScrollView_StretchToFullHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollView_StretchToFullHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 如果当前父控件的测量模式为无限大模式时，不做处理
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an unspecified height the scroll view has no fixed height to fill.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            return;
        }

        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
            int verticalMargin;
            int horizontalMargin;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)child.getLayoutParams();
            // Margins are subtracted only for target SDK 23 and up; e.g. height 1000, padding
            // 20+20 and margins 10+10 give a child height of 940, or 960 for older targets.
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                horizontalMargin = getPaddingLeft() + getPaddingRight()
                        + params.leftMargin + params.rightMargin;

                verticalMargin = getPaddingTop() + getPaddingBottom()
                        + params.topMargin + params.bottomMargin;
            } else {
                horizontalMargin = getPaddingLeft() + getPaddingRight();

                verticalMargin = getPaddingTop() + getPaddingBottom();
            }
            // Taller children are left alone and scroll normally; only shorter ones are stretched,
            // with the width spec derived again from the parent spec.
            if (child.getMeasuredHeight() < getMeasuredHeight() - verticalMargin) {
                // 这里通过getMeasuredHeight()获取到的是测量过后的ScrollView的高度
                int childWMS = ViewGroup.getChildMeasureSpec(widthMeasureSpec, horizontalMargin,
                        params.width);
                // 重新测量ScrollView的child的高度
                child.measure(childWMS, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - verticalMargin, MeasureSpec.EXACTLY));
            }
        }
    }
}
