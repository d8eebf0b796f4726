/*
 * Binds the views of the activity_register_create_unit layout to typed final fields, so callers
 * can reach them without repeated findViewById calls. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required id in a fixed order, wraps every included
 * layout in its own binding class, and only then calls the private constructor. Fourteen fields
 * hold these nested bindings and two hold plain views. If any id is absent, bind throws at the
 * first gap, so an instance exists only when all sixteen fields are filled.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivityRegisterCreateUnitBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind. getRoot returns it, and every other field refers to a view
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other LayoutNameValueSelectBinding fields hold the binding of an included layout,
   * not the raw View, so the included row's child views are reached through that object.
   */
  @NonNull
  public final LayoutNameValueSelectBinding layUnitBaszd;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitBgdd;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitBgjd;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitDjzz;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitJyfw;

  @NonNull
  public final LayoutUnitNameBinding layUnitName;

  @NonNull
  public final LayoutNameValueInputBinding layUnitShxydm;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitType;

  /**
   * Wrapped by LayoutNameValueInputDigistBinding rather than the LayoutNameValueInputBinding used
   * for layUnitShxydm, layUnitXxdz and layUnitZcdz, so its type differs from those fields.
   */
  @NonNull
  public final LayoutNameValueInputDigistBinding layUnitWbdtsl;

  @NonNull
  public final LayoutNameValueInputBinding layUnitXxdz;

  @NonNull
  public final LayoutYyzzImgSelectBinding layUnitYyzz;

  @NonNull
  public final LayoutNameValueInputBinding layUnitZcdz;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitZzyxqEnd;

  @NonNull
  public final LayoutNameValueSelectBinding layUnitZzyxqStart;

  /**
   * Held as a plain View: bind checks only that it exists and wraps nothing around it.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvSave;

  /**
   * Only stores the references, because bind has already checked every one of them for null before
   * calling this.
   */
  private ActivityRegisterCreateUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNameValueSelectBinding layUnitBaszd,
      @NonNull LayoutNameValueSelectBinding layUnitBgdd,
      @NonNull LayoutNameValueSelectBinding layUnitBgjd,
      @NonNull LayoutNameValueSelectBinding layUnitDjzz,
      @NonNull LayoutNameValueSelectBinding layUnitJyfw, @NonNull LayoutUnitNameBinding layUnitName,
      @NonNull LayoutNameValueInputBinding layUnitShxydm,
      @NonNull LayoutNameValueSelectBinding layUnitType,
      @NonNull LayoutNameValueInputDigistBinding layUnitWbdtsl,
      @NonNull LayoutNameValueInputBinding layUnitXxdz,
      @NonNull LayoutYyzzImgSelectBinding layUnitYyzz,
      @NonNull LayoutNameValueInputBinding layUnitZcdz,
      @NonNull LayoutNameValueSelectBinding layUnitZzyxqEnd,
      @NonNull LayoutNameValueSelectBinding layUnitZzyxqStart, @NonNull View lineBottom,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layUnitBaszd = layUnitBaszd;
    this.layUnitBgdd = layUnitBgdd;
    this.layUnitBgjd = layUnitBgjd;
    this.layUnitDjzz = layUnitDjzz;
    this.layUnitJyfw = layUnitJyfw;
    this.layUnitName = layUnitName;
    this.layUnitShxydm = layUnitShxydm;
    this.layUnitType = layUnitType;
    this.layUnitWbdtsl = layUnitWbdtsl;
    this.layUnitXxdz = layUnitXxdz;
    this.layUnitYyzz = layUnitYyzz;
    this.layUnitZcdz = layUnitZcdz;
    this.layUnitZzyxqEnd = layUnitZzyxqEnd;
    this.layUnitZzyxqStart = layUnitZzyxqStart;
    this.lineBottom = lineBottom;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, typed as ConstraintLayout; pass it to
    // setContentView or add it to a container to show the layout.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCreateUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from a
    // container until the caller places it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCreateUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent, if given, still supplies layout params for
    // the root, and LayoutInflater then returns the new root instead of the parent, which is the
    // view bind has to search.
    View root = inflater.inflate(R.layout.activity_register_create_unit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws, the attached view
    // stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCreateUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order written here. If several views are missing, only the first in
      // this order, starting with lay_unit_baszd, is named in the exception.
      id = R.id.lay_unit_baszd;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so an id
      // placed on the root would count as missing.
      View layUnitBaszd = ViewBindings.findChildViewById(rootView, id);
      if (layUnitBaszd == null) {
        break missingId;
      }
      // Each included layout is bound right after its lookup, before the next id is tried.
      LayoutNameValueSelectBinding binding_layUnitBaszd = LayoutNameValueSelectBinding.bind(layUnitBaszd);

      id = R.id.lay_unit_bgdd;
      View layUnitBgdd = ViewBindings.findChildViewById(rootView, id);
      if (layUnitBgdd == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitBgdd = LayoutNameValueSelectBinding.bind(layUnitBgdd);

      id = R.id.lay_unit_bgjd;
      View layUnitBgjd = ViewBindings.findChildViewById(rootView, id);
      if (layUnitBgjd == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitBgjd = LayoutNameValueSelectBinding.bind(layUnitBgjd);

      id = R.id.lay_unit_djzz;
      View layUnitDjzz = ViewBindings.findChildViewById(rootView, id);
      if (layUnitDjzz == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitDjzz = LayoutNameValueSelectBinding.bind(layUnitDjzz);

      id = R.id.lay_unit_jyfw;
      View layUnitJyfw = ViewBindings.findChildViewById(rootView, id);
      if (layUnitJyfw == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitJyfw = LayoutNameValueSelectBinding.bind(layUnitJyfw);

      id = R.id.lay_unit_name;
      View layUnitName = ViewBindings.findChildViewById(rootView, id);
      if (layUnitName == null) {
        break missingId;
      }
      LayoutUnitNameBinding binding_layUnitName = LayoutUnitNameBinding.bind(layUnitName);

      id = R.id.lay_unit_shxydm;
      View layUnitShxydm = ViewBindings.findChildViewById(rootView, id);
      if (layUnitShxydm == null) {
        break missingId;
      }
      LayoutNameValueInputBinding binding_layUnitShxydm = LayoutNameValueInputBinding.bind(layUnitShxydm);

      id = R.id.lay_unit_type;
      View layUnitType = ViewBindings.findChildViewById(rootView, id);
      if (layUnitType == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitType = LayoutNameValueSelectBinding.bind(layUnitType);

      id = R.id.lay_unit_wbdtsl;
      View layUnitWbdtsl = ViewBindings.findChildViewById(rootView, id);
      if (layUnitWbdtsl == null) {
        break missingId;
      }
      LayoutNameValueInputDigistBinding binding_layUnitWbdtsl = LayoutNameValueInputDigistBinding.bind(layUnitWbdtsl);

      id = R.id.lay_unit_xxdz;
      View layUnitXxdz = ViewBindings.findChildViewById(rootView, id);
      if (layUnitXxdz == null) {
        break missingId;
      }
      LayoutNameValueInputBinding binding_layUnitXxdz = LayoutNameValueInputBinding.bind(layUnitXxdz);

      id = R.id.lay_unit_yyzz;
      View layUnitYyzz = ViewBindings.findChildViewById(rootView, id);
      if (layUnitYyzz == null) {
        break missingId;
      }
      LayoutYyzzImgSelectBinding binding_layUnitYyzz = LayoutYyzzImgSelectBinding.bind(layUnitYyzz);

      id = R.id.lay_unit_zcdz;
      View layUnitZcdz = ViewBindings.findChildViewById(rootView, id);
      if (layUnitZcdz == null) {
        break missingId;
      }
      LayoutNameValueInputBinding binding_layUnitZcdz = LayoutNameValueInputBinding.bind(layUnitZcdz);

      id = R.id.lay_unit_zzyxq_end;
      View layUnitZzyxqEnd = ViewBindings.findChildViewById(rootView, id);
      if (layUnitZzyxqEnd == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitZzyxqEnd = LayoutNameValueSelectBinding.bind(layUnitZzyxqEnd);

      id = R.id.lay_unit_zzyxq_start;
      View layUnitZzyxqStart = ViewBindings.findChildViewById(rootView, id);
      if (layUnitZzyxqStart == null) {
        break missingId;
      }
      LayoutNameValueSelectBinding binding_layUnitZzyxqStart = LayoutNameValueSelectBinding.bind(layUnitZzyxqStart);

      // The two plain views at the end are stored as found, with no nested bind.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityRegisterCreateUnitBinding((ConstraintLayout) rootView, binding_layUnitBaszd,
          binding_layUnitBgdd, binding_layUnitBgjd, binding_layUnitDjzz, binding_layUnitJyfw,
          binding_layUnitName, binding_layUnitShxydm, binding_layUnitType, binding_layUnitWbdtsl,
          binding_layUnitXxdz, binding_layUnitYyzz, binding_layUnitZcdz, binding_layUnitZzyxqEnd,
          binding_layUnitZzyxqStart, lineBottom, tvSave);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example one ending in id/tv_save when tv_save is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
