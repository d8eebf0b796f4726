/*
 * Binds the five views of activity_register_has_unit, an EditText and four TextViews, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind finds each id
 * in turn and builds the object only when all five are present; otherwise it throws, naming the
 * first missing id.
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

public final class ActivityRegisterHasUnitBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; the five public fields are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCreateUnit;

  @NonNull
  public final TextView tvNeedQr;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTopHint;

  private ActivityRegisterHasUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull TextView tvCreateUnit, @NonNull TextView tvNeedQr,
      @NonNull TextView tvSelf, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCreateUnit = tvCreateUnit;
    this.tvNeedQr = tvNeedQr;
    this.tvSelf = tvSelf;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterHasUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached until the caller places it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterHasUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this root, not parent, for bind to search;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_register_has_unit, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterHasUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // R.id.et_name is a module-wide constant that other layouts may share. The lookup is limited
      // to rootView's descendants, so it finds only this layout's view.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_create_unit;
      TextView tvCreateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUnit == null) {
        break missingId;
      }

      id = R.id.tv_need_qr;
      TextView tvNeedQr = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedQr == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast needs the root to be a
      // ConstraintLayout.
      return new ActivityRegisterHasUnitBinding((ConstraintLayout) rootView, etName, tvCreateUnit,
          tvNeedQr, tvSelf, tvTopHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
