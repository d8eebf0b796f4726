/*
 * Binds the layout_name_value_input layout, whose ConstraintLayout root holds an EditText et_value
 * and a TextView tv_name. bind looks up both children by id and also exposes the root a second
 * time as layRoot. The binding is created only when both children exist; otherwise bind throws,
 * naming the first missing id.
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

public final class LayoutNameValueInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  /**
   * The same object as the private root view, not a separate child. bind sets it from rootView
   * without any id lookup.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final TextView tvName;

  private LayoutNameValueInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull ConstraintLayout layRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.layRoot = layRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNameValueInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNameValueInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_name_value_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNameValueInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // The root itself is taken here instead of being searched for, so it needs no null check or
      // id assignment. If the root is not a ConstraintLayout, the cast throws ClassCastException
      // before tv_name is looked up.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so getRoot() and layRoot return the
      // same reference.
      return new LayoutNameValueInputBinding((ConstraintLayout) rootView, etValue, layRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
