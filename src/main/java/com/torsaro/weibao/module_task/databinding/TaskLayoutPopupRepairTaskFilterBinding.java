/*
 * Binds the task_layout_popup_repair_task_filter layout, whose root is a FrameLayout, to eight
 * required descendants: a ConstraintLayout, a RecyclerView, four text views and two plain views.
 * Either inflate overload inflates the resource and delegates to bind. bind resolves the children
 * one id at a time and yields a binding only when all eight exist. A single missing id aborts the
 * bind with a NullPointerException naming that id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskLayoutPopupRepairTaskFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomTime;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Typed as plain View, so callers get only View methods without a cast; the same holds for
   * viewBg.
   */
  @NonNull
  public final View vCustomTimeSplit;

  @NonNull
  public final View viewBg;

  /**
   * Reached only from bind after every lookup succeeded, so each field holds a real view.
   */
  private TaskLayoutPopupRepairTaskFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCustomTime, @NonNull RecyclerView rvSource,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart, @NonNull View vCustomTimeSplit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clCustomTime = clCustomTime;
    this.rvSource = rvSource;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.vCustomTimeSplit = vCustomTimeSplit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutPopupRepairTaskFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutPopupRepairTaskFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view the layout root while
    // still applying parent's layout params. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.task_layout_popup_repair_task_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutPopupRepairTaskFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order here decides which id is reported. If both tv_time_end and tv_time_start are
      // missing, tv_time_end is checked first, so id holds R.id.tv_time_end at the break and
      // tv_time_start is never looked up.
      id = R.id.cl_custom_time;
      ConstraintLayout clCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (clCustomTime == null) {
        break missingId;
      }

      id = R.id.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.v_custom_time_split;
      View vCustomTimeSplit = ViewBindings.findChildViewById(rootView, id);
      if (vCustomTimeSplit == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if a caller binds a root that is not a FrameLayout.
      return new TaskLayoutPopupRepairTaskFilterBinding((FrameLayout) rootView, clCustomTime,
          rvSource, tvConfirm, tvReset, tvTimeEnd, tvTimeStart, vCustomTimeSplit, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
