/*
 * Applies the same success rule as FlatMapFunction to responses whose payload is a Gson
 * JsonElement. Code 200 or 0 emits the data, any other code emits a MyException error, and
 * login-state codes also go to ErrorHandlerUtil.handle. No schedulers are applied here, so
 * emission stays on whatever thread subscribes.
 */
package com.torsaro.weibao.lib_base.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class JsonElementFlatMapFunction implements Function<CodeMsg<JsonElement>, Observable<JsonElement>> {


    @Override
    public Observable<JsonElement> apply(CodeMsg<JsonElement> baseResponse) throws Throwable {
        boolean success = baseResponse.getCode()==200||baseResponse.getCode()==0;

        if (success) {
            //Data 为 null 时发出 JsonNull
            JsonElement data = baseResponse.getData();
            if (data == null) {
                // JsonNull stands in for a missing payload so subscribers always receive a
                // non-null element.
                return Observable.just(JsonNull.INSTANCE);
            } else {
                return Observable.just(data);
            }

        }  else if (Utils.isLoginStateError(baseResponse.getCode())){

            ErrorHandlerUtil.handle(new MyException(baseResponse));

        }


        return Observable.error(
                new MyException(baseResponse)
        );
    }
}
