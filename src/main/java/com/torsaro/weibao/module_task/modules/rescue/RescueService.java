/*
 * Tracks one rescue order in a foreground service. Each start request carries an order number,
 * which is checked against the server. Only an order assigned to this user in Handling or OnTheWay
 * state is kept in commonAlarm; after that, location fixes and location reporting start and the
 * order is polled every 30 seconds. Location broadcasts then drive two automatic steps. Moving
 * further than the auto-go distance from the first fix reports OnTheWay. Coming inside the check
 * distance of the target starts a 30-second countdown, which either feeds RescueActivity through
 * ARRIVED_AUTO broadcasts or, when that screen is closed, re-checks the order and reports a remote
 * arrival. Callers use startResuceService and stopResuceService; onDestroy tears down the
 * receivers, the stored disposables and location reporting, whichever path called stopSelf.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.Path;
import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.service.LocationService;
import com.torsaro.weibao.module_task.service.ReportLocationToYunBaService;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * commonAlarm stays null until the participation check accepts an order, and several handlers test
 * it to decide whether to act or to stop.
 */
public class RescueService extends Service {
    private static final String TAG = "RescueService";

    /**
     * Holds the in-flight auto-depart progress report. autoNavi only starts a new report when this
     * is null or disposed, and an in-range fix disposes it.
     */
    Disposable departDisposable;
    /**
     * Auto-arrival countdown. While it is non-null, further in-range location fixes do not start a
     * second countdown.
     */
    Disposable timerDispose;

    /**
     * Order re-check made just before an automatic arrival report; onDestroy disposes it.
     */
    Disposable arriveDisposable = null;
    // 存起来,可能有多个任务
    private HashSet<Disposable> disposableSet;
    /**
     * firstPosition is the first fix received after an order was accepted and is never reset, so
     * auto-depart measures displacement from that point. lastPosition is always the newest fix.
     */
    private LatLng firstPosition, lastPosition;
    private String lastAddress;
    private BroadcastReceiver locationReceiver, resuceCancelCloseReceiver;
    /**
     * Countdown length in seconds. The timer emits AUTO_ARRIVAL_DELAY + 1 ticks, so the
     * remaining-seconds value runs from 30 down to 0.
     */
    private final long AUTO_ARRIVAL_DELAY = 30;
    /**
     * Set once an auto-depart report succeeds or fails through onError, which blocks further
     * automatic departs.
     */
    boolean autoNaviTry;
    /**
     * Latch that lets UN_ARRIVED go out once per out-of-range stretch; each countdown tick clears
     * it again.
     */
    boolean isSendUnArrive = false;
    // 解析出来的一条轨迹
    Path path;
    // 当前救援单
    CommonAlarm commonAlarm;

    /**
     * Starts the service in the foreground with flag startForResult. An empty orderNo is rejected
     * before any Intent is built, so the service is not started for it.
     */
    public static void startResuceService(String orderNo) {
        Logger.d(String.format("%s【%s】救援服务开启. orderNo = %s", "【援】", TAG, orderNo));
        if (TextUtils.isEmpty(orderNo)) {
            Log.e(TAG, "startResuceService orderNo is Empty");
            return;
        }
        Intent intent = new Intent(MyApp.getInstance(), RescueService.class);
        intent.putExtra("flag", "startForResult");
        intent.putExtra("orderNo", orderNo);
        Utils.startForegroundService(MyApp.getInstance(), intent);
    }

    /**
     * Shuts down location reporting first, then delivers flag end through a start request.
     * onStartCommand answers that flag with stopSelf, and onDestroy repeats the reporting
     * shutdown.
     */
    public static void stopResuceService() {
        Logger.d(String.format("%s【%s】救援服务关闭.", "【援】", TAG));

        // 停止上报定位
        Intent intent = new Intent();
        intent.setAction("REPORT_END");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
        LocationService.stopLocationService();

        // 停止该 Service
        Intent intentEnd = new Intent(MyApp.getInstance(), RescueService.class);
        intentEnd.putExtra("flag", "end");
        Utils.startForegroundService(MyApp.getInstance(), intentEnd);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service is controlled only through start intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(String.format("%s【%s】救援服务 onCreate.", "【援】", TAG));
        // The set must exist before any request runs, because checkResuceTaskIfParticipate and
        // stopSelfIfPossible both read it.
        disposableSet = new HashSet<>();

        registerReceiver();

        // The home route is resolved through LogisticsCenter.completion and handed to the
        // notification helper along with the channel texts.
        Postcard postcard = ARouter.getInstance().build("/main/home");
        LogisticsCenter.completion(postcard);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationUtils.getServiceNotification(this, postcard, "困人救援服务", "服务运行中",
                    "rescue", "困人救援", "困人救援服务");
            // On Android O and later, a service started with startForegroundService must enter the
            // foreground with startForeground shortly after it starts.
            startForeground(100001, notification);
        }
    }

    private void registerReceiver() {
        resuceCancelCloseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cancel/close broadcast carries a JSON notice under bundle_data_key1. The
                // service stops only when that notice's task id equals the tracked alarm number,
                // so broadcasts for other rescues are ignored, and nothing happens while no order
                // is tracked.
                String content = intent.getStringExtra("bundle_data_key1");
                String errorNo = getNoticeTaskId(intent.getStringExtra("bundle_data_key1"));
                if (commonAlarm != null && commonAlarm.getAlarmNo() != null && commonAlarm.getAlarmNo().equals(errorNo)) {
                    Logger.d(String.format("%s【%s】救援服务 接收到关闭广播. content = %s, errorNo = %s", "【援】", TAG, content, errorNo));
                    // 停止该服务
                    stopSelf();
                }
            }
        };
        IntentFilter filter = new IntentFilter();

        // 注册救援取消广播
        filter.addAction("intent_rescue_task_cancelled");
        // 注册救援关闭广播
        filter.addAction("intent_rescue_task_closed");

        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(resuceCancelCloseReceiver, filter);


        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Fixes that arrive before an order passes the participation check are dropped.
                // Because of this, firstPosition is only ever taken from a fix received during the
                // tracked rescue.
                if (commonAlarm == null) {
                    Log.d(TAG, "common alarm is null");
                    return;
                }
                // 轨迹 path
                if ("from_map".equals(intent.getAction())) {
                    // The route stored here later supplies the duration for the expected-time
                    // estimates in process and prepareRequestRescueOutSiteArrive.
                    path = intent.getParcelableExtra("path");
                }

                if ("ACTION_WEIBAO_CHECK_LOCATION".equals(intent.getAction())) {
                    // 保存位置信息 自动出动时用
                    lastPosition = intent.getParcelableExtra("locationNow");
                    lastAddress = intent.getStringExtra("locationAddress");
                    if (firstPosition == null) {
                        firstPosition = lastPosition;
                    }

                    // 是否自动GO判断
                    if (commonAlarm.getIsAutoGoCheck() == 1) {
                        try {
                            // 自动GO判断
                            // 如果 第一次定位和最后定位的距离 > 自动出动距离
                            //          并且 当前状态在已接单 并且 未自动出动
                            //  就让该 service 自动上报 "出动"给平台
                            if(AMapUtils.calculateLineDistance(firstPosition, lastPosition) >
                                    commonAlarm.getAutoGoDistance()
                                    && LiftRescueState.convertFrom(commonAlarm.getCurrentStatus()) == LiftRescueState.Handling
                                    && !autoNaviTry) {
                                Logger.d(String.format("%s【%s】救援服务 自动出动. first (%s), last (%s)", "【援】", TAG,
                                        firstPosition, lastPosition));
                                autoNavi();
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG,"locationPosition :"+lastPosition);
                        }
                    }

                    // 如果电梯.是否限制救援距离 == 0 那么不限制
                    if (commonAlarm.getIsLocationCheck() == 0) {
                        Logger.d(String.format("%s【%s】救援服务 电梯不限制救援距离", "【援】", TAG));

                        Intent intent1 = new Intent();
                        intent1.setAction("UNCHECK_LOCATION");
                        intent1.putExtra("commonAlarm", commonAlarm);
                        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                    } else {
                        // 限制救援距离
                        if (commonAlarm.getIsAutoArriveCheck() == 1) {
                            // 是否自动到达==1表示 自动到达
                            // 目的地和定位位置是否小于限定的距离
                            if (checkArrivedDistance()) {
                                // 关闭出动
                                if (departDisposable != null && !departDisposable.isDisposed()) {
                                    departDisposable.dispose();
                                    departDisposable = null;
                                }

                                Log.d(TAG, "locationReceiver onReceive() checkArrivedDistance");

                                // 等时器
                                if (timerDispose == null) {
                                    // Ticks at 0, 1, … 30 seconds on the main thread. With l =
                                    // AUTO_ARRIVAL_DELAY - tick, the first tick reports 30 and the
                                    // last reports 0.
                                    timerDispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .take(AUTO_ARRIVAL_DELAY + 1)
                                            .doFinally(() -> {
                                                // 当完成时做的事情
                                                if (!TextUtils.equals(LocalCache.getRescueArrivedOrderId(), commonAlarm.getOrderId())) {
                                                    timerDispose.dispose();
                                                    timerDispose = null;
                                                }
                                            })
                                            .subscribe(aLong -> {
                                                // Clearing the latch lets a later out-of-range fix
                                                // send UN_ARRIVED again.
                                                isSendUnArrive = false;
                                                long l = AUTO_ARRIVAL_DELAY - aLong;

                                                // While RescueActivity is open, each tick is
                                                // forwarded as ARRIVED_AUTO with the seconds left.
                                                // The service reports arrival itself only when that
                                                // activity is absent on the final tick (l <= 0),
                                                // through tryChangeToArrivedState.
                                                if (AppActivityManager.INSTANCE.isContainActivityType(RescueActivity.class)) {
                                                    Intent intent1 = new Intent();
                                                    intent1.setAction("ARRIVED_AUTO");
                                                    intent1.putExtra("isArrive", true);
                                                    intent1.putExtra("commonAlarm", commonAlarm);
                                                    intent1.putExtra("seconds", l);
                                                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
                                                    Logger.d(String.format(Locale.CHINA, "%s【%s】救援服务 救援页面开启 发送自动到达广播 seconds = %d", "【援】", TAG, l));
                                                } else {
                                                    Logger.d(String.format(Locale.CHINA, "%s【%s】救援服务 救援页面关闭 seconds = %d", "【援】", TAG, l));
                                                    if (l <= 0
                                                            && commonAlarm.getIsLocationCheck() == 1) {
                                                        // 尝试发送到达
                                                        tryChangeToArrivedState();
                                                    }
                                                }
                                            });
                                }
                            } else {
                                Log.d(TAG, "locationReceiver onReceive() unArrivedDistance");
                                // 不自动到达 发送 未达到的广播
                                sendUnArriveBoradcast();
                            }
                        } else {
                            // 不自动到达 发送 未达到的广播
                            sendUnArriveBoradcast();
                        }
                    }
                }

            }
        };

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("from_map");
        filter1.addAction("Depart");
        filter1.addAction("NAVI_WAY");
        filter1.addAction("ACTION_WEIBAO_CHECK_LOCATION");

        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(locationReceiver, filter1);
    }

    /**
     * Sends nothing while the latch is set, so consecutive out-of-range fixes produce a single
     * UN_ARRIVED broadcast until a countdown tick resets isSendUnArrive.
     */
    private void sendUnArriveBoradcast() {
        if (!isSendUnArrive) {
            isSendUnArrive = true;
            Intent intent1 = new Intent();
            intent1.setAction("UN_ARRIVED");
            intent1.putExtra("isArrive", false);
            intent1.putExtra("commonAlarm", commonAlarm);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent1);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty flag does nothing except return Service's default start mode.
        if (intent != null) {
            String flag = intent.getStringExtra("flag");
            if (!TextUtils.isEmpty(flag)) {
                if (flag.equals("startForResult")) {
                    // 开启救援
                    checkResuceTaskIfParticipate(intent.getStringExtra("orderNo"));
                    Logger.d(String.format("%s【%s】救援服务 onStartCommand flag = startForResult.", "【援】", TAG));
                } else if (flag.equals("end")) {
                    // 尝试结束救援
                    Logger.d(String.format("%s【%s】救援服务 onStartCommand flag = end.", "【援】", TAG));
                    stopSelf();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.d(String.format("%s【%s】救援服务 onDestroy.", "【援】", TAG));

        // Disposing the stored chains stops the participation check and the 30-second poll, so
        // their callbacks do not run after destruction.
        for (Disposable disposable : disposableSet) {
            disposable.dispose();
        }

        if (departDisposable != null) {
            departDisposable.dispose();
        }

        if (timerDispose != null) {
            timerDispose.dispose();
        }

        if (arriveDisposable != null) {
            arriveDisposable.dispose();
        }

        // Unregistering means no later location fix or cancel broadcast reaches this destroyed
        // instance.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(locationReceiver);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(resuceCancelCloseReceiver);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        // 结束定位
        LocationService.stopLocationService();
        // 收尾上报获取的定位
        Intent intent = new Intent();
        intent.setAction("REPORT_END");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);

        super.onDestroy();
    }

    /*
     * 查询工单详情, 判断是否参与该救援
     * */
    private void checkResuceTaskIfParticipate(String orderNo) {
        if (TextUtils.isEmpty(orderNo))
            return;

        // Returns early when the number is empty or the order is already tracked. A different
        // orderNo while another order is tracked triggers a fresh check.
        if (commonAlarm != null && commonAlarm.getOrderId().equals(orderNo))   // 已经检查过了
            return;

        // Without the order-detail permission URL no request is made, and the service keeps
        // running with commonAlarm null.
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取工单");
            return;
        }

        // The response is mapped through FlatMapFunction into a CommonAlarm stream. On error,
        // retry(3) resubscribes up to three more times before the error handler toasts and calls
        // stopSelfIfPossible.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .commonAlarm(url, new OrderRequest(orderNo, 1))
                .flatMap(new FlatMapFunction<CommonAlarm>())
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarm -> {
                    final LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
                    Log.d(TAG, "checkResuceTaskIfParticipate() alarm orderNo1:" + orderNo + " isRescue:" + alarm.isMyRescue() + " state:" + state);
                    // Only an order assigned to this user in Handling or OnTheWay is tracked.
                    // Otherwise nothing is stored, and the completion that follows calls
                    // stopSelfIfPossible, which stops the service because commonAlarm is still
                    // null.
                    if (alarm.isMyRescue()
                            && (state == LiftRescueState.Handling || state == LiftRescueState.OnTheWay)) {
                        handleCommonAlarm(alarm);
                    }
                }, e -> {
                    // 暂时无法上报位置信息, 请稍后刷新列表
                    stopSelfIfPossible();
                    CustomToast.showToast("暂时无法上报位置信息, 请稍后刷新列表");
                }, () -> {
                    // 没查到救援, stop
                    stopSelfIfPossible();
                });
        // Results are delivered on the main thread after this method returns, so the chain is
        // normally in the set before its callbacks call stopSelfIfPossible, which needs a
        // non-empty set.
        if (!disposable.isDisposed())
            disposableSet.add(disposable);
        else
            stopSelfIfPossible();
    }

    /*
     * 处理救援单的服务
     * */
    private void handleCommonAlarm(CommonAlarm order) {
        // Setting commonAlarm enables the location receiver and the cancel/close match, and makes
        // stopSelfIfPossible do nothing from now on.
        commonAlarm = order;

        LocationService.startCheckandReport(); // 开始定位

        // The order is handed to the reporting service with REPORT_START. The matching REPORT_END
        // broadcast is sent from onDestroy.
        Intent intent = new Intent(RescueService.this, ReportLocationToYunBaService.class);
        intent.setAction("REPORT_START");
        intent.putExtra("commonAlarm", commonAlarm);
        // 开获取定位服务(获取位置信息)
        Utils.startForegroundService(RescueService.this, intent);


        // 每隔一定时间,检测一次救援状态是否还存在
        Disposable disposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
                    return ServerManagerV2.INS.getBullService().commonAlarm(url, new OrderRequest(commonAlarm.getOrderId(), 1))
                            .onErrorResumeNext(e -> {
                                Log.e(TAG, "救援状态查询异常", e);
                                return Observable.empty();
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarmMsg -> {
                    // 200 is inspected further, 5400 stops the service, and any other code leaves
                    // it running until the next poll.
                    switch (alarmMsg.getCode()) {
                        case 200:
                            CommonAlarm alarm = alarmMsg.getData();
                            final LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
                            Log.d(TAG, "checkResuceTaskIfParticipate() alarm orderNo2:" + order.getOrderId() + " isRescue:" + alarm.isMyRescue() + " state:" + state);

                            // 这里不判断自己是否是救援人
                            if (alarm.getOrderId().equals(commonAlarm.getOrderId())
                                    && state != LiftRescueState.Handling
                                    && state != LiftRescueState.OnTheWay
                                    && state != LiftRescueState.Arrived) {
                                stopSelf();
                            }
                            break;
                        case 5400:
                            // 不存在的工单
                            stopSelf();
                            break;
                        default:
                            // 保持
                            break;
                    }
                }, e -> Log.e(TAG, "救援状态轮询异常", e));

        disposableSet.add(disposable);
    }

    /**
     * Stops only when no order is tracked and at least one participation request has been stored,
     * so a tracked order is never stopped through this path.
     */
    private void stopSelfIfPossible() {
        if (commonAlarm == null && disposableSet.size() > 0) {
            // 没查到救援单 或者已经查完了
            // 结束自己
            stopSelf();
        }
    }

    private void autoNavi() {
        // Skips while a depart report is still in flight, which prevents consecutive fixes from
        // sending duplicate OnTheWay reports.
        if (departDisposable == null || departDisposable.isDisposed()) {
            String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "您没有权限上报执行进度");
                Toast.makeText(this, "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
                return;
            }

            // Reports OnTheWay with arrivedType 1. On success the local status is updated, so the
            // Handling check in the receiver stops further attempts.
            departDisposable = process(url, LiftRescueState.OnTheWay, o -> {
                        Logger.d(String.format("%s【%s】救援服务 自动出动成功.", "【援】", TAG));
                        autoNaviTry = true;
                        commonAlarm.setCurrentStatus(LiftRescueState.OnTheWay.getState());
                    },
                    e -> {
                        Logger.d(String.format("%s【%s】救援服务 自动出动失败.(%s)", "【援】", TAG, e.getMessage()));
                        autoNaviTry = true;
                    }, 1);
        }
    }

    /*
     * 上报执行进度
     * */
    private Disposable process(String url, LiftRescueState step, Consumer<Object> callback, Consumer<? super Throwable> onError, int arrivedType) {
        // The expected time turns the route duration in seconds into minutes, with a minimum of 1,
        // plus 1 for any remainder. For example, 150 s gives 2 + 1 = 3, 0 s gives 1, and 30 s
        // gives 0, then 1, then 2.
        long duration = path == null ? 0 : path.getDuration();
        long expectTime = duration / 60;
        if (expectTime < 1)
            expectTime = 1;
        if (duration % 60 != 0)
            expectTime += 1;

        return ServerManagerV2.INS.getBullService()
                .process(url, new ProcessRequest(commonAlarm.getAlarmNo(), commonAlarm.getOrderId(), step, String.valueOf(expectTime), null, null, null, arrivedType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();
                    // Neither 50008 nor 9098 calls callback or onError, so for those codes
                    // autoNaviTry stays unchanged. Any unlisted code goes to onError and is also
                    // shown as message(code) in a toast.
                    switch (code) {
                        case 200:
                            // 注意 这里不是上报到达完成
                            callback.accept(msg);
                            break;
                        case 50008:
                            Logger.d(String.format(Locale.CHINA, "%s【%s】救援服务 %s", "【援】", TAG, message));
                            stopSelf();
                            break;
                        case 9098:
                            Logger.d(String.format(Locale.CHINA, "%s【%s】救援服务 %s", "【援】", TAG, message));
                            break;
                        default:
                            onError.accept(new Exception(String.format(Locale.CHINA, "%s(%d)", message, code)));
                            Toast.makeText(this, String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }, e -> {
                    // A transport failure also reaches onError, so the auto-depart caller records
                    // the attempt.
                    onError.accept(e);
                    Log.e(TAG, "上报进度异常", e);
                });
    }

    /*
     * 自动到达 请求救援中的工单
     * */
    private void tryChangeToArrivedState() {
        // Both permission URLs are checked before any request. If either is missing, a toast is
        // shown and the finished countdown sends nothing.
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取工单");
            Toast.makeText(this, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return;
        }

        String sendUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
        if (TextUtils.isEmpty(sendUrl)) {
            Log.e(TAG, "您没有权限上报执行进度");
            Toast.makeText(this, "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fetches the order again so that arrival is sent only if it is still this user's and
        // still Handling or OnTheWay. A request error, or a result with no order, stops the
        // service.
        arriveDisposable = ServerManagerV2.INS.getBullService()
                .commonAlarm(url, new OrderRequest(commonAlarm.getOrderId(), 1))
                .flatMap(new FlatMapFunction<CommonAlarm>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarm -> {
                    final LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
                    if (alarm.isMyRescue()
                            && (state == LiftRescueState.Handling || state == LiftRescueState.OnTheWay)) {
                        // 尝试发送到达
                        arrived(alarm, true);
                    }

                }, e -> {
                    e.printStackTrace();
                    stopSelf();
                }, () -> {
                    // 查不到该工单
                    stopSelf();
                });
    }

    /*
     * 上报到达
     */
    public void arrived(CommonAlarm alarm, boolean auto) {
        // Without the remote-arrival URL nothing is sent; only a log line is written.
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_REMOTEARRIVAL");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限上报异地到达进度");
        } else {
            Logger.d(String.format("%s【%s】救援服务 准备修改救援状态为到达 orderId = %s, status = %s, 自动到达？auto = %b.",
                    "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus(), auto));

            OutSiteArriveRequest request = new OutSiteArriveRequest();
            // The newest fix is converted with MapHelper.gcj02tobd09 before it fills plat and
            // plon. With no fix yet, the coordinates stay unset while the order number and
            // lastAddress are still sent.
            LatLng location = lastPosition;
            if (location != null) {
                LatLng bLatLng = MapHelper.gcj02tobd09(location);
                request.setPlat(String.valueOf(bLatLng.latitude));
                request.setPlon(String.valueOf(bLatLng.longitude));
            }
            request.setOrderNo(commonAlarm.getOrderId());
            request.setAddress(lastAddress);
            // 异地到达（救援）
            request.setType(0);
            // arriveType = 1自动到达 arriveType = 2手动
            request.setArriveType(auto ? 1 : 2);

            prepareRequestRescueOutSiteArrive(alarm, request, url);
        }
    }

    private void prepareRequestRescueOutSiteArrive(CommonAlarm alarm, OutSiteArriveRequest request, String url) {
        // 获取出动方式
        DepartEntry departType = getDepartType(commonAlarm.getOrderId());
        // An unknown depart type falls back to 2, which getExceptDuration treats with the
        // three-quarters factor.
        int type = departType == null ? 2 : departType.getDepartType();
        // 有缓存就拿
        long duration = getExceptDuration(path, type);
        // Unlike process, there is no minimum of 1 here. For example, 600 s with type 2 gives 450
        // s, which is 7 minutes plus 1 for the remainder, so 8; with no path the value is 0.
        long expectTime = duration / 60;

        if (duration % 60 != 0)
            expectTime += 1;
        request.setExpectTime(String.valueOf(expectTime));
        requestRescueOutSiteArrive(alarm, request, url);
    }

    /**
     * A negative value from LocalCache means no depart type is cached for the order, so the result
     * is null.
     */
    public static DepartEntry getDepartType(String orderNo) {
        if (TextUtils.isEmpty(orderNo))
            return null;

        int type = LocalCache.getDepartType(orderNo);
        return type < 0 ? null : new DepartEntry(orderNo, type);
    }

    /**
     * Scales the route duration in seconds: type 2 takes three quarters with integer division
     * (1000 s becomes 750 s), any other type keeps the full duration, and a null path gives 0.
     */
    public static long getExceptDuration(Path path, int type) {
        long duration = path == null ? 0 : path.getDuration();
        long result;
        if (type == 2) {
            result = duration * 3 / 4;
        } else {
            result = duration;
        }

        return result;
    }

    /**
     * On 200 the order id is saved as arrived, which also stops doFinally from clearing the
     * countdown. The fetched alarm, not commonAlarm, is marked Arrived, and RescueActivity is
     * opened with it. Other codes and errors are only logged.
     */
    private void requestRescueOutSiteArrive(CommonAlarm alarm, OutSiteArriveRequest request, String url) {
        ServerManagerV2.INS.getBullService()
                .rescueOutSiteArrive(url, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();

                    if (code == 200) {
                        // 记录已到达的工单
                        LocalCache.saveRescueArrivedOrderId(alarm.getOrderId());
                        alarm.setCurrentStatus(LiftRescueState.Arrived.getState());

                        Intent intent = new Intent(MyApp.getInstance(), RescueActivity.class);
                        // Starting an activity from a Service context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle_data_key1", alarm);
                        startActivity(intent);
                        Logger.d(String.format("%s【%s】救援服务 异地到达成功 orderId = %s, status = %s.",
                                "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                    } else {
                        Logger.e(String.format("%s【%s】救援服务 异地到达失败 %s orderId = %s, status = %s.",
                                "【援】", TAG, message, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                    }
                }, e -> Logger.e(e, String.format("%s【%s】救援服务 异地到达失败 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus())));
    }

    /**
     * True only when an order and a fix exist and the straight-line distance in metres from the
     * fix to the target converted with bdTogcj02 is strictly below getCheckDistance. For example,
     * 99.5 against 100 counts as arrived, while 100 does not. Any exception counts as not arrived.
     */
    boolean checkArrivedDistance() {
        if (commonAlarm == null) {
            return false;
        }

        try {
            if (lastPosition != null) {
                int checkDistance = commonAlarm.getCheckDistance();
                LatLng target = MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());
                float distance = AMapUtils.calculateLineDistance(target, lastPosition);
                Log.d(TAG, "checkArrivedDistance() called targetLatLng:" + target + " lastPosition:" + lastPosition + " distance:" + distance);
                return distance < checkDistance;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses the content as YunBaNotice JSON and returns its notice's task id. Empty content or
     * any parse failure, including a missing notice, yields null, which never matches an alarm
     * number in the cancel receiver.
     */
    public static String getNoticeTaskId(String content) {
        if (TextUtils.isEmpty(content))
            return null;

        try {
            Notice notice = Utils.gson().fromJson(content, YunBaNotice.class).getNotice();
            return notice.getTaskId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
