/*
 * Gives typed access to the item_select_feedback layout, a FrameLayout root holding one TextView
 * and one ImageView. inflate builds the view tree and forwards its root to bind. bind finds the
 * two children by ID and hands them to the private constructor, and any absent child ends binding
 * with an exception naming it.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ItemSelectFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView feedbackItemContext;

  @NonNull
  public final ImageView feedbackItemRb;

  /**
   * Reached only from bind, after both lookups have succeeded, so neither field is ever null.
   */
  private ItemSelectFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull TextView feedbackItemContext, @NonNull ImageView feedbackItemRb) {
    this.rootView = rootView;
    this.feedbackItemContext = feedbackItemContext;
    this.feedbackItemRb = feedbackItemRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so LayoutInflater returns the layout root rather than parent.
   * Attaching is then a separate addView, which needs parent to be non-null.
   */
  @NonNull
  public static ItemSelectFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_item_context;
      TextView feedbackItemContext = (TextView) rootView.findViewById(id);
      if (feedbackItemContext == null) {
        break missingId;
      }

      id = R.id.feedback_item_rb;
      ImageView feedbackItemRb = (ImageView) rootView.findViewById(id);
      if (feedbackItemRb == null) {
        break missingId;
      }

      return new ItemSelectFeedbackBinding((FrameLayout) rootView, feedbackItemContext, feedbackItemRb);
    }
    // Only reached through a break, when id holds the first child that was not found;
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
