/*
 * Binds a DepartTopFragment's three travel-mode labels to its fields. A click on any of them goes
 * to onViewClicked with the clicked view, so the fragment tells drive, ride and walk apart by that
 * view. Lookups run under the view passed in. unbind nulls the fields, detaches the three
 * listeners, and throws if repeated.
 */
package com.torsaro.weibao.module_task.modules.rescue.depart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsaro.weibao.module_task.R;

public class DepartTopFragment_ViewBinding implements Unbinder {
  private DepartTopFragment target;

  private View viewDrive;

  private View viewRide;

  private View viewWalk;

  /**
   * This class has no single-argument constructor, so the caller must supply the root view that
   * holds tvDrive, tvRide and tvWalk.
   */
  public DepartTopFragment_ViewBinding(final DepartTopFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tvDrive is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvDrive, "field 'tvDrive' and method 'onViewClicked'");
    target.tvDrive = Utils.castView(view, R.id.tvDrive, "field 'tvDrive'", TextView.class);
    viewDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRide, "field 'tvRide' and method 'onViewClicked'");
    target.tvRide = Utils.castView(view, R.id.tvRide, "field 'tvRide'", TextView.class);
    viewRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWalk, "field 'tvWalk' and method 'onViewClicked'");
    target.tvWalk = Utils.castView(view, R.id.tvWalk, "field 'tvWalk'", TextView.class);
    viewWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartTopFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrive = null;
    target.tvRide = null;
    target.tvWalk = null;

    // The listeners are cleared after the fields, so the label views stop holding the fragment.
    viewDrive.setOnClickListener(null);
    viewDrive = null;
    viewRide.setOnClickListener(null);
    viewRide = null;
    viewWalk.setOnClickListener(null);
    viewWalk = null;
  }
}
