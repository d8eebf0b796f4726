/*
 * Gives typed, non-null access to the views of the activity_conversation_select layout, whose root
 * is a CoordinatorLayout; its views include a toolbar, a SmartRefreshLayout, a RecyclerView, a
 * search bar, an empty-state group and a selection summary with a submit button. The inflate
 * variants produce the view tree and pass its root to bind. bind finds all twelve required ids in
 * order and then either returns a fully populated instance through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.torsaro.weibao.message.databinding;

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
import com.torsaro.weibao.message.R;

/**
 * A view binding class for a file in the layout resources folder.
 */
public final class ActivityConversationSelectBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts to CoordinatorLayout, so binding a tree with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clMultiSelectSubmitArea;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clSelectSummary;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The fields carry only views, so adapters and layout managers for this list must be attached by
   * the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSelectSummary;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * Only bind calls this, once every lookup has returned a view, which is why the fields can be
   * public, final and non-null.
   */
  private ActivityConversationSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clMultiSelectSubmitArea,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clSelectSummary,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvSearchHint, @NonNull TextView tvSelectSummary,
      @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.clMultiSelectSubmitArea = clMultiSelectSubmitArea;
    this.clSearchBar = clSearchBar;
    this.clSelectSummary = clSelectSummary;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvSearchHint = tvSearchHint;
    this.tvSelectSummary = tvSelectSummary;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToRoot stays false so that the layout root
    // itself is returned. The root is added to parent by hand only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in the listed order and a failed one breaks here with id still set to its
    // own id. So if both rv_list and toolbar are missing, rv_list is the one reported.
    missingId: {
      id = R.id.cl_multi_select_submit_area;
      ConstraintLayout clMultiSelectSubmitArea = ViewBindings.findChildViewById(rootView, id);
      if (clMultiSelectSubmitArea == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.cl_select_summary;
      ConstraintLayout clSelectSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSelectSummary == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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
      // findChildViewById is generic, so the cast to SmartRefreshLayout happens at this
      // assignment. A view of another class under srl_refresh throws ClassCastException rather
      // than taking the missingId path.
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

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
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

      // Arguments follow the constructor's order exactly. Three ConstraintLayouts and four
      // TextViews sit side by side, so a swap would compile and bind the wrong views.
      return new ActivityConversationSelectBinding((CoordinatorLayout) rootView,
          clMultiSelectSubmitArea, clSearchBar, clSelectSummary, ivEmpty, llEmpty, rvList,
          srlRefresh, toolbar, tvEmpty, tvSearchHint, tvSelectSummary, tvSubmitBtn);
    }
    // getResourceName gives the package-qualified name, so the message ends with :id/ and the
    // entry name, such as :id/tv_submit_btn when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
