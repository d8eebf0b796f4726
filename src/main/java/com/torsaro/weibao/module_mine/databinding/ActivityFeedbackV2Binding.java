/*
 * Collects the views of the feedback screen layout into one object, with a final field for each
 * required child under a CoordinatorLayout root. Both inflate overloads build the view tree and
 * pass its root to bind, which finds each child by id and either returns a full binding or throws
 * naming the first id it failed to find.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityFeedbackV2Binding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, typed as CoordinatorLayout instead of
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from a lookup that bind has already
   * checked for null, so callers need no null checks.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHintFeedback;

  @NonNull
  public final TextView tvHintImages;

  @NonNull
  public final TextView tvHintType;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments as given and
   * checks nothing itself.
   */
  private ActivityFeedbackV2Binding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedback, @NonNull LinearLayout llAction, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvType, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvHintFeedback, @NonNull TextView tvHintImages,
      @NonNull TextView tvHintType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.llAction = llAction;
    this.rvImage = rvImage;
    this.rvType = rvType;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvHintFeedback = tvHintFeedback;
    this.tvHintImages = tvHintImages;
    this.tvHintType = tvHintType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is what bind needs; the parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedback_v2, parent, false);
    // Requires a non-null parent when true, otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackV2Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so the error can name the missing one.
    int id;
    // Checks run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest in this sequence is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint_feedback;
      TextView tvHintFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFeedback == null) {
        break missingId;
      }

      id = R.id.tv_hint_images;
      TextView tvHintImages = ViewBindings.findChildViewById(rootView, id);
      if (tvHintImages == null) {
        break missingId;
      }

      id = R.id.tv_hint_type;
      TextView tvHintType = ViewBindings.findChildViewById(rootView, id);
      if (tvHintType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // given root is not a CoordinatorLayout.
      return new ActivityFeedbackV2Binding((CoordinatorLayout) rootView, btnSubmit, etFeedback,
          llAction, rvImage, rvType, scrollView, toolbar, tvHintFeedback, tvHintImages, tvHintType);
    }
    // Example: with btn_submit present but et_feedback absent, id still holds R.id.et_feedback,
    // and getResourceName turns it into a package:type/entry name ending in id/et_feedback for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
