/*
 * Binds the activity_my_work_bench layout to typed public fields: a LinearLayout root with bar and
 * pie charts, a legend list, empty-state views and two included sub-layouts. inflate loads the
 * layout and calls bind, which looks up each child by id in a fixed order and builds the instance
 * through the private constructor. appbar and in_my_work_bench1 are found as plain views and then
 * wrapped by their own binding classes, so callers reach their children through those nested
 * objects. Any missing id stops binding with a NullPointerException that names the resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivityMyWorkBenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a View: its root view is appbar.getRoot(), and its
   * children are its own fields.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  /**
   * barChar01 and stackedBarChar01 are both BarChart instances; only their ids tell them apart.
   */
  @NonNull
  public final BarChart barChar01;

  /**
   * Binding for the included layout with id in_my_work_bench1, created in bind from the view found
   * under that id.
   */
  @NonNull
  public final LayoutMyWorkBench1Binding inMyWorkBench1;

  @NonNull
  public final ImageView ivFaultNoDataBg;

  @NonNull
  public final ImageView ivNoDataBg;

  @NonNull
  public final LinearLayout layBrokenEmpt;

  @NonNull
  public final PieChart pieChart01;

  @NonNull
  public final RecyclerView rvPieLegend;

  @NonNull
  public final BarChart stackedBarChar01;

  @NonNull
  public final TextView tv3178FF;

  @NonNull
  public final TextView tv54D5FF;

  @NonNull
  public final TextView tvCountBarTitle;

  @NonNull
  public final TextView tvFFE84E;

  @NonNull
  public final TextView tvFaultChartTitle;

  @NonNull
  public final TextView tvFaultNoDataDesc;

  @NonNull
  public final TextView tvNoDataDesc;

  @NonNull
  public final TextView tvPieChartTitle;

  @NonNull
  public final TextView tvUnitDesc;

  /**
   * Typed as plain View, so callers get no subclass API without a cast.
   */
  @NonNull
  public final View view3178FF;

  @NonNull
  public final View view54D5FF;

  @NonNull
  public final View viewFFE84E;

  @NonNull
  public final LinearLayout wbEmpLay;

  /**
   * Private; bind is its only caller and passes the two nested bindings in place of the raw
   * included views.
   */
  private ActivityMyWorkBenchBinding(@NonNull LinearLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull BarChart barChar01,
      @NonNull LayoutMyWorkBench1Binding inMyWorkBench1, @NonNull ImageView ivFaultNoDataBg,
      @NonNull ImageView ivNoDataBg, @NonNull LinearLayout layBrokenEmpt,
      @NonNull PieChart pieChart01, @NonNull RecyclerView rvPieLegend,
      @NonNull BarChart stackedBarChar01, @NonNull TextView tv3178FF, @NonNull TextView tv54D5FF,
      @NonNull TextView tvCountBarTitle, @NonNull TextView tvFFE84E,
      @NonNull TextView tvFaultChartTitle, @NonNull TextView tvFaultNoDataDesc,
      @NonNull TextView tvNoDataDesc, @NonNull TextView tvPieChartTitle,
      @NonNull TextView tvUnitDesc, @NonNull View view3178FF, @NonNull View view54D5FF,
      @NonNull View viewFFE84E, @NonNull LinearLayout wbEmpLay) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barChar01 = barChar01;
    this.inMyWorkBench1 = inMyWorkBench1;
    this.ivFaultNoDataBg = ivFaultNoDataBg;
    this.ivNoDataBg = ivNoDataBg;
    this.layBrokenEmpt = layBrokenEmpt;
    this.pieChart01 = pieChart01;
    this.rvPieLegend = rvPieLegend;
    this.stackedBarChar01 = stackedBarChar01;
    this.tv3178FF = tv3178FF;
    this.tv54D5FF = tv54D5FF;
    this.tvCountBarTitle = tvCountBarTitle;
    this.tvFFE84E = tvFFE84E;
    this.tvFaultChartTitle = tvFaultChartTitle;
    this.tvFaultNoDataDesc = tvFaultNoDataDesc;
    this.tvNoDataDesc = tvNoDataDesc;
    this.tvPieChartTitle = tvPieChartTitle;
    this.tvUnitDesc = tvUnitDesc;
    this.view3178FF = view3178FF;
    this.view54D5FF = view54D5FF;
    this.viewFFE84E = viewFFE84E;
    this.wbEmpLay = wbEmpLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params. addView below does the
    // actual attach when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_work_bench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkBenchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the constructor call and leaves id at the failed lookup for the message below.
    missingId: {
      id = R.id.appbar;
      // Looked up as a plain View because the binding class only needs a root view to bind
      // against.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wrapped immediately, before the later lookups; anything this nested bind throws propagates
      // straight out of this method and never reaches the message below.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.barChar01;
      BarChart barChar01 = ViewBindings.findChildViewById(rootView, id);
      if (barChar01 == null) {
        break missingId;
      }

      id = R.id.in_my_work_bench1;
      View inMyWorkBench1 = ViewBindings.findChildViewById(rootView, id);
      if (inMyWorkBench1 == null) {
        break missingId;
      }
      // Same pattern as appbar: the included layout's views are checked inside
      // LayoutMyWorkBench1Binding.bind, not in this block.
      LayoutMyWorkBench1Binding binding_inMyWorkBench1 = LayoutMyWorkBench1Binding.bind(inMyWorkBench1);

      id = R.id.iv_fault_no_data_bg;
      ImageView ivFaultNoDataBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFaultNoDataBg == null) {
        break missingId;
      }

      id = R.id.iv_no_data_bg;
      ImageView ivNoDataBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataBg == null) {
        break missingId;
      }

      id = R.id.lay_broken_empt;
      LinearLayout layBrokenEmpt = ViewBindings.findChildViewById(rootView, id);
      if (layBrokenEmpt == null) {
        break missingId;
      }

      id = R.id.pieChart01;
      PieChart pieChart01 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart01 == null) {
        break missingId;
      }

      id = R.id.rv_pie_legend;
      RecyclerView rvPieLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvPieLegend == null) {
        break missingId;
      }

      id = R.id.stackedBarChar01;
      BarChart stackedBarChar01 = ViewBindings.findChildViewById(rootView, id);
      if (stackedBarChar01 == null) {
        break missingId;
      }

      // Checks run in the written order, so if tv_3178FF and tv_54D5FF are both missing, only
      // tv_3178FF is named.
      id = R.id.tv_3178FF;
      TextView tv3178FF = ViewBindings.findChildViewById(rootView, id);
      if (tv3178FF == null) {
        break missingId;
      }

      id = R.id.tv_54D5FF;
      TextView tv54D5FF = ViewBindings.findChildViewById(rootView, id);
      if (tv54D5FF == null) {
        break missingId;
      }

      id = R.id.tv_count_bar_title;
      TextView tvCountBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_FFE84E;
      TextView tvFFE84E = ViewBindings.findChildViewById(rootView, id);
      if (tvFFE84E == null) {
        break missingId;
      }

      id = R.id.tv_fault_chart_title;
      TextView tvFaultChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_fault_no_data_desc;
      TextView tvFaultNoDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultNoDataDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_data_desc;
      TextView tvNoDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDesc == null) {
        break missingId;
      }

      id = R.id.tv_pie_chart_title;
      TextView tvPieChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_desc;
      TextView tvUnitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDesc == null) {
        break missingId;
      }

      id = R.id.view_3178FF;
      View view3178FF = ViewBindings.findChildViewById(rootView, id);
      if (view3178FF == null) {
        break missingId;
      }

      id = R.id.view_54D5FF;
      View view54D5FF = ViewBindings.findChildViewById(rootView, id);
      if (view54D5FF == null) {
        break missingId;
      }

      id = R.id.view_FFE84E;
      View viewFFE84E = ViewBindings.findChildViewById(rootView, id);
      if (viewFFE84E == null) {
        break missingId;
      }

      id = R.id.wb_emp_lay;
      LinearLayout wbEmpLay = ViewBindings.findChildViewById(rootView, id);
      if (wbEmpLay == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind must receive the layout's own root; reaching
      // this line means all 22 lookups passed.
      return new ActivityMyWorkBenchBinding((LinearLayout) rootView, binding_appbar, barChar01,
          binding_inMyWorkBench1, ivFaultNoDataBg, ivNoDataBg, layBrokenEmpt, pieChart01,
          rvPieLegend, stackedBarChar01, tv3178FF, tv54D5FF, tvCountBarTitle, tvFFE84E,
          tvFaultChartTitle, tvFaultNoDataDesc, tvNoDataDesc, tvPieChartTitle, tvUnitDesc,
          view3178FF, view54D5FF, viewFFE84E, wbEmpLay);
    }
    // For a missing wb_emp_lay, id is R.id.wb_emp_lay and the message ends with its resource name
    // in package:id/wb_emp_lay form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
