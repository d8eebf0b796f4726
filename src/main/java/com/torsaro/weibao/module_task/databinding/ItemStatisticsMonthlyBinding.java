/*
 * Binds the item_statistics_monthly layout, a ConstraintLayout root, to three child views. inflate
 * builds the tree, attaches it only on request, and always finishes through bind. bind either
 * returns a binding with all three views found or throws naming the missing one.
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

public final class ItemStatisticsMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvNumberOfPeople;

  @NonNull
  public final TextView tvTitle;

  private ItemStatisticsMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnter, @NonNull TextView tvNumberOfPeople, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.tvNumberOfPeople = tvNumberOfPeople;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and passes no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the method returns it, not the parent; attaching happens
    // next only when asked.
    View root = inflater.inflate(R.layout.item_statistics_monthly, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsMonthlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the thrown exception.
    int id;
    // Lookup order is iv_enter, tv_number_of_people, tv_title, and the first miss stops the
    // search.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_number_of_people;
      TextView tvNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemStatisticsMonthlyBinding((ConstraintLayout) rootView, ivEnter,
          tvNumberOfPeople, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
