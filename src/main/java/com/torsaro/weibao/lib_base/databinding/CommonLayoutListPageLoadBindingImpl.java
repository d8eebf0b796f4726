/*
 * Concrete binding for the list page layout, which has no variables and no observable fields, so
 * each rebind only clears the dirty mask. The constructor has mapBindings collect four views from
 * the tree into an array indexed by slot. Slots 0 and 3 become the parent's refreshLayout and
 * rvList, slot 1 is kept as a FrameLayout, and slot 2 is wrapped in the included empty-view
 * binding when present.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.R;

public class CommonLayoutListPageLoadBindingImpl extends CommonLayoutListPageLoadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only rv_list is found by id, at slot 3; mapBindings fills slots 0 to 2 from tagged views.
    sViewsWithIds.put(R.id.rv_list, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @Nullable
  private final ReloadRefreshEmptyViewLayoutBinding mboundView11;

  public CommonLayoutListPageLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the array size and must exceed the largest slot used here, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonLayoutListPageLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    // The tag that let mapBindings locate the view is reset to null once the view is captured.
    this.mboundView1.setTag(null);
    // When slot 2 is null, the included binding stays null instead of failing.
    this.mboundView11 = bindings[2] != null ? ReloadRefreshEmptyViewLayoutBinding.bind((android.view.View) bindings[2]) : null;
    this.refreshLayout.setTag(null);
    // Records this binding on the root so later lookups for the same view can find it.
    setRootTag(root);
    // Marks all bindings dirty so the first executeBindings pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, because there are no variables to track.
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
    // With no variables declared, every id is reported as set and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing observed, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply; clearing the mask makes hasPendingBindings return false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
