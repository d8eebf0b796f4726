/*
 * Abstract base for media player operators that keeps the shared inputs and state a concrete
 * player works from. initLayout stores the video container and the state listener, and initPlay
 * stores the URL and the real-play, reverse and mute flags. Length and progress fields start at
 * -1, meaning not yet known. mLastPlayStatus starts as Init and is what getCurrentMediaPlayerState
 * returns. Playback control, seeking, speed, mute and frame capture are left to subclasses.
 */
package com.torsaro.weibao.lib_base.widget;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.List;

public abstract class MediaPlayerOperatorBase {
    /**
     * Only stores the references; nothing here checks them for null.
     */
    public void initLayout(FrameLayout layout, OnMediaPlayStateChangedListener listener) {
        this.layoutVideo = layout;
        this.mMediaPlayStateChanged = listener;
    }

    protected FrameLayout layoutVideo;
    protected OnMediaPlayStateChangedListener mMediaPlayStateChanged;

    /**
     * -1 means unknown until a subclass assigns a real value.
     */
    public long mMediaLength = -1; // 媒体总时长
    public long mMediaStreamingProgress = -1, mMediaPlayingProgress = -1; // 单位：毫秒
    /**
     * volatile, so a state written on a player callback thread is seen by a caller of
     * getCurrentMediaPlayerState on another thread.
     */
    protected volatile MediaPlayerState mLastPlayStatus = MediaPlayerState.Init;

    protected String mMediaUrl;
    protected boolean isRealPlay;
    protected boolean isReverse;
    protected boolean isMute;

    /**
     * 初始化播放
     */
    public boolean initPlay(String url, boolean realPlay, boolean reverse, boolean isMute){
        Log.d(TAG, "initPlay() called with: url = [" + url + "]");
        // Only records the arguments, with no validation, and always returns true; the overriding
        // player starts the actual opening.
        this.mMediaUrl = url;
        this.isRealPlay = realPlay;
        this.isReverse = reverse;
        this.isMute = isMute;
        return true;
    }

    public MediaPlayerState getCurrentMediaPlayerState(){
        return mLastPlayStatus;
    }

    public abstract boolean startPlay();
    public abstract boolean pausePlay();
    public abstract void stopPlay();
    public abstract void tooglePlayPause();
    public abstract void releaseMediaPlayer();

    public abstract void seek(float percent);

    public abstract void setPlaySpeed(float speed);

    public abstract float getPlaySpeed();

    public abstract void setMuteState(boolean mute);

    public abstract boolean isMuteState();


    public abstract Bitmap getCurrentFrame();

    public abstract List<MediaPlayerWrapper.SpeedDisplayEntity> getSupportPlaySpeedList();

    /**
     * Progress values use the same -1 convention as the fields above; playing and streaming
     * progress are in milliseconds.
     */
    public interface OnMediaPlayStateChangedListener{

        void onProgressChanged(long mediaLength, long streamingProgress ,long playingProgress);
        void onPlayerStateChanged(MediaPlayerState state, String extraMsg);
    }

    public enum MediaPlayerState{
        /**
         * 播放器初始化
         */
        Init,
        /**
         * 打开中
         */
        Opening,
        /**
         * 播放中
         */
        Playing,
        /**
         * 缓冲中
         */
        Buffering,
        /**
         * 暂停中
         */
        Paused,
        /**
         * 播放完成(视频正常播放到比结尾)
         */
        Completed,
        /**
         * 停止(用户手动控制导致的停止)
         */
        Stopped,
        /**
         * 播放结束,播放逻辑正常走完整个流程
         */
        End,
        /**
         * 播放中断/播放出错(连接失败、断开连接)
         */
        Error};

    /**
     * Instance field initialized before any constructor body runs, so initPlay can log with it
     * even though it is declared last.
     */
    private final String TAG = MediaPlayerOperatorBase.class.getSimpleName();
}
