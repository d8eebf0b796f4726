/*
 * Binds the nine child views of activity_register_step1 to typed final fields: two ImageViews, two
 * nested ConstraintLayouts and five TextViews. Both inflate overloads build the tree and pass its
 * root to bind. bind finds each id in the order written and builds the object only when all nine
 * exist; otherwise it throws, naming the first missing id.
 */
package com.torsaro.weibao.module_global.databinding;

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

import com.torsaro.weibao.module_global.R;

public final class ActivityRegisterStep1Binding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. layAdd and layCreate are separate
   * ConstraintLayouts found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgHas;

  @NonNull
  public final ConstraintLayout layAdd;

  @NonNull
  public final ConstraintLayout layCreate;

  @NonNull
  public final TextView tvCreate;

  /**
   * Bound from id tv_create_2; the underscore before the digit is dropped in the field name, as
   * with tvHas2 and tv_has_2.
   */
  @NonNull
  public final TextView tvCreate2;

  @NonNull
  public final TextView tvHas;

  @NonNull
  public final TextView tvHas2;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Stores references only, because each was checked for null in bind beforehand.
   */
  private ActivityRegisterStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreate, @NonNull ImageView imgHas, @NonNull ConstraintLayout layAdd,
      @NonNull ConstraintLayout layCreate, @NonNull TextView tvCreate, @NonNull TextView tvCreate2,
      @NonNull TextView tvHas, @NonNull TextView tvHas2, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.imgHas = imgHas;
    this.layAdd = layAdd;
    this.layCreate = layCreate;
    this.tvCreate = tvCreate;
    this.tvCreate2 = tvCreate2;
    this.tvHas = tvHas;
    this.tvHas2 = tvHas2;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this root for bind to search, with parent only
    // lending layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_register_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.img_has;
      ImageView imgHas = ViewBindings.findChildViewById(rootView, id);
      if (imgHas == null) {
        break missingId;
      }

      id = R.id.lay_add;
      // The variable's type sets the cast inside findChildViewById, so a view under lay_add that
      // is not a ConstraintLayout throws ClassCastException on assignment instead of the
      // missing-view error.
      ConstraintLayout layAdd = ViewBindings.findChildViewById(rootView, id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.lay_create;
      ConstraintLayout layCreate = ViewBindings.findChildViewById(rootView, id);
      if (layCreate == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_2;
      TextView tvCreate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate2 == null) {
        break missingId;
      }

      id = R.id.tv_has;
      TextView tvHas = ViewBindings.findChildViewById(rootView, id);
      if (tvHas == null) {
        break missingId;
      }

      id = R.id.tv_has_2;
      TextView tvHas2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHas2 == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root itself must also be a
      // ConstraintLayout for this cast.
      return new ActivityRegisterStep1Binding((ConstraintLayout) rootView, imgCreate, imgHas, layAdd,
          layCreate, tvCreate, tvCreate2, tvHas, tvHas2, tvTopHint);
    }
    // Turns the numeric id into its package:type/entry name, so the exception names the layout id,
    // for example one ending in id/tv_has_2, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
