/*
 * Binds the views of the activity_test_imsdroid layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * required child by id and fails fast with the missing id's name, so a returned binding always has
 * every field set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

public final class ActivityTestImsdroidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View callCancel;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout myContentView;

  @NonNull
  public final TextView tvLiftDesc;

  private ActivityTestImsdroidBinding(@NonNull LinearLayout rootView, @NonNull View callCancel, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout myContentView, @NonNull TextView tvLiftDesc) {
    this.rootView = rootView;
    this.callCancel = callCancel;
    this.frameLayout2 = frameLayout2;
    this.myContentView = myContentView;
    this.tvLiftDesc = tvLiftDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestImsdroidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestImsdroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params while
    // attachment follows the caller's flag; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_test_imsdroid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestImsdroidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view in this order; e.g. with call_cancel found but frame_layout2 absent, id is
    // R.id.frame_layout2 when the block exits.
    missingId: {
      id = R.id.call_cancel;
      View callCancel = ViewBindings.findChildViewById(rootView, id);
      if (callCancel == null) {
        break missingId;
      }

      id = R.id.frame_layout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.my_content_view;
      LinearLayout myContentView = ViewBindings.findChildViewById(rootView, id);
      if (myContentView == null) {
        break missingId;
      }

      id = R.id.tv_lift_desc;
      TextView tvLiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftDesc == null) {
        break missingId;
      }

      return new ActivityTestImsdroidBinding((LinearLayout) rootView, callCancel, frameLayout2, myContentView, tvLiftDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
