/*
 * Wraps the staff-selection layout, whose CoordinatorLayout root holds a toolbar, two
 * RecyclerViews, a SmartRefreshLayout, an empty-state block, select-all and selected-count
 * controls and a submit text, with one final reference per required child view. inflate builds the
 * tree from R.layout.activity_a_g_staffs_select and passes the root to bind, or bind can be called
 * on an existing tree. bind checks all sixteen children in a fixed order and either returns a
 * complete instance or throws naming the first missing id, so every public field is non-null
 * afterwards.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The constructor is private, so an instance exists only after bind has found every child.
 */
public final class ActivityAGStaffsSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ConstraintLayout clSelectItem;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPath;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectItemCount;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * Typed as plain View, so bind only needs the id to exist and accepts any widget class under it.
   */
  @NonNull
  public final View vSelectItemLine;

  private ActivityAGStaffsSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSelectAll,
      @NonNull ConstraintLayout clSelectItem, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llAction, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvPath,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectItemCount,
      @NonNull TextView tvSubmitBtn, @NonNull View vSelectItemLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSelectAll = clSelectAll;
    this.clSelectItem = clSelectItem;
    this.ivEmpty = ivEmpty;
    this.ivSelectAll = ivSelectAll;
    this.llAction = llAction;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.rvPath = rvPath;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectItemCount = tvSelectItemCount;
    this.tvSubmitBtn = tvSubmitBtn;
    this.vSelectItemLine = vSelectItemLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the root passed to bind; after inflate(inflater) it is detached until the caller
    // attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityAGStaffsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and its layout_* attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAGStaffsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false builds layout params from the parent but returns
    // the inflated root, not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_a_g_staffs_select, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAGStaffsSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup and breaks out on null. For example, if cl_content
    // and cl_select_all are found but cl_select_item is not, id holds R.id.cl_select_item when
    // control leaves, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_select_item;
      ConstraintLayout clSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (clSelectItem == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      id = R.id.rv_path;
      RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
      if (rvPath == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // As with every lookup here, the local's declared type fixes the cast, so a view under this
      // id that is not a SmartRefreshLayout throws ClassCastException instead of returning null.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_item_count;
      TextView tvSelectItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemCount == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.v_select_item_line;
      View vSelectItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vSelectItemLine == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have returned non-null views.
      return new ActivityAGStaffsSelectBinding((CoordinatorLayout) rootView, clContent, clSelectAll,
          clSelectItem, ivEmpty, ivSelectAll, llAction, llEmpty, rvList, rvPath, srlRefresh,
          toolbar, tvEmpty, tvSelectAll, tvSelectItemCount, tvSubmitBtn, vSelectItemLine);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, not later when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
