/*
 * Binds the rescue screen's views and click handlers to a RescueActivity, and releases them again.
 * The constructor looks up each view by id under a root view and writes it into the activity's
 * fields. It routes all four clicks to the single onViewClicked method, which must tell them apart
 * by the view passed in. Clickable views are also kept here so that unbind can detach their
 * listeners after nulling the activity's fields. unbind may run only once per instance.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsaro.weibao.module_task.R;

public class RescueActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RescueActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The activity has no
   * field for the back and more views.
   */
  private View viewVideoMapSwitcher;

  private View viewVideoCallIcon;

  private View viewBack;

  private View viewMore;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the lookups fail.
   */
  public RescueActivity_ViewBinding(RescueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueActivity_ViewBinding(final RescueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this description in the message. The same
    // view then serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.videoMapSwitcher, "field 'videoMapSwitcher' and method 'onViewClicked'");
    target.videoMapSwitcher = Utils.castView(view, R.id.videoMapSwitcher, "field 'videoMapSwitcher'", ImageView.class);
    viewVideoMapSwitcher = view;
    // Each click is passed on with the clicked view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoCallIcon, "field 'videoCallIcon' and method 'onViewClicked'");
    target.videoCallIcon = view;
    viewVideoCallIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMapConatiner = Utils.findRequiredView(source, R.id.map_container, "field 'layoutMapConatiner'");
    target.layoutNaviMapConatiner = Utils.findRequiredView(source, R.id.navi_map_container, "field 'layoutNaviMapConatiner'");
    target.layoutVideoConatiner = Utils.findRequiredView(source, R.id.video_container, "field 'layoutVideoConatiner'");
    // The back and more icons are bound only for their clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RescueActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoMapSwitcher = null;
    target.videoCallIcon = null;
    target.layoutMapConatiner = null;
    target.layoutNaviMapConatiner = null;
    target.layoutVideoConatiner = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    viewVideoMapSwitcher.setOnClickListener(null);
    viewVideoMapSwitcher = null;
    viewVideoCallIcon.setOnClickListener(null);
    viewVideoCallIcon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
