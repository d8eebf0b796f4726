/*
 * Turns the self-repair card layout into a typed holder for one LinearLayout and six TextViews.
 * The inflate overloads create the root view and pass it to bind, and bind searches the children
 * in a fixed order and stops at the first one absent. Callers then reach the views through the
 * public final fields and getRoot, with no further lookups.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.message.R;

/**
 * Binds the views of R.layout.item_im_msg_self_repair_chat (a self-repair message card).
 */
public final class ItemImMsgSelfRepairChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemImMsgSelfRepairChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReply, @NonNull TextView tvRegisterCode, @NonNull TextView tvReplay, @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.tvRegisterCode = tvRegisterCode;
    this.tvReplay = tvReplay;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMsgSelfRepairChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMsgSelfRepairChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView still applies the parent's
    // layout parameters to the root. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_im_msg_self_repair_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMsgSelfRepairChatBinding bind(@NonNull View rootView) {
    int id;
    // The block is left with break as soon as a lookup returns null, and code after the block runs
    // only in that case, because a complete match returns from inside it.
    missingId: {
      id = R.id.ll_reply;
      // The generic lookup is assigned to the declared type, so a child with this id but a
      // different view class throws a ClassCastException here rather than returning null.
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reaching this line means all seven children were found. The cast needs the layout root
      // itself to be a LinearLayout.
      return new ItemImMsgSelfRepairChatBinding((LinearLayout) rootView, llReply, tvRegisterCode, tvReplay, tvSummary, tvTime, tvTitle, tvType);
    }
    // Here id holds the last id tried, which is the missing one, so the exception names that
    // resource, for example the tv_time id when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

