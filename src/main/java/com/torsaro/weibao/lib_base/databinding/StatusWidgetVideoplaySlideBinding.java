/*
 * Declares the typed view fields of the status_widget_videoplay_slide layout for data binding:
 * eight views, including a RatioFrameView video area, two FrameLayouts, a ConstraintLayout, a
 * RecyclerView and a TextView. The inflate and bind methods pass the layout id to ViewDataBinding,
 * which returns a binding of this type. A subclass such as StatusWidgetVideoplaySlideBindingImpl
 * fills its fields through the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.widget.RatioFrameView;

public abstract class StatusWidgetVideoplaySlideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final FrameLayout layoutOperator;

  @NonNull
  public final FrameLayout layoutTip;

  @NonNull
  public final RatioFrameView layoutVideo;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Takes views already located by a subclass and passes the binding component, root and local
   * field count up to ViewDataBinding.
   */
  protected StatusWidgetVideoplaySlideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnPlayPause, ImageView imgSpeaker,
      ConstraintLayout layoutControl, FrameLayout layoutOperator, FrameLayout layoutTip,
      RatioFrameView layoutVideo, RecyclerView rvSpeed, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.imgSpeaker = imgSpeaker;
    this.layoutControl = layoutControl;
    this.layoutOperator = layoutOperator;
    this.layoutTip = layoutTip;
    this.layoutVideo = layoutVideo;
    this.rvSpeed = rvSpeed;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static StatusWidgetVideoplaySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred overload: it only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusWidgetVideoplaySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<StatusWidgetVideoplaySlideBinding>inflateInternal(inflater, R.layout.status_widget_videoplay_slide, root, attachToRoot, component);
  }

  @NonNull
  public static StatusWidgetVideoplaySlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusWidgetVideoplaySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatusWidgetVideoplaySlideBinding>inflateInternal(inflater, R.layout.status_widget_videoplay_slide, null, false, component);
  }

  public static StatusWidgetVideoplaySlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusWidgetVideoplaySlideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of binding an existing view against this layout id; the view is expected to
    // come from status_widget_videoplay_slide.
    return (StatusWidgetVideoplaySlideBinding)bind(component, view, R.layout.status_widget_videoplay_slide);
  }
}
