/*
 * Wraps the inflated content_login_v3 layout so callers reach its nine child views through typed
 * final fields instead of repeated ID lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by ID, stops at the first one that is absent,
 * and otherwise hands them all to the private constructor. The resulting object keeps fixed
 * references, and getRoot returns the top view.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

/** Binding class for view content_login_v3.xml */
public final class ContentLoginV3Binding implements ViewBinding {

  /**
   * Top view of the layout, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so this field always holds that type.
   */
  @NonNull private final ConstraintLayout rootView;

  /** The view with the ID iv_logo. */
  @NonNull public final ImageView ivLogo;

  /** The view with the ID lay_visitors_login. */
  @NonNull public final LinearLayout layVisitorsLogin;

  /** The view with the ID ll_bottom. */
  @NonNull public final LinearLayout llBottom;

  /** The view with the ID rv_login. */
  @NonNull public final RecyclerView rvLogin;

  /** The view with the ID tv_app_type. */
  @NonNull public final TextView tvAppType;

  /** The view with the ID tv_title1. */
  @NonNull public final TextView tvTitle1;

  /** The view with the ID tv_title2. */
  @NonNull public final TextView tvTitle2;

  /** The view with the ID visitors_img. */
  @NonNull public final ImageView visitorsImg;

  /** The view with the ID visitors_login. */
  @NonNull public final TextView visitorsLogin;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ContentLoginV3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layVisitorsLogin, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvLogin, @NonNull TextView tvAppType, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull ImageView visitorsImg, @NonNull TextView visitorsLogin) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layVisitorsLogin = layVisitorsLogin;
    this.llBottom = llBottom;
    this.rvLogin = rvLogin;
    this.tvAppType = tvAppType;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.visitorsImg = visitorsImg;
    this.visitorsLogin = visitorsLogin;
  }

  /**
   * Returns the same object bind was given, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies layout parameters for the
   * root.
   */
  @NonNull
  public static ContentLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned View is the layout's own root rather than the parent.
    // When a parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.content_login_v3, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs in field order, so when several views are missing only the first one in that
   * order is reported. A root that is not a ConstraintLayout fails with a ClassCastException at
   * construction, after all lookups succeed.
   */
  @NonNull
  public static ContentLoginV3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lay_visitors_login;
      LinearLayout layVisitorsLogin = ViewBindings.findChildViewById(rootView, id);
      if (layVisitorsLogin == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_login;
      RecyclerView rvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rvLogin == null) {
        break missingId;
      }

      id = R.id.tv_app_type;
      TextView tvAppType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppType == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.visitors_img;
      ImageView visitorsImg = ViewBindings.findChildViewById(rootView, id);
      if (visitorsImg == null) {
        break missingId;
      }

      id = R.id.visitors_login;
      TextView visitorsLogin = ViewBindings.findChildViewById(rootView, id);
      if (visitorsLogin == null) {
        break missingId;
      }

      return new ContentLoginV3Binding((ConstraintLayout) rootView, ivLogo, layVisitorsLogin,
          llBottom, rvLogin, tvAppType, tvTitle1, tvTitle2, visitorsImg, visitorsLogin);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns that number into the resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
