/*
 * Binds a WeChat or Alipay account to the user through RxJava chains that start at once and return
 * their Disposable, so a caller can drop the callbacks by disposing it. The WeChat chain is a
 * single server request carrying the given authorization code. The Alipay chain fetches an
 * authorization string, runs the Alipay SDK's AuthTask with it, pulls auth_code out of the SDK
 * result and posts it to the bind URL. Both deliver the success value or any error on the main
 * thread.
 */
package com.torsaro.weibao.module_mine.util.accountbind;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.BindWechatRequest;
import com.torsaro.weibao.lib_network.user.request.BindAliPayRequest;
import com.torsaro.weibao.lib_network.user.response.BindAliPayResponse;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

/**
 * 第三方账号绑定：微信（授权码交给服务端绑定）和支付宝（服务端签好的授权串交给支付宝授权，授权码再交给服务端绑定）。
 */
public class AccountBindUtil {

    /**
     * 用微信授权码绑定微信。授权码由服务端去微信换取用户信息，client 不需要单独请求微信。
     */
    public static Disposable subscribeBindWechat(String authCode, OkHttpClient client,
                                                 Consumer<Object> onSuccess, Consumer<Throwable> onError) {
        // The WeChat bind URL is looked up under this key, whereas the Alipay call takes both of
        // its URLs from the caller.
        String bindUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WECHAT_BIND");
        return ServerManagerV2.INS.getUserService().bindWechat(bindUrl, new BindWechatRequest(authCode))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 支付宝绑定：authUrl 取授权串，支付宝授权（在 io 线程，AuthTask 会阻塞），成功后把 auth_code 提交到 bindUrl。
     */
    public static Disposable subscribeBindAlipay(Activity activity, String authUrl, String bindUrl,
                                                 Consumer<BindAliPayResponse> onSuccess, Consumer<Throwable> onError) {
        return ServerManagerV2.INS.getUserService().aliPayAuthInfo(authUrl)
                .flatMap(new FlatMapFunction<>())
                .observeOn(Schedulers.io())
                .flatMap(authInfo -> {
                    Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                    String authCode = getAuthCode(result);
                    // Only resultStatus "9000" together with a non-empty code goes on; any other
                    // status, or a missing or empty code, ends the chain with an error that names
                    // the status, and no bind request is sent.
                    if (!"9000".equals(result.get("resultStatus")) || TextUtils.isEmpty(authCode)) {
                        return Observable.error(new Exception("支付宝授权失败(" + result.get("resultStatus") + ")"));
                    }
                    return ServerManagerV2.INS.getUserService().bindAliPay2Server(bindUrl, new BindAliPayRequest(authCode))
                            .flatMap(new FlatMapFunction<>());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 授权结果 result 形如 "success=true&result_code=200&auth_code=xxx&user_id=xxx"
     */
    private static String getAuthCode(Map<String, String> result) {
        // Example: a result of "auth_code=A1&user_id=7" splits into two pairs, the first starts
        // with the prefix, and "A1" is returned. With no such pair, or no "result" entry at all,
        // null comes back, which the caller treats as failure.
        String value = result.get("result");
        if (value == null) {
            return null;
        }
        for (String pair : value.split("&")) {
            if (pair.startsWith("auth_code=")) {
                return pair.substring("auth_code=".length());
            }
        }
        return null;
    }
}
