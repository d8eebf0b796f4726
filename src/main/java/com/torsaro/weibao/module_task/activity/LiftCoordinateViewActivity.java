/*
 * Shows one marker on an AMap MapView at the LatLng passed in the intent and centres the camera on
 * it. The MapView gets the activity lifecycle forwarded: onCreate with the saved state before
 * getMap, then onResume, onPause and onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityPunchSiteViewBinding;

/**
 * 电梯位置: the lift's place (extra_lift_latlng, already in AMap's coordinates) marked on a map,
 * on the map screen that the punch site view uses.
 */
@Route(path = "/task/lift_coordinate_view")
public class LiftCoordinateViewActivity extends BaseViewBindingActivity<ActivityPunchSiteViewBinding> {

    public static final String EXTRA_LIFT_LATLNG = "extra_lift_latlng";

    @Override
    protected ActivityPunchSiteViewBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityPunchSiteViewBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯位置");
        binding.mvMapArea.onCreate(savedInstanceState);
        AMap aMap = binding.mvMapArea.getMap();
        LatLng liftLatLng = getIntent().getParcelableExtra(EXTRA_LIFT_LATLNG);
        // Without the extra, the map keeps its default camera and shows no marker.
        if (liftLatLng != null) {
            // Anchor 0.5, 1.0 puts the bottom centre of the icon on the point, so the tip of the
            // pin marks the lift.
            aMap.addMarker(new MarkerOptions().position(liftLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_move_click))
                    .anchor(0.5f, 1.0f)
                    .title("电梯位置"));
            // Zoom 18 centres tightly on the lift.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(liftLatLng, 18));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mvMapArea.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mvMapArea.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mvMapArea.onDestroy();
    }
}
