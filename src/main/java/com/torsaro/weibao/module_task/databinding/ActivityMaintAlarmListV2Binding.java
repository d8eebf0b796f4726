/*
 * Gives typed access to the seven required views of the activity_maint_alarm_list_v2 layout, whose
 * root is a CoordinatorLayout. inflate creates the tree without letting the inflater attach it and
 * hands it to bind. bind finds each child by id in field order and constructs the holder only if
 * none is missing. A missing child ends the search at once and raises a NullPointerException
 * naming that id, so each call reports at most one missing view.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityMaintAlarmListV2Binding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind stores it after casting to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPositionTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every field is
   * non-null.
   */
  private ActivityMaintAlarmListV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvContentTitle,
      @NonNull TextView tvHint, @NonNull TextView tvPositionTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvContentTitle = tvContentTitle;
    this.tvHint = tvHint;
    this.tvPositionTitle = tvPositionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintAlarmListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot, for example
    // as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintAlarmListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root instead of the parent, which bind needs
    // for its cast, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_maint_alarm_list_v2, parent, false);
    // Manual attach: a true flag with a null parent would fail here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintAlarmListV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // On any failed lookup, control leaves this block with id holding the missing view's id and
    // falls to the throw below.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned views; a root that is not a
      // CoordinatorLayout fails at this cast.
      return new ActivityMaintAlarmListV2Binding((CoordinatorLayout) rootView, clContent, clTitle,
          rvList, toolbar, tvContentTitle, tvHint, tvPositionTitle);
    }
    // Converts the last attempted id into its resource name. If tv_hint is absent, for example,
    // tv_position_title is never searched and the message names tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
