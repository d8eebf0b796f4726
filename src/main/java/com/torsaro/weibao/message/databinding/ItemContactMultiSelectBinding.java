/*
 * Binds one row of the item_contact_multi_select layout: a selection container, avatar and
 * selection images, a name container, and member-count and name texts. inflate creates the row and
 * delegates to bind. bind looks up the six children in order, throws on the first absent ID, and
 * otherwise casts the root to ConstraintLayout and builds the binding. Every field of a built
 * instance is non-null.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.message.R;

public final class ItemContactMultiSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found under the root by cl_select. It is a separate object from rootView, although
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * The public view fields are set once, from successful lookups in bind.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  private ItemContactMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelect, @NonNull ImageView ivAvatar, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llName, @NonNull TextView tvMemberCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.llName = llName;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's root layout_ attributes yield no LayoutParams.
   */
  @NonNull
  public static ItemContactMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, as addView is called on it.
   */
  @NonNull
  public static ItemContactMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here. Attaching is done separately and only on request.
    View root = inflater.inflate(R.layout.item_contact_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups, all below rootView. findChildViewById does not test rootView itself.
   */
  @NonNull
  public static ItemContactMultiSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // On a failed lookup, control breaks to the throw with id still holding the ID that was tried.
    missingId: {
      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens after all lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemContactMultiSelectBinding((ConstraintLayout) rootView, clSelect, ivAvatar,
          ivSelect, llName, tvMemberCount, tvName);
    }
    // Example: if iv_select is missing, cl_select and iv_avatar pass and the third check breaks,
    // so the message names iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
