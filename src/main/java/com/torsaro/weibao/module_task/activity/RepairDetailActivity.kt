/*
 * Shows the detail of one repair order, identified by an order number passed in the launching
 * intent. onCreate reads that number, sets up the photo grid and tap handlers, then fetches the
 * detail over the network. showInfo stores the result in response, renders it, and refills
 * imgList, the list the grid adapter reads. The tap handlers use response, so they act only after
 * a fetch has succeeded. The pending request is held in compositeDisposable and disposed in
 * onDestroy.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.response.RepairDetailInfoDto
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.databinding.ActivityRepairDetailBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RepairDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityRepairDetailBinding
    private val TAG = "RepairListActivity"

    private val compositeDisposable = CompositeDisposable()
    private var orderNo: String? = null
    private var response: RepairDetailInfoDto? = null

    private val imgList = mutableListOf<String>()

    companion object {
        // Puts the order number under the "orderNo" key, the same key initData reads back.
        fun start(activity: Context, orderNo: String) {
            val intent = Intent(activity, RepairDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepairDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appbar.toolbar)
        setActionBarHomeBackStyle()
        // initData must run before requestData, which sends orderNo; initView must run before the
        // response arrives so that showInfo can refresh the adapter it installs.
        initData()
        initView()
        requestData()

        // 事件报告 - 维修历史-详情
        UMengModule.reportEvent(this, "e_wx_order_history_detail")
    }

    private fun initView() {
        val gridLayoutManager = GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false)
        binding.rvList.layoutManager = gridLayoutManager
        // The adapter is given imgList itself, so showInfo refreshes the grid by mutating that
        // list and calling notifyDataSetChanged; a tap previews the whole list starting at the
        // tapped position.
        binding.rvList.adapter = GridPreViewImageAdapter(getActivity(), imgList) { pos ->
            PictureHelper.previewPicture(getActivity(), imgList as ArrayList<String>, pos, false)
        }
        binding.layGzDesc.setOnClickListener {
            // Until a detail has loaded, response is null and the tap does nothing.
            if (response != null) {
                TroubleshootingActivity.start(getActivity(), response!!)
            }
        }
        binding.laySign.setOnClickListener {
            val signUrl = response?.signUrl
            if (signUrl != null) {
                // The single signature URL is wrapped in a one-element list and previewed from
                // index 0.
                val imgUrl = arrayListOf<String>()
                imgUrl.add(signUrl)
                PictureHelper.previewPicture(getActivity(), imgUrl, 0, false)
            }
        }

    }

    /**
     * 获取维修单详情
     */
    private fun requestData() {
        // The request runs on the io scheduler and results arrive on the main thread; the blocking
        // overlay is shown on subscribe and hidden in doFinally, so it goes away on success, error
        // or disposal.
        val repairDetailInfo = ServerManagerV2.INS.bullService
            .getRepairDetailInfo(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.show(getActivity())
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                Log.d(TAG, "requestData: $it")
                // Only a 200 code with non-null data is rendered; any other reply shows a toast
                // with its code and message and leaves the screen and response unchanged.
                if (it.code == 200 && it.getData() != null) {
                    showInfo(it.getData() as RepairDetailInfoDto)
                } else {
                    Toast.makeText(getActivity(), "获取数据出错（${it.code}-${it.message}）", Toast.LENGTH_SHORT).show()
                }
            }, { err ->
                Log.e(TAG, "获取详情失败:${err.message} ", err)
                Toast.makeText(getActivity(), "获取详情失败:${err.message} ", Toast.LENGTH_SHORT).show()
            })


        compositeDisposable.add(repairDetailInfo)
    }

    private fun showInfo(infoDto: RepairDetailInfoDto?) {
        response = infoDto
        if (infoDto != null) {
            // Status 400 shows the finish layout and the result block and labels the photos
            // "维修照片"; 300 shows the closed layout, hides the fault type and labels them "现场照片";
            // any other status shows only the finish layout.
            if (infoDto.status == 400) {
                binding.closedLay.visibility = View.GONE
                binding.layBzRepair.visibility = View.GONE
                binding.finishLay.visibility = View.VISIBLE
                binding.layResultRepair.visibility = View.VISIBLE
                binding.tvRepairPic.text = "维修照片"
            } else if (infoDto.status == 300) {
                binding.closedLay.visibility = View.VISIBLE
                binding.finishLay.visibility = View.GONE
                binding.layGztype.visibility = View.GONE

                binding.tvRepairPic.text = "现场照片"

            } else {
                binding.closedLay.visibility = View.GONE
                binding.finishLay.visibility = View.VISIBLE
            }
            binding.tvStatus1.text = infoDto.statusName
            binding.tvStatus2.text = infoDto.statusName
            binding.tvLift.text = infoDto.plotName + infoDto.liftName
            binding.tvAlarmFrom.text = infoDto.issueSourceName
            binding.tvRepairReportTime.text = infoDto.createTime
            binding.tvFinishTime.text = infoDto.submitTime
            binding.tvRepairOrderid.text = infoDto.orderNo

            binding.tvNeedRepair.text = infoDto.needRepairName
            binding.tvWhoRepair.text = infoDto.finishUserName
            binding.tvRepairType.text = infoDto.faultType
            binding.tvRepairResult.text = infoDto.handleResult
            binding.tvBzResult.text = infoDto.handleResult
            // These two lines run after the status branch and override it: with status 400 but an
            // empty handleResult, the result block set visible above ends up hidden, and every
            // status other than 400 or 300 hides both blocks.
            binding.layResultRepair.visibility =
                if (!TextUtils.isEmpty(infoDto.handleResult) && infoDto.status == 400) View.VISIBLE else View.GONE
            binding.layBzRepair.visibility =
                if (!TextUtils.isEmpty(infoDto.handleResult) && infoDto.status == 300) View.VISIBLE else View.GONE
            // Clearing first keeps a repeated fetch from appending duplicate paths; the photo
            // section is hidden when resultDataList yields no paths.
            imgList.clear()
            imgList.addAll(infoDto.resultDataList.map { it.path })
            binding.layRepairPic.visibility = if (imgList.size == 0) View.GONE else View.VISIBLE

            binding.rvList.adapter?.notifyDataSetChanged()

        }

    }

    private fun initData() {
        orderNo = intent.getStringExtra("orderNo")
        if (TextUtils.isEmpty(orderNo)) {
            Toast.makeText(getActivity(), "数据为空，退出当前界面", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a request still in flight, so its callbacks don't touch a destroyed
        // screen.
        compositeDisposable.dispose()
    }
}
