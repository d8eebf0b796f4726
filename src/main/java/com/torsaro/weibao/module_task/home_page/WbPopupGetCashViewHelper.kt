/*
 * Adds a promotional cash-activity layout to the host container when a permission URL exists, the
 * user has not closed it before, and the server says to show it. getActive combines a verification
 * check with the show request and stores the verified flag. It inflates the layout on the main
 * thread only when the answer is true. The layout has a big and a small form, chosen by a
 * small-state flag in LocalCache. Collapsing, either by the big close button or by changeToSmall,
 * is saved. Confirming the small close button saves a close state that blocks every later
 * getActive.
 */
package com.torsaro.weibao.module_task.home_page

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.torsaro.weibao.lib_base.databinding.CommonLayoutDialogfragmentContentBinding
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit
import com.torsaro.weibao.lib_base.utils.dialog.MyDialogFragment
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.request.EmptyBody
import com.torsaro.weibao.module_task.databinding.TaskLayoutWbpopupCashBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class WbPopupGetCashViewHelper(
    val hostFragment: Fragment, // 宿主
    val parent: FrameLayout // 容器
) {

    /**
     * This stays null until showLayout inflates the layout, and showActive does nothing while it
     * is null.
     */
    private var mBinding: TaskLayoutWbpopupCashBinding? = null
    /**
     * This is filled from the zip result, and the auth button reads it to decide between a toast
     * and navigation.
     */
    private var mHasAuthed = false
    @SuppressLint("CheckResult")
    fun getActive() {
        val active = UserPermissionUtil.getUrl("WB_TASK_LXHD")
        if (active.isNullOrEmpty()) {
            return
        }
        // Once the user has confirmed closing, no request is ever made again.
        val closeState = LocalCache.getPopupActiveCloseState()
        if (closeState) {
            return
        }
        val infoUrl = UserPermissionUtil.getUrl("WB_MINE_INFO")

        // isVerified == 1 maps to true, and any error becomes false, so a failed verification
        // check alone cannot fail the zip.
        val obAuth = ServerManagerV2.INS.userService
            .authUserInfo(infoUrl)
            .flatMap(FlatMapFunction())
            .map { it.isVerified == 1 }
            .onErrorReturn { false }
        val obShowPopup = ServerManagerV2.INS.userService
            .showWbPopupGetCash(active, EmptyBody())
            .flatMap(FlatMapFunction())
        // zip waits for one item from each source and passes on only the show decision. An error
        // from the show request fails the whole chain, and the error is only printed.
        mDisposable = Observable.zip(obAuth, obShowPopup) { authed, showPopup ->
            mHasAuthed = authed
            showPopup
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    showLayout()
                }
            }, {
                it.printStackTrace()
            })

    }

    /**
     * Only the zipped request is tracked here, because the click handlers start no subscriptions.
     */
    private var mDisposable: Disposable? = null

    fun onDetach() {
        mDisposable?.dispose()

    }


    /**
     * The state is saved and the view switched only the first time; if the small state is already
     * saved, nothing happens.
     */
    fun changeToSmall() {
        // 切换小按钮
        val hasSmall = LocalCache.getPopupActiveSmallState()
        if (!hasSmall) {
            LocalCache.savePopupActiveSmallState(true)
            showActive()
        }
    }

    /**
     * Each call inflates and adds a new layout to parent, and mBinding points to the latest one.
     */
    private fun showLayout() {
        val binding = TaskLayoutWbpopupCashBinding.inflate(LayoutInflater.from(hostFragment.context))
        parent.addView(binding.root)
        mBinding = binding

        setListener(binding)
        // The saved state decides the form, so a user who already collapsed it sees the small
        // form.
        showActive()
    }


    private fun setListener(binding: TaskLayoutWbpopupCashBinding) {
        binding.imgActiveBigClose.rxThrottleClick {
            // Because showActive reads this flag from LocalCache, every later display also starts
            // small.
            LocalCache.savePopupActiveSmallState(true)
            showActive()
        }
        binding.tvGotoAuth.rxThrottleClick {
            if (mHasAuthed) {
                CustomToast.showToast("你已经实名认证")
                return@rxThrottleClick
            }
            // Navigation goes through an ARouter path, so unverified users are sent to the auth
            // flow.
            ARouter.getInstance().build("/mine/point_center/auth").navigation()
        }
        binding.tvGotoCash.rxThrottleClick {
            // The URL is looked up on each tap, so a removed permission shows a toast instead of
            // opening the browser.
            val url = UserPermissionUtil.getUrl("WB_TASK_LXTX")
            if (url.isNullOrEmpty()) {
                CustomToast.showToast("没有查看权限")
                return@rxThrottleClick
            }
            val intent =
                Intent(parent.context, WeixiaobaoBrowserActivity_OriginalWebkit::class.java)
            intent.putExtra("browser_url", url)
            parent.context.startActivity(intent)
        }

        binding.imgActiveSmall.rxThrottleClick {
            val url = UserPermissionUtil.getUrl("WB_TASK_LXHDH5")
            if (url.isNullOrEmpty()) {
                CustomToast.showToast("没有查看权限")
                return@rxThrottleClick
            }
            val intent = Intent(parent.context, WeixiaobaoBrowserActivity_OriginalWebkit::class.java)
            intent.putExtra("browser_url", url)
            parent.context.startActivity(intent)

        }

        binding.imgActiveSmallClose.rxThrottleClick {
            // The dialog uses the host fragment's child manager, which ties it to that fragment.
            val fm = hostFragment.childFragmentManager
            val dialog = MyDialogFragment.showDialog("tip", fm, true)
            dialog?.setCallbackListener(object : MyDialogFragment.OnViewCreateInterface {
                var mBinding: CommonLayoutDialogfragmentContentBinding? = null
                @SuppressLint("SetTextI18n")
                override fun onViewCreate(binding: CommonLayoutDialogfragmentContentBinding) {
                    mBinding = binding
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvContent.hint =
                        "请确认红包已经成功领取，当前入口关闭后无法再领取红包，是否确认关闭活动入口？"
                    binding.tvLeft.text = "是"
                    binding.tvRight.text = "否"
                }

                // Here binding is setListener's parameter, not the dialog's binding. Saving the
                // close state makes getActive stop early from then on, and the layout is removed.
                override fun onLeftClick() {
                    LocalCache.savePopupActiveCloseState(true)
                    parent.removeView(binding.root)
                }

                // Declining leaves both the layout and the saved state unchanged.
                override fun onRightClick() {
                }
            })
        }

    }


    private fun showActive() {
        // true shows only the small form, and false shows only the big one.
        val smallState = LocalCache.getPopupActiveSmallState()
        Log.e("WbPop", "showActive() mBinding:${mBinding} called smallState:$smallState")
        mBinding?.let {
            it.layoutActiveBig.visibility = if (smallState) View.GONE else View.VISIBLE
            it.layoutActiveSmall.visibility = if (smallState) View.VISIBLE else View.GONE
        }
    }


}
