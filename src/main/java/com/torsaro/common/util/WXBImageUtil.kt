/*
 * Shrinks an image file to fit within a box and re-encodes it. A bounds-only decode reads the
 * size, a power-of-two sample size cuts the decode cost, and a final scale fits the box exactly
 * while keeping the aspect ratio.
 */
package com.torsaro.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object WXBImageUtil {

    /**
     * 压缩图片：按比例缩小到 maxWidth x maxHeight 以内，再以 format/quality 写到 dest
     *
     * @throws IOException 源文件不是可解码的图片，或写入失败
     */
    @JvmStatic
    @Throws(IOException::class)
    fun compress(
        src: File,
        dest: File,
        format: Bitmap.CompressFormat,
        quality: Int,
        maxWidth: Int,
        maxHeight: Int
    ) {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(src.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IOException("not an image: ${src.absolutePath}")
        }
        // Halving while the sampled size still exceeds the bounds keeps the decode small; the
        // exact fit is done by the scale below.
        var sampleSize = 1
        // Example: 4000x3000 into 1000x1000 goes to 2, then to 4 (4000/4 still equals 1000), and
        // stops at 4 because 500 and 375 are both below the limits, decoding about 1000x750.
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth || bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        var bitmap = BitmapFactory.decodeFile(src.absolutePath, options)
            ?: throw IOException("decode failed: ${src.absolutePath}")
        // Uses the decoded size, because the decoder may not sample exactly; in the example the
        // scale is min(1.0, 1.33), so there is no rescale.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale < 1f) {
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                maxOf(1, (bitmap.width * scale).toInt()),
                maxOf(1, (bitmap.height * scale).toInt()),
                true
            )
            // createScaledBitmap can return the same bitmap when the size is unchanged, so only a
            // new bitmap replaces and recycles the old one.
            if (scaled != bitmap) {
                bitmap.recycle()
                bitmap = scaled
            }
        }
        try {
            FileOutputStream(dest).use { out ->
                if (!bitmap.compress(format, quality, out)) {
                    throw IOException("compress failed: ${dest.absolutePath}")
                }
            }
        } finally {
            bitmap.recycle()
        }
    }
}
