/*
 * Turns failures from network calls into user-facing message strings and forwards exceptions to
 * the RxJava global error handler. getExceptionTip checks in a fixed order: no local network, HTTP
 * 500 bodies parsed as CodeMsg, a MyException directly or as the cause, connect or timeout errors,
 * JSON parse errors, wrapped HTTP errors, then the raw message. Depending on filter700, a
 * login-state code may also trigger MyApp.handleLogout as a side effect.
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * 异常处理工具类
 */
public class ErrorHandlerUtil {

    // 交给 RxJava 全局错误处理器处理
    public static void handle(Exception e) throws Throwable {
        // If no handler was installed with RxJavaPlugins.setErrorHandler, the exception is dropped
        // silently.
        Consumer<? super Throwable> handle = RxJavaPlugins.getErrorHandler();
        if (handle != null) {
            handle.accept(e);
        }
    }

    public static String getExceptionTip(Throwable throwable, boolean filter700) {
        // This is checked first, so without local network every throwable, null included, yields
        // the same network text.
        if (!NetUtil.isLocalNetAvailable()) {
            return "网络异常，请稍候再试";
        }

        if (throwable == null) return null;

        /*
         * 处理500服务器错误
         */

        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 500) {
                // Any failure reading or parsing the body is swallowed, and the throwable
                // continues to the checks below.
                try {
                    String body = ((HttpException) throwable).response().errorBody().string();
                    CodeMsg codeMsg = Utils.gson().fromJson(body, CodeMsg.class);
                    // With filter700 false, a login-state code logs out and returns code and
                    // message joined with no separator; for example, code 401 with message "x"
                    // gives "401x". With filter700 true, only non-login codes get the generic 500
                    // text, and login codes fall through.
                    if (!filter700) {
                        if (Utils.isLoginStateError(codeMsg.getCode())) {
                            MyApp.getInstance().handleLogout();
                            return codeMsg.getCode() + codeMsg.getMessage();
                        }
                    }else{
                        if (!Utils.isLoginStateError(codeMsg.getCode())){
                            return "500服务器发生了错误";
                        }
                    }
                }catch (Exception e){
                }
            }
        }

        MyException myException = null;
        if (throwable instanceof MyException) myException = (MyException) throwable;
        else if (throwable.getCause() instanceof MyException) myException = (MyException) throwable.getCause();

        if (myException != null) {

            // Both paths return the same text; filter700 only decides whether a login-state code
            // also triggers logout.
            if (!filter700) {
                if (Utils.isLoginStateError(myException.getCode())) {
                    MyApp.getInstance().handleLogout();
                    return myException.getCode() + myException.getMyMessage();
                }
            }
            return myException.getCode() + myException.getMyMessage();
        }



        boolean isConnectException = throwable instanceof ConnectException || (throwable.getCause() != null && throwable.getCause() instanceof ConnectException);
        boolean isSocketTimeoutException = throwable instanceof SocketTimeoutException || (throwable.getCause() != null && throwable.getCause() instanceof SocketTimeoutException);

        Logger.e(throwable, throwable.getMessage());


        // These messages are returned only while at least one activity is tracked; otherwise the
        // throwable drops to the final branch.
        if ((isConnectException || isSocketTimeoutException) && AppActivityManager.INSTANCE.activitySize() > 0) {
            if (!NetUtil.isLocalNetAvailable()) {
                return "网络异常，请稍候再试";
            } else {
                return "无法连接服务器，请联系管理员!";
            }
        } else if ((throwable instanceof JsonSyntaxException) ||
                (throwable instanceof OnErrorNotImplementedException && throwable.getCause() != null && throwable.getCause() instanceof JsonSyntaxException)) {
            Logger.e(throwable, throwable.getMessage());
            return "服务器发生了未知错误[501]";
        } else if (throwable instanceof OnErrorNotImplementedException && throwable.getCause() != null && throwable.getCause() instanceof HttpException) {
            Logger.e(throwable, throwable.getMessage());
            return String.format("服务器发生了未知错误[%d]", ((HttpException) throwable.getCause()).code());
        } else {
            String msg = throwable.getMessage();
            // Messages that are empty, or that contain "exception" in any case (for example
            // "java.net.UnknownHostException: ..."), are replaced by a generic failure text.
            if (TextUtils.isEmpty(msg) || msg.toLowerCase(Locale.ROOT).contains("exception")) {
                return "网络请求失败";
            } else {
                return msg;
            }
        }
    }

}
