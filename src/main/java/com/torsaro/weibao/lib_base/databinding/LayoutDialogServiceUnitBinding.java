/*
 * Holds typed references to a LinearLayout-rooted dialog layout containing a ListView and a
 * TextView. Either inflate overload inflates the layout resource and passes its root to bind,
 * which looks up both children by id and builds the binding, or throws an exception naming the
 * first id it could not find.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class LayoutDialogServiceUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rv;

  @NonNull
  public final TextView tv;

  private LayoutDialogServiceUnitBinding(@NonNull LinearLayout rootView, @NonNull ListView rv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogServiceUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogServiceUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_service_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogServiceUnitBinding bind(@NonNull View rootView) {
    // id always records the lookup in progress, so after an early break out of the labelled block
    // the exception names exactly the missing view; for example, if rv is found but tv is not, the
    // message names the tv id.
    int id;
    missingId: {
      id = R.id.rv;
      ListView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes the root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new LayoutDialogServiceUnitBinding((LinearLayout) rootView, rv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
