package com.torsaro.weibao.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torsaro.weibao.lib_base.utils.CameraUtil;

import java.io.IOException;
import java.util.List;

/**
 * SurfaceView that shows a Camera preview; the camera is supplied by the caller and never opened
 * or released here.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private List<Camera.Size> mSupportedPreviewSizes;
    private Camera.Size mPreviewSize;
    private int mCameraId;

    public CameraPreview(Context context, Camera camera,int cameraId) {
        super(context);
        mCamera = camera;
        mCameraId = cameraId;
        // Reads sizes from the camera at construction, so camera must be non-null; mPreviewSize
        // stays null until onMeasure or changeCamera picks one.
        mSupportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size entry : mSupportedPreviewSizes) {
            Log.e(TAG, entry.width + "/" + entry.height);
        }

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        // Registers this view for surface callbacks; the preview can only start once
        // surfaceCreated hands over a live holder.
        mHolder.addCallback(this);
        // deprecated setting
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        startCameraPreview(holder);
    }

    private void startCameraPreview(SurfaceHolder holder){
        try {
            // Casts the context to Activity, so this view must be created with an Activity context
            // or a ClassCastException is thrown.
            CameraUtil.setCameraDisplayOrientation((Activity) getContext(),
                    mCamera, mCameraId);
            // mPreviewSize is read just below; if no measure pass or changeCamera has set it yet,
            // this throws NullPointerException, which the IOException catch does not handle.
            Camera.Parameters parameters = mCamera.getParameters(); // 获取各项参数
            //设置相机预览照片大小
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            // 修改后记得put回至相机中
            mCamera.setParameters(parameters);
            // The display must be attached before startPreview, or the camera has no surface to
            // draw into.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // empty. Take care of releasing the Camera preview in your activity.
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.
        onSurfaceChanged(holder);
    }

    private void onSurfaceChanged(SurfaceHolder holder){
        // Checks the holder kept by this view, not the parameter; both normally refer to the same
        // holder.
        if (mHolder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // stopPreview is wrapped because it may fail when the preview was never started; the
            // restart below runs anyway.
            mCamera.stopPreview();
        } catch (Exception e){
            Log.e(TAG, "surfaceChanged: stopPreview error", e);
        }

        // start preview with new settings
        startCameraPreview(holder);
    }

    /**
     * Swaps in another camera without releasing the old one, so the caller must release it first.
     */
    public void changeCamera(Camera camera, int cameraId){
        mCamera = camera;
        mCameraId = cameraId;
        List<Camera.Size> supportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
        mSupportedPreviewSizes = supportedPreviewSizes;
        if (supportedPreviewSizes != null){
            // Uses the last measured size, so calling this before the first layout passes 0 by 0
            // to the size chooser.
            mPreviewSize = CameraUtil.getOptimalPreviewSize(supportedPreviewSizes, getMeasuredWidth(), getMeasuredHeight());
        }
        // Restarts the preview on the current surface so the new camera takes over without waiting
        // for a surface callback.
        onSurfaceChanged(mHolder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (mSupportedPreviewSizes != null) {
            // Chooses the preview size on every measure pass so it follows the view's current
            // size.
            mPreviewSize = CameraUtil.getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
