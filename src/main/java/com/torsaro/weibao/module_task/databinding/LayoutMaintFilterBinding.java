/*
 * Binds layout_maint_filter: a ConstraintLayout root with two CheckedTextViews, a LinearLayout, a
 * TextView and a plain View under id view1. Both inflate overloads finish in bind. bind resolves
 * the five ids in the order in_state, lay_filter_item, out_state, tv_filter, view1 and throws for
 * the first one not found. Callers then work with the public fields; this class sets no text or
 * check state.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutMaintFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView inState;

  @NonNull
  public final LinearLayout layFilterItem;

  @NonNull
  public final CheckedTextView outState;

  @NonNull
  public final TextView tvFilter;

  /**
   * Typed only as View, so whatever view carries the view1 id satisfies the lookup. Callers
   * needing a narrower type must cast it themselves.
   */
  @NonNull
  public final View view1;

  private LayoutMaintFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView inState, @NonNull LinearLayout layFilterItem,
      @NonNull CheckedTextView outState, @NonNull TextView tvFilter, @NonNull View view1) {
    this.rootView = rootView;
    this.inState = inState;
    this.layFilterItem = layFilterItem;
    this.outState = outState;
    this.tvFilter = tvFilter;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only provides layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_maint_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.in_state;
      CheckedTextView inState = ViewBindings.findChildViewById(rootView, id);
      if (inState == null) {
        break missingId;
      }

      id = R.id.lay_filter_item;
      LinearLayout layFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (layFilterItem == null) {
        break missingId;
      }

      id = R.id.out_state;
      CheckedTextView outState = ViewBindings.findChildViewById(rootView, id);
      if (outState == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All five references are non-null by this point, which the NonNull field annotations rely
      // on. The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMaintFilterBinding((ConstraintLayout) rootView, inState, layFilterItem,
          outState, tvFilter, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
