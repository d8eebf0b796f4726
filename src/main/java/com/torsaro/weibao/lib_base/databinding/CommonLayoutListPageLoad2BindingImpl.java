/*
 * Concrete binding for the paged-list layout. The constructor has ViewDataBinding.mapBindings scan
 * the root into a five-slot array, using sViewsWithIds to place the views that have ids. It then
 * passes the slots to the parent constructor and marks the binding dirty. Because setVariable
 * stores nothing and onFieldChange reports no change, executeBindings only clears the dirty flags.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.torsaro.weibao.lib_base.R;

public class CommonLayoutListPageLoad2BindingImpl extends CommonLayoutListPageLoad2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // lay_emp goes to slot 2, rv to 3 and srl_footer to 4; slots 0 and 1, read below as the
    // SmartRefreshLayout root and a FrameLayout, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_emp, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.srl_footer, 4);
  }
  @NonNull
  private final FrameLayout mboundView1;

  public CommonLayoutListPageLoad2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 5 covers indices 0 through 4, the highest index read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommonLayoutListPageLoad2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the included layout's root, so it is wrapped through
    // LayoutEmptyViewBinding.bind; an empty slot yields a null layEmp.
    super(bindingComponent, root, 0
      , bindings[2] != null ? LayoutEmptyViewBinding.bind((View) bindings[2]) : null
      , (RecyclerView) bindings[3]
      , (ClassicsFooter) bindings[4]
      , (SmartRefreshLayout) bindings[0]
      );
    this.mboundView1 = (FrameLayout) bindings[1];
    // Clears the tags on the two bound views, then setRootTag tags the root with this binding so
    // the view can later be matched back to it.
    this.mboundView1.setTag(null);
    this.srlRefresh.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and requests a rebind, so a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding sets, so any pending work is represented by it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // true from invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variable id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any field, so observed fields never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the same lock makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the private constructor then narrows it to 0x1 through
   * invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
