/*
 * Application singleton that sets up the app's libraries and shared state once per process, and
 * handles logout. onCreate runs in a fixed order: Weex, then routing, then module callbacks found
 * through ServiceLoader, then network config, the local database, route-class lookup, MMKV, the
 * Dagger component and crash handler, main-looper timing, the Rx error handler, logger adapters,
 * notification channels, UMeng and the WebView data directory. The static instance, the
 * main-thread Handler, the callback list and the cached splash and login Activity classes are
 * shared with the logout flow and with runOnUiThread. Logout clears cached credentials, notifies
 * every callback, then either trims the back stack or restarts at the splash route. retrofitConfig
 * hands the network layer values read from LocalCache on each call.
 */
package com.torsaro.weibao.lib_base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.weex.plugin.loader.WeexPluginContainer;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.previewlibrary.ZoomMediaLoader;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;
import com.cyderix.sdk.ZLPlayer4J;
import com.torsaro.common.ui.log.bean.WXBLogStrategy;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.dagger.components.ApplicationComponent;
import com.torsaro.weibao.lib_base.dagger.components.DaggerApplicationComponent;
import com.torsaro.weibao.lib_base.dagger.modules.MyApplicationModule;
import com.torsaro.weibao.lib_base.entity.LoggerConfigBean;
import com.torsaro.weibao.lib_base.load.AppLoadCallback;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.inner.MaintDBProxy;
import com.torsaro.weibao.lib_base.umeng.WeexUmengModule;
import com.torsaro.weibao.lib_base.utils.DeviceManager;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.lib_base.utils.PicturePreviewImageLoader;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.aroute.RouteTables;
import com.torsaro.weibao.lib_base.utils.app_manage.App_QueueActivity_TargetActivityMiss;
import com.torsaro.weibao.lib_base.utils.app_manage.GlobalErrorHandler;
import com.torsaro.weibao.lib_base.utils.app_manage.LogMonitor;
import com.torsaro.weibao.lib_base.utils.app_manage.MyAndroidLogAdapter;
import com.torsaro.weibao.lib_base.utils.logger.WxbCsvFormatStrategy;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.weex.adapter.WeixiaoBaoWeexHttpAdapter;
import com.torsaro.weibao.lib_base.weex.compontent.WeexSlider;
import com.torsaro.weibao.lib_base.weex.extend.ImageAdapter;
import com.torsaro.weibao.lib_base.weex.extend.WXEventModule;
import com.torsaro.weibao.lib_base.weex.module.SimulateHttpRequestModule;
import com.torsaro.weibao.lib_base.weex.module.WeexCallPhoneModule;
import com.torsaro.weibao.lib_base.weex.module.WeexHttpModule;
import com.torsaro.weibao.lib_base.weex.module.WeexImageModule;
import com.torsaro.weibao.lib_base.weex.module.WeexLoadingModule;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.lib_base.weex.module.WeexPickerModule;
import com.torsaro.weibao.lib_base.weex.module.WeexToolModule;
import com.torsaro.weibao.lib_base.weex.util.AppConfig;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ServiceLoader;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.fenvavia.ngn.NgnApplication;

public class MyApp extends NgnApplication {
    /**
     * Both channel IDs are passed to createAlertPushNotificationChannel; the Ding ID selects the
     * warning_1 sound and any other ID gets the warning sound.
     */
    public static final String Notification_ChannelID_Du = "com.torsaro.weibao.channelId_du1";
    public static final String Notification_ChannelID_Ding = "com.torsaro.weibao.channelId_ding1";

    /**
     * Assigned in the constructor, so getInstance is non-null as soon as the framework has
     * constructed the application, before attachBaseContext and onCreate.
     */
    private static MyApp instance;

    public static MyApp getInstance(){
        return instance;
    }

    /**
     * Stays null until onCreate builds it; component() called earlier returns null.
     */
    private ApplicationComponent applicationComponent;
    public ApplicationComponent component(){
        return applicationComponent;
    }

    /**
     * Created in onCreate on the main thread with no Looper argument, so it posts to the main
     * looper; runOnUiThread depends on it being set.
     */
    private Handler mHandler;
    /**
     * Filled once during onCreate in ServiceLoader discovery order; handleLogout calls onLogout on
     * each entry in that same order.
     */
    private List<AppLoadCallback> appCallackList = new ArrayList<>();

    //维保单
    private MaintenanceOrder maintenanceOrder;

    private Disposable subscribe;

    /**
     * Resolved from the router in onCreate and never null afterwards, because startup throws if
     * either lookup fails; handleLogout relies on this for its isInstance checks.
     */
    private Class<? extends Activity> splashActity=null;
    private Class<? extends Activity> loginActity=null;

    public MyApp() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mHandler = new Handler();
        initWeex();
        // The router must be initialized here because onCreate builds postcards for
        // "/global/splash" and "/global/login" further down, and the module callbacks below run
        // after this point.
        initRouter();
        // 设置监听
        registerActivityLifecycleCallbacks(AppActivityManager.INSTANCE);

        // 加载并通知各模块的AppLoadCallback
        for (AppLoadCallback loadCallback : ServiceLoader.load(AppLoadCallback.class)) {
            // Each discovered callback is stored and told about creation before the network
            // manager, local database, MMKV and Dagger component below are set up.
            LogUtilKt.i("callback:" + loadCallback.getClass().getName());
            appCallackList.add(loadCallback);
            loadCallback.onAppliationCreate(this);
        }

        // retrofitConfig is a field initializer, so it already exists when onCreate runs; its
        // methods read LocalCache on every call rather than capturing values.
        ServerManagerV2.INS.init(this, retrofitConfig);
        // 本地数据库（权限、离线保养单等）
        MaintDaoAccess.init(this);
        // The database must be initialized before its instance is handed to the proxy that the
        // network module uses.
        MaintDBProxy.setImpl(MaintDaoAccess.getInstance());

        ZLPlayer4J.init();
        ZLPlayer4J.setLogLevel(4);

        // Dev:初始化队列activity监视器
        AppActivityManager.INSTANCE.addActivityStateChangedListener(App_QueueActivity_TargetActivityMiss.INS());

        //缓存启动页和登录页的class对象
        Postcard postcard = ARouter.getInstance().build("/global/splash");
        // completion fills in the postcard's destination class from the route table without
        // starting an Activity; a null destination stops startup with a RuntimeException.
        LogisticsCenter.completion(postcard);
        splashActity = (Class<? extends Activity>) postcard.getDestination();
        if(splashActity == null){
            throw new RuntimeException("Can't found SplashActivity!!!");
        }

        Postcard postcard1 = ARouter.getInstance().build("/global/login");
        LogisticsCenter.completion(postcard1);
        loginActity = (Class<? extends Activity>) postcard1.getDestination();
        if(loginActity == null){
            throw new RuntimeException("Can't found LoginActivity!!!");
        }

        ZoomMediaLoader.getInstance().init(new PicturePreviewImageLoader());

        //初始化key-value数据库框架MMKV
        MMKV.initialize(this);

        //初始化依赖注入
        applicationComponent = DaggerApplicationComponent.builder().myApplicationModule(new MyApplicationModule(this)).build();
        //初始化崩溃捕捉管理器
        component().crashHandler().init();

        // 监视主线程消息处理耗时
        Looper.getMainLooper().setMessageLogging(new Printer() {

            // The main Looper prints a line starting with ">>>>> Dispatching" before each message
            // and one starting with "<<<<< Finished" after it. Starting and removing the monitor
            // around each message lets LogMonitor act only when a single message runs too long.
            // Setting this Printer replaces any Printer set before.
            private static final String START = ">>>>> Dispatching";
            private static final String END = "<<<<< Finished";

            @Override
            public void println(String x) {
                if (x.startsWith(START)) {
                    LogMonitor.getInstance().startMonitor();
                }
                if (x.startsWith(END)) {
                    LogMonitor.getInstance().removeMonitor();
                }
            }
        });

        // Rx异常捕获
        RxJavaPlugins.setErrorHandler(new GlobalErrorHandler());

        // Dev:初始化Logger配置
        final LoggerConfigBean configBean = LocalCache.getLoggerConfig();
        // An output place of 1 writes CSV-formatted logs to disk under the tag "wblogger"; any
        // other value uses the logcat adapter. Both adapters filter through isLoggerLoggable with
        // the bean read here, so a changed configuration takes effect only when this code runs
        // again.
        if (configBean.getOutputPlace() == 1) {
            String TAGS = "wblogger";
            //设置打印输出策略
            Logger.addLogAdapter(new DiskLogAdapter(WxbCsvFormatStrategy.newBuilder(getContext()).tag(TAGS).build()) {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return isLoggerLoggable(priority, configBean);
                }
            });
        } else {
            //设置打印输出策略
            Logger.addLogAdapter(new MyAndroidLogAdapter() {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return isLoggerLoggable(priority, configBean);
                }
            });
        }

        // Dev:微小宝基础日志
        initWxbLog(configBean);

        // Dev:初始化推送通道
        //创建鸣笛警报通道
        createAlertPushNotificationChannel(Notification_ChannelID_Du, "消息设置");
        //创建警报声音通道
        createAlertPushNotificationChannel(Notification_ChannelID_Ding, "声音设置");

        // Dev:初始化UMeng
        UMengModule.INSTANCE.preInit(this);
        // Full UMeng init runs only when the stored "umeng_set" value is exactly "1"; a missing or
        // different value leaves only preInit done.
        String notification = SharedPreferencesUtils.getInstance().getString("umeng_set");
        if (notification != null && TextUtils.equals("1", notification)) {
            UMengModule.INSTANCE.init(getApplicationContext());
        }

        // Android 9.0及以上,非主进程为WebView设置独立的数据目录
        String processName = getProcessName(this);
        // On API 28 and above, each process other than "com.torsaro.weixiaobao" gets its own
        // WebView data directory suffix named after the process. Android requires this before the
        // process creates any WebView, because processes cannot share one data directory.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !"com.torsaro.weixiaobao".equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }

    /**
     * Finds this process's name by matching the current pid against the running app processes;
     * returns null when the context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * A null bean leaves WXBLog's strategy as it was; otherwise the six level flags are copied in
     * order verbose, debug, info, warn, error, assert.
     */
    private void initWxbLog(LoggerConfigBean configBean) {
        if (configBean != null) {
            WXBLog.INSTANCE.setStrategy(new WXBLogStrategy(
                            configBean.isOutputVerbose(),
                            configBean.isOutputDebug(),
                            configBean.isOutputInfo(),
                            configBean.isOutputWarn(),
                            configBean.isOutputError(),
                            configBean.isOutputAssert()
                    )
            );
        }
    }

    /**
     * Not called from onCreate, so Bugly starts only when other code calls this. Package names
     * containing "test" skip it, and the last argument turns Bugly's debug mode off.
     */
    public void delayInitBugly() {
        LogUtilKt.i("delayInitBugly");
        if (!getPackageName().contains("test")) {
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * 当设置通道属性后发现属性不对，可以使用改方法重新配置
     * android8.0及以上通过设置 channel 的 Importance 来控制是否展示 Notification
     * android8.0以下 通过 Notification 的优先级来控制
     * 初始化通知设置通道
     *
     * @param channelId 通道id
     * @param channelName 名称
     */
    private void createAlertPushNotificationChannel(String channelId, String channelName) {
        // Below API 26 this method does nothing, because notification channels do not exist there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Log.e("tag21", "pkgname = " + this.getPackageName());
            // The system keeps an existing channel's settings once it has been created, so the
            // channel is deleted first so that the sound, importance and vibration set below take
            // effect.
            if (notificationManager.getNotificationChannel(channelId) != null) {
                notificationManager.deleteNotificationChannel(channelId);
            }
            //设置 channel 的 Importance
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            // 设置通知出现时的声音，默认通知是有声音的
            Uri soundUri = null;
            int resourceId = 0;
            if (Notification_ChannelID_Ding.equals(channelId)) {
                resourceId = R.raw.warning_1;
            } else {
                resourceId = R.raw.warning;
            }
            soundUri =  Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE +
                            "://" + MyApp.getInstance().getPackageName() + "/" + resourceId);
            channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableVibration(true);
            // Pattern values are the delay before vibrating, then the on and off times: wait 1000
            // ms, vibrate 500 ms, pause 1000 ms.
            channel.setVibrationPattern(new long[]{1000, 500, 1000});
            notificationManager.createNotificationChannel(channel);
            // The values read back here are only logged; they do not change the channel.
            boolean enabled = notificationManager.areNotificationsEnabled();
            Uri sound = channel.getSound();
            AudioAttributes audioAttributes = channel.getAudioAttributes();
            Log.e("tag21", "channelName = " + channelName + "  enabled = " + enabled + " sound = " + sound + " audioAttributes = " + audioAttributes);
        }
    }

    private void initRouter() {
        // Route tables are registered before ARouter.init so that they are in place when the
        // router starts.
        RouteTables.register();
        ARouter.init(this);
    }

    /**
     * A non-empty debug URL saved in LocalCache overrides the normal service URL.
     */
    private String getWxbServerUrl() {
        String serviceUrl;
        String debugServiceUrl = LocalCache.getDebugServiceUrl();
        if (TextUtils.isEmpty(debugServiceUrl)) {
            serviceUrl = LocalCache.getServiceUrl();
        } else {
            serviceUrl = debugServiceUrl;
        }
        return serviceUrl;
    }


    private ServerManagerV2.BuildRetrofitConfig retrofitConfig = new ServerManagerV2.BuildRetrofitConfig() {
        @Override
        public String serverUrl() {
            return getWxbServerUrl();
        }

        @Override
        public String appType() {
            // The app type is the constant string "1".
            return String.valueOf(1);
        }

        @Override
        public String deviceId() {
            return DeviceManager.getDeviceId();
        }

        @Override
        public String versionName() {
            // Removes every "v" or "V", so "v4.1.9" becomes "4.1.9".
            return "v4.1.9".replaceAll("(?i)v", "");
        }

        @Override
        public String userToken() {
            return LocalCache.getUserTokenV2();
        }

        /**
         * 用户维保单服务器地址 如http://192.168.1.100:8100
         */
        @Override
        public String getWeexUrl() {
            String serviceUrl;
            String debugServiceUrl = LocalCache.getDebugServiceUrl();
            if (TextUtils.isEmpty(debugServiceUrl)) {
                serviceUrl = LocalCache.getServiceUrl();
            } else {
                serviceUrl = debugServiceUrl;
            }
            if (serviceUrl != null) {
                serviceUrl = serviceUrl.replace("/" + "WXB" + "\\", "").replace("/" + "WXB", "");
            }

            String ip = LocalCache.getWeexIp();
            String port = LocalCache.getWeexPort();
            if (!TextUtils.isEmpty(ip)
                    && !TextUtils.isEmpty(port)) {
                serviceUrl = String.format("%s://%s:%s","http" , ip, port);
            }
            return serviceUrl;
        }

        @Override
        public String getUserAgent() {
            // 如 phone_model:Huawei_DUA-AL00,system_version:9
            return "phone_model:" + Build.BRAND + "_" + Build.MODEL + ",system_version:" + Build.VERSION.RELEASE;
        }

        @Override
        public String getAuthorization() {
            // Returns null when no token is stored; otherwise "Bearer " plus the token.
            String token = LocalCache.getUserTokenV2();
            if (token != null) {
                token = "Bearer " + token;
            }
            return token;
        }

        @Override
        public String getLanguangeCode() {
            // Always "zh-CN", whatever the device locale is.
            Locale locale = Locale.CHINA;
            return locale.getLanguage() + "-" + locale.getCountry();
        }

        @Override
        public String getUnitId() {
            // An empty string when no user, base info or unit GUID is stored.
            return getCurrentUnitId();
        }

        @Override
        public String getTagEnd() {
            return "2";
        }

    };

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs after the base context is attached and before onCreate, so classes
        // in secondary dex files can be loaded during startup on older platforms that lack native
        // multidex.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Holds the current maintenance order in memory only; it is shared through the singleton and
     * lost when the process dies.
     */
    public MaintenanceOrder order(){
        return maintenanceOrder;
    }

    public void setOrder(MaintenanceOrder order){
        maintenanceOrder = order;
    }

    public void handleLogout() {
        // This overload is for an expired session: it shows the expiry toast and navigates with
        // page index 0.
        handleLogout(true, false);
    }

    public void handleUserClickLogout(){
        // User-initiated logout shows no toast; this overload passes page index 0, and the next
        // overload lets the caller choose the page index.
        handleLogout(false, true);
    }

    public void handleUserClickLogout(int loginPageIndex){
        handleLogout(false, true, loginPageIndex);
    }

    // Logger获取开关设置
    private boolean isLoggerLoggable(int priority, LoggerConfigBean configBean) {
        // Maps a logcat priority to the matching flag in the config; any priority not listed
        // returns false.
        boolean loggable = false;
        switch (priority) {
            case Log.VERBOSE:
                loggable = configBean.isOutputVerbose();
                break;
            case Log.INFO:
                loggable = configBean.isOutputInfo();
                break;
            case Log.DEBUG:
                loggable = configBean.isOutputDebug();
                break;
            case Log.WARN:
                loggable = configBean.isOutputWarn();
                break;
            case Log.ERROR:
                loggable = configBean.isOutputError();
                break;
            case Log.ASSERT:
                loggable = configBean.isOutputAssert();
                break;
            default:
                break;
        }
        return loggable;
    }

    public void handleLogout(boolean alert, boolean userClick) {
        handleLogout(alert, userClick, 0);
    }

    /**
     * Order matters: the badge and stored login data are cleared and every callback's onLogout
     * runs before any Activity is finished, so callbacks still see live screens. The userClick
     * flag is accepted but not read in this body.
     */
    public void handleLogout(boolean alert, boolean userClick, int loginPageIndex) {

        ShortcutBadger.removeCount(MyApp.getInstance()); //消除桌面消息数
        clearLoginInfo(); //清空个人信息

        //回调
        for (AppLoadCallback callback : appCallackList) {
            callback.onLogout();
        }

        if(alert){
            CustomToast.showToast("[提示]:" + "登录已过期");
        }

        LocalCache.removeAuthResponse();//删除鉴权信息
        LocalCache.removeRegisterResponse();//删除注册信息

        Activity top = AppActivityManager.INSTANCE.topActivity();

        // When the top Activity is already the splash or login screen, it is kept and everything
        // else is finished. Otherwise, including when there is no top Activity, all Activities are
        // finished and the splash route is opened. For example, handleUserClickLogout(1) from a
        // main screen clears the stack and opens splash with extra_page_index 1.
        if( (top != null) && (splashActity.isInstance(top) || loginActity.isInstance(top)) ){

            AppActivityManager.INSTANCE.finishAllActivityExcept(top);

        }else{
            AppActivityManager.INSTANCE.finishAllActivity();

            ARouter.getInstance().build("/global/splash").withInt("extra_page_index", loginPageIndex).navigation();
        }
    }

    //清理登陆信息
    private void clearLoginInfo() {
        // After this runs, the token is null, so getAuthorization returns null, and the user GUID
        // is -1.
        UMengModule.INSTANCE.logout();
        LocalCache.removeCreateUnitLogin();
        LocalCache.removeSignPic();
        LocalCache.clearCloudLiftAgreementVideo();
        LocalCache.setMsgId(null);
        LocalCache.saveUserTokenV2(null);
        LocalCache.saveUserGuid(-1);
        LocalCache.removeAuthResponse();
        LocalCache.savePushIdentifier(null);
        LocalCache.clearHasRescueContact();
        LocalCache.removeRegisterResponse();
    }


    /**
     * Walks user info, then base info, then unit GUID; a GUID of 42 gives "42", and a null at any
     * step gives "".
     */
    public String getCurrentUnitId() {
        String userUnitId = "";
        UserInfo userInfo = LocalCache.getUserInfo();
        if (userInfo != null) {
            BaseInfo baseInfo = userInfo.getBaseInfo();
            if (baseInfo != null) {
                Integer unitGuid = baseInfo.getUnitGuid();
                if (unitGuid != null) {
                    userUnitId = String.valueOf(unitGuid);
                }
            }
        }
        return userUnitId;
    }


    private void initWeex() {
        // Custom options are added before initialize so that the engine already has them when it
        // starts.
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        WXSDKEngine.initialize(this,
                new InitConfig.Builder()
                        .setImgAdapter(new ImageAdapter())
                        .setHttpAdapter(new WeixiaoBaoWeexHttpAdapter())
                        .build()
        );
        // All registrations share one try block, so a WXException skips the ones after the
        // failure; startup still continues to AppConfig and plugin loading.
        try {
            //注册WeexLoadingModule模块
            WXSDKEngine.registerModule("WeexLoadingModule", WeexLoadingModule.class);
            //注册WeexNavigatorModule模块
            WXSDKEngine.registerModule("WeexNavigatorModule", WeexNavigatorModule.class);
            //注册WeexSlider组件
            WXSDKEngine.registerComponent("WeexSlider", WeexSlider.class);
            //注册WeexPickerModule模块
            WXSDKEngine.registerModule("WeexPickerModule", WeexPickerModule.class);
            //注册WeexHttpModule模块
            WXSDKEngine.registerModule("WeexHttpModule", WeexHttpModule.class);
            //注册WeexCallPhoneModule模块
            WXSDKEngine.registerModule("WeexCallPhoneModule", WeexCallPhoneModule.class);
            // 注册预览图片
            WXSDKEngine.registerModule("WeexImageModule", WeexImageModule.class);
            // 注册模拟定位
            WXSDKEngine.registerModule("simulateLocation", SimulateHttpRequestModule.class);
            // 注册WeexToolModule模块
            WXSDKEngine.registerModule("WeexToolModule", WeexToolModule.class);
            //注册友盟模块
            WXSDKEngine.registerModule("WeexUmengModule", WeexUmengModule.class);
            //注册通用处理模块
            WXSDKEngine.registerModule("event", WXEventModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
        // Runs after the engine is initialized and its modules are registered.
        AppConfig.init(this);
        WeexPluginContainer.loadAll(this);
    }

    public ServerManagerV2.BuildRetrofitConfig getRetrofitConfig() {
        return retrofitConfig;
    }

    public final void runOnUiThread(Runnable action) {
        // Off the main thread, the action is posted to mHandler and runs later on the main thread;
        // on the main thread, it runs at once, before this method returns. mHandler is created in
        // onCreate, so this path needs onCreate to have run.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mHandler.post(action);
        } else {
            action.run();
        }
    }

    public final void runOnUiThread(Runnable action, long millis) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Off the main thread, a delay of zero or less becomes 0, so -5 posts with no delay.
            // On the main thread, a delay of zero or less runs the action at once, and a positive
            // delay is posted.
            mHandler.postDelayed(action, millis <= 0 ? 0 : millis);
        } else {
            if(millis <= 0){
                action.run();
            }else {
                mHandler.postDelayed(action, millis);
            }
        }
    }
}
