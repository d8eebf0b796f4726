/*
 * Caches the fault code and description text views, the fault info and picture containers, the
 * lift name row, a list and two further text views of the item_fault_code_desc layout. inflate
 * builds the ConstraintLayout-rooted tree and passes it to bind. bind looks up eight children in a
 * fixed order and takes layLiftInfo from the root itself. The binding is created only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemFaultCodeDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView faultCode;

  @NonNull
  public final TextView faultDesc;

  @NonNull
  public final LinearLayout layFaultInfo;

  @NonNull
  public final LinearLayout layFaultPic;

  /**
   * Unlike the other fields, this holds the root view itself rather than a child, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layLiftInfo;

  @NonNull
  public final LinearLayout layLiftName;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvXh;

  private ItemFaultCodeDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView faultCode, @NonNull TextView faultDesc,
      @NonNull LinearLayout layFaultInfo, @NonNull LinearLayout layFaultPic,
      @NonNull ConstraintLayout layLiftInfo, @NonNull LinearLayout layLiftName,
      @NonNull RecyclerView rvList, @NonNull TextView tvLift, @NonNull TextView tvXh) {
    this.rootView = rootView;
    this.faultCode = faultCode;
    this.faultDesc = faultDesc;
    this.layFaultInfo = layFaultInfo;
    this.layFaultPic = layFaultPic;
    this.layLiftInfo = layLiftInfo;
    this.layLiftName = layLiftName;
    this.rvList = rvList;
    this.tvLift = tvLift;
    this.tvXh = tvXh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultCodeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultCodeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fault_code_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultCodeDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id and breaks on null. For example, if fault_code and fault_desc exist but
    // lay_fault_info does not, the message names lay_fault_info and the remaining views are not
    // checked.
    missingId: {
      id = R.id.fault_code;
      TextView faultCode = ViewBindings.findChildViewById(rootView, id);
      if (faultCode == null) {
        break missingId;
      }

      id = R.id.fault_desc;
      TextView faultDesc = ViewBindings.findChildViewById(rootView, id);
      if (faultDesc == null) {
        break missingId;
      }

      id = R.id.lay_fault_info;
      LinearLayout layFaultInfo = ViewBindings.findChildViewById(rootView, id);
      if (layFaultInfo == null) {
        break missingId;
      }

      id = R.id.lay_fault_pic;
      LinearLayout layFaultPic = ViewBindings.findChildViewById(rootView, id);
      if (layFaultPic == null) {
        break missingId;
      }

      // No lookup is done here because layLiftInfo is taken as the root itself. id is left
      // unchanged, and the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layLiftInfo = (ConstraintLayout) rootView;

      id = R.id.lay_lift_name;
      LinearLayout layLiftName = ViewBindings.findChildViewById(rootView, id);
      if (layLiftName == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      TextView tvXh = ViewBindings.findChildViewById(rootView, id);
      if (tvXh == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and layLiftInfo refer to the same
      // view.
      return new ItemFaultCodeDescBinding((ConstraintLayout) rootView, faultCode, faultDesc,
          layFaultInfo, layFaultPic, layLiftInfo, layLiftName, rvList, tvLift, tvXh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
