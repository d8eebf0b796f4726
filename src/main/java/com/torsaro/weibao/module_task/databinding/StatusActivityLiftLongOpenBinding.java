/*
 * Gives typed access to status_activity_lift_long_open: an ImageView img_back, four LinearLayouts
 * for the panel, realtime call, voice panel and voice talk time areas, and TextViews tv_duration
 * and tv_voice_talk_time, all under a LinearLayout root. Inflation always ends in bind, which
 * looks up all seven ids in a fixed order and stops at the first one absent by throwing a
 * NullPointerException. The binding only holds these references, so showing, hiding or filling the
 * areas is left to the caller.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class StatusActivityLiftLongOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final LinearLayout layoutRealtimeCall;

  @NonNull
  public final LinearLayout layoutVoicePanel;

  @NonNull
  public final LinearLayout layoutVoiceTalkTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvVoiceTalkTime;

  private StatusActivityLiftLongOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull LinearLayout layoutPanel, @NonNull LinearLayout layoutRealtimeCall, @NonNull LinearLayout layoutVoicePanel, @NonNull LinearLayout layoutVoiceTalkTime, @NonNull TextView tvDuration, @NonNull TextView tvVoiceTalkTime) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutPanel = layoutPanel;
    this.layoutRealtimeCall = layoutRealtimeCall;
    this.layoutVoicePanel = layoutVoicePanel;
    this.layoutVoiceTalkTime = layoutVoiceTalkTime;
    this.tvDuration = tvDuration;
    this.tvVoiceTalkTime = tvVoiceTalkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusActivityLiftLongOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusActivityLiftLongOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only provides layout params.
    // addView attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.status_activity_lift_long_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusActivityLiftLongOpenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_back, layout_panel, layout_realtime_call, layout_voice_panel,
    // layout_voice_talk_time, tv_duration, tv_voice_talk_time. Each step sets id before searching,
    // so a break leaves id naming the first view not found. For example, if only
    // layout_voice_panel is missing, the first three lookups succeed, the fourth breaks, and the
    // last three are never checked.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      LinearLayout layoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel == null) {
        break missingId;
      }

      id = R.id.layout_realtime_call;
      LinearLayout layoutRealtimeCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealtimeCall == null) {
        break missingId;
      }

      id = R.id.layout_voice_panel;
      LinearLayout layoutVoicePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePanel == null) {
        break missingId;
      }

      id = R.id.layout_voice_talk_time;
      LinearLayout layoutVoiceTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceTalkTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice_talk_time;
      TextView tvVoiceTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTalkTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new StatusActivityLiftLongOpenBinding((LinearLayout) rootView, imgBack, layoutPanel, layoutRealtimeCall, layoutVoicePanel, layoutVoiceTalkTime, tvDuration, tvVoiceTalkTime);
    }
    // getResourceName returns package:type/entry, so the message ends with the full name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
