/*
 * Hosts video playback for one lift event and is opened through the ARouter path below. The event
 * is read from the "bundle_data_key1" intent extra; a missing intent or extra makes it toast and
 * finish. The event is bound to the layout and passed to an embedded VideoPlayBackFragment that
 * extends the shared event video fragment. For event type "1000012" that fragment queries playback
 * in a one-minute window around the event's happen time. Other types go to the parent query, and a
 * load-failure hint is shown for recent events of four listed types.
 */
package com.torsaro.weibao.module_task.modules.lift;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VideoPlay_Event;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.StatusActivityVideoPlaybackEventBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/task/lift_event_video_playback")
public class Task_Activity_VideoPlayBack_Event extends BaseEmptyActivity {

    private final String TAG = "Task_Activity_VideoPlayBack_Event";
    private StatusActivityVideoPlaybackEventBinding binding;
    private View imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must be called before any content is set, which is why it comes
        // before super.onCreate and the data binding call below.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //这个页面不要标题栏
        setTitlebarVisible(View.GONE);
        setTitleBarDividLineVisislbe(View.GONE);
        // The cast depends on setDataBindingContentView returning the binding generated for this
        // exact layout.
        binding = (StatusActivityVideoPlaybackEventBinding) setDataBindingContentView(R.layout.status_activity_video_playback_event);
        init();
    }

    private void init() {
        if (getIntent() == null) {
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }
        LiftEventBeanInfo data = (LiftEventBeanInfo) getIntent().getSerializableExtra("bundle_data_key1");
        if (data == null) {
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }


        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(v -> finish());
        binding.setData(data);

        // The event's task id becomes the only entry of the list the fragment receives under
        // "bundle_data_key2".
        VideoPlayBackFragment fragment = VideoPlayBackFragment.newPlaybackInstance(data, new ArrayList<>(Arrays.asList(data.getTaskId())));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_video, fragment)
                .commit();
    }

    public static class VideoPlayBackFragment extends Status_Fragment_VideoPlay_Event {
        LiftEventBeanInfo mLiftBean;
        Disposable mQueryDisposable;

        /**
         * The event bean is kept in a field rather than in the arguments Bundle, so every method
         * below reads mLiftBean directly.
         */
        public static VideoPlayBackFragment newPlaybackInstance(LiftEventBeanInfo liftBean, ArrayList<String> alarmNoList) {
            VideoPlayBackFragment fragment = new VideoPlayBackFragment();

            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_data_key1", false);
            bundle.putStringArrayList("bundle_data_key2", alarmNoList);

            fragment.setArguments(bundle);
            fragment.mLiftBean = liftBean;

            return fragment;
        }

        @Override
        protected void onVideoPlayError(TextView tvReplay, TextView tvStatusDesc) {
            // Does not call the parent implementation, so outside the case handled here neither
            // text view is changed.
            long nowTimeMillis = System.currentTimeMillis();
            long happenTimeMillis = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), nowTimeMillis);
            // Uses the absolute difference, so happen times up to two minutes (120000 ms) in the
            // past or in the future both count as recent.
            if (Math.abs(nowTimeMillis - happenTimeMillis) < 120000) {
                if ("1000050".equals(mLiftBean.getEventType())
                        || "1000010".equals(mLiftBean.getEventType())
                        || "1000018".equals(mLiftBean.getEventType())
                        || "5000018".equals(mLiftBean.getEventType())) {
                    tvReplay.setText("视频正在加载中，稍后再试");
                }
            }
        }

        @Override
        protected void queryVideo(boolean isRealPlayFlag, String registerCode, String errorNo, String errorType) {
            // Only this event type bypasses the parent query and asks for playback by time range.
            if ("1000012".equals(mLiftBean.getEventType())) {
                long nowTimeMillis = System.currentTimeMillis();
                long happenTimeMillis = Utils.convertTimeStringToMillis(mLiftBean.getHappenTime(), nowTimeMillis);
                // Example: a happen time of 1,700,000,000,000 ms gives a centre of 1,700,000,000
                // s, so the query covers 1,699,999,970 to 1,700,000,030 seconds.
                long mAlarmCenterSeconds = (happenTimeMillis / 1000);
                queryVideoByTime(mAlarmCenterSeconds - 30, mAlarmCenterSeconds + 30);
            } else {
                // The event's own type replaces the errorType argument given to the parent.
                super.queryVideo(isRealPlayFlag, registerCode, errorNo, mLiftBean.getEventType());
            }
        }

        private void queryVideoByTime(long timeStart, long timeEnd) {
            // The permission entry doubles as the first request argument; an empty value stops
            // here with a no-permission toast.
            String permission = UserPermissionUtil.getUrl("WB_ALARM_HF");
            if (TextUtils.isEmpty(permission)) {
                CustomToast.showToast("您没有权限观看视频");
                return;
            }
            //请求视频
            if (null != mQueryDisposable && !mQueryDisposable.isDisposed()) {
                CustomToast.showToast("正在查询中，请稍后");
                return;
            }
            mQueryDisposable =
                    ServerManagerV2.INS.getAntService()
                            .getVideoPlayBackUrl(permission, mLiftBean.getRegisterCode(), timeStart, timeEnd)
                            .flatMap(new FlatMapFunction<String>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                            .doFinally(() -> UnableHelper.Ins.hide())
                            .subscribe(s -> {
                                startPlay(s, false);
                            }, e -> {
                                e.printStackTrace();
                                // MyException carries a message meant for the user; any other
                                // error falls back to a generic cannot-play text.
                                CustomToast.showToast(e instanceof MyException ? ((MyException) e).getMyMessage() : "暂时无法播放视频");
                            });
        }
    }


}
