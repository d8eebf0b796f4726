/*
 * Helpers for maintenance orders: building a local placeholder order for offline work, asking the
 * server to create a task and routing its reply by code, wiping everything stored locally for an
 * order, and deciding whether the cached maintenance sheet list is stale. deleteOrderDataAll ties
 * together the Room DAO, MaintFileUtil.clearMaintPhotos, LocalCache and a SharedPreferences file,
 * all keyed by the order number.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class MaintenanceUtil {

    private static final String TAG = "MaintenanceUtil";

    /**
     * The order number is derived from the register code alone, e.g. code 3101 with manual true
     * gives fmoi_manual_3101, so repeated calls for one lift yield the same number; the order is
     * marked temporary and unstarted.
     */
    public static CommonOrder createOfflineCommonOrder(String registCode, boolean manual) {
        CommonOrder commonOrder = new CommonOrder();
        commonOrder.setOrderNo(String.format("%s%s", manual ? "fmoi_manual_" : "fmoi_", registCode));
        commonOrder.setPlotName("");
        commonOrder.setLiftName("");
        commonOrder.setRegistCode(registCode);
        commonOrder.setStatus(MaintOrderState.Maint_TYPE_UNSTART.getmState());
        commonOrder.setTemp(true);
        commonOrder.setOrderType(CommonOrderType.ORDER_TYPE_Maint.getmState());
        commonOrder.setEventTypeName("离线维保");
        // Happen time is the local clock at creation, in the same pattern getMainSheetUpdateTime
        // parses.
        commonOrder.setHappenTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        commonOrder.setMaintMode("100");
        return commonOrder;
    }


    /**
     * 产生一个维保工单
     */
    public static Disposable requestAddTask(Activity activity, String registerCode, String orderNo, int forceOrder, boolean isShowLoading, Consumer<CodeMsg<CommonOrder>> onNext) {
        // The request runs on the io scheduler and results arrive on the main thread; the loading
        // overlay is shown on subscribe and hidden in doFinally, which runs after success, error
        // or disposal of the returned Disposable.
        return ServerManagerV2.INS.getBullService().addTask(registerCode, orderNo, null, forceOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading && activity != null) {
                        UnableHelper.Ins.show(activity);
                    }
                })
                .doFinally(() -> {
                    if (isShowLoading && activity != null) {
                        UnableHelper.Ins.hide();
                    }
                })
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    // Code 200 reaches onNext; login-state errors go to the global handler; the
                    // listed codes show the server message in a dialog; any other code throws
                    // MyException, which RxJava routes to the error consumer below and so ends in
                    // a toast.
                    if (code == 200) {
                        onNext.accept(codeMsg);
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else if (code == 9200 || code == 9201 || code == 9202 || code == 9203 || code == 9204 || code == 9207
                            || code == 903 || code == 907 || code == 5310) {
                        // 不能启动维保的错误码，弹窗提示服务端消息
                        showCannotStartMaintenanceDialog(activity, codeMsg);
                    } else {
                        throw new MyException(codeMsg);
                    }
                }, e -> {
                    // Network, parsing and onNext failures land here; without an activity the
                    // error is only logged.
                    Log.e(TAG, "添加任务失败", e);
                    if (activity != null) {
                        Toast.makeText(activity, ErrorHandlerUtil.getExceptionTip(e, true), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * With a null activity no dialog is shown and the message is dropped.
     */
    private static void showCannotStartMaintenanceDialog(Activity activity, CodeMsg<CommonOrder> codeMsg) {
        if (activity != null) {
            DialogUtil.showSingle(activity, codeMsg.getMessage(), "我知道了", true, null);
        }
    }

    /**
     * Photo paths depend on the currently cached user guid, so only this user's folders for the
     * order are cleared.
     */
    public static void deleteOrderDataAll(Context context, String orderNo) {
        // 维保工单
        MaintDaoAccess.getInstance().deleteMaintOrder(orderNo);
        // 签名
        deleteOrderSignPaths(orderNo);
        // 图片
        MaintFileUtil.clearMaintPhotos(context, orderNo);
        // 更换的零件
        LocalCache.clearReplacePart(orderNo);
        // 计算时间
        LocalCache.clearSubmitOrderTimeCalcBean(orderNo);
        // 离场信息
        LocalCache.clearOutSiteArriveInfo(orderNo);

        // 人脸信息
        String spFaceInfo = "sp_name_face_info";
        // Face data sits in its own preferences file keyed by order number; apply writes to disk
        // asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFaceInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(orderNo);
        editor.apply();
    }

    public static void deleteOrderSignPaths(String orderNo) {
        // 工人一签名图片文件路径
        LocalCache.clearSubmitMaintOrderWorker1SignPath(orderNo);
        // 工人二签名图片文件路径
        LocalCache.clearSubmitMaintOrderWorker2SignPath(orderNo);
        // 使用单位签名图片文件路径
        LocalCache.clearSubmitMaintOrderUseUnitSignPath(orderNo);
    }


    /**
     * 返回结果
     * True:需要更新
     * <p>
     * 获取更新时间,并判断是否需要更新数据
     *
     * @param needMinutes 设置的分钟间隔
     * @return pair-是否需要更新,更新时间
     */
    public static Pair<Boolean, String> getMainSheetUpdateTime(int needMinutes) {
        // Returns (false, "") when no update time is stored; (false, stored time) when the refresh
        // time is at most needMinutes old; (true, "") when it is older or cannot be parsed, e.g.
        // needMinutes 30 with a refresh 31 minutes ago gives (true, "").
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // 更新时间
        String updateTime = StringUtil.emptyOrValue(LocalCache.getMaintSheetListUpdateTime());
        // 刷新时间
        String refreshTime = StringUtil.emptyOrValue(LocalCache.getMaintSheetListRefreshTime());
        // 是否更新
        boolean isUpdate = true;
        if (updateTime.length() > 0) {
            try {
                Date refreshDate = simpleDateFormat.parse(refreshTime);
                DateTime oldDateTime = new DateTime(refreshDate);
                DateTime newDateTime = new DateTime(new Date());
                // 以分钟为单位计算间隔
                Period p = new Period(oldDateTime, newDateTime, PeriodType.minutes());
                int minutes = p.getMinutes();
                if (minutes <= needMinutes) {
                    isUpdate = false;
                } else {
                    updateTime = "";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                updateTime = "";
            }
        } else {
            isUpdate = false;
        }
        return new Pair<>(isUpdate, updateTime);
    }
}
