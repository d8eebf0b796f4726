/*
 * Shows the fault details of one lift, named by a register code passed in the launching Intent.
 * onCreate reads the code, builds the alarm list, and requests the details from the bull service;
 * the reply fills the text fields and the list and is kept in faultLiftInfoBean. Each alarm row
 * opens playback video or a knowledge search, and the right header button opens real-time
 * monitoring. The repair button copies the loaded details into a FaultLiftInfoBean and opens the
 * repair submission page through autoCloseSelf. Requests share compositeDisposable, which is
 * disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.modules.rescue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_base.utils.aroute.service.LiftVideoRouterImpl
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.response.AlarmListBean
import com.torsaro.weibao.lib_network.bull.response.FaultLiftInfoDto
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.liftknowledge.LiftInfoSearchActivity
import com.torsaro.weibao.module_task.databinding.ActivityFaultLiftDetailBinding
import com.torsaro.weibao.module_task.modules.rescue.bean.FaultLiftInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FaultLiftDetailActivity : BaseEmptyActivity() {
    companion object {
        /**
         * Puts the code under the private extra key that initData reads back, so callers must open
         * this page through here.
         */
        fun start(context: Context, registerCode: String) {
            val intent = Intent(context, FaultLiftDetailActivity::class.java)
            intent.putExtra(INTENT_REGISTERCODE, registerCode)
            context.startActivity(intent)
        }

        //设置字符串的值,可以是实体类的参数
        fun showTextViewStr(str: String?): String {
            // TextUtils.isEmpty is true for both null and "", so either gives "--"; for example ""
            // gives "--" and "A1" gives "A1".
            return if (str == null || TextUtils.isEmpty(str)) "--" else str
        }

        private const val INTENT_REGISTERCODE = "INTENT_REGISTERCODE"

        const val KEY_BUNDLE_CLOSE_SELF = "KEY_BUNDLE_CLOSE_SELF"
    }

    private val TAG = "FaultLiftDetailActivity"
    private lateinit var binding: ActivityFaultLiftDetailBinding

    /**
     * The adapter holds this same list instance, so showFaultInfo refills it in place rather than
     * assigning a new list.
     */
    private val listData: MutableList<AlarmListBean> = mutableListOf()
    private var adapter: FaultLiftAlarmDapter? = null
    private var registerCode: String? = null
    /**
     * Stays null until the request succeeds, so before that the search gets no brand and the
     * repair bean keeps its defaults.
     */
    private var faultLiftInfoBean: FaultLiftInfoDto? = null
    private val compositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaultLiftDetailBinding.inflate((layoutInflater))
        setContentView(binding.root)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        title = "故障详情"
        setRightBtnContent("实时监控")
        setRightBtnTextColor(resources.getColor(R.color.default_blue_color))
        // initData must run before requestData because the request is keyed by registerCode, and
        // the binding and adapter must exist before a reply reaches showFaultInfo.
        initData()
        initView()
        requestData()
    }

    override fun onClickRightBtn(v: View?) {
        super.onClickRightBtn(v)
        onClickRealPlay()
    }

    private fun initView() {
        adapter = FaultLiftAlarmDapter(
            activity,
            listData,
            object : FaultLiftAlarmDapter.Listener {
                override fun onPlayBack(data: AlarmListBean) {
                    UMengModule.reportEvent(
                        activity,
                        "e_faulty_lift_details_playback"
                    )
                    // Missing alarm number or time are sent as empty strings, and
                    // compositeDisposable is passed so the router's requests end with this page.
                    val doMain = LiftVideoRouterImpl()
                    doMain.gotoPlayBackVideo(
                        activity,
                        compositeDisposable,
                        data.alarmNo ?: "",
                        data.alarmTime?:""
                    )
                }

                override fun onWxInfo(data: AlarmListBean) {

                    // The search keyword uses alarmSearchName and falls back to alarmTypeName only
                    // when the first is null.
                    LiftInfoSearchActivity.start(
                        activity,
                        keyword = data.alarmSearchName ?: data.alarmTypeName,
                        liftBrandName = faultLiftInfoBean?.liftBrandName
                    )
                }

            })
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.goWx.setOnClickListener {
            UMengModule.reportEvent(this, "e_faulty_lift_details_wx")

            // A new bean is built on each click, so it reflects the most recently loaded details.
            val bean = FaultLiftInfoBean()
            faultLiftInfoBean?.let {
                bean.registerCode = it.registerCode
                bean.locationName = it.locationName
                bean.liftName = it.liftName
                bean.alarmStartTime = it.alarmStartTime
                bean.liftTypeName = it.liftTypeName
                bean.issueSourceName = it.issueSourceName
                bean.alarmTypeNames = it.alarmTypeNames
            }

            // Launching through autoCloseSelf lets a successful submission close this page as
            // well.
            FaultRepairSubmitActivity.start(this, autoCloseSelf, bean)
        }
    }

    private fun initData() {
        registerCode = intent?.getStringExtra(INTENT_REGISTERCODE)
        // Reached with null when the extra is absent, which isEmpty also treats as empty.
        if (TextUtils.isEmpty(registerCode)) {
            Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Does nothing, not even the event report, when no register code was read.
     */
    private fun onClickRealPlay() {
        registerCode?.let {
            UMengModule.reportEvent(
                this@FaultLiftDetailActivity,
                "e_faulty_lift_details_monitoring"
            )
            requestRealMonitor(it)
        }
    }

    private fun requestData() {
        // The call runs on the io scheduler and its result is delivered on the main thread; the
        // loading overlay is shown on subscribe and hidden in doFinally on success, error or
        // disposal.
        val disposable = ServerManagerV2.INS.getBullService().getFaultLiftInfo(registerCode)
            .flatMap(FlatMapFunction()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({
                Log.d(TAG, "requestData: $it")
                showFaultInfo(it)
            }) { throwable: Throwable ->
                Toast.makeText(
                    activity,
                    "获取电梯故障详情异常：" + throwable.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        // Added so onDestroy can cancel a request still in flight.
        compositeDisposable.add(disposable)
    }


    private fun showFaultInfo(faultInfoDto: FaultLiftInfoDto) {
        faultLiftInfoBean = faultInfoDto
        // Clearing first keeps a repeated reply from duplicating rows.
        listData.clear()

        // 判空处理
        if (faultInfoDto.alarmList != null) {
            // A null list and an empty list both end in the same "no fault list" toast, and the
            // adapter is still refreshed so old rows are removed.
            if (faultInfoDto.alarmList!!.size > 0) {
                listData.addAll(faultInfoDto.alarmList!!)
            } else {
                Toast.makeText(
                    activity, "无故障列表",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                activity, "无故障列表",
                Toast.LENGTH_SHORT
            ).show()
        }

        adapter?.notifyDataSetChanged()
        // Location and name are joined with no separator, for example "A座" and "1号梯" give "A座1号梯";
        // if both are null the result is "" and shows as "--".
        val lift = (faultInfoDto.locationName ?: "") + (faultInfoDto.liftName ?: "")
        binding.tvLift.text = showTextViewStr(lift)
        binding.tvLiftType.text = showTextViewStr(faultInfoDto.liftTypeName)
        binding.tvDeviceType.text = showTextViewStr(faultInfoDto.liftEquipmentName)
        binding.tvLiftBrand.text = showTextViewStr(faultInfoDto.liftBrandName)
        binding.tvLastWxDate.text = showTextViewStr(faultInfoDto.latestRepairTime)
        binding.tvLastMaintenanceDate.text = showTextViewStr(faultInfoDto.latestMaintenanceTime)
        binding.tvRegisterCode.text = showTextViewStr(faultInfoDto.registerCode)
    }

    private fun requestRealMonitor(registerCode: String) {
        val doMain = LiftVideoRouterImpl()
        doMain.gotoRealMonitor(
            this@FaultLiftDetailActivity,
            compositeDisposable, registerCode
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite cancels pending requests and also disposes anything added to it
        // afterwards.
        compositeDisposable.dispose()
    }

    // Closes this page once the repair submission page reports success
    var autoCloseSelf =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK closes this page; a cancel or any other result code leaves it
                // open. The launcher is created as a field because registerForActivityResult must
                // be called before the activity is started.
                finish()
            }
        }
}
