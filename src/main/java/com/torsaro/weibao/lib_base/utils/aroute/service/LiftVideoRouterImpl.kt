/*
 * Implements the lift video provider, which ARouter looks up by its route path, by fetching
 * details from the bull service and navigating on the result. Both methods use the same chain:
 * request on the IO scheduler, unwrap through FlatMapFunction, then switch to the main thread. The
 * UnableHelper overlay is shown on subscribe and hidden in doFinally, so it goes away on success,
 * error or disposal. Failures become a short toast with the throwable's message. A caller that
 * passes a CompositeDisposable can cancel the request along with its own lifecycle.
 */
package com.torsaro.weibao.lib_base.utils.aroute.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.response.PlayBackVideoResponse
import com.torsaro.weibao.lib_network.bull.response.RealMonitorResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Callers must build this exact path to get this provider from ARouter.
 */
@Route(path = "/task/lift_video_router")
class LiftVideoRouterImpl: ILiftVideoJumpHandler {

    override fun gotoRealMonitor(context: Context, disposable: CompositeDisposable?, registerCode: String) {
        // Subscribed even without a container; only tracked when one is given
        val subscription: Disposable =
            ServerManagerV2.INS.getBullService()
                .getRealMonitorDetail(registerCode)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.show(context) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({ realMonitorResponse: RealMonitorResponse ->
                    if (realMonitorResponse.status == 0 || realMonitorResponse.status == 200 || realMonitorResponse.status == 100) {
                        // Statuses 0, 200 and 100 all show the no-permission toast. For example, a
                        // response with status 200 never navigates, and only other codes open the
                        // monitor page.
                        Toast.makeText(context, "暂无权限", Toast.LENGTH_SHORT).show()
                    } else {
                        // Passes the response wrapped in LiftVideoAudioBean under key1 and the
                        // value 1 under key4.
                        ARouter.getInstance().build("/task/lift_monitor_detail")
                            .withSerializable("bundle_data_key1", LiftVideoAudioBean(realMonitorResponse))
                            .withSerializable("bundle_data_key4", 1)
                            .navigation()
                    }
                }, { `throwable`: Throwable -> Toast.makeText(context, "获取实时监控异常：" + `throwable`.message, Toast.LENGTH_SHORT).show() })
        // The request is already in flight when the container takes it. Disposing the container
        // cancels it and still runs doFinally, which hides the overlay.
        disposable?.add(subscription)

    }

    /**
     * Unlike gotoRealMonitor, there is no status check here, so any response that gets through
     * FlatMapFunction opens the playback page.
     */
    override fun gotoPlayBackVideo(context: Context, disposable: CompositeDisposable?, alarmNo: String, recordeTime: String) {
        // Subscribed even without a container; only tracked when one is given
        val subscription: Disposable =
            ServerManagerV2.INS.getBullService()
                .getRecallDetail(alarmNo, recordeTime)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.show(context) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({ response: PlayBackVideoResponse ->
                    ARouter.getInstance().build("/alarm/video_playback_common")
                        .withSerializable("bundle_data_key1", LiftEventBeanInfo.toBean(response))
                        .navigation()
                }, { throwable: Throwable ->
                    Toast.makeText(context, "获取视频回放异常：" + throwable.message, Toast.LENGTH_SHORT).show()
                })
        disposable?.add(subscription)
    }

    /**
     * No setup is needed, so the provider does nothing when ARouter initialises it.
     */
    override fun init(context: Context?) {

    }
}
