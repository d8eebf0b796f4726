/*
 * Binds the activity_conversation_select_v2 layout to typed fields. Like the single-list select
 * binding, it has a toolbar, search bar, refresh layout, empty state and submit area, but it adds
 * a NestedScrollView and two RecyclerViews, each with its own title TextView. inflate turns the
 * layout into views and delegates to bind. bind resolves all sixteen ids in a fixed order and then
 * either returns a complete instance through the private constructor or throws a
 * NullPointerException naming the first id that was absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.message.R;

/**
 * A view binding class for a file in the layout resources folder.
 */
public final class ActivityConversationSelectV2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the incoming view to CoordinatorLayout,
   * so a tree with another root type throws ClassCastException instead of the missing-view error.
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

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * rvListLocal and rvListOnline share a type, so only their separate ids keep them apart; each
   * has its own title TextView among the fields below.
   */
  @NonNull
  public final RecyclerView rvListLocal;

  @NonNull
  public final RecyclerView rvListOnline;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvListLocalTitle;

  @NonNull
  public final TextView tvListOnlineTitle;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSelectSummary;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * Private, so only bind creates instances, and every field is assigned exactly once from a view
   * that was found.
   */
  private ActivityConversationSelectV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clMultiSelectSubmitArea, @NonNull ConstraintLayout clSearchBar,
      @NonNull ConstraintLayout clSelectSummary, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvListLocal, @NonNull RecyclerView rvListOnline,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvListLocalTitle, @NonNull TextView tvListOnlineTitle,
      @NonNull TextView tvSearchHint, @NonNull TextView tvSelectSummary,
      @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.clMultiSelectSubmitArea = clMultiSelectSubmitArea;
    this.clSearchBar = clSearchBar;
    this.clSelectSummary = clSelectSummary;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.nsvContent = nsvContent;
    this.rvListLocal = rvListLocal;
    this.rvListOnline = rvListOnline;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvListLocalTitle = tvListLocalTitle;
    this.tvListOnlineTitle = tvListOnlineTitle;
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
  public static ActivityConversationSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSelectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs.
    // Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.activity_conversation_select_v2, parent, false);
    // Attaching is done here by hand. parent must be non-null when attachToParent is true, because
    // it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSelectV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Sixteen lookups run in the order below, each assigning id first, so a break leaves id on the
    // first view not found. For instance, if rv_list_online is absent, the seven ids before it
    // were all found and rv_list_online is the one reported.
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

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_list_local;
      RecyclerView rvListLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocal == null) {
        break missingId;
      }

      id = R.id.rv_list_online;
      RecyclerView rvListOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvListOnline == null) {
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

      id = R.id.tv_list_local_title;
      TextView tvListLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListLocalTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_online_title;
      TextView tvListOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListOnlineTitle == null) {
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

      // The two RecyclerViews and the two title TextViews sit next to each other in this call.
      // Because they share types, swapping them would compile and silently cross the local and
      // online lists.
      return new ActivityConversationSelectV2Binding((CoordinatorLayout) rootView,
          clMultiSelectSubmitArea, clSearchBar, clSelectSummary, ivEmpty, llEmpty, nsvContent,
          rvListLocal, rvListOnline, srlRefresh, toolbar, tvEmpty, tvListLocalTitle,
          tvListOnlineTitle, tvSearchHint, tvSelectSummary, tvSubmitBtn);
    }
    // Reached only through a break. getResourceName turns id into a package-qualified name, such
    // as one ending in :id/rv_list_online, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
