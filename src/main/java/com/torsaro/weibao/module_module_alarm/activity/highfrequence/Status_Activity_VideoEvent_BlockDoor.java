/*
 * Shows the detail of one video-backed lift event. It inflates an info panel into layoutEventInfo,
 * fills in the happen time, unit name and duration from mEventBean, and hosts a
 * VideoPlayBackFragment that chooses which video to request. If the maintenance-state URL is
 * granted, a request tied to the activity's lifecycle shows a maintenance tip when the server
 * returns 1. Depending on the event type, the fragment's queryVideo asks for a fixed window around
 * the event, the event's own start–end span, or the base class query. Time-window queries go
 * through queryVideoByTime, which allows one running request at a time.
 */
package com.torsaro.weibao.module_module_alarm.activity.highfrequence;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/alarm/video_playback_event")
public class Status_Activity_VideoEvent_BlockDoor extends Status_Activity_VideoPlayBack_Event{
    private TextView tvHappenTime;
    private TextView tvEndtime;
    private TextView tvUnitName;
    private boolean needHandle = true;

    private View layout_endtime;
    private View tvMaintanceTip;

    @Override
    protected void doInit() {
        // The panel is attached to layoutEventInfo (third argument true), so the findViewById
        // calls that follow can find its views.
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.status_layout_block_door_info, layoutEventInfo, true);
        tvHappenTime = findViewById(R.id.tv_happen_time);
        layout_endtime = findViewById(R.id.layout_endtime);
        tvEndtime = findViewById(R.id.tv_end_time);
        tvMaintanceTip = findViewById(R.id.tv_event_maintance_tip);
        tvUnitName = findViewById(R.id.tv_unit_name);

        // Defaults to true when the extra is absent.
        needHandle = getIntent().getBooleanExtra("bundle_data_key2", true);

        tvHappenTime.setText(mEventBean.getHappenTime());
        // The unit name view is only made visible when a name exists; otherwise it keeps its
        // visibility from the layout.
        if (!TextUtils.isEmpty(mEventBean.getUnitName())) {
            tvUnitName.setVisibility(View.VISIBLE);
            tvUnitName.setText(mEventBean.getUnitName());
        }

        showDurationTime(mEventBean);

        // The fragment receives the event's single task id wrapped in a list.
        VideoPlayBackFragment fragment = VideoPlayBackFragment.newPlaybackInstance(mEventBean, new ArrayList<>(Arrays.asList(mEventBean.getTaskId())));

        getSupportFragmentManager().beginTransaction().replace(R.id.layout_video, fragment).commit();

        String checkUrl = UserPermissionUtil.getUrl("WB_ALARM_MAINTSTATE");
        if (!TextUtils.isEmpty(checkUrl)) {
            // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed; errors
            // are only printed.
            ServerManagerV2.INS.getBullService()
                    .getAlarmMaintanceState(checkUrl, mEventBean.getTaskId())
                    .flatMap(new FlatMapFunction<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(integer -> {
                        if (integer == 1) {
                            tvMaintanceTip.setVisibility(View.VISIBLE);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Hides the end-time row when there is no end time. Example: happen 10:00:00, end 11:02:05
     * gives 3725 s, that is 1 hour and a remainder of 125 s, or 2 min 5 s, so the text is
     * 持续1时2分5秒; the hour part is left out when it is 0.
     */
    private void showDurationTime(LiftEventBeanInfo event) {
        if (event == null || TextUtils.isEmpty(event.getEndTime())) {
            layout_endtime.setVisibility(View.GONE);
            return;
        }

        layout_endtime.setVisibility(View.VISIBLE);

        long currentTime = System.currentTimeMillis();
        long startTime = Utils.convertTimeStringToMillis(event.getHappenTime(), currentTime);
        long endTime = Utils.convertTimeStringToMillis(event.getEndTime(), currentTime);

        long duration = endTime - startTime;
        long totalSecond = duration / 1000;
        int durationHour = (int) (totalSecond / 3600);
        int durationSecond = (int) (totalSecond % 3600);
        int durationMinute = durationSecond / 60;
        durationSecond = durationSecond % 60;
        String hourString = durationHour > 0 ? durationHour + "时" : "";
        tvEndtime.setText("持续" + hourString + durationMinute + "分" + durationSecond + "秒");
    }

    public static class VideoPlayBackFragment extends Status_Fragment_VideoPlay_Event {
        LiftEventBeanInfo mLiftBean;

        /**
         * The flag and the task-id list go into the arguments Bundle, but mLiftBean is only
         * assigned to the field, which is why queryVideo checks it for null.
         */
        public static VideoPlayBackFragment newPlaybackInstance(LiftEventBeanInfo liftBean, ArrayList<String> taskIdList) {
            VideoPlayBackFragment fragment = new VideoPlayBackFragment();
            Bundle ext = new Bundle();
            ext.putBoolean("bundle_data_key1", false);
            ext.putStringArrayList("bundle_data_key2", taskIdList);

            fragment.setArguments(ext);
            fragment.mLiftBean = liftBean;

            return fragment;
        }

        @Override
        protected void queryVideo(boolean force, String registerCode, String taskId, String alarmType) {
            if (mLiftBean == null) {
                CustomToast.showToast("bean is null");
                return;
            }

            String eventType = mLiftBean.getEventType();
            // Example for 9000011: an event at second t requests video from t-180 to t+180.
            if ("9000011".equals(eventType)) {
                // 展示事件前后3分钟
                long currentTimeMillis = System.currentTimeMillis();

                long startTime = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), currentTimeMillis) / 1000;
                queryVideoByTime(startTime - 180, startTime + 180);
            } else if ("1000012".equals(eventType)) {
                // 展示事件前后30s
                long currentTimeMillis = System.currentTimeMillis();

                long startTime = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), currentTimeMillis) / 1000;
                // For 1000012, an event less than 120 s before or after now uses the base query
                // with force true. For example, an event 90 s ago gives about 90000 ms, which is
                // below 120000. Older events use a ±30 s window.
                if (Math.abs(currentTimeMillis - startTime * 1000) < 1000 * 120) {
                    super.queryVideo(true, mLiftBean.getRegisterCode(), null, eventType);
                } else {
                    queryVideoByTime(startTime - 30, startTime + 30);
                }
            }  else if ("5000017".equals(eventType) || "bd26010".equals(eventType)) {
                // 展示事件前后30s
                long currentTimeMillis = System.currentTimeMillis();

                long startTime = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), currentTimeMillis) / 1000;
                queryVideoByTime(startTime - 30, startTime + 30);
            } else if ("9000002".equals(eventType) || "9000007".equals(eventType)) {
                // 展示故障时段的视频
                long currentTimeMillis = System.currentTimeMillis();

                long startTime = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), currentTimeMillis) / 1000;
                // The end time is parsed the same way, so the window spans the whole fault in
                // seconds.
                long endTime = Utils.convertTimeStringToMillis(mLiftBean.getEndTime(), currentTimeMillis) / 1000;

                queryVideoByTime(startTime, endTime);
            } else {
                // A forced query goes straight to the base class with a null task id.
                if (force) {
                    super.queryVideo(true, registerCode, null, eventType);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), currentTimeMillis) / 1000;
                    boolean isHighFrequencyEvent = false;

                    // These seven codes count as high-frequency events; for them the recent-event
                    // shortcut below is skipped.
                    if ("1000010".equals(eventType) || "1000018".equals(eventType) || "1000050".equals(eventType)
                            || "1000040".equals(eventType) || "1000065".equals(eventType)
                            || "1000096".equals(eventType) || "1000095".equals(eventType)) {
                        isHighFrequencyEvent = true;
                    }

                    // 非高频事件且当前时间和故障时间相差2分钟以内
                    if (!isHighFrequencyEvent && Math.abs(currentTimeMillis - startTime * 1000) <= 1000 * 120) {
                        super.queryVideo(true, mLiftBean.getRegisterCode(), taskId, eventType);
                    } else {
                        // High-frequency or older events use the base query with force false and
                        // the registerCode that was passed in; the branch above uses the bean's
                        // own registerCode.
                        super.queryVideo(false, registerCode, taskId, eventType);
                    }
                }
            }
        }

        /**
         * Holds the last time-window request; it is reported as not disposed while that stream is
         * still running.
         */
        Disposable mQueryDisposable;

        // 按照指定时间查询
        private void queryVideoByTime(long startTime, long endTime) {
            String Url = UserPermissionUtil.getUrl("WB_ALARM_HF");

            if (TextUtils.isEmpty(Url)) {
                CustomToast.showToast("您没有权限观看视频");
                return;
            }

            // While a query is still running, a new call is rejected with a toast instead of
            // replacing the old one.
            if (mQueryDisposable != null && !mQueryDisposable.isDisposed()) {
                CustomToast.showToast("正在查询中，请稍后");
                return;
            }

            mQueryDisposable = ServerManagerV2.INS.getAntService()
                    .getVideoPlayBackUrl(Url, mLiftBean.getRegisterCode(), startTime, endTime)
                    .flatMap(new FlatMapFunction<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // The UnableHelper overlay is shown on subscribe and hidden in doFinally,
                        // so it also goes away after an error.
                        UnableHelper.Ins.show(getActivity());
                    })
                    .doFinally(() -> {
                        UnableHelper.Ins.hide();
                    })
                    .subscribe(DownLoadDataObj -> {
                        startPlay(DownLoadDataObj, false);
                    }, e -> {
                        e.printStackTrace();
                        CustomToast.showToast(e instanceof MyException ? ((MyException) e).getMyMessage() : "暂时无法播放视频");
                    });
        }

        @Override
        protected void onVideoPlayError(TextView tvNetShakeTip, TextView tvOffline) {
            // 判断时间
            long currentTimeMillis = System.currentTimeMillis();
            // Unlike queryVideo, startTime stays in milliseconds here and is compared directly
            // with 120000 ms.
            long startTime = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), currentTimeMillis);

            // The loading hint replaces the text only for these four event types and only within
            // two minutes of the event; in all other cases the method changes nothing.
            if (Math.abs(currentTimeMillis - startTime) < 1000 * 120) { // 故障时间2分钟内，且是某些故障，视频在加载中
                if ("1000050".equals(mLiftBean.getEventType())
                        || "1000010".equals(mLiftBean.getEventType())
                        || "1000018".equals(mLiftBean.getEventType())
                        || "5000018".equals(mLiftBean.getEventType())) {
                    tvNetShakeTip.setText("视频正在加载中，稍后再试");
                }
            }
        }
    }
}
