/*
 * Binds a small input row: a LinearLayout root holding the EditText etInput and the TextView
 * tvDes. inflate feeds bind, which requires both children and throws, naming the first one it does
 * not find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutWarnInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvDes;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private LayoutWarnInputItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarnInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarnInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_warn_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarnInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etInput is checked before tvDes, so when both are missing the exception names et_input.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast happens after both lookups, so getRoot() returns the same view that was passed to
      // bind, typed as LinearLayout.
      return new LayoutWarnInputItemBinding((LinearLayout) rootView, etInput, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
