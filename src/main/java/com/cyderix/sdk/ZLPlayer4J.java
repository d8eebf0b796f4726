/*
 * Wraps a native media player library in static Java methods that work on an integer player id
 * returned by createPlayer. The static initializer loads that library when the class is first
 * initialized. Status reports come in through onPlayerStatus and go to one registered listener. A
 * single lock guards that listener, and registerStatusListener takes the same lock when it
 * replaces it. The deprecated SurfaceView overload creates the player without a surface. It then
 * relies on an AWindow and mSurfaceCallback to pass the window's video surface to setPlayerSurface
 * when it is created, and to pass null when it is destroyed.
 */
package com.cyderix.sdk;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.concurrent.locks.ReentrantLock;

public class ZLPlayer4J {

    static {
        // This runs once, at class initialization. If the library cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and class initialization fails, so later
        // uses of the class fail too.
        System.loadLibrary("ZLPlayer4J");
    }

    /**
     * Only one listener is held at a time: registering another replaces it, and registering null
     * makes onPlayerStatus drop reports. It is read and written only while holding mStatusLock.
     */
    private static Callback mStatusCb;
    private static final ReentrantLock mStatusLock = new ReentrantLock();

    /**
     * The listener is called with the lock held, so a concurrent registerStatusListener waits
     * until the listener returns. Because the lock is reentrant, a listener may register a new
     * listener from inside the callback on the same thread without deadlocking.
     */
    public static void onPlayerStatus(int id, int cmd, PlayStatusParam param) {
        mStatusLock.lock();
        try {
            if (mStatusCb != null) {
                mStatusCb.onPlayerStatus(id, cmd, param);
            }
        } finally {
            // The unlock is in a finally block, so an exception thrown by the listener still
            // releases the lock for later reports and registrations.
            mStatusLock.unlock();
        }
    }

    /**
     * This takes the same lock as onPlayerStatus, so the swap waits for any report already in
     * progress on another thread to finish.
     */
    public static void registerStatusListener(Callback listener) {
        mStatusLock.lock();
        mStatusCb = listener;
        mStatusLock.unlock();
    }

    public interface ViewMode {
        int Fill = 0; // 填充整个表面，可能会扭曲视频，保证每一个像素都在表面
        int Fit = 1; // 视频完整展示，背景填充
    }

    public interface PlayerLogLevel {
        int Unknow = 0;
        int Defaultint = 1;
        int Verbose = 2;
        int Debug = 3;
        int Info = 4;
        int Warn = 5;
        int Error = 6;
        int Fatal = 7;
        int Silent = 8;
    }

    public interface PlayerResult {
        int OK = 0; // 成功
        int NotSupport = -2; // 不支持
        int UnknowError = -1; // 未知错误
        int InvalidParam = -3; // 无效参数
        int InvalidUrl = -4; // 无效的url
        int InvalidView = -5; // 无效的surfaceview
        int InvalidId = -6; // 无效的播放器id
        int InvalidFilename = -7; // 无效的文件名
        int Timeout = -8; // 请求超时
        int ViewHasBindedPlayer = -9; // surfaceview 已经绑定播放器了
        int PlayerIsStoped = -10; // 播放器已停止
        int OpenStreamError = -11; // 打开流失败
        int Unauthorized = -12; // 没有授权
        int InvalidFormat = -13; // 无效的格式
        int NoStream = -14; // 无流
        int NoResource = -15; // 无资源
        int ServerError = -16; // 服务器错误
        int DecodeError = -17; // 流解析失败
        int TryAgain = -18; // 重试
        int NoSuitableDecoder = -19; // 无可用的解码器
        int StreamReseted = -20; // 流被重置
        int NetInterruption = -21; // 网络中断
        int BufNotEnough = -22; // 缓存不足
        int ResourceNotEnough = -23; // 资源不足
    }

    public interface PlayStatus {
        int Stoped = 0; // 未播放
        int Started = 1; // 已开始播放（准备中）
        int StreamStarted = 2; // 流打开成功
        int Streaming = 3; // 正在向解码器传数据
        int StreamStoped = 4; // 流解析停止，解码器数据未消耗完
        int DecodeStarted = 5; // 解码器开始解码（开始播放）
        int Playing = 6; // 正在播放
        int Paused = 7; // 已暂停
    }

    public interface PlayMode {
        int RealPlay = 0; // 实时播放
        int Playback = 1; // 历史播放
        int Auto = 2; // 自动选择
    }

    public static class PlayStatusParam {
        public int mResult; // 最近一次返回值
        public int mTotalTime; // 持续时长(ms)
        public int mCurrentTime; // 当前播放时间(ms)
        public float mSpeed; // 播放速度, 0: 未知 1: 正常 >1: 快放 < 0: 快退
        public boolean mHasVideo; // 是否有视频
        public int mWidth; // 分辨率宽度
        public int mHeight; // 分辨率高度
        public boolean mHasAudio; // 是否有声音
        public int mVolume; // 音量 0 ~ 100

        /**
         * All nine fields are overwritten in one call, in the order of the parameters.
         */
        public void set(int result, int total, int time, float speed, boolean hasVideo, int width, int height, boolean hasAudio, int volume) {
            mResult = result;
            mTotalTime = total;
            mCurrentTime = time;
            mSpeed = speed;
            mHasVideo = hasVideo;
            mWidth = width;
            mHeight = height;
            mHasAudio = hasAudio;
            mVolume = volume;
        }
    }

    public interface Callback {
        void onPlayerStatus(int id, int cmd, PlayStatusParam param);
    }

    public static native int init();

    public static native int cleanup();

    /**
     * The returned id is what every per-player method takes. The deprecated overload treats only
     * values above zero as a created player.
     */
    public static native int createPlayer(Surface v, int mode, boolean enableHardDecode);

    @Deprecated
    public static int createPlayer(SurfaceView v, int mode) {
        // The player is created with no surface and with hardware decoding off; the surface
        // arrives later through mSurfaceCallback.
        int id = createPlayer(null, mode, false);

        // A non-positive id is returned unchanged, so the caller sees the failure, and no window
        // is set up for it.
        if (id > 0) {
            // The window carries the player id, which the callback reads back with getId to know
            // which player gets the surface. The view must be set before attachViews is called.
            AWindow window = new AWindow(id, mSurfaceCallback);
            window.setVideoView(v);
            window.attachViews();
        }

        return id;
    }

    /**
     * This behaves the same as the native three-argument form with hardware decoding off.
     */
    public static int createPlayer(Surface v, int mode) {
        return createPlayer(v, mode, false);
    }

    public static native int destroyPlayer(int id);

    public static native int setPlayerSurface(int id, Surface v);

    public static native int setViewMode(int id, int mode);

    public static native int setPlayMode(int id, int mode);

    public static native int startPlay(int id, String url, int mode);

    public static native int startPlayList(int id, String[] playList, int mode);

    public static native int appendList(int id, String[] playList);

    public static native int playNext(int id);

    public static native int stopPlay(int id);

    public static native int pausePlay(int id);

    public static native int resumePlay(int id);

    public static native int seekPlay(int id, int second); // 秒

    public static native int mute(int id, boolean mute);

    public static native int setPlaySpeed(int id, float speed);

    public static native int enableHardDecode(int id, boolean enable);

    public static native int enableInverseColor(int id, boolean enable);

    public static native int startRecord(int id, String filename);

    public static native int stopRecord(int id);

    public static native boolean isRecord(int id);

    public static native int captureFile(int id, String filename);

    public static native Bitmap capture(int id);

    public static native int getPlayStatus(int id);

    public static native String getMediaInfo(int id);

    public static native String version();

    public static native void setLogLevel(int level);

    public static native String error2String(int err);

    /**
     * This one callback is shared by every window that the deprecated createPlayer builds, and it
     * routes each surface by the id its window carries.
     */
    private static AWindow.SurfaceCallback mSurfaceCallback = new AWindow.SurfaceCallback() {

        @Override
        public void onSurfacesCreated(AWindow w) {
            // A null window is ignored; otherwise the window's current video surface is handed to
            // the player with that id.
            if (w != null) {
                ZLPlayer4J.setPlayerSurface(w.getId(), w.getVideoSurface());
            }
        }

        @Override
        public void onSurfacesDestroyed(AWindow w) {
            // Passing null as the surface clears it for the player with this window's id.
            ZLPlayer4J.setPlayerSurface(w.getId(), null);
        }
    };
}
