/*
 * Gives typed access to the views of the activity_about_us layout. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up eight children by id and passes them to
 * the private constructor, or throws naming the first id it cannot find. Code that already holds
 * an inflated tree can call bind directly, and getRoot then returns that same view.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutScore;

  @NonNull
  public final TextView aboutUserAgree;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView aboutWeb;

  @NonNull
  public final TextView aboutYszc;

  @NonNull
  public final LinearLayout layoutVersionCheck;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvNoNewVersionTip;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already
   * passed a null check.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutScore,
      @NonNull TextView aboutUserAgree, @NonNull TextView aboutVersion,
      @NonNull TextView aboutWeb, @NonNull TextView aboutYszc,
      @NonNull LinearLayout layoutVersionCheck, @NonNull TextView tvNewVersionTip,
      @NonNull TextView tvNoNewVersionTip) {
    this.rootView = rootView;
    this.aboutScore = aboutScore;
    this.aboutUserAgree = aboutUserAgree;
    this.aboutVersion = aboutVersion;
    this.aboutWeb = aboutWeb;
    this.aboutYszc = aboutYszc;
    this.layoutVersionCheck = layoutVersionCheck;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvNoNewVersionTip = tvNoNewVersionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout parameters from a container,
    // so the caller must add getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. When attaching is asked for, addView does it, so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Example: if about_score, about_user_agree and about_version are found but about_web is
      // not, id still holds R.id.about_web at the break and the exception names it. The later ids
      // are never looked up.
      id = R.id.about_score;
      TextView aboutScore = rootView.findViewById(id);
      if (aboutScore == null) {
        break missingId;
      }

      id = R.id.about_user_agree;
      TextView aboutUserAgree = rootView.findViewById(id);
      if (aboutUserAgree == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_web;
      TextView aboutWeb = rootView.findViewById(id);
      if (aboutWeb == null) {
        break missingId;
      }

      id = R.id.about_yszc;
      TextView aboutYszc = rootView.findViewById(id);
      if (aboutYszc == null) {
        break missingId;
      }

      id = R.id.layout_version_check;
      LinearLayout layoutVersionCheck = rootView.findViewById(id);
      if (layoutVersionCheck == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = rootView.findViewById(id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_no_new_version_tip;
      TextView tvNoNewVersionTip = rootView.findViewById(id);
      if (tvNoNewVersionTip == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a LinearLayout. Any other root type fails here with
      // ClassCastException, even when all eight ids were found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutScore, aboutUserAgree,
          aboutVersion, aboutWeb, aboutYszc, layoutVersionCheck, tvNewVersionTip,
          tvNoNewVersionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
