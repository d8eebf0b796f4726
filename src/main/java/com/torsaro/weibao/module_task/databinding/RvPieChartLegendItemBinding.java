/*
 * Binds one rv_pie_chart_legend_item row, a ConstraintLayout with a plain View and title, count
 * and unit texts, to typed fields. Called with a parent and attachToParent false, inflate gives
 * the row the parent's layout params without adding it, leaving attachment to a container such as
 * a RecyclerView; bind then resolves the four children and fails on the first one missing.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class RvPieChartLegendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPiechartLegendCount;

  @NonNull
  public final TextView tvPiechartLegendCountUnit;

  @NonNull
  public final TextView tvPiechartLegendTitle;

  /**
   * A plain View, so only generic View properties such as its background are reachable through it;
   * bind requires no narrower type.
   */
  @NonNull
  public final View viewColor;

  private RvPieChartLegendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPiechartLegendCount, @NonNull TextView tvPiechartLegendCountUnit,
      @NonNull TextView tvPiechartLegendTitle, @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvPiechartLegendCount = tvPiechartLegendCount;
    this.tvPiechartLegendCountUnit = tvPiechartLegendCountUnit;
    this.tvPiechartLegendTitle = tvPiechartLegendTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does so only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_pie_chart_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPieChartLegendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup ends the block, so with several IDs absent only the earliest in
      // this order (count, unit, title, color) is reported.
      id = R.id.tv_piechart_legend_count;
      TextView tvPiechartLegendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPiechartLegendCount == null) {
        break missingId;
      }

      id = R.id.tv_piechart_legend_count_unit;
      TextView tvPiechartLegendCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPiechartLegendCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_piechart_legend_title;
      TextView tvPiechartLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPiechartLegendTitle == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new RvPieChartLegendItemBinding((ConstraintLayout) rootView, tvPiechartLegendCount,
          tvPiechartLegendCountUnit, tvPiechartLegendTitle, viewColor);
    }
    // Reached only through a break; id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
