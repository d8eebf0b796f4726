/*
 * Shows a colleague's request to join the user's unit, read from the serialized "qrInfo" intent
 * extra, and lets the user approve it into a chosen unit or decline. onCreate runs initData before
 * initView, so the request is loaded, or the screen closed, before views are filled. The selected
 * unit starts as the cached auth response's unit. Tapping the unit row fetches the unit list once,
 * keeps it in mUnitDTOList and opens a single-choice dialog that updates currentUnitId and
 * currentUnitIndex. Approving sends the QR string with currentUnitId, and every request
 * subscription goes into compositeDisposable, which is disposed in onDestroy.
 */
package com.torsaro.weibao.module_global.register

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.request.RequestAddNumber
import com.torsaro.weibao.lib_network.user.response.NumberInfo4Qr
import com.torsaro.weibao.lib_network.user.response.UnitDTO
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.databinding.ActivityAddNumber4QrBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

@Route(path = "/register/add_number_qr")
class AddNumber4QrActivity : BaseEmptyActivity() {

    private lateinit var binding: ActivityAddNumber4QrBinding

    /**
     * Filled by initData; when it stays null the activity has already called finish and updateView
     * is skipped.
     */
    private var mInfo: NumberInfo4Qr? = null


    private var compositeDisposable = CompositeDisposable()
    /**
     * Unit list cache; while empty, a tap on the unit row fetches it from the server instead of
     * opening the dialog.
     */
    private val mUnitDTOList: MutableList<UnitDTO> = mutableListOf()


    // 当前单位
    private var currentUnitId = -1
    /**
     * Position of currentUnitId inside mUnitDTOList, used to pre-check the dialog row; stays -1 if
     * no loaded unit has that id.
     */
    private var currentUnitIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        setTranslucentStatus(true)
        setAddHeightTitleBar(true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddNumber4QrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        BaseEmptyActivity.setStatusBarTranslucent(activity);
        title = "添加同事"
        // Must come before initView, which reads mInfo to fill the name and phone fields.
        initData()
        initView()

    }


    /**
     * Masks the phone number by replacing characters 3 to 6, so "13812345678" becomes
     * "138****5678"; replaceRange throws if the number is shorter than seven characters.
     */
    private fun updateView(rsp: NumberInfo4Qr) {
        binding.tvName.text = "“${rsp.username}”申请加入你的单位"
        // 隐藏手机号中间四位
        binding.tvPhone.text =
            "手机号码：${rsp.mobilePhone.replaceRange(3, 7, "****")}"
    }

    /**
     * Loads the units on the IO thread and handles the result on the main thread, then opens the
     * selection dialog when at least one unit came back.
     */
    private fun requestUnitList(context: Context) {
        val disposable = ServerManagerV2.INS.userService.unitList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The overlay shown on subscribe is hidden in doFinally, after either success or
                // error.
                UnableHelper.Ins.showWithStatus(activity)
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({ unitListMsg: CodeMsg<List<UnitDTO>> ->
                if (unitListMsg.code == 200) {
                    unitListMsg.data?.let { list ->
                        mUnitDTOList.clear()
                        mUnitDTOList.addAll(list)
                        // Finds where the current unit sits, e.g. currentUnitId 5 with ids [3, 5]
                        // gives currentUnitIndex 1.
                        for (i in list.indices) {
                            list[i].id?.let { unitId ->
                                if (unitId == currentUnitId) {
                                    currentUnitIndex = i
                                }
                            }
                        }
                    }
                    // Null or empty data leaves the cache empty, so the next tap requests the list
                    // again.
                    if (mUnitDTOList.size == 0) {
                        Toast.makeText(activity, "获取单位列表为空", Toast.LENGTH_SHORT)
                            .show()
                        return@subscribe
                    }
                    showChangeUnitDialog(activity, mUnitDTOList)

                } else if (!Utils.isLoginStateError(unitListMsg.code)) {
                    // An exception thrown inside the success lambda is passed by RxJava to the
                    // error lambda below, which shows the toast with this message.
                    throw Exception(unitListMsg.message)
                } else {
                    // Login-state codes go to the shared error handler instead of the toast.
                    ErrorHandlerUtil.handle(
                        MyException(
                            unitListMsg
                        )
                    )
                }
            }, { throwable: Throwable ->
                Log.e(TAG, "获取单位列表失败", throwable)
                Toast.makeText(
                    context,
                    String
                        .format(
                            "获取单位列表失败(%s)",
                            throwable.message
                        ), Toast.LENGTH_SHORT
                )
                    .show()
            })
        // Registered so onDestroy can cancel a request still in flight.
        compositeDisposable.add(disposable);
    }


    private fun initView() {
        // Default unit is the one in the cached auth response; the !! throws if its unitId is
        // null.
        LocalCache.getAuthResponse()?.let {
            currentUnitId = it.unitId!!
            binding.tvUnitName.text = it.unitName
        }

        binding.layUnit.setOnClickListener {
            onClickChangeUnit(activity)
        }

        mInfo?.also {
            updateView(it)
        }
        binding.tvAgree.setOnClickListener {
            requestAddNumble()
        }
        binding.tvRefuse.setOnClickListener {
            finish()
        }

    }

    /**
     * Sends the QR string and selected unit; the response passes through FlatMapFunction before
     * success, which shows a toast and closes the screen.
     */
    private fun requestAddNumble() {
        val request = RequestAddNumber()
        request.qrCode = mInfo?.qrStr
        request.unitMasterId = currentUnitId
        val disposable = ServerManagerV2.INS.userService
            .addNumble2Unit(request)
            .flatMap(FlatMapFunction<Any>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.showWithStatus(activity)
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                Toast.makeText(activity, "同意同事加入成功", Toast.LENGTH_SHORT)
                    .show()

                finish()
            }, { e: Throwable ->
                Log.d(TAG, "requestAddNumble err:" + e.message)
                Toast.makeText(
                    activity,
                    "同意同事加入失败:" + ErrorHandlerUtil.getExceptionTip(e, true),
                    Toast.LENGTH_SHORT
                )
                    .show()
            })
        compositeDisposable.add(disposable)
    }


    private fun initData() {
        // The cast to a nullable type yields null when the extra is absent.
        mInfo = intent.getSerializableExtra("qrInfo") as NumberInfo4Qr?
        if (mInfo == null) {
            Log.d(TAG, "initData")
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show()
            // finish does not stop onCreate, so initView still runs with mInfo null.
            finish()
        }

    }

    /**
     * 切换单位
     */
    private fun onClickChangeUnit(context: Context) {
        if (mUnitDTOList.size > 0) {
            showChangeUnitDialog(context, mUnitDTOList)
        } else {
            requestUnitList(activity)
        }
    }

    /**
     * 显示切换单位的dialog
     */
    private fun showChangeUnitDialog(
        context: Context,
        unitDTOList: List<UnitDTO>
    ) {
        val units: MutableList<String> = ArrayList(3)
        for (unitDTO in unitDTOList) {
            units.add(unitDTO.name)
        }
        // Rows are added in list order, so a clicked position indexes unitDTOList directly.
        val adapter = ArrayAdapter<String>(context, R.layout.layout_dialog_listview_item4check)
        adapter.addAll(units)
        val dialog = CommonDialog(context, R.style.WeibaoDialog)
        val view = View.inflate(activity, R.layout.layout_dialog_service_unit, null)
        val listView = view.findViewById<ListView>(R.id.rv)
        val title = view.findViewById<TextView>(R.id.tv)
        title.text = "请选择"
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.adapter = adapter
        // Pre-checks the row of the current unit.
        listView.setItemChecked(currentUnitIndex, true)
        listView.setOnItemClickListener { parent: AdapterView<*>?, view1: View?, position: Int, id: Long ->
            dialog.dismiss()
            // Updates both the id and its index so the next dialog opens with this row checked;
            // the !! throws if the unit has no id.
            currentUnitId = unitDTOList.get(position).id!!
            currentUnitIndex = position
            binding.tvUnitName.text = unitDTOList.get(position).name
        }
        dialog
            .setOkTxt("取消")
            .setCancleShow(false)
            .setOkColor(resources.getColor(R.color.main_text_color))
            .setUpView(view)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any unit-list or approval request still running.
        compositeDisposable.dispose()
    }
}
