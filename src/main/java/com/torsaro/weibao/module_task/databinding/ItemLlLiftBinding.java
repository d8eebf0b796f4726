/*
 * Binds one item_ll_lift row and exposes its three text views as final fields. inflate feeds the
 * new tree to bind. bind resolves the three ids in order and either builds the binding or throws
 * NullPointerException for the first id that is absent.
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
import com.torsaro.weibao.module_task.R;

public final class ItemLlLiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvUseUnitName;

  private ItemLlLiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvRegisterCode, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLlLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the row take LayoutParams from that parent
   * without being added to it. Passing true also calls addView, so parent must then be non-null.
   */
  @NonNull
  public static ItemLlLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ll_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLlLiftBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the throw below reports whichever of tv_name,
    // tv_register_code or tv_use_unit_name was missing first.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Reached only if all three text views exist. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemLlLiftBinding((LinearLayout) rootView, tvName, tvRegisterCode, tvUseUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
