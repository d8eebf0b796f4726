/*
 * Shows a route on its own map view from a given start point to the lift, planned for the given
 * way of going. Everything comes from the arguments set by newInstance. onCreateView sets up the
 * map, hands the start, the converted lift position and the map to the MapRouteHelper instance,
 * then starts the search. Each map lifecycle callback is passed on to the map view.
 */
package com.torsaro.weibao.module_task.modules.rescue.map_navi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapRouteHelper;

/**
 * 导航地图：从出发点到电梯的路线，按出动方式（驾车/骑行/步行）规划
 */
public class NaviMapFragment extends Fragment {
    private static final String ARG_ALARM = "commonAlarm";
    private static final String ARG_START = "start";
    private static final String ARG_DEPART_TYPE = "departType";

    private TextureMapView mapView;

    /**
     * commonAlarm and start must be non-null, because onCreateView dereferences both without
     * checks.
     */
    public static NaviMapFragment newInstance(CommonAlarm commonAlarm, NaviLatLng start, int departType) {
        NaviMapFragment fragment = new NaviMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARM, commonAlarm);
        args.putParcelable(ARG_START, start);
        args.putInt(ARG_DEPART_TYPE, departType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_fragment_navi_map, container, false);
        mapView = view.findViewById(R.id.navi_map_view);
        // The map view needs onCreate with the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);

        Bundle args = requireArguments();
        CommonAlarm commonAlarm = (CommonAlarm) args.getSerializable(ARG_ALARM);
        NaviLatLng start = args.getParcelable(ARG_START);
        // The lift's lat and lon are converted with MapHelper.bdTogcj02, so they share a
        // coordinate system with the start point.
        LatLng end = MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());

        MapRouteHelper helper = MapRouteHelper.getInstance();
        helper.initRoutePlan(requireContext(), mapView.getMap(),
                new LatLonPoint(start.getLatitude(), start.getLongitude()),
                new LatLonPoint(end.latitude, end.longitude));
        helper.setOnRouteCalculateListener(new MapRouteHelper.OnRouteCalculateListener() {
            @Override
            public void onRouteCalculateSuccess(Path drivePath) {
            }

            @Override
            public void onRouteCalculateFailed(String message) {
            }
        });
        helper.initCamera();
        // Falls back to 2 when no way of going was stored.
        helper.searchRouteResult(args.getInt(ARG_DEPART_TYPE, 2), 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Frees the map view's resources together with the view.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
