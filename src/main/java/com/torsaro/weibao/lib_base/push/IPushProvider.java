/*
 * Defines the contract between this library and the push implementation. Raw message strings,
 * MessagePushEntity chat entities, login credentials and the Intent of an offline push go in; only
 * initOfflinePushData hands a String back.
 */
package com.torsaro.weibao.lib_base.push;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsaro.weibao.lib_base.utils.yunba.MessagePushEntity;

/**
 * The push service that the app module provides through ARouter (navigation(IPushProvider.class)).
 */
public interface IPushProvider extends IProvider {
    void handlePushMessage(String message);

    void clearNotify();

    void pushLogin(String userCode, String password);

    String initOfflinePushData(Intent intent);

    void handleChatMessage(MessagePushEntity entity);
}
