/*
 * Binds the activity_create_task_manually layout, whose root is a CoordinatorLayout, to typed
 * fields for 13 child views. inflate builds the tree and passes its root to bind. bind looks up
 * the 13 ids in a fixed order and gives the results to the private constructor, so a binding is
 * created only when every view exists. The first missing id stops the lookups and becomes the
 * subject of a NullPointerException.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityCreateTaskManuallyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and cast to CoordinatorLayout in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearchArea;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterRegion;

  @NonNull
  public final TextView filterSort;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final FrameLayout layFilter;

  @NonNull
  public final LinearLayout layFilterRegion;

  /**
   * Typed as the Material components TabLayout, so the view with id tl_tab must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvCancle;

  /**
   * Held as a plain View, so no particular class is required for the view with id v_line.
   */
  @NonNull
  public final View vLine;

  /**
   * Typed as androidx ViewPager2, so the view with id vp_container must be that class or a
   * subclass.
   */
  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private so that every instance comes from bind and therefore has all 13 child fields non-null.
   */
  private ActivityCreateTaskManuallyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchArea,
      @NonNull ConstraintLayout clSearchBar, @NonNull ImageView filterImg,
      @NonNull TextView filterRegion, @NonNull TextView filterSort,
      @NonNull ImageView ivSearchIcon, @NonNull FrameLayout layFilter,
      @NonNull LinearLayout layFilterRegion, @NonNull TabLayout tlTab, @NonNull TextView tvCancle,
      @NonNull View vLine, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSearchArea = clSearchArea;
    this.clSearchBar = clSearchBar;
    this.filterImg = filterImg;
    this.filterRegion = filterRegion;
    this.filterSort = filterSort;
    this.ivSearchIcon = ivSearchIcon;
    this.layFilter = layFilter;
    this.layFilterRegion = layFilterRegion;
    this.tlTab = tlTab;
    this.tvCancle = tvCancle;
    this.vLine = vLine;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and root layout attributes that depend on a
    // parent are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflate with attachToRoot true returns parent, while bind
    // must receive the root of this layout.
    View root = inflater.inflate(R.layout.activity_create_task_manually, parent, false);
    // attachToParent true with a null parent makes this addView call throw, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from inflate or on one the caller inflated; each id is looked up beneath
   * rootView and stored in a local until all 13 are known.
   */
  @NonNull
  public static ActivityCreateTaskManuallyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the labelled break report exactly which view
      // was absent.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_search_area;
      ConstraintLayout clSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (clSearchArea == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filter_region;
      TextView filterRegion = ViewBindings.findChildViewById(rootView, id);
      if (filterRegion == null) {
        break missingId;
      }

      id = R.id.filter_sort;
      TextView filterSort = ViewBindings.findChildViewById(rootView, id);
      if (filterSort == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      FrameLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_filter_region;
      LinearLayout layFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (layFilterRegion == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      // The lookup result is cast to the local's type, so a view with id tl_tab that is not a
      // TabLayout throws ClassCastException rather than being reported as missing.
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned views; a root that is not a CoordinatorLayout
      // makes this cast throw ClassCastException.
      return new ActivityCreateTaskManuallyBinding((CoordinatorLayout) rootView, clContent,
          clSearchArea, clSearchBar, filterImg, filterRegion, filterSort, ivSearchIcon, layFilter,
          layFilterRegion, tlTab, tvCancle, vLine, vpContainer);
    }
    // For example, if cl_content through iv_search_icon, the first 7 ids, are found but lay_filter
    // is not, the eighth lookup breaks out with id equal to R.id.lay_filter, the message carries
    // its package:id/lay_filter name, and lay_filter_region through vp_container are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
