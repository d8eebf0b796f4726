/*
 * Holds one SDK player per instance, identified by mPlayerId, and creates it lazily in startPlay.
 * The SurfaceView callbacks set in initLayout attach and detach its surface as the surface comes
 * and goes. Control methods turn into SDK calls only while a player exists and otherwise return
 * early. Direct calls and SDK reports both end in changeState, so every path shares the same
 * duplicate suppression. The inherited progress fields are filled only from status reports and are
 * reset by releaseMediaPlayer.
 */
package com.torsaro.weibao.lib_base.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.cyderix.sdk.ZLPlayer4J;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Player operator on the ZLPlayer4J SDK: renders into a SurfaceView added to the video area and
 * turns the SDK's status reports (delivered on its own thread) into MediaPlayerState changes on
 * the main thread.
 */
public class WeixiaobaoPlayerOperator extends MediaPlayerOperatorBase {
    private static final String TAG = "WeixiaobaoPlayerOperator";
    /**
     * Timeout in milliseconds handed to the SDK's startPlay, as WXBPlayerActivity does.
     */
    private static final int START_PLAY_TIMEOUT = 5000;
    /**
     * Static, so ZLPlayer4J.init runs only on the first initLayout in the process; the flag is set
     * before init is called.
     */
    private static boolean sdkInited = false;

    /**
     * Carries SDK reports onto the main thread, where the listener and the shared state fields are
     * touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SurfaceView surfaceView;
    /**
     * -1 means no player; startPlay sets it from createPlayer and releaseMediaPlayer resets it.
     */
    private int mPlayerId = -1;
    /**
     * Returned by getPlaySpeed; the SDK receives it only when setPlaySpeed is called while a
     * player exists.
     */
    private float mPlaySpeed = 1F;

    @Override
    public void initLayout(FrameLayout layout, OnMediaPlayStateChangedListener listener) {
        super.initLayout(layout, listener);
        if (!sdkInited) {
            sdkInited = true;
            ZLPlayer4J.init();
        }
        surfaceView = new SurfaceView(layout.getContext());
        layout.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // A player created before its surface existed gets it now.
                if (mPlayerId >= 0) {
                    ZLPlayer4J.setPlayerSurface(mPlayerId, holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // While the surface is gone the player is given null; surfaceCreated hands it the
                // new surface when one appears.
                if (mPlayerId >= 0) {
                    ZLPlayer4J.setPlayerSurface(mPlayerId, null);
                }
            }
        });
    }

    /**
     * The listener is registered on ZLPlayer4J without an id, so reports for other player ids are
     * dropped here. A null param reads as result, total and current 0, which skips both the error
     * and the progress branches in onPlayerStatus.
     */
    private final ZLPlayer4J.Callback statusCallback = (id, status, param) -> {
        if (id != mPlayerId) return;
        int result = param != null ? param.mResult : 0;
        int total = param != null ? param.mTotalTime : 0;
        int current = param != null ? param.mCurrentTime : 0;
        mainHandler.post(() -> onPlayerStatus(status, result, total, current));
    };

    private void onPlayerStatus(int status, int result, int total, int current) {
        // A negative result is an SDK error code; it moves the state to Error with the SDK's text
        // and skips the status switch.
        if (result < 0) {
            changeState(MediaPlayerState.Error, ZLPlayer4J.error2String(result));
            return;
        }
        // A total of 0 means the report carries no timing, so progress is left as it was.
        // Streaming and playing progress both take current, since only one position is reported.
        if (total > 0) {
            mMediaLength = total;
            mMediaStreamingProgress = current;
            mMediaPlayingProgress = current;
            if (mMediaPlayStateChanged != null) {
                mMediaPlayStateChanged.onProgressChanged(mMediaLength, mMediaStreamingProgress, mMediaPlayingProgress);
            }
        }
        // Because changeState drops repeats, a Started report after startPlay's own Opening
        // changes nothing, and repeated Playing reports notify the listener once.
        switch (status) {
            case ZLPlayer4J.PlayStatus.Started:
            case ZLPlayer4J.PlayStatus.StreamStarted:
                changeState(MediaPlayerState.Opening, null);
                break;
            case ZLPlayer4J.PlayStatus.Streaming:
            case ZLPlayer4J.PlayStatus.StreamStoped:
                break;
            case ZLPlayer4J.PlayStatus.DecodeStarted:
            case ZLPlayer4J.PlayStatus.Playing:
                changeState(MediaPlayerState.Playing, null);
                break;
            case ZLPlayer4J.PlayStatus.Paused:
                changeState(MediaPlayerState.Paused, null);
                break;
            case ZLPlayer4J.PlayStatus.Stoped:
                // A playback that reached its end is complete; anything else just stopped.
                boolean reachedEnd = !isRealPlay && total > 0 && current >= total;
                // Example: total 60000 and current 60000 in playback mode give Completed; real
                // play always gives Stopped.
                changeState(reachedEnd ? MediaPlayerState.Completed : MediaPlayerState.Stopped, null);
                break;
            default:
                break;
        }
    }

    /**
     * The only place that writes mLastPlayStatus and calls onPlayerStateChanged. A state equal to
     * the last one is swallowed with its message, so a second Error in a row is never reported.
     */
    private void changeState(MediaPlayerState state, String msg) {
        if (mLastPlayStatus == state) return;
        mLastPlayStatus = state;
        if (mMediaPlayStateChanged != null) {
            mMediaPlayStateChanged.onPlayerStateChanged(state, msg);
        }
    }

    @Override
    public boolean startPlay() {
        // The resume path only applies to an existing paused player. The URL is not reopened, and
        // Playing is reported at once instead of waiting for the SDK.
        if (mPlayerId >= 0 && mLastPlayStatus == MediaPlayerState.Paused) {
            ZLPlayer4J.resumePlay(mPlayerId);
            changeState(MediaPlayerState.Playing, null);
            return true;
        }
        // With no URL and nothing to resume there is nothing to open, so nothing changes.
        if (mMediaUrl == null) return false;
        if (mPlayerId < 0) {
            SurfaceHolder holder = surfaceView != null ? surfaceView.getHolder() : null;
            // A null surface goes in only when initLayout has not run; otherwise the holder's
            // surface is passed even before it exists.
            mPlayerId = ZLPlayer4J.createPlayer(holder != null ? holder.getSurface() : null,
                    isRealPlay ? ZLPlayer4J.PlayMode.RealPlay : ZLPlayer4J.PlayMode.Playback, false);
            // A negative id is an SDK error code; it stays in mPlayerId, so the next startPlay
            // tries to create the player again.
            if (mPlayerId < 0) {
                changeState(MediaPlayerState.Error, ZLPlayer4J.error2String(mPlayerId));
                return false;
            }
            ZLPlayer4J.setViewMode(mPlayerId, ZLPlayer4J.ViewMode.Fit);
        }
        // The listener, play mode and mute are applied on every start, so a reused player picks up
        // changes to isRealPlay and isMute made since it was created.
        ZLPlayer4J.registerStatusListener(statusCallback);
        ZLPlayer4J.setPlayMode(mPlayerId, isRealPlay ? ZLPlayer4J.PlayMode.RealPlay : ZLPlayer4J.PlayMode.Playback);
        ZLPlayer4J.mute(mPlayerId, isMute);
        // Opening is announced before the SDK call, so the listener sees it even when the start
        // fails at once and the state then turns to Error.
        changeState(MediaPlayerState.Opening, null);
        int code = ZLPlayer4J.startPlay(mPlayerId, mMediaUrl, START_PLAY_TIMEOUT);
        Log.d(TAG, "startPlay() playerId = " + mPlayerId + " code = " + code);
        if (code != ZLPlayer4J.PlayerResult.OK) {
            changeState(MediaPlayerState.Error, ZLPlayer4J.error2String(code));
            return false;
        }
        return true;
    }

    @Override
    public boolean pausePlay() {
        // Only a Playing player can be paused, and the state turns to Paused only when the SDK
        // returns OK; a failed pause leaves it Playing.
        if (mPlayerId < 0 || mLastPlayStatus != MediaPlayerState.Playing) return false;
        boolean paused = ZLPlayer4J.pausePlay(mPlayerId) == ZLPlayer4J.PlayerResult.OK;
        if (paused) {
            changeState(MediaPlayerState.Paused, null);
        }
        return paused;
    }

    @Override
    public void stopPlay() {
        if (mPlayerId < 0) return;
        ZLPlayer4J.stopPlay(mPlayerId);
        // Stopped is set whatever the SDK returns. The player id is kept, so a later startPlay
        // reuses this player and opens the URL again.
        changeState(MediaPlayerState.Stopped, null);
    }

    @Override
    public void tooglePlayPause() {
        // Any other state, such as Stopped or Opening, is ignored.
        if (mLastPlayStatus == MediaPlayerState.Playing) {
            pausePlay();
        } else if (mLastPlayStatus == MediaPlayerState.Paused) {
            startPlay();
        }
    }

    @Override
    public void releaseMediaPlayer() {
        // Runs stop, then destroy, then forgets the id and sets progress back to -1, reporting End
        // last. Without a player it does nothing, so a second call is a no-op.
        if (mPlayerId < 0) return;
        ZLPlayer4J.stopPlay(mPlayerId);
        ZLPlayer4J.destroyPlayer(mPlayerId);
        mPlayerId = -1;
        mMediaLength = -1;
        mMediaStreamingProgress = -1;
        mMediaPlayingProgress = -1;
        changeState(MediaPlayerState.End, null);
    }

    @Override
    public void seek(float percent) {
        // Example: a length of 120000 ms and percent 0.25 give (int)(30000 / 1000) = 30 seconds,
        // with any fraction of a second truncated. percent is not clamped to 0..1.
        if (mPlayerId < 0 || mMediaLength <= 0) return;
        // The SDK seeks in seconds while the length is in milliseconds.
        ZLPlayer4J.seekPlay(mPlayerId, (int) (mMediaLength * percent / 1000));
    }

    @Override
    public void setPlaySpeed(float speed) {
        mPlaySpeed = speed;
        if (mPlayerId >= 0) {
            ZLPlayer4J.setPlaySpeed(mPlayerId, speed);
        }
    }

    @Override
    public float getPlaySpeed() {
        return mPlaySpeed;
    }

    @Override
    public void setMuteState(boolean mute) {
        // Kept in isMute so startPlay can reapply it to the player on every start.
        isMute = mute;
        if (mPlayerId >= 0) {
            ZLPlayer4J.mute(mPlayerId, mute);
        }
    }

    @Override
    public boolean isMuteState() {
        return isMute;
    }

    @Override
    public Bitmap getCurrentFrame() {
        // Null without a player; otherwise whatever ZLPlayer4J.capture returns.
        return mPlayerId >= 0 ? ZLPlayer4J.capture(mPlayerId) : null;
    }

    /**
     * The speeds of the server's playback-speed dictionary (cached by
     * Status_Fragment_VideoPlay_Event.querySpeedConfig): the item code is the rate, the name its
     * label.
     */
    @Override
    public List<MediaPlayerWrapper.SpeedDisplayEntity> getSupportPlaySpeedList() {
        List<MediaPlayerWrapper.SpeedDisplayEntity> list = new ArrayList<>();
        // A missing cache yields an empty list. Each item code goes through Float.parseFloat,
        // which throws on a null or non-numeric code.
        List<DictionaryItemV2> speedList = LocalCache.getVieoPlaySupportSpeed();
        if (speedList != null) {
            for (DictionaryItemV2 item : speedList) {
                list.add(new MediaPlayerWrapper.SpeedDisplayEntity(Float.parseFloat(item.getDictItemCode()), item.getDictItemName()));
            }
        }
        return list;
    }
}
