/*
 * Gives typed access to the views of the activity_feedback layout, whose root is a ScrollView. The
 * inflate overloads build the tree and pass its root to bind. bind finds eight children by id,
 * among them an EditText, a Button and two RecyclerViews, and then either builds the binding or
 * throws naming the first missing id. bind can also be used on a tree inflated elsewhere.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText feedBackIdeaEt;

  @NonNull
  public final TextView feedBackIdeaTv;

  @NonNull
  public final TextView feedBackImgSizeTv;

  @NonNull
  public final RecyclerView feedBackRecyclerView;

  @NonNull
  public final Button feedBackSubmitBtn;

  @NonNull
  public final RecyclerView feedBackTypeRecycler;

  @NonNull
  public final TextView feedTipTv1;

  @NonNull
  public final TextView feedTipTv2;

  /**
   * Only reached from bind after each argument has been checked for null, so none of the public
   * fields is ever null.
   */
  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText feedBackIdeaEt,
      @NonNull TextView feedBackIdeaTv, @NonNull TextView feedBackImgSizeTv,
      @NonNull RecyclerView feedBackRecyclerView, @NonNull Button feedBackSubmitBtn,
      @NonNull RecyclerView feedBackTypeRecycler, @NonNull TextView feedTipTv1,
      @NonNull TextView feedTipTv2) {
    this.rootView = rootView;
    this.feedBackIdeaEt = feedBackIdeaEt;
    this.feedBackIdeaTv = feedBackIdeaTv;
    this.feedBackImgSizeTv = feedBackImgSizeTv;
    this.feedBackRecyclerView = feedBackRecyclerView;
    this.feedBackSubmitBtn = feedBackSubmitBtn;
    this.feedBackTypeRecycler = feedBackTypeRecycler;
    this.feedTipTv1 = feedTipTv1;
    this.feedTipTv2 = feedTipTv2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Passing false keeps root as
    // the inflated layout's top view, and addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.feedBackIdeaEt;
      // findViewById takes its type from the assignment, so a view with this id that is not an
      // EditText fails with ClassCastException rather than at the null check.
      EditText feedBackIdeaEt = rootView.findViewById(id);
      if (feedBackIdeaEt == null) {
        break missingId;
      }

      id = R.id.feedBackIdeaTv;
      TextView feedBackIdeaTv = rootView.findViewById(id);
      if (feedBackIdeaTv == null) {
        break missingId;
      }

      id = R.id.feedBackImgSizeTv;
      TextView feedBackImgSizeTv = rootView.findViewById(id);
      if (feedBackImgSizeTv == null) {
        break missingId;
      }

      id = R.id.feedBackRecyclerView;
      RecyclerView feedBackRecyclerView = rootView.findViewById(id);
      if (feedBackRecyclerView == null) {
        break missingId;
      }

      id = R.id.feedBackSubmitBtn;
      Button feedBackSubmitBtn = rootView.findViewById(id);
      if (feedBackSubmitBtn == null) {
        break missingId;
      }

      id = R.id.feedBackTypeRecycler;
      RecyclerView feedBackTypeRecycler = rootView.findViewById(id);
      if (feedBackTypeRecycler == null) {
        break missingId;
      }

      id = R.id.feedTipTv1;
      TextView feedTipTv1 = rootView.findViewById(id);
      if (feedTipTv1 == null) {
        break missingId;
      }

      id = R.id.feedTipTv2;
      TextView feedTipTv2 = rootView.findViewById(id);
      if (feedTipTv2 == null) {
        break missingId;
      }

      // Casting to ScrollView ties bind to roots of that type; a different root class throws
      // ClassCastException after all the lookups have succeeded.
      return new ActivityFeedbackBinding((ScrollView) rootView, feedBackIdeaEt, feedBackIdeaTv,
          feedBackImgSizeTv, feedBackRecyclerView, feedBackSubmitBtn, feedBackTypeRecycler,
          feedTipTv1, feedTipTv2);
    }
    // Example: with feedTipTv2 absent, the seven earlier lookups succeed and id ends at
    // R.id.feedTipTv2. The message then carries its full resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
