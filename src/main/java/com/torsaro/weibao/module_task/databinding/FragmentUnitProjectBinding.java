/*
 * Binds the fragment_unit_project layout, whose FrameLayout root holds an included empty-state
 * view, a RecyclerView, a SmartRefreshLayout and a ClassicsFooter. The view ids and lookup order
 * match the unit-lift binding in this package. Callers either inflate the layout, optionally
 * attaching it to a parent, or bind an existing root. bind either returns a holder with every
 * field set or throws for the first id it cannot find.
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

public final class FragmentUnitProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested LayoutEmptyViewBinding built from the lay_emp child, giving access to the empty-state
   * views inside that included layout.
   */
  @NonNull
  public final LayoutEmptyViewBinding layEmp;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClassicsFooter srlFooter;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentUnitProjectBinding(@NonNull FrameLayout rootView,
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
  public static FragmentUnitProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; the caller is responsible for placing getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root; attachment happens just
    // below, only on request, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_unit_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set, which lets one shared error path serve all
    // four children.
    missingId: {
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

      // This id is srlRefresh in camel case, unlike the other ids, and must match the layout's
      // declaration exactly.
      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentUnitProjectBinding((FrameLayout) rootView, binding_layEmp, rvList,
          srlFooter, srlRefresh);
    }
    // Converts the failing id into its resource name for the message. A missing srl_footer, for
    // example, is reported by its full name ending in id/srl_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
