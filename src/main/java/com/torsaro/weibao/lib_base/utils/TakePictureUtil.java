/*
 * Creates uniquely named JPEG files and launches the camera app so it writes a photo into one of
 * them. A flag from LocalCache.isEnableSavePicToPhone() picks the folder: the shared Pictures
 * directory when it is on, the app cache directory when it is off. The same flag decides whether
 * galleryAddPicIfNeed asks the media scanner to index the file. Both dispatchTakePictureIntent
 * overloads first ask for camera and storage permissions. Only in onPermitted do they get a file
 * from the listener, wrap it in a FileProvider URI and start the capture for a result, so the
 * caller keeps the file reference it needs afterwards.
 */
package com.torsaro.weibao.lib_base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.listener.SelPictureListener;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TakePictureUtil {

    /**
     * 如设置允许保存到手机，保存到[系统相册]或[app私有图片目录]
     * @param context 上下文对象
     * @return File
     * @throws IOException 文件创建失败
     */
    public static File createPublicOrCacheImageFile(Context context) throws IOException {
        // The flag must read the same here as in galleryAddPicIfNeed, or cache files get scanned
        // or shared files are left unindexed.
        if (LocalCache.isEnableSavePicToPhone()) {
            return createPublicImageFile();
        } else {
            return createCacheImageFile(context);
        }
    }

    /**
     * 保存图片到公开图片存储、不会随app卸载而删除
     */
    public static File createPublicImageFile() throws IOException {
        // The pattern gives 8 digits, an underscore and 6 digits. Locale.CHINA keeps ASCII digits
        // whatever the device locale is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This directory is written from onPermitted, after the storage permissions are requested.
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // An IOException here, for example when the directory is absent, reaches the caller
        // unchanged.
        return createTempFile(imageFileName, storageDir);
    }


    /**
     * 保存图片到app的私有缓存目录、会随app卸载而删除
     */
    public static File createCacheImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Files here are deleted with the app and may be cleared by the system when storage runs
        // low.
        File storageDir = context.getCacheDir();
        return createTempFile(imageFileName, storageDir);
    }

    /**
     * 创建临时文件
     * @param imageFileName 图片名称
     * @param storageDir    存储目录
     * @return File
     * @throws IOException 异常
     */
    private static File createTempFile(String imageFileName, File storageDir) throws IOException {
        // File.createTempFile puts random characters between the prefix and ".jpg" and creates the
        // empty file, so two calls in the same second still get different names. The file is not
        // deleted automatically.
        return File.createTempFile(
                imageFileName,
                /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * 设置允许保存到手机才保存到系统相册
     * @param context     环境对象
     * @param picFilePath 图片路径
     */
    public static void galleryAddPicIfNeed(Context context, String picFilePath) {
        // Without this check, cache files would be sent to the media scanner too.
        if (LocalCache.isEnableSavePicToPhone()) {
            galleryAddPic(context, picFilePath);
        }
    }

    /**
     * 设置允许保存到手机才保存到系统相册
     * @param context     环境对象
     * @param picFileName 图片文件
     */
    public static void galleryAddPicIfNeed(Context context, File picFileName) {
        if (LocalCache.isEnableSavePicToPhone()) {
            galleryAddPic(context, picFileName);
        }
    }

    /**
     * 刷新系统相册，拍照时候保存到系统相册、方便查看和管理
     *
     * @param context  环境对象
     * @param filePath 需要刷新的图片路径
     */
    public static void galleryAddPic(Context context, String filePath) {
        // The path is not checked. A missing file is simply passed on to the scanner.
        galleryAddPic(context, new File(filePath));
    }

    /**
     * 刷新系统相册，拍照时候保存到系统相册、方便查看和管理
     *
     * @param context  环境对象
     * @param image 需要刷新的图片文件
     */
    public static void galleryAddPic(Context context, File image) {
        // The broadcast asks the media scanner to index the file so gallery apps list it. It
        // returns no result or confirmation.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(image);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 跳转拍照页面
     *
     * @param activity              上下文
     * @param requestCode           请求码
     * @param selPictureListener    用于创建照片文件
     */
    public static void dispatchTakePictureIntent(
            final Activity activity,
            final int requestCode,
            final SelPictureListener selPictureListener) {
        // All three permissions are requested together. The dialog label joins the camera and
        // storage strings with "、".
        PermissionHelper.INSTANCE.checkAndRequestPermission(activity, new IPermissionCb() {
            @Override
            public void onPermitted() {
                // If no app resolves this intent, onPermitted returns silently with no toast.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    // With a null listener, photoFile stays null and the camera is never started.
                    if (selPictureListener != null) {
                        try {
                            photoFile = selPictureListener.createFile();
                        } catch (IOException ex) {
                            // After the error is logged and shown, photoFile is still null, so the
                            // launch below is skipped.
                            Log.e("TakePictureUtil", "创建临时文件异常：" + ex.getMessage());
                            Toast.makeText(activity, "创建临时文件异常：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        Uri photoURI = FileProvider.getUriForFile(activity,
                                "com.torsaro.weibao.wx.assessment.photoprovider",
                                photoFile);
                        // With EXTRA_OUTPUT the camera writes the full image to this URI, so the
                        // caller reads the photo from the file it created rather than from the
                        // returned Intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // requestCode comes back in this activity's onActivityResult.
                        activity.startActivityForResult(takePictureIntent, requestCode);
                    }
                }
            }

            // A denial from the system prompt and one from the explanation dialog both show the
            // same toast.
            @Override
            public void onDenied() {
                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDialogDenied() {
                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            // When the user has chosen never to be asked again, the retry is handed to the helper
            // with the same permission label.
            @Override
            public void onNeverAsked() {
                PermissionHelper.INSTANCE.doNeverAskRetry(activity, activity.getString(R.string.common_permission_camera) + "、" + activity.getString(R.string.common_permission_storage));
            }
        }, activity.getString(R.string.common_permission_camera) + "、" + activity.getString(R.string.common_permission_storage), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * 跳转拍照页面
     *
     * @param context 上下文
     * @param fragment  fragment
     * @param requestCode           请求码
     * @param selPictureListener    用于创建照片文件
     */
    public static void dispatchTakePictureIntent(
            final Context context,
            final Fragment fragment,
            final int requestCode,
            final SelPictureListener selPictureListener) {
        // The fragment must be attached: every getActivity() call in this method, including the
        // label built below, needs a non-null activity.
        PermissionHelper.INSTANCE.checkAndRequestPermission(fragment.getActivity(), new IPermissionCb() {
            @Override
            public void onPermitted() {
                // The context here resolves the camera app and builds the FileProvider URI.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    if (selPictureListener != null) {
                        try {
                            photoFile = selPictureListener.createFile();
                        } catch (IOException ex) {
                            Log.e("TakePictureUtil", "创建临时文件异常：" + ex.getMessage());
                            Toast.makeText(context, "创建临时文件异常：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        Uri photoURI = FileProvider.getUriForFile(context,
                                "com.torsaro.weibao.wx.assessment.photoprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // Launching through the fragment delivers the result to the fragment's
                        // onActivityResult, not the activity's.
                        fragment.startActivityForResult(takePictureIntent, requestCode);
                    }
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(fragment.getActivity(), R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDialogDenied() {
                Toast.makeText(fragment.getActivity(), R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNeverAsked() {
                PermissionHelper.INSTANCE.doNeverAskRetry(fragment.getActivity(), fragment.getActivity().getString(R.string.common_permission_camera) + "、" + fragment.getActivity().getString(R.string.common_permission_storage));
            }
        }, fragment.getActivity().getString(R.string.common_permission_camera) + "、" + fragment.getActivity().getString(R.string.common_permission_storage), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }
}
