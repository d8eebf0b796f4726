/*
 * Binds the activity_urgent_repair_workers layout: a lift selection area, a search container, an
 * empty-state view, a RecyclerView, a SmartRefreshLayout, and count and submit texts. inflate
 * inflates the layout and passes its root to bind. bind checks all seven views in a fixed order
 * and either builds a binding whose fields are all non-null or throws with the name of the first
 * missing id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

/** Binding for activity_urgent_repair_workers with a LinearLayout root. */
public final class ActivityUrgentRepairWorkersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectLift;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvSelectLiftCount;

  @NonNull
  public final TextView tvSubmitBtn;

  private ActivityUrgentRepairWorkersBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSelectLift, @NonNull FrameLayout flSearch, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvSelectLiftCount, @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.clSelectLift = clSelectLift;
    this.flSearch = flSearch;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvSelectLiftCount = tvSelectLiftCount;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrgentRepairWorkersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgentRepairWorkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, and only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_urgent_repair_workers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgentRepairWorkersBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the throw, carrying the id assigned
    // just before that lookup; views found earlier are discarded.
    missingId: {
      id = R.id.cl_select_lift;
      ConstraintLayout clSelectLift = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLift == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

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

      // This id is written srlRefresh in the layout, unlike the snake_case ids around it, so
      // renaming it there means changing this reference too.
      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_select_lift_count;
      TextView tvSelectLiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLiftCount == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityUrgentRepairWorkersBinding((LinearLayout) rootView, clSelectLift, flSearch, llEmpty, rvList, srlRefresh, tvSelectLiftCount, tvSubmitBtn);
    }
    // Example: with the first five views present but tv_select_lift_count absent, id here is
    // R.id.tv_select_lift_count and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
