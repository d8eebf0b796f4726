/*
 * Wraps a pluggable MediaPlayerOperatorBase in a tap-driven video panel with a play/pause button,
 * a mute toggle, an optional horizontal speed picker and a tip area. The operator is attached
 * through setMediaPlayerOperator, which hands it the video container and an inner listener. Every
 * player state change flows through that listener: it resets and re-shows the panel views, then
 * forwards the event to the externally registered listeners. Touches reach a gesture detector only
 * while the player is Playing or Paused. Show and hide of the operator bar go through two shared
 * runnables, and a posted hide fires after a fixed delay.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.adapter.Base_Adapter_RecyclerView_ItemSelect;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_BindingAdapter;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_ViewHolder;
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerWrapper_Slide extends FrameLayout {
    /**
     * Width divided by height of the video area; changeVideoSize derives the width from a new
     * height using this value.
     */
    private final float WIDTH_HEIGHT_RATIO = 0.818F;

    /**
     * Starts false, so the constructor hides the speed label until setSpeedChangeEnable turns it
     * on.
     */
    private boolean isChangeSpeedEnable = false;
    private boolean isVolumeControlEnable = true;

    private final String TAG = "MediaPlayerWrapper_Slide";

    private MediaPlayerOperatorBase mediaPlayerOperator;
    /**
     * External listeners. The inner listener forwards every progress and state event to each entry
     * in insertion order. The play button also notifies them directly when it asks for a fresh
     * start.
     */
    private ArrayList<MediaPlayerOperatorBase.OnMediaPlayStateChangedListener> stateChangeCallbackList = new ArrayList<>();

    private RatioFrameView mLayoutVideo;
    private View mLayoutOperator;
    private View mMediaTipView;
    private FrameLayout mLayoutTip;
    private ImageView btnPlayPause;
    private ImageView imgSpeaker;
    private TextView tvSpeed;
    private RecyclerView rvSpeed;

    public MediaPlayerWrapper_Slide(Context context) {
        this(context, null);
    }

    public MediaPlayerWrapper_Slide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerWrapper_Slide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding is inflated without attaching, then added through FrameLayout's own addView,
        // so the root becomes this view's single child.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.status_widget_videoplay_slide, this, false);
        View root = binding.getRoot();
        super.addView(root);

        mLayoutVideo = root.findViewById(R.id.layout_video);
        mLayoutOperator = root.findViewById(R.id.layout_operator);
        mLayoutTip = root.findViewById(R.id.layout_tip);
        btnPlayPause = root.findViewById(R.id.btn_play_pause);
        imgSpeaker = root.findViewById(R.id.img_speaker);
        tvSpeed = root.findViewById(R.id.tv_speed);
        rvSpeed = root.findViewById(R.id.rv_speed);

        tvSpeed.setVisibility(isChangeSpeedEnable?VISIBLE:GONE);
        imgSpeaker.setVisibility(isVolumeControlEnable?VISIBLE:GONE);
        // Sets the video container's ratio before any operator is attached.
        mLayoutVideo.setRatio(WIDTH_HEIGHT_RATIO, RatioFrameView.RatioBaseType.WidthBase);

        // Wires listeners first, then hides the operator bar, tip and speed list, so the panel
        // starts collapsed.
        init();
    }

    private void init(){
        setListener();
        initOperatorPanel();
    }

    /**
     * Created in setListener and fed only from onTouchEvent while the player is Playing or Paused.
     */
    private GestureDetector mGestorDetector;

    private void setListener(){
        mGestorDetector = new GestureDetector(getContext(),new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                // A single tap toggles the bar. Hiding cancels any pending hide first. Showing
                // schedules a hide SHOW_HIDDEN_DELAY ms later.
                if(mLayoutOperator.getVisibility() == VISIBLE){
                    removeCallbacks(hiddenOperatorLayoutRunnable);
                    hiddenOperatorLayoutRunnable.run();
                }else{
                    showOperatorLayoutRunnable.run();
                    postDelayed(hiddenOperatorLayoutRunnable,SHOW_HIDDEN_DELAY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
                // Acts only on the second tap's ACTION_UP. If the bar is open, it reuses the
                // single-tap path to close it; otherwise the double tap pauses playback.
                if(e.getAction() == MotionEvent.ACTION_UP){
                    Log.d(TAG, "onDoubleTapEvent() called with up and make pausePlay");
                    if(mLayoutOperator.getVisibility() == VISIBLE){
                        onSingleTapConfirmed(e);
                    }else{
                        pausePlay();
                    }
                    return true;
                }
                return super.onDoubleTapEvent(e);
            }
        });

        btnPlayPause.setOnClickListener((view) -> {
            if (mediaPlayerOperator == null) return;
            // Any press collapses the speed list and schedules the bar to hide.
            handleTouchSpeedLayout();
            MediaPlayerOperatorBase.MediaPlayerState currentMediaPlayerState = mediaPlayerOperator.getCurrentMediaPlayerState();
            if (currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Playing ||
                    currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Paused) {
                // Playing and Paused are switched by the operator itself.
                mediaPlayerOperator.tooglePlayPause();
            } else if (currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Init ||
                    currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Stopped ||
                    currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Completed ||
                    currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.End ||
                    currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Error) {
                // For finished or failed states, the operator is not called here. Listeners get
                // Init with a null play type and decide how to restart. Opening matches neither
                // branch, so a press then does nothing beyond collapsing the speed list.
                for (MediaPlayerOperatorBase.OnMediaPlayStateChangedListener listener : stateChangeCallbackList) {
                    listener.onPlayerStateChanged(MediaPlayerOperatorBase.MediaPlayerState.Init, null);
                }
            }
        });

        imgSpeaker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTouchSpeedLayout();
                if(mediaPlayerOperator != null){
                    boolean muteState = mediaPlayerOperator.isMuteState();
                    // Flips the operator's current mute flag; with no operator the click only
                    // collapses the speed list.
                    setMuteState(!muteState);
                }
            }
        });

        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the speed list is open, the pending hide is cancelled so the bar stays up
                // until a choice or another touch.
                removeCallbacks(hiddenOperatorLayoutRunnable);

                // INVISIBLE rather than GONE keeps the label's space in the layout while the list
                // covers it.
                tvSpeed.setVisibility(INVISIBLE);
                rvSpeed.setVisibility(VISIBLE);

                // A zero width means the list has not been measured yet. Item widths in convert
                // depend on that width, so layout is requested and all items are refreshed 16 ms
                // later.
                if(rvSpeed.getWidth() == 0){
                    rvSpeed.requestLayout();
                    postDelayed(() -> {
                        if(adapter != null) adapter.notifyItemRangeChanged(0,adapter.getItemCount());
                    },16);
                }
            }
        });
    }

    /**
     * Milliseconds the operator bar stays visible after a tap or a control press before the hide
     * runnable runs.
     */
    private final int SHOW_HIDDEN_DELAY = 3000;
    // 当有速度调整的布局(RecyclerView)的时候，每次触摸屏幕要将RecyclerView隐藏，并显示TextView
    private void handleTouchSpeedLayout(){
        // Collapses the list and brings the label back only if speed change is enabled. Earlier
        // posted hides are not removed here, so the first one due hides the bar.
        rvSpeed.setVisibility(GONE);
        tvSpeed.setVisibility(isChangeSpeedEnable ? VISIBLE : GONE);
        postDelayed(hiddenOperatorLayoutRunnable,SHOW_HIDDEN_DELAY);
    }

    /**
     * Full reset of the panel. Pending show and hide runnables are cancelled so a late one cannot
     * reopen or close the bar after a state change.
     */
    private void initOperatorPanel(){
        removeCallbacks(showOperatorLayoutRunnable);
        removeCallbacks(hiddenOperatorLayoutRunnable);
        rvSpeed.setVisibility(GONE);
        mLayoutTip.setVisibility(GONE);
        mLayoutOperator.setVisibility(GONE);
    }

    public void addStateChangeListener(MediaPlayerOperatorBase.OnMediaPlayStateChangedListener listener){
        // Null and already registered listeners are ignored, so each listener is notified at most
        // once per event.
        if(listener == null) return;
        if(!stateChangeCallbackList.contains(listener)){
            stateChangeCallbackList.add(listener);
        }
    }

    public boolean removeStateChangeListener(MediaPlayerOperatorBase.OnMediaPlayStateChangedListener listener){
        // Returns true only if the listener was registered.
        return stateChangeCallbackList.remove(listener);
    }

    public <T extends View>void setVideoTipListener(@NonNull T tipView, LayoutParams layoutParams){
        // Only one tip view is kept. The previous one is removed from the tip container before the
        // new view is added with the given layout params.
        if(mMediaTipView != null){
            mLayoutTip.removeView(mMediaTipView);
            mMediaTipView = null;
        }
        mLayoutTip.addView(tipView,layoutParams);
        mMediaTipView = tipView;
    }

    /**
     * Registered with the operator in setMediaPlayerOperator. It updates the panel first and
     * forwards the event afterwards, so external listeners see the views already changed.
     */
    private class InnerListener implements MediaPlayerOperatorBase.OnMediaPlayStateChangedListener {

        @Override
        public void onProgressChanged(long totalLength, long streamingProgress, long playingProgress) {
            for(MediaPlayerOperatorBase.OnMediaPlayStateChangedListener l : stateChangeCallbackList){
                l.onProgressChanged(totalLength, streamingProgress, playingProgress);
            }
        }

        @Override
        public void onPlayerStateChanged(MediaPlayerOperatorBase.MediaPlayerState currentPlayerState, String playType) {
            // End changes nothing. Init and Stopped have no case and are only forwarded.
            switch (currentPlayerState){
                case End:
                    break;
                case Opening:
                    // While opening, the bar is hidden and the tip area (e.g. a loading view) is
                    // shown.
                    initOperatorPanel();

                    mLayoutTip.setVisibility(VISIBLE);
                    break;
                case Playing:
                    // 播放视频时，隐藏loading界面
                    mLayoutTip.setVisibility(GONE);
                    initOperatorPanel();
                    btnPlayPause.setImageResource(R.drawable.status_icon_video_pause_white);
                    break;
                case Paused:
                    initOperatorPanel();

                    // Paused shows the bar with no hide scheduled, since the reset cancelled
                    // pending runnables. It stays until a tap.
                    showOperatorLayoutRunnable.run();
                    btnPlayPause.setImageResource(R.drawable.status_icon_video_play_white);
                    break;
                case Completed:
                    initOperatorPanel();

                    showOperatorLayoutRunnable.run();
                    btnPlayPause.setImageResource(R.drawable.status_icon_video_play_white);

                    // Completed also shows the bar with a play icon, and reveals the tip area as
                    // well.
                    mLayoutTip.setVisibility(VISIBLE);
                    break;
                case Error:
                    Log.d(TAG, "onPlayerStateChanged() tip visible ");

                    initOperatorPanel();

                    // Error keeps the bar hidden but sets the replay icon and shows the tip.
                    // Pressing the button then triggers the Init notification path.
                    btnPlayPause.setImageResource(R.drawable.status_icon_replay);

                    mLayoutTip.setVisibility(VISIBLE);
                    break;
            }
            for(MediaPlayerOperatorBase.OnMediaPlayStateChangedListener l : stateChangeCallbackList){
                l.onPlayerStateChanged(currentPlayerState, playType);
            }
        }
    }

    private InnerListener innerListener = new InnerListener();


    // 获取当前帧画面图片
    public Bitmap getCurrentFrame(){
        // Null when no operator is attached; otherwise whatever the operator returns.
        Bitmap bitmap = null;
        if(mediaPlayerOperator != null){
            bitmap = mediaPlayerOperator.getCurrentFrame();
        }
        return bitmap;
    }

    // 当前是否正在播放或者处于暂停状态
    public boolean isVideoPlayingOrPause(){
        // True only for Playing or Paused; false without an operator.
        boolean result = false;
        if(mediaPlayerOperator != null){
            MediaPlayerOperatorBase.MediaPlayerState currentMediaPlayerState = mediaPlayerOperator.getCurrentMediaPlayerState();
            if(currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Playing
                    || currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Paused){
                result = true;
            }
        }
        return result;
    }

    public void setVolumeControlEnable(boolean volumeControlEnable) {
        isVolumeControlEnable = volumeControlEnable;
        // Only changes the speaker icon's visibility; the current mute state is left as it is.
        imgSpeaker.setVisibility(volumeControlEnable?VISIBLE:GONE);
    }

    /*
     * 初始化播放资源地址
     * 将所有播放相关的变量都一次配置好
     * */
    public boolean initPlayer(@NonNull String playUrl
            , boolean isPlayingStream, boolean isReverse, boolean volumeMute){
        Log.d(TAG, "initPlayer() called with: url = [" + playUrl
                + "], isPlayingStream = [" + isPlayingStream
                + "], isReverse = [" + isReverse
                + "], isMute = [" + volumeMute + "]");
        boolean result = false;
        // Mute is applied before the operator check so the speaker icon reflects volumeMute even
        // when no operator is attached. In that case the result stays false.
        setMuteState(volumeMute);
        if(mediaPlayerOperator != null){
            result = mediaPlayerOperator.initPlay(playUrl, isPlayingStream, isReverse, volumeMute);
        }
        return result;
    }

    public boolean startPlay(){
        boolean result = false;
        Log.d(TAG, "startPlay() called mediaPlayerOperator:" + mediaPlayerOperator);
        if(mediaPlayerOperator != null){
            // Each control call returns false or does nothing when no operator is set.
            result = mediaPlayerOperator.startPlay();
        }
        return result;
    }

    public boolean pausePlay(){
        boolean result = false;
        Log.d(TAG, "pausePlay() called mediaPlayerOperator:" + mediaPlayerOperator);
        if(mediaPlayerOperator != null){
            result = mediaPlayerOperator.pausePlay();
        }
        return result;
    }

    public void stopPlay(){
        Log.d(TAG, "stopPlay() called mediaPlayerOperator:" + mediaPlayerOperator);
        if(mediaPlayerOperator != null){
            mediaPlayerOperator.stopPlay();
        }
    }

    public void release(){
        Log.d(TAG, "releaseMediaPlayer() called mediaPlayerOperator:" + mediaPlayerOperator);
        if(mediaPlayerOperator != null){
            mediaPlayerOperator.releaseMediaPlayer();
        }
        // After releasing, the panel is collapsed. The operator reference is kept, so later calls
        // still reach it.
        initOperatorPanel();
    }

    public void setMediaPlayerOperator(MediaPlayerOperatorBase mediaPlayerOperator) {
        this.mediaPlayerOperator = mediaPlayerOperator;
        if(mediaPlayerOperator != null){
            // The operator gets the video container and the inner listener; without this call no
            // state events reach the panel. Passing null only clears the reference.
            mediaPlayerOperator.initLayout(mLayoutVideo, innerListener);
            if(isChangeSpeedEnable){
                // The speed list is built only if speed change was already enabled. Enabling it
                // later builds the list through setSpeedChangeEnable.
                configSpeedList();
            }
        }
    }

    /**
     * Created once by configSpeedList and reused afterwards with replaced data.
     */
    private SpeedAdapter adapter;

    private void configSpeedList(){
        if(mediaPlayerOperator == null) return;
        // The current speed is matched against the supported list by exact float equality. The
        // first match is selected; no match leaves -1.
        List<MediaPlayerWrapper.SpeedDisplayEntity> supportPlaySpeedList = mediaPlayerOperator.getSupportPlaySpeedList();
        float playSpeed = mediaPlayerOperator.getPlaySpeed();
        int selectPosition = -1;
        for(int i = 0 ; i < supportPlaySpeedList.size(); i++){
            if(playSpeed == supportPlaySpeedList.get(i).speed){
                selectPosition = i;
                break;
            }
        }
        if(adapter == null){
            // The divider's intrinsic width feeds the item width formula. A negative intrinsic
            // width is clamped to 0 by the adapter.
            Drawable dividerDrawable = ContextCompat.getDrawable(rvSpeed.getContext(),R.drawable.status_shape_vertical_line);
            adapter = new SpeedAdapter(getContext(),this,supportPlaySpeedList,dividerDrawable.getIntrinsicWidth());
            adapter.lastIndex = selectPosition;
            // First build only: horizontal layout manager, divider decoration and adapter are
            // added once. Rebuilding would stack decorations.
            rvSpeed.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            LinearLayoutManagerItemDecoration linearLayoutManagerItemDecoration = new LinearLayoutManagerItemDecoration(rvSpeed.getContext(), LinearLayoutManager.HORIZONTAL);
            linearLayoutManagerItemDecoration.setDrawable(dividerDrawable);
            rvSpeed.addItemDecoration(linearLayoutManagerItemDecoration);
            rvSpeed.setAdapter(adapter);
        }else{
            // Later calls keep the adapter and decoration and swap in the new speed list and
            // selection.
            adapter.lastIndex = selectPosition;
            adapter.replaceListData(supportPlaySpeedList);
        }
        if(selectPosition == -1){
            // With no matching speed the label falls back to 1x and no item is selected.
            tvSpeed.setText("1x");
        }else{
            tvSpeed.setText(supportPlaySpeedList.get(selectPosition).speedDisplay);
        }
        adapter.selectPosition(selectPosition);
    }

    /**
     * Single-selection speed adapter whose items share rvSpeed's width across at most five visible
     * columns.
     */
    private static class SpeedAdapter extends Base_Adapter_RecyclerView_ItemSelect<MediaPlayerWrapper.SpeedDisplayEntity,TextView>{
        /**
         * Index of the selected speed. Clicking the same item again is ignored, and -1 means none.
         */
        private int lastIndex = -1;
        /**
         * Visible column count, recomputed on each getItemCount as min(5, size), or 1 when the
         * list is empty.
         */
        private float COLUMN_COUNT = 1;
        private float dividerDrawableWidth = 0;

        MediaPlayerWrapper_Slide wrapper;
        public SpeedAdapter(Context context, MediaPlayerWrapper_Slide wrapper, List<MediaPlayerWrapper.SpeedDisplayEntity> listData, float dividerDrawableWidth) {
            super(context, listData, Base_Adapter_RecyclerView_ItemSelect.SelectMode.TYPE_SINGLE);
            this.dividerDrawableWidth = dividerDrawableWidth;
            if(dividerDrawableWidth <= 0){ // 如果分割线的长度无效，设置0
                this.dividerDrawableWidth = 0;
            }
            this.wrapper = wrapper;

            setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int layoutPosition) {
                    // Repeat clicks on the selected item return early, so the operator is not
                    // asked to set the same speed again.
                    if(lastIndex == layoutPosition) return;
                    lastIndex = layoutPosition;
                    selectPosition(lastIndex);

                    MediaPlayerWrapper.SpeedDisplayEntity entity = mListData.get(layoutPosition);
                    // The wrapper applies the speed, updates its label and collapses the list.
                    wrapper.changePlaySpeed(entity.speed,entity.speedDisplay);
                }

                @Override
                public void onItemLongClick(View view, int layoutPosition) {

                }
            });
            setViewHolderCreateHandler((binding, viewType) -> {
                TextView tvContent = binding.itemView.findViewById(R.id.tv_content);
                return tvContent;
            });
        }

        @Override
        public int getItemCount() {
            if(mListData == null || mListData.size() == 0){
                COLUMN_COUNT = 1;
            }else{
                // With eight speeds, five columns are still used, so items keep one fifth of the
                // width and the list scrolls.
                COLUMN_COUNT = Math.min(5,mListData.size());
            }
            return super.getItemCount();
        }

        @Override
        public int getItemLayoutResource(int viewTpe) {
            return R.layout.status_item_play_speed_slide;
        }



        @Override
        protected void convert(View itemView, int viewType, Base_RecyclerView_BindingAdapter.ViewHolderBinding<TextView> itemViewHolder) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if(lp != null){
                // Width = (list width − (columns − 1) × divider width) / columns. Example: 500 px
                // wide, five columns, 2 px divider gives (500 − 8) / 5 = 98.4, truncated to 98. A
                // list width of 0 yields 0, which is why the label click refreshes items after
                // layout.
                lp.width = (int) ((wrapper.rvSpeed.getWidth() - Math.floor(COLUMN_COUNT - 1) * dividerDrawableWidth) / COLUMN_COUNT);
                itemView.setLayoutParams(lp);
            }
        }

        @Override
        public void onBindViewHolder(Base_RecyclerView_BindingAdapter.ViewHolderBinding<TextView> itemViewHolder, int position) {
            super.onBindViewHolder(itemViewHolder,position);
            TextView tvContent = itemViewHolder.extra;
            // Selection state drives the text's selected look; the text is the entity's display
            // string.
            tvContent.setSelected(isPositionSelected(position));
            tvContent.setText(mListData.get(position).speedDisplay);
        }
    }

    private void changePlaySpeed(float speed, String speedDisplay){
        if(mediaPlayerOperator != null){
            // The label and list update even without an operator, but the speed then has no
            // effect.
            mediaPlayerOperator.setPlaySpeed(speed);
        }
        tvSpeed.setText(speedDisplay);
        handleTouchSpeedLayout();
    }

    public void setSpeedChangeEnable(boolean isReverseEnable){
        // The flag governs the speed label and list as a whole. Disabling hides both; enabling
        // rebuilds the list from the current operator.
        isChangeSpeedEnable = isReverseEnable;
        tvSpeed.setVisibility(isChangeSpeedEnable ? VISIBLE:GONE);
        if(!isReverseEnable) {
            rvSpeed.setVisibility(GONE);
        }else{
            configSpeedList();
        }
    }

    public boolean isChangeSpeedEnable() {
        return isChangeSpeedEnable;
    }

    public void seek(float progressPercent){
        if(mediaPlayerOperator != null){
            // The percent value is passed through unchanged; its range is up to the operator.
            mediaPlayerOperator.seek(progressPercent);
        }
    }

    public void setMuteState(boolean isMuteState){
        Log.d(TAG, "setMuteState() called with: isMute = [" + isMuteState + "]");
        if(mediaPlayerOperator != null) {
            mediaPlayerOperator.setMuteState(isMuteState);
        }
        // The speaker is selected when sound is on, i.e. the inverse of the mute flag.
        imgSpeaker.setSelected(!isMuteState);
    }

    public boolean isRealPlay(){
        if(mediaPlayerOperator != null){
            // Reads the operator's field directly; false when no operator is attached.
            return mediaPlayerOperator.isRealPlay;
        }
        return false;
    }

    // 视频区域尺寸改变（不包含整体布局尺寸）
    public void changeVideoSize(int newHeight){
        // Sets only the video container. Example: newHeight 1000 gives width round(1000 × 0.818) =
        // 818.
        ViewGroup.LayoutParams lp = mLayoutVideo.getLayoutParams();
        lp.height = newHeight;
        lp.width = Math.round(newHeight * WIDTH_HEIGHT_RATIO);
        mLayoutVideo.setLayoutParams(lp);
    }

    /**
     * Shared by the tap handler and the Paused and Completed states; passed to removeCallbacks so
     * posted runs can be cancelled.
     */
    private Runnable showOperatorLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            mLayoutOperator.setVisibility(VISIBLE);
        }
    };

    /*
     * 隐藏操作栏
     * */
    private Runnable hiddenOperatorLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            mLayoutOperator.setVisibility(GONE);
        }
    };

    /**
     * 触摸事件处理逻辑：
     * 1、如果当前未在播放或暂停，不做特殊处理
     * 2、如果是当前正在播放或暂停，则调用公用的手势管理器onTouchEvent方法，传入event即可，其他方法都不用调用，由手势管理器，管理事件的响应
     * */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no operator, touches get the normal FrameLayout handling and no gestures.
        if(mediaPlayerOperator == null) return super.onTouchEvent(event);

        if(rvSpeed.getVisibility() == VISIBLE){ // 处理速度改变布局，滑动事件时，隐藏速度切换布局，显示回播放速度TextView
            // While the list is open, each touch event collapses it and schedules a hide, and is
            // not passed to the gesture detector.
            handleTouchSpeedLayout();
            return super.onTouchEvent(event);
        }
        MediaPlayerOperatorBase.MediaPlayerState currentMediaPlayerState = mediaPlayerOperator.getCurrentMediaPlayerState();
        boolean isContainSpecialState = currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Paused
                || currentMediaPlayerState == MediaPlayerOperatorBase.MediaPlayerState.Playing;
        if(isContainSpecialState){
            // Returning true claims the whole gesture, so later events of the same gesture reach
            // the detector and taps are recognised.
            mGestorDetector.onTouchEvent(event);
            return true;
        }

        return super.onTouchEvent(event);
    }

    public float getWidthHeightRatio() {
        // Exposes the same ratio used by changeVideoSize.
        return WIDTH_HEIGHT_RATIO;
    }
}
