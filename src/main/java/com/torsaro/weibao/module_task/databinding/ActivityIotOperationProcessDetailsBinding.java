/*
 * Binds the activity_iot_operation_process_details layout to the same six fields as the
 * maintenance-order binding. These are a content area, an empty-state group with an image and
 * text, a toolbar and a Tencent SDK WebView. inflate loads the layout and passes its root to bind.
 * bind finds each child or throws naming the first absent id, and only then builds the instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.torsaro.weibao.module_task.R;

public final class ActivityIotOperationProcessDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view given to bind, so it must be a CoordinatorLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * This WebView is the Tencent SDK type, so a wv_order view of android.webkit.WebView in this
   * layout would fail the cast in bind.
   */
  @NonNull
  public final WebView wvOrder;

  private ActivityIotOperationProcessDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull WebView wvOrder) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.wvOrder = wvOrder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotOperationProcessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, leaving root layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotOperationProcessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_iot_operation_process_details, parent, false);
    // A true flag with a null parent throws here, so callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotOperationProcessDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With the cl_content view present but iv_empty absent, the second check breaks out with id
      // equal to R.id.iv_empty.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.wv_order;
      WebView wvOrder = ViewBindings.findChildViewById(rootView, id);
      if (wvOrder == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed.
      return new ActivityIotOperationProcessDetailsBinding((CoordinatorLayout) rootView, clContent,
          ivEmpty, llEmpty, toolbar, tvEmpty, wvOrder);
    }
    // The resource name is in package:type/entry form, which identifies which id broke the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
