/*
 * Runs the form that opens a self-repair order for one lift. The user picks a lift, or one is
 * loaded from a register code passed in the intent. The user then sets two yes/no flags, types a
 * problem description and attaches photos from the camera or the gallery. Two submit paths share
 * the same checks. Handling it alone puts the current user's id in the request. Asking for help
 * first sends the user to a contact picker, and the half-built request waits in currentRequest
 * until that result returns. Both paths confirm in a dialog, then go through requestUploadImages,
 * which compresses and uploads the photos before requestCreateSelfRepairOrder sends the order.
 * Every Rx chain is added to compositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.ui.activity.DictionSelectActivity;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.request.CreateSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;
import com.torsaro.weibao.lib_network.bull.response.CreateSelfRepairOrderResponse;
import com.torsaro.weibao.lib_network.bull.response.RepairProjectDTO;
import com.torsaro.weibao.lib_network.bull.response.RepairProjectLiftDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.SelfRepairLiftAB;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairStartBinding;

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

@Route(path = "/task/SelfRepairStart")
public class SelfRepairStartActivity extends BaseActivity {

    /**
     * Intent extra key written by start() and read in initData; an empty or missing value means no
     * lift is loaded up front.
     */
    private static final String KEY_REGISTER_CODE = "register_code";
    private static final String TAG = "SelfRepairStartActivity";
    /**
     * Request codes for the older startActivityForResult flow. onActivityResult routes each one to
     * its own handler, so every code here must stay distinct.
     */
    private static final int REQUEST_CODE_LIFT = 1000;
    private static final int REQUEST_CODE_IS_COMPLAIN = 2000;
    private static final int REQUEST_CODE_IS_TRAP = 2100;

    /**
     * The camera request code is passed to TakePictureUtil, and its result comes back through
     * onActivityResult.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    public static final int REQUEST_CODE_WORKER = 1500;
    /**
     * Used as the grid's maximum for ImageAddAdapter and as the denominator of the "(n/3)" image
     * counter.
     */
    public static final int IMAGE_SIZE_LIMIT = 3;

    private ActivitySelfRepairStartBinding binding;

    /**
     * Adapter rows, kept index-aligned with currentImageList: every add appends to both and every
     * clear removes the same position from both.
     */
    private List<CollectTempImageBean> imageBeans;
    private ImageAddAdapter imageAddAdapter;

    /**
     * For each yes/no field, the list feeds DictionSelectActivity and the sparse array maps the
     * picked list index to the code sent in the request.
     */
    private ArrayList<DictionSelectBean> isComplainDictBeans;
    private SparseIntArray isComplainDictMap;
    private ArrayList<DictionSelectBean> isTrapDictBeans;
    private SparseIntArray isTrapDictMap;

    /**
     * Target file created just before the camera intent fires; onActivityResultForTakePhoto reads
     * it to learn where the photo was written.
     */
    private File currentImageFile;
    /**
     * Absolute paths of the attached photos, in display order; this is the list that gets
     * compressed and uploaded.
     */
    private ArrayList<String> currentImageList;

    /**
     * Start at code 0 with name "否" (see the init methods); a null code makes both submit paths
     * stop with a toast.
     */
    private Integer currentIsComplainCode;
    private String currentIsComplainName;
    private Integer currentIsTrapCode;
    private String currentIsTrapName;

    /**
     * Only set by onClickRequestHelp, and only read after the contact picker returns, so the
     * worker result relies on that order.
     */
    private CreateSelfRepairOrderRequest currentRequest;

    private CompositeDisposable compositeDisposable;

    /**
     * Register code from the launching intent, captured in initData before onCreate decides
     * whether to call requestLiftInfo.
     */
    private String mParamRegisterCode;

    // 记录已经选择的电梯
    private SelfRepairLiftAB currentLiftBean;


    /**
     * Shared timestamp pattern for the cache file names, e.g. a gallery copy is named
     * "<timestamp>.jpg" and a compressed upload "<timestamp>_self_repair_0.jpg".
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);




    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the activity reaches STARTED. A null result means the picker was cancelled, and
     * nothing is added.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        if (result != null) {
            // Copies the picked content URI into a cache file on the io scheduler, so the rest of
            // the screen only ever deals with plain file paths.
            Observable.just(result)
                    .map(it -> {
                        File cacheDirFile = getCacheDir();
                        Date now = new Date();
                        String targetFileName = String.format("%s.jpg", pathSimpleDateFormat.format(now));
                        File file = new File(cacheDirFile, targetFileName);
                        FileUtil.copy(getActivity(), it, file);
                        return file.getAbsolutePath();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        // Back on the main thread, the path and a matching adapter row are
                        // appended together to keep both lists at the same index.
                        currentImageList.add(it);
                        CollectTempImageBean item = new CollectTempImageBean(it, null, 0, 1);
                        imageBeans.add(item);
                        imageAddAdapter.notifyDataSetChanged();

                        // Refreshes the counter, e.g. two attached photos show "(2/3)".
                        binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
                    }, throwable -> {
                        Log.e(TAG, "读取图片失败", throwable);
                        Toast.makeText(getActivity(), String.format("读取图片失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });
        }
    });



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelfRepairStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run before initView, because initView shows the default flag names and the
        // lift lookup below needs compositeDisposable and mParamRegisterCode.
        initData();
        initView();

        // 有预置电梯时，直接获取该电梯信息
        if (!TextUtils.isEmpty(mParamRegisterCode)) {
            requestLiftInfo();
        }
    }


    /**
     * Looks up the preset lift by register code. It asks for page 1 with up to 20 projects and
     * takes the first lift of the first project as the selection.
     */
    private void requestLiftInfo() {
        String registerCode = mParamRegisterCode;
        // FlatMapFunction turns the service response into the Pager. UnableHelper is shown on
        // subscribe and hidden in doFinally, so it is hidden again on success, on error and on
        // disposal.
        Disposable disposable = ServerManagerV2.INS.getBullService().getRepairLiftList(1, 20, TextUtils.isEmpty(registerCode) ? null : registerCode)
                .flatMap(new FlatMapFunction<Pager<RepairProjectDTO>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    Integer index = result.getIndex();
                    Integer size = result.getSize();
                    Integer total = result.getTotal();
                    List<RepairProjectDTO> list = result.getList();
                    // Exceptions thrown inside this consumer are caught by RxJava's lambda
                    // observer and passed to the error consumer below, so they end up in the
                    // failure toast.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("电梯列表为空");
                    }
                    if (list.size() > 0) {
                        RepairProjectDTO dto0 = list.get(0);
                        List<RepairProjectLiftDTO> liftInfoDTOList = dto0.getLiftInfoDTOList();
                        // If the first project has no lifts, the form is left unchanged and no
                        // message is shown.
                        if (liftInfoDTOList != null && liftInfoDTOList.size() > 0) {
                            RepairProjectLiftDTO liftDTO = liftInfoDTOList.get(0);

                            // Fills the same selection that the lift picker would fill, so the
                            // submit checks treat a preset lift and a picked lift alike.
                            currentLiftBean = new SelfRepairLiftAB(
                                    liftDTO.getProjectId(),
                                    liftDTO.getPlotName(),
                                    liftDTO.getLiftName(),
                                    liftDTO.getRegisterCode(),
                                    liftDTO.getOwnNumber()
                            );

                            binding.tvLiftNameContent.setText(String.format("%s %s", StringUtil.emptyOrValue(currentLiftBean.getPlotName()), StringUtil.emptyOrValue(currentLiftBean.getLiftName())));
                            binding.tvRegisterCodeContent.setText(currentLiftBean.getRegisterCode());
                        }
                    } else {
                        // An empty page with valid paging fields also ends in the failure toast,
                        // via the same throw-to-onError path.
                        throw new Exception("电梯信息为空");
                    }

                }, throwable -> {
                    Log.e(TAG, "获取电梯信息失败", throwable);

                    Toast.makeText(getActivity(), String.format("获取电梯信息失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing here cancels any lookup, upload or order creation still in flight, so no
        // callback touches the views after the activity is gone.
        compositeDisposable.dispose();
    }

    private void initData() {
        currentImageList = new ArrayList<>();

        initDataComplain();
        initDataTrap();

        // Created before onCreate may call requestLiftInfo, which adds its subscription to this
        // container.
        compositeDisposable = new CompositeDisposable();
        mParamRegisterCode = getIntent().getStringExtra(KEY_REGISTER_CODE);
    }

    /**
     * Builds the complaint choices. List index 0 ("是") maps to code 1 and index 1 ("否") maps to
     * code 0, and "否" starts pre-selected with code 0.
     */
    private void initDataComplain() {
        isComplainDictBeans = new ArrayList<>();
        DictionSelectBean isCompany = new DictionSelectBean(0, "是", "1", false);
        DictionSelectBean isPeople = new DictionSelectBean(1, "否", "0", true);
        isComplainDictBeans.add(isCompany);
        isComplainDictBeans.add(isPeople);

        isComplainDictMap = new SparseIntArray(2);
        isComplainDictMap.put(isCompany.getIndex(), 1);
        isComplainDictMap.put(isPeople.getIndex(), 0);

        currentIsComplainCode = 0;
        currentIsComplainName = "否";
    }

    /**
     * Same two-entry layout and default as initDataComplain, but for the trapped-person flag.
     */
    private void initDataTrap() {
        isTrapDictBeans = new ArrayList<>();
        DictionSelectBean isCompany = new DictionSelectBean(0, "是", "1", false);
        DictionSelectBean isPeople = new DictionSelectBean(1, "否", "0", true);
        isTrapDictBeans.add(isCompany);
        isTrapDictBeans.add(isPeople);

        isTrapDictMap = new SparseIntArray(2);
        isTrapDictMap.put(isCompany.getIndex(), 1);
        isTrapDictMap.put(isPeople.getIndex(), 0);

        currentIsTrapCode = 0;
        currentIsTrapName = "否";
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // Shows the defaults set in initData; later picks overwrite these labels in the result
        // handlers.
        binding.tvIsComplainContent.setText(currentIsComplainName);
        binding.tvIsTrapContent.setText(currentIsTrapName);

        binding.clLiftName.setOnClickListener(v -> {
            onClickLiftName();
        });

        binding.clIsComplain.setOnClickListener(v -> {
            onClickIsComplain();
        });

        binding.clIsTrap.setOnClickListener(v -> {
            onClickIsTrap();
        });

        // Three columns match IMAGE_SIZE_LIMIT, so a full set of photos fits on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        binding.rvImages.setLayoutManager(layoutManager);

        binding.etProblemDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so "  ab " shows "(2/500)"; this label only counts and
                // does not limit the input.
                String trim = binding.etProblemDetail.getText().toString().trim();
                binding.tvProblemDetailContent.setText(String.format(Locale.CHINA, "(%d/%d)", trim.length(), 500));
            }
        });

        imageBeans = new ArrayList<>(IMAGE_SIZE_LIMIT);
        // The adapter works on imageBeans directly, so every change below must edit that list in
        // place and then call notifyDataSetChanged.
        imageAddAdapter = new ImageAddAdapter(imageBeans, true, IMAGE_SIZE_LIMIT, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {
                List<String> items = new ArrayList<>(IMAGE_SIZE_LIMIT);
                items.add("拍照");
                items.add("相册");
                // pos is the index in items: 0 opens the camera and 1 opens the gallery; any other
                // value does nothing.
                SelectDialog.SelectDialogListener listener = (view1, selectId, pos, code) -> {
                    switch (pos) {
                        case 0:
                            takePhoto();

                            break;

                        case 1:
                            selectPhoto();
                            break;

                        default:
                            break;
                    }
                };

                SelectDialog selectPhotoDialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, null, items, "请选择");
                selectPhotoDialog.setCanceledOnTouchOutside(false);
                selectPhotoDialog.setCancelable(false);
                // Skips showing the dialog while the activity is finishing.
                if (!getActivity().isFinishing()) {
                    selectPhotoDialog.show();
                }
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Preview uses currentImageList with the adapter position, which is only right
                // while the two lists stay aligned.
                PictureHelper.previewPicture(getActivity(), currentImageList, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Removes the same index from both lists, then redraws the grid and recounts, e.g.
                // clearing one of three photos shows "(2/3)".
                currentImageList.remove(position);
                imageBeans.remove(position);
                imageAddAdapter.notifyDataSetChanged();
                binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
            }
        });
        binding.rvImages.setAdapter(imageAddAdapter);


        binding.tvBtnRequestHelp.setOnClickListener(v -> {
            onClickRequestHelp();
        });

        binding.tvBtnHandle.setOnClickListener(v -> {
            onClickHandle();
        });
    }

    private void onClickIsTrap() {
        // The trap flag and the complaint flag share the same picker activity; the request code is
        // what tells their results apart in onActivityResult.
        DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_IS_TRAP, "是否关人", isTrapDictBeans);
    }

    private void onClickIsComplain() {
        DictionSelectActivity.startForResult(getActivity(), REQUEST_CODE_IS_COMPLAIN, "是否投诉", isComplainDictBeans);
    }

    private void takePhoto() {
        try {
            // The callback stores the created file in currentImageFile so the camera result
            // handler knows which file to add; any exception is only printed.
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PHOTO,
                    () -> currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPhoto() {
        // The gallery result arrives in getContentARL, not in onActivityResult.
        PictureHelper.getImage(getActivity(), getContentARL);
    }

    /**
     * 自行处理
     */
    private void onClickHandle() {
        // Validation runs in this order: lift, register code, both flags, description. The first
        // failing step shows its toast and returns before anything is sent.
        CreateSelfRepairOrderRequest request = new CreateSelfRepairOrderRequest();

        // Copied to a local so the checks and the setters below all see one snapshot of the
        // selection.
        SelfRepairLiftAB currentLiftBean = this.currentLiftBean;
        if (currentLiftBean == null) {
            Toast.makeText(getActivity(), "请先选择电梯", Toast.LENGTH_SHORT).show();
            return;
        }
        Integer plotId = currentLiftBean.getPlotId();
        String plotName = currentLiftBean.getPlotName();
        String liftName = currentLiftBean.getLiftName();
        String registerCode = currentLiftBean.getRegisterCode();
        if (TextUtils.isEmpty(registerCode)) {
            Toast.makeText(getActivity(), "已选电梯注册码为空，请尝试重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setPlotId(plotId);
        request.setPlotName(plotName);
        request.setLiftName(liftName);
        request.setRegisterCode(registerCode);

        Integer isComplain = currentIsComplainCode;
        if (isComplain == null) {
            Toast.makeText(getActivity(), "请选择是否投诉", Toast.LENGTH_SHORT).show();
            return;
        }
        Integer isTrap = currentIsTrapCode;
        if (isTrap == null) {
            Toast.makeText(getActivity(), "请选择是否关人", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setComplain(isComplain);
        request.setTrap(isTrap);

        String problemDescription = binding.etProblemDetail.getText().toString().trim();
        if (TextUtils.isEmpty(problemDescription)) {
            Toast.makeText(getActivity(), "请输入问题描述", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setProblemDescription(problemDescription);


        // The current user is the only assignee. The cached guid is parsed as an Integer.
        ArrayList<Integer> userIdList = new ArrayList<>();
        userIdList.add(Integer.valueOf(LocalCache.getUserGuid()));
        request.setUserIdList(userIdList);

        // Nothing is uploaded until the user confirms the dialog.
        showCreateOrderConfirmDialog("您确定要自行处理本次维修任务吗？", () -> {
            requestUploadImages(request);
        });
    }

    /**
     * The Runnable runs only from the dialog's confirm callback; the null argument is passed as
     * the dialog's other callback.
     */
    private void showCreateOrderConfirmDialog(String message, Runnable runnable) {
        DialogUtil.show(getActivity(), message, v -> {
            runnable.run();
        }, null);
    }

    /**
     * With photos, the chain compresses each one, uploads them, turns the results into media DTOs
     * and then creates the order. With none, it sends an empty media list straight away.
     */
    private void requestUploadImages(CreateSelfRepairOrderRequest request) {
        if (currentImageList.size() > 0) {
            // Compression runs inside map on the io scheduler before the ObsHelper upload under
            // "selfRepair"; a failure at any step skips order creation and shows the upload error
            // toast.
            Disposable disposable = Observable.just(currentImageList)
                    .map(imageList -> {
                        ArrayList<String> localPathList = new ArrayList<>(imageList.size());

                        for (int i = 0; i < imageList.size(); i++) {
                            String s = imageList.get(i);

                            File currentImageFile = new File(s);
                            String currentTimeString = pathSimpleDateFormat.format(new Date());
                            // The loop index in the name keeps files distinct when two photos get
                            // the same millisecond timestamp, e.g. "<timestamp>_self_repair_0.jpg"
                            // and "_1.jpg".
                            String fileName = String.format(Locale.CHINA, "%s_self_repair_%d.jpg", currentTimeString, i);
                            Context context = binding.getRoot().getContext();
                            File targetImageDirFile = new File(context.getCacheDir(), "selfRepair");
                            File targetImageFile = new File(targetImageDirFile, fileName);

                            // All compressed copies go into cache/selfRepair, which is created on
                            // first use.
                            if (!targetImageDirFile.exists()) {
                                targetImageDirFile.mkdir();
                            }
                            // 读取参数但不载入内存，用于计算缩放比例
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first decode only reads the width and height, so no pixels are
                            // loaded before the sample size is chosen.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(currentImageFile.getAbsolutePath(), options);

                            try (FileOutputStream saveFileOutputStream = new FileOutputStream(targetImageFile);
                                 InputStream inputStream = new FileInputStream(currentImageFile)) {
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

                                BitmapFactory.Options compressOptions = new BitmapFactory.Options();
                                // The sample size comes from ImageUtil, using those bounds and a
                                // 500 by 500 target, so large photos are decoded at reduced size.
                                compressOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);

                                // Decodes from a fresh stream, writes a JPEG at quality 90 into
                                // the cache copy and frees the bitmap. Try-with-resources closes
                                // both streams.
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, compressOptions);
                                bitmap.compress(format, 90, saveFileOutputStream);
                                bitmap.recycle();
                            }
                            localPathList.add(targetImageFile.getAbsolutePath());
                        }
                        return localPathList;
                    })
                    .flatMap(localPathList -> ObsHelper.getInstance().upload("selfRepair", localPathList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(list -> {
                        // Each upload result becomes one media entry of type 1 holding the object
                        // URL.
                        ArrayList<SelfRepairMediaDTO> dtoList = new ArrayList<>();

                        for (ObsPutResult obsPutResult : list) {
                            SelfRepairMediaDTO dto = new SelfRepairMediaDTO(1, obsPutResult.getObjectUrl());
                            dtoList.add(dto);
                        }

                        // Order creation starts only after every photo has uploaded, so the
                        // request always carries the final URLs.
                        request.setRepairDataDTOList(dtoList);
                        requestCreateSelfRepairOrder(request);
                    }, throwable -> {
                        Log.e(TAG, "上传图片异常", throwable);
                        Toast.makeText(getActivity(), String.format("上传图片异常(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);
        } else {
            // No photos: the upload is skipped and the order is sent with an empty media list
            // rather than none.
            request.setRepairDataDTOList(new ArrayList<>());
            requestCreateSelfRepairOrder(request);
        }
    }

    private void requestCreateSelfRepairOrder(CreateSelfRepairOrderRequest request) {
        // Same scheduler and UnableHelper pattern as the other requests; the subscription is
        // tracked so onDestroy can cancel it.
        Disposable disposable = ServerManagerV2.INS.getBullService().createSelfRepairOrder(request)
                .flatMap(new FlatMapFunction<CreateSelfRepairOrderResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(result -> {
                    Toast.makeText(getActivity(), "创建自行报修单成功", Toast.LENGTH_SHORT).show();

                    // The detail screen opens only when the server returned an order number; the
                    // form closes after success either way.
                    String id = result.getOrderNo();
                    if (!TextUtils.isEmpty(id)) {
                        SelfRepairDetailActivity.start(getActivity(), id, 1);
                    }

                    finish();
                }, throwable -> {
                    Log.e(TAG, "创建自行报修单失败", throwable);
                    Toast.makeText(getActivity(), String.format("创建自行报修单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 请求协助
     */
    private void onClickRequestHelp() {
        // Runs the same checks as onClickHandle but does not send anything. It keeps the request
        // in currentRequest and lets the contact picker supply the assignee ids.
        CreateSelfRepairOrderRequest request = new CreateSelfRepairOrderRequest();

        SelfRepairLiftAB currentLiftBean = this.currentLiftBean;
        if (currentLiftBean == null) {
            Toast.makeText(getActivity(), "请先选择电梯", Toast.LENGTH_SHORT).show();
            return;
        }
        Integer plotId = currentLiftBean.getPlotId();
        String plotName = currentLiftBean.getPlotName();
        String liftName = currentLiftBean.getLiftName();
        String registerCode = currentLiftBean.getRegisterCode();
        if (TextUtils.isEmpty(registerCode)) {
            Toast.makeText(getActivity(), "已选电梯注册码为空，请尝试重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setPlotId(plotId);
        request.setPlotName(plotName);
        request.setLiftName(liftName);
        request.setRegisterCode(registerCode);

        Integer isComplain = currentIsComplainCode;
        if (isComplain == null) {
            Toast.makeText(getActivity(), "请选择是否投诉", Toast.LENGTH_SHORT).show();
            return;
        }
        Integer isTrap = currentIsTrapCode;
        if (isTrap == null) {
            Toast.makeText(getActivity(), "请选择是否关人", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setComplain(isComplain);
        request.setTrap(isTrap);

        String problemDescription = binding.etProblemDetail.getText().toString().trim();
        if (TextUtils.isEmpty(problemDescription)) {
            Toast.makeText(getActivity(), "请输入问题描述", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setProblemDescription(problemDescription);

        currentRequest = request;

        // Its result comes back under REQUEST_CODE_WORKER and resumes in
        // onActivityResultForWorker.
        SelfRepairContactSelectActivity.startForResult(getActivity(), REQUEST_CODE_WORKER, null);
    }






    private void onClickLiftName() {
        // The picked lift comes back as a parcelable under "lift" and is read in
        // onActivityResultForLiftSelect.
        startActivityForResult(new Intent(getActivity(), SelfRepairLiftListActivity.class), REQUEST_CODE_LIFT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with unknown codes are ignored; the gallery result never reaches this switch
        // because it uses the registered launcher.
        switch (requestCode) {
            case REQUEST_CODE_LIFT:
                onActivityResultForLiftSelect(resultCode, data);
                break;

            case REQUEST_CODE_TAKE_PHOTO:
                onActivityResultForTakePhoto(resultCode);
                break;

            case REQUEST_CODE_WORKER:
                onActivityResultForWorker(resultCode, data);
                break;

            case REQUEST_CODE_IS_COMPLAIN:
                onActivityResultForComplain(resultCode, data);
                break;

            case REQUEST_CODE_IS_TRAP:
                onActivityResultForTrap(resultCode, data);
                break;

            default:
                break;
        }
    }

    private void onActivityResultForTrap(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // A missing "position" extra defaults to -1, which the check below skips, so the
            // current choice stays.
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                // Marks only the returned entry as selected, so reopening the picker shows the
                // last choice.
                for (DictionSelectBean bean : isTrapDictBeans) {
                    bean.setSelected(position == bean.getIndex());
                }
                // For example position 0 gives code 1 and the name "是". A position with no entry
                // in the sparse array reads as 0, which gives "否".
                currentIsTrapCode = isTrapDictMap.get(position);
                currentIsTrapName = 1 == currentIsTrapCode ? "是" : "否";
                binding.tvIsTrapContent.setText(currentIsTrapName);
            }
        }
    }

    private void onActivityResultForComplain(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                for (DictionSelectBean bean : isComplainDictBeans) {
                    bean.setSelected(position == bean.getIndex());
                }
                // Same mapping as the trap handler: position 0 gives code 1 and "是", position 1
                // gives code 0 and "否".
                currentIsComplainCode = isComplainDictMap.get(position);
                currentIsComplainName = 1 == currentIsComplainCode ? "是" : "否";
                binding.tvIsComplainContent.setText(currentIsComplainName);
            }
        }
    }

    private void onActivityResultForWorker(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // An empty or missing id list drops the help request silently; currentRequest stays
            // built, so the user can pick contacts again.
            ArrayList<Integer> userIdList = data.getIntegerArrayListExtra("id_list");
            if (userIdList != null && userIdList.size() > 0) {
                currentRequest.setUserIdList(userIdList);
                // The picked ids replace any assignees already in the request before the second
                // confirm dialog continues into the upload.
                showCreateOrderConfirmDialog("您确定要邀请协助人处理本次维修任务吗？", () -> {
                    requestUploadImages(currentRequest);
                });
            }
        }
    }

    private void onActivityResultForTakePhoto(int resultCode) {
        if (resultCode == RESULT_OK) {
            // Uses the file prepared before the camera launched; if it was never created, the
            // result is ignored.
            if (currentImageFile != null) {
                // Hands the new photo to TakePictureUtil before it is added to the form.
                TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
                String absolutePath = currentImageFile.getAbsolutePath();
                // Appended to both lists together, exactly like a gallery pick, so preview and
                // clear positions stay aligned.
                currentImageList.add(absolutePath);
                CollectTempImageBean item = new CollectTempImageBean(absolutePath, null, 0, 1);
                imageBeans.add(item);
                imageAddAdapter.notifyDataSetChanged();

                binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
            }
        }
    }

    private void onActivityResultForLiftSelect(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // The result replaces the selection even when the extra is null. In that case
            // currentLiftBean becomes null and both submit paths stop at the lift check.
            SelfRepairLiftAB liftName = data.getParcelableExtra("lift");
            currentLiftBean = liftName;
            if (liftName != null) {
                // Shows plot and lift name separated by a space; emptyOrValue is used on each name
                // so a missing one still yields text.
                binding.tvLiftNameContent.setText(String.format("%s %s", StringUtil.emptyOrValue(liftName.getPlotName()), StringUtil.emptyOrValue(liftName.getLiftName())));
                binding.tvRegisterCodeContent.setText(liftName.getRegisterCode());
                binding.tvDeviceIdContent.setText(liftName.getOwnNumber());
            }
        }
    }

    /**
     * Puts the register code under KEY_REGISTER_CODE. A non-empty code makes onCreate load that
     * lift straight away.
     */
    public static void start(Context context, String registerCode) {
        Intent starter = new Intent(context, SelfRepairStartActivity.class);
        starter.putExtra(KEY_REGISTER_CODE, registerCode);
        context.startActivity(starter);
    }

}
