/*
 * Wraps the remark dialog layout so its child views can be reached as typed final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every required child
 * once and either returns a fully populated instance or throws naming the first id it could not
 * find, so callers never receive a partly filled binding.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentPunchSiteRemarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final TextView tvActionCancel;

  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vActionSplit;

  private FragmentPunchSiteRemarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull ConstraintLayout llAction,
      @NonNull TextView tvActionCancel, @NonNull TextView tvActionConfirm,
      @NonNull TextView tvTitle, @NonNull View vActionSplit) {
    this.rootView = rootView;
    this.etName = etName;
    this.llAction = llAction;
    this.tvActionCancel = tvActionCancel;
    this.tvActionConfirm = tvActionConfirm;
    this.tvTitle = tvTitle;
    this.vActionSplit = vActionSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchSiteRemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchSiteRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is always left to the explicit addView below; attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_punch_site_remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchSiteRemarkDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each one sets id before searching; e.g. if et_name is
    // found but ll_action is not, id still holds R.id.ll_action when the block is left.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_action_cancel;
      TextView tvActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_action_confirm;
      TextView tvActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_action_split;
      View vActionSplit = ViewBindings.findChildViewById(rootView, id);
      if (vActionSplit == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentPunchSiteRemarkDialogBinding((LinearLayout) rootView, etName, llAction,
          tvActionCancel, tvActionConfirm, tvTitle, vActionSplit);
    }
    // Turns the numeric id into its "package:type/name" resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
