/*
 * Shows a full-screen rescue alarm for a Notice passed in the intent, with a snapshot image, sound
 * and vibration, and lets the user dismiss it or hand it to a rescue handler. onCreate and
 * onNewIntent both go through init, which reads the notice and calls initView; initView stores it
 * in mNotice, fills the views, loads the picture with Glide and triggers playSoundAndVibrate.
 * noticeList works as a stack of earlier alarms: onNewIntent pushes the notice being shown before
 * showing the new one, and the cancel button pops them back one at a time. Sound uses a lazily
 * created SoundPool that onDestroy releases.
 */
package com.torsaro.weibao.module_global

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.drawable.Drawable
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils
import com.torsaro.weibao.lib_base.utils.aroute.service.IRescueAlarmJumpHandler
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType
import com.torsaro.weibao.lib_network.pigeon.inner.Notice
import com.torsaro.weibao.module_global.databinding.GlobalActivityAlertBinding
import io.reactivex.rxjava3.disposables.Disposable

@Route(path = "/global/alert")
class Global_Activity_Alert : BaseActivity(){
    val TAG = "Global_Alert"
    var sp: SoundPool? = null //声明一个SoundPool
    /**
     * Set by initView; both buttons and onNewIntent read it, so it must be assigned before any of
     * them runs.
     */
    lateinit var mNotice: Notice
    lateinit var binding: GlobalActivityAlertBinding
    /**
     * Index 0 holds the notice shown just before the current one; it is both pushed and popped at
     * index 0.
     */
    var noticeList:MutableList<Notice> = mutableListOf()

    /**
     * Holds the in-flight handle request; while it is not disposed, a second tap on btnHandleNow
     * only shows a toast.
     */
    var alarmDisposable:Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        binding = GlobalActivityAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
    }

    fun init() {
        val intent = intent
        // A missing or non-Notice extra yields null through the safe cast, so the screen closes
        // with a toast instead of showing an alarm.
        val notice:Notice? = intent?.getSerializableExtra("bundle_data_key1") as? Notice
        if (notice == null) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }

        initView(notice)
    }

    private fun setListener(){
        //取消报警，同时判断闹钟队列中是否还有等待的闹钟，没有就finish
        binding.btnCancel.setOnClickListener {
            Log.d(TAG, "setListener btncancel: ${noticeList.size}")
            // An empty stack means only the current alarm remains, so dismissing it closes the
            // screen.
            if(noticeList.size == 0){
                finish()
            }else{
                //出队一个，初始化一个，若出队的报警正是当前报警，说明报警已全部消除，finish。否则重新初始化一次
                val notice = noticeList.removeAt(0)
                Log.d(TAG, "setListener btncancel:notice(${notice?.taskId})-mNotice(${mNotice.taskId}) ")
                // Notices match by taskId ignoring case: popping taskId "A" while "A" is shown
                // ends the screen; otherwise the popped notice is shown and alarmed again.
                if(notice?.taskId.contentEquals(mNotice.taskId, ignoreCase = true)){
                    finish()
                }else{
                    if(notice != null) initView(notice) else finish()
                }

            }
        }
        binding.btnHandleNow.setOnClickListener {
            if (alarmDisposable?.isDisposed == false) {
                CustomToast.showToast("正在请求中，请稍后...")
                return@setOnClickListener
            }

            // With no handler registered, the tap does nothing.
            val jumpHandler = ARouter.getInstance().navigation(IRescueAlarmJumpHandler::class.java)
            if (jumpHandler != null) {
                UnableHelper.Ins.show(this)
                Log.d(TAG, "setListener handlenow:mNotice(${mNotice.taskId})->${noticeList.size} ")
                // The disabling overlay stays up until the success callback hides it and finishes,
                // or the failure callback hides it so the screen can be used again.
                alarmDisposable = jumpHandler.handleRescueItem(
                    this,
                    202,
                    mNotice.taskId,
                    {
                        UnableHelper.Ins.hide()
                        finish()
                    },
                    {
                        UnableHelper.Ins.hide()
                    }
                )
            }
        }
    }

    private fun initView(notice: Notice){
        mNotice = notice;
        Log.d(TAG, "initView: mNotice(${mNotice.taskId})")
        // A null liftDesc appends nothing, so the text is then just the community.
        binding.tvLift.text = mNotice.community+(mNotice.liftDesc ?: "")

        // An empty or null taskType falls back to the trapped-person label; otherwise the type is
        // converted and shown in readable form.
        if (TextUtils.isEmpty(mNotice.taskType)) {
            binding.tvType.text = "困人"
        } else {
            val subType = RescueSubErrorType.convertFrom(mNotice.taskType)
            binding.tvType.text = subType.toReadableString()
        }

        binding.tvHappenTime.text = mNotice.createTime
        // The trap icon is shown first and stays in place if the picture load fails.
        binding.imgSnapshoot.setImageResource(R.drawable.global_icon_trap)
        binding.imgSnapshoot.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val param = mNotice.picurl
        val listener = object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                Log.d("Global_Activity_Alert", "onLoadFailed")
                e?.printStackTrace()
                binding.imgSnapshoot.setImageResource(R.drawable.global_icon_trap)
                binding.imgSnapshoot.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Returning true tells Glide the listener has handled the result, so Glide does
                // not set the image itself; each callback sets the view.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                Log.d("Global_Activity_Alert", "onResourceReady drawable resource:$resource")
                if (resource != null) {
                    // FIT_XY stretches the snapshot to fill the view, unlike the centred
                    // placeholder icon.
                    binding.imgSnapshoot.scaleType = ImageView.ScaleType.FIT_XY
                    binding.imgSnapshoot.setImageDrawable(resource)
                }
                return true
            }
        }
        // Only the first picture URL is loaded; a null or empty picurl gives a null model.
        Glide.with(this)
            .load(param?.firstOrNull()).listener(listener)
            .into(binding.imgSnapshoot)

        // Every notice shown here alarms again, including ones popped back from the stack.
        playSoundAndVibrate();
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent")
            val notice: Notice = intent?.getSerializableExtra("bundle_data_key1") as Notice
            // setIntent must come before init, because init reads the activity's current intent.
            setIntent(intent);
            Log.d(TAG, "onNewIntent: ${noticeList.size} - notice:${notice.taskId}")
            // The notice being replaced goes to the front of the stack so cancel can return to it.
            noticeList.add(0, mNotice);
            init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a pool that finished loading is unloaded and released.
        if (isLoaded) {
            println("onDestory release soundpool resource")
            sp?.unload(soundResource)
            sp?.release()
        }
        // Any handle request still running is disposed along with the screen.
        alarmDisposable?.dispose()
        noticeList.clear()
    }

    //SoundPool加载成功后的标志
    var isLoaded = false

    //SoundPool中报警音声音资源资产
    var soundResource = 0
    fun initSound() {
        // Allows up to 5 simultaneous streams on the music stream.
        sp = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
        // load returns the sample id that play and unload use later; playback has to wait for the
        // load-complete callback.
        soundResource = sp?.load(this, R.raw.warning, 1)!!
        sp?.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
            override fun onLoadComplete(sound: SoundPool, sampleId: Int, status: Int) {
                println(">>>>>>>>>>onLoadCompltete")
                // A load that finishes after the screen is gone is ignored, so isLoaded stays
                // false and nothing plays.
                if (isDestroyed) {
                    return
                }
                isLoaded = true
                // Repeats the call that found the pool unloaded, which now takes the play branch.
                playSoundAndVibrate()
            }
        })
    }

    /**
     * Chooses from two stored switches. With both off it does nothing. With only vibration on it
     * buzzes for 200 ms. With voice on but the pool not loaded, it starts loading and defers to
     * the load callback. Otherwise it plays the alarm once and also vibrates if vibration is
     * enabled.
     */
    fun playSoundAndVibrate() {
        val isVibrationEnabled =
            SharedPreferencesUtils.getInstance().getBoolean("Checked_open_vibration")
        val isVoiceEnabled = SharedPreferencesUtils.getInstance()
            .getBoolean("Checked_open_voice")
        println(">>>>>>>>>vibrate:$isVibrationEnabled voice:$isVoiceEnabled")
        if (!isVibrationEnabled && !isVoiceEnabled) {
            return
        } else if (!isVoiceEnabled) {//仅开启振动
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(200)
            return
        } else if (!isLoaded) { //开启音乐
            initSound();
            return
        } else {
            //设置播放音量
            val mgr = getSystemService(AUDIO_SERVICE) as AudioManager
            val streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Scales playback to the current music volume, e.g. 6 of 15 gives 0.4; play uses this
            // for both channels with priority 1, loop 0 (play once) and normal rate 1f.
            val streamVolumeRate = streamVolumeCurrent / streamVolumeMax.toFloat()
            //播放铃声
            sp?.play(soundResource, streamVolumeRate, streamVolumeRate, 1, 0, 1f)
            if (isVibrationEnabled) {
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(200)
            }
        }
    }

}
