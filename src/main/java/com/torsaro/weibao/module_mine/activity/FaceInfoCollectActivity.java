/*
 * Captures a face photo with the device camera after an on-screen countdown and submits it for
 * verification. Once permissions are granted, onResume attaches a CameraPreview and starts a
 * countdown whose end triggers takePhoto. takePhoto downsamples and rotates the image, writes it
 * as a JPEG to the cache directory, shows it and reveals the action buttons. The collect button
 * repeats that cycle, while the upload button sends the saved file to object storage, asks the
 * server to detect a face at the returned URL and, if it passes, to save it, finishing the
 * Activity on success. takePhotoSuccess, faceImageFile and faceImageUrl carry state between these
 * steps.
 */
package com.torsaro.weibao.module_mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.CameraUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.compress.BitmapUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.CameraPreview;
import com.google.gson.JsonElement;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.user.request.FaceCommonRequest;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.databinding.ActivityFaceInfoCollectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/person_info/fic")
public class FaceInfoCollectActivity extends BaseViewBindingActivity<ActivityFaceInfoCollectBinding> {

    private static final String TAG = "FaceInfoCollectActivity";
    /**
     * take(COUNT_DOWN + 1) lets the interval emit 0 through 5, displayed as 5, 4, 3, 2, 1, 0. The
     * photo is therefore taken about six seconds after the countdown starts.
     */
    private static final int COUNT_DOWN = 5;

    /**
     * Set only once a photo has been written and shown. While true, onResume leaves the preview
     * closed, so returning to the screen keeps the captured image. Cleared by onClickCollect or by
     * a failed capture.
     */
    private boolean takePhotoSuccess;

    /**
     * 前置摄像头id
     */
    private int mCameraId;

    private Camera mCamera;

    private CameraPreview mCameraPreview;

    /**
     * Reassigned by each startCountDown. Disposing it also fires its doFinally, which calls
     * takePhoto.
     */
    private Disposable countDownDisposable;

    /**
     * Holds only the latest photo-save pipeline; onDestroy disposes it.
     */
    private Disposable takePhotoDisposable;

    /**
     * Collects the upload chain so onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 人脸图片
     */
    private File faceImageFile;

    /**
     * Written by the first upload step and read by the second, which receives only the detection
     * result.
     */
    private String faceImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();

        // Requests camera and storage access up front; the camera is opened in onResume, not here.
        checkCameraPermission();
    }

    private void checkCameraPermission(){
        PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(), new IPermissionCb() {
            @Override
            public void onPermitted() {
                // 此时才能获取相机
                if (!CameraUtil.checkCameraHardware(getActivity())) {
                    showNoCameraDialog();
                }
            }

            @Override
            public void onDenied() {
                // Each refusal path shows the no-permission panel. onResume hides it again once
                // every listed permission is granted.
                binding.llNoPermission.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDialogDenied() {
                binding.llNoPermission.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNeverAsked() {
                binding.llNoPermission.setVisibility(View.VISIBLE);
                // For a permanent refusal the helper is asked to offer a retry, labelled with the
                // camera permission only.
                PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getString(R.string.common_permission_camera));
            }
        }, getString(R.string.common_permission_camera)
                + "、"+ getString(R.string.common_permission_storage) // 储存权限
                , new String[] {
                        Manifest.permission.CAMERA, Permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE});

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every permission in the list, not just the camera, must be granted before a preview is
        // attached.
        if(XXPermissions.isGranted(getActivity(), new String[] {
                Manifest.permission.CAMERA, Permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })){
            binding.llNoPermission.setVisibility(View.GONE);
            // Skipped after a successful capture, so the shown photo is not replaced by a live
            // preview and a new countdown.
            if(!takePhotoSuccess){
                addCameraPreview();
                startCountDown();
            }
        }
    }

    private void addCameraPreview(){
        mCameraId = CameraUtil.getFaceCameraId();
        // A negative id aborts. In that case mCamera stays null and
        // takePhoto does nothing.
        if(mCameraId < 0)
            return;

        // A null instance leaves the screen unchanged. The countdown that follows still ends in
        // takePhoto, which then returns at once.
        mCamera = CameraUtil.getCameraInstance(mCameraId);
        if(mCamera != null){
            CameraUtil.initFaceCamera(mCamera);
            mCameraPreview = new CameraPreview(this, mCamera, mCameraId);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.flCameraPreview.addView(mCameraPreview, layoutParams);

            binding.ivCameraPreviewBg.setVisibility(View.VISIBLE);
            binding.ivFaceImage.setVisibility(View.GONE);

            //隐藏操作按钮
            binding.clActions.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches only the view; the camera has to be released separately through releaseCamera.
     */
    private void removeCameraPreview(){
        if(mCameraPreview != null){
            binding.flCameraPreview.removeView(mCameraPreview);
        }
        mCameraPreview = null;

        binding.ivCameraPreviewBg.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released before the countdown is stopped. The takePhoto that the disposal
        // triggers through doFinally therefore finds mCamera null and does nothing.
        releaseCamera();
        removeCameraPreview();

        stopCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The countdown is already disposed in onPause, so only the photo save and the upload
        // chain remain to cancel here.
        if(takePhotoDisposable != null){
            takePhotoDisposable.dispose();
        }

        if(compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

    private void showNoCameraDialog(){

        // The dialog's button finishes the Activity, since no capture is possible without a
        // camera.
        DialogUtil.showSingle(getActivity(), "无法检测到相机", v -> finish());
    }

    private void initData(){
        compositeDisposable = new CompositeDisposable();
    }

    private void initView(){
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        binding.tvCollect.setOnClickListener(v -> onClickCollect());

        binding.tvUpload.setOnClickListener(v -> onClickUpload());
    }

    private void onClickUpload(){
        // faceImageFile is non-null only after a capture has been saved. It is cleared when a new
        // save begins, not when collection restarts.
        if(faceImageFile == null){
            Toast.makeText(this, "请先拍摄面部照片", Toast.LENGTH_SHORT).show();
            return;
        }

        uploadPhoto();
    }

    private void uploadPhoto(){

        // Work runs on the io scheduler, and the two flatMap steps chain face detection and face
        // saving. An exception thrown in either step, or in the success consumer, reaches the
        // error consumer.
        Disposable disposable = ObsHelper.getInstance()
                .uploadNoThreadChange("face", faceImageFile)
                .flatMap((Function<ObsPutResult, Observable<CodeMsg<Boolean>>>) obsPutResult -> {
                    // This local shadows the field; the field receives the same URL so the next
                    // flatMap can read it.
                    String faceImageUrl = obsPutResult.getObjectUrl();

                    // 人脸识别检测
                    FaceCommonRequest request = new FaceCommonRequest(faceImageUrl);
                    this.faceImageUrl = faceImageUrl;
                    return ServerManagerV2.INS.getUserService().faceDetect(request);
                }).flatMap((Function<CodeMsg<Boolean>, Observable<CodeMsg<JsonElement>>>) msg-> {
                    int code = msg.getCode();
                    String message = msg.getMessage();
                    // A non-200 code aborts with the server's message, which the error consumer
                    // shows.
                    if(code != 200){
                        throw new Exception(message);
                    }

                    // 检测通过保存人脸信息
                    Boolean result = msg.getData();
                    // Detection must return true; a null or false result counts as failure.
                    if(result == null || !result){
                        throw new Exception("人脸识别失败");
                    }

                    FaceCommonRequest request = new FaceCommonRequest(faceImageUrl);
                    return ServerManagerV2.INS.getUserService().faceSave(request);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(resultMsg -> {
                    int code = resultMsg.getCode();
                    String message = resultMsg.getMessage();
                    // RxJava routes an exception thrown in this consumer to the error consumer, so
                    // a failed save shows the retry dialog instead of the success toast.
                    if (code != 200) {
                        throw new Exception(message);
                    }
                    Toast.makeText(getActivity(), "面部信息采集成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, throwable -> {
                    Log.e(TAG, "面部信息采集失败，请重试！", throwable);
                    String errMsg = throwable.getMessage();
                    if (errMsg == null) {
                        errMsg = "";
                    }
                    // Only the first 20 characters of the error are shown: a 35-character message
                    // is cut to characters 0 to 19. A null message yields empty parentheses.
                    showRetryDialog(String.format("面部信息采集失败，请重试！(%s)", errMsg.length() > 20 ? errMsg.substring(0, 20) : errMsg));
                });

        compositeDisposable.add(disposable);
    }

    private void onClickCollect(){
        // Tears down the old countdown, camera and preview before a new preview and countdown
        // start.
        stopCountDown();
        releaseCamera();
        removeCameraPreview();
        addCameraPreview();
        startCountDown();

        // Cleared after the new cycle starts, so onResume reopens the camera if the screen is left
        // before the next capture succeeds.
        takePhotoSuccess = false;
    }

    private void startCountDown(){
        // Ticks are observed on the main thread. doFinally runs on completion and on disposal
        // alike, so every ended countdown attempts a photo.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNT_DOWN + 1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    binding.tvCountDown.setVisibility(View.VISIBLE);
                    binding.tvCountDown.setText("");
                })
                .doFinally(() -> {
                    binding.tvCountDown.setVisibility(View.GONE);
                    takePhoto();
                })
                .subscribe(count -> binding.tvCountDown.setText(String.valueOf(COUNT_DOWN - count)));
    }

    private void takePhoto(){
        if(mCamera != null){
            // Only the JPEG callback is passed, and data holds the encoded image. When data is
            // null, nothing is saved and the action buttons stay hidden.
            mCamera.takePicture(null, null, (data, camera) -> {
                //保存图片
                File destFile = getOutputMediaFile();
                if(data != null){

                    takePhotoDisposable = Observable.just(destFile)
                            .map(file -> {
                                // The first pass reads only the dimensions, so the sample size is
                                // chosen without allocating the full bitmap.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data, 0, data.length, options);

                                //解码bitmap
                                BitmapFactory.Options options1 = new BitmapFactory.Options();
                                // Subsamples toward a 1000 by 1000 target, based on those bounds,
                                // before the real decode.
                                options1.inSampleSize = ImageUtil.calculateInSampleSize(options, 1000, 1000);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options1);

                                Camera.CameraInfo info = new Camera.CameraInfo();
                                // Rotation depends on which way the camera faces. Back-facing
                                // images turn 90 degrees; others turn 270, with the extra argument
                                // 1 passed to BitmapUtil.rotate.
                                Camera.getCameraInfo(mCameraId, info);
                                Bitmap rotateBitmap;
                                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                    rotateBitmap = BitmapUtil.rotate(bitmap, 90, 0);
                                } else {
                                    rotateBitmap = BitmapUtil.rotate(bitmap, 270, 1);
                                }

                                // try-with-resources closes the stream even when compress throws.
                                // Both bitmaps are recycled only after the file is written.
                                try(FileOutputStream fos = new FileOutputStream(destFile)) {
                                    rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                }

                                bitmap.recycle();
                                rotateBitmap.recycle();
                                return file;
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> {
                                UnableHelper.Ins.show(getActivity());

                                // The previous file is dropped as soon as a save starts, so an
                                // upload pressed during saving is refused.
                                faceImageFile = null;
                            })
                            .doFinally(() -> {
                                UnableHelper.Ins.hide();

                                // The action buttons return on success and on failure alike,
                                // letting the user retry or upload.
                                binding.clActions.setVisibility(View.VISIBLE);
                            })
                            .subscribe(file -> {
                                takePhotoSuccess = true;

                                // 保存待上传的图片
                                faceImageFile = file;

                                Glide.with(getActivity()).load(file).into(binding.ivFaceImage);
                                binding.ivFaceImage.setVisibility(View.VISIBLE);
                                binding.ivCameraPreviewBg.setVisibility(View.GONE);

                                //保存拍照后再销毁相机预览
                                removeCameraPreview();
                            }, throwable -> {
                                // On failure the preview is torn down too. No camera view remains
                                // until collect is pressed or onResume reopens it.
                                takePhotoSuccess = false;

                                Log.e(TAG, "拍照失败", throwable);
                                //销毁相机预览
                                removeCameraPreview();

                                showRetryDialog("面部信息采集失败(拍照)，请重试");
                            });

                }
            });
        }
    }

    private void showRetryDialog(String msg){
        DialogUtil.showSingle(getActivity(), msg, null);
    }

    private File getOutputMediaFile() {
        // Names the file after the current time to the second, inside the cache directory. Two
        // captures within one second therefore write to the same path.
        File mediaStorageDir = getCacheDir();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    private void stopCountDown(){
        if(countDownDisposable != null){
            countDownDisposable.dispose();
        }
    }

    /**
     * 释放相机
     */
    private void releaseCamera(){
        // Nulling the field turns later takePhoto and releaseCamera calls into no-ops.
        if(mCamera != null){
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected ActivityFaceInfoCollectBinding initBinding(LayoutInflater inflater) {
        return ActivityFaceInfoCollectBinding.inflate(inflater);
    }
}
