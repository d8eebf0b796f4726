/*
 * Computes BitmapFactory sampling factors so that large images decode near a requested size.
 */
package com.torsaro.weibao.lib_base.utils;

import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 计算采样率：不小于目标宽高的最大 2 的幂
     *
     * @param options 已读取尺寸（inJustDecodeBounds）的选项
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: a 4000x3000 image with a 1000x750 target gives halves of 2000x1500. The loop
        // doubles 1 to 2 to 4, stops when 2000/4 = 500 < 1000, and returns 4, so decoding gives
        // 1000x750. Images already within the target keep 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
