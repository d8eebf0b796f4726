/*
 * Binds the activity_my_work_space layout to typed public fields: a CoordinatorLayout root with a
 * refresh layout and two RecyclerViews. inflate loads the layout and calls bind, which looks up
 * five children by id and wraps the appbar view in its own AppbarLineLightBinding. bind calls the
 * private constructor only when every lookup succeeded; a missing id raises a NullPointerException
 * naming that resource.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivityMyWorkSpaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding: its views are reached through this object and its root through
   * appbar.getRoot().
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvFlowerDesc;

  @NonNull
  public final RecyclerView rvLastMonth;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivityMyWorkSpaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView rvFlowerDesc, @NonNull RecyclerView rvLastMonth,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clContent = clContent;
    this.rvFlowerDesc = rvFlowerDesc;
    this.rvLastMonth = rvLastMonth;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so addView below is the only attach, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_work_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkSpaceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Bound before the other lookups, so anything this nested bind throws leaves the method
      // before cl_content is checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rv_flower_desc;
      RecyclerView rvFlowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvFlowerDesc == null) {
        break missingId;
      }

      id = R.id.rv_last_month;
      RecyclerView rvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMonth == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's CoordinatorLayout root; getRoot later
      // returns that same object.
      return new ActivityMyWorkSpaceBinding((CoordinatorLayout) rootView, binding_appbar, clContent,
          rvFlowerDesc, rvLastMonth, srlRefresh);
    }
    // id holds the failed lookup, e.g. R.id.rv_last_month, which getResourceName renders as
    // package:id/rv_last_month for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
