/*
 * Each send method maps to a state code and issues its own request on the io scheduler, with the
 * answer handled on the main thread. The requests are not ordered against each other, and errors
 * are only logged.
 */
package com.torsaro.weibao.module_task.video;

import android.util.Log;

import com.google.gson.JsonElement;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reports the steps of an intercom call made for an alarm (errorNo) to the server: started,
 * connected, closed. When the server answers with points earned, they go to pointConsumer.
 */
public class IntercomOperatorHelp {
    private static final String TAG = IntercomOperatorHelp.class.getSimpleName();

    /**
     * Codes sent as the second argument of intercomOperate; a close is sent as STATE_CLOSE_ERROR
     * when hasError is true.
     */
    public static final int STATE_START = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CLOSE = 3;
    public static final int STATE_CLOSE_ERROR = 4;

    private final String errorNo;
    /**
     * May be null, as CallActivity passes it; any points earned are then dropped.
     */
    private final Consumer<Integer> pointConsumer;

    public IntercomOperatorHelp(String errorNo, Consumer<Integer> pointConsumer) {
        this.errorNo = errorNo;
        this.pointConsumer = pointConsumer;
    }

    public void sendStartState() {
        send(STATE_START);
    }

    public void sendConnectedState() {
        send(STATE_CONNECTED);
    }

    public void sendCloseState(boolean hasError) {
        send(hasError ? STATE_CLOSE_ERROR : STATE_CLOSE);
    }

    private void send(int state) {
        ServerManagerV2.INS.getBullService()
                .intercomOperate(errorNo, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    JsonElement data = msg.getData();
                    // Points are passed on only for a code 200 answer whose data is a positive
                    // JSON number. For example, data 5 gives accept(5), while 0, a string or an
                    // object gives nothing.
                    if (msg.getCode() == 200 && data != null && data.isJsonPrimitive()
                            && data.getAsJsonPrimitive().isNumber() && data.getAsInt() > 0 && pointConsumer != null) {
                        pointConsumer.accept(data.getAsInt());
                    }
                }, throwable -> Log.e(TAG, "对讲状态上报失败 state:" + state, throwable));
    }
}
