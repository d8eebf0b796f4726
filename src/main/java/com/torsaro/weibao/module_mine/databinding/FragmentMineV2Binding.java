/*
 * Wraps the fragment_mine_v2 layout, a NestedScrollView of constraint and linear containers with
 * image and text views, in one final field per required view. inflate builds the view tree and
 * passes its root to bind. bind looks up 24 children in a fixed order and stops at the first one
 * that is absent. Callers get either a fully populated binding or a NullPointerException naming
 * the missing view. No state is shared beyond the fields, which are set once in the private
 * constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

/**
 * Every field is final and assigned once. They always point at the views found when bind ran, even
 * if the tree is later changed.
 */
public final class FragmentMineV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clCurrentPoint;

  @NonNull
  public final ConstraintLayout clPoint;

  @NonNull
  public final ConstraintLayout clPointAction;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout fields around it. bind assigns the lookup
   * result to a LinearLayout local, so the view with id cl_point_card must be a LinearLayout or
   * that assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPointCard;

  @NonNull
  public final ConstraintLayout clPointReceiveHint;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivPointReceiveHintEnter;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout llPointActionPointEarn;

  @NonNull
  public final LinearLayout llPointActionPointWithdraw;

  @NonNull
  public final LinearLayout llPointActionSignIn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvCurrentPointHint1;

  @NonNull
  public final TextView tvCurrentPointHint2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointActionPointEarn;

  @NonNull
  public final TextView tvPointActionPointWithdraw;

  @NonNull
  public final TextView tvPointActionSignIn;

  @NonNull
  public final TextView tvPointReceiveHintPoint;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMineV2Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBaseInfo, @NonNull ConstraintLayout clCurrentPoint,
      @NonNull ConstraintLayout clPoint, @NonNull ConstraintLayout clPointAction,
      @NonNull LinearLayout clPointCard, @NonNull ConstraintLayout clPointReceiveHint,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivEnter,
      @NonNull ImageView ivPointReceiveHintEnter, @NonNull LinearLayout layContent,
      @NonNull LinearLayout llPointActionPointEarn, @NonNull LinearLayout llPointActionPointWithdraw,
      @NonNull LinearLayout llPointActionSignIn, @NonNull RecyclerView rvList,
      @NonNull TextView tvCurrentPoint, @NonNull TextView tvCurrentPointHint1,
      @NonNull TextView tvCurrentPointHint2, @NonNull TextView tvName,
      @NonNull TextView tvPointActionPointEarn, @NonNull TextView tvPointActionPointWithdraw,
      @NonNull TextView tvPointActionSignIn, @NonNull TextView tvPointReceiveHintPoint,
      @NonNull TextView tvUnit, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.clBaseInfo = clBaseInfo;
    this.clCurrentPoint = clCurrentPoint;
    this.clPoint = clPoint;
    this.clPointAction = clPointAction;
    this.clPointCard = clPointCard;
    this.clPointReceiveHint = clPointReceiveHint;
    this.ivAvatar = ivAvatar;
    this.ivEnter = ivEnter;
    this.ivPointReceiveHintEnter = ivPointReceiveHintEnter;
    this.layContent = layContent;
    this.llPointActionPointEarn = llPointActionPointEarn;
    this.llPointActionPointWithdraw = llPointActionPointWithdraw;
    this.llPointActionSignIn = llPointActionSignIn;
    this.rvList = rvList;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvCurrentPointHint1 = tvCurrentPointHint1;
    this.tvCurrentPointHint2 = tvCurrentPointHint2;
    this.tvName = tvName;
    this.tvPointActionPointEarn = tvPointActionPointEarn;
    this.tvPointActionPointWithdraw = tvPointActionPointWithdraw;
    this.tvPointActionSignIn = tvPointActionSignIn;
    this.tvPointReceiveHintPoint = tvPointReceiveHintPoint;
    this.tvUnit = tvUnit;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView given to bind. After inflate, this is the same object that was
    // added to parent, if any.
    return rootView;
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The root's own layout_ attributes then get no parent to
    // resolve against, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root rather than
    // parent. When attaching is wanted, the root is added afterward, which needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the same order as the constructor's parameters. Only the first missing view
   * is reported, even if several are absent, because the lookup stops there.
   */
  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Each step sets id before the lookup, so when a break leaves the block, id still holds the
    // view that failed. For example, if all views up to ivEnter are found and
    // iv_point_receive_hint_enter is not, the throw names that one.
    missingId: {
      id = R.id.cl_base_info;
      ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfo == null) {
        break missingId;
      }

      id = R.id.cl_current_point;
      ConstraintLayout clCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentPoint == null) {
        break missingId;
      }

      id = R.id.cl_point;
      ConstraintLayout clPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.id.cl_point_action;
      ConstraintLayout clPointAction = ViewBindings.findChildViewById(rootView, id);
      if (clPointAction == null) {
        break missingId;
      }

      // Looked up as a LinearLayout to match the field's type, so a layout that changes this
      // view's class fails here with ClassCastException rather than with the missing-view message.
      id = R.id.cl_point_card;
      LinearLayout clPointCard = ViewBindings.findChildViewById(rootView, id);
      if (clPointCard == null) {
        break missingId;
      }

      id = R.id.cl_point_receive_hint;
      ConstraintLayout clPointReceiveHint = ViewBindings.findChildViewById(rootView, id);
      if (clPointReceiveHint == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_point_receive_hint_enter;
      ImageView ivPointReceiveHintEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPointReceiveHintEnter == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.ll_point_action_point_earn;
      LinearLayout llPointActionPointEarn = ViewBindings.findChildViewById(rootView, id);
      if (llPointActionPointEarn == null) {
        break missingId;
      }

      id = R.id.ll_point_action_point_withdraw;
      LinearLayout llPointActionPointWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llPointActionPointWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_point_action_sign_in;
      LinearLayout llPointActionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llPointActionSignIn == null) {
        break missingId;
      }

      // R.id.rv_list is the same id constant used by other layouts in this module. The lookup is
      // scoped to rootView, so it returns only this layout's RecyclerView.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_current_point_hint1;
      TextView tvCurrentPointHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPointHint1 == null) {
        break missingId;
      }

      id = R.id.tv_current_point_hint2;
      TextView tvCurrentPointHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPointHint2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_action_point_earn;
      TextView tvPointActionPointEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointActionPointEarn == null) {
        break missingId;
      }

      id = R.id.tv_point_action_point_withdraw;
      TextView tvPointActionPointWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvPointActionPointWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_point_action_sign_in;
      TextView tvPointActionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointActionSignIn == null) {
        break missingId;
      }

      id = R.id.tv_point_receive_hint_point;
      TextView tvPointReceiveHintPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReceiveHintPoint == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The cast requires rootView to be a
      // NestedScrollView, otherwise ClassCastException is thrown.
      return new FragmentMineV2Binding((NestedScrollView) rootView, clBaseInfo, clCurrentPoint,
          clPoint, clPointAction, clPointCard, clPointReceiveHint, ivAvatar, ivEnter,
          ivPointReceiveHintEnter, layContent, llPointActionPointEarn, llPointActionPointWithdraw,
          llPointActionSignIn, rvList, tvCurrentPoint, tvCurrentPointHint1, tvCurrentPointHint2,
          tvName, tvPointActionPointEarn, tvPointActionPointWithdraw, tvPointActionSignIn,
          tvPointReceiveHintPoint, tvUnit, tvVerify);
    }
    // getResourceName turns the int id into its full package:type/entry name. The message
    // therefore names the layout view that is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
