/*
 * Entry points for the chart_marker_view data-binding layout, which exposes no views or variables.
 * The shorter inflate and bind overloads take DataBindingUtil's default component and forward to
 * the deprecated ones. Those pass this layout id to ViewDataBinding, which builds the matching
 * subclass.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_module_alarm.R;

public abstract class ChartMarkerViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected ChartMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding always wraps the inflated layout; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ChartMarkerViewBinding>inflateInternal(inflater, R.layout.chart_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChartMarkerViewBinding>inflateInternal(inflater, R.layout.chart_marker_view, null, false, component);
  }

  public static ChartMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of chart_marker_view, since the library chooses
    // the binding class by layout.
    return (ChartMarkerViewBinding)bind(component, view, R.layout.chart_marker_view);
  }
}
