/*
 * Binds title_bar_layout: a RelativeLayout root plus views for a page title and for left and right
 * groups, icons and texts, all held in public final fields. bind finds six views by id in a fixed
 * order and reuses the root itself as pageTitleLayout. It returns a binding only when all six are
 * present; otherwise it throws a NullPointerException naming the first absent id. Both inflate
 * overloads build the tree detached and pass it to bind. The fields are set once in the
 * constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.message.R;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pageTitle;

  /**
   * Same object as rootView; the root carries this id, so no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout pageTitleLayout;

  /**
   * This and the other looked-up views are searched among the root's descendants, so they need not
   * be direct children of the RelativeLayout.
   */
  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleLayout, @NonNull LinearLayout pageTitleLeftGroup,
      @NonNull ImageView pageTitleLeftIcon, @NonNull TextView pageTitleLeftText,
      @NonNull LinearLayout pageTitleRightGroup, @NonNull ImageView pageTitleRightIcon,
      @NonNull TextView pageTitleRightText) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must put getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is this layout's root rather than parent;
    // when attachToParent is true the root is added explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which id is reported: if page_title and page_title_right_text were
    // both absent, the message names page_title, because its check runs first and breaks out
    // before id changes again.
    missingId: {
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // This step does not assign id, so a failure in a later lookup still reports the id of the
      // view being searched at that moment.
      RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the nine arguments map one to one onto rootView
      // and the eight public fields.
      return new TitleBarLayoutBinding((RelativeLayout) rootView, pageTitle, pageTitleLayout,
          pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText, pageTitleRightGroup,
          pageTitleRightIcon, pageTitleRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
