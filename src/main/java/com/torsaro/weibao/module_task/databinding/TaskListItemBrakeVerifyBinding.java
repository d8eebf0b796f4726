/*
 * Binds the brake-verify task list row layout to typed references for its seven text views. Both
 * inflate overloads build the layout and end in bind, and code that already has the inflated view
 * can call bind directly. bind looks up each child by ID in a fixed order. It either returns a
 * binding holding all seven views or throws a NullPointerException naming the first ID it could
 * not find. The root must be a LinearLayout, because bind casts it to that type.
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

public final class TaskListItemBrakeVerifyBinding implements ViewBinding {
  /**
   * Top view of the row, exposed only through getRoot; its type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEquipNo;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvOverdueDay;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvRegCode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  private TaskListItemBrakeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEquipNo, @NonNull TextView tvLift, @NonNull TextView tvOverdueDay,
      @NonNull TextView tvPlanTime, @NonNull TextView tvRegCode, @NonNull TextView tvState,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvEquipNo = tvEquipNo;
    this.tvLift = tvLift;
    this.tvOverdueDay = tvOverdueDay;
    this.tvPlanTime = tvPlanTime;
    this.tvRegCode = tvRegCode;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBrakeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBrakeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens separately below, so attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.task_list_item_brake_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBrakeVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the missing ID. For example,
    // if tv_lift and tv_type are both absent, the message names tv_lift because it is checked
    // first.
    missingId: {
      id = R.id.tv_equip_no;
      TextView tvEquipNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipNo == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_overdue_day;
      TextView tvOverdueDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDay == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_reg_code;
      TextView tvRegCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegCode == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new TaskListItemBrakeVerifyBinding((LinearLayout) rootView, tvEquipNo, tvLift,
          tvOverdueDay, tvPlanTime, tvRegCode, tvState, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
