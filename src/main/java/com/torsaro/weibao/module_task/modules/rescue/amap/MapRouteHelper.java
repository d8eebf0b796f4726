/*
 * Plans a walking, riding or driving route between two points with the AMap RouteSearch service,
 * draws the first returned path on the map and reports it to a listener. A caller takes the shared
 * instance from getInstance and calls initRoutePlan with a context, map and endpoints. It then
 * optionally calls setStartIcon and setOnRouteCalculateListener, and finally searchRouteResult.
 * The query runs asynchronously, and its callback clears every overlay on the map, draws the route
 * and calls the listener with the path or an error message. The endpoints, context, map and
 * listener live in the one shared instance, so each initRoutePlan call replaces them for every
 * user. The listener must be set before any search completes, because the callbacks call it
 * directly.
 */
package com.torsaro.weibao.module_task.modules.rescue.amap;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.torsaro.weibao.module_task.modules.rescue.amap.overlay.DrivingRouteOverlay;
import com.torsaro.weibao.module_task.modules.rescue.amap.overlay.RideRouteOverlay;
import com.torsaro.weibao.module_task.modules.rescue.amap.overlay.WalkRouteOverlay;

/**
 * 路线规划工具类
 */
public class MapRouteHelper implements RouteSearch.OnRouteSearchListener{

    private static final String TAG = "MapRouteHelper";
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static MapRouteHelper instance;
    private RouteSearch mRouteSearch;
    /**
     * Default endpoints used only until initRoutePlan replaces them.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点，116.335891,39.942295
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);//终点，116.481288,39.995576
    private Context context;
    private OnRouteCalculateListener listener;
    private AMap mAmap;

    /**
     * Passed to the overlay's addToMap. It is reset to true by every initRoutePlan, so
     * setStartIcon(false) only takes effect when called after it.
     */
    private boolean showStartIcon = true;

    private MapRouteHelper(){}

    public static MapRouteHelper getInstance(){
        if(instance == null){
            instance = new MapRouteHelper();
        }
        return instance;
    }

    public void setOnRouteCalculateListener(OnRouteCalculateListener listener) {
        this.listener = listener;
    }


    /**
     * Moves the camera so the start point is centred at zoom 14 with no tilt or bearing. This
     * needs mAmap, which is set only by initRoutePlan.
     */
    public void initCamera(){
        LatLng latLng = new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude());
        final CameraUpdate mCameraUpdate = CameraUpdateFactory.
                newCameraPosition(new CameraPosition(latLng, 14f, 0, 0));
        mAmap.moveCamera(mCameraUpdate);
    }

    /**
     * If the RouteSearch constructor throws, mRouteSearch keeps its previous value, which is null
     * before any successful call. In that case searchRouteResult returns without searching and no
     * callback arrives.
     */
    public void initRoutePlan(Context context, AMap amap, LatLonPoint startPoint, LatLonPoint endPoint){
        this.mStartPoint = startPoint;
        this.mEndPoint = endPoint;
        this.context = context;
        this.mAmap = amap;
        try{
            mRouteSearch = new RouteSearch(context);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            Log.e(TAG, "路径搜索初始化失败", e);
        }

        showStartIcon = true;
    }

    /**
     * Returns this so further setters can be chained onto the call.
     */
    public MapRouteHelper setStartIcon(boolean show){
        this.showStartIcon = show;
        return this;
    }

    /**
     * routeType 1 means driving, 2 riding and 3 walking, and mode is passed unchanged to the
     * query. Any other routeType sends nothing, so no callback and no listener call follow.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mRouteSearch == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == 3) {// 步行路径规划

            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
                    fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else if (routeType == 2) {// 骑行路径规划：
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(
                    fromAndTo, mode);
            mRouteSearch.calculateRideRouteAsyn(query);
        } else  if (routeType == 1) {// 驾车路径规划
            // The driving query has no pass-through points, no avoid areas and an empty avoid-road
            // name.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo,
                    mode,
                    null,
                    null,
                    ""
            );
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    private void changeCamera() {
        CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(
                mStartPoint.getLatitude(), mStartPoint.getLongitude()));
        mAmap.moveCamera(update);
    }

    private void changeCamera(AMapLocation location) {
        LatLngBounds bounds = getLatLngBounds(location.getLatitude(),
                location.getLongitude());
        // Fits the bounds into the view with 50 pixels of padding.
        mAmap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * Builds a box from the given point to a point 0.04 degrees further east at the same latitude.
     * For example, (30.0, 120.0) gives a box from 120.0 to 120.04 longitude.
     */
    private LatLngBounds getLatLngBounds(double lat, double lng) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(lat, lng));
        b.include(new LatLng(lat, lng + 0.04));
        return b.build();
    }


    /**
     * Returns true for null, or for a drive, ride or walk result whose path list is null or empty.
     * Any other RouteResult type, such as a bus result, counts as not failed.
     */
    private boolean isRouteFailed(RouteResult result){
        if(result == null) return true;
        if(result instanceof DriveRouteResult){
            DriveRouteResult driveRouteResult = (DriveRouteResult) result;
            return driveRouteResult.getPaths() == null || driveRouteResult.getPaths().size() == 0;
        }
        if(result instanceof RideRouteResult){
            RideRouteResult rideRouteResult = (RideRouteResult) result;
            return rideRouteResult.getPaths() == null || rideRouteResult.getPaths().size() == 0;
        }
        if(result instanceof WalkRouteResult){
            WalkRouteResult walkRouteResult = (WalkRouteResult) result;
            return walkRouteResult.getPaths() == null || walkRouteResult.getPaths().size() == 0;
        }
        return false;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Removes every overlay on the map, including ones added elsewhere, so the map is left
        // empty when the search fails.
        mAmap.clear();// 清理地图上的所有覆盖物
        // Both checks are needed: a success code with no paths still takes the failure branch, and
        // its message comes from the success code.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && !isRouteFailed(result)) {

            // Only the first path is drawn and reported, even when several are returned.
            DrivePath drivePath = result.getPaths().get(0);

            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    context, mAmap, drivePath, result.getStartPos(),
                    result.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);
            drivingRouteOverlay.setIsColorfulline(false);
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap(showStartIcon);

            listener.onRouteCalculateSuccess(drivePath);
        } else {

            Log.e(TAG, "onDriveRouteSearched: " + errorCode);
            // Turns the numeric code into a readable message through MyAMapException before
            // passing it to the listener.
            listener.onRouteCalculateFailed(MyAMapException.getErrorMessage(errorCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        mAmap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && !isRouteFailed(result)) {

            WalkPath walkPath = result.getPaths().get(0);
            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                    context, mAmap, walkPath,
                    result.getStartPos(),
                    result.getTargetPos());
            walkRouteOverlay.setNodeIconVisibility(false);
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap(showStartIcon);

            listener.onRouteCalculateSuccess(walkPath);
        } else {

            Log.e(TAG, "onWalkRouteSearched: " + errorCode);
            listener.onRouteCalculateFailed(MyAMapException.getErrorMessage(errorCode));
        }
    }

    /**
     * Bus results are ignored, so the listener is never called for them.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        mAmap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && !isRouteFailed(result)) {

            // As with driving, only the first riding path is used.
            RidePath ridePath = result.getPaths().get(0);
            RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                    context, mAmap, ridePath,
                    result.getStartPos(),
                    result.getTargetPos());
            rideRouteOverlay.setNodeIconVisibility(false);
            rideRouteOverlay.removeFromMap();
            rideRouteOverlay.addToMap(showStartIcon);

            listener.onRouteCalculateSuccess(ridePath);
        } else {

            Log.e(TAG, "onRideRouteSearched: " + errorCode);
            listener.onRouteCalculateFailed(MyAMapException.getErrorMessage(errorCode));
        }
    }


    /**
     * onRouteCalculateSuccess receives a DrivePath, WalkPath or RidePath, matching the route type
     * that was requested.
     */
    public interface OnRouteCalculateListener {
        void onRouteCalculateSuccess(Path drivePath);

        void onRouteCalculateFailed(String message);
    }
}
