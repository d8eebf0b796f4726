/*
 * Inflates or wraps the item_p_t_staff_track layout and keeps its twelve child views as final
 * fields: two ConstraintLayouts, an ImageView, a LinearLayout, six TextViews and two plain Views.
 * Both inflate overloads pass the inflated root to bind, which looks up the children one by one in
 * a fixed order. The private constructor runs only after all twelve lookups succeed; the first
 * absent ID ends the search and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemPTStaffTrackBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot; all twelve public fields are found among its
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPoint;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Only bind calls this, and only with non-null views, which keeps the NonNull annotations on the
   * fields true.
   */
  private ItemPTStaffTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoint, @NonNull ConstraintLayout clType,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llTags, @NonNull TextView tvAddress,
      @NonNull TextView tvDatetime, @NonNull TextView tvLift, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvType, @NonNull View vLineBottom,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.clPoint = clPoint;
    this.clType = clType;
    this.ivPoint = ivPoint;
    this.llTags = llTags;
    this.tvAddress = tvAddress;
    this.tvDatetime = tvDatetime;
    this.tvLift = tvLift;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvType = tvType;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPTStaffTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPTStaffTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; adding it to the parent happens in
    // the next step when attachToParent is true.
    View root = inflater.inflate(R.layout.item_p_t_staff_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPTStaffTrackBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id".
    int id;
    // Labelled block: success returns from inside, and each break jumps past it to the error path
    // with id still set.
    missingId: {
      // Order matters for reporting: if cl_point and cl_type are present but iv_point is absent,
      // the exception names iv_point and the later IDs are never checked.
      id = R.id.cl_point;
      ConstraintLayout clPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      // Looked up as a plain View, so any view type in the layout with this ID satisfies the
      // check.
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemPTStaffTrackBinding((ConstraintLayout) rootView, clPoint, clType, ivPoint,
          llTags, tvAddress, tvDatetime, tvLift, tvTag1, tvTag2, tvType, vLineBottom, vLineTop);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
