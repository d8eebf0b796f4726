/*
 * Collects the required child views of the activity_wxblog_config layout into final fields, so
 * callers reach each one without looking it up again. The layout's root must be a
 * CoordinatorLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all eight ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws an exception naming the first id that was missing.
 */
package com.torsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torsaro.common.R;

public final class ActivityWxblogConfigBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final SwitchMaterial swD;

  @NonNull
  public final SwitchMaterial swE;

  @NonNull
  public final SwitchMaterial swI;

  @NonNull
  public final SwitchMaterial swV;

  @NonNull
  public final SwitchMaterial swW;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWxblogConfigBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clAction, @NonNull SwitchMaterial swD,
      @NonNull SwitchMaterial swE, @NonNull SwitchMaterial swI, @NonNull SwitchMaterial swV,
      @NonNull SwitchMaterial swW, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clAction = clAction;
    this.swD = swD;
    this.swE = swE;
    this.swI = swI;
    this.swV = swV;
    this.swW = swW;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxblogConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so layout attributes on the root that need a parent to resolve
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxblogConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent is used only to resolve the root's layout params, and
    // inflate returns the layout's own root rather than parent. Adding the view is done
    // separately. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wxblog_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxblogConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id. For example, if sw_e is absent, id stays at R.id.sw_e and the later lookups are
    // skipped.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.sw_d;
      SwitchMaterial swD = ViewBindings.findChildViewById(rootView, id);
      if (swD == null) {
        break missingId;
      }

      id = R.id.sw_e;
      SwitchMaterial swE = ViewBindings.findChildViewById(rootView, id);
      if (swE == null) {
        break missingId;
      }

      id = R.id.sw_i;
      SwitchMaterial swI = ViewBindings.findChildViewById(rootView, id);
      if (swI == null) {
        break missingId;
      }

      id = R.id.sw_v;
      SwitchMaterial swV = ViewBindings.findChildViewById(rootView, id);
      if (swV == null) {
        break missingId;
      }

      id = R.id.sw_w;
      SwitchMaterial swW = ViewBindings.findChildViewById(rootView, id);
      if (swW == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWxblogConfigBinding((CoordinatorLayout) rootView, btnSave, clAction, swD,
          swE, swI, swV, swW, toolbar);
    }
    // The numeric id is turned into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
