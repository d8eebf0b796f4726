/*
 * Binds the conversation search layout, whose ConstraintLayout root holds three ConstraintLayouts,
 * an EditText, four ImageViews, a LinearLayout, a NestedScrollView, two TextViews and two included
 * sections. inflate creates the tree and passes it to bind, which resolves all fourteen children
 * in a fixed order. The two included sections are wrapped in their own
 * ComponentConversationSearchContactBinding. A missing id aborts the whole bind with a
 * NullPointerException naming that id, so a holder only exists with every field set.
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
 * Instances are immutable: every field is final and assigned once in the private constructor, so
 * callers get one only through inflate or bind.
 */
public final class ActivityConversationSearchBinding implements ViewBinding {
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

  /**
   * Holds a nested binding rather than a raw view, so the included section's own children are
   * reached through it.
   */
  @NonNull
  public final ComponentConversationSearchContactBinding llContactExternal;

  /**
   * Has the same binding type as llContactExternal but is bound from a different id, so the two
   * sections are separate wrappers over separate subtrees.
   */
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

  private ActivityConversationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearchButton, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearchIcon,
      @NonNull ComponentConversationSearchContactBinding llContactExternal,
      @NonNull ComponentConversationSearchContactBinding llContactInternal,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsvList, @NonNull TextView tvEmpty,
      @NonNull TextView tvSearchButton) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clSearch = clSearch;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned, and parent only supplies layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_conversation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before it searches. On the first null, break leaves this block with id
    // still naming that view. For example, if et_search is absent the message reports et_search,
    // and the later views are never checked.
    missingId: {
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

      id = R.id.ll_contact_external;
      // The included section is fetched as a plain View because it serves only as the input to the
      // nested bind below.
      View llContactExternal = ViewBindings.findChildViewById(rootView, id);
      if (llContactExternal == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws for this section
      // surfaces before ll_contact_internal is tried.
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

      // The root cast assumes the layout's top element is a ConstraintLayout; getRoot returns it
      // with that type.
      return new ActivityConversationSearchBinding((ConstraintLayout) rootView, clBack, clSearch,
          clTitleBar, etSearch, ivBack, ivClearSearchButton, ivEmpty, ivSearchIcon,
          binding_llContactExternal, binding_llContactInternal, llEmpty, nsvList, tvEmpty,
          tvSearchButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This line runs only after some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
