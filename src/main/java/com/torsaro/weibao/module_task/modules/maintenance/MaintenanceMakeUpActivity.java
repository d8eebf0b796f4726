/*
 * Collects a make-up record for one maintenance order: a start and end time on the order's plan
 * date, a reason of up to a shown 200 characters, and photos, then hands them back to the caller
 * as a result. The order arrives as a serializable extra; initData reads it and must run before
 * initView, which dereferences it to fill the plan date and prefill any earlier make-up values.
 * Camera shots return through onActivityResult and gallery picks through the GetContent launcher.
 * Both routes end in addWaterFile, which watermarks on an io thread and appends to imageBeans, the
 * list shared with ImageAddAdapter. Submitting validates the inputs, may ask to confirm a short
 * duration, and then finishes with RESULT_OK.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.utils.ImageWaterMarkUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MaintenanceMakeUpActivity extends BaseActivity {


    private static final String TAG = "MaintenanceMakeUpA";

    /**
     * Extra key under which compressImages stores the MaintenanceMakeUpResultBean for the
     * launching screen to read.
     */
    public static final String KEY_MAKE_UP_RESULT = "make_up_result";
    /**
     * Extra key written by both startForResult overloads and read back in initData.
     */
    private static final String KEY_MAINTENANCE_ORDER = "maintenance_order";
    /**
     * Passed to the camera intent and matched in onActivityResult to pick out the camera result.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;

    private MaintenanceOrder maintenanceOrder;

    private CompositeDisposable compositeDisposable;
    private EditText et_make_up_reason_content;
    private TextView tv_make_up_picture_content_count;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings that are shown in the views and returned on submit;
     * submit treats an empty value as not chosen yet.
     */
    private String startTime;
    private String endTime;
    /**
     * Time-of-day copies of startTime and endTime, used for the order check and the minute
     * difference; parsing with fmt drops the date part.
     */
    private LocalTime startLocalTime;
    private LocalTime endLocalTime;
    /**
     * Parses the stored full strings back to epoch millis so a reopened picker starts at the
     * earlier choice.
     */
    private SimpleDateFormat datetimeSelectDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private DateTimeFormatter fmtShow = DateTimeFormat.forPattern("HH:mm:ss");
    private ImageAddAdapter imageAddAdapter;
    private List<CollectTempImageBean> imageBeans;
    /**
     * Add-slot position tapped before the user picks camera or gallery.
     */
    private int currentPhotoItemImageIndex;
    /**
     * Filled by the supplier passed to dispatchTakePictureIntent and read in onActivityResult once
     * the camera returns.
     */
    private File currentImageFile;
    /**
     * Names gallery copies in the cache directory, e.g. a pick at 14:05:09.123 becomes
     * <yyyyMMdd>_140509123.jpg.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_make_up);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels pending watermark subscriptions so their callbacks cannot touch
        // this activity's views after it is torn down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void initData() {
        // Cast from a serializable extra; both startForResult overloads put a MaintenanceOrder
        // under this key.
        maintenanceOrder = (MaintenanceOrder) getIntent().getSerializableExtra(KEY_MAINTENANCE_ORDER);
        compositeDisposable = new CompositeDisposable();
    }

    private void initView() {
        setActionBarHomeBackStyle();
        TextView submitView = findViewById(R.id.tv_submit);
        TextView planDateView = findViewById(R.id.tv_plan_date_content);
        TextView startTimeView = findViewById(R.id.tv_make_up_start_time_content);
        TextView endTimeView = findViewById(R.id.tv_make_up_end_time_content);
        TextView tvReasonTextCount = findViewById(R.id.tv_make_up_reason_content_text_count);
        et_make_up_reason_content = findViewById(R.id.et_make_up_reason_content);
        tv_make_up_picture_content_count = findViewById(R.id.tv_make_up_picture_content_count);
        RecyclerView imageRecyclerView = findViewById(R.id.rv_make_up_picture_content);

        planDateView.setText(StringUtil.emptyOrValue(maintenanceOrder.getPlanTimeShow()));

        submitView.setOnClickListener(view ->  onClickSubmit());
        startTimeView.setOnClickListener(view -> onClickStartTime(startTimeView));
        endTimeView.setOnClickListener(view -> onClickEndTime(endTimeView));

        // Only afterTextChanged does work; it shows the reason length against 200 after each edit.
        et_make_up_reason_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "ab " shows 3/200, while submit checks the trimmed
                // reason.
                tvReasonTextCount.setText(String.format(Locale.CHINA, "%d/%d", s.toString().length(), 200));
            }
        });

        // Three-column vertical grid; the adapter gets the same imageBeans instance, so adding to
        // or removing from the list and then notifying refreshes the grid.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        imageBeans = new ArrayList<>(3);
        imageRecyclerView.setAdapter(imageAddAdapter = new ImageAddAdapter(imageBeans, true, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {
                List<String> strings = new ArrayList<>(3);
                strings.add("拍照");
                strings.add("相册");
                // Position 0 is the first option (camera) and 1 the second (gallery); both record
                // the tapped slot first.
                SelectDialog.SelectDialogListener selectDialogListener = (view, tv, pos, object) -> {
                    switch (pos) {
                        case 0:
                            updatePhotoIndex(position);
                            takePhoto();
                            break;
                        case 1:
                            updatePhotoIndex(position);
                            selectPhoto();
                            break;
                    }
                };
                SelectDialog dialog = new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle, selectDialogListener, null, strings, "请选择");
                // Neither outside taps nor back close the dialog, so the user must choose one of
                // the listed options.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // Showing a dialog on a finishing activity can fail, so the dialog is skipped in
                // that case.
                if (!getActivity().isFinishing()) {
                    dialog.show();

                }
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Builds the preview list in grid order so that position indexes the same image;
                // type 0 entries give their local path and others give their URL.
                ArrayList<String> imageUrls = new ArrayList<>(imageBeans.size());
                for (int i = 0; i < imageBeans.size(); i++) {
                    CollectTempImageBean collectTempImageBean = imageBeans.get(i);
                    if (collectTempImageBean.getType() == 0) {
                        imageUrls.add(collectTempImageBean.getLocalPath());
                    } else {
                        imageUrls.add(collectTempImageBean.getUrl());
                    }

                }
                PictureHelper.previewPicture(getActivity(), imageUrls, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Removes by adapter position, then redraws the whole grid and updates the "(n/3)"
                // counter.
                imageBeans.remove(position);
                imageAddAdapter.notifyDataSetChanged();
                tv_make_up_picture_content_count.setText(String.format(Locale.CHINA, "(%d/3)", imageBeans.size()));
            }
        }));
        //回填数据
        String patchStartTime = maintenanceOrder.getPatchStartTime();
        String patchEndTime = maintenanceOrder.getPatchEndTime();
        String patchDes = maintenanceOrder.getPatchDes();
        List<String> patchImgs = maintenanceOrder.getPatchImgs();

        if (!TextUtils.isEmpty(patchStartTime)) {
            try {
                // The LocalTime is parsed before startTime is assigned, so a parse failure leaves
                // both fields null rather than half set.
                startLocalTime = fmt.parseLocalTime(patchStartTime);
                startTime = patchStartTime;
                startTimeView.setText(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(patchEndTime)) {
            try {
                endLocalTime = fmt.parseLocalTime(patchEndTime);
                endTime = patchEndTime;
                endTimeView.setText(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(patchDes)) {
            et_make_up_reason_content.setText(patchDes);
        }
        // Stored image strings are wrapped as type 0 beans, the same type used for new photos, so
        // preview reads them through getLocalPath.
        if (patchImgs != null && patchImgs.size() > 0) {
            for (String patchImg : patchImgs) {
                CollectTempImageBean bean = new CollectTempImageBean(patchImg, null, 0);
                imageBeans.add(bean);
            }
            imageAddAdapter.notifyDataSetChanged();
            tv_make_up_picture_content_count.setText(String.format(Locale.CHINA, "(%d/3)", imageBeans.size()));
        }

    }

    private void selectPhoto() {
        // Launches the GetContent contract registered in getContentARL; the chosen image comes
        // back through that callback.
        PictureHelper.getImage(getActivity(), getContentARL);
    }
    private void updatePhotoIndex(int position) {
        currentPhotoItemImageIndex = position;
    }

    private void takePhoto() {

        try {
            // The supplier sets currentImageFile as a side effect, so onActivityResult knows which
            // file the camera wrote to.
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PHOTO, () -> {
                return currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
            });
        } catch (Exception e) {
            // Any failure to create the file or start the camera is only logged; no image is
            // added.
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order (start time, end time, start before end, reason) and the first
     * failure shows a toast and stops.
     */
    private void onClickSubmit() {
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getActivity(), "请选择补交开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(getActivity(), "请选择补交结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares time of day only, and the check is strict: 09:00:00 to 09:00:00 is rejected as
        // well as an end before the start.
        if (!endLocalTime.isAfter(startLocalTime)) {
            Toast.makeText(getActivity(), "结束时间需大于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String makeUpReason = et_make_up_reason_content.getText().toString().trim();
        if (TextUtils.isEmpty(makeUpReason)) {
            Toast.makeText(getActivity(), "请输入补交原因", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: 09:00:00 to 09:20:00 gives 20 minutes, which is under 30, so confirmation is
        // asked; 09:00:00 to 09:45:00 submits directly.
        int difMinuter = Minutes.minutesBetween(startLocalTime, endLocalTime).getMinutes();
        // 如果保养时长未达标
        if (difMinuter < 30) {
            showDuringLimitDialog(makeUpReason);
        }
        // 如果保养时长已达标
        else {
            compressImages(makeUpReason);
        }

    }

    /**
     * 时长限制提示
     */
    private void showDuringLimitDialog(String reason) {
        // Only the confirm action submits; the null second listener means dismissing leaves the
        // user on the form.
        DialogUtil.show(getActivity(),
                "补交后的保养时长小于30分钟，确定继续提交吗？", v -> {
                    compressImages(reason);
                }, null);
    }

    private void compressImages(String reason) {
        // Packs the current times, the trimmed reason and the live imageBeans list, returns them
        // with RESULT_OK, and closes the screen.
        MaintenanceMakeUpResultBean resultBean = new MaintenanceMakeUpResultBean(startTime, endTime, reason, imageBeans);
        Intent intent = new Intent();
        intent.putExtra(KEY_MAKE_UP_RESULT, resultBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onClickEndTime(TextView tv_make_up_end_time_content) {
        // Starts the picker at the current time unless an end time was already chosen and parses
        // back with datetimeSelectDateFormat.
        long currentTimeStamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(endTime)) {
            try {
                currentTimeStamp = datetimeSelectDateFormat.parse(endTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    try {
                        // The picker gives epoch millis; only the hour and minute are kept and
                        // combined with the order's plan date string.
                        endLocalTime = new LocalTime(millSeconds);
                        endTime = String.format("%s %s", maintenanceOrder.getPlanTimeShow(), endLocalTime.toString(fmtShow));
                        // Reparsing the combined string checks it against fmt; it throws if the
                        // plan date text does not match "yyyy-MM-dd".
                        endLocalTime = fmt.parseLocalTime(endTime);
                        tv_make_up_end_time_content.setText(endTime);
                    } catch (Exception e) {
                        // endTime was assigned before the reparse, so the toast and log show the
                        // combined string that failed.
                        Toast.makeText(this, "设置结束时间失败:" + endTime + ",请退出应用重试", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        WXBLog.INSTANCE.e("endTime", "MaintenanceMakeUpAonClickEndTime err:" + e.getMessage() + "-endTime:" + endTime);
                    }

                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000)
                .setCurrentMillseconds(currentTimeStamp)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build()
                .show(getSupportFragmentManager(), "end_time");
    }

    private void onClickStartTime(TextView tv_make_up_start_time_content) {
        // Same flow as onClickEndTime but for the start fields, with the dialog tagged
        // "start_time".
        long currentTimeStamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(startTime)) {
            try {
                currentTimeStamp = datetimeSelectDateFormat.parse(startTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    try {
                        // The picked millis are reduced to a time of day and then put on the plan
                        // date, so the start always shares the order's plan date.
                        startLocalTime = new LocalTime(millSeconds);
                        startTime = String.format("%s %s", maintenanceOrder.getPlanTimeShow(), startLocalTime.toString(fmtShow));
                        startLocalTime = fmt.parseLocalTime(startTime);
                        tv_make_up_start_time_content.setText(startTime);
                    } catch (Exception e) {
                        // A failed reparse leaves startTime holding the combined string, which is
                        // what the toast and the log report.
                        Toast.makeText(this, "设置开始时间失败:" + startTime + ",请退出应用重试", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        WXBLog.INSTANCE.e("StartTime", "MaintenanceMakeUpAonClickStartTime err:" + e.getMessage() + "-startTime:" + startTime);
                    }

                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000)
                .setCurrentMillseconds(currentTimeStamp)
                .setThemeColor(getResources().getColor(R.color.default_blue_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build()
                .show(getSupportFragmentManager(), "start_time");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera return with a known target file is watermarked; a cancelled
        // capture adds nothing.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (currentImageFile != null) {
                    // The camera route passes tag 1 and the gallery route passes tag 0 to the
                    // watermark step.
                    addWaterFile(currentImageFile.getAbsolutePath(),1);
                }
            }
        }
    }
    /**
     * Rejects an empty path or a path that is not an existing regular file before any background
     * work starts.
     */
    private void addWaterFile(String path,int tag) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "文件路径为空", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            Toast.makeText(this, "文件路径不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The watermark runs on the io scheduler with a blocking overlay shown on subscribe and
        // hidden in doFinally, whether it succeeds or fails.
        Disposable disposable = ImageWaterMarkUtil.addPatchImgWaterMark(this, maintenanceOrder, Arrays.asList(path),tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(this))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(files -> {
                    // Each returned file path is appended as a type 0 bean after any existing
                    // images, then the grid and the "(n/3)" counter refresh.
                    for (int i = 0; i < files.size(); i++) {
                        CollectTempImageBean collectTempImageBean = new CollectTempImageBean(files.get(i), null, 0);
                        imageBeans.add(collectTempImageBean);
                    }
                    imageAddAdapter.notifyDataSetChanged();
                    tv_make_up_picture_content_count.setText(String.format(Locale.CHINA, "(%d/3)", imageBeans.size()));
                }, throwable -> {
                    throwable.printStackTrace();
                    Log.e(TAG, "文件加水印失败：" + throwable.getMessage());
                    Toast.makeText(this, "文件加水印失败使用原始图片：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    // On failure the original file is added unmarked, so the photo is still kept.
                    CollectTempImageBean collectTempImageBean = new CollectTempImageBean(path, null, 0);
                    imageBeans.add(collectTempImageBean);
                    imageAddAdapter.notifyDataSetChanged();
                    tv_make_up_picture_content_count.setText(String.format(Locale.CHINA, "(%d/3)", imageBeans.size()));
                });
        // Tracked so onDestroy can cancel the subscription while it is still in progress.
        compositeDisposable.add(disposable);
    }

    /**
     * Starts the screen from an activity so that the result arrives in that activity's
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, MaintenanceOrder order) {
        Intent intent = new Intent(activity, MaintenanceMakeUpActivity.class);
        intent.putExtra(KEY_MAINTENANCE_ORDER, order);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the result is delivered to the fragment, and the intent uses the
     * fragment's context.
     */
    public static void startForResult(Fragment fragment, int requestCode, MaintenanceOrder order) {
        Intent intent = new Intent(fragment.getContext(), MaintenanceMakeUpActivity.class);
        intent.putExtra(KEY_MAINTENANCE_ORDER, order);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Registered as a field initializer, which satisfies the rule that registration must happen
     * before the activity is started; a null uri (pick cancelled) does nothing.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            // Copies the picked content into the cache directory on the io thread, so the
            // watermark step always gets a real file path.
            Observable.just(uri).map(selectedUri -> {
                File cacheFile = getCacheDir();
                Date date = new Date();
                String nowTimeString = pathSimpleDateFormat.format(date);
                String fileName = String.format("%s.jpg", nowTimeString);
                File cacheImage = new File(cacheFile, fileName);
                FileUtil.copy(getActivity(), selectedUri, cacheImage);
                try {

                    //设置拍摄时间
                    File oriFile = new File(FileUtil.getFilePathByUri(getActivity(), selectedUri));
                    cacheImage.setLastModified(oriFile.lastModified());
                } catch (Exception e) {
                    Log.e(TAG, "设置图片拍摄时间异常:" + e.getMessage(), e);
                }
                return cacheImage.getAbsolutePath();
            }) .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
                        // The returned cache path goes into addWaterFile, which switches back to
                        // the io thread for the watermark.
                        addWaterFile(path,0);
                    }, throwable -> {
                        // A copy failure only shows a toast and adds no image.
                        Log.e(TAG, "复制图片失败：" + throwable.getMessage(), throwable);
                        Toast.makeText(getActivity(), "复制图片失败：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }
    });


}
