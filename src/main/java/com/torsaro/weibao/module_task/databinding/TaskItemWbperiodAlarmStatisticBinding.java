/*
 * Binds the task_item_wbperiod_alarm_statistic layout, a LinearLayout holding three TextViews
 * exposed as tvDesc, tvUnit and tvValue. Inflation always passes through bind, which looks them up
 * in that order. Bind throws a NullPointerException naming the first missing id; otherwise it
 * builds a binding that just holds the references for callers to fill.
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

public final class TaskItemWbperiodAlarmStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private TaskItemWbperiodAlarmStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemWbperiodAlarmStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemWbperiodAlarmStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the item root that bind needs.
    // Attachment happens through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.task_item_wbperiod_alarm_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemWbperiodAlarmStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so if tv_desc is present but tv_unit is missing, the
      // error path reports tv_unit.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new TaskItemWbperiodAlarmStatisticBinding((LinearLayout) rootView, tvDesc, tvUnit,
          tvValue);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
