/*
 * Shows the signed-in user's profile (avatar, nickname, phone, unit, role, real-name status,
 * Alipay and WeChat bindings, face collection) and lets the user edit or bind some of these items.
 * Each row is shown only with its permission, and each server call first gets its URL from
 * UserPermissionUtil and stops with a toast when that URL is empty. onCreate renders an optional
 * cached UserMyInfo from the intent, then every onResume fetches fresh user info and bind status
 * into userInfo and balanceASignDto, which the click handlers read. Each successful edit, bind or
 * unbind fetches the data again to redraw the page. All subscriptions share one
 * CompositeDisposable that is disposed in onDestroy. The WeChat binding result arrives through a
 * local broadcast receiver.
 */
package com.torsaro.weibao.module_mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.WXShareUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.ant.inner.BalanceASignDto;
import com.torsaro.weibao.lib_network.wxb.req.PersonInfoReq;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.user.response.BindAliPayResponse;
import com.torsaro.weibao.module_mine.activity.FaceInfoCollectActivity;
import com.torsaro.weibao.module_mine.activity.MineAuthInfoV2Activity;
import com.torsaro.weibao.module_mine.activity.MineAuthV2Activity;
import com.torsaro.weibao.module_mine.util.accountbind.AccountBindUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 * Opened through the ARouter path or through start(); row visibility is fixed once in initView,
 * while the data is reloaded on every resume.
 */
@Route(path = "/mine/person_info")
public class PersonInfoV2Activity extends BaseEmptyActivity {

    /**
     * 个人信息页面V2版本（按权限显示各项）Activity
     *  包含内容如下：（详情查看各项标题点击的逻辑实现）
     *   - 头像
     *   - 昵称
     *   - 手机号
     *   - 角色
     *   - 单位
     *   - 实名认证
     *   - 支付宝账号
     *   - 微信账号
     *   - 人脸采集
     */


    private static final int REQUEST_CODE_CAMERA = 1011;

    /**
     * onActivityResult uses this code, and REQUEST_CODE_CAMERA above, to tell the nickname
     * editor's result from the camera result.
     */
    private static final int REQUEST_CODE_NICKNAME = 1122;

    /**
     * start() writes the cached UserMyInfo under this key, and initData reads it back.
     */
    private static final String EXTRA_USER_INFO = "extra_user_info";


    // 个人信息页
    private TextView tv_nickname_title;
    /**
     * The title labels for the nickname and role rows; initView sets their text in code.
     */
    private TextView tv_position_title;
    private ImageView iv_logo;  // 头像
    private TextView tv_nickname;   // 昵称


    /**
     * Filled in initInfoView from the unit name and role name; the matching rows are read-only.
     */
    private TextView tv_unit;
    private TextView tv_position;


    // 账号关联
    private TextView tv_alipay;



    /**
     * Optional snapshot passed in by start(); rendered right away so the page has content before
     * the network reply, and rendered with isFromCache true so it never overwrites the saved
     * password flag.
     */
    private UserMyInfo cacheUserInfo;
    /**
     * The user info rendered most recently, from the cache or the server; stays null until one of
     * them arrives, so the face and verify handlers check it first.
     */
    private UserMyInfo userInfo;

    // 微信授权广播
    public static final String AUTH_STATE = "wxb_wb_auth_state";
    /**
     * Created in initData, but registered with the local broadcast manager only after the first
     * WeChat auth request succeeds.
     */
    private WXAuthBroadcastReceiver wxAuthBroadcastReceiver;
    /**
     * True while the receiver is registered; it stops requestBindWechat from registering a second
     * time and lets onDestroy unregister only when needed.
     */
    private boolean wxAuthBroadcastReceiverFlag;

    /**
     * Holds every Rx subscription of this screen so one dispose in onDestroy cancels callbacks
     * that would touch a destroyed activity; initData must create it before any request runs.
     */
    private CompositeDisposable compositeDisposable;

    // 本地广播
    private LocalBroadcastManager localBroadcastManager;

    /**
     * File made by the lambda handed to PictureHelper just before a camera capture;
     * onActivityResultForCamera uploads it when the result is OK.
     */
    private File currentImageFile;

    private static final String TAG = "PersonInfoV2Activity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_v2);
        // initData must run before initView, because initView reads cacheUserInfo and later
        // requests rely on compositeDisposable and the broadcast manager.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page refreshes after returning from the phone,
        // verification, face or nickname screens.
        requestUserInfo();

        requestBindStatus();
    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels pending requests, so no success callback updates views after the
        // activity is gone.
        compositeDisposable.dispose();
        // 注销微信授权广播
        if(wxAuthBroadcastReceiver != null && wxAuthBroadcastReceiverFlag) {
            // Unregistered only when the flag shows it was registered; clearing the flag keeps the
            // two in step.
            localBroadcastManager.unregisterReceiver(wxAuthBroadcastReceiver);
            wxAuthBroadcastReceiverFlag = false;
        }
        super.onDestroy();
    }

    private void requestUserInfo() {
        // An empty URL means the user lacks this permission; nothing is requested and only a toast
        // is shown.
        String authUrl = UserPermissionUtil.getUrl("WB_MINE_INFO");

        if (TextUtils.isEmpty(authUrl)) {
            Log.e(TAG,"您没有权限获取我的信息");
            Toast.makeText(getActivity(),"您没有权限获取我的信息",Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply passes through FlatMapFunction, then it is rendered on the main thread with
        // isFromCache false, which also stores the password flag.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .authUserInfo(authUrl)
                .flatMap(new FlatMapFunction<UserMyInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> initInfoView(userInfo,false), e -> {
                    Log.e(TAG, "获取我的信息异常", e);
                    Toast.makeText(getActivity(), "获取我的信息异常", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }


    /**
     * Last bind status that loaded; stays null until the first success and is kept as it is when a
     * later request fails. The Alipay and WeChat handlers decide between bind and unbind from it.
     */
    private BalanceASignDto balanceASignDto;

    /** 请求并获取绑定状态信息的接口 */
    private void requestBindStatus() {
        String authUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_BIND_STATUS");
        if (TextUtils.isEmpty(authUrl)) {
            Log.e(TAG,"您没有权限获取绑定状态");
            Toast.makeText(getActivity(),"您没有权限获取绑定状态",Toast.LENGTH_SHORT).show();
            return;
        }
        // A loading dialog appears on subscribe; doFinally hides it after success, error or
        // disposal alike.
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .getBalanceAndSingInfo(authUrl)
                .flatMap(new FlatMapFunction<BalanceASignDto>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(this::onRequestBindStatusSuccess,this::onRequestBindStatusFail);

        compositeDisposable.add(disposable);
    }

    private void onRequestBindStatusFail(Throwable e) {
        Log.e(TAG, "requestBindStatus: dto is null", e);
        // The toast adds the exception message in brackets so the user sees the cause.
        Toast.makeText(getActivity(), String.format("获取绑定信息失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a non-null result replaces balanceASignDto; a null one keeps the previous state and
     * shows a failure toast.
     */
    private void onRequestBindStatusSuccess(BalanceASignDto temp) {
        if (temp != null) {
            balanceASignDto = temp;
            boolean isBindAliPay = temp.isBinded();
            String alipayNickName = temp.getAlipayNickName();
            boolean isBindedWeChat = temp.isBindedWechat();
            String wechatNickName = temp.getWechatNickName();


            // The nicknames go straight into the views; a null nickname leaves the TextView empty.
            tv_alipay.setText(alipayNickName);
            tv_wechat.setText(wechatNickName);
        } else {
            Log.e(TAG, "requestBindStatus: dto is null");
            Toast.makeText(getActivity(), "获取绑定信息失败", Toast.LENGTH_SHORT).show();
        }
    }


    private void initView() {
        setTitle("个人信息");
        iv_logo = findViewById(R.id.iv_logo);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_phone = findViewById(R.id.tv_phone);
        tv_unit = findViewById(R.id.tv_unit);
        tv_position = findViewById(R.id.tv_position);
        tv_verify = findViewById(R.id.tv_verify);

        tv_alipay = findViewById(R.id.tv_alipay);
        tv_wechat = findViewById(R.id.tv_wechat);

        tv_face = findViewById(R.id.tv_face);

        tv_nickname_title = findViewById(R.id.tv_nickname_title);
        tv_position_title = findViewById(R.id.tv_position_title);

        // Row titles are set here in code, not only in the layout.
        tv_nickname_title.setText("昵称");
        tv_position_title.setText("角色");

        // 按权限显示各功能项
        initModuleView();

        // 初始化内容部分
        if(cacheUserInfo != null) {
            // With a cached snapshot the rows are filled at once; without one they stay empty
            // until requestUserInfo replies.
            initInfoView(cacheUserInfo,true);
        }
    }

    // ---------------- 功能模块初始化和设置 ----------------

    private void initInfoView(UserMyInfo userInfo, boolean isFromCache) {
        // Stored for the click handlers, so whatever was rendered last decides what a tap does.
        this.userInfo = userInfo;
        String imageUrl = userInfo.getImageUrl();
        // The avatar is loaded only for a non-empty URL; placeholder and error both reuse the
        // current drawable, so the old image stays while loading or when the load fails, and the
        // result is cropped to a circle.
        if(!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(iv_logo.getDrawable())
                    .error(iv_logo.getDrawable())
                    .priority(Priority.LOW);
            Glide.with(this)
                    .load(imageUrl)
                    .apply(options)
                    .into(iv_logo);
            // Does nothing unless an avatar upload has just set changeLogoFlag.
            requestUpdateTimUserLogo(imageUrl);
        }

        // 保存是否设置过密码
        if(!isFromCache) {
            // Only server data updates the stored password flag; a cached snapshot may be stale.
            LocalCache.saveSetPassword(userInfo.isSetPassword());
        }


        tv_nickname.setText(userInfo.getUserName());
        tv_phone.setText(userInfo.getMobilephone());
        tv_unit.setText(userInfo.getUnitName());
        tv_position.setText(userInfo.getRoleName());


        // Only the value 1 shows the verified label; any other value leaves the text blank. The
        // face row below follows the same rule.
        tv_verify.setText(userInfo.getIsVerified() == 1 ? "已实名" : "");

        tv_face.setText(userInfo.getCollectFace() == 1 ? "已采集" : "");
    }

    /**
     * Set true after an avatar upload returns a URL; the next initInfoView with a non-empty image
     * pushes that URL to the IM profile once and clears the flag, so ordinary refreshes never call
     * the IM SDK. Trace: upload, personInfo request, flag set, server success, requestUserInfo,
     * initInfoView, IM update, flag false.
     */
    private boolean changeLogoFlag;
    private void requestUpdateTimUserLogo(String imageUrl) {
        if(!changeLogoFlag) return;
        changeLogoFlag = false;

        HashMap<String, Object> userInfo = new HashMap<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The map holds only the IM avatar field; modifySelfProfile receives just this one
            // change.
            userInfo.put("Tag_Profile_IM_Image", imageUrl);
        }
        // The IM result is only logged; the page shows the avatar from the server whether or not
        // this call succeeds.
        TIMFriendshipManager.getInstance().modifySelfProfile(userInfo, new TIMCallBack() {
            @Override
            public void onError(int code, String s) {
                Log.e(TAG, String.format("tim 修改自己头像失败(code, desc) = (%d, %s)",code,s));
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "tim 修改自己头像成功");
            }
        });
    }


    /**
     * Each row's permission code decides whether it is VISIBLE or GONE; listeners are attached to
     * all nine rows anyway, and a hidden row cannot be tapped.
     */
    private void initModuleView() {
        boolean p1 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_AVATAR");
        boolean p2 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_NICK");
        boolean p3 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_PHONE");
        boolean p4 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_UNIT");
        boolean p5 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_POSITION");
        boolean p6 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_VERIFY");
        boolean p7 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_ALIPAY");
        boolean p8 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_WECHAT");
        boolean p9 = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_FACE");

        ConstraintLayout cl_logo = findViewById(R.id.cl_logo);
        ConstraintLayout cl_nickname = findViewById(R.id.cl_nickname);
        ConstraintLayout cl_phone = findViewById(R.id.cl_phone);
        ConstraintLayout cl_unit = findViewById(R.id.cl_unit);
        ConstraintLayout cl_position = findViewById(R.id.cl_position);
        ConstraintLayout cl_verify = findViewById(R.id.cl_verify);
        ConstraintLayout cl_alipay = findViewById(R.id.cl_alipay);
        ConstraintLayout cl_wechat = findViewById(R.id.cl_wechat);
        ConstraintLayout cl_face = findViewById(R.id.cl_face);


        cl_logo.setVisibility(p1 ? View.VISIBLE : View.GONE);
        cl_nickname.setVisibility(p2 ? View.VISIBLE : View.GONE);
        cl_phone.setVisibility(p3 ? View.VISIBLE : View.GONE);
        cl_unit.setVisibility(p4 ? View.VISIBLE : View.GONE);
        cl_position.setVisibility(p5 ? View.VISIBLE : View.GONE);
        cl_verify.setVisibility(p6 ? View.VISIBLE : View.GONE);
        cl_alipay.setVisibility(p7 ? View.VISIBLE : View.GONE);
        cl_wechat.setVisibility(p8 ? View.VISIBLE : View.GONE);
        cl_face.setVisibility(p9 ? View.VISIBLE : View.GONE);


        // Unit and role handlers are empty, so those rows do nothing on tap.
        cl_logo.setOnClickListener(view -> onClickLogo());
        cl_nickname.setOnClickListener(view -> onClickNickname());
        cl_phone.setOnClickListener(view -> onClickPhone());
        cl_unit.setOnClickListener(view -> onClickUnit());
        cl_position.setOnClickListener(view -> onClickPosition());
        cl_verify.setOnClickListener(view -> onClickVerify());
        cl_alipay.setOnClickListener(view -> onClickAlipay());
        cl_wechat.setOnClickListener(view -> onClickWechat());
        cl_face.setOnClickListener(view -> onClickFace());
    }

    /**
     * A value of 0 opens face collection; any other value only shows a toast. Before user info
     * arrives the tap only asks the user to wait.
     */
    private void onClickFace() {
        if (userInfo != null) {
            if (userInfo.getCollectFace() == 0) {
                startActivity(new Intent(this, FaceInfoCollectActivity.class));
            } else {
                Toast.makeText(getActivity(),"已采集",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "请稍候，用户信息还未获取到", Toast.LENGTH_SHORT).show();
        }
    }

    private TextView tv_wechat, tv_face;
    private void onClickWechat() {
        // Without a loaded bind status the handler cannot choose between bind and unbind, so it
        // only asks the user to wait.
        if(balanceASignDto != null) {
            if(balanceASignDto.isBindedWechat()) {
                requestUnbindWechat();
            } else {
                requestBindWechat();
            }
        } else {
            Toast.makeText(getActivity(), "请稍候，绑定信息还未获取到", Toast.LENGTH_SHORT).show();
        }
    }


    private void requestBindWechat() {
        // The URL is only checked for permission; the bind itself is sent later from
        // requestWechatAuthAndBind.
        String authUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WECHAT_BIND");
        if (TextUtils.isEmpty(authUrl)) {
            Log.e(TAG,"您没有权限绑定微信");
            Toast.makeText(getActivity(),"您没有权限绑定微信",Toast.LENGTH_SHORT).show();
            return;
        }
        // The receiver is registered only when sendAuthRequest returns true, with a filter for the
        // "action_auth" broadcast that carries the WeChat result.
        if(WXShareUtil.sendAuthRequest(AUTH_STATE)){
            // 已注册过则不再重复注册，避免收到重复的授权回调
            if (!wxAuthBroadcastReceiverFlag) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("action_auth");
                // 注册广播
                localBroadcastManager.registerReceiver(wxAuthBroadcastReceiver, intentFilter);
                wxAuthBroadcastReceiverFlag = true;
            }
        }
    }


    /**
     * Receives the code from the broadcast and hands it, with a new OkHttpClient, to
     * AccountBindUtil; success fetches the bind status again so the WeChat row shows the new
     * nickname.
     */
    private void requestWechatAuthAndBind(String authCode, OkHttpClient client) {
        Disposable disposable = AccountBindUtil.subscribeBindWechat(authCode, client
                , response -> {
                    Toast.makeText(getActivity(),"绑定微信成功", Toast.LENGTH_SHORT).show();
                    requestBindStatus();
                }
                , e -> {
                    Log.e(TAG, "绑定微信失败", e);
                    Toast.makeText(getActivity(),"绑定微信失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }


    /**
     * An inner, non-static class, so it can call the activity's toast and bind methods directly.
     */
    class WXAuthBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing error code defaults to -1, so only an explicit 0 counts as success.
            int authErrorCode = intent.getIntExtra("extra_auth_error_code", -1);
            String authCode = intent.getStringExtra("extra_auth_code");
            String authState = intent.getStringExtra("extra_auth_state");
            OkHttpClient client = new OkHttpClient();
            if (authErrorCode != 0) {
                Toast.makeText(getActivity(), "微信登录失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Results carrying a different state string are ignored with no toast, so only replies
            // to this screen's AUTH_STATE request start a bind.
            if (TextUtils.equals(authState, AUTH_STATE)) {
                requestWechatAuthAndBind(authCode, client);
            }
        }
    }

    /**
     * The permission URL is checked only after the user confirms; passing null as the last dialog
     * argument gives the cancel choice no action.
     */
    private void requestUnbindWechat() {
        new CommonDialog(getActivity(),
                "是否解除绑定的微信账号?",
                (view) -> {
                    String authUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WECHAT_UNBIND");
                    if (TextUtils.isEmpty(authUrl)) {
                        Log.e(TAG,"您没有权限解绑微信");
                        Toast.makeText(getActivity(),"您没有权限解绑微信",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    withWechatUnbindUrl(authUrl);
                },
                null
        ).show();
    }

    private void withWechatUnbindUrl(String authUrl) {
        // On success the bind status is fetched again, so the button flips back to bind mode.
        Disposable disposable = ServerManagerV2.INS.getUserService().unbindWechat(authUrl).flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Toast.makeText(getActivity(), "解绑微信成功", Toast.LENGTH_SHORT).show();
                    requestBindStatus();
                }, e -> {
                    Log.e(TAG, "解绑微信失败", e);
                    Toast.makeText(getActivity(), "解绑微信失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }


    private void onClickAlipay() {
        if(balanceASignDto != null) {
            // isBinded refers to the Alipay binding; the WeChat state has its own isBindedWechat
            // flag.
            if(balanceASignDto.isBinded()) {
                requestUnbindAlipay();
            } else {
                requestBindAlipay();
            }
        } else {
            Toast.makeText(getActivity(), "请稍候，绑定信息还未获取到", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestUnbindAlipay() {
        new CommonDialog(getActivity(),
                "是否解除绑定的支付宝账号?",
                (view) -> {
                    // As with WeChat, permission is checked only after the user confirms the
                    // dialog.
                    String authUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_ALIPAY_UNBIND");
                    if (TextUtils.isEmpty(authUrl)) {
                        Log.e(TAG,"您没有权解绑定支付宝");
                        Toast.makeText(getActivity(),"您没有权限解绑支付宝",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    withAlipayUnbindUrl(authUrl);
                },
                null
        ).show();
    }

    private void withAlipayUnbindUrl(String authUrl) {
        // Unlike the WeChat unbind, the response goes to the subscriber without FlatMapFunction,
        // and a loading dialog covers the request.
        Disposable disposable = ServerManagerV2.INS.getUserService().unbindAliPay(authUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(baseBizResponse -> {
                    Toast.makeText(getActivity(), "支付宝解绑成功", Toast.LENGTH_SHORT).show();
                    requestBindStatus();
                }, e -> {
                    Log.e(TAG, "支付宝解绑失败", e);
                    Toast.makeText(getActivity(), "支付宝解绑失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }


    private void requestBindAlipay() {
        // Alipay binding needs two permission URLs: this auth URL and the bind URL checked next.
        // Both must be non-empty before AccountBindUtil gets them.
        String authUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_ALIPAY_AUTH");
        if (TextUtils.isEmpty(authUrl)) {
            Log.e(TAG,"您没有权限获取支付宝授权");
            Toast.makeText(getActivity(),"您没有权限获取支付宝授权",Toast.LENGTH_SHORT).show();
            return;
        }

        withAlipayAuthUrl(authUrl);
    }

    private void withAlipayAuthUrl(String authUrl) {
        String bindUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_ALIPAY_BIND");
        if (TextUtils.isEmpty(bindUrl)) {
            Log.e(TAG,"您没有权限绑定支付宝");
            Toast.makeText(getActivity(),"您没有权限绑定支付宝",Toast.LENGTH_SHORT).show();
            return;
        }
        withAlipayBindUrl(authUrl, bindUrl);
    }

    /**
     * Builds the success and error consumers and gives both URLs to AccountBindUtil; success
     * fetches the bind status again.
     */
    private void withAlipayBindUrl(String authUrl, String bindUrl) {
        Consumer<BindAliPayResponse> onSuccess = response -> {
            Toast.makeText(getActivity(), "绑定支付宝成功", Toast.LENGTH_SHORT).show();
            requestBindStatus();
        };
        Consumer<Throwable> onError = e -> {
            Log.e(TAG, "绑定支付宝失败", e);
            Toast.makeText(getActivity(), "绑定支付宝失败", Toast.LENGTH_SHORT).show();
        };
        Disposable disposable = AccountBindUtil.subscribeBindAlipay(getActivity(),authUrl,bindUrl,onSuccess,onError);
        compositeDisposable.add(disposable);
    }




    /**
     * Shows the verification state; filled in initInfoView.
     */
    private TextView tv_verify;
    private void onClickVerify() {
        if(userInfo != null) {
            // Verified users (value 1) see their real name and ID code; any other value opens the
            // verification flow instead.
            if(userInfo.getIsVerified() == 1) {
                MineAuthInfoV2Activity.start(getActivity(),userInfo.getRealName(), userInfo.getIdCode());
            } else {
                startActivity(new Intent(this, MineAuthV2Activity.class));
            }
        } else {
            Toast.makeText(getActivity(), "请稍候，用户信息还未获取到", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The phone row always opens ChangeMobileNumActivity; this handler has no permission check of
     * its own.
     */
    private TextView tv_phone;
    private void onClickPhone() {
        startActivity(new Intent(getActivity(), ChangeMobileNumActivity.class));
    }

    private void onClickUnit() {
        // 单位不可修改，点击不做处理
    }

    private void onClickPosition() {
        // 角色不可修改，点击不做处理
    }

    private void onClickNickname() {
        // The current text is passed as the starting value; the new nickname comes back through
        // onActivityResult under REQUEST_CODE_NICKNAME.
        EditNickNameActivity.startForResult(getActivity(), REQUEST_CODE_NICKNAME, tv_nickname.getText().toString());
    }

    private void onClickLogo() {
        // The write permission is checked before picking, since the new avatar is finally saved
        // through the write URL.
        if(!UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_WRITE")) {
            Log.e(TAG,"您没有权限写入用户信息");
            Toast.makeText(getActivity(),"您没有权限写入用户信息",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The camera path reports back under REQUEST_CODE_CAMERA, the gallery path uses
            // getContentARL, and the lambda creates currentImageFile just before capture. Any
            // exception is only printed.
            PictureHelper.takeOrSelectPicture(this
                    ,REQUEST_CODE_CAMERA
                    ,getContentARL
                    ,null
                    , 1,
                    () -> currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * registerForActivityResult runs from a field initializer, which is before the activity
     * starts, as the API requires. A null uri means the picker was cancelled and nothing happens;
     * otherwise the picked content is copied on the IO thread into the cache dir under a timestamp
     * name, then uploaded from the main thread.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            Disposable disposable = Observable.just(uri)
                    .map(sourceUri -> {
                        File cacheDir = PersonInfoV2Activity.this.getCacheDir();
                        String fileName = String.format("%s.jpg", pathSimpleDateFormat.format(new Date()));
                        File dest = new File(cacheDir, fileName);
                        FileUtil.copy(PersonInfoV2Activity.this.getActivity(), sourceUri, dest);
                        return dest.getAbsolutePath();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::requestUploadImage, e -> {
                        Log.e(TAG, "读取图片失败", e);
                        Toast.makeText(getActivity(), "读取图片失败", Toast.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);

        }
    });
    /**
     * Timestamp pattern down to milliseconds, so two picks in the same second still get different
     * file names; Locale.CHINA fixes how the digits are written.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than these two are ignored here.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                onActivityResultForCamera(resultCode);
                break;
            case REQUEST_CODE_NICKNAME:
                onActivityResultForNickname(resultCode,data);
                break;
        }
    }

    private void onActivityResultForNickname(int resultCode, Intent data) {
        // A new nickname is sent only when the editor returns OK with a non-empty value; the
        // request carries only the nickname field.
        if(resultCode == RESULT_OK) {
            if(data != null) {
                String nickname = data.getStringExtra("extra_nickname");
                if(!TextUtils.isEmpty(nickname)) {
                    PersonInfoReq request = new PersonInfoReq();
                    request.setNickname(nickname);
                    requestUpdateUserInfo(request);
                }
            }
        }
    }

    private void onActivityResultForCamera(int resultCode) {
        // Needs an OK result and a file created before the capture; the photo is added to the
        // gallery after the upload has started.
        if(resultCode == RESULT_OK) {
            if(currentImageFile != null) {
                String filePath = currentImageFile.getAbsolutePath();
                if(!TextUtils.isEmpty(filePath)) {
                    requestUploadImage(filePath);
                    TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
                }
            }
        }
    }

    /**
     * Used by both the camera and gallery paths. The single path is uploaded, and only the first
     * URL returned is saved as the new avatar.
     */
    private void requestUploadImage(String filePath) {
        String uploadImageUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_AVATAR_UPLOAD");
        if (TextUtils.isEmpty(uploadImageUrl)) {
            Log.e(TAG,"您没有权限上传头像");
            Toast.makeText(getActivity(),"您没有权限上传头像",Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> pathList = new ArrayList<>();
        pathList.add(filePath);
        Utils.upImg(this, uploadImageUrl, null, pathList, imgUrl -> {
            if(imgUrl != null && imgUrl.size() > 0 ) {
                String url = imgUrl.get(0);
                PersonInfoReq request = new PersonInfoReq();
                request.setImageUrl(url);
                requestUpdateUserInfo(request);
                // Setting the flag makes the refresh that follows a successful save push the new
                // avatar to the IM profile.
                changeLogoFlag = true;
            }
        }, e1 -> {
            // On upload failure the loading dialog is hidden through post, then a toast asks the
            // user to retry.
            post(() -> DialogDisplayHelper.Ins.hide(PersonInfoV2Activity.this));
            CustomToast.showToast("上传图片失败，请稍后重试!");
        });
    }

    /**
     * Shared by the nickname and avatar edits; success fetches user info again so the views, and
     * the IM avatar when flagged, show the change.
     */
    private void requestUpdateUserInfo(PersonInfoReq request) {
        String personInfoUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WRITE");
        if (TextUtils.isEmpty(personInfoUrl)) {
            Log.e(TAG,"您没有权限写入用户信息");
            Toast.makeText(getActivity(),"您没有权限写入用户信息",Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .personInfo(personInfoUrl, request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(response -> {
                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                    requestUserInfo();
                }, e1 -> {
                    Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Opens a SelectDialog in the transparent frame style with the given items and listener.
     */
    private void showDialog(SelectDialog.SelectDialogListener select, List<String> items) {
        SelectDialog selectDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, select, items);
        selectDialog.show();
    }

    /**
     * Must run before initView: a missing extra leaves cacheUserInfo null, and the receiver object
     * is created here but registered only on demand.
     */
    private void initData() {
        cacheUserInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        compositeDisposable = new CompositeDisposable();
        // 本地广播管理器，用于接收微信授权结果
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        wxAuthBroadcastReceiver = new WXAuthBroadcastReceiver();
    }

    /**
     * The cached info is added only when non-null; without it the page stays empty until the first
     * server reply.
     */
    public static void start(Context context, UserMyInfo cacheUserInfo) {
        Intent intent = new Intent(context, PersonInfoV2Activity.class);
        if(cacheUserInfo != null) {
            intent.putExtra(EXTRA_USER_INFO,cacheUserInfo);
        }
        context.startActivity(intent);
    }

}
