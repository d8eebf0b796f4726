/*
 * Holds typed references for the common_search_history2 layout, whose ConstraintLayout root holds
 * a delete icon and a history RecyclerView. The root is exposed twice, as getRoot and as
 * layHistorySearch. inflate loads the layout without attaching, optionally appends the root to the
 * parent, then hands it to bind. bind looks up each required child and throws on the first one
 * that is absent.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class CommonSearchHistory2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ConstraintLayout layHistorySearch;

  @NonNull
  public final RecyclerView searchHistory;

  private CommonSearchHistory2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull ConstraintLayout layHistorySearch, @NonNull RecyclerView searchHistory) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.layHistorySearch = layHistorySearch;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view as the layout root rather
    // than the parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.common_search_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchHistory2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the id it searched for, so the error
    // below names exactly that view.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      // The root is the layHistorySearch container itself, so it is cast rather than searched; a
      // root of another type throws ClassCastException.
      ConstraintLayout layHistorySearch = (ConstraintLayout) rootView;

      id = R.id.searchHistory;
      RecyclerView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      return new CommonSearchHistory2Binding((ConstraintLayout) rootView, imgDel,
          layHistorySearch, searchHistory);
    }
    // Turns the id into its resource name, e.g. "<package>:id/img_del", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
