/*
 * Binds a selection variant of the search-results layout. It holds the same thirteen children as
 * ActivityConversationSearchMoreBinding plus two more ConstraintLayouts and three more TextViews,
 * eighteen in all, under a ConstraintLayout root. inflate builds the tree, and bind resolves every
 * child in alphabetical id order, which is also the constructor's parameter order. The first
 * absent id ends binding with a NullPointerException naming it, so no partly filled holder is ever
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.message.R;

/**
 * Instances are immutable: all eighteen view fields are final and assigned once in the private
 * constructor.
 */
public final class ActivityConversationSearchMoreSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  /**
   * One of the five views added relative to the search-more binding; the holder only stores the
   * reference.
   */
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

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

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
   * Parameter order matches both the field order and the lookup order in bind. Reordering one
   * without the others would put views into the wrong fields, and the compiler catches that only
   * where the types differ.
   */
  private ActivityConversationSearchMoreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clMultiSelectSubmitArea,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSelectSummary,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearchButton, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvEmpty,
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
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvSearchButton = tvSearchButton;
    this.tvSelectSummary = tvSelectSummary;
    this.tvSelectType = tvSelectType;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSearchMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSearchMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_conversation_search_more_select, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSearchMoreSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so break carries the failing id out. If
    // tv_select_type were absent, the sixteen earlier lookups succeed, id is R.id.tv_select_type
    // when break runs, and tv_submit_btn is never checked.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_multi_select_submit_area;
      // A view with this id must exist in the tree even if the layout hides it, because bind
      // treats every field as required.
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
      // The assignment casts to SmartRefreshLayout; a view of another class under this id fails
      // with ClassCastException instead of the missing-id message.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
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

      // The root cast assumes a ConstraintLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new ActivityConversationSearchMoreSelectBinding((ConstraintLayout) rootView, clBack,
          clMultiSelectSubmitArea, clSearch, clSelectSummary, clTitleBar, etSearch, ivBack,
          ivClearSearchButton, ivEmpty, ivSearchIcon, llEmpty, rvList, srlRefresh, tvEmpty,
          tvSearchButton, tvSelectSummary, tvSelectType, tvSubmitBtn);
    }
    // Only the first missing id is reported. After that view is added to the layout, the next
    // absent one, if any, is reported on a later bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
