/*
 * Holds typed references to the guid1Close, guidCreate and imgTop children of the
 * layout_create_unit_guid layout, plus layGuid, which is the ConstraintLayout root itself. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up the three children
 * and either builds the binding or throws with the name of the first id it cannot find.
 */
package com.torsaro.weibao.module_task.databinding;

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

import com.torsaro.weibao.module_task.R;

public final class LayoutCreateUnitGuidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guid1Close;

  @NonNull
  public final TextView guidCreate;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout layGuid;

  /**
   * rootView and layGuid receive the same object from bind, so a change made through either field
   * affects the whole layout.
   */
  private LayoutCreateUnitGuidBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guid1Close, @NonNull TextView guidCreate, @NonNull ImageView imgTop,
      @NonNull ConstraintLayout layGuid) {
    this.rootView = rootView;
    this.guid1Close = guid1Close;
    this.guidCreate = guidCreate;
    this.imgTop = imgTop;
    this.layGuid = layGuid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateUnitGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's declared layout parameters are not applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateUnitGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below, and throws if
    // the parent is null.
    View root = inflater.inflate(R.layout.layout_create_unit_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateUnitGuidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only three children are looked up; layGuid needs no lookup. A null result breaks out with id
    // still naming the missing view.
    missingId: {
      id = R.id.guid_1_close;
      TextView guid1Close = ViewBindings.findChildViewById(rootView, id);
      if (guid1Close == null) {
        break missingId;
      }

      id = R.id.guid_create;
      TextView guidCreate = ViewBindings.findChildViewById(rootView, id);
      if (guidCreate == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The root view itself is the lay_guid layout
      ConstraintLayout layGuid = (ConstraintLayout) rootView;

      // All three children were found. A root that is not a ConstraintLayout fails the cast here.
      return new LayoutCreateUnitGuidBinding((ConstraintLayout) rootView, guid1Close, guidCreate,
          imgTop, layGuid);
    }
    // Converts the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
