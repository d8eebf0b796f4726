/*
 * Wraps the inflated fragment_attendance_tab_setting layout in an object that holds a typed
 * reference to each of its twenty-five child views with ids, plus the root ConstraintLayout. Both
 * inflate overloads lead into bind, which looks up every view once by id and only then calls the
 * private constructor. A binding therefore either has every field set or is never created at all.
 * A caller inflates or binds once, keeps the instance and reads the public fields instead of
 * repeating view lookups. If the layout lacks any listed id, bind throws a NullPointerException
 * that names that id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentAttendanceTabSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The four cl_punch_* rows each go with an iv_*_enter image and a tv_*_title and tv_*_value
   * text. All of these are separate fields, so renaming one row's ids means changing four lookups
   * in bind as well as these fields.
   */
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

  /**
   * ivEmpty, llEmpty and tvEmpty sit beside nsvContent and rvSiteList as plain references. Nothing
   * in this class changes their visibility.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPunchOffTimeEnter;

  @NonNull
  public final ImageView ivPunchOnTimeEnter;

  @NonNull
  public final ImageView ivPunchPeriodEnter;

  @NonNull
  public final ImageView ivPunchScopeEnter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvSiteList;

  @NonNull
  public final TextView tvEmpty;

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

  private FragmentAttendanceTabSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clPunchOffTime, @NonNull ConstraintLayout clPunchOnTime,
      @NonNull ConstraintLayout clPunchPeriod, @NonNull ConstraintLayout clPunchScope,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivPunchOffTimeEnter,
      @NonNull ImageView ivPunchOnTimeEnter, @NonNull ImageView ivPunchPeriodEnter,
      @NonNull ImageView ivPunchScopeEnter, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvSiteList,
      @NonNull TextView tvEmpty, @NonNull TextView tvPunchOffTimeTitle,
      @NonNull TextView tvPunchOffTimeValue, @NonNull TextView tvPunchOnTimeTitle,
      @NonNull TextView tvPunchOnTimeValue, @NonNull TextView tvPunchPeriodTitle,
      @NonNull TextView tvPunchPeriodValue, @NonNull TextView tvPunchScopeTitle,
      @NonNull TextView tvPunchScopeValue, @NonNull TextView tvPunchSiteAdd,
      @NonNull TextView tvPunchSiteTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.clPunchOffTime = clPunchOffTime;
    this.clPunchOnTime = clPunchOnTime;
    this.clPunchPeriod = clPunchPeriod;
    this.clPunchScope = clPunchScope;
    this.ivEmpty = ivEmpty;
    this.ivPunchOffTimeEnter = ivPunchOffTimeEnter;
    this.ivPunchOnTimeEnter = ivPunchOnTimeEnter;
    this.ivPunchPeriodEnter = ivPunchPeriodEnter;
    this.ivPunchScopeEnter = ivPunchScopeEnter;
    this.llEmpty = llEmpty;
    this.nsvContent = nsvContent;
    this.rvSiteList = rvSiteList;
    this.tvEmpty = tvEmpty;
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
   * Meets the ViewBinding contract by returning the same root object that was given to bind;
   * calling it never inflates anything again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no parent-derived layout params and is not attached
   * anywhere, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAttendanceTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params while inflating. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAttendanceTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because with true the inflater returns the parent rather
    // than the layout's own root. bind needs that own root, since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_attendance_tab_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that has already been inflated from this layout, not only on views from the
   * inflate methods. It resolves each required id beneath rootView in a fixed order.
   */
  @NonNull
  public static FragmentAttendanceTabSettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // exact id that failed. For example, if both btn_save and tv_empty are absent, btn_save is
    // reported because it is checked first.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns null instead of throwing when the id is absent. Its result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than with the missing-view message.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.rv_site_list;
      RecyclerView rvSiteList = ViewBindings.findChildViewById(rootView, id);
      if (rvSiteList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      id = R.id.tv_punch_site_title;
      TextView tvPunchSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSiteTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast requires the layout root to be
      // a ConstraintLayout; any other root fails with ClassCastException.
      return new FragmentAttendanceTabSettingBinding((ConstraintLayout) rootView, btnSave,
          clContent, clPunchOffTime, clPunchOnTime, clPunchPeriod, clPunchScope, ivEmpty,
          ivPunchOffTimeEnter, ivPunchOnTimeEnter, ivPunchPeriodEnter, ivPunchScopeEnter, llEmpty,
          nsvContent, rvSiteList, tvEmpty, tvPunchOffTimeTitle, tvPunchOffTimeValue,
          tvPunchOnTimeTitle, tvPunchOnTimeValue, tvPunchPeriodTitle, tvPunchPeriodValue,
          tvPunchScopeTitle, tvPunchScopeValue, tvPunchSiteAdd, tvPunchSiteTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; either the whole view set resolves or this exception
    // ends the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
