/*
 * Shows a complaint-notice screen whose body text comes from the server. onCreate inflates the
 * layout, hides the title bar and calls init. init builds a loader that requests the notice and
 * writes the returned string into the content view, and onRefreshView repeats that same request.
 * onRefreshView therefore depends on init having already created mDataLoader.
 */
package com.torsaro.weibao.message.activity

import android.os.Bundle
import android.view.Window
import com.torsaro.weibao.lib_base.activity_fragment.ActivityInitDataLoadHelper
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_network.common.EmptyRequestBody
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.message.databinding.MessageActivityTipoffNoticeBinding
import io.reactivex.rxjava3.core.Observable

class TimTipOffNoticeActivity : BaseEmptyActivity() {
    lateinit var mBinding: MessageActivityTipoffNoticeBinding
    private lateinit var mDataLoader: ActivityInitDataLoadHelper<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        mBinding = MessageActivityTipoffNoticeBinding.inflate(mInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        title = "投诉须知"
        init()
    }

    private fun init(){
        mDataLoader = object :ActivityInitDataLoadHelper<String>(this){
            override fun getRequestDisposable(): Observable<String> {
                // flatMap with FlatMapFunction turns the raw service response into the
                // Observable<String> this method must return.
                return ServerManagerV2.INS.antService.getTimTipOffNotice("ant-server/illegal/content", EmptyRequestBody())
                    .flatMap(FlatMapFunction())
            }

            override fun handleResponseData(data: String) {
                mBinding.tvContent.text = data;
            }
        }
        mDataLoader.requestData()
    }

    override fun onRefreshView() {
        mDataLoader.requestData()
    }
}
