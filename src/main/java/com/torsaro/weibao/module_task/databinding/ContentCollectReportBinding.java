/*
 * Binds the content_collect_report layout, rooted at a ConstraintLayout, to typed fields: a
 * TabLayout, a ViewPager, two ConstraintLayouts, an image, a text view and a plain View. inflate
 * hands the inflated root to bind, which checks each id in turn and builds the object only once
 * all are found, otherwise throwing with the missing id's name.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;

public final class ContentCollectReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddBtn;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivAddBtnIcon;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAddBtn;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View vTabBarLine;

  @NonNull
  public final ViewPager vpContainer;

  private ContentCollectReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddBtn, @NonNull ConstraintLayout clTab,
      @NonNull ImageView ivAddBtnIcon, @NonNull TabLayout tlTab, @NonNull TextView tvAddBtn,
      @NonNull View vTabBarLine, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.clAddBtn = clAddBtn;
    this.clTab = clTab;
    this.ivAddBtnIcon = ivAddBtnIcon;
    this.tlTab = tlTab;
    this.tvAddBtn = tvAddBtn;
    this.vTabBarLine = vTabBarLine;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCollectReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCollectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.content_collect_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCollectReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below, leaving id set to the view that was absent; views
    // already found are dropped.
    missingId: {
      id = R.id.cl_add_btn;
      ConstraintLayout clAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (clAddBtn == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.iv_add_btn_icon;
      ImageView ivAddBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBtnIcon == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      // A view found under tl_tab or vp_container that is not a TabLayout or ViewPager fails at
      // the assignment with ClassCastException.
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_add_btn;
      TextView tvAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBtn == null) {
        break missingId;
      }

      id = R.id.v_tab_bar_line;
      View vTabBarLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabBarLine == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The children were checked by lookup, but the root's own class is checked only by this
      // cast, which requires a ConstraintLayout.
      return new ContentCollectReportBinding((ConstraintLayout) rootView, clAddBtn, clTab,
          ivAddBtnIcon, tlTab, tvAddBtn, vTabBarLine, vpContainer);
    }
    // Example: if tl_tab is absent, id equals R.id.tl_tab here and the message ends with its
    // resource name, while clAddBtn and clTab, already found, are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
