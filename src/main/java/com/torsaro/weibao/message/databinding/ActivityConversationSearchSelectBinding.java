/*
 * Holds typed references to the views of the activity_conversation_search_select layout, so
 * callers reach them without their own id lookups. Either inflate variant turns the layout into a
 * view tree and hands its root to bind. bind can also be called directly on a tree that is already
 * inflated. It looks up each required child id in a fixed order and wraps the two contact
 * sub-views in their own ComponentConversationSearchContactBinding before the private constructor
 * builds the instance. A missing id stops the lookups at once and is reported by resource name in
 * a NullPointerException, so a partially bound instance is never returned.
 */
package com.torsaro.weibao.message.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.message.R;

/**
 * A view binding class for a file in the layout resources folder.
 */
public final class ActivityConversationSearchSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the given
   * view to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clMultiSelectSubmitArea;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSelectSummary;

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

  /**
   * Not a plain view but a binding built over the included contact view, so its children are
   * reached through this object rather than by casting. llContactInternal below is built the same
   * way from a second view.
   */
  @NonNull
  public final ComponentConversationSearchContactBinding llContactExternal;

  @NonNull
  public final ComponentConversationSearchContactBinding llContactInternal;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchButton;

  @NonNull
  public final TextView tvSelectSummary;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * Private, so bind is the only way to build an instance. Every argument comes from a lookup that
   * succeeded, which keeps each public field non-null and fixed for the life of the binding.
   */
  private ActivityConversationSearchSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clMultiSelectSubmitArea,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSelectSummary,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearchButton, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearchIcon, @NonNull ComponentConversationSearchContactBinding llContactExternal,
      @NonNull ComponentConversationSearchContactBinding llContactInternal,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsvList, @NonNull TextView tvEmpty,
      @NonNull TextView tvSearchButton, @NonNull TextView tvSelectSummary,
      @NonNull TextView tvSelectType, @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clMultiSelectSubmitArea = clMultiSelectSubmitArea;
    this.clSearch = clSearch;
    this.clSelectSummary = clSelectSummary;
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearSearchButton = ivClearSearchButton;
    this.ivEmpty = ivEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.llContactExternal = llContactExternal;
    this.llContactInternal = llContactInternal;
    this.llEmpty = llEmpty;
    this.nsvList = nsvList;
    this.tvEmpty = tvEmpty;
    this.tvSearchButton = tvSearchButton;
    this.tvSelectSummary = tvSelectSummary;
    this.tvSelectType = tvSelectType;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout; no lookup is repeated
   * here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is built without layout params from a parent.
   */
  @NonNull
  public static ActivityConversationSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView.
   */
  @NonNull
  public static ActivityConversationSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root.
    // attachToRoot stays false so that the inflater returns the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_conversation_search_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all nineteen required ids; it does
   * not inflate anything itself.
   */
  @NonNull
  public static ActivityConversationSearchSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Success returns from inside the block, so falling out of it is the only way to reach the
    // error path.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_multi_select_submit_area;
      ConstraintLayout clMultiSelectSubmitArea = ViewBindings.findChildViewById(rootView, id);
      if (clMultiSelectSubmitArea == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_select_summary;
      ConstraintLayout clSelectSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSelectSummary == null) {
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

      id = R.id.ll_contact_external;
      View llContactExternal = ViewBindings.findChildViewById(rootView, id);
      if (llContactExternal == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view;
      // anything it throws is not caught here.
      ComponentConversationSearchContactBinding binding_llContactExternal = ComponentConversationSearchContactBinding.bind(llContactExternal);

      id = R.id.ll_contact_internal;
      View llContactInternal = ViewBindings.findChildViewById(rootView, id);
      if (llContactInternal == null) {
        break missingId;
      }
      ComponentConversationSearchContactBinding binding_llContactInternal = ComponentConversationSearchContactBinding.bind(llContactInternal);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      NestedScrollView nsvList = ViewBindings.findChildViewById(rootView, id);
      if (nsvList == null) {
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

      id = R.id.tv_select_summary;
      TextView tvSelectSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSummary == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's,
      // since neighbouring arguments share types and a swap would still compile.
      return new ActivityConversationSearchSelectBinding((ConstraintLayout) rootView, clBack,
          clMultiSelectSubmitArea, clSearch, clSelectSummary, clTitleBar, etSearch, ivBack,
          ivClearSearchButton, ivEmpty, ivSearchIcon, binding_llContactExternal,
          binding_llContactInternal, llEmpty, nsvList, tvEmpty, tvSearchButton, tvSelectSummary,
          tvSelectType, tvSubmitBtn);
    }
    // Turns the failed id into its package-qualified resource name. For example, if cl_back
    // through iv_back were all found but iv_empty is absent, the message ends in :id/iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
