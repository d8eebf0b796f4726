/*
 * Shows one video player that either streams live monitoring video for an elevator register code
 * or plays back recorded clips for a list of alarm numbers, with a selectable list when more than
 * one stream or clip exists. Creation arguments choose the mode, and parameterCheck starts the
 * first queryVideo, which checks permissions, fetches a playable URL, and hands it to startPlay in
 * the parent player fragment. currentPlayIndex is shared by the list adapter, onReplay and
 * queryVideo, so a list click only has to set the index and call onReplay. A throttled frame-grab
 * stream covers the player with a still image while its size changes and removes it once resizing
 * settles. A static helper loads and caches the supported playback speeds.
 */
package com.torsaro.weibao.lib_base.alarm.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.adapter.Base_Adapter_RecyclerView_ItemSelect;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_BindingAdapter;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_ViewHolder;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.ant.response.PlayVideoResponse;
import com.torsaro.weibao.lib_network.ant.response.VideoResponse;
import com.torsaro.weibao.lib_network.ant.response.VideoUrl;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说明： 监控，视频回播界面
 */
public class Status_Fragment_VideoPlay_Event extends Status_Fragment_VlcPlayer {
    /**
     * Argument key for the back button's visibility; the other argument keys are written as
     * literals in the factory methods and parameterCheck.
     */
    private static final String KEY_SHOW_BACK_BUTTON = "show_back_button";
    private AlarmVideoAdapter adapter;
    //是否已经绑定Activity
    private boolean isAttached = false;
    /**
     * Decided once in initView; every watermark show or hide in the player callbacks checks this
     * flag first.
     */
    protected boolean showWatermark = false;
    //是否监控界面，false播放界面
    protected boolean isMonitor = false;
    //电梯监控用注册码
    protected String registerCode = null;
    //告警编号数组
    protected ArrayList<String> alarmNoList = null;
    //告警列表的当前播放视频
    protected int currentPlayIndex = -1;
    protected View rootView;
    private TextView tvWatermarkId;
    private View layoutWatermark;
    private MediaPlayerWrapper mediaPlayer;
    private RecyclerView rvAlarmVideo;
    private ImageView videoSnap;
    private ImageView img_back;
    /**
     * The in-flight URL request; while it is not disposed, queryVideo ignores new calls.
     */
    private Disposable mRequestDisposable;
    /**
     * Subscription of the frame-grab stream created in initView and disposed in onDestroyView.
     */
    private Disposable mVideoCurrentFrameRequestDisposable;
    /**
     * Captured when initView subscribes; changeVideoSize pushes heights through it and checks
     * isDisposed first, because it is kept after onDestroyView disposes the stream.
     */
    private ObservableEmitter<Integer> mVideoSnapGetEmitter;

    /**
     * Monitor instance with a reverse state of 0 and a video state of "1".
     */
    public static Status_Fragment_VideoPlay_Event newMonitorInstance(String registerCode, boolean showBackButton) {
        return newMonitorInstance(registerCode,showBackButton, 0,"1");
    }

    /**
     * Monitor mode stores the register code under key2 as a String, and only this mode writes key3
     * and key4, which parameterCheck copies into the parent's reverse and state fields.
     */
    public static Status_Fragment_VideoPlay_Event newMonitorInstance(String registerCode, boolean showBackButton, int videoReverseState, String videoState) {
        Status_Fragment_VideoPlay_Event fragment = new Status_Fragment_VideoPlay_Event();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_data_key1", true);
        bundle.putString("bundle_data_key2", registerCode);
        bundle.putInt("bundle_data_key3",videoReverseState);
        bundle.putString("bundle_data_key4",videoState);
        bundle.putBoolean(KEY_SHOW_BACK_BUTTON, showBackButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Playback mode writes the alarm numbers under the same key2 as an ArrayList, so
     * parameterCheck must read key1 first to know which type to fetch.
     */
    public static Status_Fragment_VideoPlay_Event newPlaybackInstance(ArrayList<String> alarmNoList) {
        Status_Fragment_VideoPlay_Event fragment = new Status_Fragment_VideoPlay_Event();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_data_key1", false);
        bundle.putStringArrayList("bundle_data_key2", alarmNoList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // changeVideoSize reads this flag and does nothing while the fragment is not attached.
        isAttached = true;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so that a resize arriving during detach is already
        // ignored.
        isAttached = false;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("Status_Fragment_VlcPlay", ">>>>>>>>>>>>>>>onCreateView() called ");
        // init runs before rootView is returned, so initView can look up every view from rootView.
        rootView = inflater.inflate(R.layout.status_fragment_videoplay_event, container, false);
        init();
        return rootView;
    }


    private void init() {
        // A failed check only shows a toast; initView still runs, so the empty player and its
        // controls are built anyway.
        if (!parameterCheck()) {
            CustomToast.showToast("参数缺失");
        }
        initView();
    }

    /**
     * Returns false when there are no arguments, when monitor mode has no register code, or when
     * playback mode has a null or empty alarm list. On success it sets currentPlayIndex to 0 and
     * starts the first request. The result comes back through a main-thread observeOn, so it is
     * handled after onCreateView has returned and initView has set up the views.
     */
    protected boolean parameterCheck() {
        if (getArguments() == null) {
            return false;
        }
        // A missing key1 means playback mode.
        isMonitor = getArguments().getBoolean("bundle_data_key1", false);
        if (isMonitor) {
            registerCode = getArguments().getString("bundle_data_key2");
        } else {
            alarmNoList = getArguments().getStringArrayList("bundle_data_key2");
        }
        // && binds tighter than ||, so this reads as "monitor without code" or "playback without
        // alarms".
        if (isMonitor && registerCode == null || (!isMonitor && (alarmNoList == null || alarmNoList.size() == 0))) {
            return false;
        }
        // Both modes start at the first entry: the first alarm clip, or after sorting, the first
        // camera stream.
        currentPlayIndex = 0;
        if (!isMonitor) {
            queryVideo(false, null, alarmNoList.get(0), null);
        } else {
            queryVideo(true, registerCode, null, null);
        }
        // In playback mode these keys are absent, so the reverse state falls back to 0 and the
        // state to null.
        mVideoReverseState = getArguments().getInt("bundle_data_key3",0);
        mVideoState = getArguments().getString("bundle_data_key4");
        return true;
    }

    protected void initView() {
        Bundle arguments = getArguments();
        // Without arguments the back button stays hidden.
        boolean hasBackButton = arguments != null ? arguments.getBoolean(KEY_SHOW_BACK_BUTTON) : false;
        mediaPlayer = rootView.findViewById(R.id.weixiaobaoPlayer);
        videoSnap = rootView.findViewById(R.id.img_snap);
        layoutWatermark = rootView.findViewById(R.id.layout_watermark);
        tvWatermarkId = rootView.findViewById(R.id.tv_watermark_id);
        rvAlarmVideo = rootView.findViewById(R.id.recyclerView_alarm);
        img_back = rootView.findViewById(R.id.img_back);
        img_back.setVisibility(hasBackButton ? View.VISIBLE : View.GONE);

        initVlcMediaPlayerHelp(mediaPlayer);
        setTipViewForMediaPlayer();

        String videoWatermarkID = LocalCache.getVideoWatermarkID();
        boolean hiddenWatermarkPermisson = UserPermissionUtil.hasPermission("WB_MINE_WSY");
        // The watermark appears only when the user lacks the WB_MINE_WSY permission and a
        // watermark ID is cached; for example, with ID "A1" and no permission, the text becomes
        // "ID:A1".
        showWatermark = !hiddenWatermarkPermisson && !TextUtils.isEmpty(videoWatermarkID);
        Log.d("Status_Fragment_VlcPlay", "initView() watermarkId:" + videoWatermarkID +
                " hiddenWatermarkPermisson:" + hiddenWatermarkPermisson + " showWatermark:" + showWatermark);
        // The watermark stays hidden until onPlaying reports that playback has started.
        layoutWatermark.setVisibility(View.GONE);
        if (showWatermark) {
            tvWatermarkId.setText("ID:" + videoWatermarkID);
        }
        // The list is hidden in monitor mode at first; queryVideo shows it later if the server
        // returns several camera streams. For playback, three alarms give the labels "视频1", "视频2"
        // and "视频3".
        if (isMonitor || alarmNoList == null || alarmNoList.size() <= 1) {
            rvAlarmVideo.setVisibility(View.GONE);
        } else {
            List<String> alarms = new ArrayList<>();
            for (int i = 0; i < alarmNoList.size(); i++) {
                alarms.add("视频" + (i + 1));
            }
            showVideoList(alarms);
        }
        //添加截图观察者
        mVideoCurrentFrameRequestDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                mVideoSnapGetEmitter = emitter;
            }
        }).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .doOnNext(integer -> {
                    Log.d("Status_Fragment_VlcPlay", ">>>>>>>>getBitmap start get current frame");
                    // Grabbing the frame from the player happens off the main thread; ImageView
                    // may only be changed on the UI thread, so the bitmap is posted back through
                    // rootView.
                    Bitmap frame = mediaPlayer.getCurrentFrame();
                    Log.d("Status_Fragment_VlcPlay", ">>>>>>>>getBitmap end get current frame:" + frame);
                    if (frame != null) {
                        rootView.post(() -> {
                            Log.d("Status_Fragment_VlcPlay", ">>>>>>>>>>>use ui thread set bitmap frame");
                            videoSnap.setImageBitmap(frame);
                        });
                    }
                })
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                integer -> {
                    // Only clears the image when it is showing, so repeated hides do nothing.
                    if (videoSnap.getVisibility() != View.GONE) {
                        videoSnap.setImageDrawable(null);
                        videoSnap.setVisibility(View.GONE);
                        Log.d("Status_Fragment_VlcPlay", ">>>>>>>>>>>clear video snap");
                    }
                },
                Throwable::printStackTrace
        );
    }

    /**
     * The tip TextView is handed to the player, which fills it in through the callbacks below; the
     * watermark is shown only while playing and hidden on stop, completion and error.
     */
    private void setTipViewForMediaPlayer() {
        TextView centerTipView = new TextView(getActivity());
        centerTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        centerTipView.setTextColor(Color.WHITE);
        centerTipView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // onReplay forwards to this fragment's override, so a replay from the player repeats the
        // same mode-specific request.
        mediaPlayer.setVideoTipListener(centerTipView, layoutParams, new MediaPlayerWrapper.MediaCallback<TextView>() {
            @Override
            public void onReplay() {
                Status_Fragment_VideoPlay_Event.this.onReplay();
            }

            @Override
            public void onOpening(TextView textView) {
                textView.setText("正在打开视频，请稍等...");
            }

            @Override
            public void onPlaying() {
                if (showWatermark && layoutWatermark.getVisibility() != View.VISIBLE) {
                    layoutWatermark.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStop() {
                if (showWatermark && layoutWatermark.getVisibility() != View.GONE) {
                    layoutWatermark.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                if (showWatermark && layoutWatermark.getVisibility() != View.GONE) {
                    layoutWatermark.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(TextView replayTipView, TextView statusTipView) {
                onVideoPlayError(replayTipView, statusTipView);
            }

            @Override
            public void onPause() {

            }
        });
        // Speed control is turned off for this screen.
        mediaPlayer.setSpeedChangeEnable(false);
    }

    /**
     * 视频播放错误时状态提示View
     * @param centerTipView
     * @param statusTipView
     */
    protected void onVideoPlayError(TextView centerTipView, TextView statusTipView) {
        // Subclasses that override this should keep the watermark hidden, because the player is no
        // longer showing video.
        if (showWatermark && layoutWatermark.getVisibility() != View.GONE) {
            layoutWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * 切换视频大小，播放中时请求当前帧截图覆盖显示
     *
     * @param height
     */
    public void changeVideoSize(int height) {
        // Resizes the player and, while video is playing or paused, covers it with a still of the
        // current frame sized to match the new height.
        Log.d("Status_Fragment_VlcPlay", ">>>>>>>>>changeVideoSize() called with: height = [" + height + "]");
        if (mediaPlayer == null) {
            return;
        }
        // A negative height, or a call while detached, changes nothing.
        if (height < 0 || !isAttached) {
            return;
        }

        mediaPlayer.changeVideoSize(height);
        // The snapshot is requested only while the frame stream is alive and video is playing or
        // paused, because otherwise there is no frame to grab.
        if (mVideoSnapGetEmitter != null
                && !mVideoSnapGetEmitter.isDisposed()
                && mediaPlayer.isVideoPlayingOrPause()) {
            Log.d("Status_Fragment_VlcPlay","send get snap request");
            if (videoSnap.getVisibility() != View.VISIBLE) {
                videoSnap.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams params = videoSnap.getLayoutParams();
            params.height = height;
            // The width keeps the video's aspect ratio; a height of 600 with a ratio of about 1.78
            // gives a width of 1067.
            params.width = Math.round(height * mediaPlayer.getWidthHeightRatio());
            videoSnap.setLayoutParams(params);
            // Feeds the throttled frame-grab stream built in initView.
            mVideoSnapGetEmitter.onNext(height);
        }
    }

    public boolean isFragemntAttached() {
        return isAttached;
    }

    /**
     * Creates the adapter on the first call and afterwards only swaps its labels, so the layout
     * manager is set once. Either way the entry at currentPlayIndex is marked selected.
     */
    public void showVideoList(List<String> alarmNoLabel) {
        rvAlarmVideo.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new AlarmVideoAdapter(getContext(), this, alarmNoLabel);
            rvAlarmVideo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            rvAlarmVideo.setAdapter(adapter);
        } else {
            adapter.replaceListData(alarmNoLabel);
        }
        adapter.selectPosition(currentPlayIndex);
    }


    @Override
    protected void onReplay() {
        // Monitor mode always requests a fresh live URL. Playback uses the alarm at
        // currentPlayIndex, and an index outside the list falls through to a request with an empty
        // alarm number.
        if (isMonitor) {
            queryVideo(true, registerCode, null, null);
        } else if (alarmNoList != null && currentPlayIndex >= 0 && currentPlayIndex < alarmNoList.size()) {
            queryVideo(false, null, alarmNoList.get(currentPlayIndex), null);
        } else {
            queryVideo(false, null, "", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Status_Fragment_VlcPlay", "onResume() called mediaPlayerHelp:" + mediaPlayerHelp + " isMonitor:" + isMonitor + " playUrl:" + playUrl);
        // Nothing is resumed until a URL has been received. A live stream is requested again
        // because onPause released it, while a recorded clip continues through the parent's
        // startVideoPlay.
        if (mediaPlayerHelp != null && !TextUtils.isEmpty(playUrl)) {
            if (isMonitor) {
                onReplay();
            } else {
                startVideoPlay();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Status_Fragment_VlcPlay", "onPause() called");
        if (mediaPlayerHelp != null) {
            // A live stream is released completely, whereas a recorded clip is only paused so it
            // can resume where it stopped.
            if (isMonitor) {
                mediaPlayerHelp.release();
            } else {
                mediaPlayerHelp.pause();
            }
        }
    }

    /**
     * 请求视频
     *
     * @param realplay        是否实时监控
     * @param liftRegisterCode 电梯注册码
     * @param errorNo         告警编号
     * @param errorType       告警类型编号
     */
    protected void queryVideo(final boolean realplay, String liftRegisterCode, String errorNo, String errorType) {
        // Drops the call while an earlier request is still pending, so quick repeated replays or
        // list clicks start only one request.
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            return;
        }
        Observable<String> observable = null;
        // Each branch builds an Observable of the final URL only if the user holds the matching
        // permission. A null observable leads to the no-permission toast below.
        if (realplay) {
            if (UserPermissionUtil.hasPermission("WB_TASK_RESCUE_GETREALTIMEVIDEO")) {
                observable = ServerManagerV2.INS.getAntService().videoUrl(UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETREALTIMEVIDEO"), liftRegisterCode)
                        .flatMap(new FlatMapFunction<VideoResponse>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(videoResponse -> {
                            // The later observeOn moves this map to the main thread, which is why
                            // it can update the camera list directly.
                            List<VideoUrl> list = videoResponse.getVideoUrl();
                            if (list != null && list.size() >= 0) {
                                // A single stream is used directly with no list. With several
                                // streams, the copy is sorted by direction value, one label is
                                // produced per stream, and the selected stream's URL is returned.
                                if (list.size() == 1) {
                                    return list.get(0).getHttpsUrl();
                                } else {
                                    //将监控位置排序,按照direction顺序排列
                                    list = new ArrayList<>(list);
                                    // Sorts a copy of the server list; an empty or unparsable
                                    // direction counts as 0.5.
                                    Collections.sort(list, (a, b) -> Float.compare(directionOf(a), directionOf(b)));
                                    // Parses the directions again with the same fallback to 0.5
                                    // and sorts them, so label i matches stream i in the sorted
                                    // list. For example, directions "2", "1" and empty become 0.5,
                                    // 1 and 2, which gives the labels middle, top and bottom.
                                    List<Float> sortedDirections = new ArrayList<>();
                                    for (VideoUrl video : list) {
                                        String direction = video.getDirection();
                                        if (TextUtils.isEmpty(direction)) {
                                            //默认中部
                                            sortedDirections.add(0.5f);
                                        } else {
                                            try {
                                                sortedDirections.add(Float.parseFloat(direction));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                //有脏数据，解析错误
                                                sortedDirections.add(0.5f);
                                            }
                                        }
                                    }
                                    Collections.sort(sortedDirections);
                                    List<String> sortedVideoLabels = new ArrayList<>();
                                    for (Float direction : sortedDirections) {
                                        // The code maps 1 to top, 2 to bottom, 3 to front door and
                                        // 4 to rear door; any other value, including the 0.5
                                        // default, maps to middle.
                                        String label = direction == 1 ? "顶部" : (direction == 2 ? "底部" : (
                                                direction == 3 ? "前门" : (direction == 4 ? "后门" : "中部")
                                        ));
                                        sortedVideoLabels.add(label);
                                    }
                                    //显示监控角度列表
                                    showVideoList(sortedVideoLabels);
                                    //显示监控
                                    int position = Math.max(0, Math.min(currentPlayIndex, list.size() - 1));
                                    // The index is clamped to the list and written back, so a
                                    // remembered index past the end of a shorter list selects the
                                    // last stream.
                                    return list.get(currentPlayIndex = position).getHttpsUrl();
                                }
                            }
                            // A null list produces an empty URL, which is passed to startPlay like
                            // any other result.
                            return "";
                        });
            }
        } else {
            // Playback fetches one URL for the alarm number; a missing URL becomes "".
            if (UserPermissionUtil.hasPermission("WB_TASK_RESCUE_GETPLAYBACKVIDEO")) {
                observable = ServerManagerV2.INS.getAntService().playVideo(UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETPLAYBACKVIDEO"), errorNo, errorType).flatMap(new FlatMapFunction<PlayVideoResponse>())
                        .map(playVideoResponse -> {
                            String videoUrl = playVideoResponse.getVideoUrl();
                            return TextUtils.isEmpty(videoUrl) ? "" : videoUrl;
                        });
            }
        }
        if (observable != null) {
            // The blocking overlay is shown when the request subscribes and hidden in doFinally,
            // on success and error alike. Errors show the server's message when they are
            // MyException, or otherwise a generic "can't play now" toast.
            mRequestDisposable = observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(() -> UnableHelper.Ins.hide())
                    .subscribe(
                            s -> startPlay(s, realplay),
                            e -> {
                                e.printStackTrace();
                                CustomToast.showToast(e instanceof MyException ? ((MyException) e).getMyMessage() : "暂时无法播放视频");
                            }
                    );
        } else {
            CustomToast.showToast("您没有权限观看视频");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after disposing lets queryVideo run again if the view is
        // rebuilt.
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            mRequestDisposable.dispose();
            mRequestDisposable = null;
        }
        // Disposing the frame stream makes the kept emitter report isDisposed, which stops
        // changeVideoSize from sending to it.
        if (mVideoCurrentFrameRequestDisposable != null && !mVideoCurrentFrameRequestDisposable.isDisposed()) {
            mVideoCurrentFrameRequestDisposable.dispose();
        }
        // The player view belongs to this view hierarchy, so it is released here.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Fetches the playback speed list once and caches it. It returns null without a request when
     * speeds are already cached or when the Disposable passed in is still running, so callers
     * should keep the returned value and pass it back on later calls. The request is bound to the
     * given lifecycle, and the callback runs on the main thread after the sorted list is saved.
     */
    public static Disposable querySpeedConfig(LifecycleProvider<?> lifecycle, Disposable dispose, Action callback) {
        if(TextUtils.isEmpty("auth-server/dictionary/getDictList")) {
            Log.e("querySpeedConfig", "no data dict permission");
            return null;
        }
        // Any non-empty cached list counts as loaded; it is never refreshed here.
        List<DictionaryItemV2> speedList = LocalCache.getVieoPlaySupportSpeed();
        if (speedList != null && speedList.size() > 0) {
            return null;
        }
        if (dispose != null && !dispose.isDisposed()) {
            return null;
        }

        return ServerManagerV2.INS.getAntService().dictV2("auth-server/dictionary/getDictList", "BSBFLX")
                .flatMap(new FlatMapFunction<DictionaryV2Response>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(lifecycle.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            List<DictionaryItemV2> dictionaries = response.getDictionaries();
                            // Sorted with SpeedComparator before caching, so readers of the cache
                            // get the speeds in order.
                            Collections.sort(dictionaries, new SpeedComparator());
                            LocalCache.saveVieoPlaySupportSpeed(dictionaries);
                            if (callback != null) {
                                callback.run();
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * 是否拦截相机列表点击
     * @param currentPlayIndex 当前点击position
     * @return true 拦截，不切换，false不拦截
     */
    protected boolean interceptVideoItemClick(int currentPlayIndex) {
        // Default hook that never blocks a switch; subclasses can return true to keep the current
        // camera or clip.
        return false;
    }

    /**
     * Same parse rule as the label building in queryVideo, and the two must stay the same so that
     * streams and labels line up.
     */
    private static float directionOf(VideoUrl video) {
        String direction = video.getDirection();
        if (TextUtils.isEmpty(direction)) {
            return 0.5f;
        }
        try {
            return Float.parseFloat(direction);
        } catch (NumberFormatException e) {
            return 0.5f;
        }
    }
    /**
     * Orders dictionary items by their order text. Items with empty order text come first, and the
     * rest compare as strings, so "10" sorts before "9".
     */
    public static class SpeedComparator implements Comparator<DictionaryItemV2> {
        @Override
        public int compare(DictionaryItemV2 o1, DictionaryItemV2 o2) {
            boolean empty1 = TextUtils.isEmpty(o1.getDictItemOrder());
            boolean empty2 = TextUtils.isEmpty(o2.getDictItemOrder());
            // When only one side is empty, the empty side is smaller; two empties are equal.
            if (empty1 || empty2) {
                return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
            }
            return o1.getDictItemOrder().compareTo(o2.getDictItemOrder());
        }
    }

    /**
     * Binds each label to the TextView found in its item layout and turns a click into a switch of
     * camera or clip through the fragment.
     */
    private class AlarmVideoAdapter extends Base_Adapter_RecyclerView_ItemSelect<String, TextView> {

        /**
         * Holds the same fragment instance as the enclosing class; the click and bind code read
         * the fragment's fields through it.
         */
        Status_Fragment_VideoPlay_Event fragment;

        public AlarmVideoAdapter(Context context, Status_Fragment_VideoPlay_Event fragment, List<String> alarmNoLabel) {
            super(context, alarmNoLabel, SelectMode.TYPE_SINGLE);
            this.fragment = fragment;
            setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemClick(View view, int position) {
                    // Clicking the item that is already playing does nothing.
                    if (fragment.currentPlayIndex == position) {
                        return;
                    }
                    // When the hook intercepts the click, the single-select state has already
                    // moved to the clicked row, so the current index is selected again to undo
                    // that.
                    boolean interceptVideoItemClick = interceptVideoItemClick(position);
                    if (!interceptVideoItemClick) {
                        fragment.currentPlayIndex = position;
                        // Releases the current stream before onReplay requests the URL for the new
                        // index.
                        fragment.mediaPlayer.release();
                        fragment.onReplay();
                    } else {
                        AlarmVideoAdapter.this.selectPosition(fragment.currentPlayIndex);
                    }
                }
            });
            // The view holder's extra is the tv_content TextView, which onBindViewHolder reads
            // back as itemViewHolder.extra.
            setViewHolderCreateHandler((binding, adapter) -> (TextView) binding.itemView.findViewById(R.id.tv_content));
        }

        @Override
        public int getItemLayoutResource(int viewType) {
            return R.layout.status_item_alarm_video;
        }

        @Override
        public void onBindViewHolder(Base_RecyclerView_BindingAdapter.ViewHolderBinding<TextView> itemViewHolder, int i) {
            super.onBindViewHolder(itemViewHolder, i);
            TextView textView = itemViewHolder.extra;
            // Live monitoring and alarm playback use different top icon selectors, and each
            // selector follows the selected state set below.
            if (fragment.isMonitor) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.status_selector_item_realplay_video),
                        null, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.status_selector_item_alarm_video),
                        null, null);
            }
            textView.setText(mListData.get(i));
            // The selected state follows the adapter's single-select position, which
            // selectPosition sets.
            textView.setSelected(isPositionSelected(i));
        }
    }
}
