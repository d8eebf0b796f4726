/*
 * Holds typed references to the RadioButtons of layout_wborder_doing_component_state and two
 * bindable values, a MaintenanceItem and an edit-mode flag. Their setters are abstract, so how
 * each value reaches the buttons on rebind is decided by the concrete subclass, while the getters
 * simply return the stored fields. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which give the layout id to the
 * runtime.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.module_task.R;

/**
 * Data-binding base for R.layout.layout_wborder_doing_component_state: the four state buttons of one maintenance
 * item (ok, maintained, exception, none). The generated subclass implements the abstract setters.
 */
public abstract class LayoutWborderDoingComponentStateBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rdStateException;

  @NonNull
  public final RadioButton rdStateMaint;

  @NonNull
  public final RadioButton rdStateNone;

  @NonNull
  public final RadioButton rdStateOk;

  /**
   * Last value passed to setData, or null until it is called. getData returns it without any
   * checks.
   */
  @Bindable
  protected MaintenanceItem mData;

  /**
   * Stays false until setIsEditMode is called, since a Java boolean field defaults to false.
   */
  @Bindable
  protected boolean mIsEditMode;

  protected LayoutWborderDoingComponentStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rdStateException, RadioButton rdStateMaint,
      RadioButton rdStateNone, RadioButton rdStateOk) {
    // The local field count is forwarded to ViewDataBinding, and the four buttons arrive already
    // resolved by the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.rdStateException = rdStateException;
    this.rdStateMaint = rdStateMaint;
    this.rdStateNone = rdStateNone;
    this.rdStateOk = rdStateOk;
  }

  public abstract void setData(@Nullable MaintenanceItem data);

  @Nullable
  public MaintenanceItem getData() {
    return mData;
  }

  public abstract void setIsEditMode(boolean isEditMode);

  public boolean getIsEditMode() {
    return mIsEditMode;
  }

  @NonNull
  public static LayoutWborderDoingComponentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the runtime's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWborderDoingComponentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached root view with no parent layout params.
    return ViewDataBinding.<LayoutWborderDoingComponentStateBinding>inflateInternal(inflater, R.layout.layout_wborder_doing_component_state, null, false, component);
  }

  @NonNull
  public static LayoutWborderDoingComponentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWborderDoingComponentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root for the view to be added.
    return ViewDataBinding.<LayoutWborderDoingComponentStateBinding>inflateInternal(inflater, R.layout.layout_wborder_doing_component_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWborderDoingComponentStateBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWborderDoingComponentStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for this layout id, so it is cast to this
    // type.
    return (LayoutWborderDoingComponentStateBinding)bind(component, view, R.layout.layout_wborder_doing_component_state);
  }
}
