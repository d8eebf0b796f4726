/*
 * Shows a lift's long-open-door alarm. It reads the event passed in the intent, loads alarm
 * details from the server, plays live or recorded video, and lets the user start a voice or video
 * intercom call. On the first resume, requestInterfaceInfo fetches the data. handleInterfaceData
 * then picks the video URL by task state and starts the elapsed-time ticker. A click on the
 * real-time call layout fetches intercom info, and handleCall routes it to a VoiceTalkFragment or
 * a VideoCallPanelHelp panel. The Rx disposables held in fields let repeated requests be detected
 * and timers be stopped in onDestroy.
 */
package com.torsaro.weibao.module_task.modules.lift

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.SelectDialog
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo
import com.torsaro.weibao.lib_network.bull.response.LiftAlarmInfoResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.StatusActivityLiftLongOpenBinding
import com.torsaro.weibao.module_task.modules.talk.VoiceTalkFragment
import com.torsaro.weibao.module_task.modules.talk.imsdroid.MyImsdroidActivity
import com.torsaro.weibao.module_task.service.VideoCallFloatingWindowService
import com.torsaro.weibao.module_task.utils.VideoCallConnectHelp
import com.torsaro.weibao.module_task.utils.VideoCallPanelHelp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * ARouter opens this screen by this path; the caller must put a LiftEventBeanInfo under
 * "bundle_data_key1".
 */
@Route(path = "/task/lift_event_door_longopen")
class Task_Activity_Lift_LongOpen : BaseEmptyActivity(), VoiceTalkFragment.VoiceCallInterface {

    /**
     * Inflated in onCreate; every view access below goes through it.
     */
    lateinit var binding: StatusActivityLiftLongOpenBinding

    /**
     * Set in init from the intent extra; taskId, happenTime and registerCode are read from it by
     * the requests and call helpers.
     */
    lateinit var liftModel: LiftEventBeanInfo

    /**
     * Assigned only on a successful request, just before handleInterfaceData reads it.
     */
    lateinit var liftAlarmInfo: LiftAlarmInfoResponse

    /**
     * Ticks the time since the event for task states 1 and 2.
     */
    var eventDurationTimeDisposable: Disposable? = null
    var videoFragment: VideoPlayFragment? = null
    var dataRequestDisposable: Disposable? = null
    var voiceTalkTimeDisposable: Disposable? = null
    var voiceTalkRequestDisposable: Disposable? = null
    /**
     * Becomes true after the first successful load, so later resumes do not refetch; onRefreshView
     * and the video replay still reload.
     */
    var isDataLoaded = false
    var voiceTalkFragment: VoiceTalkFragment? = null
    /**
     * -1 when ignoreTimer is 0; otherwise ignoreStartTime in ms plus ignoreTimer seconds, e.g. 300
     * gives start + 300000, and -1 counts as 0 seconds, giving the start itself.
     */
    var ignoreEndTime = -1L

    /**
     * Created lazily by handleVideoCallProgress; layoutVideoCallPanel is the panel view currently
     * added to layoutPanel, or null.
     */
    private var videoCallHelp: VideoCallPanelHelp? = null
    private var layoutVideoCallPanel: View? = null

    private val REQUEST_CODE_OVERLAY = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setTitlebarVisible(View.GONE)
        setTitleBarDividLineVisislbe(View.GONE)
        binding = StatusActivityLiftLongOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content stays hidden until the alarm data arrives; the success handler makes it visible.
        mRoot.visibility = View.GONE
        //解析事件详情信息
        init()
    }

    fun init() {
        // A missing or wrongly typed extra shows a toast and finishes the screen before liftModel
        // or any listener is set.
        val liftModel =  intent.getSerializableExtra("bundle_data_key1") as? LiftEventBeanInfo ?: run {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }

        this.liftModel = liftModel

        val tv_lift_name = findViewById<TextView>(R.id.tv_lift_name)
        val tv_plot_name = findViewById<TextView>(R.id.tv_plot_name)
        val tv_event_type_name = findViewById<TextView>(R.id.tv_event_type_name)
        val layout_happentime = findViewById<View>(R.id.layout_happentime)
        val tv_happen_time = findViewById<TextView>(R.id.tv_happen_time)

        tv_lift_name.text = liftModel.liftName
        tv_plot_name.text = liftModel.plotName
        tv_event_type_name.text = liftModel.eventTypeName

        layout_happentime.visibility = View.VISIBLE
        tv_happen_time.text = liftModel.happenTime

        setListener()
    }

    fun setListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // starts one lookup.
        binding.layoutRealtimeCall.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
            requestRealTimeCallInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from another page, such as the video call detail page, does not reload once
        // data is in.
        if(!isDataLoaded) {
            requestInterfaceInfo()
        }
    }

    override fun onRefreshView() {
        requestInterfaceInfo()
    }

    fun requestInterfaceInfo(){
        // A disposable that is not yet disposed means the previous request is still running, so a
        // second one is refused.
        if (dataRequestDisposable?.isDisposed == false) {
            CustomToast.showToast("正在请求中，请稍后...")
            return
        }
        // The permission lookup result is the first request argument; a null result means the user
        // lacks access and nothing is sent.
        val accessPermissionForList = UserPermissionUtil.getUrl("WB_ALARM_LIST_LANGOPENDOOR") ?: run {
            CustomToast.showToast("没有权限")
            return
        }

        dataRequestDisposable = ServerManagerV2.INS.bullService.getLiftAlarmInfo(
            accessPermissionForList, liftModel.taskId, liftModel.happenTime)
            .flatMap (FlatMapFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.show(this@Task_Activity_Lift_LongOpen)
                hideRefreshView()
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                mRoot.visibility = View.VISIBLE

                this.isDataLoaded = true
                this.liftAlarmInfo = it
                handleInterfaceData()

            }, {
                CustomToast.showToast("信息获取失败")
                // Showing the refresh view lets onRefreshView retry the request.
                showRefreshView()
                it.printStackTrace()
            })
    }


    fun handleInterfaceData() {
        val happenTime = Utils.convertTimeStringToMillis(liftModel.happenTime, System.currentTimeMillis())

        if(liftAlarmInfo.ignoreTimer == 0){
            ignoreEndTime = -1L
        }else {
            val ignoreInterval = liftAlarmInfo.ignoreTimer.let {
                if(it == -1) {
                    0
                }else {
                    it
                }
            }
            val ignoreStartTime = Utils.convertTimeStringToMillis(liftAlarmInfo.ignoreStartTime, 0)
            ignoreEndTime = ignoreInterval * 1000 + ignoreStartTime
        }

        var playBackUrl:String? = null

        // States 1 and 2 are treated as live with a call option, 3 as finished with recorded
        // playback; any other value leaves playBackUrl null and ends in the empty-address toast.
        when(liftAlarmInfo.taskState) {
            1, 2 -> {
                binding.layoutRealtimeCall.visibility = View.VISIBLE
                val realUrl = liftAlarmInfo.realUrl

                realUrl?.apply {
                    // With an empty realUrl list only this block is left, so playBackUrl stays
                    // null and the steps below still run.
                    if(size == 0) {
                        return@apply
                    }

                    // The first entry's URL is tried in the order https, http, rtsp.
                    playBackUrl = realUrl[0].httpsUrl

                    if(playBackUrl == null ) {
                        playBackUrl = realUrl[0].httpUrl
                    }

                    if(playBackUrl == null ) {
                        playBackUrl = realUrl[0].rtspUrl
                    }
                }

                // Seconds elapsed since the event. With an event 90 s old, the ticker emits 0, 1,
                // 2 immediately and each second, showing 90, 91, 92.
                val startTime = ((System.currentTimeMillis() - happenTime) / 1000).toInt()
                // The old ticker is disposed first so a reload does not run two timers on the same
                // label.
                eventDurationTimeDisposable?.dispose()
                eventDurationTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val currentTime = startTime+it
                        showDurationTime(currentTime.toInt())
                    },{
                        it.printStackTrace()
                    })
            }
            3 -> {
                binding.layoutRealtimeCall.visibility = View.GONE
                playBackUrl = liftAlarmInfo.playBackUrl
                binding.tvDuration.visibility=View.GONE
            }
        }

        // Checked after the state branch so a missing talk permission hides the call button even
        // for states 1 and 2.
        if (!UserPermissionUtil.hasPermission("WB_ALARM_LIST_LANGOPENDOOR_TALK")){
            binding.layoutRealtimeCall.visibility = View.GONE
        }

        //视频区域
        playBackUrl?.apply{
            videoFragment = VideoPlayFragment().apply {
                // A weak reference lets the fragment call back for replay without keeping a
                // destroyed activity alive.
                this.hostActivity = WeakReference(this@Task_Activity_Lift_LongOpen)
            }
            // The transaction runs from a network callback, so commitAllowingStateLoss avoids an
            // exception if state was already saved.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_video, videoFragment!!).commitAllowingStateLoss()
            postDelay ({
                // Inside apply, this is the chosen URL string; the 100 ms delay gives the posted
                // transaction time to attach the fragment.
                videoFragment?.startPlay(this, false)
            },100)
        } ?: CustomToast.showToast("视频地址为空")
    }

    /**
     * 3725 s gives hour 1, remainder 125, minute 2, second 5, shown as 已持续1时2分5秒; under an hour
     * the hour part is omitted.
     */
    fun showDurationTime(durationTime:Int) {
        val hour = durationTime / 3600

        val remainTime = durationTime%3600
        val minute = remainTime / 60
        val second = remainTime % 60
        var prefix = ""

        if(hour>0){
            prefix = "" + hour + "时"
        }

        binding.tvDuration.text= "已持续"+prefix + minute + "分" + second + "秒"
    }

    fun requestRealTimeCallInfo(){
        if(voiceTalkRequestDisposable?.isDisposed == false) {
            CustomToast.showToast("正在查询设备请稍后")
            return
        }

        // The helper reports the intercom info through this lambda; the returned disposable drives
        // the in-flight check above.
        voiceTalkRequestDisposable = MyImsdroidActivity.getLiftTalkInfoAndHandle(this, liftModel){
            handleCall(it)
        }
    }

    private fun handleCall(callInfo: IntercomInfo?) {
        if(callInfo == null) {
            return
        }

        // haveScreen 2 goes straight to voice; any other value offers a dialog where item 0 starts
        // voice and item 1 starts video.
        if( callInfo.haveScreen == 2) {
            startVoiceCall(callInfo)
        }else {
            val arrayList = ArrayList<String>()
            arrayList.add("语音对讲")
            arrayList.add("可视对讲")
            val selectDialog = SelectDialog(
                this, R.style.transparentFrameWindowStyle,
                { dialog, v, p, data ->
                    if (p == 0) {
                        startVoiceCall(callInfo)
                    }else {
                        // The helper is created before the call starts.
                        if (videoCallHelp == null) {
                            handleVideoCallProgress()
                        }
                        // If startCall returns false, or no helper exists, no calling panel is
                        // attached.
                        val result = videoCallHelp?.startCall(callInfo, false) ?: false
                        if(result) {
                            handleVideoCallProgress()
                        }
                    }
                }, arrayList
            )
            selectDialog.show()
        }
    }

    fun handleVideoCallProgress() {
        if(videoCallHelp == null) {
            // The helper is built once with the lift's registerCode; its callback reacts to the
            // connection state.
            videoCallHelp = VideoCallPanelHelp(this, liftModel.registerCode, null, object : VideoCallConnectHelp.ConnectCallback{
                override fun onStartCall() {

                }

                override fun onConnected() {
                    val callHelp = videoCallHelp ?: return

                    if(callHelp.isVoiceCall) {
                        this@Task_Activity_Lift_LongOpen.handleCallTimer()
                    }else {
                        // Without overlay permission the call moves to its detail page instead of
                        // a floating window.
                        if (VideoCallFloatingWindowService.needRequestFloatingOverlayPermission(this@Task_Activity_Lift_LongOpen)) {
                            videoCallHelp?.goVideoCallDetailPage()
                            return
                        }

                        videoCallHelp?.videoCallBinder?.switchToFloatingWindow()
                    }
                }

                // Termination removes the panel and also resets the voice panel and timer; onError
                // only removes the panel.
                override fun onTerminate() {
                    binding.layoutPanel.removeView(layoutVideoCallPanel)
                    layoutVideoCallPanel = null
                    this@Task_Activity_Lift_LongOpen.onVoiceCallComplete()

                }

                override fun onError(error: String) {
                    binding.layoutPanel.removeView(layoutVideoCallPanel)
                    layoutVideoCallPanel = null
                }
            })
        }

        // Any earlier panel is removed first, so the same view is never added while it still has a
        // parent.
        layoutVideoCallPanel?.let {
            binding.layoutPanel.removeView(it)
        }
        layoutVideoCallPanel = null

        if(videoCallHelp?.showCallingPanelIfNeeded() == true) {
            layoutVideoCallPanel = videoCallHelp?.rootView
            binding.layoutPanel.addView(layoutVideoCallPanel)
        }
    }

    /**
     * Called by VoiceTalkFragment and by video call termination; hides both voice layouts, removes
     * the fragment and stops the talk timer.
     */
    override fun onVoiceCallComplete() {
        binding.layoutVoicePanel.visibility = View.GONE
        binding.layoutVoiceTalkTime.visibility = View.GONE

        this.voiceTalkFragment?.let {
            supportFragmentManager.beginTransaction().
            remove(it).commitAllowingStateLoss()
            voiceTalkFragment = null
        }

        voiceTalkTimeDisposable?.dispose()
    }

    private fun startVoiceCall(callInfo: IntercomInfo) {
        binding.layoutVoicePanel.visibility = View.VISIBLE
        voiceTalkFragment = VoiceTalkFragment()

        // The fragment gets the IntercomInfo under the same key this activity reads; the talk
        // timer starts only when it reports onVoiceCallStart.
        val bundle = Bundle().apply{
            putSerializable("bundle_data_key1", callInfo)
        }

        this.voiceTalkFragment?.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.layout_voice_panel, voiceTalkFragment!!).commitAllowingStateLoss()
    }

    override fun onVoiceCallStart() {
        this.handleCallTimer()
    }


    fun handleCallTimer() {
        // The previous timer is disposed so each call counts from zero; t = 3725 shows 01:02:05, t
        // = 65 shows 01:05.
        voiceTalkTimeDisposable?.dispose()
        voiceTalkTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( object : Consumer<Long> {

                    var hour = 0
                    var minute = 0
                    var second = 0
                    var format = DecimalFormat("00")
                    override fun accept(t: Long) {
                        hour = (t / 3600).toInt()

                        val remainTime = (t % 3600).toInt()
                        minute = remainTime / 60
                        second = remainTime % 60

                        val builder = StringBuilder()

                        if (hour > 0) {
                            builder.append(format.format(hour) + ":")
                        }

                        builder.append(format.format(minute) + ":")
                                .append(format.format(second))

                        binding.tvVoiceTalkTime.text = builder.toString()
                    }
                })

        binding.layoutVoiceTalkTime.visibility = View.VISIBLE
    }

    /**
     * Disposing here stops pending requests and tickers, so their callbacks no longer touch the
     * views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataRequestDisposable?.dispose()
        voiceTalkTimeDisposable?.dispose()
        voiceTalkRequestDisposable?.dispose()
        eventDurationTimeDisposable?.dispose()
    }

    class VideoPlayFragment : Status_Fragment_VideoPlay_Event() {

        var hostActivity: WeakReference<Task_Activity_Lift_LongOpen>? = null

        override fun onReplay() {
            // Reloads the alarm info, which builds a new video fragment; after the activity is
            // gone the reference is empty and nothing happens.
            hostActivity?.get()?.requestInterfaceInfo()
        }

        /**
         * Always reports the parameters as valid.
         */
        override fun parameterCheck(): Boolean {
            return true
        }
    }
}
