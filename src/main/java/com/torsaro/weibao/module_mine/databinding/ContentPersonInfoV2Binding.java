/*
 * Turns the content_person_info_v2 layout into typed references. inflate builds the view tree,
 * bind looks up every required child under its root by id, and the private constructor stores the
 * results in final fields. The rows share one shape: a ConstraintLayout container, an Enter
 * ImageView, Title and plain TextViews, and a Line View. The logo row differs, with an ImageView
 * where the others have a plain TextView. Either every lookup succeeds and a binding is returned,
 * or bind throws naming the first missing id, so callers never get a half-filled object.
 */
package com.torsaro.weibao.module_mine.databinding;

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

import com.torsaro.weibao.module_mine.R;

/**
 * A view binding for the resource layout/content_person_info_v2.xml.
 */
public final class ContentPersonInfoV2Binding implements ViewBinding {
  /**
   * Top-level view of the layout, set only through the cast in bind and returned by getRoot; all
   * other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine row containers, one each for alipay, face, logo, nickname, phone, position, unit, verify
   * and wechat; bind requires all nine to exist below the root.
   */
  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clFace;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPosition;

  @NonNull
  public final ConstraintLayout clUnit;

  @NonNull
  public final ConstraintLayout clVerify;

  @NonNull
  public final ConstraintLayout clWechat;

  /**
   * One Enter image per row, matching the nine containers; ivLogo further down is an extra image
   * outside this set.
   */
  @NonNull
  public final ImageView ivAlipayEnter;

  @NonNull
  public final ImageView ivFaceEnter;

  /**
   * ivLogo stands in the logo row where other rows have a plain TextView: there is tvLogoTitle but
   * no tvLogo, so code that shows the logo row's content works on this ImageView.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoEnter;

  @NonNull
  public final ImageView ivNicknameEnter;

  @NonNull
  public final ImageView ivPhoneEnter;

  @NonNull
  public final ImageView ivPositionEnter;

  @NonNull
  public final ImageView ivUnitEnter;

  @NonNull
  public final ImageView ivVerifyEnter;

  @NonNull
  public final ImageView ivWechatEnter;

  /**
   * Text fields come in pairs for eight rows, a Title field and a plain one; the logo row has only
   * its Title field, so there are seventeen TextViews in all.
   */
  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAlipayTitle;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvFaceTitle;

  @NonNull
  public final TextView tvLogoTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerifyTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTitle;

  /**
   * Plain View separators, one Line per row and nine in all; typed as View because bind only needs
   * them to be present.
   */
  @NonNull
  public final View vAlipayLine;

  @NonNull
  public final View vFaceLine;

  @NonNull
  public final View vLogoLine;

  @NonNull
  public final View vNicknameLine;

  @NonNull
  public final View vPhoneLine;

  @NonNull
  public final View vPositionLine;

  @NonNull
  public final View vUnitLine;

  @NonNull
  public final View vVerifyLine;

  @NonNull
  public final View vWechatLine;

  /**
   * Private so that bind is the only way to build a binding, which is what lets every field be
   * marked NonNull; the argument order must match the single call in bind exactly, since many
   * parameters share a type and a swap would still compile.
   */
  private ContentPersonInfoV2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlipay, @NonNull ConstraintLayout clFace,
      @NonNull ConstraintLayout clLogo, @NonNull ConstraintLayout clNickname,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clPosition,
      @NonNull ConstraintLayout clUnit, @NonNull ConstraintLayout clVerify,
      @NonNull ConstraintLayout clWechat, @NonNull ImageView ivAlipayEnter,
      @NonNull ImageView ivFaceEnter, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoEnter,
      @NonNull ImageView ivNicknameEnter, @NonNull ImageView ivPhoneEnter,
      @NonNull ImageView ivPositionEnter, @NonNull ImageView ivUnitEnter,
      @NonNull ImageView ivVerifyEnter, @NonNull ImageView ivWechatEnter, @NonNull TextView tvAlipay,
      @NonNull TextView tvAlipayTitle, @NonNull TextView tvFace, @NonNull TextView tvFaceTitle,
      @NonNull TextView tvLogoTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitTitle, @NonNull TextView tvVerify, @NonNull TextView tvVerifyTitle,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatTitle, @NonNull View vAlipayLine,
      @NonNull View vFaceLine, @NonNull View vLogoLine, @NonNull View vNicknameLine,
      @NonNull View vPhoneLine, @NonNull View vPositionLine, @NonNull View vUnitLine,
      @NonNull View vVerifyLine, @NonNull View vWechatLine) {
    this.rootView = rootView;
    this.clAlipay = clAlipay;
    this.clFace = clFace;
    this.clLogo = clLogo;
    this.clNickname = clNickname;
    this.clPhone = clPhone;
    this.clPosition = clPosition;
    this.clUnit = clUnit;
    this.clVerify = clVerify;
    this.clWechat = clWechat;
    this.ivAlipayEnter = ivAlipayEnter;
    this.ivFaceEnter = ivFaceEnter;
    this.ivLogo = ivLogo;
    this.ivLogoEnter = ivLogoEnter;
    this.ivNicknameEnter = ivNicknameEnter;
    this.ivPhoneEnter = ivPhoneEnter;
    this.ivPositionEnter = ivPositionEnter;
    this.ivUnitEnter = ivUnitEnter;
    this.ivVerifyEnter = ivVerifyEnter;
    this.ivWechatEnter = ivWechatEnter;
    this.tvAlipay = tvAlipay;
    this.tvAlipayTitle = tvAlipayTitle;
    this.tvFace = tvFace;
    this.tvFaceTitle = tvFaceTitle;
    this.tvLogoTitle = tvLogoTitle;
    this.tvNickname = tvNickname;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPosition = tvPosition;
    this.tvPositionTitle = tvPositionTitle;
    this.tvUnit = tvUnit;
    this.tvUnitTitle = tvUnitTitle;
    this.tvVerify = tvVerify;
    this.tvVerifyTitle = tvVerifyTitle;
    this.tvWechat = tvWechat;
    this.tvWechatTitle = tvWechatTitle;
    this.vAlipayLine = vAlipayLine;
    this.vFaceLine = vFaceLine;
    this.vLogoLine = vLogoLine;
    this.vNicknameLine = vNicknameLine;
    this.vPhoneLine = vPhoneLine;
    this.vPositionLine = vPositionLine;
    this.vUnitLine = vUnitLine;
    this.vVerifyLine = vVerifyLine;
    this.vWechatLine = vWechatLine;
  }

  /**
   * Returns the root with its narrower LinearLayout type, so callers need no cast to use
   * LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPersonInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to be resolved
    // against, so no layout params are built for it here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPersonInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies matching
    // layout params; adding by hand keeps root pointing at the inflated view, whereas inflating
    // with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.content_person_info_v2, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the add gives the same result as before it, because the lookups only search
    // below root.
    return bind(root);
  }

  /**
   * Checks the forty-five required children in a fixed order and builds the binding only when all
   * are found; it works on any root already inflated from this layout, not only one produced by
   * inflate.
   */
  @NonNull
  public static ContentPersonInfoV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Every local declared in the block is in scope only inside it, so the constructor call sits
    // at its end; the code after the block runs only on the failure path.
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view: if both
      // cl_alipay and tv_phone were missing, the break here leaves id as cl_alipay, and tv_phone
      // is never checked.
      id = R.id.cl_alipay;
      // The lookup searches below rootView, and its generic result is cast to the variable's type,
      // so a view with this id but of another class fails with ClassCastException rather than
      // taking the null path.
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_face;
      ConstraintLayout clFace = ViewBindings.findChildViewById(rootView, id);
      if (clFace == null) {
        break missingId;
      }

      id = R.id.cl_logo;
      ConstraintLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_position;
      ConstraintLayout clPosition = ViewBindings.findChildViewById(rootView, id);
      if (clPosition == null) {
        break missingId;
      }

      id = R.id.cl_unit;
      ConstraintLayout clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = R.id.cl_verify;
      ConstraintLayout clVerify = ViewBindings.findChildViewById(rootView, id);
      if (clVerify == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_alipay_enter;
      ImageView ivAlipayEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayEnter == null) {
        break missingId;
      }

      id = R.id.iv_face_enter;
      ImageView ivFaceEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceEnter == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_enter;
      ImageView ivLogoEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEnter == null) {
        break missingId;
      }

      id = R.id.iv_nickname_enter;
      ImageView ivNicknameEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameEnter == null) {
        break missingId;
      }

      id = R.id.iv_phone_enter;
      ImageView ivPhoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneEnter == null) {
        break missingId;
      }

      id = R.id.iv_position_enter;
      ImageView ivPositionEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionEnter == null) {
        break missingId;
      }

      id = R.id.iv_unit_enter;
      ImageView ivUnitEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitEnter == null) {
        break missingId;
      }

      id = R.id.iv_verify_enter;
      ImageView ivVerifyEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyEnter == null) {
        break missingId;
      }

      id = R.id.iv_wechat_enter;
      ImageView ivWechatEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatEnter == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_alipay_title;
      TextView tvAlipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayTitle == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_face_title;
      TextView tvFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_logo_title;
      TextView tvLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_title;
      TextView tvWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      id = R.id.v_alipay_line;
      View vAlipayLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlipayLine == null) {
        break missingId;
      }

      id = R.id.v_face_line;
      View vFaceLine = ViewBindings.findChildViewById(rootView, id);
      if (vFaceLine == null) {
        break missingId;
      }

      id = R.id.v_logo_line;
      View vLogoLine = ViewBindings.findChildViewById(rootView, id);
      if (vLogoLine == null) {
        break missingId;
      }

      id = R.id.v_nickname_line;
      View vNicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (vNicknameLine == null) {
        break missingId;
      }

      id = R.id.v_phone_line;
      View vPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneLine == null) {
        break missingId;
      }

      id = R.id.v_position_line;
      View vPositionLine = ViewBindings.findChildViewById(rootView, id);
      if (vPositionLine == null) {
        break missingId;
      }

      id = R.id.v_unit_line;
      View vUnitLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnitLine == null) {
        break missingId;
      }

      id = R.id.v_verify_line;
      View vVerifyLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerifyLine == null) {
        break missingId;
      }

      // Last check; reaching the return below means all forty-five lookups returned non-null.
      id = R.id.v_wechat_line;
      View vWechatLine = ViewBindings.findChildViewById(rootView, id);
      if (vWechatLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all the lookups have passed.
      return new ContentPersonInfoV2Binding((LinearLayout) rootView, clAlipay, clFace, clLogo,
          clNickname, clPhone, clPosition, clUnit, clVerify, clWechat, ivAlipayEnter, ivFaceEnter,
          ivLogo, ivLogoEnter, ivNicknameEnter, ivPhoneEnter, ivPositionEnter, ivUnitEnter,
          ivVerifyEnter, ivWechatEnter, tvAlipay, tvAlipayTitle, tvFace, tvFaceTitle, tvLogoTitle,
          tvNickname, tvNicknameTitle, tvPhone, tvPhoneTitle, tvPosition, tvPositionTitle, tvUnit,
          tvUnitTitle, tvVerify, tvVerifyTitle, tvWechat, tvWechatTitle, vAlipayLine, vFaceLine,
          vLogoLine, vNicknameLine, vPhoneLine, vPositionLine, vUnitLine, vVerifyLine, vWechatLine);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // tv_phone is reported by a name ending in id/tv_phone rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what backs the NonNull annotations: a partial match never produces a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
