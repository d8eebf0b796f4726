/*
 * Forwards playback calls to a MediaPlayerWrapper whose operator is set to a
 * WeixiaobaoPlayerOperator at construction; init returns the wrapper's initPlayer result, and the
 * other methods pass straight through.
 */
package com.torsaro.weibao.lib_base.alarm.video

import android.text.TextUtils
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper
import com.torsaro.weibao.lib_base.widget.WeixiaobaoPlayerOperator

open class MediaPlayerHelp(val mediaPlayerWrapper: MediaPlayerWrapper) {
    private val TAG = "MediaPlayerHelp"

    init {
        mediaPlayerWrapper.setMediaPlayerOperator(WeixiaobaoPlayerOperator())
    }

    fun init(url: String, isPlayingStream: Boolean): Boolean {
        // Reverse playback when the cached video state is "2"
        return mediaPlayerWrapper.initPlayer(
            url,
            isPlayingStream,
            TextUtils.equals(LocalCache.getVideoState(), "2"),
            false
        )
    }

    /**
     * Lets the caller choose reverse playback instead of reading the cached video state; the
     * fourth initPlayer argument is false here, as in the other overload.
     */
    fun init(url: String, isPlayingStream: Boolean, isReverse: Boolean): Boolean {
        return mediaPlayerWrapper.initPlayer(url, isPlayingStream, isReverse, false)
    }

    fun start(startWhenReady: Boolean, failedCallback: () -> Unit) {
        mediaPlayerWrapper.startPlay()
    }

    fun pause() {
        mediaPlayerWrapper.pausePlay()
    }

    fun stop() {
        mediaPlayerWrapper.stopPlay()
    }

    fun release() {
        mediaPlayerWrapper.release()
    }
}
