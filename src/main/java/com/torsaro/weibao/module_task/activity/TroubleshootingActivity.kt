/*
 * Shows the fault details of one repair record. start puts a RepairDetailInfoDto into the
 * launching Intent under "rsp". onCreate reads it back in initData and then fills the text views
 * in initView, so initData must run first.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_network.bull.response.RepairDetailInfoDto
import com.torsaro.weibao.module_task.databinding.ActivityTroubleshootingBinding

class TroubleshootingActivity : BaseActivity() {
    companion object {
        const val TAG = "TroubleActivity "
        fun start(context: Context, rsp: RepairDetailInfoDto) {
            Log.d(
                    TAG,
                    "start: $rsp"
            )
            val intent = Intent(context, TroubleshootingActivity::class.java)
            val bundle = Bundle()
            // The DTO travels as a Serializable, so it must stay serializable for the launch to
            // work.
            bundle.putSerializable("rsp", rsp)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTroubleshootingBinding
    private var response: RepairDetailInfoDto? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTroubleshootingBinding.inflate(
                layoutInflater
        )
        setContentView(binding.root)
        val mActionBar = binding.appbar.toolbar
        setSupportActionBar(mActionBar)
        setActionBarHomeBackStyle()
        initData()
        initView()
        UMengModule.reportEvent(this, "e_wx_order_history_detail_faulty_desc")
    }

    private fun initView() {
        // finish() does not end onCreate, so initView still runs after a missing extra, and the
        // let block then skips all binding.
        response?.let {
            binding.tvGz.text = showTextViewStr(it.aalrmTypeNames2Str)
            binding.tvProblem.text = showTextViewStr(it.problemDescription)
            binding.tvLiftName.text = showTextViewStr(it.liftName)
            binding.tvBrand.text = showTextViewStr(it.liftBrandName)
            binding.tvLiftType.text = showTextViewStr(it.liftTypeName)
            binding.tvRegisterCode.text = showTextViewStr(it.registerCode)
            binding.tvPlotName.text = showTextViewStr(it.plotName)
        }
    }

    /**
     * Returns "--" for null or empty input and the string itself otherwise: "" gives "--" and "A1"
     * gives "A1". The !! is reached only when isEmpty is false.
     */
    fun showTextViewStr(str: String?): String {
        return if (TextUtils.isEmpty(str)) "--" else str!!
    }

    private fun initData() {
        // A missing extra yields null, and the cast to the nullable type keeps that from throwing.
        response = intent.getSerializableExtra("rsp") as RepairDetailInfoDto?
        if (response == null) {
            Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
