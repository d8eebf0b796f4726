/*
 * Binds the activity_urgent_repair_process_log layout: a CoordinatorLayout root with a Toolbar and
 * an included section under the id body. bind resolves body first and wraps it in a
 * ContentUrgentRepairProcessLogBinding, so its inner views are reached as body.<field>. bind then
 * resolves the toolbar. A missing outer id stops bind with a NullPointerException naming it.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityUrgentRepairProcessLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentUrgentRepairProcessLogBinding body;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUrgentRepairProcessLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentUrgentRepairProcessLogBinding body, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrgentRepairProcessLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgentRepairProcessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_urgent_repair_process_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgentRepairProcessLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // The nested bind runs before toolbar is looked up, so it receives the view found under body
      // as its own root, and the toolbar check happens only after it has returned.
      ContentUrgentRepairProcessLogBinding bodyBinding = ContentUrgentRepairProcessLogBinding.bind(body);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException
      // here.
      return new ActivityUrgentRepairProcessLogBinding((CoordinatorLayout) rootView, bodyBinding,
          toolbar);
    }
    // id holds whichever of body or toolbar was assigned last before the break, and that id is
    // reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
