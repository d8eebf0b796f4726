/*
 * Declares the views of status_activity_video_playback_event (a back ImageView, a FrameLayout
 * layout_video and three TextViews) and a bindable LiftEventBeanInfo. setData is abstract, and the
 * concrete subclass copies the lift name, event type name and happen time from it into the
 * TextViews on rebind. The inflate and bind overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated forms, which give the layout id to the runtime.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;

import com.torsaro.weibao.module_task.R;

public abstract class StatusActivityVideoPlaybackEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final TextView tvEventTypeName;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvLiftName;

  /**
   * Last value passed to setData, null until set. getData returns it unchanged.
   */
  @Bindable
  protected LiftEventBeanInfo mData;

  protected StatusActivityVideoPlaybackEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, FrameLayout layoutVideo, TextView tvEventTypeName, TextView tvHappenTime, TextView tvLiftName) {
    // The local field count goes to ViewDataBinding, and the five views come already resolved by
    // the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutVideo = layoutVideo;
    this.tvEventTypeName = tvEventTypeName;
    this.tvHappenTime = tvHappenTime;
    this.tvLiftName = tvLiftName;
  }

  public abstract void setData(@Nullable LiftEventBeanInfo data);

  @Nullable
  public LiftEventBeanInfo getData() {
    return mData;
  }

  @NonNull
  public static StatusActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root.
    return ViewDataBinding.<StatusActivityVideoPlaybackEventBinding>inflateInternal(inflater, R.layout.status_activity_video_playback_event, root, attachToRoot, component);
  }

  @NonNull
  public static StatusActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusActivityVideoPlaybackEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and no attach give a detached view with no parent layout params.
    return ViewDataBinding.<StatusActivityVideoPlaybackEventBinding>inflateInternal(inflater, R.layout.status_activity_video_playback_event, null, false, component);
  }

  public static StatusActivityVideoPlaybackEventBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusActivityVideoPlaybackEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for this layout id, which is cast to this
    // type.
    return (StatusActivityVideoPlaybackEventBinding)bind(component, view, R.layout.status_activity_video_playback_event);
  }
}
