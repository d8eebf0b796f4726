/*
 * Binds the task_item_replace_parts layout: a LinearLayout-rooted view with name and count inputs,
 * count increase and reduce images, add and remove action texts, and a photo list. Inflation goes
 * through bind, which resolves fourteen child views in a fixed order. Bind stops at the first
 * missing view and throws a NullPointerException with its resource name. Only when all fourteen
 * are found does it cast the root and call the private constructor. The binding keeps no state
 * beyond these final references, so callers wire listeners, adapters and text themselves.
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

import com.torsaro.weibao.lib_base.widget.RecyclerViewEditText;
import com.torsaro.weibao.module_task.R;

public final class TaskItemReplacePartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with id cl_action must be of that class, or bind
   * fails on the cast.
   */
  @NonNull
  public final ConstraintLayout clAction;

  /**
   * Both input fields use the RecyclerViewEditText type from lib_base, so the layout must declare
   * that class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final RecyclerViewEditText etCount;

  @NonNull
  public final RecyclerViewEditText etName;

  @NonNull
  public final ImageView ivCountIncrease;

  @NonNull
  public final ImageView ivCountReduce;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llPhotoCount;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvActionAdd;

  @NonNull
  public final TextView tvActionRemove;

  @NonNull
  public final TextView tvCountHint;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPhotoNumber;

  /**
   * Typed only as View, so any view class with id v_photo_split_line satisfies the lookup.
   */
  @NonNull
  public final View vPhotoSplitLine;

  /**
   * Private; bind is the only caller, and it passes the fourteen views in declaration order.
   */
  private TaskItemReplacePartsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull RecyclerViewEditText etCount,
      @NonNull RecyclerViewEditText etName, @NonNull ImageView ivCountIncrease,
      @NonNull ImageView ivCountReduce, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llPhotoCount, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvActionAdd, @NonNull TextView tvActionRemove,
      @NonNull TextView tvCountHint, @NonNull TextView tvNameHint, @NonNull TextView tvPhotoNumber,
      @NonNull View vPhotoSplitLine) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.etCount = etCount;
    this.etName = etName;
    this.ivCountIncrease = ivCountIncrease;
    this.ivCountReduce = ivCountReduce;
    this.llCount = llCount;
    this.llPhotoCount = llPhotoCount;
    this.rvPhotos = rvPhotos;
    this.tvActionAdd = tvActionAdd;
    this.tvActionRemove = tvActionRemove;
    this.tvCountHint = tvCountHint;
    this.tvNameHint = tvNameHint;
    this.tvPhotoNumber = tvPhotoNumber;
    this.vPhotoSplitLine = vPhotoSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemReplacePartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemReplacePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the item's own root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.task_item_replace_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, as long as it is a LinearLayout containing every required
   * id.
   */
  @NonNull
  public static TaskItemReplacePartsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that failed.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing. A layout lacking both
      // cl_action and et_name reports only cl_action.
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.et_count;
      RecyclerViewEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_name;
      RecyclerViewEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_count_increase;
      ImageView ivCountIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivCountIncrease == null) {
        break missingId;
      }

      id = R.id.iv_count_reduce;
      ImageView ivCountReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivCountReduce == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_photo_count;
      LinearLayout llPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoCount == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_action_add;
      TextView tvActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAdd == null) {
        break missingId;
      }

      id = R.id.tv_action_remove;
      TextView tvActionRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRemove == null) {
        break missingId;
      }

      id = R.id.tv_count_hint;
      TextView tvCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_photo_number;
      TextView tvPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNumber == null) {
        break missingId;
      }

      id = R.id.v_photo_split_line;
      // The final lookup. A null here still breaks out, so all fourteen views are required.
      View vPhotoSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoSplitLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new TaskItemReplacePartsBinding((LinearLayout) rootView, clAction, etCount, etName,
          ivCountIncrease, ivCountReduce, llCount, llPhotoCount, rvPhotos, tvActionAdd,
          tvActionRemove, tvCountHint, tvNameHint, tvPhotoNumber, vPhotoSplitLine);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
