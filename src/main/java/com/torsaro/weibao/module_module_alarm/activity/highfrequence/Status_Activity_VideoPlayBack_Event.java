/*
 * Base for lift event playback pages: it hides the title bar, binds the playback layout, wires the
 * back image to finish, and reads the event before handing off to doInit. Subclasses can therefore
 * rely on binding, layoutEventInfo and a non-null mEventBean when doInit runs.
 */
package com.torsaro.weibao.module_module_alarm.activity.highfrequence;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.databinding.AlarmActivityVideoPlaybackEventBinding;

/**
 * Playback page of one lift event: the event (LiftEventBeanInfo under "bundle_data_key1") is read
 * here, a subclass fills layoutEventInfo with the event's details and puts its player into
 * R.id.layout_video in doInit. Without the event the page closes.
 */
public abstract class Status_Activity_VideoPlayBack_Event extends BaseActivity {

    protected AlarmActivityVideoPlaybackEventBinding binding;
    protected LiftEventBeanInfo mEventBean;
    protected LinearLayout layoutEventInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.alarm_activity_video_playback_event);
        binding.imgBack.setOnClickListener(v -> finish());
        layoutEventInfo = binding.layoutEventInfo;

        mEventBean = (LiftEventBeanInfo) getIntent().getSerializableExtra("bundle_data_key1");
        if (mEventBean == null) {
            CustomToast.showToast("参数缺失");
            finish();
            // Returning here skips doInit, so it never runs without an event; binding and
            // layoutEventInfo are already set at this point.
            return;
        }
        doInit();
    }

    protected abstract void doInit();
}
