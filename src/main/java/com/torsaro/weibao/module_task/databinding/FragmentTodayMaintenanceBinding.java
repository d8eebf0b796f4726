/*
 * Binds the today-maintenance screen: a filter toggle, search and calendar buttons, an overdue
 * reminder, two RecyclerViews, a refresh container and an empty-state block. inflate builds the
 * tree from fragment_today_maintenance and hands it to bind. bind resolves twelve ids in order,
 * wraps the included filter layout in LayoutMaintFilterBinding, and either returns an instance
 * with every field set or throws naming the first missing id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
import com.torsaro.weibao.module_task.R;

public final class FragmentTodayMaintenanceBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the root it is given to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkFilter;

  @NonNull
  public final ImageView ivBtnSearch;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Held as a nested binding rather than the raw included View, which bind does not keep.
   */
  @NonNull
  public final LayoutMaintFilterBinding layFilter;

  @NonNull
  public final ConstraintLayout layState;

  /**
   * llEmpty, ivEmpty and tvEmpty are three separate lookups, and each must exist in the layout
   * whatever its visibility, or bind throws.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * rvList and rvState are distinct views found under rv_list and rv_state; this class sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvBtnCalendar;

  @NonNull
  public final TextView tvBtnOverdueRemind;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTodayMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkFilter, @NonNull ImageView ivBtnSearch,
      @NonNull ImageView ivEmpty, @NonNull LayoutMaintFilterBinding layFilter,
      @NonNull ConstraintLayout layState, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvState,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvBtnCalendar,
      @NonNull TextView tvBtnOverdueRemind, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.checkFilter = checkFilter;
    this.ivBtnSearch = ivBtnSearch;
    this.ivEmpty = ivEmpty;
    this.layFilter = layFilter;
    this.layState = layState;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.rvState = rvState;
    this.srlRefresh = srlRefresh;
    this.tvBtnCalendar = tvBtnCalendar;
    this.tvBtnOverdueRemind = tvBtnOverdueRemind;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching is left to addView below;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order decides the reported id; e.g. if check_filter is present but iv_btn_search is
    // missing, id holds R.id.iv_btn_search when the block is left, even if later views are absent
    // too.
    missingId: {
      id = R.id.check_filter;
      CheckedTextView checkFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkFilter == null) {
        break missingId;
      }

      id = R.id.iv_btn_search;
      ImageView ivBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      // Found as a plain View, since typed access to the filter's children comes from the nested
      // binding built next.
      View layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }
      // The nested bind runs before lay_state and the later ids are checked, so an exception it
      // throws for the filter subtree surfaces first.
      LayoutMaintFilterBinding binding_layFilter = LayoutMaintFilterBinding.bind(layFilter);

      id = R.id.lay_state;
      ConstraintLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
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

      id = R.id.rv_state;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_btn_calendar;
      TextView tvBtnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCalendar == null) {
        break missingId;
      }

      id = R.id.tv_btn_overdue_remind;
      TextView tvBtnOverdueRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOverdueRemind == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, and the root is cast to ConstraintLayout
      // here.
      return new FragmentTodayMaintenanceBinding((ConstraintLayout) rootView, checkFilter,
          ivBtnSearch, ivEmpty, binding_layFilter, layState, llEmpty, rvList, rvState, srlRefresh,
          tvBtnCalendar, tvBtnOverdueRemind, tvEmpty);
    }
    // Turns the failing numeric id into its "package:type/name" resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
