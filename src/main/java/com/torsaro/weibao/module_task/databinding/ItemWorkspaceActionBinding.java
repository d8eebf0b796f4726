/*
 * Holds typed references to the ivAction and tvName children of the item_workspace_action layout.
 * Both inflate overloads end in bind, which looks up each required child by id in order. It then
 * either builds the binding or throws, naming the first id it cannot find. The root must be a
 * LinearLayout for the cast in bind to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemWorkspaceActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvName;

  private ItemWorkspaceActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved against it; attaching happens
    // separately below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_workspace_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labelled block while id still holds the missing view's id,
    // so the constructor is skipped.
    missingId: {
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

      return new ItemWorkspaceActionBinding((LinearLayout) rootView, ivAction, tvName);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
