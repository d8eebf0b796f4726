/*
 * View binding for activity_self_repair_alarm_list, holding an empty-state LinearLayout, a
 * RecyclerView and a Toolbar under a LinearLayout root. bind looks the three ids up in
 * alphabetical order and reports the first missing one by resource name in a NullPointerException.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for activity_self_repair_alarm_list with a LinearLayout root. */
public final class ActivitySelfRepairAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, which guarantees that every argument is non-null.
   */
  private ActivitySelfRepairAlarmListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the returned view the layout root even when a
    // parent is given. A null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_self_repair_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairAlarmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty;
      // findChildViewById returns null rather than throwing, which lets each step break to the
      // shared error path.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ActivitySelfRepairAlarmListBinding((LinearLayout) rootView, llEmpty, rvList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
