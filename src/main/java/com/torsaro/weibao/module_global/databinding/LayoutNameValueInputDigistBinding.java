/*
 * Binds the layout_name_value_input_digist layout, a ConstraintLayout root with an EditText
 * et_value and a TextView tv_name. The fields match LayoutNameValueInputBinding, except that the
 * root is not exposed under a second public field. bind checks both children before any binding is
 * made and throws, naming the first missing one.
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

public final class LayoutNameValueInputDigistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvName;

  private LayoutNameValueInputDigistBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNameValueInputDigistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNameValueInputDigistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added with
    // parent.addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_name_value_input_digist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNameValueInputDigistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a failure here reports tv_name, not et_value.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If both lookups succeed but rootView is not a ConstraintLayout, this cast throws
      // ClassCastException, not the NullPointerException used for missing views.
      return new LayoutNameValueInputDigistBinding((ConstraintLayout) rootView, etValue, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
