/*
 * Backs the maintenance-order submit screen. It turns a MaintenanceOrder into data-binding
 * ObservableField values that show, hide, fill and lock the screen's blocks according to the order
 * state; read-only states are first reloaded through getMaintContent. It also runs the submit
 * pipelines. Worker submission goes preHandleWorkWeibaoOrder → handleWorkerOrderToChooseNet →
 * handleWorkerWeibaoOrder: media goes to OBS one item at a time (processType 1) or item photos are
 * dropped (processType 2), then signatures, the arrival photo and make-up images are uploaded
 * before SubmitOrderRequest is posted. Manager and property approval runs
 * preHandleWuyeAndManagerSubmit → managerAndWuyeSubmit. maintenanceOrder, maintenancePositionList,
 * index and the two SignBean lists are mutable state shared by these asynchronous steps, so
 * initValue must run with a non-null order before any submit method.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;
import com.obs.services.exception.ObsException;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseObserver;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.compress.FileUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.view.WeixiaobaoCustomDialog;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.bull.request.ConfirmOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderTimeCalcBean;
import com.torsaro.weibao.lib_network.bull.request.UploadWeibaoImgRequest;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.ReplacePartsBean;
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil;
import com.torsaro.weibao.module_task.modules.maintenance.MaintRelativeEntityConvertHelp;
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivityV2;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;
import com.torsaro.weibao.module_task.utils.ImageWaterMarkUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import static android.app.Activity.RESULT_OK;

/**
 * Binds one maintenance order to the submit screen. It keeps the owning SubmitOrderActivityV2 for
 * callbacks (replace-part lists, UI refresh, evaluation text, submitOrder, finishPage) and exposes
 * public ObservableField members that the layout binds to. Every Integer visibility field carries
 * View.VISIBLE or View.GONE.
 */
public class SubmitOrderViewModel {

    private static final String TAG = "SubmitOrderVM";

    /**
     * Last response from getMaintContent. The observer stores it before calling initOrder.
     * initOrder reads it to decide whether a COMPLETE order shows its evaluation, and
     * initOrderSubtmitStatus and showWySignUrl read it for the property sign link. It stays null
     * until a fetch succeeds.
     */
    private ContentResponse contentResponse;

    public ContentResponse getContentResponse() {
        return contentResponse;
    }

    public void setContentResponse(ContentResponse contentResponse) {
        this.contentResponse = contentResponse;
    }

    private MaintWorkerDTO maintWorker2Dto;

    public MaintWorkerDTO getMaintWorker2Dto() {
        return maintWorker2Dto;
    }

    public void setMaintWorker2Dto(MaintWorkerDTO maintWorker2Dto) {
        this.maintWorker2Dto = maintWorker2Dto;
    }
    /**
     * The order being shown and submitted. initValue sets it from the caller, and the
     * getMaintContent observer replaces it with the server copy. setUseUnitSubWay and
     * updateOrderEvaluationRequest change fields on it in place before SubmitOrderRequest is built
     * from it. Most submit methods dereference it without a null check, so it must already be set.
     */
    private MaintenanceOrder maintenanceOrder;
    /**
     * Positions with their maintenance items, photos and videos. Upload steps rewrite paths on
     * these objects from local files to OBS URLs, deleteWeibaoImgPath clears item photos for
     * submit-first, and the same list goes into SubmitOrderRequest. The observer adopts the server
     * list only when this one is null or empty, so a locally held list wins.
     */
    private List<MaintenancePosition> maintenancePositionList;
    /**
     * Owning activity; used as Context for dialogs, toasts and colors, and as the holder of
     * replace-part data and page navigation.
     */
    private SubmitOrderActivityV2 baseEmptyActivity;
    /**
     * Submit button. It appears after worker 2 signs when no property signature is needed, or when
     * the property signs on this device (sub way 1).
     */
    public ObservableField<Integer> submitBtnVisible = new ObservableField<>(View.GONE);
    /**
     * Manager sign entry. It is shown for VERIFY_WB orders that carry a taskId2 and again after
     * deleteMaintUnitSign, and hidden once a manager signature image is set.
     */
    public ObservableField<Integer> signVisible = new ObservableField<>(View.GONE);
    /**
     * Worker sign buttons. Signing as worker 1 hides sign1 and shows sign2, and signing as worker
     * 2 hides sign2, so the two signatures are taken in order.
     */
    public ObservableField<Integer> sign1BtnVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> sign2BtnVisible = new ObservableField<>(View.GONE);
    /**
     * Upload button for WAITING_UNUPLOAD orders; users with the property role do not get it.
     */
    public ObservableField<Integer> uploadPhotoBtnVisible = new ObservableField<>(View.GONE);
    /**
     * Refuse and approve buttons, shown to a manager after setWuyeAndManagerSignImgURL stores a
     * signature and hidden again by deleteMaintUnitSign.
     */
    public ObservableField<Integer> refuseAndOKBtnParentVisible = new ObservableField<>(View.GONE);

    /**
     * Choice of how the property signs. It is shown after worker 2 signs when the order needs a
     * property signature, and again when an on-device property signature is deleted.
     */
    public ObservableField<Integer> useUnitSignSubWaysVisible = new ObservableField<>(View.GONE);
    /**
     * Property-sign-only area for VERIFY_WY orders that need a property signature but have none
     * cached for this order.
     */
    public ObservableField<Integer> useUnitSignOnlyVisible = new ObservableField<>(View.GONE);
    /**
     * Copy-link button, visible only while the last response carries a non-empty property sign
     * URL.
     */
    public ObservableField<Integer> useUnitSignCopyLinkVisible = new ObservableField<>(View.GONE);
    /**
     * Submit button for the property-only path, shown after setUseUnitSignOnly stores a signature
     * and hidden when it is deleted.
     */
    public ObservableField<Integer> useUnitSignOnlySubmitVisible = new ObservableField<>(View.GONE);

    /**
     * Header texts: plot plus lift name, registration code, lift type, maintenance type and
     * readable status, all filled by initOrder.
     */
    public ObservableField<String> liftDesc = new ObservableField<>();
    public ObservableField<String> liftRegistercode = new ObservableField<>();
    public ObservableField<String> liftType = new ObservableField<>();
    public ObservableField<String> maintainceType = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();

    /**
     * Item counts per result category, kept as strings so the layout can bind them without
     * conversion.
     */
    public ObservableField<String> normalNum = new ObservableField<>();
    public ObservableField<String> matainceNum = new ObservableField<>();
    public ObservableField<String> noneNum = new ObservableField<>();
    public ObservableField<String> exceptionNum = new ObservableField<>();
    /**
     * Begin time shows the server start time for read-only orders; for open orders updateCalcTime
     * replaces it with the cached app start time.
     */
    public ObservableField<String> beginTime = new ObservableField<>();

    /**
     * Plan time text; planTimeVisible hides its row when the order has no plan time.
     */
    public ObservableField<String> planTime = new ObservableField<>();

    /**
     * End time. For open orders it shows the patch end time when there is one, otherwise the
     * cached or server end time.
     */
    public ObservableField<String> endTime = new ObservableField<>();
    /**
     * Server submit time, shown as delivered.
     */
    public ObservableField<String> submitTime = new ObservableField<>();

    /**
     * Signature image URLs from the server sign list: two submitter slots, one manager and one
     * property signature.
     */
    public ObservableField<String> workerSubmitSingImgHttpURL1 = new ObservableField<>();
    public ObservableField<String> workerSubmitSingImgHttpURL2 = new ObservableField<>();
    public ObservableField<String> managerSubmitSingImgHttpURL = new ObservableField<>();
    public ObservableField<String> wuyeSubmitSingImgHttpURL = new ObservableField<>();

    /**
     * Signatures captured here, either local file paths or http URLs. submitWorkerWeibaoOrder
     * reads these three fields to build the list of images still to upload.
     */
    public ObservableField<String> workerSingImgURL1 = new ObservableField<>();
    public ObservableField<String> workerSingImgURL2 = new ObservableField<>();
    public ObservableField<String> manangAndWuyeSingImgURL = new ObservableField<>();


    /**
     * Read-only blocks for server-side signatures. initSignList makes each one visible when it
     * meets a matching role code.
     */
    public ObservableField<Integer> workerSubmitSingVisible = new ObservableField<>(View.GONE);

    public ObservableField<Integer> managerSubmitSingVisible = new ObservableField<>(View.GONE);

    public ObservableField<Integer> wuyeSubmitSingVisible = new ObservableField<>(View.GONE);

    /**
     * Wrapper around both worker signature slots; worker1SingVisible and worker2SingVisible toggle
     * the single slots inside it.
     */
    public ObservableField<Integer> allWorksSingBlockVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> worker1SingVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> worker2SingVisible = new ObservableField<>(View.GONE);

    /**
     * Block showing the property or manager signature image taken on this device.
     */
    public ObservableField<Integer> useUnitManagerSignVisible = new ObservableField<>(View.GONE);
    /**
     * Delete button for the property signature. It starts visible, is hidden for VERIFY_WY orders
     * and when a property-only signature is removed, and setUseUnitSignOnly shows it again.
     */
    public ObservableField<Integer> useUnitManagerSignDeleteVisible = new ObservableField<>(View.VISIBLE);

    /**
     * Shown only for read-only states when the user holds the system-judge permission; the
     * reference data is then requested.
     */
    public ObservableField<Integer> wbOrderDetermineVisible= new ObservableField<>(View.GONE);  //维保单系统判定

    /**
     * Bottom action bar. It is hidden whenever the order has no taskId; initOrderSubtmitStatus
     * also sets it per state.
     */
    public ObservableField<Integer> bottomBarVisible = new ObservableField<>(View.VISIBLE);

    /**
     * Caption for the submitter block, built from the order's fill user name.
     */
    public ObservableField<String> workerSubmitName = new ObservableField<>();

    public ObservableField<String> managerSubmitTime = new ObservableField<>();
    public ObservableField<String> managerSubmitName = new ObservableField<>();

    public ObservableField<String> wuyeSubmitTime = new ObservableField<>();

    /**
     * Hidden by initOrder when the order has no maintenance type name; nothing in this class sets
     * it back to visible.
     */
    public ObservableField<Integer> matainceTypeVisible = new ObservableField<>(View.VISIBLE);

    /**
     * Row visibilities for header fields. Each starts visible and is hidden when its value is
     * empty. The KPI row is also hidden for an open order without a taskId.
     */
    public ObservableField<Integer> planTimeVisible = new ObservableField<>(View.VISIBLE);


    public ObservableField<Integer> beginTimeVisible = new ObservableField<>(View.VISIBLE);

    public ObservableField<Integer> endTimeVisible = new ObservableField<>(View.VISIBLE);

    public ObservableField<Integer> matainceKPIVisible = new ObservableField<>(View.VISIBLE);


    // 用户评价
    public ObservableField<Integer> useUnitEvaluationVisible = new ObservableField<>(View.GONE);
    /**
     * Whether the stars and comment accept input. It is null until initOrder or
     * initOrderSubtmitStatus sets it, and checkEvaluationInfo treats null as not editable.
     */
    public ObservableField<Boolean> useUnitEvaluationEnable = new ObservableField<>();
    /**
     * Word for the current score, from very poor to very good, always set together with the stars.
     */
    public ObservableField<String> useUnitEvaluationScoreText = new ObservableField<>();
    public ObservableField<String> useUnitEvaluationDetail = new ObservableField<>();

    // 用户评价分数统计
    public ObservableField<Boolean> evaluationStar0Checked = new ObservableField<>(true);
    /**
     * The five star flags start true, which reads as a score of 5. updateEvaluationScore sets the
     * first N of them, and updateOrderEvaluationRequest counts the true flags to get the score it
     * sends. These flags are the only place the chosen score is kept.
     */
    public ObservableField<Boolean> evaluationStar1Checked = new ObservableField<>(true);
    public ObservableField<Boolean> evaluationStar2Checked = new ObservableField<>(true);
    public ObservableField<Boolean> evaluationStar3Checked = new ObservableField<>(true);
    public ObservableField<Boolean> evaluationStar4Checked = new ObservableField<>(true);

    /**
     * Item list, shown for read-only orders and hidden while the order is still being worked.
     */
    public ObservableField<Integer> maintenanceItemListViewVisible = new ObservableField<>(View.VISIBLE);
    /**
     * Sign-in summary across all sign points: not signed, signed, partly signed, or empty when
     * there are no points.
     */
    public ObservableField<String> signPointsStatus = new ObservableField<>();
    public ObservableField<Integer> maintManagerSignVisible = new ObservableField<>(View.GONE);
    /**
     * Overdue badge. It is visible when getOverdue() is above zero, the text reads overdue N days,
     * and its color follows the status color chosen in initOrder.
     */
    public ObservableField<Integer> overDueVisible = new ObservableField<>(View.GONE);
    public ObservableField<String> overDueText = new ObservableField<>();
    public ObservableField<Integer> overDueColor = new ObservableField<>(Color.GRAY);

    /**
     * Fee texts. A null fee becomes an empty string rather than the text null.
     */
    public ObservableField<String> partsFeeContent = new ObservableField<>();
    public ObservableField<String> humanFeeContent = new ObservableField<>();
    public ObservableField<String> debugFeeContent = new ObservableField<>();

    /**
     * Hints read please enter on editable orders and are blank on read-only ones.
     */
    public ObservableField<String> partsFeeHint = new ObservableField<>();
    public ObservableField<String> humanFeeHint = new ObservableField<>();
    public ObservableField<String> debugFeeHint = new ObservableField<>();

    /**
     * Fee inputs are editable only while the order is not in a submitted or finished state.
     */
    public ObservableField<Boolean> partsFeeEnable = new ObservableField<>();
    public ObservableField<Boolean> humanFeeEnable = new ObservableField<>();
    public ObservableField<Boolean> debugFeeEnable = new ObservableField<>();

    /**
     * Remark input, editable under the same rule as the fees.
     */
    public ObservableField<Boolean> totalRemarkEnable = new ObservableField<>();
    public ObservableField<String> totalRemarkContent = new ObservableField<>();
    public ObservableField<String> totalRemarkHint = new ObservableField<>();

    /**
     * Arrival result: normal arrival for type 0, off-site arrival for any other type.
     */
    public ObservableField<String> positionVerifyStatus = new ObservableField<>();
    /**
     * Second worker. The select text shows name/phone, name alone or phone alone; the name text
     * shows only the name. Selection is clickable only in the DOING state.
     */
    public ObservableField<String> worker2SelectContent = new ObservableField<>();
    public ObservableField<String> worker2NameContent = new ObservableField<>();
    public ObservableField<String> worker2SelectHint = new ObservableField<>();
    public ObservableField<Boolean> worker2SelectClickable = new ObservableField<>(true);
    /**
     * Second-worker selector. setWork1Sign shows it, and the VERIFY_WY, completed and fresh
     * open-state branches hide it.
     */
    public ObservableField<Integer> worker2SelectVisible = new ObservableField<>(View.GONE);

    /**
     * Millisecond-precision pattern used to name compressed arrival photos, so successive captures
     * get distinct file names in the cache directory.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    /**
     * Whether the page was opened to start work. Together with a taskId it enables worker signing
     * in open states.
     */
    private boolean isStartNewActivity = false;
    /**
     * When true, a WAITING_UNUPLOAD order that holds no photo is not treated as bad by isBadFile.
     */
    private boolean isFromWeibaoSubmit = false;
    /**
     * Set through setDisableEditable, or to true by viewMaintanceInfo for orders without a taskId.
     */
    private boolean isDisableEditable = false;

    public void setFromWeibaoSubmit(boolean fromWeibaoSubmit) {
        isFromWeibaoSubmit = fromWeibaoSubmit;
    }

    public void setDisableEditable(boolean isDisableEditable) {
        this.isDisableEditable = isDisableEditable;
    }

    /**
     * Only stores the activity; the binding fields reflect an order only after initValue.
     */
    public SubmitOrderViewModel(SubmitOrderActivityV2 activity) {
        this.baseEmptyActivity = activity;
    }

    /**
     * Entry point. Waiting-upload, verifying, completed and obsolete orders are reloaded from the
     * server behind a blocking overlay, because their signatures, parts and evaluation come only
     * from the response. Other states render from the local order at once. A null order only
     * stores the position list and the flag.
     */
    public void initValue(MaintenanceOrder order, List<MaintenancePosition> positionList, boolean isStartNewActivity) {
        this.maintenancePositionList = positionList;
        this.isStartNewActivity = isStartNewActivity;
        if (order != null) {
            this.maintenanceOrder = order;
            // convertFromInt maps the numeric status to the enum that every state switch in this
            // class works on.
            MaintOrderState state = MaintOrderState.convertFromInt(order.getStatus());
            switch (state) {
                case Maint_TYPE_WAITING_UNUPLOAD:
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE:
                    // Blocks input until the getMaintContent observer re-runs initOrder with
                    // server data.
                    UnableHelper.Ins.show(baseEmptyActivity);
                    sendGetMaintainceOrder(order.getOrderNo());
                    break;
                default:
                    // 其他状态使用本地数据初始化
                    initOrder(order, this.isStartNewActivity);
                    // For local orders the sign-point status comes from the positions passed in,
                    // not from a server response.
                    initSignPointsWithPositionList(positionList);
                    // 获取到达定位信息
                    OutSiteArriveRequest request = LocalCache.getOutSiteArriveInfo(order.getOrderNo());
                    if (request != null) {
                        int type = request.getType();
                        positionVerifyStatus.set(type == 0 ? "正常到达" : "异地到达");
                    } else {
                        // 任务已执行完成, 但本地没有缓存信息, 需要从服务器中获得
                        if (!TextUtils.isEmpty(order.getEndTime())) {
                            // An end time means the work is finished. The server copy is then
                            // fetched for the arrival result; an order without an end time shows
                            // no arrival text.
                            UnableHelper.Ins.show(baseEmptyActivity);
                            sendGetMaintainceOrder(order.getOrderNo());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Fills every display field from the order and decides what is editable. initValue calls it
     * for local orders, and the getMaintContent observer calls it on the UI thread; calling it
     * again overwrites the earlier values. For COMPLETE orders it reads contentResponse, which the
     * observer stores before calling it.
     */
    private void initOrder(MaintenanceOrder order, boolean isStartNewActivity) {
        if (order != null) {
            MaintOrderState state = MaintOrderState.convertFromInt(order.getStatus());
            String plotName = order.getPlotName();
            String liftName = order.getLiftName();
            // Empty names become blank so the header never shows null. For example, plot A with no
            // lift name gives "A  " with two trailing spaces.
            if (TextUtils.isEmpty(plotName)) {
                plotName = "";
            }
            if (TextUtils.isEmpty(liftName)) {
                liftName = "";
            }
            liftDesc.set(String.format("%s  %s", plotName, liftName));
            liftRegistercode.set(String.format("注册代码：%s", order.getRegistCode()));
            liftType.set(order.getLiftTypeName());
            if (TextUtils.isEmpty(order.getMaintTypeName())) {
                matainceTypeVisible.set(View.GONE);
            }
            maintainceType.set(order.getMaintTypeName());
            String statusName = order.getStatusName();
            // The server status name wins when present, after checkStatusVaule renames a few
            // values; otherwise the enum's readable string is used.
            if (TextUtils.isEmpty(statusName)) {
                status.set(state.toReadbleString());
            } else {
                status.set(checkStatusVaule(statusName));
            }
            normalNum.set(String.valueOf(order.getNormalCount()));
            matainceNum.set(String.valueOf(order.getMaintCount()));
            exceptionNum.set(String.valueOf(order.getErrorCount()));
            noneNum.set(String.valueOf(order.getNothingCount()));

            // The row hides when the plan time is empty, but the field is set in both cases, so an
            // empty value also clears stale text.
            String planTime = order.getPlanTime();
            if (!TextUtils.isEmpty(planTime)) {
                // 计划时间非空才显示
                planTimeVisible.set(View.VISIBLE);
            } else {
                planTimeVisible.set(View.GONE);
            }
            this.planTime.set(planTime);

            // Server times are set first; for open orders updateCalcTime overwrites begin and end
            // time with the cached app times.
            this.beginTime.set(order.getStartTime());
            this.endTime.set(order.getEndTime());
            this.submitTime.set(order.getSubTime());

            updateFees(order);

            String totalRemark = order.getTotalRemark();
            totalRemarkContent.set(totalRemark);

            // Read-only covers the five states from waiting-upload to obsolete. Every other state
            // is a local order still being worked, and only those get updateCalcTime.
            boolean isReadyOnlyOrder = false;
            switch (state) {
                case Maint_TYPE_WAITING_UNUPLOAD:
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE:
                    // 已提交或已完成的单只读显示
                    isReadyOnlyOrder = true;
                    break;
                default:
                    // 本地执行中单, 需要更新一下时间显示信息
                    updateCalcTime(order);
                    break;
            }
            if (isReadyOnlyOrder) {
                maintenanceItemListViewVisible.set(View.VISIBLE);
            } else {
                maintenanceItemListViewVisible.set(View.GONE);
            }

            // 系统判定模块, 有权限的话开放判定
            if (UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_SYSTEMJUDGE")
            && isReadyOnlyOrder) {
                // The determination reference data answers into the activity. On failure the
                // activity still gets setOrderDetermineResult, with null data.
                wbOrderDetermineVisible.set(View.VISIBLE);
                requestWbDetermineReferenceData();
            }
            // 若只读显示无所谓提示语, 可编辑状态需要提示
            if (isReadyOnlyOrder) {
                // Read-only orders show no input hints, so empty fields look blank instead of
                // inviting input.
                partsFeeHint.set("");
                humanFeeHint.set("");
                debugFeeHint.set("");
                totalRemarkHint.set("");
            } else {
                partsFeeHint.set("请输入");
                humanFeeHint.set("请输入");
                debugFeeHint.set("请输入");
                totalRemarkHint.set("请输入");
            }
            // 是否可编辑
            partsFeeEnable.set(!isReadyOnlyOrder);
            // Fee and remark inputs share one rule: editable exactly when the order is not
            // read-only.
            humanFeeEnable.set(!isReadyOnlyOrder);
            debugFeeEnable.set(!isReadyOnlyOrder);

            // 维保人员2是否可编辑
            boolean isStartingState = state == MaintOrderState.Maint_TYPE_DOING;
            // Only DOING lets the second worker be chosen. In earlier states the work has not
            // started, and later states are already submitted.
            if (isStartingState) {
                worker2SelectClickable.set(true);
                worker2SelectHint.set("请选择");
            } else {
                worker2SelectClickable.set(false);
                worker2SelectHint.set("");
            }

            // The second worker is shown only when an id exists. Name and phone are joined as
            // name/phone when both are present, otherwise whichever one is non-empty is used, and
            // null when both are empty. Example: name A with an empty phone gives A. The bare-name
            // field below is set even without an id, so a null name clears it.
            Integer fillUserId2 = order.getFillUserId2();
            String fillUserName2 = order.getFillUserName2();
            String fillUserPhone2 = order.getFillUserPhone2();
            if (fillUserId2 != null) {
                String displayName2 = StringUtil.emptyOrValue(fillUserName2);
                String displayPhone2 = StringUtil.emptyOrValue(fillUserPhone2);
                String displayName2Phone = null;
                if (!TextUtils.isEmpty(displayName2) && !TextUtils.isEmpty(displayPhone2)) {
                    displayName2Phone = String.format("%s/%s", displayName2, displayPhone2);
                } else if (TextUtils.isEmpty(displayName2)) {
                    if (!TextUtils.isEmpty(displayPhone2)) {
                        displayName2Phone = displayPhone2;
                    }
                } else {
                    displayName2Phone = displayName2;
                }
                worker2SelectContent.set(displayName2Phone);
            }
            // 显示单纯名字
            worker2NameContent.set(fillUserName2);

            // 是否可填备注
            totalRemarkEnable.set(!isReadyOnlyOrder);

            // Visibility of sign blocks and buttons is handled here. It reads maintenanceOrder,
            // which both callers have already set to this same order.
            initOrderSubtmitStatus(state, order.getTaskId(), isStartNewActivity);

            // Status color: blue for states not yet submitted and for any unlisted state, with
            // separate colors for verifying, waiting upload and finished.
            int submitStatusColor = R.color.default_blue_color;
            switch (state) {
                case Maint_TYPE_UNTAKE:
                case Maint_TYPE_UNSTART:
                case Maint_TYPE_DOING:
                    submitStatusColor = R.color.default_blue_color;
                    break;
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                    // 等待审核中
                    submitStatusColor = R.color.submit_order_status_check;
                    break;
                case Maint_TYPE_WAITING_UNUPLOAD:
                    // 待上传
                    submitStatusColor = R.color.submit_order_status_wait_upload;
                    break;
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE:
                    // 已完成
                    submitStatusColor = R.color.submit_order_status_done;
                    break;
            }
            // Turns the color resource id into an ARGB int, which overDueColor needs.
            int submitStatusRealColor = ContextCompat.getColor(baseEmptyActivity, submitStatusColor);
            overDueVisible.set(order.getOverdue() > 0 ? View.VISIBLE : View.GONE);
            // Example: an overdue of 3 gives the text overdue 3 days; the text is set even when
            // the badge is hidden.
            overDueText.set(String.format(Locale.CHINA, "超期%d天", order.getOverdue()));
            overDueColor.set(submitStatusRealColor);

            // 初始化用户评价模块信息
            int subWay = order.getSubWay();
            // When the order needs a property signature (isWbSignWy), the stored score and comment
            // are loaded. Otherwise the block is hidden and defaults follow the state: editable
            // with 5 stars while open; in VERIFY_WY editable only for sub way 2; for COMPLETE
            // shown read-only only when the response holds a property signature; otherwise locked
            // at 5 stars.
            boolean isWbSignWy = order.isWbSignWy();
            if (isWbSignWy) {
                checkEvaluationInfo(order);
            } else {
                useUnitEvaluationVisible.set(View.GONE);
                switch (state) {
                    case Maint_TYPE_UNTAKE:
                    case Maint_TYPE_UNSTART:
                    case Maint_TYPE_DOING:
                        useUnitEvaluationEnable.set(true);
                        useUnitEvaluationDetail.set("");
                        updateEvaluationScore(5); // 默认5星
                        break;
                    case Maint_TYPE_VERIFY_WY:
                        // subway为2时评价可编辑
                        if (subWay == 2) {
                            useUnitEvaluationEnable.set(true);
                        } else {
                            useUnitEvaluationEnable.set(false);
                        }
                        useUnitEvaluationDetail.set("");
                        updateEvaluationScore(5); // 默认5星
                        break;
                    case Maint_TYPE_COMPLETE:
                        // 已完成, 有wy签字时才显示
                        useUnitEvaluationEnable.set(false);
                        // contentResponse is null for locally rendered orders, which leaves the
                        // block hidden.
                        if (contentResponse != null && contentResponse.hasWySign()){
                            useUnitEvaluationVisible.set(View.VISIBLE);
                            checkEvaluationInfo(order);
                        }
                        break;
                    default:
                        useUnitEvaluationEnable.set(false);
                        useUnitEvaluationDetail.set("");
                        updateEvaluationScore(5);
                        break;
                }
            }
        }
    }

    /**
     * Renames a few server status names for display. Waiting upload and waiting sign both become
     * waiting for the worker to sign, and executing becomes under maintenance; any other name
     * passes through. statusName must be non-null, which the caller's empty check ensures.
     */
    private String checkStatusVaule(String statusName) {
        String result;
        switch (statusName) {
            case "待上传":
            case "待签字":
                result = "等待维保员签字";
                break;
            case "执行中":
                result = "正在保养中";
                break;
            default:
                result = statusName;
                break;
        }
        return result;
    }

    /**
     * Copies the property score and comment from the order into the evaluation fields. An empty
     * comment shows a no-evaluation placeholder when the block is read-only and stays blank while
     * editable, so the user types into an empty field. A missing score counts as 5.
     */
    public void checkEvaluationInfo(MaintenanceOrder order) {
        // 更新物业评价信息
        if (order == null) {
            return;
        }
        Integer wyScore = order.getWyScore();
        String wyComment = order.getWyComment();
        if (wyComment == null) {
            wyComment = "";
        }
        if (TextUtils.isEmpty(wyComment)) {
            if(useUnitEvaluationEnable.get() != null && useUnitEvaluationEnable.get()) {
                useUnitEvaluationDetail.set(wyComment);
            } else {
                useUnitEvaluationDetail.set("【暂无评价】");
            }
        } else {
            useUnitEvaluationDetail.set(wyComment);
        }
        if (wyScore == null) {
            wyScore = 5;
        }
        updateEvaluationScore(wyScore);
    }

    /**
     * Maps a score to star flags and a label: 1 lights one star, 4 lights four. Every other value,
     * including 5, 0, negatives and values above 5, lights all five. A null argument fails when
     * the switch unboxes it, so callers default null to 5 first.
     */
    public void updateEvaluationScore(Integer wyScore) {
        switch (wyScore) {
            case 1:
                updateEvaluationScore(true, false, false, false, false, "非常差");
                break;
            case 2:
                updateEvaluationScore(true, true, false, false, false, "差");
                break;
            case 3:
                updateEvaluationScore(true, true, true, false, false, "一般");
                break;
            case 4:
                updateEvaluationScore(true, true, true, true, false, "好");
                break;
            default:
                updateEvaluationScore(true, true, true, true, true, "非常好");
                break;
        }
    }

    /**
     * Sets the five flags and the label in one place so the stars and the text cannot disagree.
     */
    private void updateEvaluationScore(boolean check0, boolean check1, boolean check2, boolean check3, boolean check4,
                                       String scoreDescription) {
        evaluationStar0Checked.set(check0);
        evaluationStar1Checked.set(check1);
        evaluationStar2Checked.set(check2);
        evaluationStar3Checked.set(check3);
        evaluationStar4Checked.set(check4);
        useUnitEvaluationScoreText.set(scoreDescription);
    }

    /**
     * String.valueOf on the fee object keeps whatever form the server sent, number or string, and
     * a null fee becomes an empty string.
     */
    private void updateFees(MaintenanceOrder order) {
        Object partsFee = order.getPartsFee();
        Object humanFee = order.getHumanFee();
        Object debugFee = order.getDebugFee();
        partsFeeContent.set(String.valueOf(partsFee != null ? partsFee : ""));
        humanFeeContent.set(String.valueOf(humanFee != null ? humanFee : ""));
        debugFeeContent.set(String.valueOf(debugFee != null ? debugFee : ""));
    }

    /**
     * Chooses the start and end times shown for an open order and keeps a per-order cache of them.
     * Without a cache, a new bean is filled from the order's times and saved only when at least
     * one exists. A cached start time wins over the order's, and the end time falls back to the
     * order's and is written back. submitWorkerOrder later reads this cache as the submitted
     * times.
     */
    private void updateCalcTime(MaintenanceOrder order) {
        SubmitOrderTimeCalcCacheBean calcDTO = LocalCache.getSubmitOrderTimeCalcBean(order.getOrderNo());
        if (calcDTO == null) {
            calcDTO = new SubmitOrderTimeCalcCacheBean();
            // 本地不存在, 所以要从服务器中进行缓存
            boolean saveCalcDtoFlag = false;
            if (!TextUtils.isEmpty(order.getStartTime())) {
                calcDTO.setAppStartTime(order.getStartTime());
                saveCalcDtoFlag = true;
            }
            if (!TextUtils.isEmpty(order.getEndTime())) {
                calcDTO.setAppEndTime(order.getEndTime());
                saveCalcDtoFlag = true;
            }
            if (saveCalcDtoFlag) {
                LocalCache.saveSubmitOrderTimeCalcBean(order.getOrderNo(), calcDTO);
            }
        }

        String calcAppStartTime = calcDTO.getAppStartTime();
        if (!TextUtils.isEmpty(calcAppStartTime)) {
            beginTime.set(calcAppStartTime);
            beginTimeVisible.set(View.VISIBLE);
        } else {
            String orderStartTime = order.getStartTime();
            if (!TextUtils.isEmpty(orderStartTime)) {
                beginTime.set(orderStartTime);
                beginTimeVisible.set(View.VISIBLE);
                // Back-fills the cache so the submission later uses the same start time that is
                // shown here.
                calcDTO.setAppStartTime(orderStartTime);
                LocalCache.saveSubmitOrderTimeCalcBean(order.getOrderNo(), calcDTO);
            } else {
                beginTimeVisible.set(View.GONE);
            }
        }

        String calcAppEndTime = calcDTO.getAppEndTime();
        // A missing cached end time takes the order's end time, even an empty one, and the bean is
        // saved in either case.
        if (TextUtils.isEmpty(calcAppEndTime)) {
            calcAppEndTime = order.getEndTime();
            calcDTO.setAppEndTime(calcAppEndTime);
            LocalCache.saveSubmitOrderTimeCalcBean(order.getOrderNo(), calcDTO);
        }
        // A patch end time replaces the displayed end time only; the cache keeps the app end time.
        if (!TextUtils.isEmpty(order.getPatchEndTime())) {
            endTime.set(order.getPatchEndTime());
        } else {
            endTime.set(calcAppEndTime);
        }
        // Row visibility follows the cached end time, not the patch time, so a patch time alone
        // does not show the row.
        endTimeVisible.set(TextUtils.isEmpty(calcAppEndTime) ? View.GONE : View.VISIBLE);
    }

    /**
     * Decides which sign, upload, evaluation and submit controls each state gets. Orders without a
     * taskId lose the bottom bar, and open ones also lose the KPI row. Then: waiting-upload shows
     * only upload, except for property users; VERIFY_WB offers manager signing when taskId2 is
     * set; VERIFY_WY offers property signing; completed hides all signing; open states enable
     * worker signing only when started fresh with a taskId.
     */
    private void initOrderSubtmitStatus(MaintOrderState state, String taskId, boolean isStartNewActivity) {
        if (TextUtils.isEmpty(taskId)) {
            bottomBarVisible.set(View.GONE);
            switch (state) {
                case Maint_TYPE_WAITING_UNUPLOAD:
                    break;
                case Maint_TYPE_UNTAKE:
                case Maint_TYPE_UNSTART:
                case Maint_TYPE_DOING:
                    matainceKPIVisible.set(View.GONE);
                    break;
                default:
                    break;
            }
        }

        switch (state) {
            case Maint_TYPE_WAITING_UNUPLOAD:
                //未上传
                if (LocalCache.isRole("property")) {
                    uploadPhotoBtnVisible.set(View.GONE);
                } else {
                    uploadPhotoBtnVisible.set(View.VISIBLE);
                }
                // Waiting-upload orders are already signed and submitted, so every sign and
                // evaluation control is hidden and only the upload action remains.
                allWorksSingBlockVisible.set(View.GONE);
                useUnitManagerSignVisible.set(View.GONE);
                maintManagerSignVisible.set(View.GONE);
                useUnitSignSubWaysVisible.set(View.GONE);
                useUnitEvaluationVisible.set(View.GONE);
                useUnitEvaluationEnable.set(false);
                break;
            case Maint_TYPE_VERIFY_WB: {
                // taskId2 from the server decides whether this user may sign as manager; blank or
                // whitespace-only counts as absent.
                String taskIdFromServer = maintenanceOrder.getTaskId2();
                if (taskIdFromServer != null && taskIdFromServer.trim().length() > 0) {
                    bottomBarVisible.set(View.VISIBLE);
                    signVisible.set(View.VISIBLE);
                } else {
                    bottomBarVisible.set(View.GONE);
                    signVisible.set(View.GONE);
                }
                useUnitManagerSignVisible.set(View.GONE);
                maintManagerSignVisible.set(View.GONE);
                allWorksSingBlockVisible.set(View.GONE);
                useUnitEvaluationVisible.set(View.GONE);
                useUnitEvaluationEnable.set(false);
                submitBtnVisible.set(View.GONE);
                uploadPhotoBtnVisible.set(View.GONE);
                break;
            }
            case Maint_TYPE_VERIFY_WY: {
                // VERIFY_WY hides every worker control; only the property path below can change
                // the view.
                useUnitManagerSignDeleteVisible.set(View.GONE);
                allWorksSingBlockVisible.set(View.VISIBLE);
                worker1SingVisible.set(View.GONE);
                worker2SingVisible.set(View.GONE);
                worker2SelectVisible.set(View.GONE);
                useUnitSignSubWaysVisible.set(View.GONE);
                useUnitManagerSignVisible.set(View.GONE);
                maintManagerSignVisible.set(View.GONE);
                submitBtnVisible.set(View.GONE);
                uploadPhotoBtnVisible.set(View.GONE);

                int subWay = maintenanceOrder.getSubWay();
                boolean isWbSignWy = maintenanceOrder.isWbSignWy();
                // getContentResponse() is dereferenced here, so this branch needs a stored
                // response. initValue sends VERIFY_WY orders through sendGetMaintainceOrder, whose
                // observer stores it before calling initOrder.
                String wySignUrl = getContentResponse().getWySignUrl();
                Log.i("zwftest SubmitModel", "initOrderSubtmitStatus subWay:" + subWay + ",wysignurl:" + wySignUrl);
                if (isWbSignWy) {
                    // 表示需要用户评价
                    useUnitEvaluationEnable.set(true);
                    // A cached property signature path restores the signed state. Without one, the
                    // sign-only area, the copy link and the bottom bar are offered.
                    String useUnitSignPath = LocalCache.getSubmitMaintOrderUseUnitSignPath(maintenanceOrder.getOrderNo());
                    if (TextUtils.isEmpty(useUnitSignPath)) {
                        useUnitSignOnlyVisible.set(View.VISIBLE);
                        showWySignUrl();
                        bottomBarVisible.set(View.VISIBLE);
                    } else {
                        setUseUnitSignOnly(useUnitSignPath);
                    }
                } else {
                    useUnitEvaluationEnable.set(false);
                    // 不需要用户评价 则不显示用户签字前的用户签字及撤销按钮 及底部栏
                    useUnitSignOnlyVisible.set(View.GONE);
                    hideWySignUrl();
                    bottomBarVisible.set(View.GONE);
                }
                break;
            }
            case Maint_TYPE_COMPLETE:
            case Maint_TYPE_OBSOLETE: {
                //已完成
                bottomBarVisible.set(View.GONE);
                allWorksSingBlockVisible.set(View.GONE);
                worker1SingVisible.set(View.GONE);
                worker2SingVisible.set(View.GONE);
                worker2SelectVisible.set(View.GONE);
                useUnitManagerSignVisible.set(View.GONE);
                maintManagerSignVisible.set(View.GONE);
                useUnitEvaluationEnable.set(false);
                // Finished orders show the evaluation only when a property signature was part of
                // the flow.
                boolean isWbSignWy = maintenanceOrder.isWbSignWy();
                useUnitEvaluationVisible.set(isWbSignWy ? View.VISIBLE : View.GONE);
                break;
            }
            case Maint_TYPE_UNTAKE:
            case Maint_TYPE_UNSTART:
            case Maint_TYPE_DOING:
                //开始和执行中页面一样
                if (isStartNewActivity && !TextUtils.isEmpty(taskId)) {
                    // Worker signing starts at worker 1. checkSignCache then restores signatures
                    // saved earlier for this order, which can move the buttons on to worker 2 or
                    // to submit.
                    allWorksSingBlockVisible.set(View.VISIBLE);
                    worker1SingVisible.set(View.GONE);
                    worker2SingVisible.set(View.GONE);
                    worker2SelectVisible.set(View.GONE);
                    sign1BtnVisible.set(View.VISIBLE);
                    sign2BtnVisible.set(View.GONE);
                    useUnitEvaluationEnable.set(true);
                    checkSignCache(maintenanceOrder);
                }
                break;
        }
    }

    /**
     * Shows the copy-link button only when the response holds a property sign URL. With no
     * response stored, the current visibility stays as it is.
     */
    private void showWySignUrl() {
        ContentResponse response = getContentResponse();
        if (response != null) {
            String wySignUrl = response.getWySignUrl();
            if (!TextUtils.isEmpty(wySignUrl)) {
                // 如果可以获得物业的签字地址, 则显示复制按钮
                useUnitSignCopyLinkVisible.set(View.VISIBLE);
            } else {
                useUnitSignCopyLinkVisible.set(View.GONE);
            }
        }
    }

    /**
     * Hides the copy link regardless of the response, for states where the property signs on this
     * device or not at all.
     */
    private void hideWySignUrl() {
        useUnitSignCopyLinkVisible.set(View.GONE);
    }

    /**
     * Restores signatures cached for this order. When both worker paths are http URLs they are
     * applied directly. Otherwise worker 1 is applied when its file exists or it is a URL, worker
     * 2 only after worker 1, and the property signature only after both. Example: worker 1 cached
     * but worker 2's file gone leaves the sign2 button showing.
     */
    private void checkSignCache(MaintenanceOrder order) {
        String workerSignImgPath1 = LocalCache.getSubmitMaintOrderWorker1SignPath(order.getOrderNo());
        String workerSignImgPath2 = LocalCache.getSubmitMaintOrderWorker2SignPath(order.getOrderNo());
        String useUnitSignImgPath = LocalCache.getSubmitMaintOrderUseUnitSignPath(order.getOrderNo());
        if (workerSignImgPath1 != null && workerSignImgPath1.startsWith("http")
                && workerSignImgPath2 != null && workerSignImgPath2.startsWith("http")) {
            // 两个维保人员的签名都已是网络地址
            setWork1Sign(workerSignImgPath1);
            setWork2Sign(workerSignImgPath2);
        } else if (!TextUtils.isEmpty(workerSignImgPath1) && (new File(workerSignImgPath1).exists() || workerSignImgPath1.startsWith("http"))) {
            setWork1Sign(workerSignImgPath1);
            if (!TextUtils.isEmpty(workerSignImgPath2) && (new File(workerSignImgPath2).exists() || workerSignImgPath2.startsWith("http"))) {
                setWork2Sign(workerSignImgPath2);
                // The property signature goes to the on-device evaluation path when the order
                // needs it (isWbSignWy), otherwise to the manager review display.
                if (!TextUtils.isEmpty(useUnitSignImgPath) && (
                        (new File(useUnitSignImgPath).exists()) || useUnitSignImgPath.startsWith("http"))) {
                    if (order.isWbSignWy()) {
                        setUseUnitSign(useUnitSignImgPath);
                    } else {
                        setWuyeAndManagerSignImgURL(useUnitSignImgPath);
                    }
                }
            }
        }
    }

    /**
     * Spreads the server sign list over the display fields by role code. The first submitter entry
     * fills slot 1 and each later one overwrites slot 2, while the last mtManager and property
     * entries win. Null entries and unknown roles are skipped, and a null list changes nothing.
     */
    private void initSignList(List<SignInfo> signList, MaintenanceOrder order) {
        int size = signList == null ? 0 : signList.size();
        boolean haveWorkerSubmitSing = false;
        for (int i = 0; i < size; i++) {
            SignInfo item = signList.get(i);
            if (item == null) {
                continue;
            }
            String signRoleCode = item.getRoleCode();
            if ("submitter".equals(signRoleCode)) {
                workerSubmitSingVisible.set(View.VISIBLE);
                if (order != null) {
                    workerSubmitName.set("由" + order.getFillUserName() + "提交");
                }
                // Two submitter entries mean two workers signed. Example: entries for workers A
                // and B fill URL1 with A and URL2 with B.
                if (!haveWorkerSubmitSing) {
                    workerSubmitSingImgHttpURL1.set(item.getPath());
                    haveWorkerSubmitSing = true;
                } else {
                    workerSubmitSingImgHttpURL2.set(item.getPath());
                }
            } else if ("mtManager".equals(signRoleCode)) {
                managerSubmitSingVisible.set(View.VISIBLE);
                managerSubmitTime.set(item.getCreateTime());
                managerSubmitName.set(item.getUserName());
                managerSubmitSingImgHttpURL.set(item.getPath());
            } else if ("property".equals(signRoleCode)) {
                wuyeSubmitSingVisible.set(View.VISIBLE);
                wuyeSubmitTime.set(item.getCreateTime());
                wuyeSubmitSingImgHttpURL.set(item.getPath());
            }
        }
    }

    /**
     * Records worker 1's signature and moves to worker 2. The sign block and second-worker
     * selector appear, sign1 hides and sign2 shows. The local sign list is only updated when it
     * already has an entry, because submitWorkerWeibaoOrder rebuilds it from the URL fields. An
     * empty path changes nothing.
     */
    public void setWork1Sign(String signImgPath) {
        if (!TextUtils.isEmpty(signImgPath)) {
            if (signImgLocalUrlList.size() > 0){
                signImgLocalUrlList.set(0, new SignBean(signImgPath, null));
            }
            allWorksSingBlockVisible.set(View.VISIBLE);
            worker1SingVisible.set(View.VISIBLE);
            worker2SelectVisible.set(View.VISIBLE);
            workerSingImgURL1.set(signImgPath);
            sign1BtnVisible.set(View.GONE);
            sign2BtnVisible.set(View.VISIBLE);
        }

    }

    /**
     * Records worker 2's signature and picks the next step. If the order needs a property
     * signature, the sub-way choice appears and submit stays hidden until that is resolved;
     * otherwise submit appears at once. Needs maintenanceOrder to be set.
     */
    public void setWork2Sign(String signImgPath) {
        if (!TextUtils.isEmpty(signImgPath)) {

            if (signImgLocalUrlList.size() > 1) {
                signImgLocalUrlList.set(1, new SignBean(signImgPath, null));
            }

            worker2SingVisible.set(View.VISIBLE);
            workerSingImgURL2.set(signImgPath);
            sign2BtnVisible.set(View.GONE);
            if (maintenanceOrder.isWbSignWy()) {
                useUnitSignSubWaysVisible.set(View.VISIBLE);
                useUnitManagerSignVisible.set(View.GONE);
                maintManagerSignVisible.set(View.GONE);
                submitBtnVisible.set(View.GONE);
            } else {
                useUnitSignSubWaysVisible.set(View.GONE);
                useUnitManagerSignVisible.set(View.GONE);
                maintManagerSignVisible.set(View.GONE);
                submitBtnVisible.set(View.VISIBLE);
            }
        }
    }

    /**
     * Property signature taken on this device. It stores the image, selects sub way 1 (which shows
     * submit), and shows the signature and evaluation blocks. A list entry written here carries
     * signType "1", unlike the worker entries, which carry null.
     */
    public void setUseUnitSign(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (signImgLocalUrlList.size() > 2) {
                signImgLocalUrlList.set(2, new SignBean(url, "1"));
            }

            manangAndWuyeSingImgURL.set(url);
            setUseUnitSubWay(1);
            useUnitManagerSignVisible.set(View.VISIBLE);
            useUnitEvaluationVisible.set(View.VISIBLE);
            maintManagerSignVisible.set(View.GONE);
        }
    }

    /**
     * Property-only signing for VERIFY_WY orders. It stores the image, hides the sign-only prompt
     * and copy link, and shows the dedicated submit, the signature with its delete button, and the
     * evaluation block. The server property block is hidden so only the new signature shows.
     */
    public void setUseUnitSignOnly(String url) {
        if (!TextUtils.isEmpty(url)) {

            if (signImgLocalUrlList.size() > 2) {
                signImgLocalUrlList.set(2, new SignBean(url, "1"));
            }

            manangAndWuyeSingImgURL.set(url);
            useUnitSignOnlyVisible.set(View.GONE);
            hideWySignUrl();
            useUnitSignOnlySubmitVisible.set(View.VISIBLE);
            useUnitManagerSignVisible.set(View.VISIBLE);
            useUnitEvaluationVisible.set(View.VISIBLE);
            useUnitManagerSignDeleteVisible.set(View.VISIBLE);
            maintManagerSignVisible.set(View.GONE);
            wuyeSubmitSingVisible.set(View.GONE);
        }
    }


    /**
     * Stores the chosen sub way on the order. Sub way 1 means signing here: the choice hides and
     * submit shows. Any other value immediately calls the activity's submitOrder.
     */
    public void setUseUnitSubWay(int subWay) {
        maintenanceOrder.setSubWay(subWay);
        if (subWay == 1) {
            useUnitSignSubWaysVisible.set(View.GONE);
            submitBtnVisible.set(View.VISIBLE);
        } else {
            baseEmptyActivity.submitOrder();
        }
    }

    /**
     * Undoes a property signature. For sub way 1 the sub-way choice returns and submit hides;
     * otherwise the sign-only prompt and copy link return and the dedicated submit hides. The
     * image path is cleared in both cases.
     */
    public void deleteUseUnitSign() {
        if (maintenanceOrder.getSubWay() == 1) {
            useUnitSignSubWaysVisible.set(View.VISIBLE);
            useUnitManagerSignVisible.set(View.GONE);
            useUnitEvaluationVisible.set(View.GONE);
            maintManagerSignVisible.set(View.GONE);
            submitBtnVisible.set(View.GONE);
        } else {
            useUnitSignOnlyVisible.set(View.VISIBLE);
            showWySignUrl();
            useUnitSignOnlySubmitVisible.set(View.GONE);
            useUnitManagerSignVisible.set(View.GONE);
            useUnitEvaluationVisible.set(View.GONE);
            useUnitManagerSignDeleteVisible.set(View.GONE);
        }
        manangAndWuyeSingImgURL.set("");
    }

    /**
     * Undoes a manager signature: the sign entry returns, and the approve/refuse buttons and
     * submit hide.
     */
    public void deleteMaintUnitSign() {
        signVisible.set(View.VISIBLE);
        maintManagerSignVisible.set(View.GONE);
        refuseAndOKBtnParentVisible.set(View.GONE);
        submitBtnVisible.set(View.GONE);
        manangAndWuyeSingImgURL.set("");
    }

    /**
     * Collects the sign points of every position into one list, skipping positions without points.
     * A null position list clears the status text.
     */
    private void initSignPointsWithPositionList(List<MaintenancePosition> positionList) {
        if (positionList != null) {
            List<MaintSheetSignPoint> newList = new ArrayList<>();
            for (MaintenancePosition position : positionList) {
                List<MaintSheetSignPoint> pointList = position.getSignPointDTOList();
                if (pointList != null) {
                    newList.addAll(pointList);
                }
            }
            initSignPoints(newList);
        } else {
            signPointsStatus.set("");
        }
    }

    /**
     * Counts points whose state is 1 as signed; the server may omit state, and null counts as
     * unsigned. Example: three points with states 1, null and 0 give one signed, which reads as
     * partly signed; no points give an empty text.
     */
    private void initSignPoints(List<MaintSheetSignPoint> points) {
        if (points != null) {
            int signPointCount = 0;
            for (int i = 0; i < points.size(); i++) {
                MaintSheetSignPoint item = points.get(i);
                // 接口可能不返回state
                Integer state = item.getState();
                if (state != null && state == 1) {
                    signPointCount++;
                }
            }

            if (points.size() == 0) {
                signPointsStatus.set("");
            } else if (signPointCount == 0) {
                signPointsStatus.set("位置签到: 未签到");
            } else if (signPointCount == points.size()) {
                signPointsStatus.set("位置签到: 已签到");
            } else {
                signPointsStatus.set("位置签到: 部分签到");
            }
        } else {
            signPointsStatus.set("");
        }
    }

    /**
     * Rebuilds the activity's replace-part list from server data. Each part keeps its name and
     * count, and its comma-separated pics string becomes images of type 1, the value the upload
     * code gives images that already have a URL. Example: "a,b" gives two images. The list is
     * cleared first so repeated loads do not duplicate parts.
     */
    private void initPartsList(List<ReplacePartBean> partsList) {
        List<ReplacePartsBean> replaceBeanList = baseEmptyActivity.getReplacePartsBeans();
        replaceBeanList.clear();
        if (partsList != null) {
            for (ReplacePartBean item : partsList) {
                String partName = item.getPartName();
                int num = item.getNum();
                String mediaPath = item.getPics();

                List<CollectTempImageBean> tempImageBeanList = new ArrayList<>(3);
                if (!TextUtils.isEmpty(mediaPath)) {
                    String[] pics = mediaPath.split(",");
                    for (String s : pics) {
                        tempImageBeanList.add(new CollectTempImageBean(null, s, 1));
                    }
                }
                ReplacePartsBean bean = new ReplacePartsBean(partName, num, tempImageBeanList);
                replaceBeanList.add(bean);
            }
        }
        baseEmptyActivity.updateReplacePartsUI();
    }

    /**
     * Like initPartsList, but takes parts cached on the device and keeps their image types, so
     * images still of type 0 are uploaded on submit.
     */
    private void initPartsListWithCache(List<ReplacePartsBean> partsList) {
        List<ReplacePartsBean> replaceBeanList = baseEmptyActivity.getReplacePartsBeans();
        replaceBeanList.clear();
        if (partsList != null) {
            replaceBeanList.addAll(partsList);
        }
        baseEmptyActivity.updateReplacePartsUI();
    }

    /**
     * Handles the getMaintContent response. The response is stored first so initOrder can read it,
     * the server position list is taken only when none is held, and the order is replaced and
     * passed to the activity. Display work then runs on the UI thread. A null response is stored
     * and nothing else happens.
     */
    BaseObserver<ContentResponse> getMaintanceOrderObserver = new BaseObserver<ContentResponse>(true, baseEmptyActivity) {
        @Override
        public void onResponse(ContentResponse response) {
            setContentResponse(response);
            if (response != null) {
                // 处理返回的保养单及相关数据
                if (maintenancePositionList == null ||
                        maintenancePositionList.size() == 0) {
                    maintenancePositionList = response.getPositionList();
                }
                maintenanceOrder = response.getMaintOrder();
                if (maintenanceOrder != null) {
                    baseEmptyActivity.updateOrder(maintenanceOrder);
                }
                // Display setup runs in one UI-thread block, so initOrder, the sign list, the sign
                // points, arrival and parts appear together.
                baseEmptyActivity.runOnUiThread(() -> {
                    initOrder(response.getMaintOrder(), isStartNewActivity);
                    initSignList(response.getSignList(), maintenanceOrder);
                    initSignPointsWithPositionList(response.getPositionList());

                    // 到达定位结果
                    OutSiteArriveRequest arriveInfo = response.getArriveDTO();
                    if (arriveInfo != null) {
                        int type = arriveInfo.getType();
                        positionVerifyStatus.set(type == 0 ? "正常到达" : "异地到达");
                        // 已有结束时间且仍处于执行中状态时, 加入本地缓存
                        if (!TextUtils.isEmpty(maintenanceOrder.getEndTime()) &&
                                maintenanceOrder.getStatus().equals(MaintOrderState.Maint_TYPE_DOING.getmState())) {
                            // The arrival info is cached only when the order has an end time but
                            // is still DOING, so a later local submit can attach it. getStatus()
                            // is compared with equals, so it must be non-null here.
                            arriveInfo.setOrderNo(response.getMaintOrder().getOrderNo());
                            LocalCache.saveOutSiteArriveInfo(arriveInfo);
                        }
                    }
                    // 待上传的单使用本地储存的备件列表, 其他使用服务器返回的备件数据
                    if (baseEmptyActivity.isReplacePartsEnable()) {
                        // Waiting-upload orders use the parts cached on the device, because their
                        // images may not be uploaded yet. A missing, empty or null-parsing cache
                        // gives an empty part list. Other states use the server's parts.
                        if (MaintOrderState.convertFromInt(maintenanceOrder.getStatus())
                                == MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD) {
                            String localPartsJson = LocalCache.getReplacePart(maintenanceOrder.getOrderNo());
                            if (TextUtils.isEmpty(localPartsJson)) {
                                // 本地备件缓存为空
                                initPartsListWithCache(null);
                            } else {
                                List<ReplacePartsBean> localPartList = JsonUtil.fromJson(localPartsJson,
                                        new TypeToken<List<ReplacePartsBean>>() {
                                        }.getType());
                                if (localPartList != null) {
                                    if (localPartList.size() > 0) {
                                        initPartsListWithCache(localPartList);
                                    } else {
                                        initPartsListWithCache(null);
                                    }
                                } else {
                                    initPartsListWithCache(null);
                                }
                            }
                        } else {
                            initPartsList(response.getPartsList());
                        }
                    }
                });
            }

        }
    };

    public void sendGetMaintainceOrder(String orderNo) {
        String getMaintContentUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
        // Without the GETMAINTCONTENT permission URL nothing is requested; the user sees a toast
        // and the log records why.
        if (TextUtils.isEmpty(getMaintContentUrl)) {
            Log.e(TAG, "您没有权限获取保养单内容");
            Toast.makeText(baseEmptyActivity, "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Results arrive on the main thread and go to getMaintanceOrderObserver, the field shared
        // by every reload in this class.
        ServerManagerV2.INS.getBullService().getMaintContent(getMaintContentUrl, new MaintOrderRequest(orderNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMaintanceOrderObserver);
    }

    /**
     * 请求系统判定的基准参考数据
     */
    private void requestWbDetermineReferenceData() {
        // The dictionary response, unwrapped by FlatMapFunction, goes to the activity together
        // with the current order.
        ServerManagerV2.INS.getAntService().dict("WBXTPDBZ")
                .flatMap(new FlatMapFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    baseEmptyActivity.setOrderDetermineResult(maintenanceOrder, response);
                }, throwable -> {
                    baseEmptyActivity.setOrderDetermineResult(maintenanceOrder, null);
                    throwable.printStackTrace();
                });
    }

    /**
     * 查看电梯保养信息
     */
    public void viewMaintanceInfo(View view) {
        // Opens the item detail screen read-only. The position list travels through
        // MaintPageParameterShareUtil rather than the intent, the order travels as an extra, and
        // the forced-uneditable extra is always true. The result returns to the activity under
        // request code 8.
        if (maintenancePositionList != null) {
            MaintPageParameterShareUtil.update("key_maint_position_list", maintenancePositionList);
        }
        Intent intent = new Intent(baseEmptyActivity, WbOrderActivityV2.class);
        intent.putExtra("bundle_data_key1", maintenanceOrder);
        if (maintenanceOrder != null && TextUtils.isEmpty(maintenanceOrder.getTaskId())) {
            isDisableEditable = true;
        }
        intent.putExtra("bundle_data_force_uneditable", true);
        intent.putExtra("bundle_data_key2", true);
        if (baseEmptyActivity != null) {
            baseEmptyActivity.startActivityForResult(intent, 8);
        }
    }

    /**
     * 查看维保单判定详情
     */
    public void viewOrderDetermineDetail(View view) {
        baseEmptyActivity.jumpToOrderDeterminePage();
    }

    /**
     * 提交工单
     */
    public void preHandleWorkWeibaoOrder(final String url, MaintenanceOrder maintenanceOrder) {
        // First step of worker submission; an order number and a taskId are both required. When
        // the submit tip is enabled, a dialog warns that content cannot change afterwards and
        // names the plan date if known. Ticking its checkbox turns the tip off for later
        // submissions. Either way the flow continues in handleWorkerOrderToChooseNet.
        final String orderNo = maintenanceOrder.getOrderNo();
        final String taskId = maintenanceOrder.getTaskId();

        if (orderNo == null || taskId == null) {
            CustomToast.showToast("点单号或任务id异常");
            return;
        }

        if (LocalCache.isShowSubmitTip()) {
            // isSelectDialogChoice is reset before the dialog opens because the checkbox listener
            // reports only changes; a value left from an earlier dialog would otherwise leak in.
            isSelectDialogChoice = false;
            View.OnClickListener okClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMengModule.INSTANCE.reportEvent(baseEmptyActivity.context(), "e_commit_wb");
                    // The saved flag is the inverse of the checkbox: a ticked box means do not
                    // show the tip again.
                    LocalCache.saveShowSubmitTip(!isSelectDialogChoice);
                    handleWorkerOrderToChooseNet(url, orderNo, taskId);
                }
            };

            WeixiaobaoCustomDialog.OnSelectChoiceListener choiceListener = new WeixiaobaoCustomDialog.OnSelectChoiceListener() {
                @Override
                public void onChoicSelect(boolean isCheck) {
                    isSelectDialogChoice = isCheck;
                }
            };

            String planTimeShow = maintenanceOrder.getPlanTimeShow();
            // Example: a plan date text P gives a message saying this run executes the task
            // planned for P; an empty one gives the short warning.
            String messageContent = TextUtils.isEmpty(planTimeShow)
                    ? "（提交后保养单内容将无法修改，请确认是否提交）"
                    : String.format("（本次执行的是计划日期为【%s】的任务，提交后保养单内容将无法修改，请确认是否提交）", StringUtil.emptyOrValue(planTimeShow));
            WeixiaobaoCustomDialog weixiaobaoCustomDialog = new WeixiaobaoCustomDialog(baseEmptyActivity, R.style.WeibaoDialog);
            weixiaobaoCustomDialog.setDialogInfo(null, "市级监管平台将对同一维保人员在不同维保单位进行维保的情况进行大数据分析预警", messageContent, false, false,
                    "再检查一下", "确定", okClick, null, choiceListener);
            weixiaobaoCustomDialog.show();
        } else {
            handleWorkerOrderToChooseNet(url, orderNo, taskId);
        }
    }

    /**
     * 提交前的工单网络校验
     */
    private void handleWorkerOrderToChooseNet(final String url, final String orderNo, final String taskId) {
        // Chooses how media is uploaded for the current network. On Wi-Fi everything uploads first
        // (processType 1). With no network it only toasts. On mobile data a saved preference
        // decides, and with no preference a dialog shows the estimated size; a zero estimate
        // submits at once with processType 1.
        if (NetUtil.isWifiConnected(baseEmptyActivity)) {
            //WiFi已连接,直接提交所有照片到服务器并提交工单
            handleWorkerWeibaoOrder(url, orderNo, taskId, 1);
        } else if (!NetUtil.isLocalNetAvailable()) {
            CustomToast.showToast("请检查手机网络");
        } else {
            MaintOrderState state = MaintOrderState.convertFromInt(maintenanceOrder.getStatus());
            //未选定一键上传或先提后传模式时, 需弹窗选择
            if (!LocalCache.isMobileNetSubmitFirstlyAndUploadLaterly() && !LocalCache.isMobileNetUploadAndSubmitTogether()) {
                // OK uploads now (1) and the other button submits first (2). A ticked box saves
                // that choice and switches the opposite preference off; an unticked box saves
                // false for the chosen mode and leaves the other unchanged.
                isSelectDialogChoice = false;
                View.OnClickListener okClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalCache.saveMoblieNetUploadSubmitTogeter(isSelectDialogChoice);
                        if (isSelectDialogChoice)
                            LocalCache.saveMobileNetSubmitFirstlyUploadLaterly(!isSelectDialogChoice);
                        handleWorkerWeibaoOrder(url, orderNo, taskId, 1);
                    }
                };
                View.OnClickListener cancelClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalCache.saveMobileNetSubmitFirstlyUploadLaterly(isSelectDialogChoice);
                        if (isSelectDialogChoice)
                            LocalCache.saveMoblieNetUploadSubmitTogeter(!isSelectDialogChoice);
                        handleWorkerWeibaoOrder(url, orderNo, taskId, 2);
                    }
                };

                WeixiaobaoCustomDialog.OnSelectChoiceListener choiceListener = new WeixiaobaoCustomDialog.OnSelectChoiceListener() {
                    @Override
                    public void onChoicSelect(boolean isCheck) {
                        isSelectDialogChoice = isCheck;
                    }
                };

                // A missing local photo stops submission and offers to reopen the item screen to
                // take it again.
                if (isBadFile(maintenancePositionList, state)) {
                    CommonDialog confirmDialog = new CommonDialog(baseEmptyActivity, "抱歉，无法找到需要上传的照片，请重新拍照", v -> {
                        this.viewMaintanceInfo(null);
                    }, null);
                    confirmDialog.show();
                    return;
                }

                // Estimated bytes: compressed-size estimates for item photos and part images plus
                // raw video sizes. Dividing by 1.048576E06 (1024 × 1024) gives megabytes; for
                // example 3145728 bytes shows about 3 MB. With nothing local to upload, submission
                // skips the OBS stage.
                long imageFileSize = countFileSize(maintenancePositionList);
                long replacePartsSize = countReplacePartsFileSize();
                long videoSize = countVideoFileSize();
                long totalSize = imageFileSize + replacePartsSize + videoSize;
                if (totalSize > 0) {
                    String content = "当前使用手机流量，提交预计消耗"
                            + Utils.getTwoDecimal(totalSize * 1.0 /
                            1.048576E06)
                            + "MB,请确认是否上传";

                    WeixiaobaoCustomDialog weixiaobaoCustomDialog = new WeixiaobaoCustomDialog(baseEmptyActivity, R.style.WeibaoDialog);
                    weixiaobaoCustomDialog.setDialogInfo(null, content, null, true, false,
                            "先提交，后上传", "确定", okClick, cancelClick, choiceListener);
                    weixiaobaoCustomDialog.show();
                } else {
                    // 没有需要上传的文件, 直接提交
                    submitWorkerWeibaoOrder(url, orderNo, taskId, 1);
                }
            } else if (LocalCache.isMobileNetSubmitFirstlyAndUploadLaterly()) { //先提交后上传
                // Submit-first only falls back to uploading now (1) when no file is missing and
                // there is nothing to upload; otherwise the order goes with processType 2.
                long imageFileSize = countFileSize(maintenancePositionList);
                long replacePartsSize = countReplacePartsFileSize();
                long videoSize = countVideoFileSize();
                long totalSize = imageFileSize + replacePartsSize + videoSize;
                if (!isBadFile(maintenancePositionList, state) && totalSize <= 0) {
                    handleWorkerWeibaoOrder(url, orderNo, taskId, 1);
                } else {
                    handleWorkerWeibaoOrder(url, orderNo, taskId, 2);
                }
            } else if (LocalCache.isMobileNetUploadAndSubmitTogether()) { //一起上传
                handleWorkerWeibaoOrder(url, orderNo, taskId, 1);
            }
        }
    }

    public MaintenanceOrder getMaintenanceOrder() {
        return maintenanceOrder;
    }

    /**
     * Returns true as soon as a local photo path points to a file that no longer exists, which
     * would make the upload fail; http and empty paths are skipped. With no missing file, a
     * WAITING_UNUPLOAD order holding no photo at all is also bad, unless isFromWeibaoSubmit is
     * set.
     */
    private boolean isBadFile(List<MaintenancePosition> list, MaintOrderState state) {

        boolean isHasPic = false;
        int positionCount = list == null ? 0 : list.size();
        for (int i = 0; i < positionCount; i++) {
            MaintenancePosition position = list.get(i);
            if (position == null) {
                continue;
            }
            List<MaintenanceItem> items = position.getMaintItem();
            int itemsCount = items == null ? 0 : items.size();
            for (int k = 0; k < itemsCount; k++) {
                MaintenanceItem item = items.get(k);
                if (item == null) {
                    continue;
                }
                List<MaintenanceItemPic> picContainer = item.getMaintItemPic();
                int picCount = picContainer == null ? 0 : picContainer.size();
                for (int j = 0; j < picCount; j++) {
                    MaintenanceItemPic itemPic = picContainer.get(j);
                    if (itemPic == null) {
                        continue;
                    }
                    isHasPic = true;
                    String path = itemPic.getPath();
                    // Paths are trimmed before the existence check, so stray whitespace does not
                    // mark a file as missing.
                    if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                        File image = new File(path.trim());
                        if (!image.exists()) {
                            return true;
                        }
                    }
                }
            }
        }
        return state == MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD && !isHasPic && !isFromWeibaoSubmit;
    }

    /**
     * Sums the estimated compressed size of part images that are still local (type 0) and exist as
     * regular files.
     */
    private long countReplacePartsFileSize() {
        List<ReplacePartsBean> beanList = baseEmptyActivity.getReplacePartsBeans();
        long result = 0L;
        if (beanList != null) {
            for (ReplacePartsBean bean : beanList) {
                List<CollectTempImageBean> images = bean.getImages();
                for (CollectTempImageBean image : images) {
                    if (image.getType() == 0) {
                        File imageFile = new File(image.getLocalPath());
                        if (imageFile.exists() && imageFile.isFile()) {
                            result += FileUtil.getEstimateCompressImageSize(imageFile);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sums file.length() over the path of each entry in the items' video lists. http paths, empty
     * paths and missing files add nothing.
     */
    private long countVideoFileSize() {
        int positionCount = maintenancePositionList == null ? 0 : maintenancePositionList.size();
        long count = 0;
        for (int i = 0; i < positionCount; i++) {
            MaintenancePosition position = maintenancePositionList.get(i);
            if (position == null) {
                continue;
            }
            List<MaintenanceItem> items = position.getMaintItem();
            int itemsCount = items == null ? 0 : items.size();
            for (int k = 0; k < itemsCount; k++) {
                MaintenanceItem item = items.get(k);
                if (item == null) {
                    continue;
                }
                List<MaintenanceItemPic> picContainer = item.getMaintItemVideo();
                int picCount = picContainer == null ? 0 : picContainer.size();
                for (int j = 0; j < picCount; j++) {
                    MaintenanceItemPic itemPic = picContainer.get(j);
                    if (itemPic == null) {
                        continue;
                    }
                    String path = itemPic.getPath();
                    if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                        continue;
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        count += file.length();
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sums FileUtil's compressed-size estimate for every existing local item photo; http paths are
     * already uploaded and count as zero.
     */
    private long countFileSize(List<MaintenancePosition> list) {
        int positionCount = list == null ? 0 : list.size();
        long count = 0;
        for (int i = 0; i < positionCount; i++) {
            MaintenancePosition position = list.get(i);
            if (position == null) {
                continue;
            }
            List<MaintenanceItem> items = position.getMaintItem();
            int itemsCount = items == null ? 0 : items.size();
            for (int k = 0; k < itemsCount; k++) {
                MaintenanceItem item = items.get(k);
                if (item == null) {
                    continue;
                }
                List<MaintenanceItemPic> picContainer = item.getMaintItemPic();
                int picCount = picContainer == null ? 0 : picContainer.size();
                for (int j = 0; j < picCount; j++) {
                    MaintenanceItemPic itemPic = picContainer.get(j);
                    if (itemPic == null) {
                        continue;
                    }
                    String path = itemPic.getPath();
                    if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                        continue;
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        count += FileUtil.getEstimateCompressImageSize(file);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Upload-later path for an order that was submitted with processType 2. It uploads every
     * item's media, then part images when parts are enabled and switched on, writes the OBS URLs
     * into the type-0 part images, and finally posts all items to the server.
     */
    public void uploadAllWeibaoImg(final String url, final String orderNo, final String taskId) {
        MaintOrderState state = MaintOrderState.convertFromInt(maintenanceOrder.getStatus());
        if (isBadFile(maintenancePositionList, state)) {
            CommonDialog confirmDialog = new CommonDialog(baseEmptyActivity, "抱歉，无法找到需要上传的照片，请重新拍照", v -> {
                viewMaintanceInfo(null);
            }, null);
            confirmDialog.show();
        }
        upLoadAllMaintanceItemPictureToObsServer(url, orderNo, taskId, () -> {
            // 先提交后上传的提交动作
            // 如果备件功能开启的话还需要处理备件图片上传与提交
            if (baseEmptyActivity.isReplacePartsEnable() && baseEmptyActivity.isReplacePartsSwitchOn()) {
                uploadReplacePartsPicture()
                        .subscribe(obsPutResultList -> {
                            // The running index pairs the n-th type-0 image met in this walk with
                            // the n-th upload result; each image then becomes type 1 so a retry
                            // does not upload it again.
                            if (obsPutResultList.size() > 0) {
                                int index = 0;
                                List<ReplacePartsBean> replaceList = baseEmptyActivity.getReplacePartsBeans();
                                for (ReplacePartsBean replaceBean : replaceList) {
                                    List<CollectTempImageBean> images = replaceBean.getImages();
                                    for (CollectTempImageBean image : images) {
                                        if (image.getType() == 0) {
                                            image.setUrl(obsPutResultList.get(index).getObjectUrl());
                                            image.setType(1);
                                            index++;
                                        }
                                    }
                                }
                                // 更新完本地url后, 再进行图片提交
                                submitAllImgToWeixiaobaoServer(orderNo, taskId);
                            } else {
                                submitAllImgToWeixiaobaoServer(orderNo, taskId);
                            }
                        }, throwable -> {
                            UnableHelper.Ins.hide();
                            // OBS errors whose message contains time is too large tell the user to
                            // check the device clock; other OBS and generic failures show their
                            // message. The overlay is hidden so the user can retry.
                            if (throwable instanceof ObsException) {
                                ObsException oe = (ObsException) throwable;
                                if (!TextUtils.isEmpty(oe.getErrorMessage()) && oe.getErrorMessage().contains("time is too large")) {
                                    CustomToast.showToast(String.format("上传图片失败，请核对系统时间后重试！(%s)", oe.getErrorMessage()));
                                    Log.e(TAG, "上传图片失败: ", throwable);
                                } else {
                                    CustomToast.showToast(String.format("上传图片失败(obs error. %s)", oe.getMessage()));
                                    Log.e(TAG, "上传图片失败: ", throwable);
                                }
                            } else {
                                CustomToast.showToast(String.format("上传图片失败(%s)", throwable.getMessage()));
                                Log.e(TAG, "上传图片失败: ", throwable);
                            }
                        });
            } else {
                // Without parts, submission goes straight to posting the item media URLs.
                submitAllImgToWeixiaobaoServer(orderNo, taskId);
            }
        });
    }

    // 先提交后上传的, 所有照片上传成功后最后一步把保养单图片提交到服务器
    private void submitAllImgToWeixiaobaoServer(String orderNo, String taskId) {
        // Gathers every item of every position, now carrying URLs, plus the part list when parts
        // are enabled and on, and posts them. On success the order is reloaded, a VERIFY_WB state
        // change is posted, local order data is deleted on an io thread, and a local broadcast
        // reports the upload.
        int positionCount = maintenancePositionList == null ? 0 : maintenancePositionList.size();
        List<MaintenanceItem> allMaintItems = new ArrayList<>();
        for (int i = 0; i < positionCount; i++) {
            MaintenancePosition position = maintenancePositionList.get(i);
            if (position == null) {
                continue;
            }
            List<MaintenanceItem> items = position.getMaintItem();
            if (items == null) {
                continue;
            }
            allMaintItems.addAll(items);
        }

        // Parts are sent only when the feature is both enabled and switched on; otherwise the
        // request carries null parts.
        UploadWeibaoImgRequest request = new UploadWeibaoImgRequest(orderNo, taskId, allMaintItems,
                baseEmptyActivity.isReplacePartsEnable() && baseEmptyActivity.isReplacePartsSwitchOn() ?
                        baseEmptyActivity.getReplacePartList() : null);

        ServerManagerV2.INS.getBullService()
                .uploadImgToWeibaoServer(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    UnableHelper.Ins.show(baseEmptyActivity);
                    sendGetMaintainceOrder(orderNo);
                    // Deletion and the EventBus post run on an io thread so the database work
                    // stays off the main thread.
                    Observable.just(0).observeOn(Schedulers.io())
                            .subscribe(i -> {
                                if (maintenanceOrder != null) {
                                    MaintOrderState state = MaintOrderState.Maint_TYPE_VERIFY_WB;
                                    EventBus.getDefault().post(new MaintRelativeEntityConvertHelp.MaintStateChangeEvent(MyApp.getContext(),
                                            maintenanceOrder.getOrderNo(), state, maintenanceOrder.getMaintTypeName()));

                                    MaintenanceUtil.deleteOrderDataAll(baseEmptyActivity, maintenanceOrder.getOrderNo());
                                }
                            });
                    // 通知图片已上传提交
                    sendImagesUploadSubmitBroad();
                }, throwable -> {
                    // On failure the local data is kept, so the upload can be retried.
                    UnableHelper.Ins.hide();
                    Log.e(TAG, "submitAllImgToWeixiaobaoServer err: " + throwable.getMessage(), throwable);
                    CustomToast.showToast(String.format("上传图片失败，请确认网络状态或者稍后再试(%s)", throwable.getMessage()));
                });
    }

    /**
     * 提交工单
     *
     * @param processType 图片操作类型
     */
    private void handleWorkerWeibaoOrder(final String url, final String orderNo, final String taskId, final int processType) {

        // processType 2 drops all item photos so the order goes up without them, and the media is
        // sent later. processType 1 uploads item media to OBS one item at a time, then part
        // images, and then submits. Any other value does nothing.
        if (2 == processType) {
            deleteWeibaoImgPath(maintenancePositionList);
            submitWorkerWeibaoOrder(url, orderNo, taskId, processType);
        } else if (1 == processType) {
            upLoadAllMaintanceItemPictureToObsServer(url, orderNo, taskId, new UploadListener() {
                @Override
                public void finishUpLoadAllImg() {
                    // Part images are uploaded after the item media and before the order is
                    // submitted, so the submitted part list already holds URLs.
                    if (baseEmptyActivity.isReplacePartsEnable() && baseEmptyActivity.isReplacePartsSwitchOn()) {
                        uploadReplacePartsPicture()
                                .subscribe(obsPutResultList -> {
                                    if (obsPutResultList.size() > 0) {
                                        int index = 0;
                                        List<ReplacePartsBean> replaceList = baseEmptyActivity.getReplacePartsBeans();
                                        for (ReplacePartsBean replaceBean : replaceList) {
                                            List<CollectTempImageBean> images = replaceBean.getImages();
                                            for (CollectTempImageBean image : images) {
                                                if (image.getType() == 0) {
                                                    image.setUrl(obsPutResultList.get(index).getObjectUrl());
                                                    image.setType(1);
                                                    index++;
                                                }
                                            }
                                        }
                                        // 更新完本地url后, 再进行图片提交
                                        submitWorkerWeibaoOrder(url, orderNo, taskId, processType);
                                    } else {
                                        submitWorkerWeibaoOrder(url, orderNo, taskId, processType);
                                    }
                                }, throwable -> {
                                    UnableHelper.Ins.hide();
                                    if (throwable instanceof ObsException) {
                                        ObsException oe = (ObsException) throwable;
                                        if (!TextUtils.isEmpty(oe.getErrorMessage()) && oe.getErrorMessage().contains("time is too large")) {
                                            CustomToast.showToast(String.format("上传图片失败，请核对系统时间后重试！(%s)", oe.getErrorMessage()));
                                            Log.e(TAG, "上传图片失败: ", throwable);
                                        } else {
                                            CustomToast.showToast(String.format("上传图片失败(obs error. %s)", oe.getMessage()));
                                            Log.e(TAG, "上传图片失败: ", throwable);
                                        }
                                    } else {
                                        CustomToast.showToast(String.format("上传图片失败(%s)", throwable.getMessage()));
                                        Log.e(TAG, "上传图片失败: ", throwable);
                                    }

                                });
                    } else {
                        submitWorkerWeibaoOrder(url, orderNo, taskId, processType);
                    }
                }
            });
        }
    }


    /**
     * Called once, after the last item's media is uploaded.
     */
    interface UploadListener {
        void finishUpLoadAllImg();
    }

    /**
     * Starts the sequential upload. All items of all positions go into allMaintenanceItemList, the
     * shared index is reset to 0, and item 0 starts. Each item's success callback advances index
     * and starts the next, so only one item uploads at a time and the list must not change during
     * the run.
     */
    private void upLoadAllMaintanceItemPictureToObsServer(String url, String orderNo, String taskId, UploadListener uploadListener) {
        UnableHelper.Ins.show(baseEmptyActivity);
        int positionCount = maintenancePositionList == null ? 0 : maintenancePositionList.size();
        allMaintenanceItemList = new ArrayList<>();
        for (int i = 0; i < positionCount; i++) {
            MaintenancePosition position = maintenancePositionList.get(i);
            if (position == null) {
                continue;
            }
            List<MaintenanceItem> items = position.getMaintItem();
            int itemsCount = items == null ? 0 : items.size();
            if (itemsCount > 0) {
                allMaintenanceItemList.addAll(items);
            }
        }

        int allMaintItemCount = allMaintenanceItemList.size();
        index = 0;
        if (allMaintItemCount > 0) {

            if (allMaintItemCount > 0) {
                upLoadSingleMaintanceItemMediaToObsServer(url, allMaintenanceItemList.get(0), allMaintItemCount, uploadListener);
            }
        }
    }

    /**
     * 备件图片水印添加及上传
     *
     * @return 上传到obs后获得的各个图片的详细信息
     */
    private Observable<List<ObsPutResult>> uploadReplacePartsPicture() {
        // When no part image is local (type 0), an empty list is emitted so callers skip the URL
        // mapping; otherwise ImageWaterMarkUtil watermarks and uploads the parts.
        final List<ReplacePartsBean> replacePartsBeanList = baseEmptyActivity.getReplacePartsBeans();
        if (replacePartsBeanList != null) {
            List<String> imagePathList = new ArrayList<>(replacePartsBeanList.size());
            for (ReplacePartsBean bean : replacePartsBeanList) {
                List<CollectTempImageBean> images = bean.getImages();
                for (CollectTempImageBean image : images) {
                    if (image.getType() == 0) {
                        imagePathList.add(image.getLocalPath());
                    }
                }
            }
            if (imagePathList.size() > 0) {
                return ImageWaterMarkUtil.addReplacePartsWaterMark(baseEmptyActivity, maintenanceOrder, replacePartsBeanList);
            } else {
                List<ObsPutResult> list = new ArrayList<>();
                return Observable.just(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        } else {
            List<ObsPutResult> list = new ArrayList<>();
            return Observable.just(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Position of the item currently uploading in allMaintenanceItemList. The media and picture
     * steps share it, and upLoadAllMaintanceItemPictureToObsServer resets it.
     */
    int index = 0;

    /**
     * Uploads one item's local videos before its photos. For each video the cover (path) and the
     * video file are queued as a pair, so results arrive cover, video, cover, video: result 2i
     * becomes the i-th cover URL and 2i+1 its video URL. Example: two videos give four results,
     * indices 0 to 3. Items without local videos go straight to the photo step.
     */
    private void upLoadSingleMaintanceItemMediaToObsServer(String url, MaintenanceItem maintenanceItem,
                                                           final int size, UploadListener uploadListener) {
        // 如果有视频, 则需要上传视频
        List<MaintenanceItemPic> videoNeedtoList = getVideoPath(maintenanceItem);
        List<String> imgPathList = getImgPath(maintenanceItem);
        if (videoNeedtoList != null && videoNeedtoList.size() > 0) {
            Observable.just(videoNeedtoList)
                    .flatMap(list -> {
                        // 封面图和视频依次放在一起上传
                        List<String> videoNeedtoListFilePath = new ArrayList<>();
                        for (MaintenanceItemPic pic : list) {
                            videoNeedtoListFilePath.add(pic.getPath());
                            videoNeedtoListFilePath.add(pic.getVideo());
                        }
                        ObsHelper obsHelper = ObsHelper.getInstance();
                        return obsHelper.upload("maint", videoNeedtoListFilePath);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(obsPutResultList -> {
                        // 视频上传成功后的图片/视频路径处理
                        for (int i = 0; i < videoNeedtoList.size(); i++) {
                            MaintenanceItemPic pic = videoNeedtoList.get(i);
                            pic.setPath(obsPutResultList.get(2 * i).getObjectUrl());
                            pic.setVideo(obsPutResultList.get(2 * i + 1).getObjectUrl());
                        }
                        // The photo step continues the chain for this same item; the index
                        // advances only there.
                        upLoadSingleMaintanceItemPicturesToObsServer(url, maintenanceItem, size, uploadListener, imgPathList);
                    }, throwable -> {
                        // A failed video upload stops the whole chain, and the listener is not
                        // called.
                        UnableHelper.Ins.hide();
                        if (throwable instanceof ObsException) {
                            ObsException oe = (ObsException) throwable;
                            if (!TextUtils.isEmpty(oe.getErrorMessage()) && oe.getErrorMessage().contains("time is too large")) {
                                CustomToast.showToast(String.format("上传视频失败，请核对系统时间后重试！(%s)", oe.getErrorMessage()));
                                Log.e(TAG, "上传视频失败: ", throwable);
                            } else {
                                CustomToast.showToast(String.format("上传视频失败(obs error. %s)", oe.getMessage()));
                                Log.e(TAG, "上传视频失败: ", throwable);
                            }
                        } else {
                            CustomToast.showToast(String.format("上传视频失败(%s)", throwable.getMessage()));
                            Log.e(TAG, "上传视频失败: ", throwable);
                        }

                    });
        } else {
            upLoadSingleMaintanceItemPicturesToObsServer(url, maintenanceItem, size, uploadListener, imgPathList);
        }
    }

    List<MaintenanceItem> allMaintenanceItemList = null;

    /**
     * Uploads one item's photos with watermarks, writes the URLs into the item at the shared
     * index, then advances index and either starts the next item or fires finishUpLoadAllImg. An
     * item without local photos just advances. A failure hides the overlay, shows a toast and
     * stops the chain.
     */
    private void upLoadSingleMaintanceItemPicturesToObsServer(String url, MaintenanceItem maintenanceItem,
                                                              final int size, UploadListener uploadListener,
                                                              List<String> imgPathList) {
        // 如果有图片, 则需要上传图片
        if (imgPathList != null && imgPathList.size() > 0) {
            // The watermark util receives all of the item's pictures; copyImgPath then maps the
            // results onto the entries that are still local.
            ImageWaterMarkUtil.addMaintenanceWaterMark(baseEmptyActivity, maintenanceOrder, maintenanceItem.getMaintItemPic())
                    .subscribe(obsPutResultList -> {
                        List<String> imgObsPutResultList = new ArrayList<>(obsPutResultList.size());
                        for (int i = 0; i < obsPutResultList.size(); i++) {
                            imgObsPutResultList.add(obsPutResultList.get(i).getObjectUrl());
                        }
                        // index still points at the item just uploaded, because it is incremented
                        // only after the copy.
                        if (index < size) {
                            copyImgPath(allMaintenanceItemList.get(index), imgObsPutResultList);
                        }
                        index++;
                        if (index < size) {
                            upLoadSingleMaintanceItemMediaToObsServer(url, allMaintenanceItemList.get(index), size, uploadListener);
                        } else {
                            uploadListener.finishUpLoadAllImg();
                        }
                    }, throwable -> {
                        UnableHelper.Ins.hide();
                        if (throwable instanceof ObsException) {
                            ObsException oe = (ObsException) throwable;
                            if (!TextUtils.isEmpty(oe.getErrorMessage()) && oe.getErrorMessage().contains("time is too large")) {
                                CustomToast.showToast(String.format("上传图片失败，请核对系统时间后重试！(%s)", oe.getErrorMessage()));
                                Log.e(TAG, "上传图片失败: ", throwable);
                            } else {
                                CustomToast.showToast(String.format("上传图片失败(obs error. %s)", oe.getMessage()));
                                Log.e(TAG, "上传图片失败: ", throwable);
                            }
                        } else {
                            CustomToast.showToast(String.format("上传图片失败(%s)", throwable.getMessage()));
                            Log.e(TAG, "上传图片失败: ", throwable);
                        }

                    });

        } else {
            // 当前item中没有需要上传的图片, 处理下一个
            index++;
            // Example: with 3 items and index now 3, the last item has been handled and the
            // listener fires.
            if (index < size) {
                upLoadSingleMaintanceItemMediaToObsServer(url, allMaintenanceItemList.get(index), size, uploadListener);
            } else {
                uploadListener.finishUpLoadAllImg();
            }
        }
    }

    /**
     * Writes uploaded URLs into the item's photos, skipping entries that already start with http.
     * When the counts match, result j goes to photo j; otherwise results go in order to the local
     * photos only. Example: photos [http, local, local] with two results fill the second and third
     * photos with results 0 and 1.
     */
    public void copyImgPath(MaintenanceItem maintenanceItem, List<String> imgMaintenanceItemPathList) {
        if (maintenanceItem == null || imgMaintenanceItemPathList == null) {
            return;
        }
        List<MaintenanceItemPic> images = maintenanceItem.getMaintItemPic();
        int imageSize = images == null ? 0 : images.size();
        int imgMaintenanceItemPathListSize = imgMaintenanceItemPathList.size();
        if (imageSize == imgMaintenanceItemPathListSize) {
            for (int j = 0; j < imgMaintenanceItemPathListSize; j++) {
                MaintenanceItemPic item = images.get(j);
                if (item != null && !item.getPath().startsWith("http")) {
                    item.setPath(imgMaintenanceItemPathList.get(j));
                }
            }
        } else {
            int index = 0;
            for (int i = 0; i < imageSize; i++) {
                MaintenanceItemPic item = images.get(i);
                if (item != null && !item.getPath().startsWith("http")) {
                    item.setPath(imgMaintenanceItemPathList.get(index));
                    index++;
                }
            }
        }
    }

    /**
     * Videos needing upload: both the cover path and the video path must be non-empty and local.
     * An entry with either side already a URL is not picked.
     */
    List<MaintenanceItemPic> getVideoPath(MaintenanceItem maintenanceItem) {
        List<MaintenanceItemPic> filtredPicPathList = new ArrayList<>();
        if (maintenanceItem != null) {
            List<MaintenanceItemPic> pictures = maintenanceItem.getMaintItemVideo();
            if (pictures != null) {
                for (MaintenanceItemPic item : pictures) {
                    String img = item.getPath();
                    String video = item.getVideo();
                    if (!TextUtils.isEmpty(img) &&
                            !TextUtils.isEmpty(video) &&
                            !img.startsWith("http") &&
                            !video.startsWith("http")) {
                        filtredPicPathList.add(item);
                    }
                }
            }
        }
        return filtredPicPathList;
    }

    /**
     * Local photo paths of the item, leaving out null entries, empty paths and http paths. The
     * caller only checks whether the list is empty.
     */
    List<String> getImgPath(MaintenanceItem maintenanceItem) {
        List<String> filtredPicPathList = new ArrayList<>();
        if (maintenanceItem != null) {
            List<MaintenanceItemPic> pictures = maintenanceItem.getMaintItemPic();
            int picCount = pictures == null ? 0 : pictures.size();
            for (int i = 0; i < picCount; i++) {
                MaintenanceItemPic item = pictures.get(i);
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.getPath()) && !item.getPath().startsWith("http")) {
                    filtredPicPathList.add(item.getPath());
                }
            }
        }
        return filtredPicPathList;
    }

    /**
     * Removes every item's photo list so a submit-first request carries no photos; the items
     * themselves stay.
     */
    private void deleteWeibaoImgPath(List<MaintenancePosition> list) {
        int positionCount = list == null ? 0 : list.size();
        for (int i = 0; i < positionCount; i++) {
            MaintenancePosition position = list.get(i);
            if (position == null) {
                continue;
            }
            List<MaintenanceItem> items = position.getMaintItem();
            int itemsCount = items == null ? 0 : items.size();
            for (int k = 0; k < itemsCount; k++) {
                MaintenanceItem item = items.get(k);
                if (item == null) {
                    continue;
                }
                item.setMaintItemPic(null);
            }

        }
    }

    /**
     * Uploads pending signatures, then submits. When an earlier attempt already produced URL
     * entries, they are reused and nothing is uploaded again. Otherwise the list is rebuilt as
     * worker 1, worker 2 and, for sub way 1 on orders needing a property signature, the property
     * signature with signType "1". Local paths are uploaded in list order and mapped back by a
     * running index.
     */
    private void submitWorkerWeibaoOrder(final String url, final String orderNo, final String taskId, final int processType) {
        UnableHelper.Ins.show(baseEmptyActivity);

        if (signImgSubmitHttpUrlList != null && signImgSubmitHttpUrlList.size() > 0) {
            submitWorkerOrder(maintenanceOrder.getOrderNo(), signImgSubmitHttpUrlList, maintenanceOrder.getTaskId(), processType);
        } else {
            signImgLocalUrlList.clear();
            signImgLocalUrlList.add(new SignBean(workerSingImgURL1.get(), null));
            signImgLocalUrlList.add(new SignBean(workerSingImgURL2.get(), null));

            boolean isWbSginWy = maintenanceOrder.isWbSignWy();
            int subWay = maintenanceOrder.getSubWay();
            if (isWbSginWy && subWay == 1) {
                signImgLocalUrlList.add(new SignBean(manangAndWuyeSingImgURL.get(), "1"));
            }

            Observable.just(signImgLocalUrlList)
                    .map(signBeans -> {
                        ArrayList<String> imgPathList = new ArrayList<>(signBeans.size());
                        for (int i = 0; i < signBeans.size(); i++) {
                            SignBean sign = signBeans.get(i);
                            String imagePath = sign.path;
                            if (!imagePath.startsWith("http")) {
                                imgPathList.add(imagePath);
                            }
                        }
                        return imgPathList;
                    })
                    .flatMap(imgPathList -> ObsHelper.getInstance().upload("maint", imgPathList))
                    .doOnSubscribe(disposable -> DialogDisplayHelper.Ins.show(baseEmptyActivity))
                    .doFinally(() -> DialogDisplayHelper.Ins.hide(baseEmptyActivity))
                    .subscribe(obsPutResultList -> {
                        List<String> signImgUrlList = new ArrayList<>(obsPutResultList.size());
                        for (int i = 0; i < obsPutResultList.size(); i++) {
                            signImgUrlList.add(obsPutResultList.get(i).getObjectUrl());
                        }

                        // Example: entries [local, http, local] with results [A, B] become [A,
                        // http, B], keeping each entry's signType.
                        int index = 0;
                        signImgSubmitHttpUrlList.clear();
                        for (int i = 0; i < signImgLocalUrlList.size(); i++) {
                            SignBean bean = signImgLocalUrlList.get(i);
                            if (bean.path.startsWith("http")) {
                                signImgSubmitHttpUrlList.add(new SignBean(bean.path, bean.signType));
                            } else {
                                signImgSubmitHttpUrlList.add(new SignBean(signImgUrlList.get(index), bean.signType));
                                index++;
                            }
                        }

                        submitWorkerOrder(orderNo, signImgSubmitHttpUrlList, taskId, processType);
                    }, throwable -> {
                        UnableHelper.Ins.hide();
                        if (throwable instanceof ObsException) {
                            ObsException oe = (ObsException) throwable;
                            if (!TextUtils.isEmpty(oe.getErrorMessage()) && oe.getErrorMessage().contains("time is too large")) {
                                CustomToast.showToast(String.format("提交签名失败，请核对系统时间后重试！(%s)", oe.getErrorMessage()));
                                Log.e(TAG, "提交签名失败: ", throwable);
                            } else {
                                CustomToast.showToast(String.format("提交签名失败(obs error. %s)", oe.getMessage()));
                                Log.e(TAG, "提交签名失败: ", throwable);
                            }
                        } else {
                            CustomToast.showToast(String.format("提交签名失败(%s)", throwable.getMessage()));
                            Log.e(TAG, "提交签名失败: ", throwable);
                        }
                    });

        }
    }

    /**
     * URL-only sign entries from the last successful signature upload, reused on retries so the
     * same images are not uploaded twice.
     */
    List<SignBean> signImgSubmitHttpUrlList = new ArrayList<>();
    /**
     * Sign entries in submit order: worker 1, worker 2, then the property signature if any. After
     * a successful submit their local files are marked for deletion when the process exits.
     */
    List<SignBean> signImgLocalUrlList = new ArrayList<>();

    /**
     * Path plus sign type; signType is null for worker signatures and "1" for the property
     * signature.
     */
    class SignBean {
        public String path;
        public String signType;

        public SignBean(String path, String signType) {
            this.path = path;
            this.signType = signType;
        }
    }


    /**
     * Builds the final submission. Each sign path becomes a SignInfo stamped with the logged-in
     * user's code, id and name; with no stored login the sign list stays empty. It adds cached
     * arrival info, the parts (except for processType 2) and the time record, then checks the time
     * order before sending.
     */
    private void submitWorkerOrder(String orderNo, List<SignBean> sigPath, String taskId, final int processType) {

        String workerSubmitUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_SUBMIT");
        if (TextUtils.isEmpty(workerSubmitUrl)) {
            Log.e(TAG, "您没有权限提交保养单");
            Toast.makeText(baseEmptyActivity, "您没有权限提交保养单", Toast.LENGTH_SHORT).show();
        } else {
            List<SignInfo> signList = new ArrayList<>();
            int signPathCount = sigPath == null ? 0 : sigPath.size();
            LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
            for (int i = 0; i < signPathCount; i++) {
                SignBean signPath = sigPath.get(i);
                if (authResponse != null) {
                    SignInfo signInfo = new SignInfo();
                    signInfo.setPath(signPath.path);
                    signInfo.setSignType(signPath.signType);
                    signInfo.setPhone(authResponse.getUserCode());
                    signInfo.setUserId(authResponse.getUserId());
                    signInfo.setUserName(authResponse.getUserName());
                    signList.add(signInfo);
                }
            }
            OutSiteArriveRequest outSiteArriveInfo = LocalCache.getOutSiteArriveInfo(maintenanceOrder.getOrderNo());
            List<ReplacePartBean> replacePartBeanList = null;
            // 先提交后上传时不提交备件信息
            if (processType != 2) {
                // 如果备件功能开启的话那么还应提交备件相关信息
                if (baseEmptyActivity.isReplacePartsEnable() && baseEmptyActivity.isReplacePartsSwitchOn()) {
                    // Parts go along only when the feature is enabled and switched on; for
                    // submit-first they are posted later by submitAllImgToWeixiaobaoServer.
                    replacePartBeanList = baseEmptyActivity.getReplacePartList();
                }
            }
            // The submit time is stamped now and saved into the per-order cache before the request
            // is built, so a retry shows the latest submit attempt.
            SubmitOrderTimeCalcCacheBean calcDTO = LocalCache.getSubmitOrderTimeCalcBean(maintenanceOrder.getOrderNo());
            if (calcDTO == null) {
                calcDTO = new SubmitOrderTimeCalcCacheBean();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String currentTime = simpleDateFormat.format(new Date());
            calcDTO.setAppSubTime(currentTime);
            // elapsedRealtime counts from boot and ignores wall-clock changes, so spans taken from
            // it stay correct if the clock is adjusted between start and submit.
            calcDTO.setAppSubElapsedRealtime(SystemClock.elapsedRealtime());

            LocalCache.saveSubmitOrderTimeCalcBean(maintenanceOrder.getOrderNo(), calcDTO);
            SubmitOrderTimeCalcBean submitTimeDTO = new SubmitOrderTimeCalcBean();
            submitTimeDTO.setAppStartTime(calcDTO.getAppStartTime());
            submitTimeDTO.setAppEndTime(calcDTO.getAppEndTime());
            submitTimeDTO.setAppSubTime(calcDTO.getAppSubTime());

            // 如果本地缓存数据为空,给予默认时间
            if (TextUtils.isEmpty(submitTimeDTO.getAppStartTime())) {
                // Missing start or end times default to the submit time, so the order check below
                // passes with equal values.
                submitTimeDTO.setAppStartTime(currentTime);
            }
            if (TextUtils.isEmpty(submitTimeDTO.getAppEndTime())) {
                submitTimeDTO.setAppEndTime(currentTime);
            }
            // 计算生成准确的间隔(毫秒)时间值
            long startElapsed = calcDTO.getAppStartElapsedRealtime();
            long endElapsed = calcDTO.getAppEndElapsedRealtime();
            long subElapsed = calcDTO.getAppSubElapsedRealtime();
            // 开始时间和结束时间及提交时间都存在有效值后才计算
            if (!(startElapsed <= 0 || endElapsed <= 0 || subElapsed <= 0)) {
                // Spans are set only when all three elapsed values are positive. Example: start
                // 1000, end 61000 and submit 121000 ms give startTend 60000 and endTsub 60000; a
                // zero or negative span is left unset.
                long timeSpanStartToEnd = endElapsed - startElapsed;
                long timeSpanEndToSub = subElapsed - endElapsed;
                if (timeSpanStartToEnd > 0) {
                    submitTimeDTO.setStartTend(timeSpanStartToEnd);
                }
                if (timeSpanEndToSub > 0) {
                    submitTimeDTO.setEndTsub(timeSpanEndToSub);
                }
            }
            // 校验时间先后顺序, 异常时弹窗确认
            String appStartTime = submitTimeDTO.getAppStartTime();
            String appEndTime = submitTimeDTO.getAppEndTime();
            String appSubTime = submitTimeDTO.getAppSubTime();
            try {
                Date startTimeDate = simpleDateFormat.parse(appStartTime);
                Date endTimeDate = simpleDateFormat.parse(appEndTime);
                Date subTimeDate = simpleDateFormat.parse(appSubTime);
                long startExportTime = startTimeDate.getTime();
                long endExportTime = endTimeDate.getTime();
                long subExportTime = subTimeDate.getTime();
                // Wall-clock order check: start must not be after end, and end not after submit.
                // Equal times pass; a reversed pair or an unparsable time asks the user first.
                if (startExportTime > endExportTime || endExportTime > subExportTime) {
                    showSubmitTimeErrorDialog(orderNo, processType, workerSubmitUrl, signList, outSiteArriveInfo,
                            replacePartBeanList, submitTimeDTO, appStartTime, appEndTime, appSubTime);
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showSubmitTimeErrorDialog(orderNo, processType, workerSubmitUrl, signList, outSiteArriveInfo,
                        replacePartBeanList, submitTimeDTO, appStartTime, appEndTime, appSubTime);
                return;
            }

            submitWorkerOrder(orderNo, processType, workerSubmitUrl, signList, outSiteArriveInfo, replacePartBeanList, submitTimeDTO);
        }
    }

    /**
     * Lists the three times and lets the user submit anyway with the data already built;
     * cancelling drops the submission.
     */
    private void showSubmitTimeErrorDialog(String orderNo, int processType, String url, List<SignInfo> signList, OutSiteArriveRequest outSiteArriveInfo, List<ReplacePartBean> replacePartBeanList, SubmitOrderTimeCalcBean submitTimeDTO, String appStartTime, String appEndTime, String appSubTime) {
        String msg = String.format("当前维保任务的时间点异常，可能会导致提交维保单失败，是否继续提交？%n开始时间：%s%n结束时间：%s%n提交时间：%s%n", appStartTime, appEndTime, appSubTime);

        DialogUtil.show(baseEmptyActivity, msg, v -> {
            // 继续提交
            submitWorkerOrder(orderNo, processType, url, signList, outSiteArriveInfo, replacePartBeanList, submitTimeDTO);
        }, null);
    }

    /**
     * Sets the evaluation fields on the order and builds SubmitOrderRequest, then makes sure the
     * arrival photo is remote. A local arrival image is compressed and uploaded first and its URL
     * written into the arrival object; an absent or remote image goes straight on to make-up
     * images. A failed arrival upload stops the submission with a toast.
     */
    private void submitWorkerOrder(final String orderNo, final int processType, String url, List<SignInfo> signList, final OutSiteArriveRequest outSiteArriveInfo, List<ReplacePartBean> replacePartBeanList, SubmitOrderTimeCalcBean dto) {
        updateOrderEvaluationRequest();
        SubmitOrderRequest request = new SubmitOrderRequest(maintenanceOrder, maintenancePositionList, signList,
                processType, maintenanceOrder.getSubWay(), outSiteArriveInfo, replacePartBeanList, dto);
        Log.i(TAG, String.format("timeCalcDTO: %s", JsonUtil.toJson(dto)));
        if (outSiteArriveInfo == null) {
            uploadMakeUpImages(orderNo, processType, url, outSiteArriveInfo, request);
        } else {
            String imgUrl = outSiteArriveInfo.getImgUrl();
            if (TextUtils.isEmpty(imgUrl)) {
                uploadMakeUpImages(orderNo, processType, url, outSiteArriveInfo, request);
            } else {
                if (imgUrl.startsWith("http")) {
                    uploadMakeUpImages(orderNo, processType, url, outSiteArriveInfo, request);
                } else {
                    uploadOutSiteArrivePhoto(imgUrl, obsPutResult -> {
                        outSiteArriveInfo.setImgUrl(obsPutResult.getObjectUrl());
                        uploadMakeUpImages(orderNo, processType, url, outSiteArriveInfo, request);
                    }, throwable -> {
                        Log.e(TAG, "上传异地到达图片失败", throwable);
                        Toast.makeText(baseEmptyActivity, "上传异地到达图片失败", Toast.LENGTH_SHORT).show();
                    });
                }
            }

        }
    }

    /**
     * Sets the property score and comment only when the order needs a property signature and it
     * was signed here (sub way 1). The score is the number of checked stars, for example stars 0
     * to 2 checked gives 3, and the comment comes from the activity's text field. Every other case
     * sets both to null.
     */
    private void updateOrderEvaluationRequest(){
        if(this.maintenanceOrder.isWbSignWy()) {
            int subWay = this.maintenanceOrder.getSubWay();
            if(subWay == 1) {
                // 保存评分及评价
                Boolean star0 = evaluationStar0Checked.get();
                Boolean star1 = evaluationStar1Checked.get();
                Boolean star2 = evaluationStar2Checked.get();
                Boolean star3 = evaluationStar3Checked.get();
                Boolean star4 = evaluationStar4Checked.get();
                int useUnitScore = 0;
                if(star0 != null && star0) {
                    useUnitScore += 1;
                }
                if(star1 != null && star1) {
                    useUnitScore += 1;
                }
                if(star2 != null && star2) {
                    useUnitScore += 1;
                }
                if(star3 != null && star3) {
                    useUnitScore += 1;
                }
                if(star4 != null && star4) {
                    useUnitScore += 1;
                }
                this.maintenanceOrder.setWyScore(useUnitScore);
                String wyComment = this.baseEmptyActivity.getEvaluationDetailText();
                this.maintenanceOrder.setWyComment(wyComment);
                return;
            }
        }
        this.maintenanceOrder.setWyScore(null);
        this.maintenanceOrder.setWyComment(null);
    }

    /**
     * Uploads local make-up images, then replaces each local entry in the order's list with its
     * URL by a running index and submits. The upload is called even when there are no local
     * images.
     */
    private void uploadMakeUpImages(String orderNo, int processType, String url, OutSiteArriveRequest outSiteArriveInfo, SubmitOrderRequest request) {
        List<String> patchImgs = maintenanceOrder.getPatchImgs();
        ArrayList<String> makeUpImgFiles = new ArrayList<>();
        if (patchImgs != null) {
            for (String url1 : patchImgs) {
                if (!url1.startsWith("http")) {
                    makeUpImgFiles.add(url1);
                }
            }
        }
        ObsHelper.getInstance()
                .upload("maint", makeUpImgFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(baseEmptyActivity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(obsPutResultList -> {
                    // The list is read again at completion and walked in the same order as when it
                    // was collected, so the n-th local entry receives the n-th result.
                    List<String> patchImgsRightNow = maintenanceOrder.getPatchImgs();
                    if (patchImgsRightNow != null) {
                        int index = 0;
                        for (int i = 0; i < patchImgsRightNow.size(); i++) {
                            String tempPath = patchImgsRightNow.get(i);
                            if (!tempPath.startsWith("http")) {
                                patchImgsRightNow.set(i, obsPutResultList.get(index).getObjectUrl());
                                index++;
                            }
                        }
                    }
                    submitWorkerOrder(url, request, orderNo, outSiteArriveInfo, processType);
                }, throwable -> {
                    Log.e(TAG, "提交补交图片失败", throwable);
                    Toast.makeText(baseEmptyActivity, String.format("提交补交图片失败%s", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Posts the request. On 200 it shows the earned points when positive and broadcasts the worker
     * submit. It then deletes local order data (processType 1) or reloads positions from the local
     * database (processType 2), posts the new state, reloads the order and marks signature files
     * for deletion. Login errors go to the shared handler, the listed codes show the server
     * message and close the page, and any other code is rethrown.
     */
    private void submitWorkerOrder(String url, SubmitOrderRequest request, final String orderNo,
                                   final OutSiteArriveRequest outSiteArriveInfo, final int processType) {
        ServerManagerV2.INS.getBullService().submitOrder(url, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(baseEmptyActivity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();

                    if (code == 200) {
                        // 积分显示
                        Integer score = msg.getData();
                        // Only a positive score is announced; null or zero gives no toast.
                        if (score != null && score > 0) {
                            CustomToast.showPointToast(MyApp.getInstance(), "恭喜！获得" + score + "积分");
                        }
                        UnableHelper.Ins.hide();
                        sendWorkerSubmitBroad();
                        if (processType == 1) {
                            Observable.just(0).observeOn(Schedulers.io()).subscribe(i -> {
                                MaintenanceUtil.deleteOrderDataAll(baseEmptyActivity, maintenanceOrder.getOrderNo());
                            });
                        } else {
                            // 更新本地保养执行单(缓存)
                            Observable.just(0).observeOn(Schedulers.io()).subscribe(i -> {
                                if (maintenanceOrder != null) {
                                    // The reloaded list is assigned from an io thread.
                                    maintenancePositionList = MaintDaoAccess.getInstance()
                                            .loadPositionListByOrderNoAndMaintType(maintenanceOrder.getOrderNo(), maintenanceOrder.getMaintType());
                                }
                            });
                        }
                        // Submit-first leaves the order waiting for upload; uploading now moves it
                        // to VERIFY_WB.
                        MaintOrderState state = MaintOrderState.Maint_TYPE_VERIFY_WB;
                        if (processType == 2) {
                            state = MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD;
                        }
                        EventBus.getDefault().post(new MaintRelativeEntityConvertHelp.MaintStateChangeEvent(MyApp.getContext(),
                                maintenanceOrder.getOrderNo(), state, maintenanceOrder.getMaintTypeName()));
                        UnableHelper.Ins.show(baseEmptyActivity);

                        sendGetMaintainceOrder(orderNo);
                        // deleteOnExit schedules the signature files for deletion when the process
                        // ends, not immediately.
                        for (SignBean file : signImgLocalUrlList) {
                            if (!TextUtils.isEmpty(file.path)) {
                                File f = new File(file.path);
                                if (f.exists()) {
                                    f.deleteOnExit();
                                }
                            }
                        }
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(msg));
                    } else if (code == 9200
                            || code == 9201
                            || code == 9202
                            || code == 9203
                            || code == 9204
                            || code == 9207
                            || code == 903
                            || code == 907
                            || code == 5310) {
                        DialogUtil.showSingle(baseEmptyActivity, message, "我知道了", v ->
                                baseEmptyActivity.finish());
                    } else {
                        // Throwing inside onNext sends the message to the error consumer below,
                        // which toasts it as a submit failure.
                        throw new Exception(message);
                    }
                }, throwable -> {
                    UnableHelper.Ins.hide();
                    if (throwable instanceof MyException) {
                        MyException e1 = (MyException) throwable;
                        CustomToast.showToast(e1.getMyMessage());
                    } else {
                        CustomToast.showToast(String.format("提交工单失败(%s)", throwable.getMessage()));
                    }
                });
    }

    /**
     * Writes a reduced JPEG copy of the arrival photo into cache/maint and uploads it. Bounds are
     * read first without decoding pixels, calculateInSampleSize picks the sample size for a 500 ×
     * 500 target, and the decoded bitmap is written at quality 90 and recycled. The file name is
     * the timestamp pattern plus _out_site_arrive.jpg. The overlay covers the whole step.
     */
    private void uploadOutSiteArrivePhoto(String currentPhotoPath, Consumer<ObsPutResult> consumerSuccess, Consumer<? super Throwable> consumerErr) {
        Observable.just(currentPhotoPath)
                .map(imgPath -> {
                    File compressImageFile = new File(imgPath);
                    String fileName = String.format("%s_out_site_arrive.jpg", pathSimpleDateFormat.format(new Date()));
                    File cacheDirFile = baseEmptyActivity.getCacheDir();
                    File cacheImageDirFile = new File(cacheDirFile, "maint");
                    File irtImageFile = new File(cacheImageDirFile, fileName);
                    if (!cacheImageDirFile.exists()) {
                        // mkdir creates only the last level; the app cache directory it sits in
                        // comes from getCacheDir.
                        cacheImageDirFile.mkdir();
                    }

                    // 原图尺寸获取
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(compressImageFile.getAbsolutePath(), options);

                    try (FileOutputStream fileOutputStream = new FileOutputStream(irtImageFile);
                         InputStream inputStream = new FileInputStream(compressImageFile)) {
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                        Bitmap myBitmap;
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                        myBitmap = BitmapFactory.decodeStream(inputStream, null, options2);
                        myBitmap.compress(compressFormat, 90, fileOutputStream);
                        myBitmap.recycle();
                    }
                    return irtImageFile;
                })
                .flatMap(obj -> ObsHelper.getInstance().upload("maint", obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(baseEmptyActivity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(consumerSuccess, consumerErr);
    }

    /**
     * Manager or property approval. A signature that is already a network path is reused as the
     * uploaded URL; otherwise the file is uploaded and the first result's URL is used, falling
     * back to the current path when the upload returns nothing. The URL stays in
     * managerAndWuyeSignImgHttpURL, so a retry does not upload again.
     */
    public void preHandleWuyeAndManagerSubmit(final String url, final int state, final String mark, final String taskId) {
        UnableHelper.Ins.show(baseEmptyActivity);
        if (com.torsaro.weibao.lib_base.utils.FileUtil.isNetPath(manangAndWuyeSingImgURL.get()) && TextUtils.isEmpty(managerAndWuyeSignImgHttpURL)) {
            managerAndWuyeSignImgHttpURL = manangAndWuyeSingImgURL.get();
        }
        if (TextUtils.isEmpty(managerAndWuyeSignImgHttpURL) || !managerAndWuyeSignImgHttpURL.startsWith("http")) {
            ObsHelper.getInstance().upload("maint", Arrays.asList(manangAndWuyeSingImgURL.get()))
                    .doOnSubscribe(disposable -> {
                        DialogDisplayHelper.Ins.show(baseEmptyActivity);
                    })
                    .doFinally(() -> {
                        DialogDisplayHelper.Ins.hide(baseEmptyActivity);
                    })
                    .subscribe(obsPutResultList -> {
                        List<String> managerAndWuyeSignImgPathList = new ArrayList<>(obsPutResultList.size());
                        for (int i = 0; i < obsPutResultList.size(); i++) {
                            managerAndWuyeSignImgPathList.add(obsPutResultList.get(i).getObjectUrl());
                        }
                        managerAndWuyeSignImgHttpURL = manangAndWuyeSingImgURL.get();
                        if (managerAndWuyeSignImgPathList.size() > 0) {
                            managerAndWuyeSignImgHttpURL = managerAndWuyeSignImgPathList.get(0);
                        }
                        managerAndWuyeSubmit(managerAndWuyeSignImgHttpURL, state, mark, taskId);
                    }, throwable -> {
                        UnableHelper.Ins.hide();
                        if (throwable instanceof ObsException) {
                            ObsException oe = (ObsException) throwable;
                            if (!TextUtils.isEmpty(oe.getErrorMessage()) && oe.getErrorMessage().contains("time is too large")) {
                                CustomToast.showToast(String.format("提交签名失败，请核对系统时间后重试！(%s)", oe.getErrorMessage()));
                                Log.e(TAG, "提交签名失败: ", throwable);
                            } else {
                                CustomToast.showToast(String.format("提交签名失败(obs error. %s)", oe.getMessage()));
                                Log.e(TAG, "提交签名失败: ", throwable);
                            }
                        } else {
                            CustomToast.showToast(String.format("提交签名失败(%s)", throwable.getMessage()));
                            Log.e(TAG, "提交签名失败: ", throwable);
                        }

                    });
        } else {
            managerAndWuyeSubmit(managerAndWuyeSignImgHttpURL, state, mark, taskId);
        }
    }


    /**
     * Uploaded manager/property signature URL, kept for later approvals in this instance.
     */
    String managerAndWuyeSignImgHttpURL = null;

    /**
     * 设置物业及管理员签字图片地址
     */
    public void setWuyeAndManagerSignImgURL(String url) {
        // Shows a signature for manager review: the sign entry hides and the approve/refuse
        // buttons appear. An empty URL changes nothing.
        if (!TextUtils.isEmpty(url)) {
            manangAndWuyeSingImgURL.set(url);
            signVisible.set(View.GONE);
            refuseAndOKBtnParentVisible.set(View.VISIBLE);
            maintManagerSignVisible.set(View.VISIBLE);
        }
    }


    /**
     * Sends the approval, with the signature URL, state, remark and taskId, to the EXAMORDER
     * permission URL. On 200 the cached property signature path is cleared, state 2 is reported as
     * DOING and any other state as VERIFY_WB, and the page finishes with RESULT_OK. Error codes
     * are handled as in the worker submit.
     */
    private void managerAndWuyeSubmit(final String commitUrl, final int state, final String mark, final String taskId) {
        String managerAndWuyeAuditUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_EXAMORDER");
        if (TextUtils.isEmpty(managerAndWuyeAuditUrl)) {
            Log.e(TAG, "您没有权限签字审核");
            Toast.makeText(baseEmptyActivity, "您没有权限签字审核", Toast.LENGTH_SHORT).show();
        } else {
            ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest(maintenanceOrder.getOrderNo(), commitUrl, state, mark, taskId);
            ServerManagerV2.INS.getBullService().confirmOrder(managerAndWuyeAuditUrl, confirmOrderRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(msg -> {
                        int code = msg.getCode();
                        String message = msg.getMessage();
                        if (code == 200) {
                            // Clearing the cached path stops checkSignCache and the VERIFY_WY
                            // branch from restoring this signature later.
                            LocalCache.clearSubmitMaintOrderUseUnitSignPath(maintenanceOrder.getOrderNo());
                            CustomToast.showToast("保存成功");
                            sendManagerSubmitBroad();
                            MaintOrderState state1 = MaintOrderState.Maint_TYPE_VERIFY_WB;
                            if (state == 2) {
                                state1 = MaintOrderState.Maint_TYPE_DOING;
                            }
                            EventBus.getDefault().post(new MaintRelativeEntityConvertHelp.MaintStateChangeEvent(MyApp.getContext(),
                                    maintenanceOrder.getOrderNo(), state1, maintenanceOrder.getMaintTypeName()));
                            baseEmptyActivity.finishPage(RESULT_OK);
                        } else if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(msg));
                        } else if (code == 9200
                                || code == 9201
                                || code == 9202
                                || code == 9203
                                || code == 9204
                                || code == 9207
                                || code == 903
                                || code == 907
                                || code == 5310) {
                            DialogUtil.showSingle(baseEmptyActivity, message, "我知道了", v ->
                                    baseEmptyActivity.finish());
                        } else {
                            throw new Exception(message);
                        }
                    }, throwable -> {
                        UnableHelper.Ins.hide();
                        Log.e(TAG, "审核工单失败: ", throwable);
                        CustomToast.showToast(String.format("审核工单失败(%s)", throwable));
                    });
        }
    }

    /**
     * Local broadcasts reach only receivers registered with LocalBroadcastManager in this app for
     * these action strings.
     */
    private void sendWorkerSubmitBroad() {
        Intent intent = new Intent("submit_order_worker_submit");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    private void sendManagerSubmitBroad() {
        Intent intent = new Intent("submit_order_manager_submit");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 通知当前任务图片已上传提交
     */
    private void sendImagesUploadSubmitBroad() {
        Intent intent = new Intent("SUBMIT_ORDER_IMAGES_UPLOAD_SUBMIT");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * Latest checkbox state of whichever confirmation dialog is open; the submit-tip dialog and
     * the mobile-data dialog share it.
     */
    boolean isSelectDialogChoice = false;

}
