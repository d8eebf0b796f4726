/*
 * Binds one item_mt_approve row and holds two ConstraintLayouts, an ImageView and seven text views
 * as final fields. tv_pass and tv_refuse are plain TextViews, and the binding attaches no
 * listeners to them. inflate passes the new tree to bind, which checks the ten ids in order and
 * throws for the first one missing, so a returned binding never has null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

public final class ItemMtApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clContent and clSwitchSelect are separate containers inside the root, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSwitchSelect;

  @NonNull
  public final ImageView ivSwitchSelect;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvMaintenanceType;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmitTime;

  private ItemMtApproveBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSwitchSelect, @NonNull ImageView ivSwitchSelect, @NonNull TextView tvLiftName, @NonNull TextView tvMaintenanceType, @NonNull TextView tvPass, @NonNull TextView tvRefuse, @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSwitchSelect = clSwitchSelect;
    this.ivSwitchSelect = ivSwitchSelect;
    this.tvLiftName = tvLiftName;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvPass = tvPass;
    this.tvRefuse = tvRefuse;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the row's own root with
   * LayoutParams from parent. The root is added to parent only when attachToParent is true, and
   * parent must be non-null in that case.
   */
  @NonNull
  public static ItemMtApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mt_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtApproveBinding bind(@NonNull View rootView) {
    // Holds the id being looked up and keeps it after a break. If cl_switch_select is missing, for
    // example, id is R.id.cl_switch_select when the exception message is built.
    int id;
    missingId: {
      id = R.id.cl_content;
      // The lookup result is cast to ConstraintLayout on assignment, so a view of another class
      // under cl_content raises ClassCastException instead of the missing-view error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_switch_select;
      ConstraintLayout clSwitchSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchSelect == null) {
        break missingId;
      }

      id = R.id.iv_switch_select;
      ImageView ivSwitchSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSelect == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // Reached only when all ten views were found. rootView must be a LinearLayout for this cast
      // to succeed.
      return new ItemMtApproveBinding((LinearLayout) rootView, clContent, clSwitchSelect, ivSwitchSelect, tvLiftName, tvMaintenanceType, tvPass, tvRefuse, tvRegisterCode, tvStatus, tvSubmitTime);
    }
    // Only the first missing id in lookup order is named; getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
