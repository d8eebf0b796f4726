/*
 * Wraps the rules screen's layout: a CoordinatorLayout root with a toolbar, a scrolling content
 * area of title/value text rows, a group name and a site list, with one final reference held for
 * each required child view. Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_a_g_rules and hands its root to bind, or by calling bind on a tree that is
 * already inflated. bind looks up every child by id in a fixed order. It either returns a fully
 * populated instance or throws, so no field is null once an instance exists.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.torsaro.weibao.module_task.R;

/**
 * Instances cannot change: the constructor is private and every reference is final, so bind is the
 * only way one is made and it always describes the tree it was bound to.
 */
public final class ActivityAGRulesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field mirrors a layout id turned from snake case into camel case, e.g.
   * cl_clock_set_type becomes clClockSetType, and bind fails if that id is absent from the tree.
   */
  @NonNull
  public final ConstraintLayout clClockSetType;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPunchOffTime;

  @NonNull
  public final ConstraintLayout clPunchOnTime;

  @NonNull
  public final ConstraintLayout clPunchPeriod;

  @NonNull
  public final ConstraintLayout clPunchScope;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvSiteList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClockSetTypeTitle;

  @NonNull
  public final TextView tvClockSetTypeValue;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPunchOffTimeTitle;

  @NonNull
  public final TextView tvPunchOffTimeValue;

  @NonNull
  public final TextView tvPunchOnTimeTitle;

  @NonNull
  public final TextView tvPunchOnTimeValue;

  @NonNull
  public final TextView tvPunchPeriodTitle;

  @NonNull
  public final TextView tvPunchPeriodValue;

  @NonNull
  public final TextView tvPunchScopeTitle;

  @NonNull
  public final TextView tvPunchScopeValue;

  @NonNull
  public final TextView tvPunchSiteTitle;

  private ActivityAGRulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clClockSetType, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clPunchOffTime, @NonNull ConstraintLayout clPunchOnTime,
      @NonNull ConstraintLayout clPunchPeriod, @NonNull ConstraintLayout clPunchScope,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvSiteList,
      @NonNull Toolbar toolbar, @NonNull TextView tvClockSetTypeTitle,
      @NonNull TextView tvClockSetTypeValue, @NonNull TextView tvGroupName,
      @NonNull TextView tvPunchOffTimeTitle, @NonNull TextView tvPunchOffTimeValue,
      @NonNull TextView tvPunchOnTimeTitle, @NonNull TextView tvPunchOnTimeValue,
      @NonNull TextView tvPunchPeriodTitle, @NonNull TextView tvPunchPeriodValue,
      @NonNull TextView tvPunchScopeTitle, @NonNull TextView tvPunchScopeValue,
      @NonNull TextView tvPunchSiteTitle) {
    // Stores the references exactly as given; bind has already checked each one for null before
    // calling this.
    this.rootView = rootView;
    this.clClockSetType = clClockSetType;
    this.clContent = clContent;
    this.clPunchOffTime = clPunchOffTime;
    this.clPunchOnTime = clPunchOnTime;
    this.clPunchPeriod = clPunchPeriod;
    this.clPunchScope = clPunchScope;
    this.nsvContent = nsvContent;
    this.rvSiteList = rvSiteList;
    this.toolbar = toolbar;
    this.tvClockSetTypeTitle = tvClockSetTypeTitle;
    this.tvClockSetTypeValue = tvClockSetTypeValue;
    this.tvGroupName = tvGroupName;
    this.tvPunchOffTimeTitle = tvPunchOffTimeTitle;
    this.tvPunchOffTimeValue = tvPunchOffTimeValue;
    this.tvPunchOnTimeTitle = tvPunchOnTimeTitle;
    this.tvPunchOnTimeValue = tvPunchOnTimeValue;
    this.tvPunchPeriodTitle = tvPunchPeriodTitle;
    this.tvPunchPeriodValue = tvPunchPeriodValue;
    this.tvPunchScopeTitle = tvPunchScopeTitle;
    this.tvPunchScopeValue = tvPunchScopeValue;
    this.tvPunchSiteTitle = tvPunchSiteTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind. For inflate(inflater) that view is still
    // detached, so the caller must attach it, e.g. with setContentView(binding.getRoot()).
    return rootView;
  }

  @NonNull
  public static ActivityAGRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and the root's layout_* attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAGRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent, yet it returns the inflated root instead of the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_a_g_rules, parent, false);
    // With attachToParent true the parent must be non-null, because the root is added to it here
    // by hand after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any required id; see bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAGRulesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id first, then breaks out of this block on null and skips the return. For
    // example, if cl_clock_set_type is found but cl_content is not, control leaves with id equal
    // to R.id.cl_content, later lookups are never tried, and only that first missing view is
    // reported.
    missingId: {
      id = R.id.cl_clock_set_type;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when nothing matches. Its generic result takes the local's type, so a view of another
      // class under this id fails with ClassCastException rather than null.
      ConstraintLayout clClockSetType = ViewBindings.findChildViewById(rootView, id);
      if (clClockSetType == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_punch_off_time;
      ConstraintLayout clPunchOffTime = ViewBindings.findChildViewById(rootView, id);
      if (clPunchOffTime == null) {
        break missingId;
      }

      id = R.id.cl_punch_on_time;
      ConstraintLayout clPunchOnTime = ViewBindings.findChildViewById(rootView, id);
      if (clPunchOnTime == null) {
        break missingId;
      }

      id = R.id.cl_punch_period;
      ConstraintLayout clPunchPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clPunchPeriod == null) {
        break missingId;
      }

      id = R.id.cl_punch_scope;
      ConstraintLayout clPunchScope = ViewBindings.findChildViewById(rootView, id);
      if (clPunchScope == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_site_list;
      RecyclerView rvSiteList = ViewBindings.findChildViewById(rootView, id);
      if (rvSiteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clock_set_type_title;
      TextView tvClockSetTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSetTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_clock_set_type_value;
      TextView tvClockSetTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClockSetTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_punch_off_time_title;
      TextView tvPunchOffTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchOffTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_punch_off_time_value;
      TextView tvPunchOffTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchOffTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_punch_on_time_title;
      TextView tvPunchOnTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchOnTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_punch_on_time_value;
      TextView tvPunchOnTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchOnTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_punch_period_title;
      TextView tvPunchPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_punch_period_value;
      TextView tvPunchPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_punch_scope_title;
      TextView tvPunchScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchScopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_punch_scope_value;
      TextView tvPunchScopeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchScopeValue == null) {
        break missingId;
      }

      id = R.id.tv_punch_site_title;
      TextView tvPunchSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSiteTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivityAGRulesBinding((CoordinatorLayout) rootView, clClockSetType, clContent,
          clPunchOffTime, clPunchOnTime, clPunchPeriod, clPunchScope, nsvContent, rvSiteList,
          toolbar, tvClockSetTypeTitle, tvClockSetTypeValue, tvGroupName, tvPunchOffTimeTitle,
          tvPunchOffTimeValue, tvPunchOnTimeTitle, tvPunchOnTimeValue, tvPunchPeriodTitle,
          tvPunchPeriodValue, tvPunchScopeTitle, tvPunchScopeValue, tvPunchSiteTitle);
    }
    // Turns the numeric id into its full resource name so the message is readable. getResourceName
    // itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException at bind time, so a layout edit that drops or
    // renames one of these ids fails here, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
