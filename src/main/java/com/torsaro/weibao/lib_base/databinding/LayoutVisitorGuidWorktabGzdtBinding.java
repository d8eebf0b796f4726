/*
 * Declares the binding for the layout_visitor_guid_worktab_gzdt layout. It keeps final references
 * to six views, among them a TopCropImageView, and a GuidPageModel variable named guid. Callers
 * create it with inflate or bind and supply the model through setGuid. The subclass uses the model
 * only when one of its click listeners fires.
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

@SuppressWarnings("unchecked")
public abstract class LayoutVisitorGuidWorktabGzdtBinding extends ViewDataBinding {
  @NonNull
  public final TextView guidClose;

  @NonNull
  public final ImageView icMyliftBottom;

  @NonNull
  public final TopCropImageView mylift2;

  @NonNull
  public final TextView pressNext;

  @NonNull
  public final TextView pressPre;

  @NonNull
  public final ImageView wbTop;

  /**
   * Stays null until setGuid is called. The subclass reads it when a click arrives, and while it
   * is null clicks are ignored.
   */
  @Bindable
  protected GuidPageModel mGuid;

  /**
   * Receives views already found in the inflated hierarchy. _localFieldCount gives the number of
   * observable fields the subclass watches, and the subclass passes 0.
   */
  protected LayoutVisitorGuidWorktabGzdtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView guidClose, ImageView icMyliftBottom, TopCropImageView mylift2,
      TextView pressNext, TextView pressPre, ImageView wbTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidClose = guidClose;
    this.icMyliftBottom = icMyliftBottom;
    this.mylift2 = mylift2;
    this.pressNext = pressNext;
    this.pressPre = pressPre;
    this.wbTop = wbTop;
  }

  /**
   * Implementations store the model and schedule a rebind instead of touching views here.
   */
  public abstract void setGuid(@Nullable GuidPageModel guid);

  @Nullable
  public GuidPageModel getGuid() {
    // Returns the model last passed to setGuid, or null before any call.
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidWorktabGzdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabGzdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_visitor_guid_worktab_gzdt and builds the binding for its root in one step.
    return ViewDataBinding.<LayoutVisitorGuidWorktabGzdtBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_worktab_gzdt, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidWorktabGzdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabGzdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutVisitorGuidWorktabGzdtBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_worktab_gzdt, null, false, component);
  }

  @NonNull
  public static LayoutVisitorGuidWorktabGzdtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidWorktabGzdtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_visitor_guid_worktab_gzdt hierarchy, since the binding
    // is resolved by that layout id.
    return (LayoutVisitorGuidWorktabGzdtBinding)bind(component, view, R.layout.layout_visitor_guid_worktab_gzdt);
  }
}
