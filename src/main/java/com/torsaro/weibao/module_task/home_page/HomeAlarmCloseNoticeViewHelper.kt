/*
 * Shows a server-provided notice in tipView and, when tapped, opens a Weex detail page for the
 * signed-in user's unit, then reports the notice as read. getTip fetches the notice and decides
 * visibility. Only a visible result attaches the click handler, which chains gotoRescuePage and
 * then markRead. The three request handles are shared fields, and onDetach cancels all of them.
 */
package com.torsaro.weibao.module_task.home_page

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.weex.WXPageActivity
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class HomeAlarmCloseNoticeViewHelper(
    val tipView: TextView // 文本
) {

    /**
     * Each subscription is kept so onDetach can cancel it; the Get and Mark handles also stop a
     * second request from starting while one is live.
     */
    private var mDisposableGet: Disposable? = null
    private var mDisposableUnit: Disposable? = null
    private var mDisposableMark: Disposable? = null


    @SuppressLint("CheckResult")
    fun getTip() {
        // Without a URL for this permission key, no request is made and the tip keeps its current
        // visibility.
        val url = UserPermissionUtil.getUrl("WB_TASK_GJGBWDTZ")
        if (url.isNullOrEmpty()) {
            return
        }
        // While the earlier subscription reports not disposed, the call returns without starting
        // another request.
        if (mDisposableGet?.isDisposed == false) {
            return
        }
        mDisposableGet = ServerManagerV2.INS.bullService.getAlarmCloseNotice(url)
            .flatMap(FlatMapFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val count = result.count
                // A null or zero count hides the tip; any other count, e.g. 3, shows it with the
                // server's message.
                if (count == null || count == 0) { // 面板不可见
                    tipView.visibility = View.GONE
                    return@subscribe
                }
                // 面板可见
                tipView.visibility = View.VISIBLE
                tipView.text = result.msg
                // The click handler is bound only after a visible result, so a hidden tip never
                // gets one.
                setListener()
            }, { it.printStackTrace() })
    }


    private fun setListener() {
        tipView.rxThrottleClick {
            gotoRescuePage()
        }
    }


    @SuppressLint("CheckResult")
    private fun gotoRescuePage() {
        // Any earlier unit-list request is cancelled first, so only the latest click's response
        // can open a page.
        mDisposableUnit?.dispose()
        mDisposableUnit = ServerManagerV2.INS.userService.unitList
            .flatMap(FlatMapFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                var detailId: Int? = null
                val authResponse = LocalCache.getAuthResponse()
                val unitId = authResponse?.unitId
                // The cached auth unitId is matched against each entry's id, and the first match's
                // detailId is used; with no match, detailId stays null and nothing opens.
                detailId = it?.firstOrNull { it.id == unitId }?.detailId
                if (detailId != null) {
                    // The query is appended to the configured Weex base URL, e.g. detailId 42
                    // gives unitId=42.
                    val url = MyApp.getInstance().retrofitConfig.weexUrl +
                            "/wb/page/serveDetail/serveDetail.js?serveType=1&unitId=${detailId}&isWXBWB=0"
                    val intent = Intent(tipView.context, WXPageActivity::class.java)
                    intent.data = Uri.parse(url)
                    // This flag lets startActivity work even when the view's context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    tipView.context.startActivity(intent)
                    // 标记已读
                    markRead()
                }
            }, { it.printStackTrace() })
    }


    @SuppressLint("CheckResult")
    private fun markRead() {
        // This runs only after a detail page was opened, and is skipped when the permission URL is
        // missing.
        val url = UserPermissionUtil.getUrl("WB_TASK_BJGJGBTZYD")
        if (url.isNullOrEmpty()) {
            return
        }
        if (mDisposableMark?.isDisposed == false) {
            return
        }
        // The success handler is empty, and a failure is only printed.
        mDisposableMark = ServerManagerV2.INS.bullService.markAlarmCloseNoticeRead(url)
            .flatMap(FlatMapFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, { it.printStackTrace() })
    }


    /**
     * Call this when the host is torn down so no pending response touches tipView afterwards.
     */
    fun onDetach() {
        mDisposableGet?.dispose()
        mDisposableUnit?.dispose()
        mDisposableMark?.dispose()
    }


}
