package com.mivanor.lib_im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mivanor.lib_im.thirdpush.PrivateConstants;
import com.mivanor.lib_im.thirdpush.ThirdPushTokenMgr;
import com.heytap.mcssdk.callback.PushAdapter;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.load.AppLoadCallback;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.LogUtilKt;

import java.util.List;
import java.util.Locale;

public class PushLifeCallback implements AppLoadCallback {
    private static final String TAG = "PushLifeCallback";

    @Override
    public void onAppliationCreate(MyApp myApp) {
        Log.d(TAG, "PushLifeCallback onCreate");
        // This lifecycle callback reports foreground and background changes to TIM for the whole
        // app.
        myApp.registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    @Override
    public void onLogout() {
        // On logout, pending notifications are cleared before the TIM session is ended.
        ARouter.getInstance().navigation(IPushProvider.class).clearNotify();
        pushLoginOut();
    }

    /**
     * True for the five brands that have a vendor push channel registered in initTimOnline.
     */
    public static boolean supportOffLinePush() {
        return IMFunc.isBrandXiaoMi()
            || IMFunc.isBrandOppo()
            || IMFunc.isBrandHuawei()
            || IMFunc.isBrandMeizu()
            || IMFunc.isBrandVivo();
    }

    /**
     * 腾讯推送延迟启动
     */
    public static void delayInitTencentPush(Context context) {
        WXBLog.INSTANCE.i(TAG, "zwftest delays:" + context.getClass().getSimpleName()+",insisted:" + TIMManager.getInstance().isInited());
        // Returns early once the SDK is initialised, so calling this repeatedly has no further
        // effect.
        if (TIMManager.getInstance().isInited()) {
            return;
        }
        initTencentPush(MyApp.getInstance());
    }

    /**
     * 腾讯推送相关初始化
     */
    public static void initTencentPush(Context context) {
        // The SDK and UI kit are set up only in the main process, but auto login is attempted in
        // every process that calls this method.
        if (SessionWrapper.isMainProcess(context)) {
            initTimOnline(context);
            initTimLocal(context);
        }
        autoLoginTim();
    }

    private static void autoLoginTim() {
        // 1: 已登录
        if (TIMManager.getInstance().getLoginStatus() != 1) {
            String pushIdentifier = LocalCache.getPushIdentifier();
            if (!TextUtils.isEmpty(pushIdentifier)) {
                Log.d(TAG, String.format(
                        "tim 自动登录开始(identifier) = (%s)",
                        pushIdentifier)
                );
                TIMManager.getInstance().autoLogin(pushIdentifier, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, String.format(
                                "tim 自动登录失败(code, desc) = (%d, %s)",
                                code, desc)
                        );
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "tim 自动登录成功");
                        initOfflinePushSetting();
                    }
                });
            }
        }
    }

    private static void initTimLocal(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            // With no usable network, storage is opened for the saved identifier so that local
            // conversations can still be shown. The result is reported to the user by a toast.
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                // 无网络缓存加载本地会话记录
                TIMManager.getInstance().initStorage(LocalCache.getPushIdentifier(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        String message = String.format(Locale.CHINA,
                                "加载本地会话失败(code, message) = (%d, %s)", code, desc);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        Toast.makeText(context, "加载本地会话成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private static void initTimOnline(Context context) {
        // init must run only once. The UI kit, listeners and vendor push registration below are
        // skipped as well when this returns early.
        if (TIMManager.getInstance().isInited()) {
            return;
        }

        // 初始化 TinImSDK
        TIMManager.getInstance().init(context, new TIMSdkConfig(
                PrivateConstants.TIM_SDK_APP_ID
        ));

        // 初始化TimUiKit
        TUIKitConfigs configs = TUIKit.getConfigs();
        GeneralConfig generalConfig = configs.getGeneralConfig();
        // The UI kit's existing general config is reused when present so that its other settings
        // stay in place; only read display is switched on.
        if(generalConfig==null) {
            generalConfig = new GeneralConfig();
        }
        generalConfig.setShowRead(true);
        configs.setGeneralConfig(generalConfig);
        TUIKit.init(context, PrivateConstants.TIM_SDK_APP_ID, configs);

        // 设置用户状态监听
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // 记得清除推送id
                LocalCache.savePushIdentifier(null);
                Log.e(TAG, "zwftest tim 被其他终端踢下线");
            }

            @Override
            public void onUserSigExpired() {
                // 记得清除推送id
                LocalCache.savePushIdentifier(null);
                Log.e(TAG, "zwftest tim 用户签名过期");
            }
        }).enableReadReceipt(true);

        TIMManager.getInstance().setUserConfig(userConfig);

        // 注册消息监听
        TIMManager.getInstance().addMessageListener(new WxbTIMMessageListener());

        // Exactly one vendor push channel is registered, picked by device brand in this order.
        // Meizu is detected through the Meizu SDK rather than IMFunc.
        if (IMFunc.isBrandHuawei()) {
            Log.i(TAG, "tim 华为开始注册离线推送");
            HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        } else if (IMFunc.isBrandXiaoMi()) {
            Log.i(TAG, "zwftest tim 小米开始注册离线推送");
            MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        } else if (IMFunc.isBrandVivo()) {
            Log.i(TAG, "tim vivo开始注册离线推送");
            PushClient.getInstance(context).initialize();
        } else if (MzSystemUtils.isBrandMeizu(context)) {
            Log.i(TAG, "tim 魅族开始注册离线推送");
            PushManager.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        } else if (IMFunc.isBrandOppo()) {
            com.heytap.mcssdk.PushManager.getInstance().register(context,
                    "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new PushAdapter() {
                        @Override
                        public void onRegister(int code, String s) {
                            // A code of 0 means registration succeeded; the returned string is
                            // stored as the push token and sent to TIM.
                            if (code == 0) {
                                Log.e(TAG, String.format(
                                        "tim oppo 离线推送注册成功 s = %s",
                                        s)
                                );
                                ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
                                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                            } else {
                                Log.e(TAG, String.format(
                                        Locale.CHINA,
                                        "tim oppo 离线推送注册失败(code, s) = (%d, %s)",
                                        code, s)
                                );
                            }
                        }
                    });
        }
    }

    /**
     * The saved identifier is cleared only when logout succeeds. If logout fails, the identifier
     * is kept and auto login can still use it.
     */
    public static void pushLoginOut() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String s) {
                Log.e(TAG, String.format(
                        "tim 登出失败(code, desc) = (%d, %s)",
                        code, s)
                );
            }

            @Override
            public void onSuccess() {
                LocalCache.savePushIdentifier(null);
                Log.d(TAG, "tim 登出成功");
            }
        });
    }

    private static int errorCount;
    public static void pushLogin(String identifier, String userSig) {
        // An empty identifier or signature is treated as a request to log out, not as an error.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            pushLoginOut();
            return;
        }
        Log.d(TAG, String.format(
                "zwftest tim 准备登录(identifier) = (%s)",
                identifier)
        );
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, String.format(
                        "zwftest tim 登录失败(code, desc) = (%d, %s)",
                        code, desc)
                );
                // errorCount is shared by all login calls and only resets on success. A failing
                // login is retried until three failures have been counted, and later calls after
                // that make one attempt each until a login succeeds.
                errorCount++;
                if(errorCount<3){
                    pushLogin(identifier,userSig);
                }
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "zwftest tim 登录成功");
                errorCount = 0;
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                // The identifier is saved only after a successful login. autoLoginTim and
                // initTimLocal later read this value.
                LocalCache.savePushIdentifier(identifier);
                initOfflinePushSetting();
            }
        });
    }

    private static void initOfflinePushSetting() {
        // 设置离线推送相关配置
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);

        TIMMessageOfflinePushSettings.AndroidSettings settings1 = new TIMMessageOfflinePushSettings.AndroidSettings();
        // 设置推送类型
        settings1.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal);
        // 自定义推送铃声
        settings1.setSound(Uri.parse("android.resource://" + MyApp.getInstance().getPackageName() + "/" + R.raw.warning));

        settings.setAndroidSettings(settings1);
    }

    static class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.e("zwf", "zwf statistic life bundle is null:" + (bundle == null) + "->" + activity.getClass().getSimpleName());
            // A non-null bundle on the first activity created in this process means it is being
            // recreated from saved state after its process was restarted. Once the user has agreed
            // to the privacy policy, the app is routed back to the splash screen instead of
            // resuming the restored page.
            if (bundle != null && !hasCreatedActivity
                    && LocalCache.getUserAndPrivacyAgreementAgreeFlag()) {//判断用户是否签署隐私政策
                //当非当前进程复活,切换到前台时,重定向到开屏页,防止直接跳转到其他页面
                ARouter.getInstance().build("/global/splash").navigation();
            }
            hasCreatedActivity = true;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.i("zwf", "zwf statistic life onActivityStarted:" + activity.getClass().getSimpleName() + "-->" + foregroundActivities);
            // Counts started activities; the move to foreground is reported only when the count
            // goes from 0 to 1, and not when the start just follows a configuration change such as
            // rotation. Rotation stops the old activity and starts the new one, and without the
            // flag each rotation would send a background and then a foreground call.
            if (++foregroundActivities == 1 && !isChangingConfiguration) {
                    // 切换到前台
                    TIMManager.getInstance().doForeground(new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e(TAG, String.format(
                                    "tim 切换到前台失败(code, desc) = (%d, %s)",
                                    code, desc)
                            );
                        }

                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "tim 切换到前台成功");
                        }
                    });
            }
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.i("zwf", "zwf statistic life onActivityStopped:" + activity.getClass().getSimpleName() + "-->" + foregroundActivities);
            // Only the stop that leaves no started activities counts as going to the background.
            // The unread total is summed over every conversation, for example 2 + 0 + 5 = 7, and
            // passed as the C2C unread count.
            if (--foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                // Any exception while reading conversations or calling doBackground is logged and
                // swallowed so that an activity stop never crashes the app.
                try {
                        // 切换到后台
                        // 先获取当前的未读计数
                        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                        LogUtilKt.i("zwf statistic life getconversationList is null:" + (conversationList == null));
                        int count = 0;
                        if (conversationList != null) {
                            for (TIMConversation conversation : conversationList) {
                                count += conversation.getUnreadMessageNum();
                            }
                        }

                        TIMBackgroundParam param = new TIMBackgroundParam();
                        param.setC2cUnread(count);
                        TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.e(TAG, String.format(
                                        "tim 切换到后台失败(code, desc) = (%d, %s)",
                                        code, desc)
                                );
                            }

                            @Override
                            public void onSuccess() {
                                Log.d(TAG, "tim 切换到后台成功");
                            }
                        });
                } catch (Exception e) {
                    LogUtilKt.e("zwf statistic life onActivityStopped exp" + e.getMessage());
                    e.printStackTrace();
                }
            }
            // Remembered from the activity that was just stopped so that the next
            // onActivityStarted can tell a recreation from a real return to the foreground.
            // onActivityStarted resets it to false after use.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        private int foregroundActivities = 0;
        private boolean isChangingConfiguration;
        private boolean hasCreatedActivity;

    }
}
