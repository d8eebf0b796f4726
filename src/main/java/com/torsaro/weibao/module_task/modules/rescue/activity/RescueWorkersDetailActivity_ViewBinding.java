/*
 * Wires a RescueWorkersDetailActivity to its list, empty-state and index-counter views. A click on
 * the empty-state layout calls onViewClicked. Views are found under a root view and stored in the
 * activity's fields. unbind nulls those fields, removes the one listener, and may be called just
 * once.
 */
package com.torsaro.weibao.module_task.modules.rescue.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsaro.weibao.module_task.R;

public class RescueWorkersDetailActivity_ViewBinding implements Unbinder {
  private RescueWorkersDetailActivity target;

  /**
   * Holds the empty-state layout only so unbind can detach its listener.
   */
  private View viewEmpty;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public RescueWorkersDetailActivity_ViewBinding(RescueWorkersDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueWorkersDetailActivity_ViewBinding(final RescueWorkersDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the llEmpty field and the click listener, and it throws if ll_empty
    // is missing.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.tvIndexNum = Utils.findRequiredViewAsType(source, R.id.tv_index_num, "field 'tvIndexNum'", TextView.class);
    target.tvIndexTotal = Utils.findRequiredViewAsType(source, R.id.tv_index_total, "field 'tvIndexTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RescueWorkersDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llEmpty = null;
    target.llIndex = null;
    target.tvIndexNum = null;
    target.tvIndexTotal = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
