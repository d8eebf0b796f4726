/*
 * Gives typed access to the views of the activity_mine_auth_info layout under a CoordinatorLayout
 * root. The inflate overloads build the tree and pass its root to bind, which looks up twelve
 * children by id in a fixed order: three ConstraintLayouts, six TextViews and three plain Views.
 * If all are found they go to the private constructor; otherwise bind throws naming the first id
 * it could not find. bind also accepts a tree inflated elsewhere.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ActivityMineAuthInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed from View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ConstraintLayout clIdCardType;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardHint;

  @NonNull
  public final TextView tvIdCardType;

  @NonNull
  public final TextView tvIdCardTypeHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final View vIdCardLine;

  @NonNull
  public final View vIdCardTypeLine;

  @NonNull
  public final View vNameLine;

  /**
   * Private and only called from bind with arguments already null-checked, so callers can use
   * every field without a null test.
   */
  private ActivityMineAuthInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clIdCard, @NonNull ConstraintLayout clIdCardType,
      @NonNull ConstraintLayout clName, @NonNull TextView tvIdCard, @NonNull TextView tvIdCardHint,
      @NonNull TextView tvIdCardType, @NonNull TextView tvIdCardTypeHint, @NonNull TextView tvName,
      @NonNull TextView tvNameHint, @NonNull View vIdCardLine, @NonNull View vIdCardTypeLine,
      @NonNull View vNameLine) {
    this.rootView = rootView;
    this.clIdCard = clIdCard;
    this.clIdCardType = clIdCardType;
    this.clName = clName;
    this.tvIdCard = tvIdCard;
    this.tvIdCardHint = tvIdCardHint;
    this.tvIdCardType = tvIdCardType;
    this.tvIdCardTypeHint = tvIdCardTypeHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.vIdCardLine = vIdCardLine;
    this.vIdCardTypeLine = vIdCardTypeLine;
    this.vNameLine = vNameLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no parent: nothing is attached, and the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root, which
    // bind needs. Attaching happens below through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_auth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuthInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups follow field order. findViewById searches rootView and all of its descendants, so
      // these views may sit at any depth.
      id = R.id.cl_id_card;
      ConstraintLayout clIdCard = rootView.findViewById(id);
      if (clIdCard == null) {
        break missingId;
      }

      id = R.id.cl_id_card_type;
      ConstraintLayout clIdCardType = rootView.findViewById(id);
      if (clIdCardType == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = rootView.findViewById(id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_id_card_type;
      TextView tvIdCardType = rootView.findViewById(id);
      if (tvIdCardType == null) {
        break missingId;
      }

      id = R.id.tv_id_card_type_hint;
      TextView tvIdCardTypeHint = rootView.findViewById(id);
      if (tvIdCardTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any class with this id is accepted; for the three line
      // views only their presence is checked.
      id = R.id.v_id_card_line;
      View vIdCardLine = rootView.findViewById(id);
      if (vIdCardLine == null) {
        break missingId;
      }

      id = R.id.v_id_card_type_line;
      View vIdCardTypeLine = rootView.findViewById(id);
      if (vIdCardTypeLine == null) {
        break missingId;
      }

      id = R.id.v_name_line;
      View vNameLine = rootView.findViewById(id);
      if (vNameLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMineAuthInfoBinding((CoordinatorLayout) rootView, clIdCard, clIdCardType,
          clName, tvIdCard, tvIdCardHint, tvIdCardType, tvIdCardTypeHint, tvName, tvNameHint,
          vIdCardLine, vIdCardTypeLine, vNameLine);
    }
    // Example: if tv_name_hint is the first absent view, nine lookups have run and id holds
    // R.id.tv_name_hint. getResourceName turns it into the package:type/entry form, ending in
    // id/tv_name_hint, that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
