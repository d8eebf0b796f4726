/*
 * Builds page URLs from the configured weex base URL and opens them in in-app browser or weex page
 * activities, or routes to ARouter paths, for actions shared across screens. Most entry points
 * return without doing anything when the given Activity or Context is null. The two QR/inspection
 * methods first fetch data through ServerManagerV2 with RxJava, on the io scheduler with results
 * on the main thread. While each request is subscribed, UnableHelper's overlay is shown, and it is
 * hidden in doFinally. Only on success does either method navigate; a failure logs and shows a
 * toast instead.
 */
package com.torsaro.weibao.lib_base.utils.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.qiyukf.QiyuKfModule
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.weex.WXPageActivity
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeInfo
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse
import com.torsaro.weibao.lib_network.user.response.NumberInfo4Qr
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class CommonClick {

    companion object {

        /**
         * 进入使用帮助页面
         *
         * @param activity
         */
        @JvmStatic
        fun startUseHelp(activity: Activity? = null) {
            activity?.let {
                val authResponse = LocalCache.getAuthResponse()
                val intent = Intent(it, WebInMainProActivity::class.java)
                // The status bar height is read in pixels and converted to dp before it is put
                // into the navHeight query parameter.
                val navHeight = Utils.px2dp(Utils.getStatusBarHeight(it).toFloat())
                Log.d("startUseHelp", "onClickHelp: $navHeight")
                // The user name falls back in order: authResponse.userName, then
                // userInfo.userName, then userId. For example, a null userName with
                // userInfo.userName "a" yields userName=a.
                val url = String.format(
                    Locale.CHINA,
                    "%s/wxb-h5/#/useHelp?userName=%s&appCode=%s&navHeight=%d",
                    MyApp.getInstance().retrofitConfig.weexUrl,
                    authResponse?.userName ?: authResponse?.userInfo?.userName
                    ?: authResponse?.userId,
                    "WXBWB",
                    navHeight
                )
                // Browser activities in this class take their page address from the "browser_url"
                // extra.
                intent.putExtra("browser_url", url)
                it.startActivity(intent)
            }
        }

        /**
         * 进入新增项目页面
         */
        @JvmStatic
        fun startAddLiftProject(activity: Activity? = null, requestId: Int) {
            activity?.let {
                val intent =
                    Intent(it, WeixiaobaoBrowserActivity_OriginalWebkit::class.java)
                val url = String.format(
                    Locale.CHINA, "%s/wxb-h5/#/liftAddProject",
                    MyApp.getInstance().retrofitConfig.weexUrl
                )
                intent.putExtra("browser_url", url)
                // Opened for result, so the caller's onActivityResult receives whatever the page
                // returns under the same requestId.
                it.startActivityForResult(intent, requestId)
            }
        }

        /**
         * 进入新增电梯页面
         *
         * @param projectId
         * @param projectName
         * @param requestId
         */
        @JvmStatic
        fun startAddLift(
            activity: Activity? = null,
            projectId: Int,
            projectName: String,
            requestId: Int
        ) {
            activity?.let {
                val intent =
                    Intent(it, WeixiaobaoBrowserActivity_OriginalWebkit::class.java)
                // The project id and name become query parameters, with the name inserted as
                // given. For example, projectId 12 and name "A" give
                // .../wxb-h5/#/liftAddLift?value=12&name=A.
                val url = String.format(
                    Locale.CHINA, "%s/wxb-h5/#/liftAddLift?value=%d&name=%s",
                    MyApp.getInstance().retrofitConfig.weexUrl, projectId, projectName
                )
                intent.putExtra("browser_url", url)
                it.startActivityForResult(intent, requestId)
            }

        }

        @JvmStatic
        fun jumpOnlineKf(activity: Activity?, from: String = "维小保-Android") {
            // The first and last arguments are fixed strings; only the second comes from the
            // caller, defaulting to the same fixed label.
            QiyuKfModule.openChat(activity, "维小保-Android", from, "维小保-Android-在线客服")
        }

        @JvmStatic
        fun jumpFeedback() {
            ARouter.getInstance().build("/mine/feedback").navigation()
        }

        @JvmStatic
        fun jumpLiftRankPage(registCode: String, url: String?, fromby: String?) {
            // Delegates to jumpLiftRankPage2, forwarding registCode and fromby only.
            jumpLiftRankPage2(registCode, fromby)
        }

        /**
         *
         * @param registCode
         * @param fromby
         */
        @JvmStatic
        fun jumpLiftRankPage2(registCode: String, fromby: String?) {
            // The target page reads registCode and fromby under the generic keys bundle_data_key1
            // and bundle_data_key2, so the two must stay in this order.
            ARouter.getInstance().build("/task/lift_rank")
                .withSerializable("bundle_data_key1", registCode)
                .withSerializable("bundle_data_key2", fromby).navigation()
        }

        @JvmStatic
        fun onClickHotLine(view: View) {
            // Shows a confirmation dialog with the number as its second message line, styled in
            // the default blue at 16; the call happens only when the user confirms.
            CommonDialog(view.context)
                .setMessage("拨打热线")
                .setMessage2("4001081833")
                .setMsg2Show(true)
                .setMessage2Color(ContextCompat.getColor(view.context, R.color.default_blue_color))
                .setMessage2Size(16.0f)
                .setCancleShow(true)
                .setOkListener {
                    PhoneActionUtil.callOrDial(view.context, "4001081833")
                }.show()
        }

        @JvmStatic
        fun goLiftKnowledgePage(it: LiftKnowledgeInfo) {
            // The id is appended to the hash route, e.g. id 5 gives weexUrl +
            // "/wxb-h5/#/elevatorDataPreview?id=5".
            val url =
                MyApp.getInstance().retrofitConfig.weexUrl + "/wxb-h5/#/elevatorDataPreview?id=${
                    it.id
                }"
            // Built against the application instance rather than a caller's Activity, so this
            // method can be called with no context at hand.
            val intent = Intent(MyApp.getInstance(), WeixiaobaoBrowserActivity::class.java)
            intent.putExtra("browser_url", url)
            intent.putExtra("browser_title", "资料详情")
            intent.putExtra("browser_support_zoom", true)
            // NEW_TASK lets the application context start the page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MyApp.getInstance().startActivity(intent)
        }

        /**
         * 进入服务详情页面
         *
         * @param context
         * @param serverType
         */
        @JvmStatic
        fun gotoServerDetailJs(context: Context?, serverType: Int) {
            context?.let {
                val intent = Intent(it, WXPageActivity::class.java)
                // A format template whose two %d slots are filled on the next lines, e.g.
                // serverType 3 and unitId 7 give ...serveType=3&unitId=7.
                val url2 =
                    MyApp.getInstance().retrofitConfig.weexUrl + "/wb/page/serveDetail/serveDetail.js?isWXBWB=1&serveType=%d&unitId=%d"
                val authResponse: LoginUsingPOSTResponse? = LocalCache.getAuthResponse()
                val url3 = String.format(url2, serverType, authResponse?.unitId)
                // For WXPageActivity the URL travels as the intent data URI, not as a
                // "browser_url" extra.
                intent.data = Uri.parse(url3)
                // Needed because the caller may pass a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * 进入巡检页面
         *
         * @param context
         */
        @JvmStatic
        fun gotoInspectionJs(context: Context?) {
            gotoCommonJs(context, "/wb/page/inspection/inspection.js")
        }

        /**
         * 获取巡检任务并进入巡检页面
         *
         * @param context
         * @param zxingResult
         * @param planOrderNo
         * @param compositeDisposable
         */
        @JvmStatic
        fun AddInspectionTask(
            context: Context?,
            zxingResult: String,
            planOrderNo: String?,
            compositeDisposable: CompositeDisposable?
        ) {
            // ctx is the non-null context used for the overlay and the toast.
            context?.let { ctx ->
                val disposable: Disposable =
                    ServerManagerV2.INS.bullService.getInspectContent(zxingResult, planOrderNo)
                        .flatMap(FlatMapFunction())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { UnableHelper.Ins.show(ctx) }
                        .doFinally { UnableHelper.Ins.hide() }
                        .subscribe({ bean ->
                            if (!TextUtils.isEmpty(planOrderNo) && bean != null) {
                                // The plan order number from the caller is copied onto the result
                                // only when it is non-empty, so an empty argument leaves the
                                // server's value as it is.
                                bean.planOrderNo = planOrderNo
                            }
                            ARouter.getInstance()
                                .build("/task/patrol_inspect_order_start")
                                .withParcelable("order", bean)
                                .navigation(context)
                        }, {
                            // The try keeps a failure while building or showing the toast from
                            // escaping the error callback; such a failure is only logged.
                            try {
                                Log.e("commonClick", "获取巡检任务失败", it)
                                val msg: String =
                                    String.format(
                                        "获取巡检任务失败(%s)",
                                        ErrorHandlerUtil.getExceptionTip(it, true)
                                    )
                                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                Log.e("commonClick", "AddInspectionTask err:" + e.message + " ", e)
                            }
                        })
                // Registering with the caller's composite lets it cancel the request along with
                // its other work. With a null composite the request still runs but is tracked by
                // no one.
                compositeDisposable?.add(disposable)
            }

        }

        /**
         * common js
         *
         * @param context
         * @param path 页面路径
         */
        @JvmStatic
        fun gotoCommonJs(context: Context?, path: String) {
            context?.let {
                // Same launch path as gotoServerDetailJs: base URL plus path as the data URI, with
                // NEW_TASK set.
                val intent = Intent(it, WXPageActivity::class.java)
                val url: String =
                    MyApp.getInstance().retrofitConfig.weexUrl + path
                intent.data = Uri.parse(url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * 添加同事
         *
         * @param qr
         */
        @JvmStatic
        fun onGetAddPersonCode(context: Context?, qr: String) {
            // Here `it` names the context. The success lambda navigates with it, while inside the
            // error lambda `it` is the Throwable instead.
            context?.let { it ->
                ServerManagerV2.INS.userService.getInfobyQr(qr)
                    .flatMap(FlatMapFunction())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // This request uses showWithStatus, unlike the plain show used for
                        // inspection tasks.
                        UnableHelper.Ins.showWithStatus(context)
                    }
                    .doFinally { UnableHelper.Ins.hide() }
                    .subscribe({ info: NumberInfo4Qr ->
                        info.qrStr = qr
                        // The scanned QR string is stored on the info before it is passed as the
                        // Serializable "qrInfo".
                        ARouter.getInstance().build("/register/add_number_qr")
                            .withSerializable("qrInfo", info).navigation(it)
                    }, {
                        it.printStackTrace()
                        Log.d("onGetAddPersonCode", "requestQRInfo: " + it.message)
                        // The toast appends the Throwable's message, which may be null.
                        Toast.makeText(
                            context,
                            "获取同事详情失败:" + it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    })
            }

        }

    }
}
