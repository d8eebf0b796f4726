/*
 * Draws the lift's position and a route from the worker's current position on an AMap view. Route
 * planning needs three things: the map, the alarm and a first position. Each of them may arrive in
 * any order, so every entry point calls searchRoute, which returns early until all three are set.
 * Positions and the way of going arrive by local broadcast. A computed path is broadcast back out.
 * The host drives initData and showSearchCard, which can run before the view exists, so their
 * values are stored and applied in onCreateView.
 */
package com.torsaro.weibao.module_task.modules.rescue.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapRouteHelper;
import com.torsaro.weibao.module_task.modules.rescue.change_address.ChangeLocationActivity;

import butterknife.Unbinder;

/**
 * 救援地图：电梯位置、当前位置和到电梯的路线。位置来自 "ACTION_WEIBAO_CHECK_LOCATION" 广播，
 * 出动方式来自 "Depart" 广播；算出的路线以 "from_map" 广播（extra "path"）交给救援页面。
 */
public class MapFragment extends Fragment implements MapRouteHelper.OnRouteCalculateListener {
    private static final String TAG = "MapFragment";
    private static final String ARG_ALARM = "commonAlarm";

    TextureMapView mMapView;
    CardView cardView;

    private Unbinder unbinder;
    private AMap aMap;
    private MapHelper mapHelper;
    private CommonAlarm commonAlarm;
    /**
     * The latest position from the location broadcast. It stays null until the first one arrives.
     */
    private LatLng lastPosition;
    /**
     * The way of going used for routing, starting at 2 until a "Depart" broadcast says otherwise.
     */
    private int departType = 2;
    private boolean showSearchCard;

    /**
     * Only the first non-null position triggers a route. Later positions are stored for the next
     * route without replanning on every fix. A "Depart" change always replans, with 2 when the
     * extra is missing.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_WEIBAO_CHECK_LOCATION".equals(intent.getAction())) {
                LatLng position = intent.getParcelableExtra("locationNow");
                boolean first = lastPosition == null;
                lastPosition = position;
                if (first && position != null) {
                    searchRoute();
                }
            } else if ("Depart".equals(intent.getAction())) {
                departType = intent.getIntExtra("Depart_data", 2);
                searchRoute();
            }
        }
    };

    public static MapFragment newInstance(CommonAlarm commonAlarm) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARM, commonAlarm);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_fragment_rescue_map, container, false);
        unbinder = new MapFragment_ViewBinding(this, view);
        // The map view must get onCreate, with the saved state, before getMap is called, and the
        // receiver is registered only after the map and alarm are set up.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mapHelper = new MapHelper(requireContext());
        mapHelper.initAMap(aMap);
        // An alarm already passed through initData before the view existed takes precedence over
        // the one in the arguments.
        if (commonAlarm == null && getArguments() != null) {
            commonAlarm = (CommonAlarm) getArguments().getSerializable(ARG_ALARM);
        }
        cardView.setVisibility(showSearchCard ? View.VISIBLE : View.GONE);
        initData(commonAlarm);

        IntentFilter filter = new IntentFilter("ACTION_WEIBAO_CHECK_LOCATION");
        filter.addAction("Depart");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(receiver, filter);
        return view;
    }

    /**
     * 电梯位置（百度坐标）变了：重画电梯位置，重算路线
     */
    public void initData(CommonAlarm commonAlarm) {
        // The alarm is stored even when the map is not ready yet. onCreateView calls this again
        // with it once the map exists.
        this.commonAlarm = commonAlarm;
        if (aMap == null || commonAlarm == null) {
            return;
        }
        // The alarm's lat and lon are converted with MapHelper.bdTogcj02 before use, both here and
        // in searchRoute.
        LatLng liftLatLng = MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());
        mapHelper.addEndMarker(liftLatLng);
        mapHelper.changeCamera(liftLatLng.latitude, liftLatLng.longitude);
        searchRoute();
    }

    private void searchRoute() {
        if (aMap == null || commonAlarm == null || lastPosition == null) {
            return;
        }
        LatLng liftLatLng = MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());
        // The helper from getInstance is given the start, end and listener again on every call, so
        // each search uses the current position and way of going.
        MapRouteHelper helper = MapRouteHelper.getInstance();
        helper.initRoutePlan(requireContext(), aMap,
                new LatLonPoint(lastPosition.latitude, lastPosition.longitude),
                new LatLonPoint(liftLatLng.latitude, liftLatLng.longitude));
        helper.setOnRouteCalculateListener(this);
        helper.searchRouteResult(departType, 0);
    }

    /**
     * 接单后显示"修改救援地址"入口，到达后隐藏
     */
    public void showSearchCard(boolean show) {
        // Stored so that onCreateView applies it if the card does not exist yet.
        showSearchCard = show;
        if (cardView != null) {
            cardView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void jump2ChangeAddress() {
        // RescueActivity.onActivityResult takes the picked place under request code 1002
        requireActivity().startActivityForResult(new Intent(getActivity(), ChangeLocationActivity.class), 1002);
    }

    @Override
    public void onRouteCalculateSuccess(Path drivePath) {
        // The path goes out to the rescue screen, which draws nothing here.
        Intent intent = new Intent("from_map");
        intent.putExtra("path", drivePath);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void onRouteCalculateFailed(String message) {
        Log.e(TAG, "路线规划失败: " + message);
        // Puts the lift marker back so the map still shows the destination. aMap is null after
        // onDestroyView, so a late failure does nothing.
        if (aMap != null && commonAlarm != null) {
            mapHelper.addEndMarker(MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered first, so no broadcast reaches a destroyed map. Setting
        // aMap to null makes later calls to initData and searchRoute return early.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(receiver);
        mMapView.onDestroy();
        mapHelper.destroy();
        aMap = null;
        unbinder.unbind();
        super.onDestroyView();
    }
}
