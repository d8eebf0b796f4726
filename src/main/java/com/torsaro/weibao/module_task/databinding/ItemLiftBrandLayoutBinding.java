/*
 * Binds the item_lift_brand_layout layout: a ConstraintLayout root holding a ShapeableImageView, a
 * view called line and a TextView. Both inflate overloads route into bind, which looks up img,
 * line and tv in that order. It returns a binding with every field set, or throws a
 * NullPointerException naming the first id not found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torsaro.weibao.module_task.R;

public final class ItemLiftBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Declared as plain View, so bind accepts any view kind under this id. The other two fields fail
   * with ClassCastException if their ids point at an incompatible view type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  private ItemLiftBrandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull View line, @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiftBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflated root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The optional addView after it does that, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.item_lift_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftBrandLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The first lookup returning null breaks out with id still set to that view's id. This is why
    // a layout missing both line and tv reports line.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemLiftBrandLayoutBinding((ConstraintLayout) rootView, img, line, tv);
    }
    // Converted to the full resource name so the thrown message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
