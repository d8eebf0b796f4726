/*
 * Entry points for the alarm_activity_video_playback_event data-binding layout, exposing its back
 * button image and event-info container as final fields. The inflate and bind overloads all pass
 * the layout id to ViewDataBinding, using DataBindingUtil's default component when none is given.
 * The library builds the concrete subclass, which fills both fields through the protected
 * constructor.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_module_alarm.R;

public abstract class AlarmActivityVideoPlaybackEventBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view carrying id img_back.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutEventInfo;

  /**
   * Only subclasses call this; they supply the two views already located by id, so the fields
   * never need lookups later.
   */
  protected AlarmActivityVideoPlaybackEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, LinearLayout layoutEventInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutEventInfo = layoutEventInfo;
  }

  @NonNull
  public static AlarmActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; the returned binding always wraps the
    // inflated layout itself.
    return ViewDataBinding.<AlarmActivityVideoPlaybackEventBinding>inflateInternal(inflater, R.layout.alarm_activity_video_playback_event, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlarmActivityVideoPlaybackEventBinding>inflateInternal(inflater, R.layout.alarm_activity_video_playback_event, null, false, component);
  }

  public static AlarmActivityVideoPlaybackEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmActivityVideoPlaybackEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the library chooses the
    // binding class by layout.
    return (AlarmActivityVideoPlaybackEventBinding)bind(component, view, R.layout.alarm_activity_video_playback_event);
  }
}
