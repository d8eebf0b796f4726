/*
 * Binds the content_user_and_privacy_agreement layout, whose root is a LinearLayout, to six typed
 * child-view fields. inflate creates the tree without attaching it through the inflater,
 * optionally adds it to a parent, and then calls bind. bind resolves each ID in turn and throws a
 * NullPointerException naming the first missing one. Once built, all references are final and are
 * not looked up again.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

/** Binding class for view content_user_and_privacy_agreement.xml */
public final class ContentUserAndPrivacyAgreementBinding implements ViewBinding {

  /**
   * Layout root returned by getRoot. bind casts the incoming view to LinearLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  /** The view with the ID lay_horizontal. */
  @NonNull public final RelativeLayout layHorizontal;

  /** The view with the ID no_v_yes. */
  @NonNull public final View noVYes;

  /** The view with the ID tv_agree. */
  @NonNull public final TextView tvAgree;

  /** The view with the ID tv_agreement. */
  @NonNull public final TextView tvAgreement;

  /** The view with the ID tv_refuse. */
  @NonNull public final TextView tvRefuse;

  /** The view with the ID tv_title. */
  @NonNull public final TextView tvTitle;

  /**
   * Callable only from bind, after every child view has been found.
   */
  private ContentUserAndPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layHorizontal, @NonNull View noVYes, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvRefuse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layHorizontal = layHorizontal;
    this.noVYes = noVYes;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserAndPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserAndPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root itself, which is what bind expects.
    // The parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.content_user_and_privacy_agreement, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserAndPrivacyAgreementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The first ID checked. If it is absent, no further lookups run and this ID is named in the
      // error.
      id = R.id.lay_horizontal;
      RelativeLayout layHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (layHorizontal == null) {
        break missingId;
      }

      id = R.id.no_v_yes;
      // Declared as a plain View, so the element with this ID may be of any view type.
      View noVYes = ViewBindings.findChildViewById(rootView, id);
      if (noVYes == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContentUserAndPrivacyAgreementBinding((LinearLayout) rootView, layHorizontal,
          noVYes, tvAgree, tvAgreement, tvRefuse, tvTitle);
    }
    // id still holds the value of the failed lookup, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
