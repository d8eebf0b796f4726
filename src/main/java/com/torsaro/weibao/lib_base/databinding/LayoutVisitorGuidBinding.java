/*
 * Declares the data-binding holder for the visitor guide screen, which is made of nine included
 * sub-layouts, each exposed as its own binding object, plus a bindable GuidPageModel. The inflate
 * overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind with this layout resource, defaulting the component from DataBindingUtil.
 * setGuid is left abstract for a concrete subclass to supply.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.guid.GuidPageModel;

public abstract class LayoutVisitorGuidBinding extends ViewDataBinding {
  /**
   * Each field holds the binding of an included layout rather than a plain view, so its child
   * views are reached through it; for example, guidServiceAlarm exposes setGuid and the close,
   * previous and next views.
   */
  @NonNull
  public final LayoutVisitorGuidAlarmBinding guidServiceAlarm;

  @NonNull
  public final LayoutVisitorGuidCloudBinding guidServiceCloud;

  @NonNull
  public final LayoutVisitorGuidMyliftBinding guidServiceMyLift;

  @NonNull
  public final LayoutVisitorGuidWorktabGzdtBinding guidWorktabGzdt;

  @NonNull
  public final LayoutVisitorGuidWorktabJyBinding guidWorktabJy;

  @NonNull
  public final LayoutVisitorGuidWorktabPressBinding guidWorktabPress;

  @NonNull
  public final LayoutVisitorGuidWorktabWbBinding guidWorktabWb;

  @NonNull
  public final LayoutVisitorGuidWorktabBinding layGuidWhat;

  @NonNull
  public final LayoutVisitorGuidServicePressBinding layService;

  /**
   * Current guide model, null until setGuid runs; getGuid returns it unchanged.
   */
  @Bindable
  protected GuidPageModel mGuid;

  /**
   * The sub-bindings are handed in already built; this constructor stores them in field order
   * after initialising the base.
   */
  protected LayoutVisitorGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutVisitorGuidAlarmBinding guidServiceAlarm,
      LayoutVisitorGuidCloudBinding guidServiceCloud,
      LayoutVisitorGuidMyliftBinding guidServiceMyLift,
      LayoutVisitorGuidWorktabGzdtBinding guidWorktabGzdt,
      LayoutVisitorGuidWorktabJyBinding guidWorktabJy,
      LayoutVisitorGuidWorktabPressBinding guidWorktabPress,
      LayoutVisitorGuidWorktabWbBinding guidWorktabWb,
      LayoutVisitorGuidWorktabBinding layGuidWhat,
      LayoutVisitorGuidServicePressBinding layService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidServiceAlarm = guidServiceAlarm;
    this.guidServiceCloud = guidServiceCloud;
    this.guidServiceMyLift = guidServiceMyLift;
    this.guidWorktabGzdt = guidWorktabGzdt;
    this.guidWorktabJy = guidWorktabJy;
    this.guidWorktabPress = guidWorktabPress;
    this.guidWorktabWb = guidWorktabWb;
    this.layGuidWhat = layGuidWhat;
    this.layService = layService;
  }

  public abstract void setGuid(@Nullable GuidPageModel guid);

  @Nullable
  public GuidPageModel getGuid() {
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that supply none share the same one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and binds it, returning the typed holder; with
    // attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<LayoutVisitorGuidBinding>inflateInternal(inflater, R.layout.layout_visitor_guid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<LayoutVisitorGuidBinding>inflateInternal(inflater, R.layout.layout_visitor_guid, null, false, component);
  }

  public static LayoutVisitorGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitorGuidBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout id and casts the result to the guide binding
    // type.
    return (LayoutVisitorGuidBinding)bind(component, view, R.layout.layout_visitor_guid);
  }
}
