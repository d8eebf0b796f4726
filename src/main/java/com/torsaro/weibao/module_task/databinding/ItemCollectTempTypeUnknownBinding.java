/*
 * Caches the hint row and its two text views from the item_collect_temp_type_unknown layout, whose
 * root is a ConstraintLayout. inflate creates the tree and delegates to bind. bind resolves
 * ll_hint, tv_hint and tv_hint_required in that order and builds the binding only if all three are
 * found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemCollectTempTypeUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintRequired;

  private ItemCollectTempTypeUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHint, @NonNull TextView tvHint, @NonNull TextView tvHintRequired) {
    this.rootView = rootView;
    this.llHint = llHint;
    this.tvHint = tvHint;
    this.tvHintRequired = tvHintRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTempTypeUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTempTypeUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // without adding it. addView then attaches it only when asked, so a true flag with a null
    // parent fails.
    View root = inflater.inflate(R.layout.item_collect_temp_type_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTempTypeUnknownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view breaks to the throw below with id still holding that view's id. For example,
    // when only tv_hint_required is absent, both earlier lookups succeed and the message names
    // tv_hint_required.
    missingId: {
      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_required;
      TextView tvHintRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvHintRequired == null) {
        break missingId;
      }

      return new ItemCollectTempTypeUnknownBinding((ConstraintLayout) rootView, llHint, tvHint,
          tvHintRequired);
    }
    // getResourceName turns the numeric id into its readable resource name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
