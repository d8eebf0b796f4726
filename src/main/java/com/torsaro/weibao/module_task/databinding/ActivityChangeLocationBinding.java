/*
 * Wraps the change-location layout: a back button, a clear button, a search EditText with its
 * search text, a clear-history text and the result RecyclerView. inflate loads the layout and
 * hands it to bind. bind finds each child by id in the order the fields are declared, and either
 * returns a binding holding all six or throws, naming the first one it could not find. Callers
 * reach the views only through these final public fields after one of those calls.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for activity_change_location with a LinearLayout root. */
public final class ActivityChangeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton changeLocationBackIb;

  @NonNull
  public final ImageButton changeLocationClear;

  @NonNull
  public final EditText changeLocationEt;

  @NonNull
  public final TextView changeLocationSearchTv;

  @NonNull
  public final TextView searchAddressClearHistory;

  @NonNull
  public final RecyclerView searchResultRecycle;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private ActivityChangeLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton changeLocationBackIb, @NonNull ImageButton changeLocationClear, @NonNull EditText changeLocationEt, @NonNull TextView changeLocationSearchTv, @NonNull TextView searchAddressClearHistory, @NonNull RecyclerView searchResultRecycle) {
    this.rootView = rootView;
    this.changeLocationBackIb = changeLocationBackIb;
    this.changeLocationClear = changeLocationClear;
    this.changeLocationEt = changeLocationEt;
    this.changeLocationSearchTv = changeLocationSearchTv;
    this.searchAddressClearHistory = searchAddressClearHistory;
    this.searchResultRecycle = searchResultRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. When it is, LayoutInflater has no parent to build the root's layout
    // params from.
    View root = inflater.inflate(R.layout.activity_change_location, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLocationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can read the last id tried.
    int id;
    // Each of the six lookups breaks out on null. Because of the break, the constructor never
    // receives a null view.
    missingId: {
      id = R.id.change_location_back_ib;
      ImageButton changeLocationBackIb = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationBackIb == null) {
        break missingId;
      }

      id = R.id.change_location_clear;
      ImageButton changeLocationClear = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationClear == null) {
        break missingId;
      }

      // Example: if change_location_back_ib and change_location_clear exist but change_location_et
      // does not, id is R.id.change_location_et when the break fires, and the exception names that
      // id.
      id = R.id.change_location_et;
      EditText changeLocationEt = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationEt == null) {
        break missingId;
      }

      id = R.id.change_location_search_tv;
      TextView changeLocationSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationSearchTv == null) {
        break missingId;
      }

      id = R.id.search_address_clear_history;
      TextView searchAddressClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressClearHistory == null) {
        break missingId;
      }

      id = R.id.search_result_recycle;
      RecyclerView searchResultRecycle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires that bind is called on this layout's root.
      return new ActivityChangeLocationBinding((LinearLayout) rootView, changeLocationBackIb, changeLocationClear, changeLocationEt, changeLocationSearchTv, searchAddressClearHistory, searchResultRecycle);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
