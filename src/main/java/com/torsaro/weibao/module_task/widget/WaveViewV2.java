/*
 * Draws the same circle as the start button, without type or overdue. setState, start and stop
 * store a field and invalidate. onDraw then picks one colour for state 1, one shared colour for
 * states 2 and 3, and a fallback colour for 0, 4, 5 and any other value.
 */
package com.torsaro.weibao.module_task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round punch button of the attendance punch tab. Its state says where the user stands: 0 still
 * locating, 1 inside the punch range, 2 outside it, 3 out-site punch, 4 locating failed, 5
 * punching not allowed. While started it draws a ring around the button.
 */
public class WaveViewV2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;
    private boolean running;

    public WaveViewV2(Context context) {
        super(context);
    }

    public WaveViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        float radius = Math.min(cx, cy);
        int color;
        if (state == 1) {
            color = Color.parseColor("#3D7FFF");
        } else if (state == 2 || state == 3) {
            color = Color.parseColor("#FF9500");
        } else {
            color = Color.parseColor("#CCCCCC");
        }
        paint.setColor(color);
        if (running) {
            paint.setAlpha(64);
            canvas.drawCircle(cx, cy, radius, paint);
            // Full alpha is restored after the ring; otherwise the inner button would be drawn at
            // the ring's alpha of 64.
            paint.setAlpha(255);
            // The button shrinks to 80% of the radius so the ring shows around it, e.g. 50 becomes
            // 40.
            radius = radius * 0.8f;
        }
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
