/*
 * Wraps the activity_register_create_simplify layout: a LinearLayout root holding the EditText
 * et_name and the TextView tv_create. The inflate overloads build the tree and pass it to bind.
 * bind resolves each child by ID and throws if any is missing, so callers can rely on the public
 * fields being non-null.
 */
package com.torsaro.weibao.module_global.databinding;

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

import com.torsaro.weibao.module_global.R;

/**
 * Holds the views of activity_register_create_simplify (RegisterCreateSimplifyActivity).
 */
public final class ActivityRegisterCreateSimplifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCreate;

  private ActivityRegisterCreateSimplifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCreateSimplifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCreateSimplifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is asked for, and then added by hand;
    // this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_create_simplify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCreateSimplifyBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the labeled block, so after a failed lookup it
    // still holds the ID that was missing.
    int id;
    // A break skips the return and falls through to the exception, so the code after the block
    // runs only on failure. For example, if et_name is found but tv_create is not, id is
    // R.id.tv_create and the message names tv_create.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a LinearLayout.
      return new ActivityRegisterCreateSimplifyBinding((LinearLayout) rootView, etName, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
