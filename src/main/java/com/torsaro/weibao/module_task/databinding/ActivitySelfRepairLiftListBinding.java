/*
 * Holds typed references to the views of the activity_self_repair_lift_list layout, whose root is
 * a CoordinatorLayout holding an EditText, a RecyclerView inside a SmartRefreshLayout, a Toolbar
 * and other views. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view tree they already have. bind looks up thirteen
 * child views by ID in a fixed order and builds an instance only when every one is found;
 * otherwise it throws and names the first ID it could not find. Every field is final and set once
 * in the private constructor, so a binding keeps the same views for its whole life.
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
 * A view binding class for the layout file R.layout.activity_self_repair_lift_list.
 */
public final class ActivitySelfRepairLiftListBinding implements ViewBinding {
  /**
   * The root of this layout file.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The ConstraintLayout with the ID cl_content.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The ConstraintLayout with the ID cl_search.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * The ConstraintLayout with the ID cl_top.
   */
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The EditText with the ID et_search.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * The ImageView with the ID iv_clear_search_button.
   */
  @NonNull
  public final ImageView ivClearSearchButton;

  /**
   * The ImageView with the ID iv_empty.
   */
  @NonNull
  public final ImageView ivEmpty;

  /**
   * The ImageView with the ID iv_search_icon.
   */
  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * The LinearLayout with the ID ll_empty.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The RecyclerView with the ID rv_list.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The SmartRefreshLayout with the ID srl_refresh.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * The Toolbar with the ID toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextView with the ID tv_empty.
   */
  @NonNull
  public final TextView tvEmpty;

  /**
   * The TextView with the ID tv_search_button.
   */
  @NonNull
  public final TextView tvSearchButton;

  private ActivitySelfRepairLiftListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clTop, @NonNull EditText etSearch,
      @NonNull ImageView ivClearSearchButton, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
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
    this.tvEmpty = tvEmpty;
    this.tvSearchButton = tvSearchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view on every call, the one bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairLiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairLiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root that suit it;
    // the inflater's own attach stays false because attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_self_repair_lift_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairLiftListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // The labeled block sends every failed lookup to the single error path below with id still
    // holding the ID that failed; only the return at its end leaves the method normally.
    missingId: {
      // Lookups run in this order, so if both cl_content and tv_empty are missing, the error names
      // cl_content.
      id = R.id.cl_content;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when the
      // ID is absent or rootView is not a ViewGroup.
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchButton == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; a root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySelfRepairLiftListBinding((CoordinatorLayout) rootView, clContent,
          clSearch, clTop, etSearch, ivClearSearchButton, ivEmpty, ivSearchIcon, llEmpty, rvList,
          srlRefresh, toolbar, tvEmpty, tvSearchButton);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view fails the whole bind; no binding with some fields left null is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
