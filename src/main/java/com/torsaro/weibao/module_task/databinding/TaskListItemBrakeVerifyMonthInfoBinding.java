/*
 * Binds the month-info row of the brake-verify list to typed references for three text views and
 * one plain anchor view. inflate builds the layout and hands it to bind, which finds each child by
 * ID. bind either returns the binding or throws a NullPointerException naming the first missing
 * ID. The root is cast to ConstraintLayout, so the layout must use that as its top view.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskListItemBrakeVerifyMonthInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOverdue;

  /**
   * Typed as a plain View, so it has no text methods, and bind accepts any kind of view with this
   * ID.
   */
  @NonNull
  public final View viewAnchor;

  private TaskListItemBrakeVerifyMonthInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvMonth, @NonNull TextView tvOverdue,
      @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
    this.tvOverdue = tvOverdue;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBrakeVerifyMonthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBrakeVerifyMonthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.task_list_item_brake_verify_month_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBrakeVerifyMonthInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order tv_count, tv_month, tv_overdue, view_anchor. id is set before
    // each one, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      return new TaskListItemBrakeVerifyMonthInfoBinding((ConstraintLayout) rootView, tvCount,
          tvMonth, tvOverdue, viewAnchor);
    }
    // The int ID is turned into its resource name so the exception text identifies the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
