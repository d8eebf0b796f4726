/*
 * Asks the user whether an order should go on and sends the answer to the server.
 * showIfGoOnDialog's yes and no buttons both call requestIfGoOn, passing true and false
 * respectively.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_network.bull.request.IfGoOnRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TaskUtil {

    /**
     * onNext receives the button choice once the request succeeds, and onError receives request
     * failures.
     */
    public static void showIfGoOnDialog(Context context, String orderGuid, String message,
                                        Consumer<Boolean> onNext, Consumer<? super Throwable> onError){
        DialogUtil.show2(context, message,
                v -> requestIfGoOn(orderGuid, true, onNext, onError), v -> requestIfGoOn(orderGuid, false, onNext, onError),
                null, "是", "否", true, false);
    }

    /**
     * The request runs on an IO thread, and both callbacks run on the main thread. After
     * FlatMapFunction has processed the response, onNext is given ifGoOn itself rather than the
     * response.
     */
    private static void requestIfGoOn(String guid, boolean ifGoOn, Consumer<Boolean> onNext, Consumer<? super Throwable> onError) {
        IfGoOnRequest ifGoOnRequest = new IfGoOnRequest(guid, ifGoOn);
        ServerManagerV2.INS.getBullService()
                .ifGoOn(ifGoOnRequest)
                .flatMap(new FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onNext.accept(ifGoOn), onError);
    }
}
