/*
 * Binds popup_urgent_repair_list_filter, a NestedScrollView tree with two buttons, a RecyclerView
 * and a title, to typed fields. inflate builds the tree and passes it to bind; bind looks up all
 * seven named children first and only then casts the root, and the private constructor just stores
 * the references. The root is not also exposed as a named field, so callers reach it only through
 * getRoot.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class PopupUrgentRepairListFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as LinearLayout; the cl_buttons lookup in bind is assigned to this type, so a view of
   * another type under that ID fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clButtons;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTypeTitle;

  private PopupUrgentRepairListFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnReset, @NonNull Button btnSubmit, @NonNull LinearLayout clButtons,
      @NonNull ConstraintLayout clType, @NonNull FrameLayout flType, @NonNull RecyclerView rvType,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.clButtons = clButtons;
    this.clType = clType;
    this.flType = flType;
    this.rvType = rvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUrgentRepairListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUrgentRepairListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens after inflation and, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_urgent_repair_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUrgentRepairListFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No root field is bound first here, so lookups start straight away with the first child.
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      LinearLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast comes only after every child lookup succeeded, so a tree with
      // another root type still reports a missing child first if one is absent, and otherwise
      // throws ClassCastException here.
      return new PopupUrgentRepairListFilterBinding((NestedScrollView) rootView, btnReset, btnSubmit,
          clButtons, clType, flType, rvType, tvTypeTitle);
    }
    // id holds the ID of whichever lookup failed; getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
