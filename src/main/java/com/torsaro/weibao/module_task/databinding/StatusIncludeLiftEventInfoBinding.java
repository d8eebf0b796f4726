/*
 * Declares the views of status_include_lift_event_info: a LinearLayout ll_info_area and TextViews
 * tv_from, tv_marker_maintenance_dispatch, tv_marker_social_rescue and tv_talk_record. It has no
 * bindable variables, so the binding holds only view references for callers to fill. The inflate
 * and bind overloads without a component use DataBindingUtil's default component and delegate to
 * deprecated forms that pass the layout id to the data-binding runtime.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_task.R;

public abstract class StatusIncludeLiftEventInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInfoArea;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMarkerMaintenanceDispatch;

  @NonNull
  public final TextView tvMarkerSocialRescue;

  @NonNull
  public final TextView tvTalkRecord;

  protected StatusIncludeLiftEventInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llInfoArea, TextView tvFrom, TextView tvMarkerMaintenanceDispatch, TextView tvMarkerSocialRescue, TextView tvTalkRecord) {
    // The local field count goes to ViewDataBinding, and the five views arrive already resolved by
    // the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfoArea = llInfoArea;
    this.tvFrom = tvFrom;
    this.tvMarkerMaintenanceDispatch = tvMarkerMaintenanceDispatch;
    this.tvMarkerSocialRescue = tvMarkerSocialRescue;
    this.tvTalkRecord = tvTalkRecord;
  }

  @NonNull
  public static StatusIncludeLiftEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusIncludeLiftEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate, and attaching needs a non-null root.
    return ViewDataBinding.<StatusIncludeLiftEventInfoBinding>inflateInternal(inflater, R.layout.status_include_lift_event_info, root, attachToRoot, component);
  }

  @NonNull
  public static StatusIncludeLiftEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusIncludeLiftEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attach false leave the view detached without parent layout params.
    return ViewDataBinding.<StatusIncludeLiftEventInfoBinding>inflateInternal(inflater, R.layout.status_include_lift_event_info, null, false, component);
  }

  public static StatusIncludeLiftEventInfoBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusIncludeLiftEventInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns a general ViewDataBinding for this layout id, so it is cast to
    // this type.
    return (StatusIncludeLiftEventInfoBinding)bind(component, view, R.layout.status_include_lift_event_info);
  }
}
