/*
 * Binds the activity_mine_auth_v2 layout's button, two EditTexts, their hint TextViews, two
 * ConstraintLayouts and the toolbar to public final fields. inflate builds the tree and delegates
 * to bind. bind resolves the eight views in a fixed order under a CoordinatorLayout root and
 * builds the binding only when none is missing. Callers then read input views such as etName and
 * etIdCard straight from the binding.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityMineAuthV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding refers to the same
   * view objects for as long as it lives.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdCardHint;

  @NonNull
  public final TextView tvNameHint;

  private ActivityMineAuthV2Binding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clIdCard, @NonNull ConstraintLayout clName,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull Toolbar toolbar,
      @NonNull TextView tvIdCardHint, @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clIdCard = clIdCard;
    this.clName = clName;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvIdCardHint = tvIdCardHint;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuthV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuthV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so attaching goes only through addView
    // below, and only when the flag is set.
    View root = inflater.inflate(R.layout.activity_mine_auth_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuthV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all failures one exit. Each null check breaks past the return, while
    // success returns from inside, so the code after the block runs only when a lookup failed.
    missingId: {
      // Lookup order decides which id is reported when several views are missing. If btn_submit
      // and et_name are both absent, the break fires at btn_submit and only that name reaches the
      // message.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_id_card;
      ConstraintLayout clIdCard = ViewBindings.findChildViewById(rootView, id);
      if (clIdCard == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // The cast happens only once every view is found, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing-id error.
      return new ActivityMineAuthV2Binding((CoordinatorLayout) rootView, btnSubmit, clIdCard, clName,
          etIdCard, etName, toolbar, tvIdCardHint, tvNameHint);
    }
    // id still holds the value set just before the failing lookup, since nothing reassigns it
    // between the break and this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
