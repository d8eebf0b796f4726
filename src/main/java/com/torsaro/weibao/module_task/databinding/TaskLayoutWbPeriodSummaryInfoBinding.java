/*
 * Binds the task_layout_wb_period_summary_info layout, a LinearLayout root plus a nested
 * LinearLayout and seven text views. Both inflate overloads load the resource and delegate to
 * bind. bind reuses the root itself as layoutWbStatistics, then looks up the remaining eight
 * children in order and throws on the first missing one. As a result, getRoot() and
 * layoutWbStatistics return the same view object.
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

public final class TaskLayoutWbPeriodSummaryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout layoutWbStatistics;

  @NonNull
  public final LinearLayout layoutWbStatisticsYunti;

  @NonNull
  public final TextView tvStatisticsDistance;

  @NonNull
  public final TextView tvStatisticsRepair;

  @NonNull
  public final TextView tvStatisticsTraffic;

  @NonNull
  public final TextView tvStatisticsTrap;

  @NonNull
  public final TextView tvStatisticsUrgentRepair;

  @NonNull
  public final TextView tvStatisticsWaitRepair;

  @NonNull
  public final TextView tvWbStatisticsDetail;

  /**
   * Receives rootView twice, once as the root and once as layoutWbStatistics.
   */
  private TaskLayoutWbPeriodSummaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWbStatistics, @NonNull LinearLayout layoutWbStatisticsYunti,
      @NonNull TextView tvStatisticsDistance, @NonNull TextView tvStatisticsRepair,
      @NonNull TextView tvStatisticsTraffic, @NonNull TextView tvStatisticsTrap,
      @NonNull TextView tvStatisticsUrgentRepair, @NonNull TextView tvStatisticsWaitRepair,
      @NonNull TextView tvWbStatisticsDetail) {
    this.rootView = rootView;
    this.layoutWbStatistics = layoutWbStatistics;
    this.layoutWbStatisticsYunti = layoutWbStatisticsYunti;
    this.tvStatisticsDistance = tvStatisticsDistance;
    this.tvStatisticsRepair = tvStatisticsRepair;
    this.tvStatisticsTraffic = tvStatisticsTraffic;
    this.tvStatisticsTrap = tvStatisticsTrap;
    this.tvStatisticsUrgentRepair = tvStatisticsUrgentRepair;
    this.tvStatisticsWaitRepair = tvStatisticsWaitRepair;
    this.tvWbStatisticsDetail = tvWbStatisticsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutWbPeriodSummaryInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutWbPeriodSummaryInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root, which bind must
    // receive. The explicit addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.task_layout_wb_period_summary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutWbPeriodSummaryInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is done for this field; the root view is used directly. id is therefore not set
      // here, and the first value it takes is R.id.layout_wb_statistics_yunti, which keeps id
      // assigned before any break. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutWbStatistics = (LinearLayout) rootView;

      id = R.id.layout_wb_statistics_yunti;
      LinearLayout layoutWbStatisticsYunti = ViewBindings.findChildViewById(rootView, id);
      if (layoutWbStatisticsYunti == null) {
        break missingId;
      }

      // If tv_statistics_traffic were absent, this and the next lookup succeed, id then holds
      // R.id.tv_statistics_traffic, the break skips the rest, and the exception names that entry.
      id = R.id.tv_statistics_distance;
      TextView tvStatisticsDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsDistance == null) {
        break missingId;
      }

      id = R.id.tv_statistics_repair;
      TextView tvStatisticsRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsRepair == null) {
        break missingId;
      }

      id = R.id.tv_statistics_traffic;
      TextView tvStatisticsTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTraffic == null) {
        break missingId;
      }

      id = R.id.tv_statistics_trap;
      TextView tvStatisticsTrap = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTrap == null) {
        break missingId;
      }

      id = R.id.tv_statistics_urgent_repair;
      TextView tvStatisticsUrgentRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsUrgentRepair == null) {
        break missingId;
      }

      id = R.id.tv_statistics_wait_repair;
      TextView tvStatisticsWaitRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsWaitRepair == null) {
        break missingId;
      }

      id = R.id.tv_wb_statistics_detail;
      TextView tvWbStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWbStatisticsDetail == null) {
        break missingId;
      }

      // Only reached once all eight lookups found a view, so every constructor argument is
      // non-null.
      return new TaskLayoutWbPeriodSummaryInfoBinding((LinearLayout) rootView, layoutWbStatistics,
          layoutWbStatisticsYunti, tvStatisticsDistance, tvStatisticsRepair, tvStatisticsTraffic,
          tvStatisticsTrap, tvStatisticsUrgentRepair, tvStatisticsWaitRepair, tvWbStatisticsDetail);
    }
    // getResourceName turns the stored int into the package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
