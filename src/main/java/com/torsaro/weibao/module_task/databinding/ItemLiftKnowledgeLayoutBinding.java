/*
 * Binds the item_lift_knowledge_layout layout: a ConstraintLayout root with two ImageViews, a
 * RelativeLayout and three TextViews. Callers go through inflate, which builds the view tree and
 * passes its root to bind, or call bind directly on an existing root. bind resolves the six
 * children in declaration order, stops at the first one absent and throws naming it. Otherwise it
 * returns a binding in which every field is non-null.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemLiftKnowledgeLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so only a root of that type can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEnter;

  @NonNull
  public final ImageView imgLift;

  /**
   * Assigning the lookup result to RelativeLayout means a view with this id but of another type
   * throws ClassCastException in bind, not a NullPointerException.
   */
  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvModel;

  private ItemLiftKnowledgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEnter, @NonNull ImageView imgLift, @NonNull RelativeLayout layTop,
      @NonNull TextView tvBrand, @NonNull TextView tvLift, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.imgEnter = imgEnter;
    this.imgLift = imgLift;
    this.layTop = layTop;
    this.tvBrand = tvBrand;
    this.tvLift = tvLift;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiftKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The later addView joins it only when
    // asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lift_knowledge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftKnowledgeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Breaking out at the first null skips the remaining lookups. For example, if img_lift and
    // tv_model are both absent, id still holds img_lift when the block exits.
    missingId: {
      id = R.id.img_enter;
      ImageView imgEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.img_lift;
      ImageView imgLift = ViewBindings.findChildViewById(rootView, id);
      if (imgLift == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // Only reached once all six lookups succeeded. The root cast is the last point where binding
      // can fail.
      return new ItemLiftKnowledgeLayoutBinding((ConstraintLayout) rootView, imgEnter, imgLift,
          layTop, tvBrand, tvLift, tvModel);
    }
    // Turns the id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
