/*
 * Binds the fragment_login_app_error_dialog layout to a message text, confirm and cancel texts,
 * and two divider views. inflate builds the tree with the inflater's attach flag off, adds it to
 * the parent only on request, and calls bind. bind finds all five children by ID, throwing a
 * NullPointerException that names the first one missing, and then calls the private constructor.
 * getRoot returns the root LinearLayout.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

/** Binding class for view fragment_login_app_error_dialog.xml */
public final class FragmentLoginAppErrorDialogBinding implements ViewBinding {

  /**
   * Root returned by getRoot. It is cast from the view given to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  /** The view with the ID tv_cancel_btn. */
  @NonNull public final TextView tvCancelBtn;

  /** The view with the ID tv_confirm_btn. */
  @NonNull public final TextView tvConfirmBtn;

  /** The view with the ID tv_message. */
  @NonNull public final TextView tvMessage;

  /** The view with the ID v_split_horizontal. */
  @NonNull public final View vSplitHorizontal;

  /** The view with the ID v_split_vertical. */
  @NonNull public final View vSplitVertical;

  /**
   * Only bind calls this, after confirming that each of the five children exists.
   */
  private FragmentLoginAppErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvConfirmBtn,
      @NonNull TextView tvMessage, @NonNull View vSplitHorizontal, @NonNull View vSplitVertical) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvMessage = tvMessage;
    this.vSplitHorizontal = vSplitHorizontal;
    this.vSplitVertical = vSplitVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAppErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAppErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, inflate returns the layout's root view itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.fragment_login_app_error_dialog, parent, false);
    // Manual attachment. It dereferences parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAppErrorDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // IDs are checked in this order. If both tv_cancel_btn and tv_message are missing, only
      // tv_cancel_btn appears in the error.
      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_split_horizontal;
      // The dividers are typed as plain View, so their lookups accept any view class with these
      // IDs.
      View vSplitHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vSplitHorizontal == null) {
        break missingId;
      }

      id = R.id.v_split_vertical;
      View vSplitVertical = ViewBindings.findChildViewById(rootView, id);
      if (vSplitVertical == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a wrong root type surfaces
      // as a ClassCastException rather than a missing-view error.
      return new FragmentLoginAppErrorDialogBinding((LinearLayout) rootView, tvCancelBtn,
          tvConfirmBtn, tvMessage, vSplitHorizontal, vSplitVertical);
    }
    // id holds the failing lookup's ID, and getResourceName converts it into the full resource
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
