/*
 * Binds the views of the activity_cloud_lift_auth_apply layout to typed final fields, so callers
 * reach them without repeated id lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves twenty child
 * views in a fixed order, and the private constructor stores them together with the root, so a
 * returned object always holds every view. If any lookup fails, no object is built and an
 * exception names the first missing id.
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

/**
 * Instances come only from bind, since the constructor is private; each public field is final and
 * set once, so the view references stay fixed for the object's life.
 */
public final class ActivityCloudLiftAuthApplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ConstraintLayout clSelectSummary;

  @NonNull
  public final ConstraintLayout clSubmitArea;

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
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * List view found under R.id.rv_list; the binding only holds the reference, and nothing in this
   * class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Refresh container from the SmartRefreshLayout library, looked up by R.id.srl_refresh in the
   * same way as the platform views.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvSearchButton;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectSummary;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * Receives every view after bind has checked it for null, in the same order as the fields, and
   * only stores them.
   */
  private ActivityCloudLiftAuthApplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSelectAll, @NonNull ConstraintLayout clSelectSummary,
      @NonNull ConstraintLayout clSubmitArea, @NonNull ConstraintLayout clTop,
      @NonNull EditText etSearch, @NonNull ImageView ivClearSearchButton,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvHint1,
      @NonNull TextView tvSearchButton, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectSummary, @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSearch = clSearch;
    this.clSelectAll = clSelectAll;
    this.clSelectSummary = clSelectSummary;
    this.clSubmitArea = clSubmitArea;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ivClearSearchButton = ivClearSearchButton;
    this.ivEmpty = ivEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSelectAll = ivSelectAll;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvHint1 = tvHint1;
    this.tvSearchButton = tvSearchButton;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectSummary = tvSelectSummary;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  /**
   * Returns the root given to bind, typed as CoordinatorLayout rather than View, which narrows the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it in a window or container.
   */
  @NonNull
  public static ActivityCloudLiftAuthApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityCloudLiftAuthApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, so attaching happens once, below, and the returned view is always
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cloud_lift_auth_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id; with attachToParent true the root
    // has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudLiftAuthApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks to the code after it with id still holding that
    // lookup's id, and reaching the return inside means all twenty lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported, for example cl_content before cl_search.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_select_summary;
      ConstraintLayout clSelectSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSelectSummary == null) {
        break missingId;
      }

      id = R.id.cl_submit_area;
      ConstraintLayout clSubmitArea = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitArea == null) {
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

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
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

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_summary;
      TextView tvSelectSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSummary == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityCloudLiftAuthApplyBinding((CoordinatorLayout) rootView, clContent,
          clSearch, clSelectAll, clSelectSummary, clSubmitArea, clTop, etSearch,
          ivClearSearchButton, ivEmpty, ivSearchIcon, ivSelectAll, llEmpty, rvList, srlRefresh,
          toolbar, tvHint1, tvSearchButton, tvSelectAll, tvSelectSummary, tvSubmitBtn);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
