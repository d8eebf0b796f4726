/*
 * Gives typed access to the fragment_unit_lift layout: a FrameLayout root that holds an included
 * empty-state layout, a RecyclerView list, a SmartRefreshLayout and a ClassicsFooter. inflate
 * builds the tree and passes its root to bind. bind resolves the four children in a fixed order
 * and wraps the empty-state child in the base library's LayoutEmptyViewBinding. It stops at the
 * first absent id with an exception that names it.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.torsaro.weibao.lib_base.databinding.LayoutEmptyViewBinding;
import com.torsaro.weibao.module_task.R;

public final class FragmentUnitLiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the child with id lay_emp, so the empty-state views defined in the base library's layout
   * are reached through this nested binding.
   */
  @NonNull
  public final LayoutEmptyViewBinding layEmp;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClassicsFooter srlFooter;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentUnitLiftBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyViewBinding layEmp, @NonNull RecyclerView rvList,
      @NonNull ClassicsFooter srlFooter, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.layEmp = layEmp;
    this.rvList = rvList;
    this.srlFooter = srlFooter;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is attached separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unit_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitLiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id is recorded before each search so that the code after the block can report which
      // lookup failed.
      id = R.id.lay_emp;
      View layEmp = ViewBindings.findChildViewById(rootView, id);
      if (layEmp == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_layEmp = LayoutEmptyViewBinding.bind(layEmp);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_footer;
      ClassicsFooter srlFooter = ViewBindings.findChildViewById(rootView, id);
      if (srlFooter == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this lookup uses the id srlRefresh exactly as written, so
      // the layout must declare that name.
      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here with a
      // ClassCastException.
      return new FragmentUnitLiftBinding((FrameLayout) rootView, binding_layEmp, rvList, srlFooter,
          srlRefresh);
    }
    // id still holds the lookup that broke out. If the included layout were absent, for example,
    // the message would name lay_emp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
