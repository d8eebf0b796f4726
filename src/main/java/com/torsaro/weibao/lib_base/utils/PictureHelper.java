/*
 * Static entry points for getting pictures: a two-item SelectDialog where position 0 starts camera
 * capture through TakePictureUtil and position 1 opens the gallery. The gallery is reached either
 * through getImage, which asks for storage permission before firing an ActivityResultLauncher, or
 * through PhotoPicker for multi-select. Results come back to the caller through the launcher, an
 * onActivityResult request code or a SelPictureListener. previewPicture opens PhotoPreview on a
 * list of paths.
 */
package com.torsaro.weibao.lib_base.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.listener.SelPictureListener;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 拍照/本地选择图片
 */
public class PictureHelper {

    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection.
     */
    private PictureHelper() {
        throw new RuntimeException("no pictureHelper");
    }

    public static void takeOrSelectPicture(final Activity activity, final int requestCodeTake, final ActivityResultLauncher<String> launcher, ArrayList<String> mData, int maxCount, SelPictureListener selPictureListener){
        final List<String> dataList = new ArrayList<>();

        dataList.add("拍照");
        dataList.add("从手机相册选择");
        // Position 0 takes a photo and reports through selPictureListener, and position 1 goes
        // through the permission-gated launcher.
        showDialog(activity, (parent, view, position, id) -> {
            if (position == 0) {
                TakePictureUtil.dispatchTakePictureIntent(activity, requestCodeTake, selPictureListener);
            } else if (position == 1){
                getImage(activity, launcher);
            }
        }, dataList);
    }

    /**
     * 拍照存入 imageFile（requestCodeTake），或从相册选择（requestCodeSelect，最多 maxCount 张，已选的 selected 带入）
     */
    public static void takeOrSelectPicture(final Activity activity, final int requestCodeTake, final int requestCodeSelect, final File imageFile, ArrayList<String> selected, int maxCount) {
        final List<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        dataList.add("从手机相册选择");
        showDialog(activity, (parent, view, position, id) -> {
            if (position == 0) {
                // The supplier always returns the caller's imageFile, so the capture is written to
                // that fixed file and reported under requestCodeTake.
                TakePictureUtil.dispatchTakePictureIntent(activity, requestCodeTake, () -> imageFile);
            } else if (position == 1) {
                // PhotoPicker starts with the selected paths already ticked, allows at most
                // maxCount photos and returns the result to the activity under requestCodeSelect.
                PhotoPicker.builder().setPhotoCount(maxCount).setSelected(selected).start(activity, requestCodeSelect);
            }
        }, dataList);
    }

    /**
     * picFrom 2 opens the gallery at once, 3 shows the choice dialog, and any other value starts
     * the camera at once. Camera captures are dispatched with the fragment, so its request code
     * targets the fragment.
     */
    public static void takeOrSelectPicture2Fragment(final Activity activity, final Fragment fragment, final int requestCodeTake, final ActivityResultLauncher<String> launcher, int picFrom, SelPictureListener selPictureListener){
        final List<String> dataList = new ArrayList<>();
        if(picFrom == 2){
            getImage(activity, launcher);
        }else if(picFrom == 3){
            dataList.add("拍照");
            dataList.add("从手机相册选择");
            showDialog(activity, (parent, view, position, id) -> {
                if (position == 0) {
                    TakePictureUtil.dispatchTakePictureIntent(fragment.getContext(), fragment, requestCodeTake, selPictureListener);
                } else if (position == 1){
                    getImage(activity, launcher);
                }
            }, dataList);
        }else{
            TakePictureUtil.dispatchTakePictureIntent(fragment.getContext(), fragment, requestCodeTake, selPictureListener);
        }
    }

    public static void getImage(final Activity activity, final ActivityResultLauncher<String> launcher) {
        PermissionHelper.INSTANCE.checkAndRequestPermission(activity, new IPermissionCb() {
            @Override
            public void onPermitted() {
                // 已获得权限
                launcher.launch("image/*");
            }

            @Override
            public void onDenied() {
                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDialogDenied() {
                Toast.makeText(activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNeverAsked() {
                PermissionHelper.INSTANCE.doNeverAskRetry(activity, activity.getString(R.string.common_permission_storage));
            }
        }, activity.getString(R.string.common_permission_storage), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    private static void showDialog(Activity activity, SelectDialog.SelectDialogListener listener, List<String> data) {
        // Uses a transparent frame style and the caller's listener, which gets the tapped
        // position.
        SelectDialog selectDialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                listener, data);
        selectDialog.show();
    }



    public static void previewPicture(Activity activity, ArrayList<String> picList, int selectIndex, boolean isShowDeleteBtn) {
        // Does nothing for a null or empty list. selectIndex is the page shown first.
        if(picList == null || picList.size() == 0) return;
        // 预览图片
        PhotoPreview.builder()
                .setPhotos(picList)
                .setCurrentItem(selectIndex)
                .setShowDeleteButton(isShowDeleteBtn)
                .start(activity);
    }

    /**
     * Same as the overload above, but started with requestCode so the activity receives a result,
     * for example after photos are deleted.
     */
    public static void previewPicture(Activity activity, ArrayList<String> picList, int selectIndex, boolean isShowDeleteBtn, int requestCode) {
        if(picList == null || picList.size() == 0) return;
        // 预览图片
        PhotoPreview.builder()
                .setPhotos(picList)
                .setCurrentItem(selectIndex)
                .setShowDeleteButton(isShowDeleteBtn)
                .start(activity, requestCode);
    }
}
