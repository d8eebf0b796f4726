/*
 * Holds typed references to the imgLable, imgWait, ivAction and tvName children of the
 * item_worktab_actions layout, with a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind checks each child id in turn and either builds the
 * binding or throws with the name of the first id it cannot find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemWorktabActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLable;

  @NonNull
  public final ImageView imgWait;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvName;

  private ItemWorktabActionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLable,
      @NonNull ImageView imgWait, @NonNull ImageView ivAction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLable = imgLable;
    this.imgWait = imgWait;
    this.ivAction = ivAction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorktabActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorktabActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is done below. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_worktab_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorktabActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order img_lable, img_wait, iv_action, tv_name. The first null breaks out
    // of the block with id still naming that view, so later ids are not checked.
    missingId: {
      id = R.id.img_lable;
      ImageView imgLable = ViewBindings.findChildViewById(rootView, id);
      if (imgLable == null) {
        break missingId;
      }

      id = R.id.img_wait;
      ImageView imgWait = ViewBindings.findChildViewById(rootView, id);
      if (imgWait == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four children were found. A root that is not a ConstraintLayout
      // fails the cast here.
      return new ItemWorktabActionsBinding((ConstraintLayout) rootView, imgLable, imgWait, ivAction,
          tvName);
    }
    // Converts the missing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
