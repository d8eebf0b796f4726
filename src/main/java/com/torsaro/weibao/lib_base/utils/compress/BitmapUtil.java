/*
 * Builds one transform matrix and returns a new Bitmap drawn through it.
 */
package com.torsaro.weibao.lib_base.utils.compress;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

/**
 * 图片处理
 */
public class BitmapUtil {

    /**
     * 旋转图片；前置摄像头的照片同时做水平镜像
     *
     * @param facing Camera.CameraInfo.CAMERA_FACING_BACK / CAMERA_FACING_FRONT
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees, int facing) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // postScale runs after the rotation, so the already rotated image is mirrored along x.
            // For example, rotate by 90 degrees, then flip.
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
