/*
 * Concrete binding for status_widget_videoplay, built from a view tree whose views have been
 * collected into an array. The public constructor calls mapBindings with the id table below. The
 * private constructor casts each array slot into the matching field of the abstract parent and
 * then marks the binding dirty. No variables are stored and no fields are observed, so a rebind
 * has nothing to evaluate, and executeBindings only clears the dirty flag.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;

public class StatusWidgetVideoplayBindingImpl extends StatusWidgetVideoplayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root layout,
   * so the id-mapped slots run from 1 to 18.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_not_support, 1);
    sViewsWithIds.put(R.id.iv_not_support, 2);
    sViewsWithIds.put(R.id.tv_not_support, 3);
    sViewsWithIds.put(R.id.rl_player, 4);
    sViewsWithIds.put(R.id.layout_video, 5);
    sViewsWithIds.put(R.id.layout_tip, 6);
    sViewsWithIds.put(R.id.layout_play, 7);
    sViewsWithIds.put(R.id.btn_play_pause, 8);
    sViewsWithIds.put(R.id.tv_replay_tip, 9);
    sViewsWithIds.put(R.id.layout_progress, 10);
    sViewsWithIds.put(R.id.layout_progress_time, 11);
    sViewsWithIds.put(R.id.tv_current_time, 12);
    sViewsWithIds.put(R.id.sb_progress, 13);
    sViewsWithIds.put(R.id.tv_total_time, 14);
    sViewsWithIds.put(R.id.tv_speed, 15);
    sViewsWithIds.put(R.id.img_speaker, 16);
    sViewsWithIds.put(R.id.layout_speed_option, 17);
    sViewsWithIds.put(R.id.rv_speed, 18);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public StatusWidgetVideoplayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array size: the root in slot 0 plus the 18 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private StatusWidgetVideoplayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.FrameLayout) bindings[6]
        , (com.torsaro.weibao.lib_base.widget.RatioFrameView) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.SeekBar) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        );
    // Slot 0 holds the root, cast to FrameLayout. Its tag is cleared once mapping is done, and
    // setRootTag then records this binding on root.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
    // Accepts any id, stores nothing and returns true.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
