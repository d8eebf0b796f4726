/*
 * Binds the content_maintenance_calendar layout, rooted at a ConstraintLayout, exposing its views
 * as typed final fields: three RecyclerViews, a SmartRefreshLayout, a CheckedTextView, several
 * ConstraintLayouts, images and text views, and one nested binding. inflate hands the inflated
 * root to bind, which looks up each id in order and throws on the first one absent. Only after
 * every lookup succeeds does bind call the private constructor. lay_filter differs from the rest:
 * the view found under that id goes to LayoutMaintFilterBinding.bind, and the binding object it
 * returns is stored in place of the view.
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

public final class ContentMaintenanceCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkFilter;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clDateSelectArea;

  @NonNull
  public final ConstraintLayout clWaitMaintLift;

  @NonNull
  public final ImageView ivBtnToday;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSelectDateMark;

  @NonNull
  public final ImageView ivWaitMaintLift;

  /**
   * A binding object rather than a view: bind creates it from the child found under lay_filter, so
   * that nested layout's contents are reached through this object.
   */
  @NonNull
  public final LayoutMaintFilterBinding layFilter;

  @NonNull
  public final ConstraintLayout layTab;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWaitMaintLift;

  @NonNull
  public final TextView tvYear;

  /**
   * Private; only bind calls it, after all lookups and the nested bind have returned.
   */
  private ContentMaintenanceCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkFilter, @NonNull ConstraintLayout clCalendar,
      @NonNull ConstraintLayout clDateSelectArea, @NonNull ConstraintLayout clWaitMaintLift,
      @NonNull ImageView ivBtnToday, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSelectDateMark, @NonNull ImageView ivWaitMaintLift,
      @NonNull LayoutMaintFilterBinding layFilter, @NonNull ConstraintLayout layTab,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvState, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmpty, @NonNull TextView tvMonth, @NonNull TextView tvWaitMaintLift,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.checkFilter = checkFilter;
    this.clCalendar = clCalendar;
    this.clDateSelectArea = clDateSelectArea;
    this.clWaitMaintLift = clWaitMaintLift;
    this.ivBtnToday = ivBtnToday;
    this.ivEmpty = ivEmpty;
    this.ivSelectDateMark = ivSelectDateMark;
    this.ivWaitMaintLift = ivWaitMaintLift;
    this.layFilter = layFilter;
    this.layTab = layTab;
    this.llEmpty = llEmpty;
    this.rvCalendar = rvCalendar;
    this.rvList = rvList;
    this.rvState = rvState;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvMonth = tvMonth;
    this.tvWaitMaintLift = tvWaitMaintLift;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ContentMaintenanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMaintenanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.content_maintenance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMaintenanceCalendarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return, so the throw below reports
    // whichever id was checked last; anything found before it is discarded.
    missingId: {
      id = R.id.check_filter;
      // The lookup's return type is inferred from the variable, so a view under check_filter that
      // is not a CheckedTextView fails here with ClassCastException.
      CheckedTextView checkFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkFilter == null) {
        break missingId;
      }

      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cl_date_select_area;
      ConstraintLayout clDateSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (clDateSelectArea == null) {
        break missingId;
      }

      id = R.id.cl_wait_maint_lift;
      ConstraintLayout clWaitMaintLift = ViewBindings.findChildViewById(rootView, id);
      if (clWaitMaintLift == null) {
        break missingId;
      }

      id = R.id.iv_btn_today;
      ImageView ivBtnToday = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnToday == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_select_date_mark;
      ImageView ivSelectDateMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDateMark == null) {
        break missingId;
      }

      id = R.id.iv_wait_maint_lift;
      ImageView ivWaitMaintLift = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitMaintLift == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      // Looked up as a plain View, so this step checks only that the id exists; any check on the
      // view's class is left to LayoutMaintFilterBinding.bind.
      View layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }
      // Runs before lay_tab and the later ids are looked up, so anything the nested bind throws
      // leaves this method before those checks.
      LayoutMaintFilterBinding binding_layFilter = LayoutMaintFilterBinding.bind(layFilter);

      id = R.id.lay_tab;
      ConstraintLayout layTab = ViewBindings.findChildViewById(rootView, id);
      if (layTab == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_wait_maint_lift;
      TextView tvWaitMaintLift = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMaintLift == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The nested binding, not the lay_filter view, fills the layFilter slot, and the root must
      // be a ConstraintLayout for the cast to pass.
      return new ContentMaintenanceCalendarBinding((ConstraintLayout) rootView, checkFilter,
          clCalendar, clDateSelectArea, clWaitMaintLift, ivBtnToday, ivEmpty, ivSelectDateMark,
          ivWaitMaintLift, binding_layFilter, layTab, llEmpty, rvCalendar, rvList, rvState,
          srlRefresh, tvEmpty, tvMonth, tvWaitMaintLift, tvYear);
    }
    // Example: if rv_list is absent, check_filter through rv_calendar have passed, id holds
    // R.id.rv_list, and the message names rv_list; nothing built so far, the nested binding
    // included, is kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
