/*
 * Binds the complaint form layout, exposing a submit button, a content EditText, a media
 * RecyclerView and two tip TextViews. bind checks the five ids in that order and throws on the
 * first one missing, so code that receives a binding can use every field without null checks. Both
 * inflate overloads go through bind, so they fail the same way.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.message.R;

/**
 * Binds the views of R.layout.message_activity_tim_tipoff (the complaint form).
 */
public final class MessageActivityTimTipoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView recyMedia;

  @NonNull
  public final TextView tvContentLengthTip;

  @NonNull
  public final TextView tvPicCountTip;

  private MessageActivityTimTipoffBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText edtContent, @NonNull RecyclerView recyMedia, @NonNull TextView tvContentLengthTip, @NonNull TextView tvPicCountTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContent = edtContent;
    this.recyMedia = recyMedia;
    this.tvContentLengthTip = tvContentLengthTip;
    this.tvPicCountTip = tvPicCountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityTimTipoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityTimTipoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added to parent only when asked. With
    // attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.message_activity_tim_tipoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityTimTipoffBinding bind(@NonNull View rootView) {
    int id;
    // If any of the five lookups fails, the code leaves the labelled block and falls through to
    // the exception below. The value left in id says which view was missing.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.recy_media;
      // The RecyclerView only has to exist in the layout. The binding sets no adapter or layout
      // manager on it, so the caller must do that before it shows items.
      RecyclerView recyMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyMedia == null) {
        break missingId;
      }

      id = R.id.tv_content_length_tip;
      TextView tvContentLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLengthTip == null) {
        break missingId;
      }

      id = R.id.tv_pic_count_tip;
      TextView tvPicCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCountTip == null) {
        break missingId;
      }

      // Only the root is cast, and it must be a LinearLayout. The children already carry the types
      // declared for them.
      return new MessageActivityTimTipoffBinding((LinearLayout) rootView, btnSubmit, edtContent, recyMedia, tvContentLengthTip, tvPicCountTip);
    }
    // The resource name, rather than the raw integer, goes into the NullPointerException message
    // so the missing view can be read off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

