/*
 * Finds the change-mobile views once, then tracks pending work in a dirty-bit word. Setting
 * changeMobile or invalidating leads to one later executeBindings pass, which sets the button
 * click listeners. Bit 0x1 marks the variable as changed and bit 0x2 requests a full rebind. Every
 * method that reads or writes the word holds the object's lock.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_mine.BR;
import com.torsaro.weibao.module_mine.ChangeMobileNumActivity;
import com.torsaro.weibao.module_mine.R;

/**
 * Binding of R.layout.activity_change_mobile: the root (tag layout/activity_change_mobile_0), the two buttons
 * (binding_1, binding_2) whose clicks go to changeMobile, and the two inputs found by id.
 */
public class ActivityChangeMobileBindingImpl extends ActivityChangeMobileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The inputs have no binding expressions, so they are found by id and get slots 3 and 4, after
    // the root (0) and the two buttons (1, 2). Five slots in all, matching the count passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_mobile, 3);
    sViewsWithIds.put(R.id.et_code, 4);
  }

  /**
   * Every bit is set at first, so the binding counts as pending until the constructor's
   * invalidateAll narrows the word to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChangeMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityChangeMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // etCode takes slot 4 and etMobile slot 3, matching the ids put in sViewsWithIds.
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (EditText) bindings[4],
        (EditText) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.btnGetCode.setTag(null);
    this.btnSubmit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.changeMobile == variableId) {
      setChangeMobile((ChangeMobileNumActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChangeMobile(@Nullable ChangeMobileNumActivity changeMobile) {
    this.mChangeMobile = changeMobile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.changeMobile);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The word is copied and cleared under the lock, so a setChangeMobile that arrives while
    // listeners are being set keeps its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangeMobileNumActivity changeMobile = mChangeMobile;
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after setChangeMobile(null) the word is 0x1, and 0x1 & 0x3 is non-zero, so both
      // buttons lose their listeners. The lambdas capture the local copy, so a later set only
      // takes effect at the next pass.
      btnGetCode.setOnClickListener(changeMobile == null ? null : v -> changeMobile.onClickGetCode());
      btnSubmit.setOnClickListener(changeMobile == null ? null : v -> changeMobile.onClickSubmit());
    }
  }
}
