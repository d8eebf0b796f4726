/*
 * Declares the ARouter provider contract for opening repair, maintenance and rescue orders from an
 * Activity, which callers such as JsInterface.goToMaint look up by interface type instead of by
 * path. The methods that return a Disposable hand their asynchronous work back so callers can
 * dispose it.
 */
package com.torsaro.weibao.lib_base.utils.aroute.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * As an IProvider, the implementation is obtained through ARouter navigation by this interface's
 * class.
 */
public interface ICommonOrderClickHelp extends IProvider {
    Disposable onClickRepairTask(Activity context, CommonOrder bean, boolean lookMode, int requestCode) ;

    void onClickWeibaoItem(Activity mActivity, MaintenanceOrder data, boolean b);

    Disposable startDoingWbOrder(String resectCode, Activity activity, MaintenanceOrder bean, boolean lookMode);
    /**
     * Overloads the void onClickWeibaoItem above; the CommonOrder argument type selects this
     * Disposable-returning version.
     */
    Disposable onClickWeibaoItem(Activity context, CommonOrder bean, boolean lookMode) ;

    Disposable onClickRescueItem(Activity activity, CommonOrder bean, int rescueRequestCode, boolean lookMode);
}
