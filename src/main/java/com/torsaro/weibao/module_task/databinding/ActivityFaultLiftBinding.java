/*
 * Binds the activity_fault_lift layout to an object exposing thirteen views under a
 * CoordinatorLayout root. These include the search bar with the et_keyword EditText and tv_cancle
 * text, a Material TabLayout, a SmartRefreshLayout, the rv_list RecyclerView and an ll_empty
 * panel. The inflate overloads build the tree and pass it to bind. bind finds each view by ID in
 * declaration order and either returns a complete binding or throws a NullPointerException naming
 * the first ID it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityFaultLiftBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as CoordinatorLayout rather than plain View, so callers get the
   * concrete root without casting.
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
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as plain View, so whatever view class carries the v_line ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private constructor; bind is the only caller and passes every view already checked for null.
   */
  private ActivityFaultLiftBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchArea,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText etKeyword,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TabLayout tlTab, @NonNull TextView tvCancle, @NonNull TextView tvEmpty,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSearchArea = clSearchArea;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.ivEmpty = ivEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tlTab = tlTab;
    this.tvCancle = tvCancle;
    this.tvEmpty = tvEmpty;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A supplied parent only shapes the layout
    // parameters, and attachToParent true requires that parent to be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_fault_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from either inflate overload or from a caller that inflated the layout itself.
   * The root must contain every ID below and be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityFaultLiftBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in "id".
    int id;
    missingId: {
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

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The lookup is generic, so the type check happens at this assignment. A view of another
      // class under srl_refresh throws ClassCastException here instead of reaching the null check.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded, so no field of the result is null.
      return new ActivityFaultLiftBinding((CoordinatorLayout) rootView, clContent, clSearchArea,
          clSearchBar, etKeyword, ivEmpty, ivSearchIcon, llEmpty, rvList, srlRefresh, tlTab,
          tvCancle, tvEmpty, vLine);
    }
    // The int ID is turned into its full package:id/entry name. A missing et_keyword, for example,
    // yields "Missing required view with ID: <package>:id/et_keyword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
