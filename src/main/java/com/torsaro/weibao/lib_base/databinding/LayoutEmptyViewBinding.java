/*
 * Binds the empty and reload placeholder layout: a ConstraintLayout root holding a refresh button,
 * an image and two text views. inflate builds the layout without attaching, optionally adds it to
 * a parent, then calls bind. bind looks up the four children in a fixed order and stops at the
 * first one that is absent, reporting its resource name. The root is exposed twice, through
 * getRoot and through reloadView.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView refreshTxt;

  @NonNull
  public final TextView refreshTxtSub;

  @NonNull
  public final ConstraintLayout reloadView;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRefresh,
      @NonNull ImageView placeholder, @NonNull TextView refreshTxt,
      @NonNull TextView refreshTxtSub, @NonNull ConstraintLayout reloadView) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.placeholder = placeholder;
    this.refreshTxt = refreshTxt;
    this.refreshTxtSub = refreshTxtSub;
    this.reloadView = reloadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    // Attaching after inflating keeps the inflated view, not the parent, as the root passed to
    // bind; a null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are absent the exception names only the
    // first: bt_refresh before placeholder, then refreshTxt, then refreshTxt_sub.
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.refreshTxt;
      TextView refreshTxt = ViewBindings.findChildViewById(rootView, id);
      if (refreshTxt == null) {
        break missingId;
      }

      id = R.id.refreshTxt_sub;
      TextView refreshTxtSub = ViewBindings.findChildViewById(rootView, id);
      if (refreshTxtSub == null) {
        break missingId;
      }

      // reloadView is never searched for because it is the root itself, so getRoot and reloadView
      // return the same ConstraintLayout.
      ConstraintLayout reloadView = (ConstraintLayout) rootView;

      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, btRefresh, placeholder,
          refreshTxt, refreshTxtSub, reloadView);
    }
    // getResourceName turns the integer id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
