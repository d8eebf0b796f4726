/*
 * Gives typed access to the three text views of the guide's jump layout. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id. bind either returns a
 * holder or throws, naming the first id it could not find. The class holds no model and attaches
 * no listeners, so callers wire any click handling themselves.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class LayoutVisitorGuidJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guidClose;

  @NonNull
  public final TextView myLiftPressNext;

  @NonNull
  public final TextView myLiftPressPre;

  private LayoutVisitorGuidJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guidClose, @NonNull TextView myLiftPressNext,
      @NonNull TextView myLiftPressPre) {
    this.rootView = rootView;
    this.guidClose = guidClose;
    this.myLiftPressNext = myLiftPressNext;
    this.myLiftPressPre = myLiftPressPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorGuidJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorGuidJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_visitor_guid_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorGuidJumpBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.guid_close;
      TextView guidClose = ViewBindings.findChildViewById(rootView, id);
      if (guidClose == null) {
        break missingId;
      }

      id = R.id.myLift_press_next;
      TextView myLiftPressNext = ViewBindings.findChildViewById(rootView, id);
      if (myLiftPressNext == null) {
        break missingId;
      }

      id = R.id.myLift_press_pre;
      TextView myLiftPressPre = ViewBindings.findChildViewById(rootView, id);
      if (myLiftPressPre == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutVisitorGuidJumpBinding((ConstraintLayout) rootView, guidClose,
          myLiftPressNext, myLiftPressPre);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
