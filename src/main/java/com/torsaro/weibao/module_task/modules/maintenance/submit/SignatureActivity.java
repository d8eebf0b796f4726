/*
 * Lets the user hand-draw a signature or reuse a stored signature picture, and hands the resulting
 * path back to the caller through setResult under "signaturePath". Callers use the static start
 * helpers, which decide whether the signer is the logged-in user and pass flags as extras;
 * initData reads these flags to decide whether to offer the stored picture. A stored picture path
 * is looked up in the local cache first, then fetched from the server, and otherwise comes from
 * the settings screen, whose result is forwarded. When an order is passed, a local broadcast
 * receiver closes the screen if a close notice for that order arrives. The receiver is
 * unregistered and pending requests are disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivitySignatureBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

//签名窗口
@Route(path = "/task/signature")
public class SignatureActivity extends BaseEmptyActivity {
    private ActivitySignatureBinding binding;
    /**
     * Holds the server request from request4Server so it is disposed in onDestroy and its
     * callbacks stop running once the activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Request code for the settings screen opened from showDialog4Sign; onActivityResult only
     * forwards results carrying this code.
     */
    private int REQUEST_SIGN_SETTING = 2001;
    /**
     * Created only when an order extra is present and null otherwise, which is why onDestroy
     * checks it before unregistering.
     */
    BroadcastReceiver receiver;

    MaintenanceOrder order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The right button saves the drawn signature (onClickRightBtn) and the second right button
        // clears it (onClickRightBtn2).
        setRightBtnContent("保存");
        setRightBtnTextColor(getResources().getColor(R.color.default_blue_color));
        setRightBtn2Content("清除");
        setRightBtn2TextColor(getResources().getColor(R.color.red_clear));
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("extra_title");
        if (TextUtils.isEmpty(title)) {
            setTitle("保养单");
        } else {
            setTitle(title);
        }
        boolean fromSetSign = intent.getBooleanExtra("setSign", false);
        boolean selfCount = intent.getBooleanExtra("selfCount", false);
        PermissionEntity permission = UserPermissionUtil.getPermission("WB_MINE_SIGN");
        Log.i(TAG, "signActivity data:" + "fromSetSign->" + fromSetSign + ",iself->" + selfCount + ",hasPermission->" + (permission != null));
        // The stored-picture row shows only when all three hold: not opened from the signature
        // setting flow, permission WB_MINE_SIGN exists, and the signer was judged to be the
        // current user. For example, selfCount false hides it even if the permission exists.
        binding.laySelSign.setVisibility(fromSetSign || permission==null || selfCount==false ? View.GONE : View.VISIBLE);
        binding.laySelSign.setOnClickListener(v -> requestInfo());

        order = (MaintenanceOrder) intent.getSerializableExtra("order");
        if(order != null) {
            // 救援相关的广播
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if(intent != null) {
                        String action = intent.getAction();
                        if(action != null && "intent_common_alert_close".equals(action)) {
                            // 关闭弹窗
                            YunBaNotice noticeData = JsonUtil.fromJson(intent.getStringExtra("bundle_data_key1"), YunBaNotice.class);
                            Notice notice = noticeData.getNotice();
                            // Only a notice whose task id equals this order's number closes the
                            // screen; other notices are ignored. Since setResult is not called on
                            // this path, the caller gets the default canceled result.
                            if(TextUtils.equals(order.getOrderNo(), notice.getTaskId())) {
                                // 当前维保单对应的任务已关闭，结束救援服务并退出
                                RescueService.stopResuceService();
                                SignatureActivity.this.finish();
                            }
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter("intent_common_alert_close");
            // Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach
            // it.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
    }

    private void requestInfo() {
        // Without network, no picture is offered at all, not even a cached one, and the user is
        // told to sign by hand.
        if (!NetUtil.isLocalNetAvailable()) {
            Toast.makeText(this, "无法获取签名图片，请直接签字", Toast.LENGTH_SHORT).show();
            return;
        }
        //优先本地获取
        String signPic = LocalCache.getSignPic();
        // A cached path finishes the screen immediately and skips the server call.
        if (!TextUtils.isEmpty(signPic)) {//有本地签名图片
            setIntent(signPic);
        } else {
            request4Server();
        }
    }

    private void request4Server() {
        // The network call runs on the io scheduler and its result is delivered on the main
        // thread. A blocking overlay is shown on subscribe and hidden in doFinally, so it goes
        // away on success, error or dispose.
        Disposable disposable = ServerManagerV2.INS.getUserService().getSignPic()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(path -> {
                            // An empty path means the user has no picture yet, so the user is
                            // offered the settings screen. A non-empty path is cached first, so a
                            // later requestInfo takes the cached branch.
                            if (TextUtils.isEmpty(path)) {
                                showDialog4Sign();
                            } else {
                                LocalCache.saveSignPic(path);
                                setIntent(path);
                            }
                        },
                        throwable -> {
                            // On failure the screen stays open, so the user can still draw a
                            // signature.
                            Log.e(TAG, "获取我的签名信息异常", throwable);
                            Toast.makeText(getActivity(), "获取我的签名信息异常:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        });
        compositeDisposable.add(disposable);
    }

    private void showDialog4Sign() {
        // Only the positive button navigates, with REQUEST_SIGN_SETTING. The cancel listener is
        // null, so the dialog just closes and the user stays on the drawing surface.
        DialogUtil.show(getActivity(),
                "您暂未设置“手写签名“，无法使用签名图片，是否前往设置？",
                "前往", "取消",
                v -> ARouter.getInstance().build("/mine/sign").navigation(getActivity(), REQUEST_SIGN_SETTING),
                null);
    }

    /**
     * Every successful route goes through here: a drawn image, a cached path, a server path or a
     * settings result. It sets RESULT_OK with the path and finishes.
     */
    private void setIntent(String path) {
        Intent intent = new Intent();
        intent.putExtra("signaturePath", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        if(receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void onClickRightBtn2(View v) {
        super.onClickRightBtn2(v);
        binding.signatureSurface.clear();

    }

    @Override
    public void onClickRightBtn(View v) {
        super.onClickRightBtn(v);
        // Saving an untouched surface is refused and the screen stays open.
        if (!binding.signatureSurface.isDraw()) {
            CustomToast.showToast("请签字方可保存");
            return;
        }
        // An empty or null path from saveCanvas is treated as a failed save, and the user can try
        // again.
        String imgPath = binding.signatureSurface.saveCanvas();
        if (!TextUtils.isEmpty(imgPath)) {
            setIntent(imgPath);
        } else {
            CustomToast.showToast("保存签名失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful settings result with a non-empty "signPicUrl" finishes the screen.
        // Otherwise the user stays on the drawing surface. Unlike the server path, this URL is not
        // saved to LocalCache here.
        if (requestCode == REQUEST_SIGN_SETTING && resultCode == Activity.RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("signPicUrl"))) {
                setIntent(data.getStringExtra("signPicUrl"));
            }
        }
    }

    /**
     * Works out selfCount before delegating. It is false when signInfo is null or no login is
     * cached. It is true when the signer's non-empty phone equals the logged-in mobile number, or
     * when the user ids match.
     */
    public static void start(Activity activity, int reqeustId, String title, MaintenanceOrder order, SignInfo signInfo, boolean fromSet) {
        if (activity != null) {
            if (signInfo == null) {
                start(activity, reqeustId, title, order, false, fromSet);
            } else {
                String phone = signInfo.getPhone();
                int userId = signInfo.getUserId();
                //签名的人为自己
                LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                if (authResponse == null) {
                    //没有登录信息时按非本人签名处理
                    start(activity, reqeustId, title, order, false, fromSet);
                    return;
                }
                // && binds tighter than ||, so an empty phone can still match by user id. For
                // example, phone "" with userId 7 and a logged-in id of 7 gives selfCount true.
                if (!TextUtils.isEmpty(phone) && phone.equals(authResponse.getUserInfo().getBaseInfo().getMobilephone())
                        || userId == authResponse.getUserId()) {
                    start(activity, reqeustId, title, order, true, fromSet);
                    return;
                }
                start(activity, reqeustId, title, order, false, fromSet);
            }
        }
    }

    /**
     * Does nothing for a null activity. Title and order are only put in the intent when present,
     * so initData falls back to its default title and registers no receiver when they are missing.
     */
    public static void start(Activity activity, int reqeustId, String title, MaintenanceOrder order, boolean selfCount, boolean fromSet) {
        if (activity != null) {
            Intent intent = new Intent(activity, SignatureActivity.class);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            if (order != null) {
                // 携带维保单数据
                intent.putExtra("order", order);
            }
            intent.putExtra("setSign", fromSet);
            intent.putExtra("selfCount", selfCount);
            activity.startActivityForResult(intent, reqeustId);
        }
    }
}
