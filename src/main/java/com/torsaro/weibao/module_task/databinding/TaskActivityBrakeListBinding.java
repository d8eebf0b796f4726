/*
 * Binds the task_activity_brake_list layout. Its LinearLayout root holds a FrameLayout content
 * area, an overdue LinearLayout, two RecyclerViews and three TextViews for filter, overdue count
 * and year. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * seven children in declaration order and builds the binding only if none is absent. Otherwise it
 * throws with the resource name of the first ID that could not be found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskActivityBrakeListBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout so callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOverdue;

  @NonNull
  public final RecyclerView recyIndicator;

  @NonNull
  public final RecyclerView recyMonth;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvOverdueCount;

  @NonNull
  public final TextView tvYear;

  private TaskActivityBrakeListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutOverdue,
      @NonNull RecyclerView recyIndicator, @NonNull RecyclerView recyMonth,
      @NonNull TextView tvFilter, @NonNull TextView tvOverdueCount, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutOverdue = layoutOverdue;
    this.recyIndicator = recyIndicator;
    this.recyMonth = recyMonth;
    this.tvFilter = tvFilter;
    this.tvOverdueCount = tvOverdueCount;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityBrakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityBrakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_activity_brake_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityBrakeListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. If
    // layout_content and layout_overdue are found but recy_indicator is not, the block exits with
    // id equal to R.id.recy_indicator and skips the remaining four lookups.
    missingId: {
      id = R.id.layout_content;
      // Searches only the descendants of rootView. A view with this ID sitting at the root itself
      // would not be found.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_overdue;
      LinearLayout layoutOverdue = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverdue == null) {
        break missingId;
      }

      id = R.id.recy_indicator;
      RecyclerView recyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyIndicator == null) {
        break missingId;
      }

      id = R.id.recy_month;
      RecyclerView recyMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyMonth == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_overdue_count;
      TextView tvOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueCount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new TaskActivityBrakeListBinding((LinearLayout) rootView, layoutContent, layoutOverdue,
          recyIndicator, recyMonth, tvFilter, tvOverdueCount, tvYear);
    }
    // Turns the failed numeric ID into a readable resource name for the exception message, e.g.
    // one ending in id/recy_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
