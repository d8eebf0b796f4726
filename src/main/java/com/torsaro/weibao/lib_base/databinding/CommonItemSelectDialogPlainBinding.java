/*
 * Wraps the plain select-dialog item layout, which consists of one TextView root, so the binding
 * keeps just that view and bind only checks and casts it.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.lib_base.R;

public final class CommonItemSelectDialogPlainBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommonItemSelectDialogPlainBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSelectDialogPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSelectDialogPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned root is always the TextView itself.
    View root = inflater.inflate(R.layout.common_item_select_dialog_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSelectDialogPlainBinding bind(@NonNull View rootView) {
    // Without children to look up, this check is the only guard against storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a TextView.
    return new CommonItemSelectDialogPlainBinding((TextView) rootView);
  }
}
