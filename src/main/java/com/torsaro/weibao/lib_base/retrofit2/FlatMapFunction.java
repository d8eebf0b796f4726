/*
 * Unwraps a CodeMsg response inside a flatMap. A code of 200 or 0 emits the payload, subscribed on
 * the io scheduler and observed on the Android main thread. Any other code becomes an error stream
 * carrying a MyException built from the response. Login-state codes are also passed to
 * ErrorHandlerUtil.handle first, so the global RxJava handler sees them before the subscriber
 * does.
 */
package com.torsaro.weibao.lib_base.retrofit2;

import android.util.Log;

import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 将 CodeMsg 转换为数据流：code == 200 或 code == 0 视为成功，否则发出 MyException
 */

public class FlatMapFunction<T> implements Function<CodeMsg<T>, Observable<T>> {
    private static final String TAG = "FlatMapFunction";

    @Override
    public Observable<T> apply(CodeMsg<T> baseResponse) throws Throwable {

        boolean success = baseResponse.getCode()==200||baseResponse.getCode()==0;

        if (success) {


            try {
                //Data 为 null 时发出一个占位对象
                T data = baseResponse.getData();
                // Emitting one item even without data keeps onNext firing for callers that only
                // need the success signal.
                if (data == null) {
                    return Observable.just((T) new Object())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                } else {
                    return Observable.just(data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }

            } catch (Exception e) {
                // An exception here is only logged, and control falls through to the error return
                // below.
                Log.e(TAG, "apply: ", e);
            }

        }else if (Utils.isLoginStateError(baseResponse.getCode())){

            ErrorHandlerUtil.handle( new MyException(baseResponse));

        }




        return Observable.error(new MyException(baseResponse));
    }
}
