/*
 * Binds the views of the activity_maintenance_worker_select layout to typed public fields, so
 * callers do not have to repeat id lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up thirteen child views by id under that root and hands them to the
 * private constructor, so no instance exists without every one of them. If any id is absent, bind
 * throws a NullPointerException naming the resource rather than returning a partly filled object.
 * Instances hold only final references and keep no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityMaintenanceWorkerSelectBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchButton;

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
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvSearchButton;

  private ActivityMaintenanceWorkerSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clTop, @NonNull EditText etSearch,
      @NonNull ImageView ivClearSearchButton, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvHint1,
      @NonNull TextView tvSearchButton) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ivClearSearchButton = ivClearSearchButton;
    this.ivEmpty = ivEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvHint1 = tvHint1;
    this.tvSearchButton = tvSearchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceWorkerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached; the
    // caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and the attach happens in the next step. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_maintenance_worker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the lookups search the same subtree in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceWorkerSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the descendants of rootView, so views nested inside other
      // containers of the layout are still found.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's own root; a root of another type throws
      // ClassCastException here, even after all lookups passed.
      return new ActivityMaintenanceWorkerSelectBinding((CoordinatorLayout) rootView, clContent,
          clSearch, clTop, etSearch, ivClearSearchButton, ivEmpty, ivSearchIcon, llEmpty, rvList,
          srlRefresh, toolbar, tvHint1, tvSearchButton);
    }
    // getResourceName gives the full resource name. For example, a missing et_search yields a
    // message ending in package:id/et_search, which identifies the entry the layout must contain
    // again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
