/*
 * Wraps the inflated search layout and keeps typed references to its keyword field, search icon,
 * cancel text and inner search-area container, so callers read views through fields instead of
 * repeated lookups. Both inflate paths end in bind, which looks up each required child by ID and
 * throws if one is absent, so a binding object exists only when every lookup succeeded.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutSearchPressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchArea;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvCancle;

  private LayoutSearchPressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchArea, @NonNull ConstraintLayout clSearchBar,
      @NonNull EditText etKeyword, @NonNull ImageView ivSearchIcon, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.clSearchArea = clSearchArea;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.ivSearchIcon = ivSearchIcon;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent is passed only so the root gets layout
    // params from it. When attachment is asked for, addView does it afterwards, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.layout_search_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // missing, so the code after the block can name it. Only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.cl_search_area;
      ConstraintLayout clSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (clSearchArea == null) {
        break missingId;
      }

      // clSearchBar is not looked up: it is the root view itself, so clSearchBar and getRoot()
      // return the same ConstraintLayout. A root of another type fails this cast with
      // ClassCastException rather than the missing-ID message.
      ConstraintLayout clSearchBar = (ConstraintLayout) rootView;

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      return new LayoutSearchPressBinding((ConstraintLayout) rootView, clSearchArea, clSearchBar,
          etKeyword, ivSearchIcon, tvCancle);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message, for
    // example the et_keyword entry when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
