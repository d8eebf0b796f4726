/*
 * Declares typed handles for the five views of the layout_visitor_guid_worktab_press layout plus a
 * bindable GuidPageModel, and offers static factories for it. Inflating or binding goes through
 * ViewDataBinding with this layout id and returns the concrete subclass, whose constructor
 * supplies the views. Callers then pass a model to setGuid and read it back with getGuid.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.guid.GuidPageModel;
import com.torsaro.weibao.lib_base.widget.TopCropImageView;

public abstract class LayoutVisitorGuidWorktabPressBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once from the constructor argument of the same name.
   */
  @NonNull
  public final TextView cloudPressPre;

  @NonNull
  public final TextView guidClose;

  @NonNull
  public final TextView pressNext;

  @NonNull
  public final TopCropImageView worktabBg;

  @NonNull
  public final ImageView wortktab2;

  /**
   * Null until setGuid stores a model; getGuid hands back that same reference.
   */
  @Bindable
  protected GuidPageModel mGuid;

  protected LayoutVisitorGuidWorktabPressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cloudPressPre, TextView guidClose, TextView pressNext,
      TopCropImageView worktabBg, ImageView wortktab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPressPre = cloudPressPre;
    this.guidClose = guidClose;
    this.pressNext = pressNext;
    this.worktabBg = worktabBg;
    this.wortktab2 = wortktab2;
  }

  public abstract void setGuid(@Nullable GuidPageModel guid);

  @Nullable
  public GuidPageModel getGuid() {
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidWorktabPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component pass it to inflateInternal. The others use
   * DataBindingUtil's default component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVisitorGuidWorktabPressBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_worktab_press, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidWorktabPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVisitorGuidWorktabPressBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_worktab_press, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from this layout rather than inflating a new one.
   */
  public static LayoutVisitorGuidWorktabPressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitorGuidWorktabPressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVisitorGuidWorktabPressBinding)bind(component, view, R.layout.layout_visitor_guid_worktab_press);
  }
}
