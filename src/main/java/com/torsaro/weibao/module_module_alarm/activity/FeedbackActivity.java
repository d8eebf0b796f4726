/*
 * Collects an operator's feedback on one lift alarm and submits it. Header text and the alarm's
 * LiftEventBeanInfo come from intent extras. Two yes/no dialogs set needRepair and isAbnormal. The
 * fault reason arrives as JSON through a local broadcast. Up to three photos come from the camera
 * or a content picker and are kept in existImageList. Submitting uploads any photos first, then
 * posts a FeedbackRequest built from the shared fields. The submit button is enabled only once
 * both yes/no choices and a reason are filled in.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.imagePicker.FullyGridLayoutManager;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.widget.SelectDialogPlainStyle;
import com.torsaro.weibao.lib_network.bull.request.FeedbackRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.FeedImagePickerAdapter;
import com.torsaro.weibao.module_module_alarm.bean.FaultReason;
import com.torsaro.weibao.module_module_alarm.databinding.ActivityFeedbackAlarmBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own click listener for the option rows and the submit button, and as the photo
 * grid's listener for item taps and deletes.
 */
public class FeedbackActivity extends BaseEmptyActivity implements FeedImagePickerAdapter.OnRecyclerViewItemClickListener , View.OnClickListener{
    private static final String TAG = "FeedbackA_A";
    /**
     * Passed to showDialog(ArrayList, int) to tell which yes/no choice a dialog sets. TYPE_REPAIR
     * routes the picked item to needRepair; TYPE_EXCEPT routes it to isAbnormal.
     */
    public static final int TYPE_REPAIR =1;
    public static final int TYPE_EXCEPT =2;
    private ActivityFeedbackAlarmBinding binding;
    //是否需要维保
    private int needRepair;
    //是否异常
    private int isAbnormal;
    //备注
    private String remark;
    /**
     * Paths of the photos now shown in the grid. addImage replaces its contents in place and
     * onDeleteClick removes from it, so the adapter and the counter read the same list.
     */
    private ArrayList<String> existImageList = new ArrayList<>();
    private ArrayList<SelectDialogPlainStyle.ListItem> repairListData = new ArrayList<>();
    private ArrayList<SelectDialogPlainStyle.ListItem> abnormalListData = new ArrayList<>();
    /**
     * Filled piece by piece before the post: errorNo and pics in onClick, and the remaining fields
     * in submitRequest.
     */
    private FeedbackRequest mFeedbackRequest = new FeedbackRequest();
    /**
     * Replaced by each "feedback_alarm" broadcast. submitRequest serializes it and needs its fault
     * type list to be non-empty.
     */
    private FaultReason mFaultReason = new FaultReason();
    private FeedImagePickerAdapter imageAdapter;
    private LiftEventBeanInfo mLiftEventBeanInfo;

    private BroadcastReceiver mReceiver;
    /**
     * Only camera shots are recorded here, not picker copies. After a successful submit these
     * files are deleted unless LocalCache allows saving pictures to the phone.
     */
    private ArrayList<String> captureImageList = new ArrayList<>();
    /**
     * Set by the supplier passed to PictureHelper just before a capture, so onActivityResult knows
     * which file the camera wrote.
     */
    private File currentImageFile;
    /**
     * Handles content picked from the GetContent picker. The URI is copied into the cache
     * directory on the IO scheduler, and the new path is added to the grid on the main thread. A
     * failed copy is only logged.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    Observable
                            .just(uri).map(srcUri -> {
                                // Names the copy after the current time down to milliseconds, for
                                // example "20240101_120000123.jpg" from pathSimpleDateFormat.
                                File dstFile = new File(getCacheDir(), String.format("%s.jpg", pathSimpleDateFormat.format(new Date())));
                                FileUtil.copy(getActivity(), srcUri, dstFile);
                                return dstFile.getAbsolutePath();
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dstPath -> {
                                // The new path is appended to a copy, because addImage clears
                                // existImageList before copying from its argument.
                                ArrayList<String> pathList =  new ArrayList<String>(existImageList);
                                pathList.add(dstPath);
                                addImage(pathList);
                            }, throwable -> Log.e(TAG, "复制图片失败", throwable));
                }
            });
    /**
     * Created lazily on first submit and disposed in onDestroy, which drops any pending post.
     */
    private CompositeDisposable mCompositeDisposable;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().hide();
        }
        binding = ActivityFeedbackAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("我要反馈");
        initView();
        initEvent();
        // The adapter shares existImageList by reference. Later changes are pushed with setImages
        // plus notifyDataSetChanged.
        imageAdapter = new FeedImagePickerAdapter(this, existImageList, 233, 0, 3);
        binding.rcvFeedback.setLayoutManager(new FullyGridLayoutManager(this, 3));
        binding.rcvFeedback.setHasFixedSize(true);
        binding.rcvFeedback.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);

        // Receives the fault reason chosen on the page opened from the reason row. The "reason"
        // extra is JSON parsed into FaultReason.
        IntentFilter intentFilter = new IntentFilter("feedback_alarm");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String data = intent.getStringExtra("reason");
                    Gson gson = new Gson();
                    mFaultReason = gson.fromJson(data, FaultReason.class);
                    List<FaultReason.FaultTypeListBean> faultTypeList = mFaultReason.getFaultTypeList();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (faultTypeList != null && faultTypeList.size() > 0) {
                        // Groups the entries by troubleType while keeping first-seen order.
                        // Entries A/r1, B/r2, A/r3 give {A:[r1,r3], B:[r2]}.
                        Map<String, List<FaultReason.FaultTypeListBean>> map = new LinkedHashMap<>();
                        for (int i = 0; i < faultTypeList.size(); i++) {
                            String key = faultTypeList.get(i).getTroubleType();
                            if (map.containsKey(key)) {
                                // 如果map中存在该对象，则向value(List<Info>)中添加数据
                                map.get(key).add(faultTypeList.get(i));
                            } else {
                                // 不存在，则直接put
                                List<FaultReason.FaultTypeListBean> list = new ArrayList<>();
                                list.add(faultTypeList.get(i));
                                map.put(key, list);
                            }
                        }
                        // Each group writes its type name from its first entry, then numbers its
                        // reason names. The example above renders as "A\n1、r1\n2、r3\nB\n1、r2",
                        // with groups separated by one newline.
                        Set<Map.Entry<String, List<FaultReason.FaultTypeListBean>>> set = map.entrySet();
                        // 遍历map，查看各组
                        for (Map.Entry<String, List<FaultReason.FaultTypeListBean>> entry : set) {
                            List<FaultReason.FaultTypeListBean> listInfo = entry.getValue();
                            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                stringBuilder.append("\n");
                            }
                            stringBuilder.append(listInfo.get(0).getTroubleTypeName());
                            for (int j = 0; j < listInfo.size(); j++) {
                                stringBuilder.append("\n" + (j + 1) + "、"+listInfo.get(j).getErrorReasonName());
                            }
                        }

                    } else {
                        // With no fault type entries, only the free-text description is shown.
                        // submitRequest will still refuse to post in this case.
                        stringBuilder.append(mFaultReason.getFaultReasonDesc());
                    }
                    binding.tvReasonFeedback.setText(stringBuilder.toString());
                    // Re-checks the submit button, since the reason text is one of its conditions.
                    setSubEnable();
                }
            }
        };
        // Registered for the activity's whole life and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    private void initView() {
        // Extras key1–key4 are display text only. key5 carries the alarm whose errorNo identifies
        // the feedback.
        binding.tvNameFeedback.setText(getIntent().getStringExtra("bundle_data_key1"));
        binding.tvPlotFeedback.setText(getIntent().getStringExtra("bundle_data_key2"));
        binding.tvTypeFeedback.setText("告警类型：" + getIntent().getStringExtra("bundle_data_key3"));
        binding.tvTimeFeedback.setText(getIntent().getStringExtra("bundle_data_key4"));
        mLiftEventBeanInfo = (LiftEventBeanInfo) getIntent().getSerializableExtra("bundle_data_key5");
    }

    private void initEvent() {
        binding.llRepairFeedback.setOnClickListener(this);

        binding.llReasonFeedback.setOnClickListener(this);
        binding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the running length against 200. remark always holds the latest text, even
                // an empty one.
                binding.tvNumEtFeedback.setText(s.toString().length() + "/200");
                remark =s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnSubmitFeedback.setOnClickListener(this::onClick);
        binding.llExceptFeedback.setOnClickListener(this::onClick);

    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the take-or-pick chooser whatever the tapped position.
        showBottomDialog();
    }

    @Override
    public void onDeleteClick(int p) {
        // Guards against a stale position, so a delete beyond the list end is ignored.
        if (existImageList.size() > p) {
            existImageList.remove(p);
            imageAdapter.setImages(existImageList);
            imageAdapter.notifyDataSetChanged();
            binding.tvNumPicFeedback.setText(existImageList.size() + "/3");
        }
    }

    /**
     * 底部上传图片弹框
     */
    private void showBottomDialog() {
        try {
            // Request code 1011 must match the check in onActivityResult. The list and the limit
            // of 3 are passed along with the launcher for picked content. The supplier creates the
            // capture target and remembers it in currentImageFile.
            PictureHelper.takeOrSelectPicture(this, 1011, getContentARL, existImageList, 3, () -> {
                currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                return currentImageFile;
            });
        } catch (Exception e) {
            Log.e(TAG, "showBottomDialog: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private SelectDialog<String> showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog<String> dialog = new SelectDialog<String>(this, R.style.transparentFrameWindowStyle, listener, list);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed capture for request 1011 adds a photo. A cancelled one leaves the grid
        // unchanged.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            if (currentImageFile != null) {
                String filePath = currentImageFile.getAbsolutePath();
                if(!TextUtils.isEmpty(filePath)) {
                    // Builds a new list because addImage clears existImageList before copying its
                    // argument.
                    ArrayList<String> list = new ArrayList<>(existImageList);
                    list.add(filePath);

                    captureImageList.add(filePath);
                    addImage(list);
                    TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
                }
            }
        }
    }
    private void addImage(ArrayList<String>  nextList) {
        // Clear-then-addAll keeps the same list object that the adapter and onDeleteClick use.
        existImageList.clear();
        existImageList.addAll(nextList);
        imageAdapter.setImages(existImageList);
        imageAdapter.notifyDataSetChanged();
        binding.tvNumPicFeedback.setText(existImageList.size() + "/3");
    }

    @Override
    public void onClick(View v) {
        int color = getResources().getColor(R.color.main_text_color);
        int id = v.getId();
        //是否要维保
        if (id == R.id.ll_repair_feedback) {
            // The options are built on first use only, so repeated taps do not add duplicate rows.
            if (repairListData.size() <= 0) {
                repairListData.add(new SelectDialogPlainStyle.ListItem("是", color, true));
                repairListData.add(new SelectDialogPlainStyle.ListItem("否", color, true));
            }
            showDialog(repairListData, TYPE_REPAIR);
        //反馈原因
        } else if (id == R.id.ll_reason_feedback) {
            Intent intent = new Intent(this, WXPageActivity.class);
            // Opens the fault-type web page at the configured Weex base URL. The chosen reason
            // comes back only through the receiver registered in onCreate.
            intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/wb/page/faultType/faultType.js"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        //是否异常
        } else if (id == R.id.ll_except_feedback) {
            if (abnormalListData.size() <= 0) {
                abnormalListData.add(new SelectDialogPlainStyle.ListItem("是", color, true));
                abnormalListData.add(new SelectDialogPlainStyle.ListItem("否", color, true));
            }
            showDialog(abnormalListData, TYPE_EXCEPT);
        } else if (id == R.id.btn_submit_feedback) {
            // The photo upload URL is looked up under this permission key. An empty result means
            // photos cannot be sent, and the submit stops there.
            String avatarPicUpload = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_AVATAR_UPLOAD");
            if(mLiftEventBeanInfo!=null) {
                mFeedbackRequest.setErrorNo(mLiftEventBeanInfo.getErrorNo());
                // With photos, the post waits until every path has been uploaded. Without photos,
                // it is sent at once.
                if (existImageList.size() > 0) {
                    if (TextUtils.isEmpty(avatarPicUpload)) {
                        Log.e(TAG, "您没有权限上传图片");
                        Toast.makeText(getActivity(), "您没有权限上传图片", Toast.LENGTH_SHORT).show();
                    } else {
                        DialogDisplayHelper.Ins.show(this);
                        Utils.upImg(this, avatarPicUpload, null, existImageList, (List<String> resultPicUrlList) -> {
                            if (resultPicUrlList != null && resultPicUrlList.size() > 0) {
                                StringBuilder images = new StringBuilder();
                                // Joins the returned URLs with commas and no leading separator.
                                // ["u1","u2"] becomes "u1,u2".
                                for (int i = 0; i < resultPicUrlList.size(); i++) {
                                    if (i == 0) {
                                        images.append("");
                                    } else {
                                        images.append(",");
                                    }
                                    images.append(resultPicUrlList.get(i));
                                }
                                mFeedbackRequest.setPics(images.toString());
                                submitRequest();
                            }
                        }, (err) -> {
                            // Hides the loading dialog on the UI thread, because this callback's
                            // thread is not shown to be the main one.
                            this.post(() -> {
                                DialogDisplayHelper.Ins.hide(this);
                            });
                            CustomToast.showToast("上传图片失败，请稍后重试!");
                        });
                    }
                } else {
                    submitRequest();
                }
            }else{
                CustomToast.showToast("ErrorNo参数缺失");
            }
        }
    }

    /**
     * Shows a plain list dialog for one yes/no choice. type decides which label and which field
     * the picked item updates.
     */
    private void showDialog(ArrayList<SelectDialogPlainStyle.ListItem> listData, int type) {
        SelectDialogPlainStyle dialog = new SelectDialogPlainStyle(this, R.style.transparentFrameWindowStyle,
                new SelectDialogPlainStyle.ItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (type == TYPE_REPAIR ) {
                            binding.tvRepairFeedback.setText(listData.get(position).getContent());
                            // Any item other than "否" counts as 1. With the two built options, "是"
                            // gives 1 and "否" gives 0.
                            needRepair =  ( !"否".equals(listData.get(position).getContent())) ?  1 : 0 ;
                            setSubEnable();
                        } else if (type == TYPE_EXCEPT) {
                            binding.tvExceptFeedback.setText(listData.get(position).getContent());
                            isAbnormal = ( !"否".equals(listData.get(position).getContent()) ) ? 1 : 0 ;
                            setSubEnable();
                        }
                    }
                }, null, listData);
        dialog.show();
    }
    /**
     * Requires a repair choice, an abnormal choice, and a reason that is neither empty nor the
     * "请选择" placeholder. Remark and photos are optional.
     */
    public void setSubEnable(){
        binding.btnSubmitFeedback.setEnabled(!TextUtils.isEmpty(binding.tvRepairFeedback.getText())
                &&!TextUtils.isEmpty(binding.tvReasonFeedback.getText())
                &&!"请选择".equals(binding.tvReasonFeedback.getText().toString())
                &&!TextUtils.isEmpty(binding.tvExceptFeedback.getText()));
    }
    /**
     * Static and shared by the picker copy step. Its millisecond pattern gives distinct names to
     * copies made at different moments.
     */
    private static SimpleDateFormat pathSimpleDateFormat =  new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    /**
     * Posts the feedback to the URL granted under WB_ALARM_FEEDBACK. It aborts with a toast when
     * that permission is missing or when no fault type entries were received.
     */
    private void submitRequest() {
        String accessUrl = UserPermissionUtil.getUrl("WB_ALARM_FEEDBACK");
        if (TextUtils.isEmpty(accessUrl)) {
            Log.e(TAG, "您没有权限提交反馈");
            Toast.makeText(getActivity(), "您没有权限提交反馈", Toast.LENGTH_SHORT).show();
        } else {
            //故障原因
            List<FaultReason.FaultTypeListBean> faultTypeList = mFaultReason.getFaultTypeList();
            if(faultTypeList!=null&&faultTypeList.size()>0) {
                mFeedbackRequest.setNeedRepair(needRepair);
                mFeedbackRequest.setIsAbnormal(isAbnormal);
                mFeedbackRequest.setRemark(remark);
                // Serializes the whole FaultReason with Gson, then parses and re-emits it so
                // troubleReason is sent as compact JSON text.
                String troubleReason = new Gson().toJson(mFaultReason);
                JsonParser parser = new JsonParser();
                JsonElement je = parser.parse(troubleReason);

                mFeedbackRequest.setTroubleReason(je.toString());
                DialogDisplayHelper.Ins.show(this);
                if(mCompositeDisposable==null) {
                    mCompositeDisposable = new CompositeDisposable();
                }
                // Responses pass through FlatMapFunction before reaching the main thread.
                // doFinally hides the loading dialog after both success and failure.
                mCompositeDisposable.add(ServerManagerV2.INS
                        .getBullService()
                        .postFeedBack(accessUrl, mFeedbackRequest)
                        .flatMap(new FlatMapFunction<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            DialogDisplayHelper.Ins.hide(this);
                        })
                        .subscribe(result -> {
                            // Removes camera shots after a successful post unless keeping them on
                            // the phone is enabled. The list is copied first so deleteCaptures
                            // gets its own list.
                            if (!LocalCache.isEnableSavePicToPhone()&&captureImageList.size()>0) {
                                ArrayList<String> temp = new ArrayList<>();
                                temp.addAll(captureImageList);
                                Utils.deleteCaptures(temp);
                            }

                            CustomToast.showToast("提交成功");
                            // Closes the screen only on success. On failure the form stays filled
                            // so the user can retry.
                            finish();
                        }, error -> {
                            Log.e("tag21", "e = " + error.toString());
                            CustomToast.showToast("提交失败,请重试");
                        }));
            }
            else{
                CustomToast.showToast("提交失败，参数缺失");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Captured files are not deleted here. Only the list of their paths is emptied.
        captureImageList.clear();

        if(mReceiver!=null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        if(mCompositeDisposable!=null&&!mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
    }
}
