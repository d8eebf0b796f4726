/*
 * Wraps the inflated activity_attendance_group_edit layout in one object whose final fields hold
 * each required child view, so callers reach widgets without repeated lookups. Both inflate
 * overloads parse the layout and pass its root to bind. bind looks up every child id in a fixed
 * order and, at the first one it cannot find, throws a NullPointerException naming that id's
 * resource. An instance is therefore built only when every lookup succeeded. The private
 * constructor just stores the references, and getRoot hands back the root cast to
 * CoordinatorLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.torsaro.weibao.module_task.R;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot, for example to
 * pass the root to setContentView, without knowing this concrete type.
 */
public final class ActivityAttendanceGroupEditBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the child fields, which are public final and
   * set once in the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as LinearLayout despite the cl prefix its neighbours use for ConstraintLayout, so code
   * treating it as a ConstraintLayout would fail at the cast.
   */
  @NonNull
  public final LinearLayout clActions;

  @NonNull
  public final ConstraintLayout clAutoAdd;

  @NonNull
  public final ConstraintLayout clClockSetType;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGroupMember;

  @NonNull
  public final ConstraintLayout clGroupName;

  @NonNull
  public final ConstraintLayout clPunchOffTime;

  @NonNull
  public final ConstraintLayout clPunchOnTime;

  @NonNull
  public final ConstraintLayout clPunchPeriod;

  @NonNull
  public final ConstraintLayout clPunchScope;

  /**
   * The only EditText here; every other value row is shown through a TextView.
   */
  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivAutoAddEnter;

  @NonNull
  public final ImageView ivClockSetTypeEnter;

  @NonNull
  public final ImageView ivGroupMemberEnter;

  @NonNull
  public final ImageView ivPunchOffTimeEnter;

  @NonNull
  public final ImageView ivPunchOnTimeEnter;

  @NonNull
  public final ImageView ivPunchPeriodEnter;

  @NonNull
  public final ImageView ivPunchScopeEnter;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The binding only stores this RecyclerView; any adapter and layout manager must be attached by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvSiteList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAutoAddTitle;

  @NonNull
  public final TextView tvAutoAddValue;

  @NonNull
  public final TextView tvClockSetTypeTitle;

  @NonNull
  public final TextView tvClockSetTypeValue;

  @NonNull
  public final TextView tvGroupMemberTitle;

  @NonNull
  public final TextView tvGroupMemberValue;

  @NonNull
  public final TextView tvGroupNameTitle;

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
  public final TextView tvPunchSiteAdd;

  @NonNull
  public final TextView tvPunchSiteTitle;

  /**
   * Private so that bind is the only way to build an instance; it checks nothing itself and relies
   * on bind having proved every argument non-null.
   */
  private ActivityAttendanceGroupEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull LinearLayout clActions,
      @NonNull ConstraintLayout clAutoAdd, @NonNull ConstraintLayout clClockSetType,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGroupMember,
      @NonNull ConstraintLayout clGroupName, @NonNull ConstraintLayout clPunchOffTime,
      @NonNull ConstraintLayout clPunchOnTime, @NonNull ConstraintLayout clPunchPeriod,
      @NonNull ConstraintLayout clPunchScope, @NonNull EditText etGroupName,
      @NonNull ImageView ivAutoAddEnter, @NonNull ImageView ivClockSetTypeEnter,
      @NonNull ImageView ivGroupMemberEnter, @NonNull ImageView ivPunchOffTimeEnter,
      @NonNull ImageView ivPunchOnTimeEnter, @NonNull ImageView ivPunchPeriodEnter,
      @NonNull ImageView ivPunchScopeEnter, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvSiteList, @NonNull Toolbar toolbar, @NonNull TextView tvAutoAddTitle,
      @NonNull TextView tvAutoAddValue, @NonNull TextView tvClockSetTypeTitle,
      @NonNull TextView tvClockSetTypeValue, @NonNull TextView tvGroupMemberTitle,
      @NonNull TextView tvGroupMemberValue, @NonNull TextView tvGroupNameTitle,
      @NonNull TextView tvPunchOffTimeTitle, @NonNull TextView tvPunchOffTimeValue,
      @NonNull TextView tvPunchOnTimeTitle, @NonNull TextView tvPunchOnTimeValue,
      @NonNull TextView tvPunchPeriodTitle, @NonNull TextView tvPunchPeriodValue,
      @NonNull TextView tvPunchScopeTitle, @NonNull TextView tvPunchScopeValue,
      @NonNull TextView tvPunchSiteAdd, @NonNull TextView tvPunchSiteTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clActions = clActions;
    this.clAutoAdd = clAutoAdd;
    this.clClockSetType = clClockSetType;
    this.clContent = clContent;
    this.clGroupMember = clGroupMember;
    this.clGroupName = clGroupName;
    this.clPunchOffTime = clPunchOffTime;
    this.clPunchOnTime = clPunchOnTime;
    this.clPunchPeriod = clPunchPeriod;
    this.clPunchScope = clPunchScope;
    this.etGroupName = etGroupName;
    this.ivAutoAddEnter = ivAutoAddEnter;
    this.ivClockSetTypeEnter = ivClockSetTypeEnter;
    this.ivGroupMemberEnter = ivGroupMemberEnter;
    this.ivPunchOffTimeEnter = ivPunchOffTimeEnter;
    this.ivPunchOnTimeEnter = ivPunchOnTimeEnter;
    this.ivPunchPeriodEnter = ivPunchPeriodEnter;
    this.ivPunchScopeEnter = ivPunchScopeEnter;
    this.nsvContent = nsvContent;
    this.rvSiteList = rvSiteList;
    this.toolbar = toolbar;
    this.tvAutoAddTitle = tvAutoAddTitle;
    this.tvAutoAddValue = tvAutoAddValue;
    this.tvClockSetTypeTitle = tvClockSetTypeTitle;
    this.tvClockSetTypeValue = tvClockSetTypeValue;
    this.tvGroupMemberTitle = tvGroupMemberTitle;
    this.tvGroupMemberValue = tvGroupMemberValue;
    this.tvGroupNameTitle = tvGroupNameTitle;
    this.tvPunchOffTimeTitle = tvPunchOffTimeTitle;
    this.tvPunchOffTimeValue = tvPunchOffTimeValue;
    this.tvPunchOnTimeTitle = tvPunchOnTimeTitle;
    this.tvPunchOnTimeValue = tvPunchOnTimeValue;
    this.tvPunchPeriodTitle = tvPunchPeriodTitle;
    this.tvPunchPeriodValue = tvPunchPeriodValue;
    this.tvPunchScopeTitle = tvPunchScopeTitle;
    this.tvPunchScopeValue = tvPunchScopeValue;
    this.tvPunchSiteAdd = tvPunchSiteAdd;
    this.tvPunchSiteTitle = tvPunchSiteTitle;
  }

  /**
   * Returns the same stored root on every call; the CoordinatorLayout return type narrows the View
   * declared by ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the layout parameters of the
   * root element are not applied to any container and nothing is attached.
   */
  @NonNull
  public static ActivityAttendanceGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent rather than the inflated root; the root is then attached by hand below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_attendance_group_edit, parent, false);
    // Passing attachToParent as true with a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a CoordinatorLayout, but that
   * cast is only tried after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAttendanceGroupEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this labelled block with id still holding the id that failed. The only way
    // out without a break is the return at the end of the block, so the code after the block runs
    // only for a missing view.
    missingId: {
      // Lookups run in this fixed order and the first failure wins: if cl_actions is absent,
      // btnDelete and btnSave are found but discarded, and the error names cl_actions.
      id = R.id.btn_delete;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type at this assignment, so a view of the wrong
      // class fails with a ClassCastException, not the missing-view error.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_actions;
      LinearLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cl_auto_add;
      ConstraintLayout clAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAutoAdd == null) {
        break missingId;
      }

      id = R.id.cl_clock_set_type;
      ConstraintLayout clClockSetType = ViewBindings.findChildViewById(rootView, id);
      if (clClockSetType == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_group_member;
      ConstraintLayout clGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (clGroupMember == null) {
        break missingId;
      }

      id = R.id.cl_group_name;
      ConstraintLayout clGroupName = ViewBindings.findChildViewById(rootView, id);
      if (clGroupName == null) {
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

      id = R.id.et_group_name;
      // The same null check guards every lookup, so the order of these blocks decides which id is
      // reported when several views are missing.
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_auto_add_enter;
      ImageView ivAutoAddEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoAddEnter == null) {
        break missingId;
      }

      id = R.id.iv_clock_set_type_enter;
      ImageView ivClockSetTypeEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivClockSetTypeEnter == null) {
        break missingId;
      }

      id = R.id.iv_group_member_enter;
      ImageView ivGroupMemberEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMemberEnter == null) {
        break missingId;
      }

      id = R.id.iv_punch_off_time_enter;
      ImageView ivPunchOffTimeEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchOffTimeEnter == null) {
        break missingId;
      }

      id = R.id.iv_punch_on_time_enter;
      ImageView ivPunchOnTimeEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchOnTimeEnter == null) {
        break missingId;
      }

      id = R.id.iv_punch_period_enter;
      ImageView ivPunchPeriodEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchPeriodEnter == null) {
        break missingId;
      }

      id = R.id.iv_punch_scope_enter;
      ImageView ivPunchScopeEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchScopeEnter == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // Found by id like any other child, so a scroll container missing from the layout is
      // reported through the same error path.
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
      // This is the androidx appcompat Toolbar, so the layout's toolbar must be of that class for
      // the cast to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auto_add_title;
      TextView tvAutoAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_add_value;
      TextView tvAutoAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAddValue == null) {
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

      id = R.id.tv_group_member_title;
      TextView tvGroupMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_member_value;
      TextView tvGroupMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberValue == null) {
        break missingId;
      }

      id = R.id.tv_group_name_title;
      TextView tvGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameTitle == null) {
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

      id = R.id.tv_punch_site_add;
      TextView tvPunchSiteAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSiteAdd == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view exists.
      id = R.id.tv_punch_site_title;
      TextView tvPunchSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSiteTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, so a root of another type throws a
      // ClassCastException only when all children were present.
      return new ActivityAttendanceGroupEditBinding((CoordinatorLayout) rootView, btnDelete, btnSave,
          clActions, clAutoAdd, clClockSetType, clContent, clGroupMember, clGroupName,
          clPunchOffTime, clPunchOnTime, clPunchPeriod, clPunchScope, etGroupName, ivAutoAddEnter,
          ivClockSetTypeEnter, ivGroupMemberEnter, ivPunchOffTimeEnter, ivPunchOnTimeEnter,
          ivPunchPeriodEnter, ivPunchScopeEnter, nsvContent, rvSiteList, toolbar, tvAutoAddTitle,
          tvAutoAddValue, tvClockSetTypeTitle, tvClockSetTypeValue, tvGroupMemberTitle,
          tvGroupMemberValue, tvGroupNameTitle, tvPunchOffTimeTitle, tvPunchOffTimeValue,
          tvPunchOnTimeTitle, tvPunchOnTimeValue, tvPunchPeriodTitle, tvPunchPeriodValue,
          tvPunchScopeTitle, tvPunchScopeValue, tvPunchSiteAdd, tvPunchSiteTitle);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its full resource name
    // for the message; for an id the resources do not know, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, e.g. when
    // btn_save is absent, the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
