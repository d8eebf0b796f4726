/*
 * A form for reporting progress on an urgent repair order, with required text and up to three
 * photos taken by the camera or picked from the gallery. Each photo is tracked twice: as a local
 * path in currentImageList and as a CollectTempImageBean in imageBeans for the grid adapter. Every
 * add and remove touches both lists at the same index so that adapter positions stay aligned.
 * Submitting asks for confirmation, then requestUploadImages shrinks each photo into the cache and
 * uploads the batch through ObsHelper. The returned object URLs go to requestReportProcess, which
 * posts the order number, text and URLs, and on success returns RESULT_OK and finishes.
 */
package com.torsaro.weibao.module_task.activity;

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
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.torsaro.weibao.lib_network.bull.request.UrgentRepairProcessLogRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityUrgentRepairProcessReportBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UrgentRepairProcessReportActivity
        extends BaseViewBindingActivity<ActivityUrgentRepairProcessReportBinding> {
    private static final String TAG = "UrgentRepairProcessRepo";
    /**
     * Callers must put the order number under this key; it is copied into the report request
     * unchanged.
     */
    public static final String KEY_ORDER_NO = "order_no";

    /**
     * Must match the request code checked in onActivityResult so that camera results reach
     * onActivityResultForTakePhoto.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    /**
     * Passed to the adapter and shown as the denominator of the photo counter, e.g. "(2/3)".
     */
    public static final int IMAGE_SIZE_LIMIT = 3; // 限制图片数量
    /**
     * Pattern of date, underscore, then time down to milliseconds; used to name both gallery
     * copies and compressed upload files.
     */
    private static SimpleDateFormat pathSimpleDateFormat =
            new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    private String mOrderNo;

    private ImageAddAdapter imageAddAdapter;
    private List<CollectTempImageBean> imageBeans; // 图片列表数据
    /**
     * Absolute local paths in the same order as imageBeans; uploads and the reported URLs follow
     * this order.
     */
    private ArrayList<String> currentImageList;
    /**
     * Set by the callback passed to the camera intent and read when the camera returns; it stays
     * null if the file was never created.
     */
    private File currentImageFile;

    private CompositeDisposable compositeDisposable;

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
        // The adapter receives the limit and the imageBeans list itself, so later changes to that
        // list show up after notifyDataSetChanged.
        imageAddAdapter =
                new ImageAddAdapter(
                        imageBeans,
                        true,
                        IMAGE_SIZE_LIMIT,
                        new ImageAddAdapter.Callback() {
                            @Override
                            public void onClickItemImageAdd(
                                    ImageAddAdapter.AddViewHolder viewHolder, int position) {
                                List<String> list = new ArrayList<>(IMAGE_SIZE_LIMIT);
                                // Option index 0 (camera) maps to takePhoto and index 1 (album)
                                // maps to selectPhoto in the listener below.
                                list.add("拍照");
                                list.add("相册");

                                SelectDialog.SelectDialogListener listener =
                                        (parent, view, which, id) -> {
                                            switch (which) {
                                                case 0:
                                                    takePhoto();
                                                    break;
                                                case 1:
                                                    selectPhoto();
                                                    break;
                                            }
                                        };
                                SelectDialog dialog =
                                        new SelectDialog(
                                                UrgentRepairProcessReportActivity.this.getActivity(),
                                                R.style.transparentFrameWindowStyle,
                                                listener,
                                                null,
                                                list,
                                                "请选择");
                                // Back press and outside touches cannot dismiss the dialog, so the
                                // user has to pick an option in it.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                // Skips showing the dialog on an activity that is finishing, where
                                // adding a window would fail.
                                if (!getActivity().isFinishing()) {
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onClickItemImagePreview(
                                    ImageAddAdapter.ImageViewHolder holder, int pos) {
                                // The position indexes currentImageList directly, which only works
                                // while it stays aligned with the adapter's imageBeans.
                                PictureHelper.previewPicture(
                                        UrgentRepairProcessReportActivity.this.getActivity(),
                                        currentImageList,
                                        pos,
                                        false);
                            }

                            @Override
                            public void onClickItemImageClear(
                                    ImageAddAdapter.ImageViewHolder holder, int pos) {
                                // Removes the same index from both lists to keep them aligned. For
                                // example, with three photos, clearing position 1 leaves two and
                                // the counter reads "(2/3)".
                                currentImageList.remove(pos);
                                imageBeans.remove(pos);
                                imageAddAdapter.notifyDataSetChanged();
                                binding.tvImagesContent.setText(
                                        String.format(
                                                Locale.CHINA,
                                                "(%d/%d)",
                                                currentImageList.size(),
                                                IMAGE_SIZE_LIMIT));
                            }
                        });
    }

    private void initView() {
        setSupportActionBar(binding.appBar.toolbar);
        setActionBarHomeBackStyle();
        binding.etProcessContent.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The counter and the button use the trimmed text. For example, "  ab "
                        // shows "(2/200)" and enables submit, while whitespace-only input keeps
                        // submit disabled.
                        String str = binding.etProcessContent.getText().toString().trim();
                        binding.tvProcessContentContent.setText(
                                String.format(
                                        Locale.CHINA,
                                        "(%d/%d)",
                                        str.length(),
                                        200));
                        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(str));
                    }
                });

        initImagesView();
        // Submit starts disabled and becomes enabled only after the text watcher sees non-blank
        // content.
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setOnClickListener(
                v -> {
                    onClickSubmit();
                });
    }

    private void onClickSubmit() {
        // Only the confirm action starts the upload; passing null for the other callback means
        // cancelling just closes the dialog.
        DialogUtil.show(
                getActivity(),
                "您确定要上传进度吗？",
                v -> {
                    requestUploadImages();
                },
                null);
    }

    private void requestReportProcess(ArrayList<String> imgs) {
        // Sends the text as typed, untrimmed, although the enable check trims it.
        String inputContent = binding.etProcessContent.getText().toString();
        UrgentRepairProcessLogRequest request = new UrgentRepairProcessLogRequest();
        request.setOrderNo(mOrderNo);
        request.setProcessLog(inputContent);
        request.setProcessLogImgs(imgs);
        // Posts the report. The response passes through JsonElementFlatMapFunction, and the
        // overlay covers the request until doFinally hides it.
        Disposable disposable =
                ServerManagerV2.INS.getBullService()
                        .urgentRepairProcessLog(request)
                        .flatMap(new JsonElementFlatMapFunction())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(
                                jsonElement -> {
                                    Toast.makeText(
                                                    getActivity(), "进度填报成功", Toast.LENGTH_SHORT)
                                            .show();
                                    // RESULT_OK tells the launching screen that a report was
                                    // stored before this screen closes.
                                    setResult(RESULT_OK);
                                    finish();
                                },
                                throwable -> {
                                    // On failure the screen stays open with its text and photos,
                                    // so the user can submit again.
                                    Log.e(TAG, "进度填报失败", throwable);
                                    Toast.makeText(
                                                    getActivity(),
                                                    String.format(
                                                            "进度填报失败(%s)", throwable.getMessage()),
                                                    Toast.LENGTH_SHORT)
                                            .show();
                                });
        compositeDisposable.add(disposable);
    }

    /** 将本地队列中的图片上传至Obs */
    private void requestUploadImages() {
        int size = currentImageList.size();
        // Without photos the upload step is skipped and an empty URL list is reported.
        if (size <= 0) {
            requestReportProcess(new ArrayList<>());
            return;
        }

        Disposable disposable =
                Observable.just(currentImageList)
                        .map(
                                strings -> {
                                    ArrayList<String> resultFiles = new ArrayList<>(strings.size());
                                    for (int i = 0; i < strings.size(); i++) {
                                        String imagePath = strings.get(i);
                                        File file = new File(imagePath);
                                        // Each name combines the batch time and the loop index.
                                        // For example, the third photo becomes
                                        // "<time>_self_repair_2.jpg", so names in one batch differ
                                        // even when the timestamps are equal.
                                        String datePath =
                                                pathSimpleDateFormat.format(new Date());
                                        String fileName =
                                                String.format(
                                                        Locale.CHINA,
                                                        "%s_self_repair_%d.jpg",
                                                        datePath,
                                                        i);
                                        File cacheDir =
                                                binding.getRoot().getContext().getCacheDir();
                                        File imagesSubDir = new File(cacheDir, "selfRepair");
                                        File targetFile = new File(imagesSubDir, fileName);
                                        // Creates the selfRepair cache subfolder on first use,
                                        // before the output stream opens a file inside it.
                                        if (!imagesSubDir.exists()) {
                                            imagesSubDir.mkdir();
                                        }

                                        BitmapFactory.Options options =
                                                new BitmapFactory.Options();
                                        // The first decode reads only the image bounds and
                                        // allocates no pixels; those bounds feed
                                        // calculateInSampleSize with a 500 by 500 target.
                                        options.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(
                                                file.getAbsolutePath(), options);
                                        try (FileOutputStream fos =
                                                new FileOutputStream(targetFile)) {
                                            try (InputStream inputStream =
                                                    new FileInputStream(file)) {
                                                Bitmap.CompressFormat format =
                                                        Bitmap.CompressFormat.JPEG;
                                                BitmapFactory.Options opt =
                                                        new BitmapFactory.Options();
                                                // The second decode reads the pixels from a fresh
                                                // stream at the computed sample size. The bitmap is
                                                // then written as JPEG at quality 90 and recycled to
                                                // free its memory right away.
                                                opt.inSampleSize =
                                                        ImageUtil.calculateInSampleSize(
                                                                options, 500, 500);
                                                Bitmap bitmap =
                                                        BitmapFactory.decodeStream(
                                                                inputStream, null, opt);
                                                bitmap.compress(format, 90, fos);
                                                bitmap.recycle();
                                            }
                                        }

                                        // The compressed copy, not the original, is what gets
                                        // uploaded; the order matches currentImageList.
                                        resultFiles.add(targetFile.getAbsolutePath());
                                    }
                                    return resultFiles;
                                })
                        .flatMap(files -> ObsHelper.getInstance().upload("selfRepair", files))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                                disposable1 ->
                                        UnableHelper.Ins.show(
                                                binding.getRoot().getContext()))
                        .doFinally(UnableHelper.Ins::hide)
                        .subscribe(
                                obsPutResults -> {
                                    // Collects the object URLs in result order, then posts the
                                    // report, which shows its own overlay for the second request.
                                    ArrayList<String> list = new ArrayList<>();
                                    for (ObsPutResult obsPutResult : obsPutResults) {
                                        String objectUrl = obsPutResult.getObjectUrl();
                                        list.add(objectUrl);
                                    }
                                    requestReportProcess(list);
                                },
                                throwable -> {
                                    // On an upload error the report is never posted; only a log
                                    // and a toast appear.
                                    Log.e(TAG, "上传图片异常", throwable);
                                    Toast.makeText(
                                                    getActivity(),
                                                    String.format(
                                                            "上传图片异常(%s)",
                                                            throwable.getMessage()),
                                                    Toast.LENGTH_SHORT)
                                            .show();
                                });
        compositeDisposable.add(disposable);
    }

    /** 初始化Views */
    private void initImagesView() {
        // Three columns; orientation 1 is RecyclerView's vertical constant, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, 1, false);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setAdapter(imageAddAdapter);
    }

    @Override
    protected ActivityUrgentRepairProcessReportBinding initBinding(LayoutInflater inflater) {
        return ActivityUrgentRepairProcessReportBinding.inflate(inflater);
    }

    private void takePhoto() {
        try {
            // The callback creates the target file and stores it in currentImageFile, which
            // onActivityResultForTakePhoto later reads.
            TakePictureUtil.dispatchTakePictureIntent(
                    getActivity(),
                    REQUEST_CODE_TAKE_PHOTO,
                    () ->
                            currentImageFile =
                                    TakePictureUtil.createPublicOrCacheImageFile(getActivity()));
        } catch (Exception e) {
            // Exceptions are only printed, so a failed launch adds no photo and shows no message.
            e.printStackTrace();
        }
    }

    private void selectPhoto() {
        PictureHelper.getImage(getActivity(), getContentARL);
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> getContentARL =
            registerForActivityResult(
                    new ActivityResultContracts.GetContent(),
                    uri -> {
                        // GetContent returns null when the user leaves the picker without
                        // choosing, and that case adds nothing.
                        if (uri != null) {
                            Observable.just(uri)
                                    .map(
                                            uri1 -> {
                                                // 复制文件到缓存目录中
                                                File cacheDir = getCacheDir();
                                                Date date = new Date();
                                                // The copy goes to the cache root, not the
                                                // selfRepair subfolder, and is named only by its
                                                // timestamp.
                                                String fileName =
                                                        String.format(
                                                                "%s.jpg",
                                                                pathSimpleDateFormat.format(
                                                                        date));
                                                File imageFile =
                                                        new File(cacheDir, fileName);
                                                FileUtil.copy(
                                                        getActivity(), uri1, imageFile);
                                                return imageFile.getAbsolutePath();
                                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            imagePath -> {
                                                // Runs on the main thread after the copy; it adds to
                                                // both lists and updates the counter just like the
                                                // camera path.
                                                currentImageList.add(imagePath);
                                                CollectTempImageBean imageBean =
                                                        new CollectTempImageBean(
                                                                imagePath, null, 0, 1);
                                                imageBeans.add(imageBean);
                                                imageAddAdapter.notifyDataSetChanged();
                                                binding.tvImagesContent.setText(
                                                        String.format(
                                                                Locale.CHINA,
                                                                "(%d/%d)",
                                                                currentImageList.size(),
                                                                IMAGE_SIZE_LIMIT));
                                            },
                                            throwable -> {
                                                // If the copy fails, no path or bean is added, so
                                                // the two lists stay aligned.
                                                Log.e(TAG, "复制图片异常", throwable);
                                                Toast.makeText(
                                                                getActivity(),
                                                                "复制图片异常",
                                                                Toast.LENGTH_SHORT)
                                                        .show();
                                            });
                        }
                    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results use this callback; gallery picks arrive through getContentARL.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            onActivityResultForTakePhoto(resultCode);
        }
    }

    private void onActivityResultForTakePhoto(int resultCode) {
        // Cancelled or failed captures are ignored; a null file means no target was created, so
        // there is nothing to add.
        if (resultCode == RESULT_OK) {
            if (currentImageFile == null) {
                return;
            }
            // After the gallery step, the photo joins both lists and the counter is updated the
            // same way as for a gallery pick.
            TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
            String imagePath = currentImageFile.getAbsolutePath();
            currentImageList.add(imagePath);
            CollectTempImageBean imageBean = new CollectTempImageBean(imagePath, null, 0, 1);
            imageBeans.add(imageBean);
            imageAddAdapter.notifyDataSetChanged();
            binding.tvImagesContent.setText(
                    String.format(
                            Locale.CHINA,
                            "(%d/%d)",
                            currentImageList.size(),
                            IMAGE_SIZE_LIMIT));
        }
    }
}
