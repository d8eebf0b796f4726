/*
 * View binding for the monthly statistics detail layout. inflate loads
 * activity_at_statistics_tab_monthly_item_detail and hands the root to bind, which finds the empty
 * placeholder, the list, the refresh layout, the toolbar and the date text by id and stores them
 * as final fields. Callers either inflate the layout or bind an already inflated view, then use
 * the public fields and place getRoot on the screen.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityAtStatisticsTabMonthlyItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateInfo;

  private ActivityAtStatisticsTabMonthlyItemDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvDateInfo) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvDateInfo = tvDateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtStatisticsTabMonthlyItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtStatisticsTabMonthlyItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the method returns
    // the layout's own root rather than the parent, while parent still supplies layout params.
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_at_statistics_tab_monthly_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtStatisticsTabMonthlyItemDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the resource id to name
    // in the exception.
    int id;
    // Children are looked up one at a time. The first null result breaks out of the labelled block
    // and skips the constructor, so a half-filled binding is never returned.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      // The cast requires that the view passed to bind is a LinearLayout; any other root throws
      // ClassCastException after all children have been found.
      return new ActivityAtStatisticsTabMonthlyItemDetailBinding((LinearLayout) rootView, llEmpty, rvList, srlRefresh, toolbar, tvDateInfo);
    }
    // Example: if rv_list is missing, id holds R.id.rv_list and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
