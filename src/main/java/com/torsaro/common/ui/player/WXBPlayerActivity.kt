/*
 * Plays the URL passed in the launching intent through the ZLPlayer4J library, rendering onto a
 * SurfaceView. onCreate must call initData before initView, because initView registers the
 * lateinit surface callback that initData builds. No player exists until the surface is first
 * created; mPlayerId then holds the library's id, and later surfaces are attached to that same
 * player. The start and stop buttons refuse to act while the id is negative, and onDestroy stops
 * and destroys any created player.
 */
package com.torsaro.common.ui.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyderix.sdk.ZLPlayer4J
import com.torsaro.common.databinding.ActivityWxbplayerBinding
import kotlin.jvm.JvmStatic

class WXBPlayerActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "WXBPlayerActivity"

        private const val KEY_URL = "url"

        /**
         * The URL goes in as a String extra under KEY_URL and is read back in initData.
         */
        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WXBPlayerActivity::class.java).putExtra(KEY_URL, url))
        }
    }

    lateinit var binding: ActivityWxbplayerBinding

    private var mUrl: String? = null
    /**
     * Any negative value means no player: -1 before creation, or the negative result of a failed
     * createPlayer, which lets the next surfaceCreated try again.
     */
    private var mPlayerId = -1

    /**
     * Reading either callback before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var surfaceCallback: SurfaceHolder.Callback
    lateinit var playCallback: ZLPlayer4J.Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWxbplayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()

        initView()
    }

    private fun initData() {
        mUrl = intent.getStringExtra(KEY_URL)

        ZLPlayer4J.init()
        ZLPlayer4J.setLogLevel(4)

        surfaceCallback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // First surface: create the player on it and configure it once.
                if (mPlayerId < 0) {
                    mPlayerId = ZLPlayer4J.createPlayer(holder.surface, 2, false)
                    if (mPlayerId < 0) {
                        Toast.makeText(this@WXBPlayerActivity, "播放器初始化失败", Toast.LENGTH_SHORT).show()
                    } else {
                        Log.d(TAG, "surfaceCreated: playerId = $mPlayerId")
                        ZLPlayer4J.setPlayMode(mPlayerId, 1)
                        ZLPlayer4J.setViewMode(mPlayerId, 0)
                    }
                } else {
                    // A player already exists, so the new surface is attached to it rather than
                    // creating a second player.
                    ZLPlayer4J.setPlayerSurface(mPlayerId, holder.surface)
                    Log.d(TAG, "surfaceCreated: playerId = $mPlayerId")
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int,
                height: Int
            ) {

            }

            // Nothing is released here; the player keeps its id until onDestroy.
            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        }

        // The status listener only logs the id, status and param it receives.
        playCallback = ZLPlayer4J.Callback { id, status, param ->
            Log.d(TAG, "ZLPlayer4J callback id = $id, status = $status, param = $param")
        }
        ZLPlayer4J.registerStatusListener(playCallback)
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.svPlayer.holder.addCallback(surfaceCallback)

        binding.btnStart.setOnClickListener {
            if (mPlayerId < 0) {
                Toast.makeText(this, "播放器还未初始化完成", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Copying the mutable property into a local lets the null check smart-cast it.
            val url = mUrl
            if (url == null) {
                Toast.makeText(this, "播放地址为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A return of 0 counts as success; any other code is shown in the failure toast.
            val code = ZLPlayer4J.startPlay(mPlayerId, url, 5000)
            if (code != 0) {
                Toast.makeText(this, "播放失败(code = $code)", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "播放成功", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnStop.setOnClickListener {
            if (mPlayerId < 0) {
                Toast.makeText(this, "播放器还未初始化完成", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ZLPlayer4J.stopPlay(mPlayerId)
        }
    }

    override fun onDestroy() {
        // Only a created player is stopped and then destroyed.
        if (mPlayerId >= 0) {
            ZLPlayer4J.stopPlay(mPlayerId)
            ZLPlayer4J.destroyPlayer(mPlayerId)
        }
        super.onDestroy()
    }


}
