/*
 * A FrameLayout that computes one side of its measure spec from the other using a width-to-height
 * ratio. It then lets the normal FrameLayout measurement run with the rewritten spec. setRatio
 * stores the ratio and the base side and requests a new layout, and onMeasure reads both on every
 * pass.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按宽高比确定尺寸的 FrameLayout
 */
public class RatioFrameView extends FrameLayout {

    public enum RatioBaseType {
        /**
         * 以宽为准，高 = 宽 / 比例
         */
        WidthBase,
        /**
         * 以高为准，宽 = 高 * 比例
         */
        HeightBase
    }

    /**
     * Stays 0 until setRatio is called, so by default the view measures like a plain FrameLayout.
     */
    private float mRatio;
    private RatioBaseType mBaseType = RatioBaseType.WidthBase;

    public RatioFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param ratio 宽高比（宽 / 高），不大于 0 时不按比例
     */
    public void setRatio(float ratio, RatioBaseType baseType) {
        mRatio = ratio;
        mBaseType = baseType;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            if (mBaseType == RatioBaseType.WidthBase) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: width 300 with ratio 1.5 gives height Math.round(200.0) = 200, forced
                // EXACTLY whatever height spec the parent gave.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width / mRatio), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * mRatio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
