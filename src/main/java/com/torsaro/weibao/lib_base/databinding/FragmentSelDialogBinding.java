/*
 * Binds the fragment_sel_dialog layout: a LinearLayout root holding a cancel Button and a
 * RecyclerView. inflate loads the layout unattached, optionally appends it to the parent, and
 * hands the root to bind. bind requires both children and throws a NullPointerException naming the
 * first one missing.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class FragmentSelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnCancel;

  @NonNull
  public final RecyclerView rvList;

  private FragmentSelDialogBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnCancel,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.mBtnCancel = mBtnCancel;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelDialogBinding bind(@NonNull View rootView) {
    int id;
    // mBtn_Cancel is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.mBtn_Cancel;
      Button mBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The generic result is checked on assignment; a view of another class under rv_list throws
      // ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked and throws for any other root type.
      return new FragmentSelDialogBinding((LinearLayout) rootView, mBtnCancel, rvList);
    }
    // Gives a name such as "<package>:id/rv_list" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
