/*
 * Wraps the fragment_mine_v3 layout, with a ConstraintLayout root, two RecyclerViews, an image and
 * an included header, in typed fields. inflate builds the tree and passes the root to bind. bind
 * finds each child in order and wraps the header view in its own LayoutMinev3HeadBinding, so
 * callers reach header views through that nested object. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class FragmentMineV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView layApp;

  @NonNull
  public final RecyclerView layUser;

  /**
   * Holds a nested binding rather than a View; the header's root is available through its getRoot.
   */
  @NonNull
  public final LayoutMinev3HeadBinding layV3Head;

  @NonNull
  public final ImageView topImg;

  private FragmentMineV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView layApp, @NonNull RecyclerView layUser,
      @NonNull LayoutMinev3HeadBinding layV3Head, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.layApp = layApp;
    this.layUser = layUser;
    this.layV3Head = layV3Head;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineV3Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.lay_app;
      RecyclerView layApp = ViewBindings.findChildViewById(rootView, id);
      if (layApp == null) {
        break missingId;
      }

      id = R.id.lay_user;
      RecyclerView layUser = ViewBindings.findChildViewById(rootView, id);
      if (layUser == null) {
        break missingId;
      }

      // Found as a plain View and only then handed to LayoutMinev3HeadBinding.bind. Any exception
      // from that call leaves this method before top_img is looked up.
      id = R.id.lay_v3_head;
      View layV3Head = ViewBindings.findChildViewById(rootView, id);
      if (layV3Head == null) {
        break missingId;
      }
      LayoutMinev3HeadBinding binding_layV3Head = LayoutMinev3HeadBinding.bind(layV3Head);

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMineV3Binding((ConstraintLayout) rootView, layApp, layUser,
          binding_layV3Head, topImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
