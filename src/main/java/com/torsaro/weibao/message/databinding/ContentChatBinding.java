/*
 * Binds the nine views of the content_chat layout, including a ChatLayout and a nested
 * title_bar_layout ConstraintLayout, to final fields of one object. Either inflate overload
 * creates the tree and hands its root to bind. bind can also be used alone on a root that already
 * exists. bind looks up each required ID in a fixed order, throws on the first one absent, and
 * otherwise calls the private constructor. As a result, every field of a constructed instance
 * refers to a real child view.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.torsaro.weibao.message.R;

public final class ContentChatBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned only from successful lookups in bind, so a caller can use any
   * of them without a null check.
   */
  @NonNull
  public final LinearLayout chatActionBtn;

  @NonNull
  public final RelativeLayout chatBackArea;

  /**
   * Typed as the library's ChatLayout, so the view under chat_layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final ImageView chatback;

  @NonNull
  public final ImageView imageright;

  @NonNull
  public final TextView titleBarDividLine;

  /**
   * This is a child found by title_bar_layout and is distinct from rootView, although both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final TextView titleTop;

  private ContentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatActionBtn, @NonNull RelativeLayout chatBackArea,
      @NonNull ChatLayout chatLayout, @NonNull ImageView chatback, @NonNull ImageView imageright,
      @NonNull TextView titleBarDividLine, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleBottom, @NonNull TextView titleTop) {
    this.rootView = rootView;
    this.chatActionBtn = chatActionBtn;
    this.chatBackArea = chatBackArea;
    this.chatLayout = chatLayout;
    this.chatback = chatback;
    this.imageright = imageright;
    this.titleBarDividLine = titleBarDividLine;
    this.titleBarLayout = titleBarLayout;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
  }

  /**
   * Returns the same object every time, the root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from any container and is not
   * attached to one.
   */
  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true, addView is
   * called on it.
   */
  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is used only to build LayoutParams for the root, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.content_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nine child lookups. ViewBindings.findChildViewById skips rootView itself and searches
   * beneath it.
   */
  @NonNull
  public static ContentChatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break leaves id set to the ID that just failed, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.chatActionBtn;
      LinearLayout chatActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatActionBtn == null) {
        break missingId;
      }

      id = R.id.chatBackArea;
      RelativeLayout chatBackArea = ViewBindings.findChildViewById(rootView, id);
      if (chatBackArea == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatback;
      ImageView chatback = ViewBindings.findChildViewById(rootView, id);
      if (chatback == null) {
        break missingId;
      }

      id = R.id.imageright;
      ImageView imageright = ViewBindings.findChildViewById(rootView, id);
      if (imageright == null) {
        break missingId;
      }

      id = R.id.titleBarDividLine;
      TextView titleBarDividLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDividLine == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleBottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.titleTop;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast is made only after all nine lookups pass. A root of another
      // class therefore fails here with ClassCastException, not with the missing-view error.
      return new ContentChatBinding((ConstraintLayout) rootView, chatActionBtn, chatBackArea,
          chatLayout, chatback, imageright, titleBarDividLine, titleBarLayout, titleBottom,
          titleTop);
    }
    // Example: with only chat_layout absent, the checks for chatActionBtn and chatBackArea pass
    // and the third check breaks. The message then names the chat_layout entry in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
