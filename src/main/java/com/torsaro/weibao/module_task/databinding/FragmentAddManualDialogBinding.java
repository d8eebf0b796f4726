/*
 * Binds the fragment_add_manual_dialog layout: a LinearLayout root with a name input, a relative
 * container, a view held as plain View, two action texts, a hint and a title. bind checks the
 * seven ids in declaration order and constructs the binding only after all of them resolve;
 * inflate creates the tree first and then calls bind.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentAddManualDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout layHorizontal;

  /**
   * Declared as plain View, so bind accepts whatever view class carries the no_v_yes id in the
   * layout.
   */
  @NonNull
  public final View noVYes;

  @NonNull
  public final TextView tvActionCancel;

  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddManualDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull RelativeLayout layHorizontal, @NonNull View noVYes,
      @NonNull TextView tvActionCancel, @NonNull TextView tvActionConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.layHorizontal = layHorizontal;
    this.noVYes = noVYes;
    this.tvActionCancel = tvActionCancel;
    this.tvActionConfirm = tvActionConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root's layout_* attributes are not
   * resolved and nothing is attached.
   */
  @NonNull
  public static FragmentAddManualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_manual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the returned root, which is the inflated layout itself and not the parent,
    // even when attachToParent added it.
    return bind(root);
  }

  @NonNull
  public static FragmentAddManualDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.lay_horizontal;
      RelativeLayout layHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (layHorizontal == null) {
        break missingId;
      }

      // Unlike the typed lookups, this one cannot fail on view class: a view of any type with id
      // no_v_yes is accepted.
      id = R.id.no_v_yes;
      View noVYes = ViewBindings.findChildViewById(rootView, id);
      if (noVYes == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddManualDialogBinding((LinearLayout) rootView, etName, layHorizontal,
          noVYes, tvActionCancel, tvActionConfirm, tvHint, tvTitle);
    }
    // Seven lookups share this exit; id holds whichever came back null first, e.g. tv_hint missing
    // after tv_action_confirm was found reports tv_hint, even if tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
