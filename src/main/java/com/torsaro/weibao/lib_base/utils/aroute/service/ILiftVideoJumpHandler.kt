/*
 * Declares an ARouter provider that opens a lift's live monitor by register code, or a recorded
 * video by alarm number and time.
 */
package com.torsaro.weibao.lib_base.utils.aroute.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ILiftVideoJumpHandler: IProvider {
    fun gotoRealMonitor(context: Context, disposable: CompositeDisposable?, registerCode: String)

    fun gotoPlayBackVideo(context: Context, disposable: CompositeDisposable?, alarmNo: String, recordeTime: String)
}
