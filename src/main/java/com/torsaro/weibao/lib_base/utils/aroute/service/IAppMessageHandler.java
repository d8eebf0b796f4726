/*
 * Two entry points for two message sources. One takes a Notice with its extra, event text and
 * type, plus a Context to open from. The other takes a work order with its message text, id and
 * error status.
 */
package com.torsaro.weibao.lib_base.utils.aroute.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;

/**
 * Opens the page a message points at (the app module provides it through ARouter,
 * /main/service_message_handler).
 */
public interface IAppMessageHandler extends IProvider {
    void handleMessage(Context context, String extra, Notice notice, String eventText, int eventType);

    void handleMessage(WorkOrderDTO workOrder, String msg, int msgId, int errorStatus);
}
