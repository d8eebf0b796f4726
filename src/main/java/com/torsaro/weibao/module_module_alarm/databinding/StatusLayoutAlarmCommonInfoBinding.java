/*
 * Declares the data-binding holder for the status_layout_alarm_common_info layout, exposing its
 * happen-time and end-time rows, their text views and the maintenance tip text. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind; the shorter forms fill in DataBindingUtil's default component. A
 * subclass supplies the views through the protected constructor.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_module_alarm.R;

public abstract class StatusLayoutAlarmCommonInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEndtime;

  @NonNull
  public final LinearLayout layoutHappentime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEventMaintanceTip;

  @NonNull
  public final TextView tvHappenTime;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, and the five views are stored
   * exactly as the subclass passes them.
   */
  protected StatusLayoutAlarmCommonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutEndtime, LinearLayout layoutHappentime,
      TextView tvEndTime, TextView tvEventMaintanceTip, TextView tvHappenTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEndtime = layoutEndtime;
    this.layoutHappentime = layoutHappentime;
    this.tvEndTime = tvEndTime;
    this.tvEventMaintanceTip = tvEventMaintanceTip;
    this.tvHappenTime = tvHappenTime;
  }

  @NonNull
  public static StatusLayoutAlarmCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusLayoutAlarmCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so, unlike the plain view bindings in this package, the inflation
    // itself may attach the layout to root.
    return ViewDataBinding.<StatusLayoutAlarmCommonInfoBinding>inflateInternal(inflater, R.layout.status_layout_alarm_common_info, root, attachToRoot, component);
  }

  @NonNull
  public static StatusLayoutAlarmCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusLayoutAlarmCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result's root is left detached.
    return ViewDataBinding.<StatusLayoutAlarmCommonInfoBinding>inflateInternal(inflater, R.layout.status_layout_alarm_common_info, null, false, component);
  }

  public static StatusLayoutAlarmCommonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusLayoutAlarmCommonInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that ViewDataBinding.bind creates the binding for this layout
    // over the given view; the result is then narrowed to this type.
    return (StatusLayoutAlarmCommonInfoBinding)bind(component, view, R.layout.status_layout_alarm_common_info);
  }
}
