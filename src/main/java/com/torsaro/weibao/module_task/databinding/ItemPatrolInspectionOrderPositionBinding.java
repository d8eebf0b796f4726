/*
 * Inflates or wraps the item_patrol_inspection_order_position layout, whose root is a
 * LinearLayout, and exposes its one RecyclerView. Both inflate overloads pass the root to bind,
 * which builds the binding only if rv_list is found and otherwise throws with that ID's name.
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

import com.torsaro.weibao.module_task.R;

public final class ItemPatrolInspectionOrderPositionBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the root is held and returned as a LinearLayout, matching
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private ItemPatrolInspectionOrderPositionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatrolInspectionOrderPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatrolInspectionOrderPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, while attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_patrol_inspection_order_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatrolInspectionOrderPositionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id".
    int id;
    missingId: {
      // rv_list is the only required child, so a missing rv_list is the only way bind reaches the
      // exception below.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemPatrolInspectionOrderPositionBinding((LinearLayout) rootView, rvList);
    }
    // Reports the resource name of rv_list, not its numeric ID, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
