/*
 * Data binding for a layout with no variables and no views kept by id. The constructor maps the
 * tree, clears the root's tag, stores this binding on the root and schedules a first bind. Dirty
 * state is a single bit, set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_layout_recycler_adapter, a plain container with no bound views or variables
 * (no caller reads a field of it, so it has no base class of its own).
 */
public class BaseLayoutRecyclerAdapterBindingImpl extends ViewDataBinding {

  public BaseLayoutRecyclerAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A count of 1 covers only the root; with no includes or id table no other view is mapped.
    mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable as set although none is stored, since the layout declares none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start is replaced by 1 in the constructor's invalidateAll; either value keeps
   * hasPendingBindings true until executeBindings zeroes it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
