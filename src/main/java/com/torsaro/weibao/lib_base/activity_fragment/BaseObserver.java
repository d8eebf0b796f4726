/*
 * Unwraps CodeMsg responses from RxJava streams. onNext passes the data of a success code to
 * onResponse and wraps any other code in MyException. Both that and stream errors end in
 * onHandleWeiciaobaoError, which subclasses may override.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 接口请求的观察者：code 为 200 或 0 时把 data 交给 onResponse，否则（及请求失败）交给 onHandleWeiciaobaoError（可提示错误）
 */
public abstract class BaseObserver<T> implements Observer<CodeMsg<T>> {

    private final boolean showErrorTip;
    private final Activity activity;

    public BaseObserver() {
        this(false, null);
    }

    /**
     * @param showErrorTip 失败时是否提示错误信息
     */
    public BaseObserver(boolean showErrorTip, Activity activity) {
        this.showErrorTip = showErrorTip;
        this.activity = activity;
    }

    public abstract void onResponse(T response);

    public void onHandleWeiciaobaoError(Throwable t) {
        // With a null activity the tip is still shown; with an activity, no tip is shown once it
        // is finishing.
        if (showErrorTip && (activity == null || !activity.isFinishing())) {
            String tip = ErrorHandlerUtil.getExceptionTip(t, false);
            if (!TextUtils.isEmpty(tip)) {
                CustomToast.showToast(tip);
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull CodeMsg<T> codeMsg) {
        // For example, code 0 with null data still calls onResponse(null), while code 500 takes
        // the error path.
        if (codeMsg.getCode() == 200 || codeMsg.getCode() == 0) {
            onResponse(codeMsg.getData());
        } else {
            onHandleWeiciaobaoError(new MyException(codeMsg));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onHandleWeiciaobaoError(e);
    }

    @Override
    public void onComplete() {
    }
}
