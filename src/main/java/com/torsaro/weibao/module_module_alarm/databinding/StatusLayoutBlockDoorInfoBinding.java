/*
 * Gives typed access to six views of the status_layout_block_door_info layout: two LinearLayout
 * rows and four TextViews, held in public final fields. The static inflate methods build a view
 * tree from that layout, and the bind methods wrap a view that was already built from it. Both
 * paths end in ViewDataBinding helpers, which return a concrete subclass that fills the fields
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take it as a plain
 * Object.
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

public abstract class StatusLayoutBlockDoorInfoBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvUnitName;

  /**
   * Stores views the subclass has already found in the root. _localFieldCount goes to
   * ViewDataBinding and tells it how many observable local fields to track.
   */
  protected StatusLayoutBlockDoorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutEndtime, LinearLayout layoutHappentime,
      TextView tvEndTime, TextView tvEventMaintanceTip, TextView tvHappenTime,
      TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEndtime = layoutEndtime;
    this.layoutHappentime = layoutHappentime;
    this.tvEndTime = tvEndTime;
    this.tvEventMaintanceTip = tvEventMaintanceTip;
    this.tvHappenTime = tvHappenTime;
    this.tvUnitName = tvUnitName;
  }

  @NonNull
  public static StatusLayoutBlockDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static StatusLayoutBlockDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as its parent, attaching it only when attachToRoot is true,
    // and returns the binding made for the new root view.
    return ViewDataBinding.<StatusLayoutBlockDoorInfoBinding>inflateInternal(inflater, R.layout.status_layout_block_door_info, root, attachToRoot, component);
  }

  @NonNull
  public static StatusLayoutBlockDoorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static StatusLayoutBlockDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new tree detached, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<StatusLayoutBlockDoorInfoBinding>inflateInternal(inflater, R.layout.status_layout_block_door_info, null, false, component);
  }

  public static StatusLayoutBlockDoorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static StatusLayoutBlockDoorInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view and this layout id; the cast holds only if the view was
    // built from status_layout_block_door_info.
    return (StatusLayoutBlockDoorInfoBinding)bind(component, view, R.layout.status_layout_block_door_info);
  }
}
