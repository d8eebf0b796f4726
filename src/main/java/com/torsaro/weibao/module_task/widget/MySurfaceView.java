/*
 * Touch events add to a single Path shared by all strokes, and every change redraws the whole path
 * on the surface. The surface callbacks redraw it when the surface is created or changes size, so
 * the strokes survive the surface being recreated. saveCanvas draws the same path into a new
 * bitmap instead of reading the surface.
 */
package com.torsaro.weibao.module_task.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad of the maintenance signature screen: the finger's strokes are drawn black on white; clear() wipes
 * them, isDraw() tells whether anything was drawn, saveCanvas() writes them as a jpg under the app's files (kept
 * with the offline order until it is submitted) and returns its path, or null when writing fails.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final Path signPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by the first move or lift, not by a bare touch-down, so a tap without movement does not
     * count as a drawing.
     */
    private boolean drawn;

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8f);
        getHolder().addCallback(this);
    }

    public void clear() {
        signPath.reset();
        drawn = false;
        // Redraws at once, so the cleared white pad is shown immediately.
        redraw();
    }

    public boolean isDraw() {
        return drawn;
    }

    public String saveCanvas() {
        // Before layout the size is 0 and no bitmap can be created, so null is returned.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        File dir = new File(getContext().getFilesDir(), "sign");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The time in milliseconds keeps file names apart, so each save writes a new file; older
        // files are not removed here.
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawSign(new Canvas(bitmap));
            // JPEG has no alpha channel, so drawSign paints the bitmap white first; without that,
            // the transparent background would come out black.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // Recycled in every case, since the bitmap is only needed for writing the file.
            bitmap.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new stroke at the touch point without drawing, so separate strokes are
                // not joined by a line.
                signPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            // Both add a line to the current point, so the stroke also ends where the finger
            // lifts.
            case MotionEvent.ACTION_UP:
                signPath.lineTo(event.getX(), event.getY());
                drawn = true;
                break;
            default:
                // Other actions, such as cancel or extra pointers, get the default handling and
                // cause no redraw.
                return super.onTouchEvent(event);
        }
        redraw();
        return true;
    }

    private void drawSign(Canvas canvas) {
        // Paints the whole canvas white before the path, because a locked surface canvas is not
        // guaranteed to keep the earlier frame.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(signPath, paint);
    }

    private void redraw() {
        SurfaceHolder holder = getHolder();
        // No surface before it is created (or where none is made, as under Robolectric): nothing to draw on yet.
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            drawSign(canvas);
        } finally {
            // Posting in finally releases the lock even if drawing throws; otherwise later
            // lockCanvas calls would fail.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        redraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        redraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
