/*
 * Builds the search-and-filter bar for a repair task list and turns user actions into one callback
 * that carries the current keyword, source type and time range. The binding is inflated on
 * construction, listeners are wired in init, and the view is obtained through getRootView. The
 * filter popup is created lazily. The first filter tap fetches the BXLY dictionary, builds the
 * popup from it and shows it, and later taps toggle that popup. Keyword edits and popup selections
 * both update shared fields and then call handleSearchConditionChange, which passes all four
 * conditions to the subclass.
 */
package com.torsaro.weibao.module_task.activity.repair

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.databinding.TaskLayoutPartchangeFilterBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 第一排搜索框和按钮
 */
abstract class RepairTaskFilterViewHelper(
    private val hostActivity: BaseActivity,
) {

    private val mInflater: LayoutInflater = LayoutInflater.from(hostActivity)
    private var mBinding: TaskLayoutPartchangeFilterBinding = TaskLayoutPartchangeFilterBinding.inflate(mInflater)
    var mPopupFilter: PopupwindowExamTasktFilterHelper? = null

    /**
     * Filter conditions are kept between popup callbacks, so a keyword change still reports the
     * last chosen type and time range.
     */
    private var mSelectedType: DictionaryItemV2? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    protected var mKeyword: String? = null
    /**
     * Created on the first request, so it stays null if the filter was never opened, and the
     * dispose on destroy is then skipped.
     */
    private var compositeDisposable: CompositeDisposable? = null

    init {
        mBinding.tvSearchHint.text = "场所名称/内部编号/注册代码"
        setListener()
        // Registered on the Application rather than the activity, so the callback has to
        // unregister itself once the host is destroyed.
        releaseOnHostDestroyed()
    }

    fun getRootView(): View {
        return mBinding.root
    }

    private fun releaseOnHostDestroyed() {
        hostActivity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // Identity check, because callbacks fire for every activity in the app and only
                // the host's destruction should dispose its requests.
                if (activity === hostActivity) {
                    compositeDisposable?.dispose()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }


    private fun setListener() {
        mBinding.layoutSearch.setOnClickListener { onStartSearch() }
        mBinding.imageKeyDelete.rxThrottleClick {
            // Clearing restores the hint and reports the change right away, even when mKeyword was
            // already null.
            mBinding.tvSearchHint.visibility = View.VISIBLE
            mBinding.llSearchKey.visibility = View.GONE
            mBinding.tvSearchKey.text = ""
            mKeyword = null
            handleSearchConditionChange()
        }

        mBinding.layFilter.rxThrottleClick {
            // A null popup means the dictionary has not loaded yet or its load failed, so this tap
            // starts the request again.
            if (mPopupFilter == null) {
                requestData()
            } else {
                mPopupFilter?.let {
                    if (it.isShowing) it.hidden() else it.show(mSelectedType)
                }
            }
        }

    }

    private fun requestData() {
        val disposable = ServerManagerV2.INS.antService.dict("BXLY")
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Disabling the filter button while the request runs stops a second tap from
                // starting a duplicate request and popup.
                mBinding.layFilter.isEnabled = false
            }
            .doFinally {
                mBinding.layFilter.isEnabled = true
            }
            .subscribe({ res: DictionaryV2Response ->
                val dictionaries = res.dictionaries

                // The two lambdas set the filter label's selected style on and off; the label text
                // is the same in both.
                mPopupFilter = object : PopupwindowExamTasktFilterHelper(hostActivity,
                    mBinding.root,
                    dictionaries,
                    {
                        mBinding.tvFilter.text = "筛选"
                        mBinding.tvFilter.isSelected = true
                        mBinding.imgFilter.isSelected = true
                    }, {
                        mBinding.tvFilter.text = "筛选"
                        mBinding.tvFilter.isSelected = false
                        mBinding.imgFilter.isSelected = false
                    }) {
                    override fun onSelectConditionChange(
                        selectedSourceType: DictionaryItemV2?,
                        startTime: String?,
                        endTime: String?,
                    ) {
                        // 筛选条件变化
                        mSelectedType = selectedSourceType
                        mStartTime = startTime
                        mEndTime = endTime
                        handleSearchConditionChange()
                    }
                }
                // On first creation the popup opens with no preselected type; later opens pass
                // mSelectedType.
                mPopupFilter?.show(null)
            }
            ) { t: Throwable ->
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    Toast.makeText(hostActivity, "获取管理菜单BXLY失败，请稍后重试：" + t.message, Toast.LENGTH_SHORT).show()
                    Log.e("维修记录", "获取管理菜单BXLY失败", t)
                }
            }
        (compositeDisposable ?: CompositeDisposable().also { compositeDisposable = it }).add(disposable)
    }

    fun changeKeyword(keyword: String?) {
        changeKeyword(keyword, true)
    }

    fun changeKeyword(keyword: String?, search: Boolean) {
        // Null or unchanged keywords are ignored, so setting the same text again never triggers a
        // duplicate search.
        if (keyword == null || keyword == mKeyword) {
            return
        }
        mBinding.tvSearchHint.visibility = View.GONE
        mBinding.llSearchKey.visibility = View.VISIBLE
        mBinding.tvSearchKey.text = keyword
        mKeyword = keyword
        // With search set to false, only the displayed and stored keyword change, and the callback
        // waits for the next condition change.
        if (search) {
            handleSearchConditionChange()
        }
    }

    private fun handleSearchConditionChange() {
        onSearchConditionChange(
            mKeyword,
            mSelectedType,
            mStartTime,
            mEndTime
        )
    }

    /**
     * 关键词/类型/时间条件变化时回调
     */
    abstract fun onSearchConditionChange(
        keyword: String?,
        selectType: DictionaryItemV2?,
        startTime: String?,
        endTime: String?,
    )

    /**
     * 搜索按钮被点击
     */
    abstract fun onStartSearch()
}
