/*
 * Turns an inflated component_service_unit_info layout into one object holding direct references
 * to its 22 required child views, so callers can set the title, counts and arrow without repeated
 * lookups. Both inflate overloads end in bind, which looks up every child id under the root and,
 * only if all are found, hands them to the private constructor. A binding therefore never holds a
 * null view. If any lookup fails, bind throws instead of returning, and the message names the
 * first id that was not found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ComponentServiceUnitInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is typed LinearLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor from a lookup that bind
   * has already checked for null, and it never changes afterwards.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layUnitModels;

  @NonNull
  public final LinearLayout llApprovalMaintenanceUnit;

  @NonNull
  public final LinearLayout llApprovalUseUnit;

  @NonNull
  public final LinearLayout llLiftTotal;

  @NonNull
  public final LinearLayout llMaintenanceOverdue;

  @NonNull
  public final LinearLayout llMaintenanceOverdueAbout;

  @NonNull
  public final LinearLayout llWorkbench;

  @NonNull
  public final TextView tvApprovalMaintenanceUnitCount;

  @NonNull
  public final TextView tvApprovalMaintenanceUnitTitle;

  @NonNull
  public final TextView tvApprovalUseUnitCount;

  @NonNull
  public final TextView tvApprovalUseUnitTitle;

  @NonNull
  public final TextView tvLiftTotalCount;

  @NonNull
  public final TextView tvLiftTotalTitle;

  @NonNull
  public final TextView tvMaintenanceOverdueAboutCount;

  @NonNull
  public final TextView tvMaintenanceOverdueAboutTitle;

  @NonNull
  public final TextView tvMaintenanceOverdueCount;

  @NonNull
  public final TextView tvMaintenanceOverdueTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkbenchCount;

  @NonNull
  public final TextView tvWorkbenchTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null annotations on all 23
   * arguments hold for each instance.
   */
  private ComponentServiceUnitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layUnitModels, @NonNull LinearLayout llApprovalMaintenanceUnit,
      @NonNull LinearLayout llApprovalUseUnit, @NonNull LinearLayout llLiftTotal,
      @NonNull LinearLayout llMaintenanceOverdue,
      @NonNull LinearLayout llMaintenanceOverdueAbout, @NonNull LinearLayout llWorkbench,
      @NonNull TextView tvApprovalMaintenanceUnitCount,
      @NonNull TextView tvApprovalMaintenanceUnitTitle,
      @NonNull TextView tvApprovalUseUnitCount, @NonNull TextView tvApprovalUseUnitTitle,
      @NonNull TextView tvLiftTotalCount, @NonNull TextView tvLiftTotalTitle,
      @NonNull TextView tvMaintenanceOverdueAboutCount,
      @NonNull TextView tvMaintenanceOverdueAboutTitle,
      @NonNull TextView tvMaintenanceOverdueCount, @NonNull TextView tvMaintenanceOverdueTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkbenchCount,
      @NonNull TextView tvWorkbenchTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imgArrow = imgArrow;
    this.layUnitModels = layUnitModels;
    this.llApprovalMaintenanceUnit = llApprovalMaintenanceUnit;
    this.llApprovalUseUnit = llApprovalUseUnit;
    this.llLiftTotal = llLiftTotal;
    this.llMaintenanceOverdue = llMaintenanceOverdue;
    this.llMaintenanceOverdueAbout = llMaintenanceOverdueAbout;
    this.llWorkbench = llWorkbench;
    this.tvApprovalMaintenanceUnitCount = tvApprovalMaintenanceUnitCount;
    this.tvApprovalMaintenanceUnitTitle = tvApprovalMaintenanceUnitTitle;
    this.tvApprovalUseUnitCount = tvApprovalUseUnitCount;
    this.tvApprovalUseUnitTitle = tvApprovalUseUnitTitle;
    this.tvLiftTotalCount = tvLiftTotalCount;
    this.tvLiftTotalTitle = tvLiftTotalTitle;
    this.tvMaintenanceOverdueAboutCount = tvMaintenanceOverdueAboutCount;
    this.tvMaintenanceOverdueAboutTitle = tvMaintenanceOverdueAboutTitle;
    this.tvMaintenanceOverdueCount = tvMaintenanceOverdueCount;
    this.tvMaintenanceOverdueTitle = tvMaintenanceOverdueTitle;
    this.tvTitle = tvTitle;
    this.tvWorkbenchCount = tvWorkbenchCount;
    this.tvWorkbenchTitle = tvWorkbenchTitle;
  }

  /**
   * Returns the exact view passed to bind; after inflate this is the top view of the layout,
   * whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root comes back detached and without layout
   * params from any parent.
   */
  @NonNull
  public static ComponentServiceUnitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentServiceUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand just
    // below.
    View root = inflater.inflate(R.layout.component_service_unit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view handed to bind is always the inflated root, never the parent, so the cast to
    // LinearLayout inside bind applies to this layout's top element.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 22 ids, not only on views from inflate, as long as
   * the view itself is a LinearLayout.
   */
  @NonNull
  public static ComponentServiceUnitInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the first missing view's id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if tv_lift_total_count is absent, the first 13 lookups succeed, the 14th breaks
    // out with id equal to R.id.tv_lift_total_count, and the remaining eight are never tried.
    missingId: {
      id = R.id.imageView3;
      // Searches the tree under rootView for this id and returns it typed to the local variable,
      // or null when no such view exists.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.lay_unit_models;
      LinearLayout layUnitModels = ViewBindings.findChildViewById(rootView, id);
      if (layUnitModels == null) {
        break missingId;
      }

      id = R.id.ll_approval_maintenance_unit;
      LinearLayout llApprovalMaintenanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_approval_use_unit;
      LinearLayout llApprovalUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalUseUnit == null) {
        break missingId;
      }

      id = R.id.ll_lift_total;
      LinearLayout llLiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (llLiftTotal == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_overdue;
      LinearLayout llMaintenanceOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceOverdue == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_overdue_about;
      LinearLayout llMaintenanceOverdueAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceOverdueAbout == null) {
        break missingId;
      }

      id = R.id.ll_workbench;
      LinearLayout llWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llWorkbench == null) {
        break missingId;
      }

      id = R.id.tv_approval_maintenance_unit_count;
      TextView tvApprovalMaintenanceUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalMaintenanceUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_approval_maintenance_unit_title;
      TextView tvApprovalMaintenanceUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalMaintenanceUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_approval_use_unit_count;
      TextView tvApprovalUseUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalUseUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_approval_use_unit_title;
      TextView tvApprovalUseUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalUseUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_total_count;
      TextView tvLiftTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_lift_total_title;
      TextView tvLiftTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_about_count;
      TextView tvMaintenanceOverdueAboutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueAboutCount == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_about_title;
      TextView tvMaintenanceOverdueAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_count;
      TextView tvMaintenanceOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueCount == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_title;
      TextView tvMaintenanceOverdueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workbench_count;
      TextView tvWorkbenchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbenchCount == null) {
        break missingId;
      }

      id = R.id.tv_workbench_title;
      TextView tvWorkbenchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbenchTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout, even though every child was found.
      return new ComponentServiceUnitInfoBinding((LinearLayout) rootView, imageView3, imgArrow,
          layUnitModels, llApprovalMaintenanceUnit, llApprovalUseUnit, llLiftTotal,
          llMaintenanceOverdue, llMaintenanceOverdueAbout, llWorkbench, tvApprovalMaintenanceUnitCount,
          tvApprovalMaintenanceUnitTitle, tvApprovalUseUnitCount, tvApprovalUseUnitTitle,
          tvLiftTotalCount, tvLiftTotalTitle, tvMaintenanceOverdueAboutCount,
          tvMaintenanceOverdueAboutTitle, tvMaintenanceOverdueCount, tvMaintenanceOverdueTitle,
          tvTitle, tvWorkbenchCount, tvWorkbenchTitle);
    }
    // Turns the numeric id left by the failed step into its resource name in package:type/entry
    // form, so the error names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; the exception type is
    // NullPointerException, even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
