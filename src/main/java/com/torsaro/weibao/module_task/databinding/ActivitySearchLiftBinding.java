/*
 * View binding for activity_search_lift. Three of its five views are included layouts, and each is
 * wrapped in the binding of its own layout, while the list and the refresh layout are plain views.
 * bind resolves them in a fixed order, starting with the empty view, and stops at the first id it
 * cannot find. That id becomes a NullPointerException naming the resource, and the root must be a
 * LinearLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.databinding.LayoutEmptyViewBinding;
import com.torsaro.weibao.module_task.R;

/**
 * Views of activity_search_lift: the search bar before and while typing (included layouts), the result list and its
 * empty view.
 */
public final class ActivitySearchLiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the include with id lay_emp using LayoutEmptyViewBinding from the lib_base module.
   */
  @NonNull
  public final LayoutEmptyViewBinding layEmp;

  @NonNull
  public final LayoutSearchPreBinding laySearchPre;

  /**
   * Held alongside laySearchPre; this binding exposes both includes and changes the visibility of
   * neither.
   */
  @NonNull
  public final LayoutSearchPressBinding laySearchPress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivitySearchLiftBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyViewBinding layEmp,
      @NonNull LayoutSearchPreBinding laySearchPre, @NonNull LayoutSearchPressBinding laySearchPress,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.layEmp = layEmp;
    this.laySearchPre = laySearchPre;
    this.laySearchPress = laySearchPress;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_search_lift detached, optionally adds it to parent, then binds; parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_emp;
      // An include tag's id replaces the id of the included layout's root, so this lookup finds
      // that root. It is then passed to the included layout's own bind.
      View layEmp = ViewBindings.findChildViewById(rootView, id);
      if (layEmp == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_layEmp = LayoutEmptyViewBinding.bind(layEmp);

      id = R.id.lay_search_pre;
      View laySearchPre = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPre == null) {
        break missingId;
      }
      LayoutSearchPreBinding binding_laySearchPre = LayoutSearchPreBinding.bind(laySearchPre);

      id = R.id.lay_search_press;
      View laySearchPress = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPress == null) {
        break missingId;
      }
      LayoutSearchPressBinding binding_laySearchPress = LayoutSearchPressBinding.bind(laySearchPress);

      // Plain view lookups resume here. The generic findChildViewById takes its type from the
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // the missing-id error.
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

      return new ActivitySearchLiftBinding((LinearLayout) rootView, binding_layEmp, binding_laySearchPre,
          binding_laySearchPress, rvList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
