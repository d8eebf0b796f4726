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

import com.torsaro.weibao.module_task.R;

/**
 * Binds the maintenance item list layout: a FrameLayout root with a single RecyclerView, rv_list.
 * The inflate overloads hand the inflated root to bind. bind checks for rv_list and returns a
 * binding holding both views, or throws with rv_list's resource name when it is absent.
 */
public final class FragmentMaintenanceItemListViewBinding implements ViewBinding {
  /**
   * getRoot returns this; bind's cast makes a FrameLayout root a requirement.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentMaintenanceItemListViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceItemListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, so it is what comes back. It is added to parent only
   * if attachToParent is true.
   */
  @NonNull
  public static FragmentMaintenanceItemListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintenance_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceItemListViewBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only way to reach the throw is a missing rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentMaintenanceItemListViewBinding((FrameLayout) rootView, rvList);
    }
    // The id still holds R.id.rv_list here, and its full resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
