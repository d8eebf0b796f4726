/*
 * Holds typed references to the item_select_mult layout: a ConstraintLayout root with an
 * ImageView, imgSel, and a TextView, tvName. Both inflate overloads end in bind, which looks up
 * img_sel and then tv_name under the root and builds the holder only when both are found.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class ItemSelectMultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final TextView tvName;

  private ItemSelectMultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached whatever attachToParent is, so bind receives the layout root;
    // it is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_mult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_sel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectMultBinding((ConstraintLayout) rootView, imgSel, tvName);
    }
    // Example: a layout with img_sel but no tv_name leaves id at R.id.tv_name, so the exception
    // names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
