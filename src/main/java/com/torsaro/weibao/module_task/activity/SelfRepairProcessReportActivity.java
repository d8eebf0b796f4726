/*
 * Lets the user write a progress log for a self-repair order, attach photos from the camera or a
 * gallery picker, and submit both. The order number arrives as an intent extra set by start and is
 * read in initData. Each photo's local path is kept in currentImageList, with a matching bean in
 * imageBeans that drives the grid. After the user confirms submission, the photos are downscaled
 * and recompressed into the cache, uploaded through ObsHelper, and the returned object URLs are
 * sent with the text and order number. File and network work runs on RxJava's io scheduler,
 * results are handled on the main thread, and a successful report closes the screen.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.JsonElementFlatMapFunction;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairProcessLogRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairProcessReportBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelfRepairProcessReportActivity extends BaseViewBindingActivity<ActivitySelfRepairProcessReportBinding> {

    /** 拍照请求码 */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    /**
     * Formats down to milliseconds, so files named from it in separate calls rarely collide.
     * Inside the upload loop the index is appended as well, to tell apart files made in the same
     * millisecond.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    public static final String KEY_ORDER_NO = "order_no";
    /**
     * Maximum number of photos. It is passed to the adapter and shown as the denominator of the
     * "(n/3)" image counter.
     */
    public static final int IMAGE_SIZE_LIMIT = 3;

    private static final String TAG = "SelfRepairProcessRepo";

    private String mOrderNo;

    /**
     * Local paths of the attached photos, index-aligned with imageBeans. Every add and remove path
     * updates both lists at the same position, and preview and clear rely on that shared index.
     */
    private ArrayList<String> currentImageList;
    /**
     * Camera output file created just before the camera intent is sent, so that
     * onActivityResultForTakePhoto can find the same file afterwards.
     */
    private File currentImageFile;

    /**
     * Holds the subscriptions for the upload and report requests.
     */
    private CompositeDisposable compositeDisposable;

    private ImageAddAdapter imageAddAdapter;
    private List<CollectTempImageBean> imageBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra(KEY_ORDER_NO);
        currentImageList = new ArrayList<>();

        compositeDisposable = new CompositeDisposable();

        imageBeans = new ArrayList<>(IMAGE_SIZE_LIMIT);
        // The adapter gets the bean list itself, so changes made to imageBeans show up after
        // notifyDataSetChanged.
        imageAddAdapter = new ImageAddAdapter(imageBeans,
                true,
                IMAGE_SIZE_LIMIT,
                new ImageAddAdapter.Callback() {
                    @Override
                    public void onClickItemImageAdd(@NonNull ImageAddAdapter.AddViewHolder holder, int position) {
                        List<String> dataList = new ArrayList<>(IMAGE_SIZE_LIMIT);

                        dataList.add("拍照");
                        dataList.add("相册");

                        // Position 0 of the dialog is the camera entry and 1 is the gallery entry,
                        // following the order in which dataList was filled. Any other position
                        // does nothing.
                        SelectDialog.SelectDialogListener listener = (view, view1, position1, id) -> {
                            switch (position1) {
                                case 0: {
                                    // 拍照
                                    takePhoto();
                                    break;
                                }
                                case 1: {
                                    selectPhoto();
                                    break;
                                }
                            }
                        };

                        SelectDialog dialog = new SelectDialog(getActivity(),
                                R.style.transparentFrameWindowStyle,
                                listener,
                                null,
                                dataList,
                                "请选择");

                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        // Showing a dialog on a finishing activity would fail, so the dialog is
                        // skipped in that case.
                        if (!getActivity().isFinishing()) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onClickItemImagePreview(@NonNull ImageAddAdapter.ImageViewHolder holder, int position) {
                        boolean showFullBtn = false;

                        // The preview gets the path list and the tapped position, which is valid
                        // because paths and beans share indexes.
                        PictureHelper.previewPicture(getActivity(), currentImageList, position, showFullBtn);
                    }

                    @Override
                    public void onClickItemImageClear(@NonNull ImageAddAdapter.ImageViewHolder holder, int position) {
                        // Both lists drop the same index to stay aligned. For example, clearing
                        // position 1 of three photos leaves the former position 2 at index 1 in
                        // both lists.
                        currentImageList.remove(position);
                        imageBeans.remove(position);
                        imageAddAdapter.notifyDataSetChanged();
                        binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), new Integer(IMAGE_SIZE_LIMIT)));
                    }
                });
    }

    private void initView() {
        Toolbar toolbar = binding.appBar.toolbar;
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        binding.etProcessContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed text drives both the counter and the button state, so surrounding
                // whitespace is not counted.
                String content = binding.etProcessContent.getText().toString().trim();

                // 更新 字数
                binding.tvProcessContentContent.setText(String.format(Locale.CHINA, "(%d/%d)", new Integer(content.length()), new Integer(200)));

                // Text made only of whitespace trims to empty and keeps submit disabled.
                boolean enable = !TextUtils.isEmpty(content);
                // 更新 提交按钮enable状态
                binding.btnSubmit.setEnabled(enable);
            }
        });

        initImagesView();

        // The watcher only fires on edits, so the button is disabled here to cover the initially
        // empty field.
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setOnClickListener(v -> {
            onClickSubmit();
        });
    }

    private void onClickSubmit() {
        String content = "您确定要上传进度吗？";
        DialogUtil.show(getActivity(), content, v -> {
            // Confirming starts the chain: photos are uploaded first, and requestReportProcess
            // runs only after that succeeds.
            requestUploadImages();
        }, null);
    }

    /**
     * Sends the report with the uploaded image URLs, which may be an empty list. On success it
     * shows a toast and finishes the activity. On failure it logs and shows the error message, and
     * the screen stays open for another try.
     */
    private void requestReportProcess(ArrayList<String> imgUrls) {
        // The untrimmed text is sent, even though the enable check used the trimmed version.
        String content = binding.etProcessContent.getText().toString();

        SelfRepairProcessLogRequest request = new SelfRepairProcessLogRequest();
        request.setOrderNo(mOrderNo);
        request.setProcessLog(content);
        request.setProcessLogImgs(imgUrls);

        Disposable disposable = ServerManagerV2.INS.getBullService()
                .selfRepairProcessLog(request)
                .flatMap(new JsonElementFlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(jsonElement -> {
                    Toast.makeText(getActivity(), "进度填报成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, throwable -> {
                    Log.e(TAG, "进度填报失败", throwable);
                    Toast.makeText(getActivity(), String.format("进度填报失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void requestUploadImages() {
        // Without photos, the upload is skipped and the report goes out with an empty URL list.
        if (currentImageList.size() > 0) {
            // Because subscribeOn sits after map, the decoding and compression below run on the io
            // scheduler rather than the main thread.
            Disposable disposable = Observable.just(currentImageList)
                    .map(pathList -> {
                        ArrayList<String> resList = new ArrayList<>(pathList.size());
                        for (int i = 0; i < pathList.size(); i++) {
                            String sourceFilePath = pathList.get(i);
                            File sourceFile = new File(sourceFilePath);

                            // 文件名
                            String date = pathSimpleDateFormat.format(new Date());
                            // Output names follow the pattern
                            // "<timestamp>_self_repair_<index>.jpg". For example, the third photo
                            // gets index 2.
                            String fileName = String.format(Locale.CHINA, "%s_self_repair_%d.jpg", date, new Integer(i));
                            File cacheDir = binding.getRoot().getContext().getCacheDir();
                            File cacheFile = new File(cacheDir, "selfRepair");
                            File destFile = new File(cacheFile, fileName);

                            if (!cacheFile.exists()) {
                                // A single mkdir is enough here because the parent directory is
                                // the app cache directory.
                                cacheFile.mkdir();
                            }

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Reads only the image dimensions without allocating pixels. The
                            // sample size below is then computed from these bounds against a
                            // 500x500 target.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);

                            try (OutputStream os = new FileOutputStream(destFile);
                                 InputStream is = new FileInputStream(sourceFile)) {
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                int quality = 90;
                                BitmapFactory.Options loadOptions = new BitmapFactory.Options();
                                // A fresh Options object is used because the bounds-only flag on
                                // options would make a real decode return no bitmap.
                                loadOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                                Bitmap bitmap = BitmapFactory.decodeStream(is, null, loadOptions);
                                // Re-encodes as JPEG at quality 90 into the cache file. The bitmap
                                // is recycled straight away, since only the written file is needed
                                // afterwards.
                                bitmap.compress(format, quality, os);
                                bitmap.recycle();
                            }

                            // Cache paths are added in the same order as currentImageList, so the
                            // upload keeps the user's photo order.
                            resList.add(destFile.getAbsolutePath());
                        }
                        return resList;
                    })
                    .flatMap(pathList -> ObsHelper.getInstance().upload("selfRepair", pathList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(results -> {
                        // The URLs are collected in the order of the put results and passed on to
                        // the report request.
                        ArrayList<String> objectUrls = new ArrayList<>();
                        for (ObsPutResult putResult : results) {
                            objectUrls.add(putResult.getObjectUrl());
                        }

                        requestReportProcess(objectUrls);
                    }, throwable -> {
                        Log.e(TAG, "上传图片异常", throwable);
                        // If any step fails, whether decoding, compressing or uploading, no report
                        // is sent.
                        Toast.makeText(getActivity(), String.format("上传图片异常(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);
        } else {
            requestReportProcess(new ArrayList<>());
        }
    }

    private void initImagesView() {
        int spanCount = 3;
        int orientation = RecyclerView.VERTICAL;
        boolean reverseLayout = false;
        // Lays out the photo grid as three fixed columns scrolling vertically, so the three-photo
        // limit fits in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, orientation, reverseLayout);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setAdapter(imageAddAdapter);
    }

    @Override
    protected ActivitySelfRepairProcessReportBinding initBinding(LayoutInflater inflater) {
        return ActivitySelfRepairProcessReportBinding.inflate(inflater);
    }

    private void takePhoto() {
        try {
            // The supplier creates the output file and stores it in currentImageFile, so the
            // result handler later reads the same file. Any exception is only printed, and no
            // photo is added.
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PHOTO, () -> {
                currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                return currentImageFile;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPhoto() {
        PictureHelper.getImage(getActivity(), getContentARL);
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. A null result means the picker was dismissed without a
     * choice, and nothing changes.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            Observable.just(result)
                    .map(uri -> {
                        // The picked content is copied on the io scheduler into a timestamp-named
                        // file directly in the cache directory. Lists and views use that local
                        // path from then on.
                        File outPathFile = getCacheDir();
                        Date date = new Date();
                        String fileName = String.format("%s.jpg", pathSimpleDateFormat.format(date));
                        File destFile = new File(outPathFile, fileName);

                        FileUtil.copy(getActivity(), uri, destFile);
                        return destFile.getAbsolutePath();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(filePath -> {
                        // The path and the bean are appended together to keep the two lists
                        // aligned, and then the counter is refreshed.
                        currentImageList.add(filePath);

                        CollectTempImageBean imageBean = new CollectTempImageBean(filePath, null, 0, 1);
                        imageBeans.add(imageBean);
                        imageAddAdapter.notifyDataSetChanged();
                        binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), new Integer(IMAGE_SIZE_LIMIT)));
                    }, throwable -> {
                        Log.e(TAG, "选择图片异常", throwable);
                        Toast.makeText(getActivity(), String.format("选择图片异常(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request code is handled here. Gallery results come back through
        // getContentARL instead.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            onActivityResultForTakePhoto(resultCode);
        }
    }

    private void onActivityResultForTakePhoto(int resultCode) {
        // A cancelled capture, or one whose file was never created, adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (currentImageFile != null) {
                TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);

                String filePath = currentImageFile.getAbsolutePath();
                currentImageList.add(filePath);

                CollectTempImageBean imageBean = new CollectTempImageBean(filePath, null, 0, 1);
                imageBeans.add(imageBean);

                imageAddAdapter.notifyDataSetChanged();
                binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), new Integer(IMAGE_SIZE_LIMIT)));
            }
        }
    }

    /**
     * Entry point that puts the order number into the extra read by initData.
     */
    public static void start(@NonNull Context context, @NonNull String orderNo) {
        Intent intent = new Intent(context, SelfRepairProcessReportActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(intent);
    }
}
