/*
 * Shows one patrol inspection order for a lift and lets the user mark items, add remarks and
 * attach photos, then saves the order to the local Room database. The order comes from one of two
 * places. In online mode the parcelled order is converted to an entity. Otherwise the entity is
 * loaded from the database by user, register code and unit. assignOrderValue then builds a
 * tab-per-position UI model, with a trailing additional-items tab when that switch is 1. Adapter
 * callbacks, the item-detail result and the camera and gallery pipelines all edit that UI model.
 * Each of them also writes the change back into the matching nested list of mOrder, using the
 * recorded parent and child positions. Leaving or finishing the inspection persists mOrder.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.InspectFileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_base.utils.room.util.PatrolInspectOrderConvertUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionItemBean;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PatrolInspectionOrderPositionAdapter;
import com.torsaro.weibao.module_task.bean.PatrolInspectionOrderPositionBean;
import com.torsaro.weibao.module_task.bean.PatrolInspectionOrderPositionItemBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen reached through the "/task/patrol_inspect_order" route or through start(), which supplies
 * the order, editable and online extras that initData reads.
 */
@Route(path = "/task/patrol_inspect_order")
public class PatrolInspectionOrderActivity extends BaseActivity {

    /**
     * Collects the database subscriptions from load, save-on-back and finish. It is created in
     * initData before any of them can be added.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Intent extra keys shared by start() and initData; they must stay in step.
     */
    private static final String KEY_ORDER = "order";
    private static final String KEY_EDITABLE = "editable";
    private static final String KEY_ONLINE = "online";
    private static final String TAG = "PatrolInspectionOrderA";
    private Button btn_finish_inspect;

    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    /**
     * Order passed in by the caller. In online mode it is the data source itself; otherwise only
     * its register code and unit master id are used as database lookup keys.
     */
    private PatrolInspectOrderDataBean mParamOrder;

    /**
     * Working entity that every edit is copied into and that updateOrder persists. It stays null
     * until either the online conversion or the database load finishes.
     */
    private PatrolInspectOrderTable mOrder;

    /**
     * Tab index and item index of the item a pending detail, camera or gallery result belongs to.
     * They are written by recordCurrentPosition just before or after the other screen is launched,
     * and read when the result comes back.
     */
    private int currentParentPosition, currentChildPosition;

    /**
     * When false, the adapter is built read-only, the finish button is hidden and back leaves
     * without saving.
     */
    private boolean mEditable;

    /**
     * True for an order that is already completed remotely: status shows finished, nothing is
     * saved on back, and the finish button is hidden.
     */
    private boolean mParamOnline;

    private static final int REQUEST_CODE_ITEM_DETAIL = 1000;

    /**
     * UI model, one bean per entry of mOrder's position list in the same order, plus one last
     * "附加项" bean when the additional switch is 1. Index alignment with mOrder's lists is what lets
     * the write-back code reuse the same parent and child positions.
     */
    private ArrayList<PatrolInspectionOrderPositionBean> patrolInspectionOrderPositionBeans;

    private PatrolInspectionOrderPositionAdapter patrolInspectionOrderPositionAdapter;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private boolean infoAreaExpand;

    private TextView tv_status;

    private LinearLayout ll_status_switch;

    private TextView tv_status_switch;

    private ImageView iv_status_switch;

    private LinearLayout ll_maintenance_info;

    private TextView tv_lift_name;

    private TextView tv_lift_register_code;

    private TextView tv_lift_equipment_no;

    private TextView tv_last_maintenance_date;

    private TextView tv_next_check_date;

    private TabLayout tl_tab;

    private ViewPager vp_page;

    /**
     * Camera target file, assigned by the create-file callback handed to the picture helpers and
     * read back in onActivityResultForCamera.
     */
    private File currentImageFile;

    private static final int REQUEST_CODE_CAMERA = 1011;

    /**
     * Per-item photo cap: takeOrSelectPhoto refuses at this count and asks the picker for only the
     * remaining slots.
     */
    private static final int ITEM_PHOTO_LIMIT_MAX = 3;

    /**
     * Gallery pick contract. It is registered at field initialisation because result launchers
     * must be registered before the activity is started. A picked URI is compressed and
     * watermarked with flag 0 (the camera path uses 1), copied into the order's folder on the io
     * thread, and then appended on the main thread.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            // compress and add water on io thread
            // copy to cache dir
            // update ui order
            // update local model
            Observable.just(uri).map(u ->
                    // compress and add water
                    InspectFileUtil.compressAndAddImageWater(getActivity(), mOrder.getOrderNo(), mOrder.getRegisterCode(), 0, u, 0)
            ).map(file ->
                    InspectFileUtil.copyPhoto(getActivity(), mOrder.getOrderNo(), file.getAbsolutePath()).getAbsolutePath()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                // The tab and item come from the positions recorded when the picker was opened,
                // not from anything in the result.
                PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(currentParentPosition);
                if (orderPositionBean != null) {
                    PatrolInspectionOrderPositionItemBean orderPositionItemBean = orderPositionBean.getItemBeans().get(currentChildPosition);
                    if (orderPositionItemBean != null) {
                        List<CollectTempImageBean> images = orderPositionItemBean.getImages();
                        // Type 0 marks a local file path with no URL, which
                        // updateOrigInspectItemImages later stores as the path.
                        images.add(new CollectTempImageBean(s, null, 0));
                        // refresh view
                        patrolInspectionOrderPositionAdapter.notifyItemChanged(currentParentPosition, currentChildPosition);
                        // update local model
                        updateOrigInspectItemImagesAll(images);
                    }
                }
            }, e -> {
                // A failure in compression or copying only logs and toasts; the item's image list
                // is left untouched.
                Log.e(TAG, "复制图片异常", e);
                Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
            });
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_inspection_order);

        setSupportActionBar(findViewById(R.id.toolbar));

        // initData must run before initView, because initView reads mParamOnline and mEditable to
        // decide the finish button's visibility. In online mode the entity is built synchronously;
        // otherwise assignOrderValue waits for the database query.
        initData();
        initView();

        // assign order to local order
        // refresh view
        if (mParamOnline) {
            // convert value from remote to local order
            mOrder = PatrolInspectOrderConvertUtil.orderBeanToEntity(mParamOrder);
            // assign value
            assignOrderValue();
        } else {
            // query local order
            requestOrderFromDb();
        }
    }

    /**
     * Loads the stored entity on the io thread while UnableHelper blocks the screen, then fills
     * the view on the main thread.
     */
    private void requestOrderFromDb() {
        // The lookup key is the current user plus the order's register code and unit master id, so
        // the same lift order saved under another user is not found.
        final int userGuid = LocalCache.getUserGuid();
        final Disposable disposable = MaintDaoAccess.getInstance().getDb().inspectDao()
                .getOrderByKeys(userGuid, mParamOrder.getRegisterCode(), mParamOrder.getUnitMasterId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable12 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(mOrder -> {
                    // The lambda parameter shadows the field, so this. is required to store the
                    // loaded entity.
                    this.mOrder = mOrder;
                    // assign value
                    assignOrderValue();
                }, e -> {
                    Log.e(TAG, "获取巡检单失败", e);
                    Toast.makeText(getActivity(), String.format("获取巡检单失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                    // Without an entity nothing on the screen can work, so a failed load closes
                    // the activity after the toast.
                    finish();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Reads the start() extras. A missing flag defaults to false, which means read-only and loaded
     * from the database.
     */
    private void initData() {
        final Intent intent = getIntent();
        mParamOrder = intent.getParcelableExtra(KEY_ORDER);
        mEditable = intent.getBooleanExtra(KEY_EDITABLE, false);
        mParamOnline = intent.getBooleanExtra(KEY_ONLINE, false);

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Binds the views and wires the header toggle, the info-area tap and the finish button. The
     * order data itself is filled later by assignOrderValue.
     */
    private void initView() {
        setActionBarHomeBackStyle();

        tv_status = findViewById(R.id.tv_status);
        ll_status_switch = findViewById(R.id.ll_status_switch);
        tv_status_switch = findViewById(R.id.tv_status_switch);
        iv_status_switch = findViewById(R.id.iv_status_switch);
        ll_maintenance_info = findViewById(R.id.ll_maintenance_info);
        tv_lift_name = findViewById(R.id.tv_lift_name);
        tv_lift_register_code = findViewById(R.id.tv_lift_register_code);
        tv_lift_equipment_no = findViewById(R.id.tv_lift_equipment_no);
        tv_last_maintenance_date = findViewById(R.id.tv_last_maintenance_date);
        tv_next_check_date = findViewById(R.id.tv_next_check_date);
        tl_tab = findViewById(R.id.tl_tab);
        vp_page = findViewById(R.id.vp_page);
        btn_finish_inspect = findViewById(R.id.btn_finish_inspect);

        // The details area starts hidden, matching infoAreaExpand's initial false, so the first
        // tap expands it.
        ll_status_switch.setOnClickListener(v -> onClickInfoAreaExpand());
        // default content area gone
        ll_maintenance_info.setVisibility(View.GONE);
        ll_maintenance_info.setOnClickListener(v -> onClickInfoArea());

        btn_finish_inspect.setOnClickListener(v -> onClickFinishInspect());
        // Finishing is only offered for a local order that may be edited. Example: online=false,
        // editable=true gives VISIBLE; either online or read-only gives GONE.
        btn_finish_inspect.setVisibility(mParamOnline || !mEditable ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs once mOrder is set, from either load path. It fills the header texts, rebuilds the UI
     * model from mOrder, and attaches a fresh adapter to the pager and tabs.
     */
    private void assignOrderValue() {
        String plotName = mOrder.getPlotName();
        String liftName = mOrder.getLiftName();
        String registerCode = mOrder.getRegisterCode();
        String ownNumber = mOrder.getOwnNumber();
        String lastMaintTime = mOrder.getLastMaintTime();
        String nextCheckDate = mOrder.getNextCheckDate();
        Integer albumFlag = mOrder.getAlbumFlag();

        // The status label depends only on the online flag, not on any field of the order.
        tv_status.setText(mParamOnline ? "状态：已完成" : "状态：巡检中");
        tv_lift_name.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        tv_lift_register_code.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        tv_lift_equipment_no.setText(String.format("设备编号：%s", StringUtil.emptyOrValue(ownNumber)));
        tv_last_maintenance_date.setText(String.format("上次维保日期：%s", StringUtil.emptyOrValue(lastMaintTime)));
        tv_next_check_date.setText(String.format("下次检验日期：%s", StringUtil.emptyOrValue(nextCheckDate)));

        initPatrolInspectionOrderPositionBeans();
        // Every callback indexes patrolInspectionOrderPositionBeans with the adapter's parent
        // (tab) and child (item) positions, then mirrors the change into mOrder.
        patrolInspectionOrderPositionAdapter = new PatrolInspectionOrderPositionAdapter(patrolInspectionOrderPositionBeans, new PatrolInspectionOrderPositionAdapter.Callback() {
            @Override
            public void onClickItemDetail(View v, int parentPosition, int childPosition) {
                PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(parentPosition);
                PatrolInspectionOrderPositionItemBean orderPositionItemBean = orderPositionBean.getItemBeans().get(childPosition);

                // A null album flag is sent as 0, the same value takeOrSelectPhoto treats as
                // camera-only.
                PatrolInspectionOrderItemDetailActivity.startForResult(getActivity(),
                        REQUEST_CODE_ITEM_DETAIL, orderPositionItemBean,
                        mOrder.getOrderNo(),
                        String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)),
                        registerCode, albumFlag == null ? 0 : albumFlag, mEditable);
                // Recorded so that onActivityResultForItemDetail updates this item when the detail
                // screen returns.
                recordCurrentPosition(parentPosition, childPosition);
            }

            @Override
            public void onClickItemPhoto(View v, int parentPosition, int childPosition) {
                takeOrSelectPhoto(parentPosition, childPosition);
            }

            // Reads the new state from the adapter's item bean and copies it into the position
            // list or the additional list of mOrder.
            @Override
            public void onClickItemOption(View v, int parentPosition, int childPosition, boolean compatible) {
                PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(parentPosition);
                PatrolInspectionOrderPositionItemBean ib = orderPositionBean.getItemBeans().get(childPosition);

                // update local cache model
                List<PatrolInspectPositionBean> positionDTOList = mOrder.getPositionDTOList();
                // A regular tab's index is within positionDTOList. Example: with 3 positions plus
                // the additional tab, index 3 fails this check and is handled only by the
                // additional branch below.
                if (positionDTOList != null && parentPosition < positionDTOList.size()) {
                    List<PatrolInspectPositionItemBean> inspectItemInfoDTOList = positionDTOList.get(parentPosition).getInspectItemInfoDTOList();
                    if (inspectItemInfoDTOList != null)
                        updateOrigInspectItemState(childPosition, ib, inspectItemInfoDTOList);
                }

                // update local cache model
                List<PatrolInspectPositionItemBean> additionalItemDTOlist = mOrder.getAdditionalItemDTOList();
                // The additional tab is always last and exists only when the switch is 1.
                // Requiring both makes a last regular tab with the switch off stay out of this
                // branch.
                if (mOrder.getInspectAdditionitemSwitch() == 1 && additionalItemDTOlist != null && parentPosition == patrolInspectionOrderPositionBeans.size() - 1) {
                    updateOrigInspectItemState(childPosition, ib, additionalItemDTOlist);
                }

            }

            // Same routing as the option callback, but copies the edited remark into the entity's
            // description.
            @Override
            public void afterItemRemarkTextChange(View v, int parentPosition, int childPosition, String text) {
                PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(parentPosition);
                PatrolInspectionOrderPositionItemBean ib = orderPositionBean.getItemBeans().get(childPosition);

                // update local cache model
                List<PatrolInspectPositionBean> positionDTOList = mOrder.getPositionDTOList();
                if (positionDTOList != null && parentPosition < positionDTOList.size()) {
                    List<PatrolInspectPositionItemBean> inspectItemInfoDTOList = positionDTOList.get(parentPosition).getInspectItemInfoDTOList();
                    if (inspectItemInfoDTOList != null)
                        updateOrigInspectItemDescription(childPosition, ib, inspectItemInfoDTOList);
                }

                // update local cache model
                List<PatrolInspectPositionItemBean> additionalItemDTOlist = mOrder.getAdditionalItemDTOList();
                if (mOrder.getInspectAdditionitemSwitch() == 1 && additionalItemDTOlist != null && parentPosition == patrolInspectionOrderPositionBeans.size() - 1) {
                    updateOrigInspectItemDescription(childPosition, ib, additionalItemDTOlist);
                }
            }

        }, mEditable);
        vp_page.setAdapter(patrolInspectionOrderPositionAdapter);
        tl_tab.setupWithViewPager(vp_page);
    }

    /**
     * The UI remark is stored as the entity's description, mirroring
     * initPatrolInspectionOrderPositionItemBean, which loads description into remark.
     */
    private void updateOrigInspectItemDescription(int childPosition, PatrolInspectionOrderPositionItemBean ib, List<PatrolInspectPositionItemBean> inspectItemInfoDTOList) {
        PatrolInspectPositionItemBean origivalBean = inspectItemInfoDTOList.get(childPosition);
        origivalBean.setDescription(ib.getRemark());
    }

    /**
     * Compatible is stored as state 1 and incompatible as state 0, together with a matching state
     * name. This is the inverse of the load rule, where only null or 1 count as compatible.
     */
    private void updateOrigInspectItemState(int childPosition, PatrolInspectionOrderPositionItemBean ib, List<PatrolInspectPositionItemBean> inspectItemInfoDTOList) {
        PatrolInspectPositionItemBean origivalBean = inspectItemInfoDTOList.get(childPosition);
        origivalBean.setState(ib.isCompatible() ? 1 : 0);
        origivalBean.setStateName(ib.isCompatible() ? "符合要求" : "不符合要求");
    }

    /**
     * Before asking to finish, checks every item with photoNum above 0 in all regular positions,
     * then in the additional list. The first item with too few pictures shows a dialog and stops
     * the finish.
     */
    private void onClickFinishInspect() {
        if (mOrder != null) {
            // 检查拍照项是否符合要求
            List<PatrolInspectPositionBean> positionDTOList = mOrder.getPositionDTOList();
            if (positionDTOList != null) {
                for (PatrolInspectPositionBean patrolInspectPositionBean : positionDTOList) {
                    List<PatrolInspectPositionItemBean> inspectItemInfoDTOList = patrolInspectPositionBean.getInspectItemInfoDTOList();
                    if (inspectItemInfoDTOList != null) {
                        for (PatrolInspectPositionItemBean ib : inspectItemInfoDTOList) {
                            Integer photoNum = ib.getPhotoNum();
                            // A null or zero photoNum means no photo is required for that item.
                            if (photoNum != null && photoNum > 0) {
                                List<String> inspectItemPicDTOList = ib.getInspectItemPicDTOList();
                                // A null list counts as zero pictures. Example: photoNum 2 with
                                // one stored picture also fails, via the size check below.
                                if (inspectItemPicDTOList == null) {
                                    showPhotoNumCheckDialog(ib, photoNum, patrolInspectPositionBean.getPositionName(), R.style.wxbDialog);
                                    return;
                                } else if (inspectItemPicDTOList.size() < photoNum) {
                                    showPhotoNumCheckDialog(ib, photoNum, patrolInspectPositionBean.getPositionName(), R.style.wxbDialog);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // The additional items are checked only when the switch is 1, and they are labelled
            // with the additional-tab title instead of a position name.
            List<PatrolInspectPositionItemBean> additionalItemDTOList = mOrder.getAdditionalItemDTOList();
            if (mOrder.getInspectAdditionitemSwitch() == 1 && additionalItemDTOList != null) {
                for (PatrolInspectPositionItemBean ib : additionalItemDTOList) {
                    Integer photoNum = ib.getPhotoNum();
                    if (photoNum != null && photoNum > 0) {
                        List<String> inspectItemPicDTOList = ib.getInspectItemPicDTOList();
                        if (inspectItemPicDTOList == null) {
                            showPhotoNumCheckDialog(ib, photoNum, "附加项", R.style.wxbDialog);
                            return;
                        } else if (inspectItemPicDTOList.size() < photoNum) {
                            showPhotoNumCheckDialog(ib, photoNum, "附加项", R.style.wxbDialog);
                            return;
                        }
                    }
                }
            }

            // The end time is stamped only after the user confirms, just before saving. Cancelling
            // leaves the order unchanged.
            DialogUtil.show(getActivity(), "本次巡检是否结束？", view -> {
                // set end time
                mOrder.setEndTime(new Date().getTime());

                // save local order
                requestUpdateOrderToDb();
            }, null);
        }
    }

    /**
     * Builds a message such as "<position>-<item> 需要上传至少2张照片" and shows it with no confirm or
     * cancel action.
     */
    private void showPhotoNumCheckDialog(PatrolInspectPositionItemBean ib, Integer photoNum, String positionName, int themeResId) {
        DialogUtil.show(getActivity(), String.format(Locale.CHINA, "%s-%s 需要上传至少%d张照片", positionName, ib.getItemName(), photoNum), null, null);
    }

    private void requestUpdateOrderToDb() {
        // The bean is converted before the save starts, so it already carries the end time just
        // set and is what the summary screen receives.
        final PatrolInspectOrderDataBean orderDataBean = PatrolInspectOrderConvertUtil.orderEntityToBean(mOrder);
        final Disposable disposable = MaintDaoAccess.getInstance().getDb().inspectDao()
                .updateOrder(mOrder)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable12 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(integer -> {
                    // go to next page, and finish this page
                    PatrolInspectionOrderSummaryActivity.start(getActivity(), orderDataBean, false);
                    // Finishing happens only on a successful update. On failure the user stays
                    // here with a toast.
                    finish();
                }, e -> {
                    Log.e(TAG, "巡检单更新失败", e);
                    Toast.makeText(getActivity(), "巡检单更新失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Entry for an item's photo button. It enforces the per-item cap, chooses camera-or-album
     * versus camera-only from the order's album flag, and records which item the result belongs
     * to.
     */
    private void takeOrSelectPhoto(int parentPosition, int childPosition) {
        PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(parentPosition);
        PatrolInspectionOrderPositionItemBean orderPositionItemBean = orderPositionBean.getItemBeans().get(childPosition);
        List<CollectTempImageBean> images = orderPositionItemBean.getImages();
        // Example: with 3 images the item is refused; with 1 image the picker below is asked for
        // at most 2 more.
        if (images.size() >= ITEM_PHOTO_LIMIT_MAX) {
            Toast.makeText(getActivity(), "照片数量超出限制，请点击选项编辑", Toast.LENGTH_SHORT).show();
        } else {
            // album selection allowed only when the flag is 1; a missing flag counts as 0
            Integer albumFlag = mOrder.getAlbumFlag();
            // Only an album flag of exactly 1 offers album selection; null or any other value goes
            // straight to the camera.
            if (albumFlag != null && albumFlag == 1) {
                try {
                    PictureHelper.takeOrSelectPicture(
                            getActivity(),
                            REQUEST_CODE_CAMERA,
                            getContentARL,
                            null,
                            ITEM_PHOTO_LIMIT_MAX - images.size(),
                            () -> currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity())
                    );
                    recordCurrentPosition(parentPosition, childPosition);
                } catch (Exception e) {
                    // If launching throws, the stack trace is printed and the positions are not
                    // recorded, so a stale pair from an earlier action is kept.
                    e.printStackTrace();
                }
            } else {
                // The camera is launched before the positions are recorded. This is still in time
                // because the result can only arrive after this method returns.
                takePhoto();
                recordCurrentPosition(parentPosition, childPosition);
            }
        }
    }

    private void recordCurrentPosition(int parentPosition, int childPosition) {
        currentParentPosition = parentPosition;
        currentChildPosition = childPosition;
    }

    /**
     * The capture file is created through the callback and kept in currentImageFile, so the
     * REQUEST_CODE_CAMERA result can find it.
     */
    private void takePhoto() {
        try {
            TakePictureUtil.dispatchTakePictureIntent(
                    getActivity(),
                    REQUEST_CODE_CAMERA,
                    () -> currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a SelectDialog with the given option names, using the transparent frame style.
     */
    private void showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.show();
    }

    /**
     * Rebuilds the UI model in a fixed order: regular positions first, then the additional tab.
     * Every write-back relies on that order to map tab indexes onto mOrder's lists.
     */
    private void initPatrolInspectionOrderPositionBeans() {
        patrolInspectionOrderPositionBeans = new ArrayList<>();

        List<PatrolInspectPositionBean> positionDTOList = mOrder.getPositionDTOList();
        if (positionDTOList != null) {
            for (PatrolInspectPositionBean p : positionDTOList) {
                PatrolInspectionOrderPositionBean bean = initPatrolInspectionOrderPositionBean(p);
                patrolInspectionOrderPositionBeans.add(bean);
            }
        }

        List<PatrolInspectPositionItemBean> additionalItemDTOList = mOrder.getAdditionalItemDTOList();
        // The additional tab is added only when the switch is 1 and the list exists; otherwise the
        // pager shows the regular positions only.
        if (mOrder.getInspectAdditionitemSwitch() == 1 && additionalItemDTOList != null) {
            // 附加项
            List<PatrolInspectionOrderPositionItemBean> list = new ArrayList<>(additionalItemDTOList.size());
            for (PatrolInspectPositionItemBean p : additionalItemDTOList) {
                PatrolInspectionOrderPositionItemBean item = initPatrolInspectionOrderPositionItemBean(p);
                list.add(item);
            }

            PatrolInspectionOrderPositionBean bean = new PatrolInspectionOrderPositionBean();
            bean.setTitle("附加项");
            bean.setItemBeans(list);
            patrolInspectionOrderPositionBeans.add(bean);
        }
    }

    /**
     * An empty item list is attached even when the position has no items, so callers never see a
     * null item list.
     */
    private PatrolInspectionOrderPositionBean initPatrolInspectionOrderPositionBean(PatrolInspectPositionBean p) {
        PatrolInspectionOrderPositionBean bean = new PatrolInspectionOrderPositionBean();
        bean.setTitle(p.getPositionName());

        List<PatrolInspectionOrderPositionItemBean> list = new ArrayList<>();
        bean.setItemBeans(list);
        List<PatrolInspectPositionItemBean> inspectItemInfoDTOList = p.getInspectItemInfoDTOList();
        if (inspectItemInfoDTOList != null) {
            for (PatrolInspectPositionItemBean p2 : inspectItemInfoDTOList) {
                PatrolInspectionOrderPositionItemBean item = initPatrolInspectionOrderPositionItemBean(p2);
                list.add(item);
            }
        }
        return bean;
    }

    /**
     * Maps one entity item to a UI item. Note the renamed fields: the entity's remark becomes the
     * requirement text, and its description becomes the editable remark.
     */
    private PatrolInspectionOrderPositionItemBean initPatrolInspectionOrderPositionItemBean(PatrolInspectPositionItemBean item) {
        PatrolInspectionOrderPositionItemBean item2 = new PatrolInspectionOrderPositionItemBean();

        // data source
        String itemName = item.getItemName();
        Integer state = item.getState();
        ArrayList<CollectTempImageBean> images = initCollectTempImageBeans(item);
        Integer deductionPoints = item.getDeductionPoints();
        String description = item.getDescription();
        Integer photoNum = item.getPhotoNum();
        String remark = item.getRemark();
        String mark = item.getMark();

        item2.setTitle(itemName);
        // Only an explicit state of 0 (or any value other than 1) shows as non-compliant; an unset
        // state is treated as compliant.
        item2.setCompatible(state == null || state == 1);
        item2.setImages(images);
        // Missing deduction points and photo count default to 0, so the checks and the adapter
        // work with plain ints.
        item2.setIncompatibleScore(deductionPoints == null ? 0 : deductionPoints);
        item2.setRequirement(remark);
        item2.setMark(mark);
        item2.setRemark(description);
        item2.setPhotoNum(photoNum != null ? photoNum : 0);

        return item2;
    }

    /**
     * Stored pictures become type 1 images that carry only a URL, so updateOrigInspectItemImages
     * writes the URL back unchanged.
     */
    private ArrayList<CollectTempImageBean> initCollectTempImageBeans(PatrolInspectPositionItemBean item) {
        List<String> inspectItemPicDTOList = item.getInspectItemPicDTOList();
        ArrayList<CollectTempImageBean> list = new ArrayList<>();
        if (inspectItemPicDTOList != null) {
            for (String url : inspectItemPicDTOList) {
                list.add(new CollectTempImageBean(null, url, 1));
            }
        }
        return list;
    }

    /**
     * Flips the details area and keeps the arrow icon and label in step with the new state.
     */
    private void onClickInfoAreaExpand() {
        infoAreaExpand = !infoAreaExpand;
        ll_maintenance_info.setVisibility(infoAreaExpand ? View.VISIBLE : View.GONE);
        // change ui for un-expanded
        iv_status_switch.setImageResource(infoAreaExpand ? R.drawable.up_click : R.drawable.down_click);
        tv_status_switch.setText(infoAreaExpand ? "收起详情" : "展开详情");
    }

    /**
     * Opens the lift information page for this order's register code. Taps before the order loads
     * are ignored.
     */
    private void onClickInfoArea() {
        if (mOrder != null) {
            WeexUtil.gotoLiftInfo(getActivity(), mOrder.getRegisterCode());
        }
    }

    /**
     * An editable local order is saved before leaving; online or read-only orders leave at once.
     */
    @Override
    public void onBackPressed() {
        if (mParamOnline || !mEditable) {
            super.onBackPressed();
        } else {
            requestUpdateOrder();
        }
    }

    /**
     * Saves mOrder on the io thread. doFinally closes the screen whether the update succeeded or
     * failed, so a failure only logs and toasts.
     */
    private void requestUpdateOrder() {
        final Disposable disposable = MaintDaoAccess.getInstance().getDb().inspectDao()
                .updateOrder(mOrder)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable12 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    // Calls the superclass version directly, because this class's onBackPressed
                    // would start another save.
                    PatrolInspectionOrderActivity.super.onBackPressed();
                })
                .subscribe(integer -> {
                    Log.e(TAG, "巡检单更新成功");
                }, e -> {
                    Log.e(TAG, "巡检单更新失败", e);
                    Toast.makeText(getActivity(), "巡检单更新失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Routes only the item-detail and camera results; gallery picks come back through
     * getContentARL instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_ITEM_DETAIL:
                onActivityResultForItemDetail(resultCode, data);
                break;
            case REQUEST_CODE_CAMERA:
                onActivityResultForCamera(resultCode);
                break;
        }
    }

    /**
     * Applies the detail screen's result to the recorded item. Only compatibility, images and
     * remark are copied, and then the same three fields are mirrored into mOrder.
     */
    private void onActivityResultForItemDetail(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The detail screen returns a parcelled item under "result_item". This method reads it
            // only when the result is OK and the intent is present.
            PatrolInspectionOrderPositionItemBean item = data.getParcelableExtra("result_item");
            PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(currentParentPosition);
            if (orderPositionBean != null) {
                PatrolInspectionOrderPositionItemBean targetItem = orderPositionBean.getItemBeans().get(currentChildPosition);
                if (targetItem != null) {
                    targetItem.setCompatible(item.isCompatible());
                    targetItem.setImages(item.getImages());
                    targetItem.setRemark(item.getRemark());
                    patrolInspectionOrderPositionAdapter.notifyItemChanged(currentParentPosition, currentChildPosition);

                    // update local model
                    List<PatrolInspectPositionBean> positionDTOList = mOrder.getPositionDTOList();
                    // The same tab-to-list routing as the adapter callbacks: a regular position's
                    // list or the trailing additional list, never both for one index.
                    if (positionDTOList != null && currentParentPosition < positionDTOList.size()) {
                        List<PatrolInspectPositionItemBean> inspectItemInfoDTOList = positionDTOList.get(currentParentPosition).getInspectItemInfoDTOList();
                        if (inspectItemInfoDTOList != null) {
                            updateOrigInspectItemState(currentChildPosition, targetItem, inspectItemInfoDTOList);
                            updateOrigInspectItemDescription(currentChildPosition, targetItem, inspectItemInfoDTOList);
                            updateOrigInspectItemImages(targetItem.getImages(), inspectItemInfoDTOList);
                        }
                    }

                    // update local model
                    List<PatrolInspectPositionItemBean> additionalItemDTOList = mOrder.getAdditionalItemDTOList();
                    if (mOrder.getInspectAdditionitemSwitch() == 1 && additionalItemDTOList != null && currentParentPosition == patrolInspectionOrderPositionBeans.size() - 1) {
                        updateOrigInspectItemState(currentChildPosition, targetItem, additionalItemDTOList);
                        updateOrigInspectItemDescription(currentChildPosition, targetItem, additionalItemDTOList);
                        updateOrigInspectItemImages(targetItem.getImages(), additionalItemDTOList);
                    }
                }
            }
        }
    }

    /**
     * Handles a successful capture into currentImageFile. It watermarks with flag 1, copies into
     * the order's folder off the main thread, and then appends the image as a local one.
     */
    private void onActivityResultForCamera(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Guards against a result arriving with no file created, for example when the launch
            // failed before the create-file callback ran.
            if (currentImageFile != null && !TextUtils.isEmpty(currentImageFile.getAbsolutePath())) {
                Observable.just(currentImageFile)
                        // compress and add water
                        .map(imageFile -> InspectFileUtil.compressAndAddImageWater(getActivity(), mOrder.getOrderNo(), mOrder.getRegisterCode(), 1, imageFile, 0))
                        .map(finalCompressFile ->
                                // copy to cache dir
                                InspectFileUtil.copyPhoto(
                                        getActivity(),
                                        mOrder.getOrderNo(),
                                        finalCompressFile.getAbsolutePath()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            // Uses the positions recorded when the camera was opened, so the
                            // capture lands on the item that asked for it.
                            PatrolInspectionOrderPositionBean orderPositionBean = patrolInspectionOrderPositionBeans.get(currentParentPosition);
                            if (orderPositionBean != null) {
                                PatrolInspectionOrderPositionItemBean orderPositionItemBean = orderPositionBean.getItemBeans().get(currentChildPosition);
                                if (orderPositionItemBean != null) {
                                    List<CollectTempImageBean> images = orderPositionItemBean.getImages();
                                    images.add(new CollectTempImageBean(file.getAbsolutePath(), null, 0));
                                    patrolInspectionOrderPositionAdapter.notifyItemChanged(currentParentPosition, currentChildPosition);
                                    // update local model
                                    updateOrigInspectItemImagesAll(images);
                                }
                            }
                        }, e -> {
                            Log.e(TAG, "复制图片异常", e);
                            Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                        });

                // Runs right away on the original capture, in parallel with the compression
                // pipeline, not on the compressed copy.
                TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
            }
        }
    }

    /**
     * Mirrors an item's full UI image list into whichever mOrder list the recorded tab maps to. It
     * is used by both photo pipelines after a new image is appended.
     */
    private void updateOrigInspectItemImagesAll(List<CollectTempImageBean> images) {
        // update local model
        List<PatrolInspectPositionBean> positionDTOList = mOrder.getPositionDTOList();
        if (positionDTOList != null && currentParentPosition < positionDTOList.size()) {
            List<PatrolInspectPositionItemBean> inspectItemInfoDTOList = positionDTOList.get(currentParentPosition).getInspectItemInfoDTOList();
            if (inspectItemInfoDTOList != null) {
                updateOrigInspectItemImages(images, inspectItemInfoDTOList);
            }
        }
        // update local model
        List<PatrolInspectPositionItemBean> additionalItemDTOList = mOrder.getAdditionalItemDTOList();
        if (mOrder.getInspectAdditionitemSwitch() == 1 && additionalItemDTOList != null && currentParentPosition == patrolInspectionOrderPositionBeans.size() - 1) {
            updateOrigInspectItemImages(images, additionalItemDTOList);
        }
    }

    /**
     * Replaces the picture list at currentChildPosition with each image's local path, or its URL
     * for an image loaded from the order (type 1), which has no local path.
     */
    private void updateOrigInspectItemImages(List<CollectTempImageBean> images, List<PatrolInspectPositionItemBean> inspectItemInfoDTOList) {
        PatrolInspectPositionItemBean patrolInspectPositionItemBean = inspectItemInfoDTOList.get(currentChildPosition);
        List<String> inspectItemPicDTOList = patrolInspectPositionItemBean.getInspectItemPicDTOList();
        // A missing list is created and attached to the entity first, so the clear and refill
        // below always land in a stored list. Example: [url "a" type 1, local "/p/b" type 0]
        // becomes ["a", "/p/b"], replacing any earlier entries.
        if (inspectItemPicDTOList == null) {
            inspectItemPicDTOList = new ArrayList<>(images.size());
            patrolInspectPositionItemBean.setInspectItemPicDTOList(inspectItemPicDTOList);
        }
        inspectItemPicDTOList.clear();
        for (CollectTempImageBean image : images) {
            inspectItemPicDTOList.add(image.getType() == 0 ? image.getLocalPath() : image.getUrl());
        }
    }

    /**
     * Launches the screen with the three extras that initData reads. Online true means the passed
     * order is shown as completed; editable false makes it read-only.
     */
    public static void start(Context context, PatrolInspectOrderDataBean order, boolean editable, boolean online) {
        final Intent intent = new Intent(context, PatrolInspectionOrderActivity.class);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_EDITABLE, editable);
        intent.putExtra(KEY_ONLINE, online);
        context.startActivity(intent);
    }
}
