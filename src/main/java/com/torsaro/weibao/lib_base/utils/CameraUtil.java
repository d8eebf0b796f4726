/*
 * Groups the steps for driving the legacy android.hardware.Camera for front-camera face capture:
 * check for any camera, find the front camera's id, open it, set focus and picture format, pick a
 * preview size matching the view, and rotate the preview to the screen. The id from
 * getFaceCameraId feeds getCameraInstance and setCameraDisplayOrientation. A -1 id or a null
 * Camera means a step failed, and later steps must not run.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * 相机（前置摄像头人脸采集）工具
 */
public class CameraUtil {

    public static boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera, so this alone does not
        // prove a front camera exists.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * 前置摄像头的 id，没有时返回 -1
     */
    public static int getFaceCameraId() {
        // One CameraInfo is refilled for each index; the first front-facing camera found wins.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 打开摄像头，失败时返回 null
     */
    public static Camera getCameraInstance(int cameraId) {
        try {
            // Camera.open throws when the camera is in use or unavailable; that is reported as
            // null, so callers must check the result before using it.
            return Camera.open(cameraId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 人脸采集用的参数：连续对焦（支持时）、JPEG
     */
    public static void initFaceCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // Continuous picture focus is set only when the camera lists it; otherwise the camera's
        // current focus mode stays.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
        camera.setParameters(parameters);
    }

    /**
     * 与视图宽高比最接近的预览尺寸
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        // A null or empty size list gives null.
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // 相机尺寸是横向的
        double targetRatio = (double) Math.max(width, height) / Math.max(1, Math.min(width, height));
        // targetRatio is the view's long side over its short side, to match the landscape camera
        // sizes. Math.max(1, ...) avoids division by zero when a side is 0. Example: a 1080x1920
        // view gives 1920/1080 ≈ 1.778.
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - targetRatio);
            // Ties on ratio difference go to the wider size. Example with target 1.778: 1280x720
            // (diff 0) is taken, then 1920x1080 (also diff 0) replaces it for its larger width,
            // and 640x480 (diff ≈ 0.444) is skipped.
            if (diff < minDiff || (diff == minDiff && optimalSize != null && size.width > optimalSize.width)) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        return optimalSize;
    }

    public static void setCameraDisplayOrientation(Activity activity, Camera camera, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        // Converts the screen rotation to degrees; any value other than 90, 180 or 270 counts as
        // 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: sensor orientation 270 with the screen at 0 gives (360 - 270 %
            // 360) % 360 = 90.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back camera example: orientation 90 with the screen at 90 gives (90 - 90 + 360) %
            // 360 = 0. Adding 360 keeps the value non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
