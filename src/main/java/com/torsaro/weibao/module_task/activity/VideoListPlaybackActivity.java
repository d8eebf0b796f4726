/*
 * Plays back a lift's surveillance video for a one-hour window ending at timeEnd. Each query first
 * checks for the WB_ALARM_HF permission URL and refuses to start while an earlier request is
 * pending. It then shows the window, fetches a playback URL on an io thread and hands it to the
 * player on the main thread. The arrow buttons move the window one hour back or forward, never
 * past now, and retry re-queries the same window. onDestroy disposes the request and releases the
 * player.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.widget.WeixiaobaoPlayerOperator;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.databinding.ActivityVideoListPlaybackBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.joda.time.DateTime;

/**
 * 监控回放：按时段（默认最近一小时，左右切换前后一小时）查询电梯视频回放并播放。
 * "bundle_data_key1" 为电梯（LiftVideoAudioBean）。
 */
public class VideoListPlaybackActivity extends BaseActivity {
    /**
     * One hour in milliseconds; it is both the window length and the step of the arrow buttons.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private ActivityVideoListPlaybackBinding binding;
    private LiftVideoAudioBean liftModel;
    /**
     * End of the last window actually queried, in epoch milliseconds; queryVideo sets it only
     * after its checks pass, so the arrows always step from an accepted window.
     */
    private long timeEnd;
    private Disposable queryDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a lift there is no register code to query, so the screen closes before the
        // layout is inflated; binding stays null, which onDestroy checks.
        liftModel = (LiftVideoAudioBean) getIntent().getSerializableExtra("bundle_data_key1");
        if (liftModel == null) {
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }
        binding = ActivityVideoListPlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvLiftName.setText(StringUtil.getLiftDescription(liftModel.getPlotName(), liftModel.getLiftName()));
        binding.layoutWatermark.setVisibility(Boolean.TRUE.equals(liftModel.getHiddenWatermark()) ? View.GONE : View.VISIBLE);
        binding.weixiaobaoPlayer.setMediaPlayerOperator(new WeixiaobaoPlayerOperator());
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgLeft.setOnClickListener(v -> queryVideo(timeEnd - HOUR));
        // Caps the end at the current time: with timeEnd at 10:00 and now 10:20, the next window
        // is 09:20–10:20 rather than 10:00–11:00.
        binding.imgRight.setOnClickListener(v -> queryVideo(Math.min(timeEnd + HOUR, System.currentTimeMillis())));
        binding.tvClickRetry.setOnClickListener(v -> queryVideo(timeEnd));

        queryVideo(System.currentTimeMillis());
    }

    private void queryVideo(long end) {
        // An empty value means the user lacks playback permission. The toast replaces the query
        // and timeEnd stays unchanged. A non-empty value is passed as the first argument of the
        // playback request.
        String permission = UserPermissionUtil.getUrl("WB_ALARM_HF");
        if (TextUtils.isEmpty(permission)) {
            CustomToast.showToast("您没有权限观看视频");
            return;
        }
        // Only one request runs at a time; RxJava marks the subscription disposed once it succeeds
        // or fails, so taps are refused only while a result is still pending.
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            CustomToast.showToast("正在查询中，请稍后");
            return;
        }
        timeEnd = end;
        long timeStart = end - HOUR;
        // Shows the start as month-day and time but the end as time only, since both fall within
        // the same hour-long span.
        binding.tvTime.setText(String.format("%s - %s", new DateTime(timeStart).toString("MM-dd HH:mm"), new DateTime(end).toString("HH:mm")));
        binding.layoutQueryTip.setVisibility(View.VISIBLE);
        binding.tvVideoQueryTip.setText("正在查询视频...");
        binding.tvClickRetry.setVisibility(View.GONE);
        // Sends the lift's register code with the window bounds in milliseconds; failures from the
        // request or from FlatMapFunction reach the error consumer below.
        queryDisposable = ServerManagerV2.INS.getAntService()
                .getVideoPlayBackUrl(permission, liftModel.getRegisterCode(), timeStart, end)
                .flatMap(new FlatMapFunction<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    binding.layoutQueryTip.setVisibility(View.GONE);
                    // Stops any current playback before the new URL is loaded into the player.
                    binding.weixiaobaoPlayer.stopPlay();
                    binding.weixiaobaoPlayer.initPlayer(url, false, true, false);
                    binding.weixiaobaoPlayer.startPlay();
                }, e -> {
                    // A MyException carries a message meant for display; any other failure shows a
                    // generic text. Retry becomes visible so the same window can be queried again.
                    binding.tvVideoQueryTip.setText(e instanceof MyException ? ((MyException) e).getMyMessage() : "暂时无法播放视频");
                    binding.tvClickRetry.setVisibility(View.VISIBLE);
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late result from touching views after the screen is gone.
        if (queryDisposable != null) {
            queryDisposable.dispose();
        }
        if (binding != null) {
            binding.weixiaobaoPlayer.release();
        }
        super.onDestroy();
    }
}
