/*
 * Shows the state of a pending request to join a unit and lets the user refresh it, withdraw it,
 * switch to scan-code joining or log out. Order number and unit name come from the launch extra,
 * or else from the locally cached registration record. Each refresh or withdrawal runs a server
 * call off the main thread behind a loading overlay, then handles the result on the main thread.
 * Results are written back to the cache, and a withdrawal clears it before moving to
 * RegisterHasUnitActivity.
 */
package com.torsaro.weibao.module_global.register

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo
import com.torsaro.weibao.lib_network.user.response.Register2UnitRsp
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.databinding.ActivityRegisterWaitUnitBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterWaitUnitActivity : RegisterBaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, register2UnitRsp:Register2UnitRsp? = null) {
            val intent = Intent(
                    context, RegisterWaitUnitActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (register2UnitRsp != null) {
                intent.putExtra("waitInfo", register2UnitRsp)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRegisterWaitUnitBinding
    private var mOrderNo: String? = null
    private var mUnitName: String? = null
    private var registerInfo: RegisterUserInfo? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        super.setLayout(savedInstanceState)

        binding = ActivityRegisterWaitUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
        // An extra from the launch takes priority over the cache; the cache is still loaded
        // because cleanLocal reuses it.
        val info = intent.getSerializableExtra("waitInfo") as Register2UnitRsp?

        registerInfo = LocalCache.getRegisterResponse();

        if (info == null) {
            mOrderNo = registerInfo?.approvalOrderNo
            mUnitName = registerInfo?.applyUnitName
        } else {
            mOrderNo = info.approvalOrderNo
            mUnitName = info.applyUnitName
        }
    }

    override fun initView() {
        super.initView()
        setTitlebarVisible(View.GONE)
        // With no name from either source, the layout's default text stays until the first refresh
        // fills it in.
        if(mUnitName!=null){
            binding.tvUnitName.text = "“$mUnitName”"
        }

        binding.tvRefresh.setOnClickListener { requestWaitInfo() }
        binding.tvCancel.setOnClickListener { onClickCancel() }
        binding.tvChangeCount.setOnClickListener { this.logout() }
        binding.tvReset.setOnClickListener { requestCancelWait(false) }
        binding.tvJumpQr.setOnClickListener { onClickQr() }

        // A refresh runs once on open, so the status view reflects the server rather than the
        // cached data.
        requestWaitInfo()
    }

    private fun onClickQr() {
        //先取消加入，再选择方式重新加入
        var dialog = CommonDialog(
                activity, "如切换“身边同事扫码邀请”方式会撤销当前单位的加入申请", "取消切换",
                "继续切换", View.OnClickListener {
            Log.d(TAG, "joinUnit: 取消")
        }, View.OnClickListener {
            // Confirming withdraws the current request through the same path as cancelling, which
            // ends on RegisterHasUnitActivity.
            requestCancelWait(false)
        })
        dialog.setMessage(getBoldStringValue())
                .setMessage2("请谨慎操作！")
                .setMessage2Color(resources.getColor(R.color.refuse_color))
                .setMessage2Size(16F)
                .setCancleColor(resources.getColor(R.color.font_hint))
                .setOkColor(resources.getColor(R.color.main_text_title)).show()
    }

    private fun getBoldStringValue(): SpannableString { //粗体
        val spanString = SpannableString(
                "如切换“身边同事扫码邀请”方式会撤销当前单位的加入申请"
        )
        // Offsets are character indices, with the end excluded. 3 to 13 covers the quoted method
        // name including both quote marks, and 23 to 27 covers the last four characters of the
        // 27-character text. Changing the text means recounting both ranges.
        spanString.setSpan(StyleSpan(Typeface.BOLD), 3, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanString.setSpan(StyleSpan(Typeface.BOLD), 23, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spanString
    }

    private fun onClickCancel() {
        DialogUtil.show2(activity, "是否确定取消当前单位的加入申请？", {
            requestCancelWait(true)
        })

    }

    private fun requestCancelWait(cancle:Boolean) {
        // The overlay is shown on subscribe and hidden in doFinally, so it closes after both
        // success and failure.
        val disposable = ServerManagerV2.INS.userService.delJoinUnit(mOrderNo).flatMap(
                FlatMapFunction()
        ).subscribeOn(
                Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            UnableHelper.Ins.showWithStatus(
                    activity
            )
        }.doFinally { UnableHelper.Ins.hide() }.subscribe({
            Toast.makeText(activity, "取消加入单位成功", Toast.LENGTH_SHORT).show()
            refuseInfo()
        }
        ) { t: Throwable? ->
            Log.d(TAG, "requestJoinUnit:" + t!!.message, t)
            val message = ErrorHandlerUtil.getExceptionTip(t, true)
            // A null tip is replaced with an empty string, so the toast never shows "null".
            Toast.makeText(activity, "取消加入单位失败:" + (message ?: ""), Toast.LENGTH_SHORT).show()
        }
        // Collecting the subscription in compositeDisposable ties it to the activity's disposal.
        compositeDisposable.add(disposable)

    }

    private fun refuseInfo(){
        // The cache is cleared before navigating, so the next screen finds no pending order.
        cleanLocal()
        RegisterHasUnitActivity.start(activity)
        finish()
    }

    private fun cleanLocal() {
        if(registerInfo == null){
            // A fresh record is created when nothing was cached, so a reset record is always
            // saved.
            registerInfo = RegisterUserInfo()
        }
        registerInfo!!.unitId=null
        registerInfo!!.approvalOrderNo=null
        registerInfo!!.applyUnitName=null
        registerInfo!!.status = 0
        LocalCache.saveRegisterResponse(registerInfo!!)
    }

    /**
     * 刷新单位申请状态
     */
    private fun requestWaitInfo() {
        val disposable = ServerManagerV2.INS.userService.refreshJoinUnit(mOrderNo).flatMap(
                FlatMapFunction()
        ).subscribeOn(
                Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            UnableHelper.Ins.showWithStatus(
                    activity
            )
        }.doFinally { UnableHelper.Ins.hide() }.subscribe({ refreshData(it) }) { t: Throwable? ->
            Log.d(TAG, "requestWaitInfo:" + t!!.message, t)
            val message = ErrorHandlerUtil.getExceptionTip(t, true)
            Toast.makeText(activity, "刷新加入单位失败:" + (message ?: ""), Toast.LENGTH_SHORT).show()
        }
        compositeDisposable.add(disposable)
    }

    private fun refreshData(it: Register2UnitRsp) {
        mOrderNo = it.approvalOrderNo
        mUnitName = it.applyUnitName
        updateLocalInfo(it)

        binding.tvUnitName.text = "“" + it.applyUnitName +"”"
        // Code 1 alone is not enough. Without a unitId, the response falls through to the pending
        // branch.
        if (it.resultCode == 1 && it.unitId != null) {
            //通过/加入单位
            switchUnit(it.unitId!!)
        } else if (it.resultCode == 2) { //拒绝
            binding.tvTopHint.text = "申请单位的单位管理员，已拒绝你的加入申请"
            binding.tvTopHint.setTextColor(resources.getColor(R.color.refuse_color))
            binding.imgStatus.setImageResource(R.drawable.ic_refuse_join_unit)
            binding.tvCancel.visibility = View.GONE
            binding.tvRefresh.visibility = View.GONE
            binding.tvJumpQr.visibility = View.GONE
            binding.tvReset.visibility = View.VISIBLE
        } else {
            binding.tvTopHint.text = "单位加入申请已提交，请稍等单位管理员审核"
            binding.tvTopHint.setTextColor(resources.getColor(R.color.blue_004d8b))
            binding.imgStatus.setImageResource(R.drawable.ic_wait_unit)
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvRefresh.visibility = View.VISIBLE
            binding.tvJumpQr.visibility = View.VISIBLE
            binding.tvReset.visibility = View.GONE
        }
    }

    private fun updateLocalInfo(response: Register2UnitRsp) {
        //更新注册信息
        var register = LocalCache.getRegisterResponse()
        if(register == null){
            register = RegisterUserInfo()
        }

        // Codes 1 and 2 both set status 5. Any other code leaves the cached status unchanged.
        if(response.resultCode==1){
            //有提交过申请
            register.status = 5
        }else if(response.resultCode==2){
            //拒绝后状态还是申请中
            register.status = 5

        }
        // These fields are overwritten even when the response carries null, so a pending response
        // with no unitId clears any stored one.
        register.unitId = response.unitId
        register.applyUnitName = response.applyUnitName
        register.approvalOrderNo = response.approvalOrderNo

        LocalCache.saveRegisterResponse(register)
    }

}
