/*
 * Binds the item_statistics_mine_date layout, whose root is a ConstraintLayout, to one ImageView
 * and four TextViews. The inflate overloads create the tree, optionally attach it, and then
 * delegate to bind. bind checks the five ids in turn and throws on the first one it does not find,
 * so no binding with a missing view is ever returned.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemStatisticsMineDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvRemarkHint;

  private ItemStatisticsMineDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnter, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvHours, @NonNull TextView tvRemarkHint) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvHours = tvHours;
    this.tvRemarkHint = tvRemarkHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsMineDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsMineDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root itself; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_statistics_mine_date, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsMineDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the thrown exception.
    int id;
    // Checks run from iv_enter to tv_remark_hint. When for example tv_date is absent, tv_hours and
    // tv_remark_hint are never looked up.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a differently typed root throws ClassCastException after
      // all lookups succeed.
      return new ItemStatisticsMineDateBinding((ConstraintLayout) rootView, ivEnter, tvAddress,
          tvDate, tvHours, tvRemarkHint);
    }
    // Converts the numeric id back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
