/*
 * Draws a finger signature on a SurfaceView: touch events extend one Path, and each change
 * repaints the whole surface as white plus that path. The same drawSign routine paints both the
 * locked surface canvas and the bitmap that saveSign writes, so the file matches the screen.
 * Repaints are skipped while there is no valid surface, and surface creation or a resize repaints
 * once there is one.
 */
package com.torsaro.common.ui.sign.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.torsaro.common.ui.sign.model.WXBSignConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 签名板：手指划过的轨迹画在白底上，可清除，可保存为 jpg 文件
 */
class WXBSignSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    private val signPath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    init {
        // At construction the surface is not valid yet, so the redraw inside updateConfig returns
        // at once; the surface callbacks draw later.
        updateConfig(WXBSignConfig())
        holder.addCallback(this)
    }

    fun updateConfig(config: WXBSignConfig) {
        paint.color = config.signColor
        paint.strokeWidth = config.strokeWidth
        paint.pathEffect = CornerPathEffect(config.cornerPathEffectRadius)
        redraw()
    }

    fun clearSign() {
        signPath.reset()
        redraw()
    }

    /**
     * 以 view 的大小把签名画成 jpg 写到 file
     */
    @Throws(IOException::class)
    fun saveSign(file: File) {
        // A view that has not been laid out has zero size, and createBitmap would throw for that,
        // so the caller gets an IOException instead.
        if (width <= 0 || height <= 0) {
            throw IOException("sign view has no size")
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            drawSign(Canvas(bitmap))
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } finally {
            bitmap.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each down starts a new subpath, so separate strokes stay apart, and all of them
            // remain until clearSign resets the path.
            MotionEvent.ACTION_DOWN -> signPath.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> signPath.lineTo(event.x, event.y)
            else -> return super.onTouchEvent(event)
        }
        redraw()
        return true
    }

    private fun drawSign(canvas: Canvas) {
        // JPEG has no alpha, so this white fill is what the saved file shows behind the strokes.
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(signPath, paint)
    }

    private fun redraw() {
        if (!holder.surface.isValid) {
            return
        }
        // lockCanvas returns null when the surface cannot be edited, so drawing is skipped then.
        val canvas = holder.lockCanvas() ?: return
        try {
            drawSign(canvas)
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        redraw()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        redraw()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
