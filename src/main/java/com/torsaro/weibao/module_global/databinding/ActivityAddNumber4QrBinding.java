/*
 * Binds the layout named activity_add_number4_qr, whose children are one LinearLayout and five
 * TextViews. The inflate overloads build the root and hand it to bind, and bind searches for each
 * child by id in field order and throws as soon as one is absent. A binding that is returned
 * therefore always has every field set, and the root is guaranteed to be a LinearLayout.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_global.R;

/**
 * A ViewBinding for this layout, with children reached through public final fields and the root
 * through getRoot.
 */
public final class ActivityAddNumber4QrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layUnit;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUnitName;

  private ActivityAddNumber4QrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layUnit, @NonNull TextView tvAgree, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRefuse, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.layUnit = layUnit;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRefuse = tvRefuse;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNumber4QrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNumber4QrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the parent is used to work out layout
    // parameters but attachment stays optional. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_add_number4_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNumber4QrBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: lay_unit, tv_agree, tv_name, tv_phone, tv_refuse, tv_unit_name.
    // The first one that returns null ends the block with id still set to it.
    missingId: {
      id = R.id.lay_unit;
      // Assigning the result to LinearLayout means a lay_unit view of another class throws a
      // ClassCastException instead of being reported as missing.
      LinearLayout layUnit = ViewBindings.findChildViewById(rootView, id);
      if (layUnit == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // All six children exist at this point, and the cast requires the layout root itself to be a
      // LinearLayout.
      return new ActivityAddNumber4QrBinding((LinearLayout) rootView, layUnit, tvAgree, tvName, tvPhone, tvRefuse, tvUnitName);
    }
    // The missing id is reported by its resource name. For example, a layout without the tv_phone
    // view leads to an exception naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
