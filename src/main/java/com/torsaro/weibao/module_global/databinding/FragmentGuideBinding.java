/*
 * Binds the fragment_guide layout to typed fields for its background image, title and content
 * text. inflate creates the tree detached, optionally adds it to a parent, and delegates to bind.
 * bind looks up three children by ID and throws on the first missing one. The constraintLayout
 * field and getRoot both refer to the root view itself.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

/** Binding class for view fragment_guide.xml */
public final class FragmentGuideBinding implements ViewBinding {

  /**
   * Same object as the constraintLayout field, because bind passes the cast root for both.
   */
  @NonNull private final ConstraintLayout rootView;

  /** The view with the ID constraintLayout. */
  @NonNull public final ConstraintLayout constraintLayout;

  /** The view with the ID iv_bg. */
  @NonNull public final ImageView ivBg;

  /** The view with the ID tv_content. */
  @NonNull public final TextView tvContent;

  /** The view with the ID tv_title. */
  @NonNull public final TextView tvTitle;

  private FragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent. A true attachToParent needs a
    // non-null parent for the following addView call.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The root carries this ID, so it is taken by casting instead of searched for, and it can
      // never cause the missing-ID break. A non-ConstraintLayout root throws a ClassCastException
      // here, before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGuideBinding((ConstraintLayout) rootView, constraintLayout, ivBg,
          tvContent, tvTitle);
    }
    // Only reached after a break, where id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
