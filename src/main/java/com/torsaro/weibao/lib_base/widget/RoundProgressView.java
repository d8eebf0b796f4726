/*
 * Draws a circular progress ring in two passes: a full ring in the background colour, then an arc
 * in the progress colour whose sweep in degrees equals progress. The arc starts at the top and
 * runs clockwise. Colours are read from resources once at construction, and updateProgress stores
 * the value and redraws.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.R;

public class RoundProgressView extends View {

    private float progress;
    private int backgroundColor;
    private int progressColor;

    private Paint mPaint;

    Rect rect=new Rect();
    RectF rectF=new RectF();

    public RoundProgressView(Context context) {
        super(context);
        mPaint = new Paint();
        initData();
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        initData();
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        initData();
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint = new Paint();
        initData();
    }

    /**
     * Both colours are fixed resources, and no attribute or setter changes them.
     */
    private void initData() {
        backgroundColor = ContextCompat.getColor(getContext(), R.color.alarm_progress_bg_normal);
        progressColor = ContextCompat.getColor(getContext(), R.color.default_blue_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        getDrawingRect(rect);
        // The inset of 20 on each side with a 20-wide stroke centred on the path leaves 10 px
        // between the ring and each edge of the drawing rect.
        rectF.left = rect.left+20;
        rectF.right = rect.right-20;
        rectF.top = rect.top+20;
        rectF.bottom = rect.bottom-20;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(20);
        mPaint.setAntiAlias(true);
        mPaint.setColor(backgroundColor);
        // A start angle of -90 is the top of the circle, and the 360 sweep draws the complete
        // track.
        canvas.drawArc(rectF, -90, 360, false, mPaint);

        // progress is a sweep angle in degrees, not a percentage: 90 draws a quarter ring and 360
        // a full one.
        if (progress>0) {
            mPaint.setColor(progressColor);
            canvas.drawArc(rectF,-90,progress,false,mPaint);
        }




    }

    /**
     * Callers pass degrees; e.g. 40 percent corresponds to 144.
     */
    public void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
