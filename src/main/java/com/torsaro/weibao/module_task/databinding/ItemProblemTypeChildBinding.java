/*
 * Gives typed access to item_problem_type_child: a ConstraintLayout cl_select and a TextView
 * tv_name. Both inflate overloads go through bind, which resolves the two ids in order and throws
 * on the first one missing, so a returned binding never holds null views. The binding holds no
 * state beyond these references.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for item_problem_type_child with a LinearLayout root. */
public final class ItemProblemTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final TextView tvName;

  private ItemProblemTypeChildBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params. addView below does the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemTypeChildBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being searched. For example, if cl_select is found but
    // tv_name is not, the message names tv_name.
    missingId: {
      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemProblemTypeChildBinding((LinearLayout) rootView, clSelect, tvName);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
