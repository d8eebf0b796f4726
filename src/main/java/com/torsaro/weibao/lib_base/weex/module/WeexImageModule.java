package com.torsaro.weibao.lib_base.weex.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeexImageModule extends WXModule {
    private final static String TAG = "WeexImageModule";
    /**
     * Request codes 1012 and 1011 differ so onActivityResult can tell the camera result from the
     * album result.
     */
    private final int REQUEST_CODE_TAKE_PHOTO = 1012;
    /**
     * Set by the file factory passed to TakePictureUtil just before the camera starts.
     * onActivityResult reads it to find where the photo was written.
     */
    private File currentImageFile;
    private final int REQUEST_CODE_OPEN_ALBUM = 1011;
    /**
     * Millisecond-precision timestamp pattern used to name album copies in the cache directory.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    /**
     * Each holds the page callback of the most recent request of its kind and is reused when the
     * result arrives.
     */
    private JSCallback openAlbumCallBack = null;
    private JSCallback takePhotoCallBack = null;

    /**
     * 打开相册
     */
    @JSMethod(uiThread = false)
    public void openAlbum(final int maxPhotoCount, final JSCallback callback) {
        Activity activity = ((Activity) mWXSDKInstance.getContext());
        if (activity != null) {
            // Permission dialogs and startActivityForResult are done on the main thread. The work
            // is called directly when already on the main looper, and posted with runOnUiThread
            // otherwise.
            if(Looper.getMainLooper() == Looper.myLooper()){
                checkPermissionAndGo2Album(maxPhotoCount, callback);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkPermissionAndGo2Album(maxPhotoCount, callback);
                    }
                });
            }

        }
    }

    private void checkPermissionAndGo2Album(int maxPhotoCount, JSCallback callback) {
        Context context = mWXSDKInstance.getContext();
        // Any context that is not a FragmentActivity does nothing, and the page callback is never
        // invoked.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // 检测存储权限
            PermissionHelper.INSTANCE.checkAndRequestPermission(
                    activity,
                    new IPermissionCb() {

                        @Override
                        public void onDialogDenied() {
                            CustomToast.showToast(R.string.permission_refuse);
                        }

                        @Override
                        public void onPermitted() {
                            // The callback is stored only once permission is granted. A denied
                            // request never answers the page and leaves any earlier callback in
                            // place.
                            WeexImageModule.this.openAlbumCallBack = callback;
                            Intent intent = new Intent();
                            intent.setType("image/*");//使用Intent.ACTION_GET_CONTENT这个Action
                            intent.setAction(Intent.ACTION_GET_CONTENT); //get image
                            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_OPEN_ALBUM);
                        }

                        @Override
                        public void onDenied() {
                            CustomToast.showToast(R.string.permission_refuse);
                        }

                        @Override
                        public void onNeverAsked() {
                            // A permanently denied permission is handed to the helper's retry flow
                            // instead of showing a toast.
                            PermissionHelper.INSTANCE.doNeverAskRetry(activity, activity.getString(R.string.common_permission_location));
                        }
                    },
                    activity.getString(R.string.common_permission_storage),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
            );

        }
    }

    @JSMethod(uiThread = false)
    public void takePhoto(final JSCallback callback) {
        Context context = mWXSDKInstance.getContext();
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // Same main-thread rule as openAlbum, applied before the camera intent is dispatched.
            if(Looper.getMainLooper() == Looper.myLooper()){
                checkPermissionAndTake(activity, callback);
            }else{
                activity.runOnUiThread(() -> {checkPermissionAndTake(activity, callback);});
            }

        }
    }

    private void checkPermissionAndTake(FragmentActivity activity, JSCallback callback) {
        // Stored before dispatching, so it is already set when onActivityResult arrives for
        // REQUEST_CODE_TAKE_PHOTO.
        takePhotoCallBack = callback;
        try {
            // The supplier creates the output file only when the intent is dispatched and records
            // it in currentImageFile for the result handler.
            TakePictureUtil.dispatchTakePictureIntent(
                    activity,
                    REQUEST_CODE_TAKE_PHOTO,
                    () -> {
                        currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(activity);
                        return currentImageFile;
                    }
            );
        } catch (Exception e) {
            // A failure here is only printed, and the page callback is not invoked.
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public void uploadPhoto(List<String> files, JSCallback callback) {
        // Shows the blocking overlay while the upload runs, and doFinally hides it whether the
        // upload succeeds or fails.
        ObsHelper.getInstance().upload("weex", files)
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(mWXSDKInstance.getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(putObjectResults -> {
                    // Keeps the results' order, so the i-th URL belongs to the i-th result.
                    List<String> paths = new ArrayList<>(putObjectResults.size());
                    for(int i = 0; i < putObjectResults.size(); i++){
                        paths.add(putObjectResults.get(i).getObjectUrl());
                    }
                    // The page receives a JSON array string of object URLs.
                    callback.invoke(new Gson().toJson(paths));
                }, throwable -> {
                    // On failure the page receives null.
                    callback.invoke(null);
                    Log.e(TAG, "accept: ", throwable);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null data Uri is handled. A cancelled pick never invokes
        // openAlbumCallBack.
        if (requestCode == REQUEST_CODE_OPEN_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The copy runs on the IO scheduler, and the list is delivered on the main
                        // thread.
                        Observable.just(selectedImage)
                                .map(uri -> {
                                    List<String> pathList = new ArrayList<>();
                                    Context context = mWXSDKInstance.getContext();
                                    File cacheDir = context.getCacheDir();
                                    Date now = new Date();
                                    String fileName = String.format("%s.jpg", pathSimpleDateFormat.format(now));
                                    File cacheFile = new File(cacheDir, fileName);
                                    // Copies the content Uri into the cache file, so the page gets
                                    // a readable path instead of a Uri.
                                    FileUtil.copy(context, uri, cacheFile);
                                    pathList.add(cacheFile.getAbsolutePath());
                                    return pathList;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(imageList -> {
                                    int count = null == imageList ? 0: imageList.size();
                                    for(int i = 0; i < count; i++) {
                                        imageList.set(i, "file://" + imageList.get(i));
                                    }
                                    if (openAlbumCallBack != null) {
                                        Gson gson = new Gson();
                                        Activity cs = (Activity) mWXSDKInstance.getContext();
                                        if (cs != null) {
                                            cs.runOnUiThread(() -> openAlbumCallBack.invoke(gson.toJson(imageList)));
                                        }
                                    }
                                }, throwable -> {
                                    // A copy failure is logged, and the page receives null.
                                    Log.e(TAG, "openAlbum copy: ", throwable);
                                    if (openAlbumCallBack != null) {
                                        openAlbumCallBack.invoke(null);
                                    }
                                });
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // Handled only if the camera file was created. Without it the page callback is never
            // called.
            if (null != currentImageFile) {
                List<String> imagePaths = null;
                    // Any result other than RESULT_OK leaves imagePaths null, and that null is
                    // what gets serialised for the page.
                    if(resultCode == Activity.RESULT_OK) {
                        String path = currentImageFile.getAbsolutePath();
                        imagePaths = new ArrayList<>();
                        imagePaths.add("file://" + path);
                    }
                if (takePhotoCallBack != null) {
                    takePhotoCallBack.invoke(JsonUtil.toJson(imagePaths));
                }
                // 如果是设备DCIM目录下拍照的文件刷新相册
                TakePictureUtil.galleryAddPicIfNeed(mWXSDKInstance.getContext(), currentImageFile);
            }
        }
    }
}
