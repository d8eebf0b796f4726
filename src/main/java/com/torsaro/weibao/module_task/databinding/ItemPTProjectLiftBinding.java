/*
 * Inflates or wraps the item_p_t_project_lift layout and holds its six child views, a
 * ConstraintLayout and five TextViews, as final fields. Either inflate overload calls bind, which
 * looks up each child in turn and builds the binding only when all six are present; otherwise it
 * throws with the first missing ID.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemPTProjectLiftBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; the six public fields are its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextView tvCloudLiftAuthMark;

  @NonNull
  public final TextView tvCloudLiftMark;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, once every lookup has returned a non-null view.
   */
  private ItemPTProjectLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull TextView tvCloudLiftAuthMark,
      @NonNull TextView tvCloudLiftMark, @NonNull TextView tvDeviceCode,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clName = clName;
    this.tvCloudLiftAuthMark = tvCloudLiftAuthMark;
    this.tvCloudLiftMark = tvCloudLiftMark;
    this.tvDeviceCode = tvDeviceCode;
    this.tvRegisterCode = tvRegisterCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPTProjectLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPTProjectLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root's layout attributes be read as that parent's LayoutParams,
    // while attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.item_p_t_project_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPTProjectLiftBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id".
    int id;
    // A break anywhere here skips the return and falls through to the exception, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      // If cl_name is found but tv_cloud_lift_auth_mark is not, the loop of checks stops here and
      // this ID is the one reported.
      id = R.id.tv_cloud_lift_auth_mark;
      TextView tvCloudLiftAuthMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudLiftAuthMark == null) {
        break missingId;
      }

      id = R.id.tv_cloud_lift_mark;
      TextView tvCloudLiftMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudLiftMark == null) {
        break missingId;
      }

      id = R.id.tv_device_code;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemPTProjectLiftBinding((ConstraintLayout) rootView, clName, tvCloudLiftAuthMark,
          tvCloudLiftMark, tvDeviceCode, tvRegisterCode, tvTitle);
    }
    // Converts the numeric ID to its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
