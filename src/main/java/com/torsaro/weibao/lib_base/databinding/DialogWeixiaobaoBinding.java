/*
 * Gives typed access to the dialog_weixiaobao layout's eight child views: a check box row with its
 * state icon, a horizontal container, two message texts, the yes and no texts and the noVYes view.
 * inflate loads the layout unattached, optionally appends it to the parent, and passes the root to
 * bind. bind looks the children up in a fixed order and throws a NullPointerException naming the
 * first one missing. Only when all eight are found does it build the binding, with the root cast
 * to LinearLayout.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class DialogWeixiaobaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxBar;

  @NonNull
  public final ImageView checkBoxState;

  @NonNull
  public final RelativeLayout layHorizontal;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView no;

  @NonNull
  public final View noVYes;

  @NonNull
  public final TextView yes;

  /**
   * bind is the only caller and passes this constructor only non-null views, all stored unchanged.
   */
  private DialogWeixiaobaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxBar, @NonNull ImageView checkBoxState,
      @NonNull RelativeLayout layHorizontal, @NonNull TextView message,
      @NonNull TextView message2, @NonNull TextView no, @NonNull View noVYes,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.checkBoxBar = checkBoxBar;
    this.checkBoxState = checkBoxState;
    this.layHorizontal = layHorizontal;
    this.message = message;
    this.message2 = message2;
    this.no = no;
    this.noVYes = noVYes;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeixiaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeixiaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_weixiaobao, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeixiaobaoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing, e.g. if both message and
    // yes are absent the error names message.
    missingId: {
      id = R.id.checkBoxBar;
      // The search covers the views under rootView, so the root itself can never satisfy a lookup.
      LinearLayout checkBoxBar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBar == null) {
        break missingId;
      }

      id = R.id.checkBoxState;
      ImageView checkBoxState = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxState == null) {
        break missingId;
      }

      id = R.id.lay_horizontal;
      RelativeLayout layHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (layHorizontal == null) {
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

      id = R.id.no_v_yes;
      // Typed as a plain View, so a view of any class under no_v_yes satisfies the lookup.
      View noVYes = ViewBindings.findChildViewById(rootView, id);
      if (noVYes == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast unchecked; a root other than LinearLayout throws ClassCastException here,
      // after all lookups pass.
      return new DialogWeixiaobaoBinding((LinearLayout) rootView, checkBoxBar, checkBoxState,
          layHorizontal, message, message2, no, noVYes, yes);
    }
    // id still holds the failed lookup's id, giving a name such as "<package>:id/message2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
