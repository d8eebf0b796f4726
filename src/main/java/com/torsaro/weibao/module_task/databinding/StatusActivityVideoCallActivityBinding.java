/*
 * Declares the data-binding type for status_activity_video_call_activity, which exposes eight
 * child views as final fields and leaves the rebinding logic to a concrete subclass. All inflate
 * overloads end in ViewDataBinding.inflateInternal and both bind overloads in
 * ViewDataBinding.bind, each given this layout's resource ID. The overloads without a component
 * argument fill one in from DataBindingUtil.getDefaultComponent. No variable setters are declared,
 * so the fields are the only accessors.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_task.R;

public abstract class StatusActivityVideoCallActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnShrink;

  @NonNull
  public final LinearLayout layoutOperator;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final FrameLayout layoutVideoMain;

  @NonNull
  public final FrameLayout layoutVideoSmall;

  @NonNull
  public final TextView tvCameraOpen;

  @NonNull
  public final TextView tvCameraSwitch;

  @NonNull
  public final TextView tvHangup;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it; the view arguments arrive already resolved and are only stored.
   */
  protected StatusActivityVideoCallActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnShrink, LinearLayout layoutOperator,
      FrameLayout layoutVideo, FrameLayout layoutVideoMain, FrameLayout layoutVideoSmall,
      TextView tvCameraOpen, TextView tvCameraSwitch, TextView tvHangup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShrink = btnShrink;
    this.layoutOperator = layoutOperator;
    this.layoutVideo = layoutVideo;
    this.layoutVideoMain = layoutVideoMain;
    this.layoutVideoSmall = layoutVideoSmall;
    this.tvCameraOpen = tvCameraOpen;
    this.tvCameraSwitch = tvCameraSwitch;
    this.tvHangup = tvHangup;
  }

  @NonNull
  public static StatusActivityVideoCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusActivityVideoCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding, typed by the explicit type
    // argument; root and attachToRoot pass straight through to it.
    return ViewDataBinding.<StatusActivityVideoCallActivityBinding>inflateInternal(inflater, R.layout.status_activity_video_call_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StatusActivityVideoCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatusActivityVideoCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached for the caller to place.
    return ViewDataBinding.<StatusActivityVideoCallActivityBinding>inflateInternal(inflater, R.layout.status_activity_video_call_activity, null, false, component);
  }

  public static StatusActivityVideoCallActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusActivityVideoCallActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast; the layout ID
    // tells it which layout the view belongs to.
    return (StatusActivityVideoCallActivityBinding)bind(component, view, R.layout.status_activity_video_call_activity);
  }
}
