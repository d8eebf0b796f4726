/*
 * Shows one lift alarm event with an info panel and an embedded video player. doInit fills the
 * shared layoutEventInfo container with the happen time and duration, then puts a
 * VideoPlayBackFragment into layout_video. If a permission URL exists, it also asks for the
 * maintenance state and reveals a tip when the answer is 1. The nested fragment takes over the
 * inherited queryVideo, choosing per event type between a time-window playback request
 * (queryVideoByTime) and the parent's own query. The fragment gets its event bean from the factory
 * method, not from its argument Bundle.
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

@Route(path = "/alarm/video_playback_common")
public class Status_Activity_VideoEvent_Common extends Status_Activity_VideoPlayBack_Event {
    private TextView tvHappenTime;
    private View layout_endtime;
    private TextView tvEndtime;
    private View tvMaintanceTip;

    /**
     * 是否处理状态
     */
    private boolean needHandle = true;

    @Override
    protected void doInit() {
        // The common info layout is attached into the inherited layoutEventInfo container, so the
        // findViewById calls below only succeed after this inflate.
        DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.status_layout_alarm_common_info,layoutEventInfo,true);

        tvHappenTime = findViewById(R.id.tv_happen_time);
        layout_endtime = findViewById(R.id.layout_endtime);
        tvEndtime = findViewById(R.id.tv_end_time);
        tvMaintanceTip = findViewById(R.id.tv_event_maintance_tip);

        // When the launching Intent carries no such extra, this defaults to true.
        needHandle = getIntent().getBooleanExtra("bundle_data_key2", true);
        tvHappenTime.setText(mEventBean.getHappenTime());
        showDurationTime(mEventBean);

        // The playback list holds just this event's task id.
        VideoPlayBackFragment fragment =  VideoPlayBackFragment.newPlaybackInstance(mEventBean, new ArrayList<>(Arrays.asList(mEventBean.getTaskId())));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_video,fragment)
                .commit();

        // The maintenance-state request runs only when the user has a URL for this permission key;
        // otherwise the tip stays hidden.
        String url = UserPermissionUtil.getUrl("WB_ALARM_MAINTSTATE");
        if (!TextUtils.isEmpty(url)) {
            // bindUntilEvent(DESTROY) ties the subscription to the activity's lifetime. Errors are
            // only printed, so a failed request leaves the tip hidden.
            ServerManagerV2.INS.getBullService().getAlarmMaintanceState(url, mEventBean.getTaskId())
                    .flatMap(new FlatMapFunction<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(t -> {
                        if (t == 1) {
                            tvMaintanceTip.setVisibility(View.VISIBLE);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Hides the end-time row when there is no end time. Otherwise it shows the elapsed time from
     * happen to end as hours, minutes and seconds. Example: a gap of 3930 s gives 1 hour, 5
     * minutes and 30 seconds, shown as 持续1时5分30秒. A gap of 330 s drops the hour part and shows
     * 持续5分30秒.
     */
    private void showDurationTime(LiftEventBeanInfo bean) {
        if (null == bean || TextUtils.isEmpty( bean.getEndTime())) {
            layout_endtime.setVisibility(View.GONE);
            return;
        }
        layout_endtime.setVisibility(View.VISIBLE);

        long now = System.currentTimeMillis();
        long b = Utils.convertTimeStringToMillis(bean.getHappenTime(), now);
        long e = Utils.convertTimeStringToMillis(bean.getEndTime(), now);

        long seconds = (e - b) / 1000L;
        int hour = (int) (seconds / 3600),
                minute = (int) (seconds % 3600 / 60),
                second = (int) (seconds % 60);

        String durationString;
        String hourStr = hour > 0 ? hour + "时" : "";
        durationString = "持续" + hourStr + minute + "分" + second + "秒";
        tvEndtime.setText(durationString);
    }


    /**
     * Playback fragment whose video source depends on the event type and on how long ago the event
     * happened.
     */
    public static class VideoPlayBackFragment extends Status_Fragment_VideoPlay_Event {
        LiftEventBeanInfo mLiftBean;
        Disposable mQueryDisposable;

        /**
         * The event bean is stored only in a field, not in the argument Bundle. queryVideo checks
         * it for null before using it.
         */
        public static VideoPlayBackFragment newPlaybackInstance(LiftEventBeanInfo bean, ArrayList<String> taskIds){
            VideoPlayBackFragment fragment = new VideoPlayBackFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_data_key1", false);
            bundle.putStringArrayList("bundle_data_key2", taskIds);
            fragment.setArguments(bundle);
            fragment.mLiftBean = bean;
            return fragment;
        }

        @Override
        protected void onVideoPlayError(TextView tvMsg, TextView tvBtn) {
            long now = System.currentTimeMillis();
            long diff = Math.abs(now - Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), now));
            if (diff < 2L * 60L * 1000L) {
                if ("1000050".equals(mLiftBean.getEventType())
                        || "1000010".equals(mLiftBean.getEventType())
                        || "1000018".equals(mLiftBean.getEventType())
                        || "5000018".equals(mLiftBean.getEventType())) {
                    tvMsg.setText("视频正在加载中，稍后再试");
                }
            }
        }

        @Override
        protected void queryVideo(boolean useGpsQuery, String preferCamera, String preferChannel, String eventType) {
            if (null == mLiftBean) {
                CustomToast.showToast("bean is null");
                return;
            }

            // The caller's eventType is ignored; the bean's own type picks the branch.
            eventType = mLiftBean.getEventType();

            if("9000011".equals(eventType)){
                //前后3分钟
                long nowSecond = System.currentTimeMillis();
                // nowSecond actually holds milliseconds, while hpSecond is in seconds. The window
                // is 180 s on each side of the happen time.
                long hpSecond = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(),nowSecond)/1000L;
                queryVideoByTime(hpSecond - 3L * 60L, hpSecond + 3L * 60L);
            }else if ("1000012".equals(eventType)) {
                //近2分钟内实时查询，否则前后半分钟
                long nowSecond = System.currentTimeMillis();
                long hpSecond = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(),nowSecond)/1000L;
                // hpSecond is scaled back to milliseconds for the comparison. Example: an event 90
                // s ago gives 90000 < 120000, so the parent's live query runs with the register
                // code as camera. An event 5 minutes ago instead gets the ±30 s playback window.
                if (Math.abs(nowSecond - hpSecond * 1000L) < 2L * 60L * 1000L) {
                    super.queryVideo(true, mLiftBean.getRegisterCode(), null, eventType);
                } else {
                    queryVideoByTime(hpSecond - 30L, hpSecond + 30L);
                }
            }else if ("5000017".equals(eventType) || "bd26010".equals(eventType)) {
                //前后半分钟
                long nowSecond = System.currentTimeMillis();
                long hpSecond = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(),nowSecond)/1000L;
                queryVideoByTime(hpSecond - 30L, hpSecond + 30L);
            }else if("9000002".equals(eventType) ||
                    "9000007".equals(eventType)) {
                //发生到结束区间
                long nowSecond = System.currentTimeMillis();
                long hpSecond = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(),nowSecond)/1000L;
                long endSecond = Utils.convertTimeStringToMillis(mLiftBean.getEndTime(),nowSecond)/1000L;
                // The window runs from the happen time to the end time, both in seconds.
                queryVideoByTime(hpSecond , endSecond );
            } else {
                if (useGpsQuery) {
                    // A GPS query keeps the caller's camera but drops the channel.
                    super.queryVideo(true, preferCamera, null, eventType);
                } else {
                    long nowSecond = System.currentTimeMillis();
                    long hpSecond = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), nowSecond) / 1000L;

                    // For the listed types, isGpsEvent rules out the recent-event path below, so
                    // they always go to the non-GPS query.
                    boolean isGpsEvent = false;
                    if ("1000010".equals(eventType) ||
                            "1000018".equals(eventType) ||
                            "1000050".equals(eventType) ||
                            "1000040".equals(eventType) ||
                            "1000065".equals(eventType) ||
                            "1000096".equals(eventType) ||
                            "1000095".equals(eventType)
                    ) {
                        isGpsEvent = true;
                    }

                    // The two-minute check here is inclusive (<=), unlike the strict check in the
                    // 1000012 branch.
                    if (!isGpsEvent && Math.abs(nowSecond - hpSecond * 1000L) <= 2L * 60L * 1000L) {
                        super.queryVideo(true, mLiftBean.getRegisterCode(), preferChannel, eventType);
                    } else {
                        super.queryVideo(false, preferCamera, preferChannel, eventType);
                    }
                }
            }
        }

        /**
         * Requests a playback URL for the lift's register code over [start, end] in epoch seconds,
         * then plays it. Without the permission URL, the user only gets a toast.
         */
        private void queryVideoByTime(long start, long end) {
            String url = UserPermissionUtil.getUrl("WB_ALARM_HF");
            if (TextUtils.isEmpty(url)) {
                CustomToast.showToast("您没有权限观看视频");
                return;
            }

            // A request is refused while a previous one is still undisposed, so repeated taps
            // cannot start parallel queries.
            if (null != mQueryDisposable && !mQueryDisposable.isDisposed()) {
                CustomToast.showToast("正在查询中，请稍后");
                return;
            }

            mQueryDisposable = ServerManagerV2.INS.getAntService()
                    .getVideoPlayBackUrl(
                            url,
                            mLiftBean.getRegisterCode(),
                            start, end)
                    .flatMap(new FlatMapFunction<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(() -> UnableHelper.Ins.hide())
                    .subscribe(s -> {
                        startPlay(s,false);
                    }, e -> {
                        e.printStackTrace();
                        // A MyException shows its own message; any other error shows a generic
                        // "cannot play video" toast.
                        CustomToast.showToast(e instanceof MyException ? ((MyException) e).getMyMessage() : "暂时无法播放视频");
                    });
        }
    }
}
