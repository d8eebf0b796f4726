/*
 * Runs a timed face check for one order: once camera and storage permissions are granted, onResume
 * opens the face camera, shows its preview and starts a countdown whose end triggers takePhoto.
 * The JPEG is downscaled, rotated upright, written to the cache directory and shown in place of
 * the preview, then uploadPhoto sends it to object storage and passes the resulting URL to the
 * user service's faceCompare call. A passed comparison stores the order number as true in the
 * face-info preferences, returns RESULT_OK and closes; failures show a dialog and the retry
 * actions. The takePhotoSuccess flag keeps onResume from reopening the camera after a good
 * capture, and onPause releases the camera before cancelling the countdown.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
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
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.user.request.FaceCommonRequest;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityFaceInfoDetectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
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

public class FaceInfoDetectActivity extends BaseViewBindingActivity<ActivityFaceInfoDetectBinding> {

    private static final String TAG = "FaceInfoDetectActivity";
    /**
     * Intent extra key written by startForResult and read back in initData.
     */
    private static final String KEY_ORDER_NO = "order_no";
    /**
     * Countdown length in seconds; the timer emits COUNT_DOWN + 1 ticks so the display runs from 5
     * down to 0.
     */
    private static final int COUNT_DOWN = 5;

    /**
     * Order number from the caller; after a passed comparison it is the preferences key stored as
     * true.
     */
    private String mParamOrderNo;
    private SharedPreferences sp;

    private CompositeDisposable compositeDisposable;

    private int mCameraId;
    private Camera mCamera;
    private CameraPreview mCameraPreview;
    /**
     * Held so onPause and onClickRetry can cancel the timer; cancelling also runs its doFinally,
     * which calls takePhoto.
     */
    private Disposable countDownDisposable;

    private Disposable takePhotoDisposable;
    /**
     * Set only when a capture has been processed and saved; while true, onResume leaves the camera
     * closed so the taken photo stays on screen.
     */
    private boolean takePhotoSuccess;
    /**
     * Cleared when photo processing starts and set to the saved JPEG only on success; uploadPhoto
     * reads it.
     */
    private File faceImageFile;
    private String faceImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        // Permission handling here only reports problems; the preview and countdown start in
        // onResume once its grant check passes.
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        PermissionHelper.INSTANCE.checkAndRequestPermission(this, new IPermissionCb() {
            @Override
            public void onPermitted() {
                // A grant alone is not enough: a device without camera hardware gets a dialog that
                // closes the screen.
                boolean checkHardware = CameraUtil.checkCameraHardware(getActivity());
                if (!checkHardware) {
                    showNoCameraDialog();
                }
            }

            @Override
            public void onDenied() {
                // Each refusal path shows the no-permission layout; onResume hides it again once
                // the permissions are granted.
                binding.llNoPermission.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDialogDenied() {
                binding.llNoPermission.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNeverAsked() {
                binding.llNoPermission.setVisibility(View.VISIBLE);

                // For permanently refused permissions the helper is asked to offer a retry, using
                // the same camera and storage labels joined by '、'.
                PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getString(R.string.common_permission_camera)
                        + "、" + getString(R.string.common_permission_storage));
            }
        }, getString(R.string.common_permission_camera)
                + "、" + getString(R.string.common_permission_storage), new String[]{
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so permissions granted while the screen was in the background
        // take effect as soon as it returns.
        boolean granted = XXPermissions.isGranted(getActivity(), "android.permission.CAMERA",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        if (granted) {
            binding.llNoPermission.setVisibility(View.GONE);

            // After a successful capture the preview is not reopened, leaving the taken photo and
            // the upload result in view.
            if (!takePhotoSuccess) {
                addCameraPreview();
                startCountDown();
            }
        }
    }

    private void addCameraPreview() {
        mCameraId = CameraUtil.getFaceCameraId();
        // Only a valid id (0 or above) opens a camera.
        if (mCameraId >= 0) {
            // Any camera still held from an earlier preview is released before a new instance is
            // opened on this id.
            releaseCamera();
            mCamera = CameraUtil.getCameraInstance(mCameraId);
            if (mCamera != null) {
                // 初始化摄像头
                CameraUtil.initFaceCamera(mCamera);

                mCameraPreview = new CameraPreview(this, mCamera, mCameraId);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                binding.flCameraPreview.addView(mCameraPreview, params);

                // Puts the screen back into preview state: background frame shown, previous photo
                // and retry actions hidden.
                binding.ivCameraPreviewBg.setVisibility(View.VISIBLE);
                binding.ivFaceImage.setVisibility(View.GONE);
                binding.clActions.setVisibility(View.GONE);
            }
        }
    }

    private void removeCameraPreview() {
        if (mCameraPreview != null) {
            binding.flCameraPreview.removeView(mCameraPreview);
        }
        mCameraPreview = null;
        binding.ivCameraPreviewBg.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Order matters: the camera is released and nulled before the countdown is disposed,
        // because disposal runs the countdown's doFinally, which calls takePhoto, and with mCamera
        // null that call does nothing.
        releaseCamera();
        removeCameraPreview();
        stopCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing the capture pipeline and the upload container stops their callbacks from
        // running against the destroyed screen.
        if (takePhotoDisposable != null) {
            takePhotoDisposable.dispose();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    private void showNoCameraDialog() {
        // Without a camera nothing on this screen can proceed, so dismissing the dialog finishes
        // the activity.
        DialogUtil.showSingle(getActivity(), "无法检测到相机", view -> finish());
    }

    private void showGotoCollectDialog() {
        DialogUtil.showSingle(getActivity(), "请先进行面部信息采集，再进行维保", view -> {
            // Sends the user to the face collection page and closes this screen without setting a
            // result.
            ARouter.getInstance().build("/mine/person_info/fic")
                    .navigation();

            finish();
        });
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // Private preferences file in which each verified order number is stored as a true flag.
        sp = getSharedPreferences("sp_name_face_info", MODE_PRIVATE);

        mParamOrderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        binding.tvRetry.setOnClickListener(v -> onClickRetry());
    }

    /**
     * 上传人脸信息比较
     */
    private void uploadPhoto() {
        // The upload and compare chain runs on the io scheduler and delivers on the main thread;
        // the blocking overlay covers the screen from subscription until the stream ends, whether
        // it succeeds or fails.
        Disposable disposable = ObsHelper.getInstance().uploadNoThreadChange("face", faceImageFile)
                .map(obsPutResult -> {
                    // Kept in the field as well as passed on, so the object URL remains available
                    // after the chain completes.
                    faceImageUrl = obsPutResult.getObjectUrl();

                    return faceImageUrl;
                }).flatMap((Function<String, ObservableSource<CodeMsg<Boolean>>>) url -> {
                    FaceCommonRequest faceCompareRequest = new FaceCommonRequest(url);
                    return ServerManagerV2.INS.getUserService()
                            .faceCompare(faceCompareRequest);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(aBoolean -> {
                    int code = aBoolean.getCode();
                    String message = aBoolean.getMessage();
                    // Only code 200 with data true counts as a pass; a null or false data value is
                    // turned into an error.
                    if (code == 200) {
                        Boolean compareSuccess = aBoolean.getData();
                        if (compareSuccess != null && compareSuccess) {
                            Toast.makeText(getActivity(), "面部信息认证成功", Toast.LENGTH_SHORT).show();

                            SharedPreferences.Editor edit = sp.edit();
                            // The flag is written under the order number; apply saves it
                            // asynchronously.
                            edit.putBoolean(mParamOrderNo, true);
                            edit.apply();

                            setResult(Activity.RESULT_OK);

                            finish();
                        } else {
                            // RxJava routes an exception thrown inside this success consumer to
                            // the error consumer below, which shows the retry dialog.
                            throw new Exception("人脸比较失败");
                        }
                    } else if (code == 100048) {
                        // 未进行面部信息采集
                        showGotoCollectDialog();
                    } else {
                        // Any other server code becomes an error that carries the server's
                        // message.
                        throw new Exception(message);
                    }
                }, throwable -> {
                    Log.e(TAG, "面部信息认证失败，请重试！", throwable);
                    String message = throwable.getMessage();
                    // Long messages are cut for the dialog, e.g. a 35-character message keeps its
                    // first 20 characters; a null message is formatted as the text null.
                    if (message != null && message.length() > 20) {
                        message = message.substring(0, 20);
                    }

                    showRetryDialog(String.format("面部信息认证失败，请重试！(%s)", message));

                    // Shows the actions bar so the user can start another attempt.
                    binding.clActions.setVisibility(View.VISIBLE);
                });
        compositeDisposable.add(disposable);
    }

    private void onClickRetry() {
        // Any running countdown is cancelled before the preview is rebuilt and a fresh countdown
        // started.
        stopCountDown();
        addCameraPreview();
        startCountDown();

        // Reset so that a later onResume reopens the camera if the screen is left before the new
        // capture completes.
        takePhotoSuccess = false;
    }

    private void startCountDown() {
        // interval emits 0, 1, 2 … one second apart; take(COUNT_DOWN + 1) keeps six ticks,
        // displayed as 5, 4, 3, 2, 1, 0, so the photo is taken about six seconds after the start.
        countDownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(COUNT_DOWN + 1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    binding.tvCountDown.setVisibility(View.VISIBLE);
                    binding.tvCountDown.setText("");
                }).doFinally(() -> {
                    binding.tvCountDown.setVisibility(View.GONE);
                    takePhoto();
                }).subscribe(aLong -> {
                    binding.tvCountDown.setText(String.valueOf(COUNT_DOWN - aLong));
                });
    }

    private void takePhoto() {
        if (mCamera != null) {
            // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
            mCamera.takePicture(null, null, (data, camera) -> {
                File pictureFile = getOutputMediaFile();
                // When no JPEG data arrives, no processing happens and no state changes.
                if (data != null) {
                    takePhotoDisposable = Observable.just(pictureFile)
                            .map(filePath -> {
                                //只解析图片边沿，获取宽高
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // The first pass reads only the dimensions, so a sample size can
                                // be chosen before a full decode allocates pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                                // 计算压缩比例
                                BitmapFactory.Options options1 = new BitmapFactory.Options();
                                // The sample size is requested for a 1000 by 1000 target, taken
                                // from the bounds read above.
                                options1.inSampleSize = ImageUtil.calculateInSampleSize(options, 1000, 1000);
                                // 完整解析图片返回bitmap
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options1);
                                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                                Camera.getCameraInfo(mCameraId, cameraInfo);
                                Bitmap rotatedBitmap;
                                // 图片方向校准
                                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                    //竖拍
                                    rotatedBitmap = BitmapUtil.rotate(bitmap, 90, Camera.CameraInfo.CAMERA_FACING_BACK);
                                } else {
                                    rotatedBitmap = BitmapUtil.rotate(bitmap, 270, Camera.CameraInfo.CAMERA_FACING_FRONT);
                                }
                                try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                                    // Written as JPEG at quality 80 to the path chosen above,
                                    // replacing any file already there.
                                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                                }

                                // Both bitmaps are recycled once written, since only the file is
                                // used from here on.
                                bitmap.recycle();
                                rotatedBitmap.recycle();

                                return filePath;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> faceImageFile = null)
                            .doFinally(() -> {
                            })
                            .subscribe(filePath -> {
                                takePhotoSuccess = true;
                                faceImageFile = filePath;

                                Glide.with(getActivity())
                                        .load(filePath)
                                        .into(binding.ivFaceImage);
                                binding.ivFaceImage.setVisibility(View.VISIBLE);
                                binding.ivCameraPreviewBg.setVisibility(View.GONE);
                                // The preview is removed after a good capture, but the camera
                                // stays open until onPause or the next addCameraPreview.
                                removeCameraPreview();

                                // The upload starts as soon as the photo is shown.
                                uploadPhoto();
                            }, throwable -> {
                                // A failure keeps takePhotoSuccess false, so returning to the
                                // screen reopens the camera.
                                takePhotoSuccess = false;

                                Log.e(TAG, "拍照失败", throwable);

                                removeCameraPreview();

                                showRetryDialog("面部信息认证失败(拍照失败)，请重试");
                                binding.clActions.setVisibility(View.VISIBLE);
                            });

                }
            });
        }
    }

    private void showRetryDialog(String message) {
        DialogUtil.showSingle(getActivity(), message, null);
    }

    private File getOutputMediaFile() {
        // Files go to the app cache directory, named IMG_ plus a yyyyMMdd_HHmmss stamp, so two
        // captures within the same second share one path.
        File mediaStorageDir = getCacheDir();
        // 创建图片名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
    }

    private void stopCountDown() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    private void releaseCamera() {
        // Nulled after release because takePhoto and addCameraPreview test this field.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected ActivityFaceInfoDetectBinding initBinding(LayoutInflater inflater) {
        return ActivityFaceInfoDetectBinding.inflate(inflater);
    }

    /**
     * The caller receives RESULT_OK for requestCode only after a passed comparison; on any other
     * exit the screen closes without setting a result.
     */
    public static void startForResult(Activity context, int requestCode, String orderNo) {
        Intent intent = new Intent(context, FaceInfoDetectActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);

        context.startActivityForResult(intent, requestCode);
    }

}
