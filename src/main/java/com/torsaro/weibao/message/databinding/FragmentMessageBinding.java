/*
 * Binds the fragment_message layout, with its search bar, ConversationLayout, empty-state views,
 * appcompat Toolbar and toolbar divider, to final fields. The inflate overloads create the tree
 * and delegate to bind, and bind can also wrap a root inflated by other means. bind resolves eight
 * child IDs in the order written and throws a NullPointerException naming the first absent one.
 * Otherwise it casts the root to ConstraintLayout and constructs the binding. No field of a built
 * instance is null.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.torsaro.weibao.message.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts whatever root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields come from child lookups below the root and are set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clSearchBar;

  /**
   * Must be the library's ConversationLayout, or the assignment from the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as androidx.appcompat Toolbar, so a view of another toolbar class under that ID fails
   * the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Plain View, so the lookup accepts any view class with v_toolbar_line.
   */
  @NonNull
  public final View vToolbarLine;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull ConversationLayout conversationLayout,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearchHint, @NonNull View vToolbarLine) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.conversationLayout = conversationLayout;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvSearchHint = tvSearchHint;
    this.vToolbarLine = vToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: parent only shapes the root's LayoutParams here, and the add follows
    // if requested.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eight IDs among rootView's descendants. findChildViewById does not match rootView
   * itself.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any failed lookup breaks to the throw with id still holding the ID that was just tried.
    missingId: {
      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.v_toolbar_line;
      View vToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after all eight
      // lookups have passed.
      return new FragmentMessageBinding((ConstraintLayout) rootView, clSearchBar,
          conversationLayout, ivEmpty, llEmpty, toolbar, tvEmpty, tvSearchHint, vToolbarLine);
    }
    // Example: if toolbar and tv_empty are both missing, the first four checks pass, the toolbar
    // check breaks, and the message names toolbar, not tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
