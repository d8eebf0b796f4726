/*
 * Holds typed references to the imgHead, imgQr, tvName and tvTopHint children of the
 * layout_add_person_share layout, with a LinearLayout root. Each inflate overload inflates the
 * layout and passes the root to bind. bind looks up the four children in field order and either
 * builds the binding or throws with the resource name of the first id that is absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutAddPersonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopHint;

  private LayoutAddPersonShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull ImageView imgQr, @NonNull TextView tvName, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgQr = imgQr;
    this.tvName = tvName;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPersonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are ignored, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPersonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is a separate addView
    // below, which throws if the parent is null.
    View root = inflater.inflate(R.layout.layout_add_person_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPersonShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps past the constructor with id still holding the id that failed.
    // Example: if img_qr is absent, the message names img_qr even though img_head was found.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // All four children exist at this point. The root must be a LinearLayout for this cast.
      return new LayoutAddPersonShareBinding((LinearLayout) rootView, imgHead, imgQr, tvName,
          tvTopHint);
    }
    // Resolves the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
