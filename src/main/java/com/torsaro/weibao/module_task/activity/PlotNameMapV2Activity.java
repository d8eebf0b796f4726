/*
 * Shows a place found by search as a marker on an AMap map, with its title and address, and lets
 * the user confirm it. The PoiItem arrives in the "poi" extra, and on confirm the same item goes
 * back under "poi" with RESULT_OK. The MapView's lifecycle is forwarded from the activity
 * callbacks.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;

/**
 * 场所名称地图确认：在地图上标出搜索到的场所，确认后把该POI返回给搜索页（extra "poi"）
 */
public class PlotNameMapV2Activity extends BaseActivity {
    private MapView mapView;
    private PoiItem mPoiItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the activity finishes before inflating its layout, so mapView stays
        // null; that is why every lifecycle method checks it first.
        mPoiItem = getIntent().getParcelableExtra("poi");
        if (mPoiItem == null) {
            Toast.makeText(this, "参数缺失", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_plot_name_map_v2);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_address = findViewById(R.id.tv_address);
        tv_name.setText(mPoiItem.getTitle());
        tv_address.setText(mPoiItem.getSnippet());

        mapView = findViewById(R.id.map_view);
        // MapView needs the saved state and the activity's lifecycle calls passed on to it.
        mapView.onCreate(savedInstanceState);
        LatLonPoint point = mPoiItem.getLatLonPoint();
        // With no coordinates, no marker is placed and the camera stays where the map starts.
        if (point != null) {
            AMap aMap = mapView.getMap();
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            aMap.addMarker(new MarkerOptions().position(latLng).title(mPoiItem.getTitle()));
            // Centers the camera on the marker at zoom level 17.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns the item that came in, unchanged, for the caller to read from the result.
            intent.putExtra("poi", mPoiItem);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            // The map is destroyed before super.onDestroy so it is released while the activity
            // still exists.
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
