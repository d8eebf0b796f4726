/*
 * Binds task_fragment_navi_map, whose FrameLayout root must contain a TextureMapView with id
 * navi_map_view. The binding only finds and holds the two views; it makes no map calls of its own.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.maps.TextureMapView;
import com.torsaro.weibao.module_task.R;

/** Binding for task_fragment_navi_map with a FrameLayout root. */
public final class TaskFragmentNaviMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureMapView naviMapView;

  private TaskFragmentNaviMapBinding(@NonNull FrameLayout rootView, @NonNull TextureMapView naviMapView) {
    this.rootView = rootView;
    this.naviMapView = naviMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFragmentNaviMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentNaviMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.task_fragment_navi_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentNaviMapBinding bind(@NonNull View rootView) {
    int id;
    // The lookup breaks out of the block when the map view is absent, and the code after the block
    // reports it.
    missingId: {
      id = R.id.navi_map_view;
      TextureMapView naviMapView = ViewBindings.findChildViewById(rootView, id);
      if (naviMapView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a root of another type fails with
      // ClassCastException.
      return new TaskFragmentNaviMapBinding((FrameLayout) rootView, naviMapView);
    }
    // id still holds navi_map_view here, the only lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
