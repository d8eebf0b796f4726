/*
 * Gathers the views of the image console layout, three CardViews, a Toolbar and six TextViews
 * under a CoordinatorLayout root, into one object of final fields. The inflate overloads build the
 * view tree and hand its root to bind, which resolves the children by id one after another. It
 * returns a complete binding only if every lookup succeeds, and otherwise throws with the resource
 * name of the first absent id. The object holds nothing but these view references.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityImageConsoleV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its CoordinatorLayout type rather than as
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, set once in the constructor to a view bind has already found, so
   * it is never null.
   */
  @NonNull
  public final CardView cvCollectImage;

  @NonNull
  public final CardView cvInspectImage;

  @NonNull
  public final CardView cvMaintenanceImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollectImageCount;

  @NonNull
  public final TextView tvCollectImageSize;

  @NonNull
  public final TextView tvInspectImageCount;

  @NonNull
  public final TextView tvInspectImageSize;

  @NonNull
  public final TextView tvMaintenanceImageCount;

  @NonNull
  public final TextView tvMaintenanceImageSize;

  /**
   * Only bind calls this private constructor, passing views in the same order as its lookups.
   */
  private ActivityImageConsoleV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvCollectImage, @NonNull CardView cvInspectImage,
      @NonNull CardView cvMaintenanceImage, @NonNull Toolbar toolbar,
      @NonNull TextView tvCollectImageCount, @NonNull TextView tvCollectImageSize,
      @NonNull TextView tvInspectImageCount, @NonNull TextView tvInspectImageSize,
      @NonNull TextView tvMaintenanceImageCount, @NonNull TextView tvMaintenanceImageSize) {
    this.rootView = rootView;
    this.cvCollectImage = cvCollectImage;
    this.cvInspectImage = cvInspectImage;
    this.cvMaintenanceImage = cvMaintenanceImage;
    this.toolbar = toolbar;
    this.tvCollectImageCount = tvCollectImageCount;
    this.tvCollectImageSize = tvCollectImageSize;
    this.tvInspectImageCount = tvInspectImageCount;
    this.tvInspectImageSize = tvInspectImageSize;
    this.tvMaintenanceImageCount = tvMaintenanceImageCount;
    this.tvMaintenanceImageSize = tvMaintenanceImageSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageConsoleV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageConsoleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself; the parent, if any,
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_image_console_v2, parent, false);
    // A true flag needs a non-null parent, since the root is then added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageConsoleV2Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so the error can name the missing one.
    int id;
    // Any null result breaks out of this labelled block, skipping the return so control falls
    // through to the throw after it.
    missingId: {
      id = R.id.cv_collect_image;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      CardView cvCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectImage == null) {
        break missingId;
      }

      id = R.id.cv_inspect_image;
      CardView cvInspectImage = ViewBindings.findChildViewById(rootView, id);
      if (cvInspectImage == null) {
        break missingId;
      }

      id = R.id.cv_maintenance_image;
      CardView cvMaintenanceImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMaintenanceImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect_image_count;
      TextView tvCollectImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectImageCount == null) {
        break missingId;
      }

      id = R.id.tv_collect_image_size;
      TextView tvCollectImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectImageSize == null) {
        break missingId;
      }

      id = R.id.tv_inspect_image_count;
      TextView tvInspectImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectImageCount == null) {
        break missingId;
      }

      id = R.id.tv_inspect_image_size;
      TextView tvInspectImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectImageSize == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_image_count;
      TextView tvMaintenanceImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceImageCount == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_image_size;
      TextView tvMaintenanceImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceImageSize == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a CoordinatorLayout makes
      // the cast throw ClassCastException.
      return new ActivityImageConsoleV2Binding((CoordinatorLayout) rootView, cvCollectImage,
          cvInspectImage, cvMaintenanceImage, toolbar, tvCollectImageCount, tvCollectImageSize,
          tvInspectImageCount, tvInspectImageSize, tvMaintenanceImageCount, tvMaintenanceImageSize);
    }
    // Example: if the three cards are present but the toolbar is not, id was last set to
    // R.id.toolbar, so the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
