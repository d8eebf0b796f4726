/*
 * Collects a self-repair order form for the order number passed in the starting intent, then
 * uploads its media and submits it. The user picks a need-repair option from a dictionary list
 * fetched from the server, chooses problem types in another screen, types a handling result and
 * optional fees, adds photos by camera or gallery, and signs in a signature screen. Tapping submit
 * builds the request and runs a chain of three asynchronous steps: compress and upload the photos,
 * upload the signature unless it is already a network path, then post the order. Each step calls
 * the next one only from its success callback. All Rx subscriptions share one composite disposable
 * that is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.retrofit2.JsonElementFlatMapFunction;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.view.KotlinClickKt;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeChildAB;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeParentAB;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.bull.response.FaultTypeDTO;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;
import com.torsaro.weibao.lib_network.bull.request.SubmitSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairSubmitBinding;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SignatureActivity;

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

/**
 * Camera, problem-type and signature results come back through onActivityResult, told apart by the
 * three request codes, while gallery picks arrive through the registered result launcher.
 */
public class SelfRepairSubmitActivity extends BaseActivity {
    private static final String TAG = "SelfRepairSubmitActivit";

    // start 所需参数
    public static final String KEY_ORDER_NO = "order_no";
    // start 所需参数

    private String mOrderNo;

    /**
     * Inflated in onCreate; every view access goes through it, so no method that touches views may
     * run before onCreate.
     */
    private ActivitySelfRepairSubmitBinding binding;

    /**
     * 需要维修选项
     */
    private List<DictionaryItemV2> mRepairOptionList;
    /**
     * Chosen option; its dictionary item code is parsed into the needRepair number at submit time,
     * and while it is null the request carries 0.
     */
    private DictionaryItemV2 mSelectRepairItem;
    /**
     * Kept apart from the composite so that a new dictionary fetch can first dispose of one that
     * is still in flight.
     */
    private Disposable mRepairDisposable;

    /**
     * Created in initData and disposed in onDestroy, so no callback of the upload or submit chain
     * reaches views after the activity is gone.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Filled from the problem-type screen's result; each parent and child pair becomes one fault
     * DTO at submit time and one numbered line on screen.
     */
    private ArrayList<ProblemTypeParentAB> problemTypeParentABS;
    /**
     * Path returned by the signature screen; it may be a local file or a network path, and
     * requestUploadSign chooses between the two cases.
     */
    private String signPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfRepairSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first, because initView adds the dictionary request to
        // compositeDisposable and the adapter callbacks use currentImageList.
        initData();
        initView();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // Holds the local paths of the chosen photos, index-aligned with imageBeans, so that
        // preview and delete can use one adapter position for both lists.
        currentImageList = new ArrayList<>(IMAGE_SIZE_LIMIT);
        // Null if the activity was started without the extra; the value is passed unchanged to the
        // request and to the summary screen.
        mOrderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        binding.clProblemType.setOnClickListener(view -> onClickProblemType());
        // 签字
        binding.btnSign.setOnClickListener(view -> onClickSign());
        // 重新签字
        binding.tvResign.setOnClickListener(view -> onClickSign());
        // 提交
        binding.btnSubmit.setOnClickListener(view -> onClickSubmit());

        // Throttled to 200 ms so that quick repeated taps do not open several dialogs or fire
        // several requests; false means a freshly loaded list is shown as a picker instead of
        // being preselected.
        KotlinClickKt.rxThrottleClick(binding.tvNeedRepair, 200L, view -> {
            showRepairOptionOrRequestIfNeeded(false);
            return null;
        });

        binding.tvProblemTypeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etHandleResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length against 200, so "  abc " shows (3/200).
                String currentString = binding.etHandleResult.getText().toString().trim();
                binding.tvHandleResultContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentString.length(), 200));
                // The handling result is one of the three fields the sign button needs, so every
                // edit re-evaluates it.
                checkSignButtonEnable();
            }
        });

        // Photo tiles are laid out in three vertical columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.rvImages.setLayoutManager(manager);

        binding.etHandleResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentString = binding.etHandleResult.getText().toString().trim();
                binding.tvHandleResultContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentString.length(), 200));

            }
        });
        // Every change to imageBeans below is followed by notifyDataSetChanged on this adapter so
        // the grid redraws.
        imageBeans = new ArrayList<>(IMAGE_SIZE_LIMIT);
        imageAddAdapter = new ImageAddAdapter(imageBeans, true, IMAGE_SIZE_LIMIT, new ImageAddAdapter.Callback() {

            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {
                // List order fixes the dialog indices: 0 takes a photo and 1 opens the gallery,
                // matching the switch below.
                List<String> selectTypeList = new ArrayList<>(3);
                selectTypeList.add("拍照");
                selectTypeList.add("相册");

                SelectDialog.SelectDialogListener selectDialogListener = (parent, view, which, id) -> {
                    switch (which) {
                        case 0:
                            SelfRepairSubmitActivity.this.takePhoto();
                            break;
                        case 1:
                            SelfRepairSubmitActivity.this.selectPhoto();
                            break;
                    }
                };
                SelectDialog<String> dialog = new SelectDialog<>(SelfRepairSubmitActivity.this.getActivity(), R.style.transparentFrameWindowStyle,
                        selectDialogListener, null, selectTypeList, "请选择");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // Skips showing the dialog while the activity is finishing, since a dialog cannot
                // be attached to a window that is going away.
                if (!SelfRepairSubmitActivity.this.getActivity().isFinishing()) {
                    dialog.show();
                }
            }

            // Previews by adapter position into currentImageList, which relies on the two lists
            // staying index-aligned.
            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // 预览图片
                PictureHelper.previewPicture(SelfRepairSubmitActivity.this.getActivity(), currentImageList, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Removing the same index from both lists keeps them aligned; with three photos,
                // deleting one updates the counter to (2/3).
                currentImageList.remove(position);
                imageBeans.remove(position);
                imageAddAdapter.notifyDataSetChanged();
                binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
            }
        });
        binding.rvImages.setAdapter(imageAddAdapter);

        // First load with isInit true: on success the first option is preselected and shown
        // without opening a dialog.
        showRepairOptionOrRequestIfNeeded(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * Uses the cached option list if it has entries; otherwise disposes any earlier fetch and
     * requests the dictionary again. On the initial call a non-empty result preselects the first
     * item; in every other case the result goes to showRepairOptionList, which does nothing for an
     * empty list. Errors are only printed.
     */
    private void showRepairOptionOrRequestIfNeeded(boolean isInit) {
        if (mRepairOptionList != null && mRepairOptionList.size() > 0) {
            showRepairOptionList();
        } else  {
            if (mRepairDisposable != null) {
                mRepairDisposable.dispose();
            }

            mRepairDisposable = ServerManagerV2.INS.getAntService().dictV2("auth-server/dictionary/getDictList", "SFXYWXLX")
                    .flatMap(new FlatMapFunction<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dictionaryV2Response -> {
                        // Cached here so that later taps on the field open the picker without
                        // another network call.
                        mRepairOptionList = dictionaryV2Response.getDictionaries();
                        if (isInit && mRepairOptionList != null && mRepairOptionList.size() > 0) {
                            mSelectRepairItem = mRepairOptionList.get(0);
                            binding.tvNeedRepair.setText(mSelectRepairItem.getDictItemName());
                        } else {
                            showRepairOptionList();
                        }

                    }, e -> e.printStackTrace());

            // Also added to the composite so that onDestroy disposes of a fetch that is still
            // running.
            compositeDisposable.add(mRepairDisposable);
        }
    }

    /**
     * Names are collected in list order, so the dialog index which maps straight back to the same
     * DictionaryItemV2.
     */
    private void showRepairOptionList() {
        if (mRepairOptionList == null || mRepairOptionList.size() == 0) {
            return;
        }

        List<String> itemList = new ArrayList<>();
        for (DictionaryItemV2 item: mRepairOptionList) {
            itemList.add(item.getDictItemName());
        }


        SelectDialog.SelectDialogListener listener = (parent, view, which, id) -> {
            mSelectRepairItem = mRepairOptionList.get(which);
            binding.tvNeedRepair.setText(mSelectRepairItem.getDictItemName());
        };

        SelectDialog<String> dialog = new SelectDialog<>(getActivity(),
                R.style.transparentFrameWindowStyle, listener,
                null, itemList, null);
        // Touching outside and the back key are both turned off for this picker.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * First link of the submit chain. With photos, each file is compressed on an io thread into
     * cache/selfRepair, the copies are uploaded as one batch behind a blocking overlay, and the
     * results become media DTOs before requestUploadSign runs. Without photos the request gets an
     * empty list and goes straight on.
     */
    private void requestUploadImages(SubmitSelfRepairOrderRequest request) {
        if (currentImageList.size() > 0) {
            Disposable uploadImageDisposable = Observable.just(currentImageList)
                    .map(list -> {
                        ArrayList<String> resultList = new ArrayList<>(list.size());
                        for (int i = 0; i < list.size(); i++) {
                            String filePath = list.get(i);
                            // 检查文件大小:
                            File file = new File(filePath);
                            // 压缩质量
                            int compressPictureSize = 90;
                            // Files up to 1 MiB keep quality 90. Larger files get 100 MiB divided
                            // by their length, plus 15 when the sum stays below 100: a 2 MiB file
                            // gives 50 + 15 = 65, a 1.5 MiB file gives 66 + 15 = 81, and a 1.1 MiB
                            // file gives 90 but stays at 90 because 105 is not below 100.
                            if (file.length() > 1024 * 1024) {
                                // 100 * 1024 * 1024 = 104857600 still fits in an int; dividing it
                                // by the long length yields a long, which is then cast back to
                                // int.
                                compressPictureSize = (int) ((100 * 1024 * 1024) / file.length());
                                if (compressPictureSize + 15 < 100) {
                                    compressPictureSize = compressPictureSize + 15;
                                }
                            }
                            // A millisecond timestamp plus the loop index i keeps the names
                            // distinct inside one batch, even when two files are made in the same
                            // millisecond.
                            String imageName = String.format(Locale.CHINA,"%s_self_repair_%d.jpg", pathSimpleDateFormat.format(new Date()), i);

                            File dstFile = new File(binding.getRoot().getContext().getCacheDir(), "selfRepair");
                            dstFile = new File(dstFile, imageName);
                            // mkdir makes only one level, which is enough because the parent is
                            // the app cache directory.
                            if (!dstFile.getParentFile().exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                dstFile.getParentFile().mkdir();
                            }

                            // A bounds-only decode reads the width and height without allocating
                            // pixels; the sample size is then computed from them.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                            try (FileOutputStream fos = new FileOutputStream(dstFile);
                                 InputStream inputStream = new FileInputStream(file)) {
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                BitmapFactory.Options tempOptions = new BitmapFactory.Options();
                                // ImageUtil derives the sample size from the bounds and a 500 by
                                // 500 target, so the full-size image is never held in memory.
                                tempOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, tempOptions);
                                // Writes the JPEG at the quality computed above; recycle frees the
                                // pixels before the next file is decoded. Any exception in this
                                // map goes to the error callback, which shows a toast and ends the
                                // chain.
                                bitmap.compress(format, compressPictureSize, fos);
                                bitmap.recycle();
                            }

                            // The upload list holds the compressed copies, not the originals the
                            // user picked.
                            resultList.add(dstFile.getAbsolutePath());
                        }

                        return resultList;
                    })
                    .flatMap(fileList -> ObsHelper.getInstance().upload("selfRepair", fileList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(list -> {
                        // Each upload result becomes a media DTO of type 1 carrying its object
                        // URL, in the order the results arrive.
                        ArrayList<SelfRepairMediaDTO> imageList = new ArrayList<>();
                        for (ObsPutResult result: list) {
                            imageList.add(new SelfRepairMediaDTO(1, result.getObjectUrl()));
                        }

                        request.setRepairDataDTOList(imageList);
                        // The chain goes on only after a successful upload; on failure a toast is
                        // shown and the form stays as it is, so the user can tap submit again.
                        requestUploadSign(request);
                    }, e -> {
                        Log.e(TAG, "上传图片异常", e);
                        Toast.makeText(getActivity(), String.format("上传图片异常(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                    });

            compositeDisposable.add(uploadImageDisposable);
        } else {
            // An empty list rather than null is set when no photos were added.
            request.setRepairDataDTOList(new ArrayList<>());
            requestUploadSign(request);
        }
    }


    /**
     * 签名(上传签名图片)
     */
    private void requestUploadSign(SubmitSelfRepairOrderRequest request) {
        // A signature that is already a network path is reused as is; a local file is first
        // uploaded to the same folder as the photos, and its object URL is used instead.
        if (FileUtil.isNetPath(signPath)) {
            request.setSignUrl(signPath);
            requestSubmitSelfRepairOrder(request);
        } else {
            Disposable uploadSignDisposable = ObsHelper.getInstance().upload("selfRepair", signPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        request.setSignUrl(result.getObjectUrl());

                        requestSubmitSelfRepairOrder(request);
                    }, e -> {
                        Log.e(TAG,"上传签名异常", e);
                        Toast.makeText(getActivity(), String.format("上传签名异常(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                    });

            compositeDisposable.add(uploadSignDisposable);
        }
    }


    /**
     * 点击提交
     */
    private void onClickSubmit() {
        // All form fields are read once, at tap time; edits made while the upload chain runs are
        // not picked up.
        SubmitSelfRepairOrderRequest request = new SubmitSelfRepairOrderRequest();
        int needRepair = 0;
        if (mSelectRepairItem != null) {
            try {
                // The chosen item's code must be numeric; with no selection or a non-numeric code,
                // 0 is sent.
                needRepair = Integer.parseInt(mSelectRepairItem.getDictItemCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                needRepair = 0;
            }
        }
        request.setNeedRepair(needRepair);
        request.setOrderNo(mOrderNo);
        ArrayList<FaultTypeDTO> faultTypeDTOList = new ArrayList<>();
        // Flattens the tree: a parent with two children gives two DTOs, each carrying the child's
        // code and name together with its parent's code and name.
        for (ProblemTypeParentAB parent: problemTypeParentABS) {
            for (ProblemTypeChildAB child : parent.getChildren()) {
                FaultTypeDTO dto = new FaultTypeDTO(child.getCode(), child.getName(), parent.getCode(), parent.getName());
                faultTypeDTOList.add(dto);
            }
        }
        request.setFaultTypeDTOList(faultTypeDTOList);


        request.setHandleResult(binding.etHandleResult.getText().toString().trim());

        String partsFeeString = binding.etPartsFeeContent.getText().toString().trim();
        String humanFeeString = binding.etHumanFeeContent.getText().toString().trim();
        String debugFeeString = binding.etDebugFeeContent.getText().toString().trim();

        // For each fee, an empty or unparseable field stays null; a parsed value is turned back
        // into text with String.valueOf, so "12" is sent as "12.0" and "1e2" as "100.0".
        Float partsFee = null;
        if (!TextUtils.isEmpty(partsFeeString)) {
            try {
                partsFee = Float.parseFloat(partsFeeString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                partsFee = null;
            }
        }

        Float humanFee = null;
        if (!TextUtils.isEmpty(humanFeeString)) {
            try {
                humanFee = Float.parseFloat(humanFeeString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                humanFee = null;
            }
        }

        Float debugFee = null;
        if (!TextUtils.isEmpty(debugFeeString)) {
            try {
                debugFee = Float.parseFloat(debugFeeString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                debugFee = null;
            }
        }

        request.setPartsFee(partsFee == null ? null : String.valueOf(partsFee));
        request.setHumanFee(humanFee == null ? null : String.valueOf(humanFee));
        request.setDebugFee(debugFee == null ? null : String.valueOf(debugFee));

        // Starts the chain: photos, then signature, then the order post.
        requestUploadImages(request);
    }


    /**
     * 提交自行报修单
     */
    private void requestSubmitSelfRepairOrder(SubmitSelfRepairOrderRequest request) {
        // Last link: posts the request behind the overlay. On success it opens the summary screen
        // for the same order number and finishes, so the back key does not return to this form; on
        // failure it only logs and shows a toast.
        Disposable submitRepairOrderDisposable = ServerManagerV2.INS.getBullService().submitSelfRepairOrder(request)
                .flatMap(new JsonElementFlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(jsonElement -> {
                    Toast.makeText(getActivity(), "提交维修单成功", Toast.LENGTH_SHORT).show();
                    SelfRepairSummaryActivity.start(getActivity(), mOrderNo);
                    SelfRepairSubmitActivity.this.finish();
                }, e -> {
                    Log.e(TAG, "提交自行报修单失败", e);
                    Toast.makeText(getActivity(), String.format("提交自行报修单失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });


        compositeDisposable.add(submitRepairOrderDisposable);
    }

    private void onClickSign() {
        // The signature screen replies under REQUEST_CODE_SIGN, and onActivityResultForSign
        // handles that reply.
        SignatureActivity.start(getActivity(), REQUEST_CODE_SIGN, "维修人员签字", null, true, false);
    }

    /**
     * The sign button is enabled only when the need-repair text, the problem-type text and the
     * trimmed handling result are all non-empty. It is checked again after handling-result edits
     * and after problem types are chosen.
     */
    private void checkSignButtonEnable() {
        String needRepairString = binding.tvNeedRepair.getText().toString();
        String problemTypeString = binding.tvProblemTypeContent.getText().toString();
        String handleResultString = binding.etHandleResult.getText().toString().trim();
        binding.btnSign.setEnabled(!TextUtils.isEmpty(needRepairString) && !TextUtils.isEmpty(problemTypeString)
                && !TextUtils.isEmpty(handleResultString));
    }

    private void onClickProblemType() {
        Intent intent = new Intent(getActivity(), ProblemTypeSelectActivity.class);
        // The screen returns its selection in the "problems" extra under
        // REQUEST_CODE_PROBLEM_TYPE.
        startActivityForResult(intent, REQUEST_CODE_PROBLEM_TYPE);
    }

    // 图片相关
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    /**
     * Request codes that onActivityResult uses to route each returning result to its handler.
     */
    public static final int REQUEST_CODE_PROBLEM_TYPE = 1500;
    public static final int REQUEST_CODE_SIGN = 1600;

    /**
     * Set when the camera intent creates its target file; onActivityResultForTakePhoto reads the
     * photo from this path.
     */
    private File currentImageFile;
    /**
     * Adapter items, kept index-aligned with currentImageList.
     */
    private List<CollectTempImageBean> imageBeans;
    /**
     * Maximum number of photos; it is passed to the adapter and shown as the denominator of the
     * photo counter.
     */
    public static final int IMAGE_SIZE_LIMIT = 3;

    /**
     * Shared formatter that gives the millisecond timestamps used in cached image names.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    private ArrayList<String> currentImageList;
    private ImageAddAdapter imageAddAdapter;

    private void takePhoto() {
        try {
            // The supplier creates the target file and stores it in currentImageFile so the result
            // handler can find the photo; any exception is printed and no camera opens.
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PHOTO, () -> {
                currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                return currentImageFile;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPhoto() {
        // The picked content arrives in getContentARL below.
        PictureHelper.getImage(getActivity(), getContentARL);
    }


    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it starts, as the result API requires.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    Observable.just(uri)
                            .map(uri1 -> {
                                // Copies the picked content into a cache file named by timestamp
                                // off the main thread, so that the compression step later reads a
                                // plain file path.
                                File cacheDir = getCacheDir();
                                Date date = new Date();
                                String imageName = String.format("%s.jpg", pathSimpleDateFormat.format(date));
                                File future = new File(cacheDir, imageName);
                                FileUtil.copy(getActivity(), uri1, future);
                                return future.getAbsolutePath();
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(imagePath -> {
                                // Both lists are updated on the main thread and together, which
                                // keeps them index-aligned for preview and delete.
                                currentImageList.add(imagePath);
                                CollectTempImageBean imageBean = new CollectTempImageBean(imagePath, null, 0, 1);
                                imageBeans.add(imageBean);
                                imageAddAdapter.notifyDataSetChanged();
                                binding.tvImagesContent.setText(String.format(Locale.CHINA,"(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
                            }, e -> {
                                Log.e(TAG, "复制图片异常", e);
                                Toast.makeText(getActivity(), String.format("复制图片异常(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                            });
                }

            });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each result by request code; unknown codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                onActivityResultForTakePhoto(resultCode);
                break;
            case REQUEST_CODE_PROBLEM_TYPE:
                onActivityResultForProblemType(resultCode, data);
                break;
            case REQUEST_CODE_SIGN:
                onActivityResultForSign(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void onActivityResultForSign(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // When the returned path is non-empty, the sign button is hidden and the signature
            // preview, re-sign option and submit button appear, so submit only becomes visible
            // after a signature.
            signPath = data.getStringExtra("signaturePath");
            if (!TextUtils.isEmpty(signPath)) {
                binding.llSign.setVisibility(View.VISIBLE);
                binding.btnSign.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);

                Glide.with(getActivity()).load(signPath).into(binding.ivSign);
            }
        }
    }

    private void onActivityResultForProblemType(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // Nothing on screen changes if the extra is missing or null.
            problemTypeParentABS = data.getParcelableArrayListExtra("problems");

            if (problemTypeParentABS != null) {
                List<String> itemList = new ArrayList<>();
                for (ProblemTypeParentAB parent : problemTypeParentABS) {
                    for (ProblemTypeChildAB child : parent.getChildren()) {
                        // A parent named A with children x and y produces lines "1. A-x" and "2.
                        // A-y", joined by a newline with none after the last line.
                        itemList.add(String.format(Locale.CHINA, "%s-%s", parent.getName(), child.getName()));
                    }
                }

                StringBuilder contentStringBuilder = new StringBuilder();
                for (int i = 0; i < itemList.size(); i++) {
                    contentStringBuilder.append((i + 1) + ". " + itemList.get(i));
                    if (i != itemList.size() - 1) {
                        contentStringBuilder.append('\n');
                    }
                }

                binding.tvProblemTypeContent.setText(contentStringBuilder.toString());
                checkSignButtonEnable();
            }
        }
    }

    private void onActivityResultForTakePhoto(int resultCode) {
        // currentImageFile is null if the camera was never launched, and a cancelled capture fails
        // the RESULT_OK check, so no path is added in either case.
        if (resultCode == RESULT_OK && currentImageFile != null) {
            // 当取得照片后，通知系统图库更新
            TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
            String imagePath = currentImageFile.getAbsolutePath();
            currentImageList.add(imagePath);
            CollectTempImageBean imageBean = new CollectTempImageBean(imagePath, null, 0, 1);
            imageBeans.add(imageBean);
            imageAddAdapter.notifyDataSetChanged();

            binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
        }
    }

    /**
     * Entry point for callers: the order number passed here is what initData reads from
     * KEY_ORDER_NO.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, SelfRepairSubmitActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(intent);
    }
}
