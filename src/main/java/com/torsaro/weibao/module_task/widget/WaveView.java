/*
 * Draws a filled circle whose colour follows state and, in state 1, type and overdue. Every setter
 * stores its field and calls invalidate, so the next onDraw repaints with the new values, and the
 * setters can be called in any order. start and stop only add or remove an outer translucent ring;
 * nothing animates between frames.
 */
package com.torsaro.weibao.module_task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round start button of the maintenance and patrol start screens. Its type says which order it starts, overdue
 * marks an overdue maintenance order, and its state says where the user stands (0 still locating, 1 inside the
 * site range, 2 and 3 outside it, 4 locating failed). While started it draws a ring around the button.
 */
public class WaveView extends View {
    public static final int TYPE_MAINTENANCE = 0;
    public static final int TYPE_INSPECTION = 1;

    /**
     * Shared by both circles of every draw. onDraw sets its colour each time, so no earlier draw's
     * colour or alpha carries over.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int type = TYPE_MAINTENANCE;
    /**
     * Any value above 0 counts as overdue. It changes the colour only for a maintenance order in
     * state 1.
     */
    private int overdue;
    private int state;
    private boolean running;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller side. A 200 by 100 view gives centre (100, 50) and radius
        // 50, so while running the ring has radius 50 and the button 40.
        float radius = Math.min(cx, cy);
        int color;
        if (state == 1) {
            color = type == TYPE_MAINTENANCE && overdue > 0 ? Color.parseColor("#FF3B30") : Color.parseColor("#3D7FFF");
        } else if (state == 2 || state == 3) {
            color = Color.parseColor("#FF9500");
        } else {
            color = Color.parseColor("#CCCCCC");
        }
        paint.setColor(color);
        if (running) {
            paint.setAlpha(64);
            canvas.drawCircle(cx, cy, radius, paint);
            // setColor gave full alpha, and the ring lowered it to 64 of 255. It must be raised
            // again here, or the inner button would be drawn translucent too.
            paint.setAlpha(255);
            radius = radius * 0.8f;
        }
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
