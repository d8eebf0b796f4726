/*
 * Binds the views of the common_dialog layout into one object of typed fields, so dialog code can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing with that view's resource name. The root itself must be a ConstraintLayout, and
 * it serves both as rootView and as layTop.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fv;

  @NonNull
  public final FrameLayout layButton;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final RelativeLayout layHorizontal;

  @NonNull
  public final LinearLayout layNomal;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final RelativeLayout layVeritical;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView no1;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View noVYes;

  @NonNull
  public final View noVYes1;

  @NonNull
  public final TextView yes;

  @NonNull
  public final TextView yes1;

  /**
   * Private, so instances come only from bind, after it has found every argument.
   */
  private CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fv,
      @NonNull FrameLayout layButton, @NonNull FrameLayout layContent,
      @NonNull RelativeLayout layHorizontal, @NonNull LinearLayout layNomal,
      @NonNull ConstraintLayout layTop, @NonNull RelativeLayout layVeritical,
      @NonNull TextView message, @NonNull TextView message2, @NonNull TextView no,
      @NonNull TextView no1, @NonNull View noVYes, @NonNull View noVYes1, @NonNull TextView yes,
      @NonNull TextView yes1) {
    this.rootView = rootView;
    this.fv = fv;
    this.layButton = layButton;
    this.layContent = layContent;
    this.layHorizontal = layHorizontal;
    this.layNomal = layNomal;
    this.layTop = layTop;
    this.layVeritical = layVeritical;
    this.message = message;
    this.message2 = message2;
    this.no = no;
    this.no1 = no1;
    this.noVYes = noVYes;
    this.noVYes1 = noVYes1;
    this.yes = yes;
    this.yes1 = yes1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, because inflating with
    // true would return the parent instead of the layout root that bind casts.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block instead of returning; the code after the block
    // turns id into a resource name for the error.
    missingId: {
      id = R.id.fv;
      FrameLayout fv = ViewBindings.findChildViewById(rootView, id);
      if (fv == null) {
        break missingId;
      }

      id = R.id.lay_button;
      FrameLayout layButton = ViewBindings.findChildViewById(rootView, id);
      if (layButton == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_horizontal;
      RelativeLayout layHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (layHorizontal == null) {
        break missingId;
      }

      id = R.id.lay_nomal;
      LinearLayout layNomal = ViewBindings.findChildViewById(rootView, id);
      if (layNomal == null) {
        break missingId;
      }

      // No lookup for layTop: the root is used directly, so this step has no missing-id case, but
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layTop = (ConstraintLayout) rootView;

      id = R.id.lay_veritical;
      RelativeLayout layVeritical = ViewBindings.findChildViewById(rootView, id);
      if (layVeritical == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no1;
      TextView no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.no_v_yes;
      View noVYes = ViewBindings.findChildViewById(rootView, id);
      if (noVYes == null) {
        break missingId;
      }

      id = R.id.no_v_yes1;
      View noVYes1 = ViewBindings.findChildViewById(rootView, id);
      if (noVYes1 == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes1;
      TextView yes1 = ViewBindings.findChildViewById(rootView, id);
      if (yes1 == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups succeeded.
      return new CommonDialogBinding((ConstraintLayout) rootView, fv, layButton, layContent,
          layHorizontal, layNomal, layTop, layVeritical, message, message2, no, no1, noVYes,
          noVYes1, yes, yes1);
    }
    // For example, if yes1 is absent, id still holds R.id.yes1, and the message ends with its
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
