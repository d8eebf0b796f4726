/*
 * Binds the position-track search layout to typed references, so callers reach its widgets without
 * doing their own lookups. Both inflate overloads inflate the layout, attach it to the parent only
 * when asked, and then hand the root to bind. A caller can also pass an already inflated root
 * straight to bind. bind looks up every required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding holds the root
 * and all eighteen child views, each set once by the private constructor.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityPositionTrackSearchBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. getRoot narrows ViewBinding's View
   * return type to ConstraintLayout, so callers can use the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearchButton;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llStaff;

  @NonNull
  public final NestedScrollView nsvList;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvSearchButton;

  @NonNull
  public final TextView tvStaffTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The constructor itself checks nothing and just stores each reference.
   */
  private ActivityPositionTrackSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearchButton, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llStaff,
      @NonNull NestedScrollView nsvList, @NonNull RecyclerView rvProject,
      @NonNull RecyclerView rvStaff, @NonNull TextView tvEmpty, @NonNull TextView tvProjectTitle,
      @NonNull TextView tvSearchButton, @NonNull TextView tvStaffTitle) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clSearch = clSearch;
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearSearchButton = ivClearSearchButton;
    this.ivEmpty = ivEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.llEmpty = llEmpty;
    this.llProject = llProject;
    this.llStaff = llStaff;
    this.nsvList = nsvList;
    this.rvProject = rvProject;
    this.rvStaff = rvStaff;
    this.tvEmpty = tvEmpty;
    this.tvProjectTitle = tvProjectTitle;
    this.tvSearchButton = tvSearchButton;
    this.tvStaffTitle = tvStaffTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for a root that will not be placed in a parent, for example one later passed
   * to setContentView through getRoot. It behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityPositionTrackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityPositionTrackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets LayoutInflater build the root's
    // layout parameters for that parent type. Attaching here would make inflate return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_position_track_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * The root must come from this layout and be a ConstraintLayout, otherwise the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityPositionTrackSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each check sets id before its lookup, and only the final return leaves the block normally,
    // so reaching the code after the block always means failure. Because the checks run in
    // declaration order, only the first missing view is reported. For example, if et_search and
    // tv_empty are both absent, cl_back, cl_search and cl_title_bar pass, the break happens at
    // et_search, and tv_empty is never checked.
    missingId: {
      // Lookups are made relative to rootView, so ids that other layouts also use, such as
      // iv_empty or tv_empty, resolve within this tree only.
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_button;
      ImageView ivClearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchButton == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = ViewBindings.findChildViewById(rootView, id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_staff;
      LinearLayout llStaff = ViewBindings.findChildViewById(rootView, id);
      if (llStaff == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      NestedScrollView nsvList = ViewBindings.findChildViewById(rootView, id);
      if (nsvList == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_staff_title;
      TextView tvStaffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffTitle == null) {
        break missingId;
      }

      // The cast matches the ConstraintLayout type that getRoot promises.
      return new ActivityPositionTrackSearchBinding((ConstraintLayout) rootView, clBack, clSearch,
          clTitleBar, etSearch, ivBack, ivClearSearchButton, ivEmpty, ivSearchIcon, llEmpty,
          llProject, llStaff, nsvList, rvProject, rvStaff, tvEmpty, tvProjectTitle,
          tvSearchButton, tvStaffTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for a missing
    // et_search the message ends in id/et_search instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
