/*
 * Binds the OA approve list row to typed references for eight text views, among them the agree and
 * refuse text views. The two inflate overloads build the row layout and pass it to bind, and code
 * holding an already inflated view calls bind directly. bind checks the IDs in alphabetical order
 * and stops at the first one it cannot find, throwing a NullPointerException that names it. A
 * binding is therefore returned only when all eight views are present, and the root is cast to
 * LinearLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskListItemOaApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyer;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue1;

  private TaskListItemOaApproveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvApplyer, @NonNull TextView tvLabel1, @NonNull TextView tvPhone,
      @NonNull TextView tvRefuse, @NonNull TextView tvTaskName, @NonNull TextView tvTime,
      @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvApplyer = tvApplyer;
    this.tvLabel1 = tvLabel1;
    this.tvPhone = tvPhone;
    this.tvRefuse = tvRefuse;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemOaApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row is neither attached to a container nor
    // given layout parameters by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemOaApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for
    // that container without adding the view. Adding happens only on the next line, and only when
    // asked.
    View root = inflater.inflate(R.layout.task_list_item_oa_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemOaApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_agree;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so an ID placed on the root would not be found here.
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_applyer;
      TextView tvApplyer = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyer == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, so no field of the binding is ever null.
      return new TaskListItemOaApproveBinding((LinearLayout) rootView, tvAgree, tvApplyer, tvLabel1,
          tvPhone, tvRefuse, tvTaskName, tvTime, tvValue1);
    }
    // getResourceName turns the int id into the package:type/entry form. For example, a missing
    // tv_phone reports the tv_phone entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
