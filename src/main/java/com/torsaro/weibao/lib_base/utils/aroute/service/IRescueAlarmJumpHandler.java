package com.torsaro.weibao.lib_base.utils.aroute.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 困人救援告警的跳转处理（通过 ARouter 提供）
 */
public interface IRescueAlarmJumpHandler extends IProvider {
    /**
     * 查询救援任务并打开对应页面
     *
     * @param context 可为 null
     * @param msgId   消息类型
     * @param taskId  救援任务 id
     * @param success 打开页面后回调，可为 null
     * @param failure 失败回调，可为 null
     * @return 请求的 Disposable
     */
    Disposable handleRescueItem(Context context, int msgId, String taskId, Action success, Consumer<Throwable> failure);
}
