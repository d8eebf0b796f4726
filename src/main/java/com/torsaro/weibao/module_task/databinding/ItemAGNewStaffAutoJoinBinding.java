/*
 * Binds the item_a_g_new_staff_auto_join layout, a LinearLayout row holding a SwitchMaterial and a
 * hint TextView. inflate creates the row, optionally attaching it to a parent, and passes it to
 * bind. bind resolves both children and returns the holder, or throws with the name of the first
 * absent id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torsaro.weibao.module_task.R;

public final class ItemAGNewStaffAutoJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material switch; its checked state is read and set through the standard CompoundButton
   * methods.
   */
  @NonNull
  public final SwitchMaterial swAutoJoin;

  @NonNull
  public final TextView tvHint;

  private ItemAGNewStaffAutoJoinBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial swAutoJoin, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.swAutoJoin = swAutoJoin;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAGNewStaffAutoJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is at hand; the row is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAGNewStaffAutoJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row receive layout params suited to the parent, for example a
    // list container, while attachment stays optional.
    View root = inflater.inflate(R.layout.item_a_g_new_staff_auto_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAGNewStaffAutoJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The switch is looked up first, so if both children were absent the error would name
    // sw_auto_join.
    missingId: {
      id = R.id.sw_auto_join;
      SwitchMaterial swAutoJoin = ViewBindings.findChildViewById(rootView, id);
      if (swAutoJoin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAGNewStaffAutoJoinBinding((LinearLayout) rootView, swAutoJoin, tvHint);
    }
    // Reached only when a lookup breaks out; the numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
