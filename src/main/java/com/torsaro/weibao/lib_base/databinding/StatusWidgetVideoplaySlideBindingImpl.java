/*
 * Concrete binding for status_widget_videoplay_slide. The public constructor collects the views
 * into a nine-slot array via mapBindings and the id table below. The private constructor casts the
 * slots into the parent's fields and marks the binding dirty. executeBindings later only clears
 * that flag, because no variables are stored and no fields are observed.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;

public class StatusWidgetVideoplaySlideBindingImpl extends StatusWidgetVideoplaySlideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 are the id-mapped views and slot 0 is kept for the root RelativeLayout, giving
   * the array size of 9 used below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_video, 1);
    sViewsWithIds.put(R.id.layout_tip, 2);
    sViewsWithIds.put(R.id.layout_operator, 3);
    sViewsWithIds.put(R.id.layout_control, 4);
    sViewsWithIds.put(R.id.btn_play_pause, 5);
    sViewsWithIds.put(R.id.tv_speed, 6);
    sViewsWithIds.put(R.id.img_speaker, 7);
    sViewsWithIds.put(R.id.rv_speed, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public StatusWidgetVideoplaySlideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private StatusWidgetVideoplaySlideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.torsaro.weibao.lib_base.widget.RatioFrameView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // The root is the RelativeLayout in slot 0. Its tag is cleared, and setRootTag stores this
    // binding on root.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Any id is accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to evaluate, so a rebind only resets the flag, which makes
    // hasPendingBindings return false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
