/*
 * Binds the layout_worktab_history tree, whose ConstraintLayout root serves as both getRoot and
 * historyLay, to a RecyclerView and a title TextView. inflate creates the tree and defers to bind,
 * which fails fast if either child is absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutWorktabHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout historyLay;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHistory;

  private LayoutWorktabHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyLay, @NonNull RecyclerView rvList,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.historyLay = historyLay;
    this.rvList = rvList;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorktabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorktabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; with true the root is
    // added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_worktab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorktabHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException.
      ConstraintLayout historyLay = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, rv_list then tv_history; if both are missing only rv_list is
      // reported, because the first failure exits the block.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new LayoutWorktabHistoryBinding((ConstraintLayout) rootView, historyLay, rvList,
          tvHistory);
    }
    // Only reached through a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
