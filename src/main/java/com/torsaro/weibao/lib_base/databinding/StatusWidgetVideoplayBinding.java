/*
 * Declares the typed view fields of the status_widget_videoplay layout for data binding: eighteen
 * views, among them a RatioFrameView video area, a SeekBar, several LinearLayouts and a
 * RecyclerView. The class is abstract. The inflate and bind methods hand the layout id to
 * ViewDataBinding, which returns a binding of this type whose fields a subclass such as
 * StatusWidgetVideoplayBindingImpl fills through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the deprecated ones let the
 * caller pass a component explicitly.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.widget.RatioFrameView;

public abstract class StatusWidgetVideoplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ConstraintLayout clNotSupport;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView ivNotSupport;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutProgressTime;

  @NonNull
  public final LinearLayout layoutSpeedOption;

  @NonNull
  public final FrameLayout layoutTip;

  @NonNull
  public final RatioFrameView layoutVideo;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvNotSupport;

  @NonNull
  public final TextView tvReplayTip;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Receives views a subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding; the subclass shown passes 0 because it observes nothing.
   */
  protected StatusWidgetVideoplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnPlayPause, ConstraintLayout clNotSupport,
      ImageView imgSpeaker, ImageView ivNotSupport, LinearLayout layoutPlay,
      LinearLayout layoutProgress, LinearLayout layoutProgressTime, LinearLayout layoutSpeedOption,
      FrameLayout layoutTip, RatioFrameView layoutVideo, RelativeLayout rlPlayer,
      RecyclerView rvSpeed, SeekBar sbProgress, TextView tvCurrentTime, TextView tvNotSupport,
      TextView tvReplayTip, TextView tvSpeed, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.clNotSupport = clNotSupport;
    this.imgSpeaker = imgSpeaker;
    this.ivNotSupport = ivNotSupport;
    this.layoutPlay = layoutPlay;
    this.layoutProgress = layoutProgress;
    this.layoutProgressTime = layoutProgressTime;
    this.layoutSpeedOption = layoutSpeedOption;
    this.layoutTip = layoutTip;
    this.layoutVideo = layoutVideo;
    this.rlPlayer = rlPlayer;
    this.rvSpeed = rvSpeed;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvNotSupport = tvNotSupport;
    this.tvReplayTip = tvReplayTip;
    this.tvSpeed = tvSpeed;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static StatusWidgetVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the usual entry point; it only adds the default component and
    // delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusWidgetVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout cast to this
    // type, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<StatusWidgetVideoplayBinding>inflateInternal(inflater, R.layout.status_widget_videoplay, root, attachToRoot, component);
  }

  @NonNull
  public static StatusWidgetVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusWidgetVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the root is never attached here.
    return ViewDataBinding.<StatusWidgetVideoplayBinding>inflateInternal(inflater, R.layout.status_widget_videoplay, null, false, component);
  }

  public static StatusWidgetVideoplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusWidgetVideoplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view came from status_widget_videoplay.
    return (StatusWidgetVideoplayBinding)bind(component, view, R.layout.status_widget_videoplay);
  }
}
