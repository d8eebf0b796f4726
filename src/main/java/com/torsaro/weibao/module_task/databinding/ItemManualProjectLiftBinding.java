/*
 * Gives typed access to the views of the item_manual_project_lift layout under a ConstraintLayout
 * root: four LinearLayouts and six TextViews. Callers get an instance from inflate, which inflates
 * the layout and then binds it, or by passing an existing root to bind. bind resolves the ten IDs
 * in order, keeping id pointing at the one being tried. It builds the object only if no lookup
 * came back null, and otherwise throws a NullPointerException with the resource name of the
 * missing ID.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemManualProjectLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layCount;

  @NonNull
  public final LinearLayout layNok;

  @NonNull
  public final LinearLayout layTime;

  /**
   * Backed by the ID liftName_lay, whose mixed case differs from the other IDs in this layout; the
   * field name turns it into liftNameLay.
   */
  @NonNull
  public final LinearLayout liftNameLay;

  @NonNull
  public final TextView tvCount;

  /**
   * tvCountLable and tvTimeLable come from tv_count_lable and tv_time_lable and are separate views
   * from tvCount and tvTime, each with its own ID.
   */
  @NonNull
  public final TextView tvCountLable;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvNok;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLable;

  private ItemManualProjectLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layCount, @NonNull LinearLayout layNok, @NonNull LinearLayout layTime,
      @NonNull LinearLayout liftNameLay, @NonNull TextView tvCount,
      @NonNull TextView tvCountLable, @NonNull TextView tvLift, @NonNull TextView tvNok,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLable) {
    this.rootView = rootView;
    this.layCount = layCount;
    this.layNok = layNok;
    this.layTime = layTime;
    this.liftNameLay = liftNameLay;
    this.tvCount = tvCount;
    this.tvCountLable = tvCountLable;
    this.tvLift = tvLift;
    this.tvNok = tvNok;
    this.tvTime = tvTime;
    this.tvTimeLable = tvTimeLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualProjectLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so no parent is ever touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualProjectLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_manual_project_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualProjectLiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_count;
      LinearLayout layCount = ViewBindings.findChildViewById(rootView, id);
      if (layCount == null) {
        break missingId;
      }

      id = R.id.lay_nok;
      LinearLayout layNok = ViewBindings.findChildViewById(rootView, id);
      if (layNok == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      // If liftName_lay is missing, the exception names liftName_lay and the lookups from tv_count
      // onward are not run.
      id = R.id.liftName_lay;
      LinearLayout liftNameLay = ViewBindings.findChildViewById(rootView, id);
      if (liftNameLay == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_lable;
      TextView tvCountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLable == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_nok;
      TextView tvNok = ViewBindings.findChildViewById(rootView, id);
      if (tvNok == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_lable;
      TextView tvTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLable == null) {
        break missingId;
      }

      // The constructor takes the views in the same order they were looked up; swapping two
      // arguments of the same type, such as two of the six TextViews, would still compile but
      // would put views in the wrong fields.
      return new ItemManualProjectLiftBinding((ConstraintLayout) rootView, layCount, layNok, layTime,
          liftNameLay, tvCount, tvCountLable, tvLift, tvNok, tvTime, tvTimeLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
