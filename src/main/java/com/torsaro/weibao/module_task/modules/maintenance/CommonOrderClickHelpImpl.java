/*
 * Registers, under an ARouter route path, an ICommonOrderClickHelp service whose methods each
 * forward their arguments unchanged to the matching static method of CommonOrderClickHelp and
 * return that method's result, so other modules reach the order-click handling through the router
 * rather than the class itself.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;

import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Callers look this implementation up by this exact string, so changing it breaks every lookup
 * that still uses the old path.
 */
@Route(path = "/task/common_order_click_help")
public class CommonOrderClickHelpImpl implements ICommonOrderClickHelp {

    @Override
    public void onClickWeibaoItem(Activity activity, MaintenanceOrder order, boolean forbidRemindAgain) {
        CommonOrderClickHelp.onClickWeibaoItem(activity, order, forbidRemindAgain);
    }

    @Override
    public Disposable onClickWeibaoItem(Activity activity, CommonOrder order, boolean forbidRemindAgain) {
        return CommonOrderClickHelp.onClickWeibaoItem(activity, order, forbidRemindAgain);
    }

    @Override
    public Disposable onClickRescueItem(Activity activity, CommonOrder order, int jumpFlag, boolean autoDo) {
        return CommonOrderClickHelp.onClickRescueItem(activity, order, jumpFlag, autoDo);
    }

    @Override
    public Disposable onClickRepairTask(Activity activity, CommonOrder task, boolean forbidRemindAgain, int jumpFlag) {
        return CommonOrderClickHelp.onClickRepairTask(activity, task, forbidRemindAgain, jumpFlag);
    }

    @Override
    public Disposable startDoingWbOrder(String caller, Activity activity, MaintenanceOrder order, boolean jumpcodeFinish) {
        return CommonOrderClickHelp.startDoingWbOrder(caller, activity, order, jumpcodeFinish);
    }

    /**
     * Left empty because the class holds no fields to set up and every call goes straight to
     * static code.
     */
    @Override
    public void init(Context context) {

    }
}
