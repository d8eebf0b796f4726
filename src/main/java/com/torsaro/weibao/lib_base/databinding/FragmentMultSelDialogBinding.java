/*
 * Binds the fragment_mult_sel_dialog layout: a LinearLayout root with a delete icon, a
 * RecyclerView list and a submit text. inflate loads the layout unattached, optionally appends it
 * to the parent, and passes the root to bind. bind checks img_del, then rv_list, then tv_submit,
 * and throws a NullPointerException for the first one absent.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class FragmentMultSelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSubmit;

  private FragmentMultSelDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDel,
      @NonNull RecyclerView rvList, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.rvList = rvList;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultSelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultSelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is manual, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_mult_sel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultSelDialogBinding bind(@NonNull View rootView) {
    int id;
    // If rv_list and tv_submit are both missing, the error names rv_list, since it is checked
    // first.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The generic result is checked on assignment, so a non-RecyclerView under rv_list throws
      // ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root cast to LinearLayout is unchecked.
      return new FragmentMultSelDialogBinding((LinearLayout) rootView, imgDel, rvList, tvSubmit);
    }
    // id still holds the failed lookup's id, turned into a name such as "<package>:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
