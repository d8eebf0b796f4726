/*
 * Binds the fragment_message_forward_dialog layout, with a text input, a RecyclerView, and four
 * TextViews, to final fields under a FrameLayout root. Each inflate overload inflates the layout
 * and passes the root to bind. bind finds the six children in a fixed order and throws on the
 * first one missing. Only a full set reaches the private constructor, so every field is non-null.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.message.R;

public final class FragmentMessageForwardDialogBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view is assigned once, from a successful child lookup in bind.
   */
  @NonNull
  public final EditText etMessage;

  /**
   * Typed as RecyclerView, so the view under rv_to_accounts must be one, or the assignment in bind
   * fails.
   */
  @NonNull
  public final RecyclerView rvToAccounts;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForwardHint;

  @NonNull
  public final TextView tvMessageSummary;

  @NonNull
  public final TextView tvSend;

  private FragmentMessageForwardDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etMessage, @NonNull RecyclerView rvToAccounts, @NonNull TextView tvCancel,
      @NonNull TextView tvForwardHint, @NonNull TextView tvMessageSummary,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.rvToAccounts = rvToAccounts;
    this.tvCancel = tvCancel;
    this.tvForwardHint = tvForwardHint;
    this.tvMessageSummary = tvMessageSummary;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no LayoutParams are built for the root and it is not attached anywhere.
   */
  @NonNull
  public static FragmentMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for the root's LayoutParams. Attaching
    // follows explicitly.
    View root = inflater.inflate(R.layout.fragment_message_forward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for six IDs among rootView's children. rootView itself is not matched by
   * findChildViewById.
   */
  @NonNull
  public static FragmentMessageForwardDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break leaves id set to the ID that failed and skips the return.
    missingId: {
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.rv_to_accounts;
      RecyclerView rvToAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvToAccounts == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_forward_hint;
      TextView tvForwardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardHint == null) {
        break missingId;
      }

      id = R.id.tv_message_summary;
      TextView tvMessageSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSummary == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six views are found. A root of another class
      // throws ClassCastException here.
      return new FragmentMessageForwardDialogBinding((FrameLayout) rootView, etMessage,
          rvToAccounts, tvCancel, tvForwardHint, tvMessageSummary, tvSend);
    }
    // Example: if et_message is absent, the first check breaks at once and the message names
    // et_message, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
