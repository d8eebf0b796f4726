/*
 * Binds the task tab screen: a title bar with two menu entries, a TabLayout and a FixableViewPager
 * inside a FrameLayout root. inflate turns fragment_task_tab into a view tree and passes it to
 * bind. bind looks up nine children by id, reuses the root itself for layoutRoot, and either
 * returns a complete instance or throws naming the first missing id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.FixableViewPager;

public final class FragmentTaskTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuMore;

  @NonNull
  public final ConstraintLayout clMenuWelfare;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final ImageView ivMenuWelfare;

  /**
   * Same object as rootView: bind sets it by casting the root, not by an id lookup, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final View vTitleBarLine;

  /**
   * Typed as the module's FixableViewPager, so the view under vp_container must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FixableViewPager vpContainer;

  private FragmentTaskTabBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMenuMore, @NonNull ConstraintLayout clMenuWelfare,
      @NonNull ConstraintLayout clTab, @NonNull ConstraintLayout clTitleBar,
      @NonNull ImageView ivMenuMore, @NonNull ImageView ivMenuWelfare,
      @NonNull FrameLayout layoutRoot, @NonNull TabLayout tlTab, @NonNull View vTitleBarLine,
      @NonNull FixableViewPager vpContainer) {
    this.rootView = rootView;
    this.clMenuMore = clMenuMore;
    this.clMenuWelfare = clMenuWelfare;
    this.clTab = clTab;
    this.clTitleBar = clTitleBar;
    this.ivMenuMore = ivMenuMore;
    this.ivMenuWelfare = ivMenuWelfare;
    this.layoutRoot = layoutRoot;
    this.tlTab = tlTab;
    this.vTitleBarLine = vTitleBarLine;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below does
    // the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in a fixed order; e.g. with every view before tl_tab present and tl_tab
    // absent, the message ends in "id/tl_tab".
    missingId: {
      id = R.id.cl_menu_more;
      ConstraintLayout clMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (clMenuMore == null) {
        break missingId;
      }

      id = R.id.cl_menu_welfare;
      ConstraintLayout clMenuWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clMenuWelfare == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.iv_menu_welfare;
      ImageView ivMenuWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuWelfare == null) {
        break missingId;
      }

      // No lookup and no id assignment here, so id keeps its previous value; this does no harm
      // because no break can happen before id is set again for tl_tab.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.v_title_bar_line;
      View vTitleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarLine == null) {
        break missingId;
      }

      id = R.id.vp_container;
      FixableViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutRoot, and both casts to FrameLayout act
      // on the same object.
      return new FragmentTaskTabBinding((FrameLayout) rootView, clMenuMore, clMenuWelfare, clTab,
          clTitleBar, ivMenuMore, ivMenuWelfare, layoutRoot, tlTab, vTitleBarLine, vpContainer);
    }
    // Turns the failing numeric id into its "package:type/name" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
