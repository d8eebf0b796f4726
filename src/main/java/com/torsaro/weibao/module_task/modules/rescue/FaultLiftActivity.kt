package com.torsaro.weibao.module_task.modules.rescue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_network.bull.response.FaultLiftBean
import com.torsaro.weibao.lib_network.bull.response.FaultLiftDto
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.adapter.FaultLocationAdapter
import com.torsaro.weibao.module_task.databinding.ActivityFaultLiftBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 故障电梯：按项目分组的故障电梯，搜索，看详情，报修（报修成功回来刷新）
 */
class FaultLiftActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FaultLiftActivity::class.java))
        }
    }

    private val TAG = "FaultLiftActivity"
    private lateinit var binding: ActivityFaultLiftBinding
    private val compositeDisposable = CompositeDisposable()
    private val listData: MutableList<FaultLiftDto> = mutableListOf()
    private lateinit var adapter: FaultLocationAdapter

    private val repairLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            requestData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaultLiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "故障电梯"
        setActionBarHomeBackStyle()

        adapter = FaultLocationAdapter(listData, repairLauncher, object : FaultLocationAdapter.Callback {
            override fun onClickTitle(v: View?, position: Int, bean: FaultLiftDto?) {
            }

            override fun onClickLift(v: View?, position: Int, position2: Int, bean: FaultLiftDto?, bean2: FaultLiftBean?) {
                val registerCode = bean2?.registerCode ?: return
                FaultLiftDetailActivity.start(this@FaultLiftActivity, registerCode)
            }
        })
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        binding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestData()
            }
            false
        }
        binding.tvCancle.setOnClickListener {
            binding.etKeyword.setText("")
            requestData()
        }
        binding.srlRefresh.setOnRefreshListener { requestData() }

        requestData()
    }

    private fun requestData() {
        val keyword = binding.etKeyword.text.toString().trim()
        compositeDisposable.add(
            ServerManagerV2.INS.bullService.getFaultLiftList(if (keyword.isEmpty()) null else keyword)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.srlRefresh.finishRefresh() }
                .subscribe({ list ->
                    listData.clear()
                    listData.addAll(list)
                    // 只有一个项目时直接展开
                    if (listData.size == 1) {
                        listData[0].expand = true
                    }
                    adapter.notifyDataSetChanged()
                    binding.llEmpty.visibility = if (listData.isEmpty()) View.VISIBLE else View.GONE
                }, { e ->
                    Log.e(TAG, "获取故障电梯失败", e)
                    Toast.makeText(this, "获取故障电梯失败(${e.message})", Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
