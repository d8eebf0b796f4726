/*
 * Video player panel that owns no player itself: playback goes through a MediaPlayerOperatorBase,
 * which receives the video area and innerListener through initLayout. The operator reports
 * progress and state back to innerListener, which updates the time labels, progress bar, play
 * button and tip area and relays each state to the caller's MediaCallback. Without an operator the
 * control methods return false, null or nothing, while the widgets still update.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.adapter.Base_Adapter_RecyclerView_ItemSelect;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_BindingAdapter;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_ViewHolder;
import com.torsaro.weibao.lib_base.databinding.StatusWidgetVideoplayBinding;

import java.util.List;
import java.util.Locale;

/**
 * Player view around a MediaPlayerOperatorBase: the video area, a tip area with the caller's tip
 * view, a play/pause (replay) button, the progress bar of a playback and the speed and mute
 * controls. The operator's state changes drive the panel and the caller's MediaCallback.
 */
public class MediaPlayerWrapper extends FrameLayout {
    /**
     * Width divided by height of the video area; a reversed (landscape) video uses its inverse.
     */
    private final float WIDTH_HEIGHT_RATIO = 0.818F;

    private final String TAG = "MediaPlayerWrapper";

    /**
     * Inflated layout whose root is this view's only child; every widget below is reached through
     * it.
     */
    private final StatusWidgetVideoplayBinding binding;
    /**
     * Null until setMediaPlayerOperator is called; every control method checks it first.
     */
    private MediaPlayerOperatorBase mediaPlayerOperator;
    /**
     * Kept so that a later setVideoTipListener can remove it, and handed back to the callback on
     * state changes.
     */
    private View mMediaTipView;
    /**
     * Stored raw, because its tip-view type is fixed by setVideoTipListener, so calls on it are
     * unchecked.
     */
    private MediaCallback mMediaCallback;
    /**
     * Remembered so that an operator set after setSpeedChangeEnable(true) still gets its speed
     * list built.
     */
    private boolean isChangeSpeedEnable = false;
    /**
     * Current ratio, replaced on each initPlayer; changeVideoSize derives the width from it.
     */
    private float mWidthHeightRatio = WIDTH_HEIGHT_RATIO;
    /**
     * True while the user drags the progress bar, so progress reports don't move it meanwhile.
     */
    private boolean isSeeking = false;
    /**
     * Built by the first configSpeedList that has an operator, then reused with replaced data.
     */
    private SpeedAdapter adapter;

    public MediaPlayerWrapper(Context context) {
        this(context, null);
    }

    public MediaPlayerWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.status_widget_videoplay, this, false);
        super.addView(binding.getRoot());

        binding.layoutVideo.setRatio(mWidthHeightRatio, RatioFrameView.RatioBaseType.WidthBase);
        // The speed, not-supported, replay, tip and progress panels all start hidden; settings and
        // player states reveal them.
        binding.tvSpeed.setVisibility(GONE);
        binding.layoutSpeedOption.setVisibility(GONE);
        binding.clNotSupport.setVisibility(GONE);
        binding.tvReplayTip.setVisibility(GONE);
        binding.layoutTip.setVisibility(GONE);
        binding.layoutProgress.setVisibility(GONE);

        // A tap does nothing without an operator or while the video opens or buffers.
        binding.btnPlayPause.setOnClickListener(v -> {
            if (mediaPlayerOperator == null) return;
            MediaPlayerOperatorBase.MediaPlayerState state = mediaPlayerOperator.getCurrentMediaPlayerState();
            if (state == MediaPlayerOperatorBase.MediaPlayerState.Playing
                    || state == MediaPlayerOperatorBase.MediaPlayerState.Paused) {
                mediaPlayerOperator.tooglePlayPause();
            } else if (state != MediaPlayerOperatorBase.MediaPlayerState.Opening
                    && state != MediaPlayerOperatorBase.MediaPlayerState.Buffering) {
                // From an idle, finished or failed state the caller fetches the video again.
                if (mMediaCallback != null) {
                    mMediaCallback.onReplay();
                }
            }
        });
        binding.imgSpeaker.setOnClickListener(v -> {
            if (mediaPlayerOperator != null) {
                setMuteState(!mediaPlayerOperator.isMuteState());
            }
        });
        binding.tvSpeed.setOnClickListener(v -> binding.layoutSpeedOption.setVisibility(
                binding.layoutSpeedOption.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // Progress is kept in thousandths of the length, e.g. 30 s into 120 s is 250.
        binding.sbProgress.setMax(1000);
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set while the user drags, so onProgressChanged stops moving the bar under the
                // finger.
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking, so the next progress report moves the bar again.
                isSeeking = false;
                if (mediaPlayerOperator != null) {
                    // Seeks by fraction, e.g. 250 becomes 0.25 of the length.
                    mediaPlayerOperator.seek(seekBar.getProgress() / 1000F);
                }
            }
        });
    }

    public void setMediaPlayerOperator(MediaPlayerOperatorBase mediaPlayerOperator) {
        this.mediaPlayerOperator = mediaPlayerOperator;
        if (mediaPlayerOperator != null) {
            // The operator draws into the video area and reports back through innerListener; the
            // speed list is rebuilt for it when speed changing is on.
            mediaPlayerOperator.initLayout(binding.layoutVideo, innerListener);
            if (isChangeSpeedEnable) {
                configSpeedList();
            }
        }
    }

    /**
     * The tip view shows in the centre of the video while it opens or after it stops; the
     * callback hears the player's state changes. A later call replaces both.
     */
    public <T extends View> void setVideoTipListener(@NonNull T tipView, LayoutParams layoutParams, MediaCallback<T> callback) {
        // Only one tip view is hosted; the previous one is removed before the new one is added.
        if (mMediaTipView != null) {
            binding.layoutTip.removeView(mMediaTipView);
        }
        binding.layoutTip.addView(tipView, layoutParams);
        mMediaTipView = tipView;
        mMediaCallback = callback;
    }

    /**
     * false shows the "not supported" panel in place of the player.
     */
    public void showPlayer(boolean show) {
        binding.rlPlayer.setVisibility(show ? VISIBLE : GONE);
        binding.clNotSupport.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Sets the ratio, the progress-bar visibility and the mute icon even without an operator, then
     * returns the operator's initPlay result, or false when there is no operator.
     */
    public boolean initPlayer(@NonNull String playUrl, boolean isPlayingStream, boolean isReverse, boolean volumeMute) {
        Log.d(TAG, "initPlayer() called with: url = [" + playUrl + "], isPlayingStream = [" + isPlayingStream
                + "], isReverse = [" + isReverse + "], isMute = [" + volumeMute + "]");
        // E.g. a reversed video gets 1 / 0.818, about 1.222, so the area is wider than it is high.
        mWidthHeightRatio = isReverse ? 1 / WIDTH_HEIGHT_RATIO : WIDTH_HEIGHT_RATIO;
        binding.layoutVideo.setRatio(mWidthHeightRatio, RatioFrameView.RatioBaseType.WidthBase);
        // A live stream has no length to seek in.
        binding.layoutProgress.setVisibility(isPlayingStream ? GONE : VISIBLE);
        // Mute is set before initPlay, so the icon is right from the start.
        setMuteState(volumeMute);
        boolean result = false;
        if (mediaPlayerOperator != null) {
            result = mediaPlayerOperator.initPlay(playUrl, isPlayingStream, isReverse, volumeMute);
        }
        return result;
    }

    public boolean startPlay() {
        // False when no operator is set; otherwise the operator's answer.
        return mediaPlayerOperator != null && mediaPlayerOperator.startPlay();
    }

    public boolean pausePlay() {
        return mediaPlayerOperator != null && mediaPlayerOperator.pausePlay();
    }

    public void stopPlay() {
        if (mediaPlayerOperator != null) {
            mediaPlayerOperator.stopPlay();
        }
    }

    public void release() {
        if (mediaPlayerOperator != null) {
            mediaPlayerOperator.releaseMediaPlayer();
        }
    }

    public Bitmap getCurrentFrame() {
        return mediaPlayerOperator != null ? mediaPlayerOperator.getCurrentFrame() : null;
    }

    public boolean isVideoPlayingOrPause() {
        if (mediaPlayerOperator == null) return false;
        MediaPlayerOperatorBase.MediaPlayerState state = mediaPlayerOperator.getCurrentMediaPlayerState();
        return state == MediaPlayerOperatorBase.MediaPlayerState.Playing
                || state == MediaPlayerOperatorBase.MediaPlayerState.Paused;
    }

    public void setMuteState(boolean isMuteState) {
        if (mediaPlayerOperator != null) {
            mediaPlayerOperator.setMuteState(isMuteState);
        }
        // Selected means sound on.
        binding.imgSpeaker.setSelected(!isMuteState);
    }

    public void setSpeedChangeEnable(boolean enable) {
        isChangeSpeedEnable = enable;
        binding.tvSpeed.setVisibility(enable ? VISIBLE : GONE);
        // Disabling also closes an open list; enabling builds the list now if an operator exists,
        // and otherwise setMediaPlayerOperator builds it later.
        if (!enable) {
            binding.layoutSpeedOption.setVisibility(GONE);
        } else {
            configSpeedList();
        }
    }

    private void configSpeedList() {
        if (mediaPlayerOperator == null) return;
        // Finds the entry whose speed equals the current one exactly; with speeds 0.5, 1.0 and 2.0
        // and a current speed of 2.0, the match is position 2.
        List<SpeedDisplayEntity> speedList = mediaPlayerOperator.getSupportPlaySpeedList();
        float playSpeed = mediaPlayerOperator.getPlaySpeed();
        int selectPosition = -1;
        for (int i = 0; i < speedList.size(); i++) {
            if (playSpeed == speedList.get(i).speed) {
                selectPosition = i;
                break;
            }
        }
        // The adapter and its vertical layout manager are set up once; later calls only swap the
        // list.
        if (adapter == null) {
            adapter = new SpeedAdapter(getContext(), this, speedList);
            binding.rvSpeed.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.rvSpeed.setAdapter(adapter);
        } else {
            adapter.replaceListData(speedList);
        }
        // Without a match the label falls back to "1x", and -1 is passed to the adapter.
        binding.tvSpeed.setText(selectPosition == -1 ? "1x" : speedList.get(selectPosition).speedDisplay);
        adapter.selectPosition(selectPosition);
    }

    /**
     * Called from a tap on a speed item: applies the rate, shows its label and closes the list.
     */
    private void changePlaySpeed(SpeedDisplayEntity entity) {
        if (mediaPlayerOperator != null) {
            mediaPlayerOperator.setPlaySpeed(entity.speed);
        }
        binding.tvSpeed.setText(entity.speedDisplay);
        binding.layoutSpeedOption.setVisibility(GONE);
    }

    public float getWidthHeightRatio() {
        return mWidthHeightRatio;
    }

    // 视频区域尺寸改变（不包含整体布局尺寸）
    public void changeVideoSize(int newHeight) {
        ViewGroup.LayoutParams lp = binding.layoutVideo.getLayoutParams();
        lp.height = newHeight;
        lp.width = Math.round(newHeight * mWidthHeightRatio);
        binding.layoutVideo.setLayoutParams(lp);
    }

    /**
     * Milliseconds as m:ss, e.g. 65000 gives "1:05".
     */
    private static String formatTime(long millis) {
        // Negative times show as 0:00, and minutes are not folded into hours, so two hours shows
        // as 120:00.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Given to the operator in setMediaPlayerOperator; it is the only path from player events back
     * to the panel.
     */
    private final MediaPlayerOperatorBase.OnMediaPlayStateChangedListener innerListener = new MediaPlayerOperatorBase.OnMediaPlayStateChangedListener() {
        @Override
        public void onProgressChanged(long mediaLength, long streamingProgress, long playingProgress) {
            // Skips reports while the length is unknown, which also avoids a division by zero, and
            // while the user drags the bar.
            if (mediaLength <= 0 || isSeeking) return;
            binding.tvTotalTime.setText(formatTime(mediaLength));
            binding.tvCurrentTime.setText(formatTime(playingProgress));
            // Uses the same thousandths scale as the bar's max, e.g. 45000 ms played of 180000
            // gives 250; streamingProgress fills the secondary bar the same way.
            binding.sbProgress.setProgress((int) (playingProgress * 1000 / mediaLength));
            binding.sbProgress.setSecondaryProgress((int) (streamingProgress * 1000 / mediaLength));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPlayerStateChanged(MediaPlayerOperatorBase.MediaPlayerState state, String extraMsg) {
            Log.d(TAG, "onPlayerStateChanged() called with: state = [" + state + "], extraMsg = [" + extraMsg + "]");
            switch (state) {
                // Opening and buffering show the tip area and hide the replay text; the callback
                // gets the tip view so it can update it.
                case Opening:
                case Buffering:
                    binding.layoutTip.setVisibility(VISIBLE);
                    binding.tvReplayTip.setVisibility(GONE);
                    if (mMediaCallback != null) mMediaCallback.onOpening(mMediaTipView);
                    break;
                case Playing:
                    // Playing hides both tips and shows the pause icon.
                    binding.layoutTip.setVisibility(GONE);
                    binding.tvReplayTip.setVisibility(GONE);
                    binding.btnPlayPause.setImageResource(R.drawable.status_icon_video_pause_white);
                    if (mMediaCallback != null) mMediaCallback.onPlaying();
                    break;
                // Paused, Completed and Stopped/End only switch the button to the play icon; the
                // tip area keeps its last visibility.
                case Paused:
                    binding.btnPlayPause.setImageResource(R.drawable.status_icon_video_play_white);
                    if (mMediaCallback != null) mMediaCallback.onPause();
                    break;
                case Completed:
                    binding.btnPlayPause.setImageResource(R.drawable.status_icon_video_play_white);
                    if (mMediaCallback != null) mMediaCallback.onComplete();
                    break;
                case Stopped:
                case End:
                    binding.btnPlayPause.setImageResource(R.drawable.status_icon_video_play_white);
                    if (mMediaCallback != null) mMediaCallback.onStop();
                    break;
                case Error:
                    // An error hides the tip area and shows the replay icon and the message, or a
                    // default text when extraMsg is null; the next tap then reaches onReplay.
                    binding.layoutTip.setVisibility(GONE);
                    binding.btnPlayPause.setImageResource(R.drawable.status_icon_replay);
                    binding.tvReplayTip.setVisibility(VISIBLE);
                    binding.tvReplayTip.setText(extraMsg == null ? "视频播放失败，点击重试" : extraMsg);
                    if (mMediaCallback != null) {
                        // The callback gets the replay text view after its text is set, so it may
                        // restyle or replace it.
                        mMediaCallback.onError(binding.tvReplayTip, mMediaTipView);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One playback speed the player offers: the rate and its label, e.g. 2.0 and "2x".
     */
    public static class SpeedDisplayEntity {
        /**
         * Compared with == to the operator's current speed, so it must equal that value exactly to
         * be shown as selected.
         */
        public float speed;
        public String speedDisplay;

        public SpeedDisplayEntity(float speed, String speedDisplay) {
            this.speed = speed;
            this.speedDisplay = speedDisplay;
        }
    }

    /**
     * State changes of the player for the owner of the tip view.
     */
    public interface MediaCallback<T extends View> {
        /** The user pressed replay after the video stopped or failed. */
        void onReplay();

        /**
         * Called on both Opening and Buffering.
         */
        void onOpening(T tipView);

        void onPlaying();

        /**
         * Called on both Stopped and End.
         */
        void onStop();

        void onComplete();

        /**
         * Called on Error with the replay text view, already showing the message, and with the
         * caller's tip view.
         */
        void onError(TextView replayTipView, T statusTipView);

        void onPause();
    }

    /**
     * Single-selection list of speeds; each row's extra is its tv_content text view.
     */
    private static class SpeedAdapter extends Base_Adapter_RecyclerView_ItemSelect<SpeedDisplayEntity, TextView> {

        SpeedAdapter(Context context, MediaPlayerWrapper wrapper, List<SpeedDisplayEntity> listData) {
            super(context, listData, SelectMode.TYPE_SINGLE);
            setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int layoutPosition) {
                    // The selection moves first so the highlight follows the tap; then the wrapper
                    // applies the speed.
                    selectPosition(layoutPosition);
                    wrapper.changePlaySpeed(mListData.get(layoutPosition));
                }

                @Override
                public void onItemLongClick(View view, int layoutPosition) {
                }
            });
            setViewHolderCreateHandler((binding, viewType) -> (TextView) binding.itemView.findViewById(R.id.tv_content));
        }

        @Override
        public int getItemLayoutResource(int viewType) {
            return R.layout.status_item_play_speed_slide;
        }

        @Override
        public void onBindViewHolder(Base_RecyclerView_BindingAdapter.ViewHolderBinding<TextView> itemViewHolder, int position) {
            super.onBindViewHolder(itemViewHolder, position);
            // The selected state marks the current speed, and the text is the entry's label.
            itemViewHolder.extra.setSelected(isPositionSelected(position));
            itemViewHolder.extra.setText(mListData.get(position).speedDisplay);
        }
    }
}
