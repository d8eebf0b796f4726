/*
 * Shows a target site on an AMap map. It reads the site point and an optional punch scope from the
 * intent, marks the point after converting it from Baidu to GCJ-02 coordinates, and draws a circle
 * with the scope as its radius around it. initData must run before initView, because the view step
 * reads the site and the scope. initView must run before any moveCamera call, because it assigns
 * aMap. The camera frames the site when both coordinates are non-zero; otherwise one high-accuracy
 * location fix is requested and the camera frames that fix.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityPunchSiteViewBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

public class PunchSiteViewActivity extends BaseViewBindingActivity<ActivityPunchSiteViewBinding> {

    private static final String TAG = "PunchSiteViewActivity";

    // intent参数
    public static final String EXTRA_SITE_LATLNG = "extra_site_latlng";
    /**
     * The scope arrives as a string and is parsed as an integer wherever it is used, and the same
     * value sets both the circle radius and the camera bounds.
     */
    public static final String EXTRA_PUNCH_SCOPE = "extra_punch_scope";

    // 高德地图
    private AMap aMap;
    /**
     * Created in initData and left null if construction throws, which is why every startLocation
     * and teardown call checks it first.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;
    private AMapLocation currentLocation;
    /**
     * 目标点经纬度（百度坐标系）
     */
    private LatLng siteLatLng;
    private String mParamPunchScope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView(savedInstanceState);

        // 没有目标点坐标时，用当前定位代替
        if (siteLatLng != null) {
            // A point with either coordinate equal to 0 counts as missing: (30.5, 0) falls through
            // to the location request, while (30.5, 114.3) is converted and framed directly.
            if (siteLatLng.latitude != 0 && siteLatLng.longitude != 0) { // 经纬度都不为0
                // 地图框选目标点（正常流程）
                moveCamera(MapHelper.bdTogcj02(siteLatLng));
            } else {
                // 地图框选当前位置
                if (mlocationClient != null) {
                    // The fix comes back through the listener set in initData, which calls
                    // moveCamera; aMap is already assigned here because initView has run.
                    mlocationClient.startLocation();
                }
            }
        } else {
            // 地图框选当前位置
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            }
        }
    }

    /**
     * Reads the intent extras and prepares a one-shot location client; it does not start locating,
     * because onCreate decides whether a fix is needed.
     */
    private void initData() {
        Intent intent = getIntent();
        siteLatLng = intent.getParcelableExtra(EXTRA_SITE_LATLNG);
        mParamPunchScope = intent.getStringExtra(EXTRA_PUNCH_SCOPE);

        try {
            // Client construction can throw, so the whole setup sits in the try; on failure the
            // error is only logged and mlocationClient stays null.
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    int errCode = aMapLocation.getErrorCode();
                    // Error code 0 means a usable fix; any other code is only logged and the
                    // camera stays where it is.
                    if (errCode == 0) {
                        double lng = aMapLocation.getLongitude();
                        double lat = aMapLocation.getLatitude();
                        currentLocation = aMapLocation;
                        // The fix goes to moveCamera as it is, without the bdTogcj02 conversion
                        // that is applied to the site point.
                        moveCamera(new LatLng(lat, lng));
                    } else {
                        Log.e(TAG, String.format("onLocationChanged: aMapLocation.errorCode = %d", errCode));
                    }
                } else {
                    Log.e(TAG, "onLocationChanged: aMapLocation is null");
                }
            });
            // 设置定位参数
            // 单次定位
            mLocationOption.setOnceLocation(true);
            // In single-shot mode the client reports one fix per startLocation call, so the
            // listener moves the camera at most once for each request.
            mLocationOption.setOnceLocationLatest(true);
            // 设置定位模式，高精度模式定位
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            Log.e(TAG, "定位失败", e);
        }
    }

    /**
     * Frames the map on latLng. With a positive scope the camera fits the bounds MapHelper derives
     * from the centre and the scope, with 50 dp of padding. With no scope, or a scope of 0 or
     * less, it centres at zoom 18. A scope that does not parse as an integer leaves the camera
     * unmoved.
     */
    private void moveCamera(LatLng latLng) {
        // 如果有打卡范围，移动地图镜头时就不是以18的等级直接中心点了
        if (!TextUtils.isEmpty(mParamPunchScope)) {
            try {
                int punchScope = Integer.parseInt(mParamPunchScope);
                if (punchScope > 0) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(MapHelper.getCircleBounds(latLng, punchScope), Utils.dip2px(50));
                    aMap.moveCamera(mCameraUpdate);
                } else {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18);
                    aMap.moveCamera(mCameraUpdate);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18);
            aMap.moveCamera(mCameraUpdate);
        }
    }

    /**
     * Must run after initData, since the marker and circle are placed from siteLatLng and
     * mParamPunchScope; it also assigns aMap, which moveCamera and both draw helpers use.
     */
    private void initView(Bundle savedInstanceState) {

        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        binding.mvMapArea.onCreate(savedInstanceState);

        // getMap is called only after the MapView has received onCreate, the lifecycle order the
        // comment above describes.
        aMap = binding.mvMapArea.getMap();

        // 地图标记目标点
        drawMarker();

        // 如果有打卡范围，就增加到地图
        if (!TextUtils.isEmpty(mParamPunchScope)) {
            try {
                int punchScope = Integer.parseInt(mParamPunchScope);
                // The circle is drawn only for a positive integer scope, the same test moveCamera
                // applies, so the framed bounds and the drawn circle come from one value.
                if (punchScope > 0) {
                    drawCircle(MapHelper.bdTogcj02(siteLatLng), punchScope);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 标记marker
     */
    private void drawMarker() {
        // The site point is converted from Baidu to GCJ-02 here, the same conversion onCreate and
        // the circle use, so marker, circle and camera line up.
        LatLng gaoDeLatLng = MapHelper.bdTogcj02(siteLatLng);
        BitmapDescriptor targetPointBitDec = BitmapDescriptorFactory.fromResource(R.drawable.map_move_click);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(gaoDeLatLng)
                .icon(targetPointBitDec)
                .anchor(0.5f, 1.0f)
                .title("目标点");
        aMap.addMarker(markerOptions);
    }

    /**
     * 绘制圆形
     *
     * @param latLng 圆的中心点
     * @param radius 半径
     */
    private void drawCircle(LatLng latLng, int radius) {
        // radius is the scope parsed in initView; fill and stroke share one colour, and the fill
        // is more transparent than the stroke.
        aMap.addCircle(
                new CircleOptions()
                        .center(latLng)
                        .radius(radius)
                        .fillColor(Color.parseColor("#330084EF"))
                        .strokeColor(Color.parseColor("#990084EF"))
                        .strokeWidth(2)
        );
    }

    @Override
    protected ActivityPunchSiteViewBinding initBinding(LayoutInflater inflater) {
        return ActivityPunchSiteViewBinding.inflate(inflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        binding.mvMapArea.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        binding.mvMapArea.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy ()，实现地图生命周期管理
        binding.mvMapArea.onDestroy();

        // 窗口关闭停止服务
        if (mlocationClient != null) {
            // The client is stopped before it is destroyed; the null check covers a failed
            // construction in initData.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
