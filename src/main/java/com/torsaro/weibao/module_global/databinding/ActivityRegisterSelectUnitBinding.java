/*
 * Binds the four child views of activity_register_select_unit, one EditText and three TextViews,
 * to typed final fields. Inflating either way leads to bind. bind checks each id in the order
 * written and either builds the object with all four views or throws, naming the first missing id.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivityRegisterSelectUnitBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; the four fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNeedJoin;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final TextView tvUnitHint;

  private ActivityRegisterSelectUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull TextView tvNeedJoin, @NonNull TextView tvTopHint,
      @NonNull TextView tvUnitHint) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvNeedJoin = tvNeedJoin;
    this.tvTopHint = tvTopHint;
    this.tvUnitHint = tvUnitHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_register_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSelectUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // et_name and tv_top_hint are id names also bound in activity_register_has_unit. Their R.id
      // constants are shared, and only the search under rootView keeps these lookups on this
      // layout.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_need_join;
      TextView tvNeedJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedJoin == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.tv_unit_hint;
      TextView tvUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHint == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the root must be a ConstraintLayout for this cast.
      return new ActivityRegisterSelectUnitBinding((ConstraintLayout) rootView, etName, tvNeedJoin,
          tvTopHint, tvUnitHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
