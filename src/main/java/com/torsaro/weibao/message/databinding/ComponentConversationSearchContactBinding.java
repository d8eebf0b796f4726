/*
 * Gives typed, final fields for the views of the component_conversation_search_contact layout, so
 * callers reach them without findViewById. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up six child IDs in turn and either builds the binding or throws. bind
 * can also wrap a root that was inflated elsewhere. The root must be a LinearLayout. Once an
 * instance exists, every field is non-null, because the private constructor is reached only after
 * every lookup has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.message.R;

public final class ComponentConversationSearchContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view below comes from a child lookup in bind, so none of them is the root itself.
   */
  @NonNull
  public final ConstraintLayout clContactMore;

  @NonNull
  public final ImageView ivContactMore;

  @NonNull
  public final ImageView ivContactMoreEnter;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvContactMore;

  @NonNull
  public final TextView tvContactTitle;

  private ComponentConversationSearchContactBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContactMore, @NonNull ImageView ivContactMore,
      @NonNull ImageView ivContactMoreEnter, @NonNull RecyclerView rvContactList,
      @NonNull TextView tvContactMore, @NonNull TextView tvContactTitle) {
    this.rootView = rootView;
    this.clContactMore = clContactMore;
    this.ivContactMore = ivContactMore;
    this.ivContactMoreEnter = ivContactMoreEnter;
    this.rvContactList = rvContactList;
    this.tvContactMore = tvContactMore;
    this.tvContactTitle = tvContactTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes produce no LayoutParams.
   * Whoever later adds the root to a container must supply them.
   */
  @NonNull
  public static ComponentConversationSearchContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ComponentConversationSearchContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from parent for the
    // root without adding it. The add happens below, and only on request.
    View root = inflater.inflate(R.layout.component_conversation_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks happen in the order written. ViewBindings.findChildViewById searches the children of
   * rootView, not rootView itself, so an ID set on the root would not be found.
   */
  @NonNull
  public static ComponentConversationSearchContactBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of the labeled block to the throw below, and id still holds the
    // ID that failed. The return inside the block is the only exit when all six views are found.
    missingId: {
      id = R.id.cl_contact_more;
      ConstraintLayout clContactMore = ViewBindings.findChildViewById(rootView, id);
      if (clContactMore == null) {
        break missingId;
      }

      id = R.id.iv_contact_more;
      ImageView ivContactMore = ViewBindings.findChildViewById(rootView, id);
      if (ivContactMore == null) {
        break missingId;
      }

      id = R.id.iv_contact_more_enter;
      ImageView ivContactMoreEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivContactMoreEnter == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tv_contact_more;
      TextView tvContactMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMore == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all six children
      // were found.
      return new ComponentConversationSearchContactBinding((LinearLayout) rootView, clContactMore,
          ivContactMore, ivContactMoreEnter, rvContactList, tvContactMore, tvContactTitle);
    }
    // Example: if iv_contact_more and tv_contact_title are both absent, the block stops at
    // iv_contact_more. id still holds R.id.iv_contact_more, and getResourceName yields its
    // package:id/iv_contact_more form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
