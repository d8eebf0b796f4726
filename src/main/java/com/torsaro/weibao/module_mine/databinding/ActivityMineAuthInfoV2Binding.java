/*
 * Binds the activity_mine_auth_info_v2 layout's views to typed, non-null public fields so callers
 * need no id lookups of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up ten required views under a CoordinatorLayout root and hands them to the private
 * constructor. A binding exists only if every one of those views was found. A caller that already
 * has an inflated tree can call bind directly.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityMineAuthInfoV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ConstraintLayout clIdCardType;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMineAuthInfoV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clIdCard, @NonNull ConstraintLayout clIdCardType,
      @NonNull ConstraintLayout clName, @NonNull Toolbar toolbar, @NonNull TextView tvIdCard,
      @NonNull TextView tvIdCardHint, @NonNull TextView tvIdCardType,
      @NonNull TextView tvIdCardTypeHint, @NonNull TextView tvName, @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.clIdCard = clIdCard;
    this.clIdCardType = clIdCardType;
    this.clName = clName;
    this.toolbar = toolbar;
    this.tvIdCard = tvIdCard;
    this.tvIdCardHint = tvIdCardHint;
    this.tvIdCardType = tvIdCardType;
    this.tvIdCardTypeHint = tvIdCardTypeHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuthInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuthInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching. Attaching happens below and needs a non-null parent whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_auth_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuthInfoV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if tv_id_card is absent, the three layouts and the toolbar resolve, the
    // next lookup returns null, and the break leaves id equal to R.id.tv_id_card.
    missingId: {
      id = R.id.cl_id_card;
      ConstraintLayout clIdCard = ViewBindings.findChildViewById(rootView, id);
      if (clIdCard == null) {
        break missingId;
      }

      id = R.id.cl_id_card_type;
      ConstraintLayout clIdCardType = ViewBindings.findChildViewById(rootView, id);
      if (clIdCardType == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_id_card_type;
      TextView tvIdCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardType == null) {
        break missingId;
      }

      id = R.id.tv_id_card_type_hint;
      TextView tvIdCardTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout, and that is checked only here, after the searches.
      return new ActivityMineAuthInfoV2Binding((CoordinatorLayout) rootView, clIdCard,
          clIdCardType, clName, toolbar, tvIdCard, tvIdCardHint, tvIdCardType, tvIdCardTypeHint,
          tvName, tvNameHint);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
