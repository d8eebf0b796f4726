/*
 * Inflates the activity_privacy layout, or wraps one that is already inflated, and keeps typed
 * references to its root LinearLayout and its WebView. Both inflate overloads end in bind, which
 * looks up the WebView by ID and throws at once if it is absent, so a built instance never holds a
 * null view.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

/**
 * View binding of activity_privacy.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent only supplies layout params. The
    // root is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id = R.id.webview;
    WebView webview = ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      // getResourceName turns the int ID into its full resource name, so the message says which
      // view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a LinearLayout; any other root type fails here with a
    // ClassCastException.
    return new ActivityPrivacyBinding((LinearLayout) rootView, webview);
  }
}
