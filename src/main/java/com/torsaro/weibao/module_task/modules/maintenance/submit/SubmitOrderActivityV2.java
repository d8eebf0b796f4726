/*
 * Drives the screen where a maintenance order is reviewed, signed, and submitted, including an
 * optional list of replaced parts with photos. The activity reads the order from its intent,
 * redirects some separately signed orders elsewhere, then loads maintenance positions from a
 * shared holder or the Room DAO into SubmitOrderViewModel. Button handlers open signature, worker,
 * refusal and make-up screens, and onActivityResult stores each result in the view model,
 * LocalCache and the order. On finish or state save, form fields are copied back into the order
 * and persisted on an IO thread. A 1-second flag after each signature result blocks most
 * bottom-bar actions.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.obs.services.exception.ObsException;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.MaintFileUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.message.MessageSendUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.WbSignWyRequest;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.MaintenanceItemListViewActivity;
import com.torsaro.weibao.module_task.adapter.ReplacePartsAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.bean.ReplacePartsBean;
import com.torsaro.weibao.module_task.databinding.ActivitySubmitOrderV2Binding;
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil;
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceMakeUpActivity;
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivityV2;
import com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel.SubmitOrderViewModel;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/task/submit_order")
public class SubmitOrderActivityV2 extends BaseEmptyActivity {
    private static final String TAG = "SubmitOrderActivityV2";
    /**
     * Request code for MaintenanceMakeUpActivity, handled in onActivityResult by copying the
     * make-up images, times and reason into the order.
     */
    private static final int REQUEST_CODE_MAINTENANCE_MAKE_UP = 2000;
    /**
     * Request code for MaintenanceWorkerSelectActivity; the result fills worker 2 on the order and
     * in the view model.
     */
    public static final int REQUEST_CODE_SELECT_WORKER_2 = 1500;
    /**
     * Request code for the camera intent; the captured file is copied and appended to the replace
     * part at currentPartPosition.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    /**
     * Shared formatter for file names of gallery picks copied into the cache directory, giving
     * names in the yyyyMMdd_HHmmssSSS.jpg pattern with millisecond precision.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    /**
     * Exposes the adapter so the view model can work on the replace parts list.
     */
    public ReplacePartsAdapter getReplacePartsAdapter() {
        return replacePartsAdapter;
    }

    /**
     * Data binding for activity_submit_order_v2. It is assigned in initView, and every view access
     * in this class goes through it.
     */
    ActivitySubmitOrderV2Binding binding;

    /**
     * Holds the observable form state. It is created in initView before initValue runs, because
     * initValue calls into it.
     */
    SubmitOrderViewModel submitOrderViewModel;

    /**
     * Refusal state passed to preHandleWuyeAndManagerSubmit: it starts at 1 and becomes 2 only
     * after CheckRefuseActivity returns RESULT_OK under request 1001.
     */
    int refuseState = 1;
    /**
     * Refusal remark returned by CheckRefuseActivity. It is sent back to that screen when it is
     * opened again, and is also passed along on submit.
     */
    String mark = null;

    /**
     * Order being shown. initValue sets it from the intent and updateOrder replaces it. It stays
     * null until initValue runs, and saveData checks for that.
     */
    MaintenanceOrder order;
    /**
     * Reference thresholds built from the dictionary response in setOrderDetermineResult. While it
     * is null, jumpToOrderDeterminePage does nothing.
     */
    WbOrderDetermineDetailActivity.WbOrderDetermineInfo orderDetermineReference;
    /**
     * Measured values and pass flags from the last setOrderDetermineResult call, passed to the
     * detail page next to the reference.
     */
    WbOrderDetermineDetailActivity.WbOrderDetermineInfo orderDetermineReal;
    /**
     * Time of the last accepted position-verify tap, in milliseconds. Zero means no tap has been
     * accepted yet.
     */
    long clickPositionTime;
    /**
     * Local receiver registered in onCreate and unregistered in onDestroy. It is null if onCreate
     * returned before registering it.
     */
    BroadcastReceiver receiver;

    /**
     * Position list taken from MaintPageParameterShareUtil when present. It stays null when
     * initValue falls back to loading positions from the DAO.
     */
    List<MaintenancePosition> maintenancePositionList = null;
    /**
     * Set from the bundle_data_force_uneditable extra. When true, isReplacePartsEditable returns
     * false whatever the order status.
     */
    boolean isForceUnEditable = false;

    /**
     * Worker 2 chosen in MaintenanceWorkerSelectActivity. It preselects that user on the next pick
     * and decides whether worker 2 may edit the signature.
     */
    private MaintWorkerDTO currentWorker2Dto;
    private ReplacePartsAdapter replacePartsAdapter;
    /**
     * Backing list that the adapter shares. Adds, removals and image edits change this list
     * directly, then notify the adapter.
     */
    private List<ReplacePartsBean> replacePartsBeans;

    /**
     * Sets up the views, returns early on a missing or redirected order, loads the order, then
     * wires the replace-parts switch, list, cache restore, adapter, broadcast receiver and fold
     * toggle, in that order.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so it comes before
        // super.onCreate and initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        // initView creates submitOrderViewModel, which initValue depends on, so it must run before
        // the intent is processed.
        initView();

        MaintenanceOrder maintenanceOrder = (MaintenanceOrder) getIntent().getSerializableExtra("mainTenanceRecord");
        if (maintenanceOrder == null) {
            // When the order extra is missing, a short toast is shown and the screen closes.
            // saveData then returns early because order is still null.
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }

        // The order goes to MaintOrderSeperateSignActivity when separateSign is 1 and the state is
        // DOING, or when the state is WAITING_UNUPLOAD with operate status 100 or 200. For
        // example, separateSign 1 with DOING redirects, while separateSign 0 never does.
        MaintOrderState state = MaintOrderState.convertFromInt(maintenanceOrder.getStatus());
        int separateSign = maintenanceOrder.getSeparateSign();
        boolean invalid = separateSign == 1 &&
                (state == MaintOrderState.Maint_TYPE_DOING ||
                        (state == MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD && (maintenanceOrder.getSeparateSignOperateStatus() == 100 || maintenanceOrder.getSeparateSignOperateStatus() == 200)));
        if (invalid) {
            Intent intent = new Intent(MyApp.getInstance(), MaintOrderSeperateSignActivity.class);
            intent.putExtra("mainTenanceRecord", maintenanceOrder);
            startActivity(intent);
            finish();
            return;
        }

        // true marks this as a fresh start for SubmitOrderViewModel.initValue. The request-8
        // result path passes false instead.
        initValue(getIntent(), true);

        binding.rvReplaceParts.setVisibility(View.GONE);
        if (isReplacePartsEnable()) {
            binding.llReplaceParts.setVisibility(View.VISIBLE);

            // Clicks turn the list on or off. Checking the switch shows the list and seeds one
            // empty part if the list is empty. Unchecking asks for confirmation before everything
            // is cleared.
            binding.switchReplaceParts.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only user presses are handled. setChecked calls made from code (cache restore,
                // dialog cancel, updateReplacePartsUI) would otherwise start the clear dialog or
                // seed parts.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    binding.rvReplaceParts.setVisibility(View.VISIBLE);
                    // The adapter is assigned further down in onCreate, so this check covers a
                    // press that arrives before that happens.
                    if (replacePartsAdapter == null) {
                        return;
                    }
                    if (replacePartsBeans.size() == 0) {
                        initReplacePartsBeans();
                    }
                    replacePartsAdapter.notifyDataSetChanged();
                } else {
                    showRemoveAllReplacePartsDialog();
                }
            });
        } else {
            binding.llReplaceParts.setVisibility(View.GONE);
        }

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        binding.rvReplaceParts.setLayoutManager(lm);

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), com.torsaro.weibao.module_task.R.drawable.shape_divider_normal_transparent);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.rvReplaceParts.addItemDecoration(divider);

        // Capacity 5 is only an initial size. The list grows as parts are added.
        replacePartsBeans = new ArrayList<>(5);

        // Restores parts cached for this order number by submitOrder or saveData. A non-empty
        // cached list turns the switch on from code, so the press listener does not react.
        String cacheReplaceParts = LocalCache.getReplacePart(order.getOrderNo());
        if (!TextUtils.isEmpty(cacheReplaceParts)) {
            List<ReplacePartsBean> localList = JsonUtil.fromJson(cacheReplaceParts, new TypeToken<List<ReplacePartsBean>>() {}.getType());
            if (localList != null && localList.size() > 0) {
                binding.switchReplaceParts.setChecked(true);
                replacePartsBeans.addAll(localList);
            }
        }

        // Editability depends on order status and the force flag. It is passed to the adapter,
        // which draws rows read-only when it is false.
        boolean editable = isReplacePartsEditable();
        // The list shows only while the switch is on and at least one part exists.
        // isReplacePartsEnable returns true, so only the switch state and the size matter.
        if (isReplacePartsEnable() && isReplacePartsSwitchOn()) {
            int visibility = replacePartsBeans.size() > 0 ? View.VISIBLE : View.GONE;
            binding.rvReplaceParts.setVisibility(visibility);
        }
        replacePartsAdapter = new ReplacePartsAdapter(replacePartsBeans, editable, new ReplacePartsAdapter.Callback() {
            @Override
            public void onClickAdd(View view, int position) {
                // Appends a new part with an empty name, count 1 and no images. The clicked row is
                // refreshed too, so its controls can show the new last position.
                ReplacePartsBean bean = getReplacePartsBean();
                replacePartsBeans.add(bean);
                replacePartsAdapter.notifyItemInserted(replacePartsBeans.size() - 1);
                replacePartsAdapter.notifyItemChanged(position);
            }

            @Override
            public void onClickRemove(View view, int position) {
                // Removal is confirmed in a dialog that names the part by its 1-based position.
                showRemoveReplacePartDialog(view, position);
            }

            @Override
            public void onClickItemImageAdd(ReplacePartsAdapter.ViewHolder vh, ImageAddAdapter.AddViewHolder itemVH, int position, int itemPosition) {
                // Offers camera or gallery. The chosen part position is stored in fields, because
                // the result comes back in a separate callback.
                showAddReplacePartDialog(position, itemPosition);
            }

            @Override
            public void onClickItemImagePreview(ReplacePartsAdapter.ViewHolder vh, ImageAddAdapter.ImageViewHolder itemVH, int position, int itemPosition) {
                // Builds the preview list in image order, using the local path for type 0 images
                // and the URL for all others. The tapped index therefore lines up with the list
                // passed to previewPicture.
                List<CollectTempImageBean> images = replacePartsBeans.get(position).getImages();
                ArrayList<String> imgList = new ArrayList<>(images.size());
                for (int i = 0; i < images.size(); i++) {
                    CollectTempImageBean bean = images.get(i);
                    if (bean.getType() == 0) {
                        imgList.add(bean.getLocalPath());
                    } else {
                        imgList.add(bean.getUrl());
                    }
                }
                PictureHelper.previewPicture(getActivity(), imgList, itemPosition, false);
            }

            @Override
            public void onClickItemImageClear(ReplacePartsAdapter.ViewHolder vh, ImageAddAdapter.ImageViewHolder itemVH, int position, int itemPosition) {
                // Removes the tapped image from the part's list in place. An out-of-range index or
                // a null list is ignored.
                List<CollectTempImageBean> images = replacePartsBeans.get(position).getImages();
                if (images != null && images.size() > itemPosition) {
                    images.remove(itemPosition);
                    replacePartsAdapter.notifyItemChanged(position);
                }
            }
        });
        binding.rvReplaceParts.setAdapter(replacePartsAdapter);

        // Reacts to two local broadcasts. A common-alert close whose notice task id equals this
        // order's number stops RescueService and finishes the screen. A network change reloads the
        // order from the current intent.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        if ("intent_common_alert_close".equals(action)) {
                            // The extra is parsed as a YunBaNotice, and its inner notice's task id
                            // is compared with the order number.
                            Notice dto = JsonUtil.fromJson(intent.getStringExtra("bundle_data_key1"), YunBaNotice.class).getNotice();
                            if (TextUtils.equals(order.getOrderNo(), dto.getTaskId())) {
                                RescueService.stopResuceService();
                                SubmitOrderActivityV2.this.finish();
                            }
                        } else if ("net_change_refresh".equals(action)) {
                            refresh();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("intent_common_alert_close");
        filter.addAction("net_change_refresh");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Toggles folding of the parts list at most once per second, so rapid taps are ignored. It
        // acts only when the list is read-only and has more than one part. For example, 4 parts
        // give the label count 3.
        RxView.clicks(binding.clReplacePartsFold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    int size = replacePartsBeans.size();
                    boolean editable1 = isReplacePartsEditable();
                    if (editable1 || size <= 1) {
                        return;
                    }

                    // Turns the fold arrow by 180 degrees on every toggle, so it ends up back
                    // where it started after two taps.
                    binding.ivReplacePartsFoldMark.animate().rotationBy(180).setDuration(200).start();
                    replacePartsAdapter.notifyFoldOn(!replacePartsAdapter.isFoldOn());
                    if (replacePartsAdapter.isFoldOn()) {
                        binding.tvReplacePartsFoldContent.setText(String.format(Locale.CHINA, "展开其他%d项", size - 1));
                    } else {
                        binding.tvReplacePartsFoldContent.setText(String.format(Locale.CHINA, "收起其他%d项", size - 1));
                    }

                });
    }

    /**
     * Confirming clears every part and hides the list. Cancelling sets the switch back to checked
     * from code, which the press listener ignores.
     */
    private void showRemoveAllReplacePartsDialog() {
        DialogUtil.show(getActivity(), "确定清空配件内容吗？", view -> {
            replacePartsBeans.clear();
            replacePartsAdapter.notifyDataSetChanged();
            binding.rvReplaceParts.setVisibility(View.GONE);
        }, view -> {
            binding.switchReplaceParts.setChecked(true);
        });
    }

    /**
     * Index of the part that receives the next camera or gallery photo. It is read in the camera
     * result and in getContentARL.
     */
    private int currentPartPosition;
    private int currentPhotoPosition;
    /**
     * Shows a non-cancellable chooser. Index 0 opens the camera and index 1 the gallery, and both
     * store the target part first so the asynchronous result can find it.
     */
    private void showAddReplacePartDialog(int position, int itemPosition) {
        List<String> items = new ArrayList<>(3);
        items.add("拍照");
        items.add("相册");
        SelectDialog.SelectDialogListener listener = (w, view, whichButton, index) -> {
            switch (whichButton) {
                case 0: {
                    currentPartPosition = position;
                    currentPhotoPosition = itemPosition;
                    takePhoto();
                    break;
                }
                case 1: {
                    currentPartPosition = position;
                    currentPhotoPosition = itemPosition;
                    selectPhoto(position, itemPosition);
                    break;
                }
            }
        };
        SelectDialog dialog = new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle, listener, null, items, "请选择");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Showing a dialog on a finishing activity would fail to attach a window, so the dialog is
        // shown only while the activity is live.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    private void showRemoveReplacePartDialog(View view, int position) {
        // Removes by the captured position and then redraws the whole list, so the positions and
        // labels of later rows move down by one.
        DialogUtil.show(getActivity(), String.format(Locale.CHINA, "确认删除配件%d吗？", position + 1), view1 -> {
            replacePartsBeans.remove(position);
            replacePartsAdapter.notifyDataSetChanged();
        }, null);
    }

    /**
     * Seeds a single empty part. It is called when the switch is turned on with an empty list.
     */
    private void initReplacePartsBeans() {
        ReplacePartsBean bean = getReplacePartsBean();
        replacePartsBeans.add(bean);
    }

    /**
     * Redraws the parts section for the current editability. Editable mode shows the switch and
     * hides the fold header. Read-only mode shows a fold header only for more than one part. The
     * switch and list also follow whether any parts exist.
     */
    public void updateReplacePartsUI() {
        boolean editable = isReplacePartsEditable();
        binding.switchReplaceParts.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.clReplacePartsFold.setVisibility(editable ? View.GONE : View.VISIBLE);

        binding.switchReplaceParts.setEnabled(editable);

        replacePartsAdapter.notifyDataSetChanged(editable);
        int size = replacePartsBeans.size();
        binding.switchReplaceParts.setChecked(size > 0);
        binding.rvReplaceParts.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        if (editable) {
            binding.tvReplacePartsFoldContent.setText("");
            binding.flReplacePartsHead.setVisibility(View.VISIBLE);
        } else if (size > 1) {
            binding.tvReplacePartsFoldContent.setText(String.format(Locale.CHINA, "展开其他%d项", size - 1));
            binding.flReplacePartsHead.setVisibility(View.VISIBLE);
        } else {
            binding.tvReplacePartsFoldContent.setText("");
            binding.flReplacePartsHead.setVisibility(View.GONE);
        }
    }

    /**
     * Parts can be edited only while the order is in the UNTAKE, UNSTART or DOING state and the
     * force-uneditable extra is not set. Every other state returns false.
     */
    public boolean isReplacePartsEditable() {
        boolean editable = false;
        if (!isForceUnEditable) {
            MaintOrderState state = MaintOrderState.convertFromInt(order.getStatus());
            switch (state) {
                case Maint_TYPE_UNTAKE:
                case Maint_TYPE_UNSTART:
                case Maint_TYPE_DOING:
                    editable = true;
                    break;
            }
        }
        return editable;
    }

    /**
     * The file supplier writes currentImageFile, which the REQUEST_CODE_TAKE_PHOTO result reads
     * later. Failures while starting the camera are only logged.
     */
    private void takePhoto() {
        try {
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PHOTO, () -> {
                return currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system content picker through getContentARL. The target part comes from
     * currentPartPosition, not from these parameters.
     */
    private void selectPhoto(int position, int itemPosition) {
        PictureHelper.getImage(getActivity(), getContentARL);
    }

    /**
     * A new part starts with an empty name, count 1 and an empty image list. submitOrder rejects
     * it until a name and at least one image are added.
     */
    private ReplacePartsBean getReplacePartsBean() {
        ArrayList<CollectTempImageBean> pics = new ArrayList<>(3);
        return new ReplacePartsBean("", 1, pics);
    }

    private void initView() {
        setTitle("保养单汇总");
        setRightImg(R.drawable.card_more_click);
        submitOrderViewModel = new SubmitOrderViewModel(this);
        // The binding must exist before setSubmitOrder, which binds the view model to the layout's
        // variables.
        binding = (ActivitySubmitOrderV2Binding) setDataBindingContentView(R.layout.activity_submit_order_v2);
        binding.setSubmitOrder(submitOrderViewModel);

        // Both free-text fields use EmojiFilter, which filters their input as it is typed.
        binding.etEvaluationDetail.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.etTotalRemark.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    /**
     * Reads the force flag and order from the intent and passes them to the view model. Positions
     * come from one of three sources: none after clearing local data, the shared holder, or the
     * DAO on an IO thread. isStartNewActivity is passed through unchanged.
     */
    private void initValue(Intent intent, boolean isStartNewActivity) {
        if (intent != null) {
            isForceUnEditable = intent.getBooleanExtra("bundle_data_force_uneditable", false);
            order = (MaintenanceOrder) intent.getSerializableExtra("mainTenanceRecord");

            boolean isFromWeibaoSubmit = intent.getBooleanExtra("bundle_data_key1", false);
            submitOrderViewModel.setFromWeibaoSubmit(isFromWeibaoSubmit);
            submitOrderViewModel.setDisableEditable(isForceUnEditable);
            String status = order.getStatus();
            int userId = LocalCache.getUserGuid();
            // isNoChangeTask is false only when fillUserId is 0 and the current user id is not 0.
            // For example, fillUserId 0 with user 42 gives false, while fillUserId 7 gives true.
            boolean isNoChangeTask = !(order.getFillUserId() == 0 && order.getFillUserId() != userId);
            // Status codes are compared as strings, so a status that sorts after DOING's code
            // counts as later. When that is true and isNoChangeTask is false, the order's local
            // data is removed on an IO thread and the view model is given no positions.
            if (status.compareTo(MaintOrderState.Maint_TYPE_DOING.getmState()) > 0 && !isNoChangeTask) {
                Observable.just(0)
                        .observeOn(Schedulers.io())
                        .subscribe(integer -> {
                            if (order == null || TextUtils.isEmpty(order.getOrderNo())) {
                                return;
                            }
                            MaintenanceUtil.deleteOrderDataAll(getActivity(), order.getOrderNo());
                            runOnUiThread(() -> {
                                submitOrderViewModel.initValue(order, null, isStartNewActivity);
                            });
                        });
            } else {
                // Uses a position list handed over by an earlier page. If there is none, positions
                // are loaded from Room for this order number and maintenance type.
                maintenancePositionList = (List<MaintenancePosition>) MaintPageParameterShareUtil.get("key_maint_position_list");
                if (maintenancePositionList == null) {
                    Observable.just(0)
                            .observeOn(Schedulers.io())
                            .subscribe(integer ->
                            {
                                if (order != null) {
                                    List<MaintenancePosition> localMaintenancePositionList = MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(order.getOrderNo(), order.getMaintType());
                                    // The DAO query runs on the IO scheduler, so the result is
                                    // handed to the view model on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            submitOrderViewModel.initValue(order, localMaintenancePositionList, isStartNewActivity);
                                        }
                                    });
                                }
                            });

                } else {
                    submitOrderViewModel.initValue(order, maintenancePositionList, isStartNewActivity);
                }
            }
        }
    }

    /**
     * Unregisters the local receiver to match the registration in onCreate. The null check covers
     * early returns that happen before registration.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Shows the blocking overlay and asks the view model to fetch the order again by its number.
     */
    @Override public void onRefreshView() {
        if (null != order) {
            UnableHelper.Ins.show(this);
            submitOrderViewModel.sendGetMaintainceOrder(order.getOrderNo());
        }
    }

    public void onClickLiftInfo(View view) {
        WeexUtil.gotoLiftInfo(getActivity(), order.getRegistCode());
    }

    /**
     * Taps within 1000 ms of the last accepted tap are ignored. For states after upload, the
     * arrival info comes from the server response. Otherwise it comes from LocalCache. Without
     * info, a toast is shown in place of the dialog.
     */
    public void onClickPositionVerify(View view) {
        if (clickPositionTime != 0 && System.currentTimeMillis() - clickPositionTime <= 1000) {
            return;
        }
        clickPositionTime = System.currentTimeMillis();
        int isLocationCheck = order.getIsLocationCheck();
        OutSiteArriveRequest info = null;
        MaintOrderState state = MaintOrderState.convertFromInt(order.getStatus());
        switch (state) {
            case Maint_TYPE_WAITING_UNUPLOAD:
            case Maint_TYPE_VERIFY_WB:
            case Maint_TYPE_VERIFY_WY:
            case Maint_TYPE_COMPLETE:
            case Maint_TYPE_OBSOLETE:
                ContentResponse response = submitOrderViewModel.getContentResponse();
                if (null != response) {
                    info = response.getArriveDTO();
                }
                break;
            default:
                // 如果没上传，从本地缓存中查找
                info = LocalCache.getOutSiteArriveInfo(order.getOrderNo());
        }

        if (null != info) {
            PositionVerifyDialogFragment fragment = PositionVerifyDialogFragment
                    .newInstance(info, MapHelper.getLatLng(order.getLat(), order.getLon()), isLocationCheck == 1, order.getCheckDistance());
            fragment.show(getSupportFragmentManager(), "positionVerify");
        } else {
            Toast.makeText(getActivity(), "获取定位失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the current worker 2 id so the picker can preselect it, plus the registration code.
     * The result comes back under REQUEST_CODE_SELECT_WORKER_2.
     */
    public void onClickWorker2Select(View view) {
        Intent intent = new Intent(SubmitOrderActivityV2.this, MaintenanceWorkerSelectActivity.class);
        if (currentWorker2Dto != null) {
            intent.putExtra("selected_user_id", currentWorker2Dto.getUserId());
        }
        intent.putExtra("bundle_data_key1", order.getRegistCode());
        startActivityForResult(intent, REQUEST_CODE_SELECT_WORKER_2);
    }

    /**
     * Request code 5 opens the worker 1 signature with editing enabled. The case-5 result stores
     * the path and scrolls to the worker 2 area.
     */
    public void onClickWork1Sign(View view) {
        if (inSignDelay) {
            return;
        }
        SignatureActivity.start(getActivity(), 5, "维保员1签字",
                order, true, false);
    }

    /**
     * Worker 2 can edit only when a worker 2 is chosen and matches the logged-in user, either by
     * user id or by mobile equal to the auth user code. Otherwise the signature opens read-only
     * under request code 6.
     */
    public void onClickWork2Sign(View view) {
        if (inSignDelay) {
            return;
        }
        boolean canEdit = currentWorker2Dto != null && (currentWorker2Dto.getUserId() == LocalCache.getUserGuid() ||
                (currentWorker2Dto.getUserMobile() != null && currentWorker2Dto.getUserMobile().equals(LocalCache.getAuthResponse().getUserCode())));
        SignatureActivity.start(getActivity(), 6, "维保员2签字",
                order, canEdit, false);
    }

    /**
     * Order subWay 2 uses request code 10 (sign-only flow). Any other subWay uses 9, and the two
     * are handled by different view model setters.
     */
    public void onClickUseUnitSign(View view) {
        if (order.getSubWay() == 2) {
            SignatureActivity.start(getActivity(), 10, "使用单位负责人签字",
                    order, false, false);
        } else {
            SignatureActivity.start(getActivity(), 9, "使用单位负责人签字",
                    order, false, false);
        }
    }

    /**
     * Code 71 shares its result handling with code 7 and stores the path as the maintenance unit
     * manager signature.
     */
    public void onClickMaintUnitReSign(View view) {
        SignatureActivity.start(getActivity(), 71, "维保单位负责人签字",
                order, true, false);
    }

    /**
     * Ignored during the 1-second signature delay, so a submit cannot start right after a
     * signature returns.
     */
    public void onClickSubmit(View view) {
        if (inSignDelay) {
            return;
        }
        submitOrder();
    }

    /**
     * Needs the upload-picture permission URL. When parts are on, each part must have a name, a
     * count from 1 to 999 and at least one image, and the first failure shows a toast and stops.
     * Valid parts are cached before the form is copied into the order and handed to the view
     * model.
     */
    public void submitOrder() {
        if (null != order) {
            String operateSW = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_UPLOADPIC");
            if (TextUtils.isEmpty(operateSW)) {
                Log.e(TAG, "您没有权限上传图片");
                Toast.makeText(getActivity(), "您没有权限上传图片", Toast.LENGTH_SHORT).show();
            } else {
                if (isReplacePartsEnable() && isReplacePartsSwitchOn()) {
                    for (int j = 0; j < replacePartsBeans.size(); j++) {
                        ReplacePartsBean bean = replacePartsBeans.get(j);
                        if (TextUtils.isEmpty(bean.getName())) {
                            // The part number in the message is 1-based. For example, an empty
                            // name on the third part reports part 3.
                            Toast.makeText(this, String.format(Locale.CHINA, "【配件%d】配件名不能为空", j + 1), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (bean.getCount() < 1) {
                            Toast.makeText(this, String.format(Locale.CHINA, "【配件%d】配件数量必须大于等于%d", j + 1, 1), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (bean.getCount() > 999) {
                            Toast.makeText(this, String.format(Locale.CHINA, "【配件%d】配件数量必须小于等于%d", j + 1, 999), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            List<CollectTempImageBean> images = bean.getImages();
                            if (images == null || images.size() == 0) {
                                Toast.makeText(this, String.format(Locale.CHINA, "【配件%d】配件图片需要至少1张", j + 1), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                    // The cache is written before submission, so onCreate can restore these parts
                    // if the page is opened again for the same order.
                    LocalCache.saveReplacePart(order.getOrderNo(), JsonUtil.toJson(replacePartsBeans));
                }

                collectOderInfo();
                submitOrderViewModel.preHandleWorkWeibaoOrder(operateSW, order);
            }
        }
    }

    /**
     * Copies the three fee fields, the total remark and the evaluation text into the order. An
     * empty fee field sets null. A value that fails to parse only logs, and the order keeps
     * whatever fee it had.
     */
    private void collectOderInfo() {
        String partsFee = binding.etPartsFeeContent.getText().toString()
                .trim();
        String humanFee = binding.etHumanFeeContent.getText().toString()
                .trim();
        String debugFee = binding.etDebugFeeContent.getText().toString()
                .trim();
        if (!TextUtils.isEmpty(partsFee)) {
            try {
                // For example, "12.50" becomes 12.5, while "12,5" throws NumberFormatException and
                // leaves partsFee unchanged.
                double partsFeeNum = Double.parseDouble(partsFee);
                order.setPartsFee(partsFeeNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            order.setPartsFee(null);
        }

        if (!TextUtils.isEmpty(humanFee)) {
            try {
                double humanFeeNum = Double.parseDouble(humanFee);
                order.setHumanFee(humanFeeNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            order.setHumanFee(null);
        }

        if (!TextUtils.isEmpty(debugFee)) {
            try {
                double debugFeeNum = Double.parseDouble(debugFee);
                order.setDebugFee(debugFeeNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            order.setDebugFee(null);
        }
        order.setTotalRemark(binding.etTotalRemark.getText().toString()
                .trim());
        order.setWyComment(getEvaluationDetailText());
    }

    /**
     * Trimmed evaluation text. It is used both as the order's wyComment and in the sign-only
     * request.
     */
    public String getEvaluationDetailText() {
        String text = binding.etEvaluationDetail.getText().toString()
                .trim();
        return text;
    }

    public boolean isReplacePartsSwitchOn() {
        return binding.switchReplaceParts.isChecked();
    }

    /**
     * Needs the upload-picture permission URL. The view model then uploads every maintenance image
     * for this order number and task id.
     */
    public void onClickUploadPhoto(View view) {
        if (inSignDelay) {
            return;
        }
        if (null != order) {
            String operateSW = UserPermissionUtil
                    .getUrl("WB_TASK_WEIBAO_UPLOADPIC");
            if (TextUtils.isEmpty(operateSW)) {
                Log.e(TAG, "您没有权限上传图片");
                Toast.makeText(getActivity(), "您没有权限上传图片",
                        Toast.LENGTH_SHORT).show();
            } else {
                submitOrderViewModel.uploadAllWeibaoImg(operateSW, order.getOrderNo(), order.getTaskId());
            }
        }
    }

    public void onClickWuyeAndManagerSign(View view) {
        if (inSignDelay) {
            return;
        }
        SignatureActivity.start(getActivity(), 71, "维保单位负责人签字",
                order, true, false);
    }

    public void onClickUseUnitSignDelete(View view) {
        submitOrderViewModel.deleteUseUnitSign();
    }

    public void onClickMaintUnitSignDelete(View view) {
        submitOrderViewModel.deleteMaintUnitSign();
    }

    public void onClickUseUnitSignButton(View view) {
        if (inSignDelay) {
            return;
        }
        SignatureActivity.start(getActivity(), 9, "使用单位负责人签字",
                order, false, false);
    }

    /**
     * Copies the server-provided signing URL as plain text. Nothing happens before the order
     * content has loaded, and an empty URL only shows a toast.
     */
    public void onClickUseUnitSignPaperLinkCopyButton(View view) {
        ContentResponse response = submitOrderViewModel.getContentResponse();
        if (null == response) {
            return;
        }
        String url = response.getWySignUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getActivity(), "签名url为空", Toast.LENGTH_SHORT).show();
        } else {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("use_unit_sign", url);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickUseUnitSignOnlyButton(View view) {
        if (inSignDelay) {
            return;
        }
        SignatureActivity.start(getActivity(), 10, "使用单位负责人签字",
                order, false, false);
    }

    /**
     * Uploads the local sign-only image to OBS under the maint prefix, then sends its object URL
     * with the star score and evaluation text. Nothing happens during the signature delay or when
     * no signature path is set.
     */
    public void onClickUseUnitSignOnlySubmitButton(View view) {
        if (inSignDelay){
            return;
        }
        String signPath = submitOrderViewModel.manangAndWuyeSingImgURL.get();
        if (TextUtils.isEmpty(signPath)) {
            return;
        }

        ObsHelper.getInstance().upload("maint", signPath)
                .flatMap(result -> {
                    Boolean star0Checked = submitOrderViewModel.evaluationStar0Checked.get();
                    Boolean star1Checked = submitOrderViewModel.evaluationStar1Checked.get();
                    Boolean star2Checked = submitOrderViewModel.evaluationStar2Checked.get();
                    Boolean star3Checked = submitOrderViewModel.evaluationStar3Checked.get();
                    Boolean star4Checked = submitOrderViewModel.evaluationStar4Checked.get();

                    // The score is the number of checked stars, from 0 to 5. For example, stars 0
                    // to 2 checked give 3.
                    int evaluationScore = 0;
                    if (star0Checked != null && star0Checked) {
                        evaluationScore += 1;
                    }
                    if (star1Checked != null && star1Checked) {
                        evaluationScore += 1;
                    }
                    if (star2Checked != null && star2Checked) {
                        evaluationScore += 1;
                    }
                    if (star3Checked != null && star3Checked) {
                        evaluationScore += 1;
                    }
                    if (star4Checked != null && star4Checked) {
                        evaluationScore += 1;
                    }

                    String text = getEvaluationDetailText();
                    return ServerManagerV2.INS.getBullService()
                            .wbSignWy(new WbSignWyRequest(order.getOrderNo(), result.getObjectUrl(), evaluationScore, text));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();
                    // 200 refreshes the page and broadcasts the use-unit sign event. Login-state
                    // errors go to the shared handler. The listed codes show the message in a
                    // single-button dialog that closes the page.
                    if (code == 200) {
                        Log.i(TAG, "accept: 提交使用单位负责人签字成功");
                        onRefreshView();
                        sendUseUnitBroad();
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(msg));
                    } else if (code == 9200 || code == 9201
                            || code == 9202 || code == 9203
                            || code == 9204 || code == 9207
                            || code == 903
                            || code == 907 || code == 5310) {
                        DialogUtil.showSingle(getActivity(), message, view1 -> {
                            getActivity().finish();
                        });
                    } else {
                        // In RxJava an exception thrown inside the success consumer is routed to
                        // the error consumer below, so any other code ends up as a failure toast
                        // that contains the server message.
                        throw new Exception(message);
                    }
                }, e -> {
                    // OBS errors show the SDK's error message. Any other error shows the
                    // throwable's message.
                    if (e instanceof ObsException) {
                        ObsException e1 = (ObsException) e;
                        if (!TextUtils.isEmpty(e1.getErrorMessage()) && e1.getErrorMessage().contains("time is too large")) {
                            Toast.makeText(getActivity(), String.format("提交使用单位负责人签字失败(%s)", e1.getErrorMessage()), Toast.LENGTH_SHORT)
                                    .show();
                            Log.e(TAG, "accept: 提交使用单位负责人签字失败", e);
                        } else {
                            Toast.makeText(getActivity(), String.format("提交使用单位负责人签字失败(%s)", e1.getErrorMessage()), Toast.LENGTH_SHORT)
                                    .show();
                            Log.e(TAG, "accept: 提交使用单位负责人签字失败", e);
                        }
                    } else {
                        Log.e(TAG, "accept: 提交使用单位负责人签字失败", e);
                        Toast.makeText(getActivity(), String.format("提交使用单位负责人签字失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Sends a local broadcast through the application context, so receivers elsewhere in the app
     * learn that the use-unit signature was submitted.
     */
    private void sendUseUnitBroad() {
        Intent intent = new Intent("submit_order_use_unit_sign");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * Sets the use-unit submission way to 2 in the view model. onClickUseUnitSign reads subWay 2
     * from the order to choose request code 10.
     */
    public void onClickUseUnitSignLateButton(View view) {
        if (inSignDelay) {
            return;
        }
        submitOrderViewModel.setUseUnitSubWay(2);
    }

    /**
     * Opens the refusal screen with the current mark and order. A RESULT_OK under request 1001
     * submits with refuseState 2.
     */
    public void onClickRefuse(View view) {
        if (inSignDelay) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CheckRefuseActivity.class);
        intent.putExtra("mark", mark);
        intent.putExtra("order", order);
        startActivityForResult(intent, 1001);
    }

    /**
     * Accepts with the current refuseState, which is 1 unless an earlier refusal result set it to
     * 2. The upload-picture permission URL is required.
     */
    public void onClickAccept(View view) {
        if (inSignDelay) {
            return;
        }
        if (null != order && null != submitOrderViewModel) {
            String operateSW = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_UPLOADPIC");
            if (TextUtils.isEmpty(operateSW)) {
                Log.e(TAG, "您没有权限上传图片");
                Toast.makeText(getActivity(), "您没有权限上传图片", Toast.LENGTH_SHORT).show();
            } else {
                submitOrderViewModel.preHandleWuyeAndManagerSubmit(operateSW, refuseState, mark, order.getTaskId());
            }
        }
    }

    /**
     * The item list page gets the whole content response as JSON, so it can only open after the
     * order details have loaded.
     */
    public void onClickMaintenanceItemListView(View view) {
        if (submitOrderViewModel.getContentResponse() != null) {
            MaintenanceItemListViewActivity.start(getActivity(), JsonUtil.toJson(submitOrderViewModel.getContentResponse()));
        } else {
            Toast.makeText(getActivity(), "还未获取到保养单数据，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Codes 5, 6, 9, 10 and 7/71 match the SignatureActivity.start calls above. Each of them
     * stores the signature path, scrolls to the matching block and starts the 1-second action
     * lock.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5: {
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    submitOrderViewModel.setWork1Sign(filePath);

                    // The worker 1 path is cached per order number, so the signature survives
                    // leaving the page.
                    LocalCache.saveSubmitMaintOrderWorker1SignPath(order.getOrderNo(), filePath);

                    // The target scroll offset is worked out inside the lambda after a 500 ms
                    // delay, so it uses the layout positions after the new signature has been
                    // drawn.
                    smoothScrollTo(() -> binding.clWorker2Select.getBottom() + binding.signBlock.getTop()
                            - binding.nsvContainer.getHeight());
                    delayEnableBottomBar();
                }
                return;
            }
            case 6: {
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    submitOrderViewModel.setWork2Sign(filePath);
                    LocalCache.saveSubmitMaintOrderWorker2SignPath(order.getOrderNo(), filePath);

                    smoothScrollTo(() -> binding.llWorkerSign2.getBottom() +
                            binding.signBlock.getTop() - binding.nsvContainer.getHeight());
                    delayEnableBottomBar();
                }
                return;
            }
            case 9: {
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    submitOrderViewModel.setUseUnitSign(filePath);
                    LocalCache.saveSubmitMaintOrderUseUnitSignPath(order.getOrderNo(), filePath);

                    smoothScrollTo(() -> binding.llEvaluation.getBottom() - binding.nsvContainer.getHeight());
                    delayEnableBottomBar();
                }
                return;
            }
            case 10: {
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    submitOrderViewModel.setUseUnitSignOnly(filePath);
                    LocalCache.saveSubmitMaintOrderUseUnitSignPath(order.getOrderNo(), filePath);
                    smoothScrollTo(() -> binding.llEvaluation.getBottom() - binding.nsvContainer.getHeight());
                    delayEnableBottomBar();
                }
                return;
            }
            // request code 7 is handled like the maintenance unit sign
            case 7:
            case 71: {
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("signaturePath");
                    submitOrderViewModel.setWuyeAndManagerSignImgURL(filePath);
                    // This path is saved under the use-unit key in LocalCache, the same key that
                    // codes 9 and 10 use.
                    LocalCache.saveSubmitMaintOrderUseUnitSignPath(order.getOrderNo(), filePath);
                    smoothScrollTo(() -> binding.llMaintUnitManagerSignBlock.getBottom() - binding.nsvContainer.getHeight());
                    delayEnableBottomBar();
                }
                return;
            }
            case 8: {
                if (resultCode == RESULT_OK) {
                    // Loads the order again from the returned intent with isStartNewActivity
                    // false. A null data intent is ignored by initValue's null check.
                    initValue(data, false);
                }
                return;
            }
            case 1001: {
                if (resultCode == RESULT_OK) {
                    // A confirmed refusal switches to state 2, keeps the returned mark, and
                    // submits right away when the upload permission is present.
                    refuseState = 2;
                    if (data != null) {
                        mark = data.getStringExtra("mark");
                    }

                    if (null != order) {
                        String operateSW = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_UPLOADPIC");
                        if (TextUtils.isEmpty(operateSW)) {
                            Log.e(TAG, "您没有权限上传图片");
                            Toast.makeText(getActivity(), "您没有权限上传图片", Toast.LENGTH_SHORT).show();
                        } else {
                            submitOrderViewModel.preHandleWuyeAndManagerSubmit(operateSW, refuseState, mark, order.getTaskId());
                        }
                    }
                }
                return;
            }
            case REQUEST_CODE_TAKE_PHOTO: {
                // Adds the photo to the gallery when needed, then copies it into the order's
                // maintenance photo storage on an IO thread. The copy is added to the part's list
                // in place, and that row is refreshed after 1 second.
                if (resultCode == RESULT_OK && currentImageFile != null) {
                    TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
                    Observable.just(currentImageFile.getAbsolutePath())
                            .map((absoluteF) -> MaintFileUtil.copyMaintenancePhoto(getActivity(), order, absoluteF))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file -> {
                                ReplacePartsBean replacePartsBean = replacePartsBeans.get(currentPartPosition);
                                List<CollectTempImageBean> images = replacePartsBean.getImages();
                                // Type 0 marks a local image, so the preview shows the local path
                                // and getReplacePartList leaves it out of the uploaded URLs.
                                images.add(new CollectTempImageBean(file.getAbsolutePath(), null, 0, 1));
                                postDelay(() -> {
                                    replacePartsAdapter.notifyItemChanged(currentPartPosition);
                                }, 1000);
                            }, e -> {
                                Log.e(TAG, "复制图片异常", e);
                                Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                            });
                }
                return;
            }
            case REQUEST_CODE_SELECT_WORKER_2: {
                if (resultCode == RESULT_OK && data != null) {
                    MaintWorkerDTO workerDTO = data.getParcelableExtra("result_worker");
                    if (workerDTO != null) {
                        currentWorker2Dto = workerDTO;
                        // Label format: with both name and phone, "name/phone". With only a phone,
                        // the phone. With neither, null. With only a name, the name.
                        String name = StringUtil.emptyOrValue(workerDTO.getUserName());
                        String phone = StringUtil.emptyOrValue(workerDTO.getUserMobile());
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                            name = String.format("%s/%s", name, phone);
                        } else if (TextUtils.isEmpty(name)) {
                            if (!TextUtils.isEmpty(phone)) {
                                name = phone;
                            } else {
                                name = null;
                            }
                        }
                        submitOrderViewModel.worker2SelectContent.set(name);
                        submitOrderViewModel.setMaintWorker2Dto(workerDTO);
                        // Worker 2's id, name and phone are written to the order and saved through
                        // the DAO on the calling thread.
                        order.setFillUserId2(workerDTO.getUserId());
                        order.setFillUserName2(workerDTO.getUserName());
                        order.setFillUserPhone2(workerDTO.getUserMobile());

                        MaintDaoAccess.getInstance().insertOrUpdateOrder(order);
                    }
                }
                return;
            }
            case REQUEST_CODE_MAINTENANCE_MAKE_UP: {
                if (resultCode == RESULT_OK && data != null) {
                    MaintenanceMakeUpResultBean resultBean = data.getParcelableExtra("make_up_result");
                    if (resultBean != null) {
                        List<String> imgs = new ArrayList<>();
                        // Type 0 images contribute their local path and all others their URL.
                        // Together with the time range and reason, they are saved on the order
                        // through the DAO on an IO thread.
                        for (CollectTempImageBean bean : resultBean.getImageBeans()) {
                            if (bean.getType() == 0) {
                                imgs.add(bean.getLocalPath());
                            } else {
                                imgs.add(bean.getUrl());
                            }
                        }
                        order.setPatchImgs(imgs);
                        order.setPatchStartTime(resultBean.getStartTime());
                        order.setPatchEndTime(resultBean.getEndTime());
                        order.setPatchDes(resultBean.getReason());

                        Observable.just(order)
                                .map((m) -> {
                                    MaintDaoAccess.getInstance().insertOrUpdateOrder(m);

                                    return m;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                                .doFinally(UnableHelper.Ins::hide)
                                .subscribe(m -> {
                                            Toast.makeText(getActivity(), "补交数据设置成功，请继续下一步操作", Toast.LENGTH_SHORT).show();
                                        }
                                        , e -> {
                                            Log.e(TAG, "补交数据设置失败", e);
                                            Toast.makeText(getActivity(), "补交数据设置失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                        });
                    }
                }
                return;
            }
        }
    }

    /**
     * True for 1 second after a signature result. Signature, submit, upload, refuse and accept
     * handlers return early while it is set.
     */
    private boolean inSignDelay = false;

    /**
     * The flag is set on subscribe and cleared in doFinally once the 1-second timer has fired. A
     * second signature during that window starts its own timer, and whichever ends first clears
     * the flag.
     */
    private void delayEnableBottomBar() {
        Observable.timer(1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> inSignDelay = true)
                .doFinally(() -> {
                    inSignDelay = false;
                })
                .subscribe(tick -> Log.d(TAG, "延迟任务成功"));
    }

    /**
     * Star handlers 0 to 4 set a score of one more than their index, both in the view model and as
     * the order's wyScore.
     */
    public void onClickEvaluationScoreStar0(View view) {
        submitOrderViewModel.updateEvaluationScore(1);
        order.setWyScore(1);
    }

    public void onClickEvaluationScoreStar1(View view) {
        submitOrderViewModel.updateEvaluationScore(2);
        order.setWyScore(2);
    }

    public void onClickEvaluationScoreStar2(View view) {
        submitOrderViewModel.updateEvaluationScore(3);
        order.setWyScore(3);
    }

    public void onClickEvaluationScoreStar3(View view) {
        submitOrderViewModel.updateEvaluationScore(4);
        order.setWyScore(4);
    }

    public void onClickEvaluationScoreStar4(View view) {
        submitOrderViewModel.updateEvaluationScore(5);
        order.setWyScore(5);
    }

    /**
     * Scrolls after 500 ms and reads the target only at that point, so the supplier sees the
     * laid-out view positions.
     */
    private void smoothScrollTo(GetScrollY getScrollY) {
        binding.nsvContainer.postDelayed(() -> {
            binding.nsvContainer.smoothScrollTo(0, getScrollY.get());
        }, 500);
    }

    /**
     * Supplier of a scroll target, evaluated lazily by smoothScrollTo.
     */
    interface GetScrollY {
        int get();
    }

    public List<ReplacePartsBean> getReplacePartsBeans() {
        return replacePartsBeans;
    }

    /**
     * Turns each part into a request bean for this order number. Only images of type 1 contribute
     * URLs, joined by commas. For example, URLs a and b give "a,b", and a part with only local
     * images gives "".
     */
    public List<ReplacePartBean> getReplacePartList() {
        List<ReplacePartBean> list = new ArrayList<>();
        for (ReplacePartsBean bean : replacePartsBeans) {
            List<CollectTempImageBean> images = bean.getImages();
            List<String> uploadImgList = new ArrayList<>();
            for (CollectTempImageBean image : images) {
                if (image.getType() == 1) {
                    uploadImgList.add(image.getUrl());
                }
            }

            ReplacePartBean partBean = new ReplacePartBean(order.getOrderNo(), bean.getName(), bean.getCount(),
                    TextUtils.join(",", uploadImgList));
            list.add(partBean);
        }
        return list;
    }

    /**
     * The new intent is stored first, so later refresh calls read this intent and not the one the
     * activity started with.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initValue(intent, true);
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are passed on as results. Any other code just finishes
     * the screen.
     */
    public void finishPage(int resultCode) {
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            setResult(resultCode);
        }
        finish();
    }

    /**
     * Persists the form without going back, so state that could be lost to process death is saved
     * to LocalCache and Room first.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        saveData(false);
    }

    /**
     * After finishing, saveData with isBack true persists the order and opens WbOrderActivityV2 if
     * the save succeeds.
     */
    @Override public void finish() {
        super.finish();
        saveData(true);
    }

    /**
     * Does nothing when there is no order or its status sorts after DOING. Otherwise it copies the
     * form into the order, then on an IO thread caches the parts (or clears the cache when the
     * list is empty) and updates the order in Room.
     */
    private void  saveData(boolean isBack) {
        Log.d(TAG, "saveData isBack:" + isBack);
        try {
            if (order == null) {
                return;
            }
            if (order.getStatus().compareTo(MaintOrderState.Maint_TYPE_DOING.getmState()) > 0) {
                return;
            }
            collectOderInfo();
            Observable.just(order)
                    .map((m) -> {
                        if (replacePartsBeans != null && replacePartsBeans.size() > 0) {
                            LocalCache.saveReplacePart(order.getOrderNo(), JsonUtil.toJson(replacePartsBeans));
                        } else {
                            LocalCache.clearReplacePart(order.getOrderNo());
                        }
                        MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                        return Observable.just(true);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(observable -> {
                        Log.i(TAG, "submitorder：" + isBack);
                        if (isBack) {
                            // Started from the application context because this activity is
                            // finishing, which is why FLAG_ACTIVITY_NEW_TASK is required.
                            Intent indexIntent = new Intent(MyApp.getInstance(), WbOrderActivityV2.class);
                            indexIntent.putExtra("bundle_data_force_uneditable", false);
                            indexIntent.putExtra("bundle_data_key1", order);
                            indexIntent.putExtra("bundle_data_from_submit_page", true);
                            indexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getInstance().startActivity(indexIntent);
                        }
                    }, e -> {
                        Log.i(TAG, "submitorder finish err:" + e.getMessage());
                    });
        } catch (Exception e) {
            Log.e(TAG, "finish err:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void updateOrder(MaintenanceOrder order) {
        this.order = order;
    }

    /**
     * Compares measured times with the reference dictionary. u is local plus terminal time, p is
     * end minus start, and the ratio is round(u/p*100). For example, u=600000 ms and p=1200000 ms
     * give 50% and show as 10'0" and 20'0".
     */
    public void setOrderDetermineResult(MaintenanceOrder result, DictionaryV2Response response) {
        System.out.println("response data:" + response);
        // A missing or empty dictionary clears the reference, which stops jumpToOrderDeterminePage
        // from opening, and shows a failure message.
        if (response == null ||response.getDictionaries() == null || response.getDictionaries().size() == 0) {
            orderDetermineReference = null;
            binding.orderDetermineResult.setText("判定结果获取失败，请退出重试");
            return;
        }
        orderDetermineReference = new WbOrderDetermineDetailActivity.WbOrderDetermineInfo(response);
        long localTime = result.getLocalCostTime();
        long terminalTime = result.getTerminalCostTime();
        long u = localTime + terminalTime;
        long p = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date start = sdf.parse(result.getStartTime());
            Date end = sdf.parse(result.getEndTime());
            // Start and end times are parsed in yyyy-MM-dd HH:mm:ss. If parsing fails, p stays 0,
            // the ratio stays 0 and the maintenance time shows "-".
            p = end.getTime() - start.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG, "时间解析异常", e);
        }
        int arrivedTimeRate = 0;
        if (p > 0) {
            arrivedTimeRate = Math.round((float) u / (float) p * 100);
        }
        boolean isInBound = result.getLocated() == 1;
        boolean localTimeQualify = StringUtil.isTimeQualified(localTime, orderDetermineReference.getTimeInLocalString());
        boolean terminalTimeQualify = StringUtil.isTimeQualified(terminalTime, orderDetermineReference.getTimeInTerminalString());
        boolean maintTimeQualify = StringUtil.isTimeQualified(p, orderDetermineReference.getTimeMaintString());
        boolean arrivedTimeRateQualify = StringUtil.isProbeRateQualified(arrivedTimeRate + "%", orderDetermineReference.getTimeRatioString());
        // The order counts as qualifying only when it is in bound (located 1) and all four time
        // checks pass.
        boolean qualify = isInBound && localTimeQualify && terminalTimeQualify && maintTimeQualify && arrivedTimeRateQualify;
        binding.orderDetermineResult.setText(qualify ? "本次保养符合标准（仅供参考）" : "本次保养不符合标准（仅供参考）");
        binding.orderDetermineResultInbound.setText(isInBound ? "成功" : "失败");
        // Shown as minutes'seconds". For example, 125000 ms gives 125 s, which shows as 2'5". A
        // zero value shows "-".
        binding.orderDetermineResultDetectTime.setText(u == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (u / 1000) / 60, (u / 1000) % 60));
        binding.orderDetermineResultMaintTime.setText(p == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (p / 1000) / 60, (p / 1000) % 60));
        binding.orderDetermineResultRatio.setText(u == 0 || p == 0 ? "-" : String.format(Locale.CHINA, "%d%%", arrivedTimeRate));
        int textColorPrimary = ContextCompat.getColor(getActivity(), R.color.default_blue_color);
        int textColorRed = ContextCompat.getColor(getActivity(), R.color.font_red);
        int textColorGreen = ContextCompat.getColor(getActivity(), R.color.font_green);
        binding.orderDetermineResult.setTextColor(qualify ? textColorPrimary : textColorRed);
        binding.orderDetermineResultInbound.setTextColor(isInBound ? textColorGreen : textColorRed);
        binding.orderDetermineResultDetectTime.setTextColor(localTimeQualify && terminalTimeQualify ? getResources().getColor(R.color.main_text_color) : 0xFFF96565);
        binding.orderDetermineResultMaintTime.setTextColor(maintTimeQualify ? getResources().getColor(R.color.main_text_color) : 0xFFF96565);
        binding.orderDetermineResultRatio.setTextColor(arrivedTimeRateQualify ? getResources().getColor(R.color.main_text_color) : 0xFFF96565);
        // The measured side reuses the displayed maintenance time and ratio text, so the detail
        // page shows the same strings as this screen.
        orderDetermineReal = new WbOrderDetermineDetailActivity.WbOrderDetermineInfo();
        orderDetermineReal.isInBoundString = isInBound ? "是" : "否";
        orderDetermineReal.timeInLocalString = localTime == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (localTime / 1000) / 60, (localTime / 1000) % 60);
        orderDetermineReal.timeInTerminalString = terminalTime == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (terminalTime / 1000) / 60, (terminalTime / 1000) % 60);
        orderDetermineReal.timeMaintString = binding.orderDetermineResultMaintTime.getText().toString();
        orderDetermineReal.timeRatioString = binding.orderDetermineResultRatio.getText().toString();
        orderDetermineReal.isInBound = isInBound;
        orderDetermineReal.isTimeInLocalMatch = localTimeQualify;
        orderDetermineReal.isTimeInTerminalMatch = terminalTimeQualify;
        orderDetermineReal.isTimeMaintMatch = maintTimeQualify;
        orderDetermineReal.isTimeRatioMatch = arrivedTimeRateQualify;
    }

    public void jumpToOrderDeterminePage() {
        if (orderDetermineReference == null) {
            Log.d(TAG, "jumpToOrderDeterminePage() called orderDetermineReference:" + orderDetermineReference);
            return;
        }
        Intent intent = new Intent(this, WbOrderDetermineDetailActivity.class);
        intent.putExtra("bundle_data_key1", orderDetermineReal);
        intent.putExtra("bundle_data_key2", orderDetermineReference);
        intent.putExtra("bundle_data_key3", order);
        startActivity(intent);
    }

    public void refresh() {
        initValue(getIntent(), true);
    }

    @Override public void onClickRightImg(View v) {
        showSelectContacts(v);
    }

    /**
     * In VERIFY_WB, VERIFY_WY and COMPLETE states the share menu opens. Any other state shows the
     * make-up menu only when the overdue supplement switch is 1 and overdue is positive, and a
     * no-menu toast otherwise.
     */
    private void showSelectContacts(View v) {
        if (order != null) {
            String status = order.getStatus();
            MaintOrderState state = MaintOrderState.convertFromInt(order.getStatus());
            switch (state) {
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                case Maint_TYPE_COMPLETE:
                    showPopupMenu(v);
                    return;
                default:
                    boolean hasMakeupAuthority = order.getOverdueSupplementSwitch() == 1;
                    boolean isMakeupTime = order.getOverdue() > 0;

                    if (!hasMakeupAuthority || !isMakeupTime) {
                        Toast.makeText(getActivity(), "暂无菜单", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        showMakeupPopupMenu(v);
                    }
            }
        }
    }

    private void showMakeupPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_submit_order_make_up, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.make_up) {
                MaintenanceMakeUpActivity.startForResult(getActivity(), REQUEST_CODE_MAINTENANCE_MAKE_UP, order);
                return true;
            }
            return false;
        });

        popupMenu.show();
    }

    /**
     * Selecting send-to-contact sets up the shared MessageSendUtil with direct send, type ZDY003
     * and this order's notice, then routes to conversation selection.
     */
    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_submit_order, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.send_to_contact) {
                MessageSendUtil.getInstance().setSendType(MessageSendUtil.SendType.DIRECT);
                MessageSendUtil.getInstance().setMessageType(NoticeConstants.ZDY003);
                MessageSendUtil.getInstance().setYunBaNotice(getYunBaNotice());
                ARouter.getInstance().build("/message/conversation_select_activity").navigation();
                return true;
            }
            return false;
        });
        popupMenu.show();
    }

    /**
     * Builds the shared notice from the order. Both the error number and the order number are set
     * to the order number, and the end time is used as the notice time.
     */
    private YunBaNotice getYunBaNotice() {
        YunBaNotice yunBaNotice = new YunBaNotice();
        String name = order.getPlotName();
        String code = order.getLiftName();
        yunBaNotice.setCreateTime(order.getEndTime());
        yunBaNotice.setMsgType(NoticeConstants.ZDY003.getCode());
        yunBaNotice.setOverview(String.format("【维保】%s", StringUtil.getLiftDescription(name, code)));
        yunBaNotice.setTitle("维保");
        Notice notice = new Notice();
        notice.setErrorNo(order.getOrderNo());
        notice.setOrderNo(order.getOrderNo());
        notice.setTaskId(order.getTaskId());
        notice.setRegisterCode(order.getRegistCode());
        notice.setStatus(order.getStatus());
        notice.setSummary(String.format("%s", StringUtil.getLiftDescription(name, code)));
        notice.setTime(order.getEndTime());
        notice.setTimeLabel("结束时间");
        notice.setProcessName(null);
        yunBaNotice.setNotice(notice);
        return yunBaNotice;
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED. The picked URI is copied into the cache directory and then
     * into the maintenance photo storage on an IO thread.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    Observable.just(uri)
                            .map((uri1) -> {
                                File cacheDir = getCacheDir();
                                Date now = new Date();
                                String dateStr = pathSimpleDateFormat.format(now);
                                String picName = String.format("%s.jpg", dateStr);

                                File destFile = new File(cacheDir, picName);
                                FileUtil.copy(getActivity(), uri1, destFile);
                                return destFile.getAbsolutePath();
                            })
                            .map((absolutePath) -> {
                                return MaintFileUtil.copyMaintenancePhoto(getActivity(), order, absolutePath);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file -> {
                                // A copied list with the new local image is set on the part here,
                                // while the camera path adds to the existing list in place. In
                                // both cases currentPartPosition is read when the copy finishes.
                                ReplacePartsBean replacePartsBean = replacePartsBeans.get(currentPartPosition);
                                List<CollectTempImageBean> images = replacePartsBean.getImages();
                                List<CollectTempImageBean> list = new ArrayList<>(images);
                                list.add(new CollectTempImageBean(file.getAbsolutePath(), null, 0, 0));
                                replacePartsBean.setImages(list);
                                replacePartsAdapter.notifyItemChanged(currentPartPosition);
                            }, e -> {
                                Log.e(TAG, "复制图片异常", e);
                                Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                            });
                }
            });

    /**
     * Returns true unconditionally, so the replace-parts section is always shown and every enabled
     * check depends only on the switch.
     */
    public boolean isReplacePartsEnable() {
        return true;
    }

    /**
     * Camera output file created by the supplier in takePhoto. It stays null until a capture has
     * been started.
     */
    private File currentImageFile;

}
