/*
 * Shows the detail of one lift warning and hosts the feedback pages for it. The warning comes
 * either as a serialized LiftWarningRsp under "bean" or as an alarm number under "orderNo"; in the
 * second case requestLiftData fetches it and then reruns initView. setView fills the header and
 * builds the pager and tabs from mData, and does nothing while mData is null. Hosted fragments
 * reach back through OnRefreshListener: refreshView posts the current data on RxBus and fetches
 * the warning again. All requests are held in compositeDisposable, which is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity.liftwarning

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.RxBus.RxBus
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.request.LiftWarningReq
import com.torsaro.weibao.lib_network.bull.response.LiftWarningRsp
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityLiftWarnDetailBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Implements OnRefreshListener because LiftWarnFeedbackFragment casts its host to it in onAttach
 * and calls refreshView when the server says the warning is already cleared.
 */
@Route(path = "/task/lift_warning_detail")
class LiftWarnDetailActivity : BaseEmptyActivity(), OnRefreshListener {

    private lateinit var binding: ActivityLiftWarnDetailBinding

    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the intent extra or requestLiftData supplies it.
     */
    private var mData: LiftWarningRsp? = null
    /**
     * Alarm number used as the request key; always replaced by mData.alarmNo once data is known.
     */
    private var mOderNo: String? = null

    private var mPageAdapter: LiftWarnPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLiftWarnDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first. When only an order number is given, initView shows placeholders
        // now and runs again after the request succeeds.
        initData()
        initView()
    }


    private fun initData() {
        mData = intent.getSerializableExtra("bean") as LiftWarningRsp?
        mOderNo = intent.getStringExtra("orderNo")
        // Only when both extras are missing does it toast and finish. onCreate still calls
        // initView afterwards, and setView then skips its work because mData is null.
        if (mData == null) {
            if (mOderNo.isNullOrEmpty()) {
                Toast.makeText(activity, "传参异常", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        }
        // A bean wins over the "orderNo" extra. Without a bean, the detail is loaded by the
        // number.
        mData?.let {
            mOderNo = it.alarmNo
        }?: run {
            requestLiftData()
        }
    }

    private fun initView() {
        supportActionBar?.hide()
        setTitle("电梯预警反馈")
        setTitleBarDividLineVisislbe(View.VISIBLE)
        // Fixed labels and "-" placeholders stay visible until setView has data.
        binding.layHeader.tvLift.text = "-"
        binding.layHeader.layRegist.tvName.text = "注册代码："
        binding.layHeader.layBrand.tvName.text = "电梯品牌："
        binding.layHeader.layStartTime.tvName.text = "预警时间："
        binding.layHeader.layEndTime.tvName.text = "消警时间："

        setView()
    }

    private fun setView() {
        mData?.let {
            binding.layHeader.tvLift.text = it.alarmName
            // Each header value falls back to "-" when null or empty.
            binding.layHeader.layRegist.tvValue.text = it.registerCode.let {
                if (it.isNullOrEmpty()) "-" else it.toString()
            }
            binding.layHeader.layBrand.tvValue.text = it.brandName.let {
                if (it.isNullOrEmpty()) "-" else it
            }

            binding.layHeader.layStartTime.tvValue.text = it.alarmTime.let {
                if (it.isNullOrEmpty()) "-" else it
            }
            binding.layHeader.layEndTime.tvValue.text =
                it.alarmEndTime.let { if (it.isNullOrEmpty()) "-" else it }
            // Status 1 counts as still active: the end time is hidden and the count reads "已预警"
            // plus alarmDate plus "天". Any other status shows the end time and a grey "已消警".
            if (it.alarmStatus == 1) {
                binding.layHeader.layEndTime.root.visibility = View.GONE
                binding.layHeader.tvCount.setTextColor(resources.getColor(R.color.default_blue_color))
                binding.layHeader.tvCount.text = "已预警${it.alarmDate}天"
            } else {
                binding.layHeader.layEndTime.root.visibility = View.VISIBLE
                binding.layHeader.tvCount.setTextColor(resources.getColor(R.color.font_hint))
                binding.layHeader.tvCount.text = "已消警"
            }

            // The adapter is rebuilt from the current mData each time setView runs, including
            // after a refresh.
            mPageAdapter =
                LiftWarnPageAdapter(activity as FragmentActivity, it)
            binding.vpContainer.adapter = mPageAdapter
            // Swiping is off, so pages change only through the tabs.
            binding.vpContainer.isUserInputEnabled = false
            binding.vpContainer.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Calls onHiddenChanged(false) on the page's fragment so it can run its
                    // became-visible logic on selection.
                    mPageAdapter?.getItem(position)?.onHiddenChanged(false)
                    Log.d(TAG, "onPageSelected: $position")
                }
            })

            val tabLayout = binding.tlTab
            TabLayoutMediator(tabLayout, binding.vpContainer) { tab: TabLayout.Tab, position: Int ->
                if (position == 0) {
                    tab.text =
                        if (it.alarmStatus == 1) "本次检查结果" else "历史反馈"
                    Log.d(TAG, "TabLayoutMediator: ${tab.text}")
                } else {
                    tab.text = "历史反馈"
                    Log.d(TAG, "TabLayoutMediator: 历史反馈")
                }
                binding.vpContainer.setCurrentItem(tab.position, true)
            }.attach()
        }
    }

    /**
     * Queries by alarm number with no status filter, page 1, size 20.
     */
    private fun requestLiftData() {
        val allReq = LiftWarningReq(
            alarmNo = mOderNo,
            alarmStatus = null,
            pageIndex = 1,
            pageSize = 20
        )
        val disposable = ServerManagerV2.INS.getBullService()
            .getLiftWarning(allReq).flatMap(
                FlatMapFunction()
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The blocking overlay is shown on subscribe and hidden in doFinally, whether the
                // request succeeds, fails or is disposed.
                UnableHelper.Ins.show(activity)
            }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({
                Log.i(TAG, "requestLiftData: ${it.list?.size}")
                // Exactly one entry is accepted. A null list has a null size, which is not 1, so
                // it falls through to null like an empty or multi-entry list.
                val rsp = if (it.list?.size == 1) it.list[0] else null
                if (rsp != null) {
                    mData = rsp
                    mOderNo = rsp.alarmNo
                    // Re-runs the full view setup so the labels and pages reflect the fetched
                    // warning.
                    initView()
                } else {
                    val msg = "requestLiftData数据返回异常"
                    Log.e(TAG, msg)
                    Toast.makeText(activity, "获取预警详情异常,请联系管理员", Toast.LENGTH_SHORT)
                        .show()
                    // An unusable result closes the screen. A network error (below) only toasts
                    // and keeps it open.
                    finish()
                }
            }, {
                val message = "获取预警详情失败：" + ErrorHandlerUtil.getExceptionTip(it, true)
                Log.e(TAG, message, it)
                Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            })
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.softInputFromWindow(this, false)
        // Disposing cancels any in-flight request so its callbacks do not touch a destroyed
        // activity.
        compositeDisposable.dispose()
    }

    /**
     * Runs only when an alarm number is known. It posts the data held before the reload, then
     * fetches fresh data, which rebuilds the view.
     */
    override fun refreshView() {
        mOderNo?.let {
            Log.i(TAG, "refreshView 发送rxbus 消息")
            RxBus.getInstance().post(mData)
            requestLiftData()
        }
    }

    companion object {
        /**
         * Passes only the bean, so initData takes the bean path and no request is made on open.
         */
        fun start(activity: Activity, bean: LiftWarningRsp) {
            val intent = Intent(activity, LiftWarnDetailActivity::class.java).apply {
                putExtra("bean", bean)
            }
            activity.startActivity(intent)
        }
    }
}
