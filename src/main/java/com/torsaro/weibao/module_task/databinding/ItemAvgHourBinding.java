/*
 * Binds the item_avg_hour layout to eight typed view fields under a ConstraintLayout root. inflate
 * inflates the layout and passes the root to bind. bind resolves two image views, two
 * LinearLayouts and four text views by id in a fixed order. The holder is built only when all
 * eight are found; otherwise bind throws, naming the first absent id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * View binding for <code>item_avg_hour.xml</code>.
 */
public final class ItemAvgHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNums;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvName;

  private ItemAvgHourBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivEnter, @NonNull LinearLayout llName, @NonNull LinearLayout llNums,
      @NonNull TextView tvDay, @NonNull TextView tvDepartment, @NonNull TextView tvHour,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEnter = ivEnter;
    this.llName = llName;
    this.llNums = llNums;
    this.tvDay = tvDay;
    this.tvDepartment = tvDepartment;
    this.tvHour = tvHour;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvgHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvgHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params without attaching. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_avg_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvgHourBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups in a row, the order decides which id is reported. For example, if both
    // tv_day and tv_hour were missing, tv_day is named because it is checked first.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // findChildViewById returns its generic type unchecked. A view with this id that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view exception.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_nums;
      LinearLayout llNums = ViewBindings.findChildViewById(rootView, id);
      if (llNums == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above.
      return new ItemAvgHourBinding((ConstraintLayout) rootView, ivAvatar, ivEnter, llName, llNums,
          tvDay, tvDepartment, tvHour, tvName);
    }
    // Resolves the failing int id to its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
