/*
 * Binds the item_statistics_mine layout, a LinearLayout root, to nine typed child views. inflate
 * creates the view tree and can add it to a parent, then always goes through bind. bind resolves
 * every id in a fixed order and either returns a fully populated binding or throws naming the
 * first id it could not find. Because every field is assigned only after all lookups succeed,
 * callers can use any field without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemStatisticsMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llItemsTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvItemsTitle;

  @NonNull
  public final TextView tvNumberOfDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vItemsTitleSplit;

  @NonNull
  public final View vListSplit;

  private ItemStatisticsMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llItemsTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvItemsTitle, @NonNull TextView tvNumberOfDate,
      @NonNull TextView tvTitle, @NonNull View vItemsTitleSplit, @NonNull View vListSplit) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivExpand = ivExpand;
    this.llItemsTitle = llItemsTitle;
    this.rvList = rvList;
    this.tvItemsTitle = tvItemsTitle;
    this.tvNumberOfDate = tvNumberOfDate;
    this.tvTitle = tvTitle;
    this.vItemsTitleSplit = vItemsTitleSplit;
    this.vListSplit = vListSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root. A caller that later adds it to a container should use the
    // three-argument overload with that container, so the root gets layout params from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. attachToParent is applied by addView next, so the method still
    // returns this binding and not the parent.
    View root = inflater.inflate(R.layout.item_statistics_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or a
      // NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the thrown exception.
    int id;
    // If both ll_items_title and tv_title are missing, the message names only ll_items_title,
    // because it is checked earlier in this block.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_items_title;
      LinearLayout llItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemsTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_items_title;
      TextView tvItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_of_date;
      TextView tvNumberOfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_items_title_split;
      View vItemsTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (vItemsTitleSplit == null) {
        break missingId;
      }

      id = R.id.v_list_split;
      View vListSplit = ViewBindings.findChildViewById(rootView, id);
      if (vListSplit == null) {
        break missingId;
      }

      // The only exit that returns normally; the root must be a LinearLayout or the cast fails.
      return new ItemStatisticsMineBinding((LinearLayout) rootView, clTitle, ivExpand, llItemsTitle,
          rvList, tvItemsTitle, tvNumberOfDate, tvTitle, vItemsTitleSplit, vListSplit);
    }
    // getResourceName yields the full "package:id/entry" form, so a missing tv_number_of_date is
    // reported as "<package>:id/tv_number_of_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
