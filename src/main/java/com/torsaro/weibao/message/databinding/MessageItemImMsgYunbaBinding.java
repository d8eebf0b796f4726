/*
 * Binds the message_item_im_msg_yunba layout by finding seven required child views by id under a
 * LinearLayout root and holding them in public final fields. Either inflate overload builds the
 * view tree and hands it to bind. bind looks the views up in a fixed order and stops at the first
 * one that is absent, so a binding object exists only when every view was found.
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

public final class MessageItemImMsgYunbaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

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

  private MessageItemImMsgYunbaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llReply, @NonNull TextView tvRegisterCode, @NonNull TextView tvReplay,
      @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.llReply = llReply;
    this.tvRegisterCode = tvRegisterCode;
    this.tvReplay = tvReplay;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemImMsgYunbaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemImMsgYunbaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned View is this item's own root; when attaching is requested it is done by addView,
    // which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.message_item_im_msg_yunba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemImMsgYunbaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so when a null check breaks out of this block, id
    // still names the absent view and the message below reports that exact id.
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_reply;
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

      // The cast requires the bound view to be a LinearLayout; any other root type fails with a
      // ClassCastException instead of the missing-view error.
      return new MessageItemImMsgYunbaBinding((LinearLayout) rootView, llInfo, llReply,
          tvRegisterCode, tvReplay, tvSummary, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
