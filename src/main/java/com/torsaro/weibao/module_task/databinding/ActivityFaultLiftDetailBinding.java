/*
 * Binds the activity_fault_lift_detail layout to an object exposing thirteen views under a
 * CoordinatorLayout root. These are a bottom_lay LinearLayout with the go_wx text, a lift_lay
 * section with the img_lift image and lift texts, the rv_list RecyclerView and several date and
 * code texts. The inflate overloads create the tree and pass it to bind. bind resolves each view
 * by ID in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityFaultLiftDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView goWx;

  @NonNull
  public final ImageView imgLift;

  @NonNull
  public final ConstraintLayout liftLay;

  @NonNull
  public final LinearLayout liftNameLay;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvLastMaintenanceDate;

  @NonNull
  public final TextView tvLastWxDate;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvLiftBrand;

  @NonNull
  public final TextView tvLiftType;

  @NonNull
  public final TextView tvRegisterCode;

  /**
   * Private, so every instance comes out of bind with all thirteen references checked for null.
   */
  private ActivityFaultLiftDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull TextView goWx, @NonNull ImageView imgLift,
      @NonNull ConstraintLayout liftLay, @NonNull LinearLayout liftNameLay,
      @NonNull RecyclerView rvList, @NonNull TextView tvDeviceType,
      @NonNull TextView tvLastMaintenanceDate, @NonNull TextView tvLastWxDate,
      @NonNull TextView tvLift, @NonNull TextView tvLiftBrand, @NonNull TextView tvLiftType,
      @NonNull TextView tvRegisterCode) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.goWx = goWx;
    this.imgLift = imgLift;
    this.liftLay = liftLay;
    this.liftNameLay = liftNameLay;
    this.rvList = rvList;
    this.tvDeviceType = tvDeviceType;
    this.tvLastMaintenanceDate = tvLastMaintenanceDate;
    this.tvLastWxDate = tvLastWxDate;
    this.tvLift = tvLift;
    this.tvLiftBrand = tvLiftBrand;
    this.tvLiftType = tvLiftType;
    this.tvRegisterCode = tvRegisterCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultLiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultLiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. It only happens when attachToParent is true, and then
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_fault_lift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from bottom_lay to tv_register_code. If, say, both go_wx and tv_register_code are
   * missing, only go_wx is named in the exception.
   */
  @NonNull
  public static ActivityFaultLiftDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.go_wx;
      TextView goWx = ViewBindings.findChildViewById(rootView, id);
      if (goWx == null) {
        break missingId;
      }

      id = R.id.img_lift;
      ImageView imgLift = ViewBindings.findChildViewById(rootView, id);
      if (imgLift == null) {
        break missingId;
      }

      id = R.id.lift_lay;
      ConstraintLayout liftLay = ViewBindings.findChildViewById(rootView, id);
      if (liftLay == null) {
        break missingId;
      }

      // The resource ID is written liftName_lay while the field is liftNameLay. Renaming the ID in
      // the layout means changing this reference as well.
      id = R.id.liftName_lay;
      LinearLayout liftNameLay = ViewBindings.findChildViewById(rootView, id);
      if (liftNameLay == null) {
        break missingId;
      }

      // rv_list is the same R.id value the fault-lift list layout uses. The search is confined to
      // the descendants of rootView, so the two layouts do not interfere.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_last_maintenance_date;
      TextView tvLastMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_last_wx_date;
      TextView tvLastWxDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWxDate == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_lift_brand;
      TextView tvLiftBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftBrand == null) {
        break missingId;
      }

      id = R.id.tv_lift_type;
      TextView tvLiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftType == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a
      // CoordinatorLayout, even when every child lookup succeeded.
      return new ActivityFaultLiftDetailBinding((CoordinatorLayout) rootView, bottomLay, goWx,
          imgLift, liftLay, liftNameLay, rvList, tvDeviceType, tvLastMaintenanceDate, tvLastWxDate,
          tvLift, tvLiftBrand, tvLiftType, tvRegisterCode);
    }
    // getResourceName expands the int ID to package:id/entry, so a missing tv_lift_brand reports
    // "Missing required view with ID: <package>:id/tv_lift_brand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
