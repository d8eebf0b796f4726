/*
 * Binds a MapFragment's map view and the card that opens address changing; a click on that card
 * calls jump2ChangeAddress. unbind nulls both fields, detaches the listener, and throws if
 * repeated.
 */
package com.torsaro.weibao.module_task.modules.rescue.map;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.torsaro.weibao.module_task.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View viewChangeAddress;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Throws unless mapView is present and is a TextureMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.jump2ChangeAddress, "field 'cardView' and method 'jump2ChangeAddress'");
    target.cardView = Utils.castView(view, R.id.jump2ChangeAddress, "field 'cardView'", CardView.class);
    viewChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2ChangeAddress();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.cardView = null;

    // Clearing the listener drops its reference to the fragment.
    viewChangeAddress.setOnClickListener(null);
    viewChangeAddress = null;
  }
}
