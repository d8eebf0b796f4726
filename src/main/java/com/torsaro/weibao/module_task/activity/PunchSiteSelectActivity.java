/*
 * Lets the user pick a location by panning a map under a fixed center marker, and returns that
 * point with address details. onCreate reads the starting point, punch scope and temp id from the
 * intent and sets up a one-shot location client and a reverse geocoder. It then either centers on
 * the passed point or starts locating. Each time the camera stops, onCameraChanged stores the
 * center, requests reverse geocoding, bounces the marker and redraws the scope circle. The
 * geocoder callback fills the address fields and starts a POI search whose first hit labels the
 * address view; submitting returns the stored center with RESULT_OK.
 */
package com.torsaro.weibao.module_task.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.road.Crossroad;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.databinding.ActivityPunchSiteSelectBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡点位选择页面
 *
 * 参数如下:
 * 坐标值: 如果有传值,则以这个值作为打开地图的初始中心点,否则以用户当前位置作为初始中心点;页面完成时,最新选择的坐标值以 coordinate 返回
 * 打卡范围: 大于0时在地图上显示打卡范围, 否则显示为单点
 * 打卡地点Id: 页面内部传递用对象,无实际作用
 *
 * 选点逻辑:
 * 地图显示时默认尝试定位,如果定位成功,则以定位点为中心点显示地图
 * 页面有一个固定的中心点定位图标
 * 当用户缩放地图和移动地图时时,移动图标的中心点为选取的打卡位置,
 * 当用户完成点位选择,点击提交时,取出中心点的坐标存入插入打卡点中
 *
 * */
public class PunchSiteSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private static final String TAG = "PunchSiteSelectActivity";
    /**
     * onPoiSearched treats only this result code as success; any other code shows an error toast.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;
    private ActivityPunchSiteSelectBinding binding;

    public static final String EXTRA_SITE_LATLNG = "extra_site_latlng";
    public static final String EXTRA_PUNCH_SCOPE = "extra_punch_scope";
    /**
     * Read with a default of -1 and returned unchanged under the same key by finishWithData.
     */
    public static final String EXTRA_TEMP_ID = "extra_temp_id";

    private LatLng siteLatLng;
    private int mParamTempId;
    /**
     * Kept as a string and parsed on each use. Empty or non-positive means no circle and a plain
     * zoom of 18 in moveCamera. A non-numeric value draws no circle and makes moveCamera skip the
     * move.
     */
    private String mParamPunchScope;
    private PunchSiteSearchHelp mSearchHelper;
    private AMap aMap;
    /**
     * Scope circles added by drawCircle; clearCircles removes them from the map before each
     * redraw.
     */
    private List<Circle> circles;
    private AMapLocation currentLocation;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;
    private String mAddress;
    /**
     * First hit of the latest POI search. Its title is returned as plotName, and that extra is
     * omitted while this is null.
     */
    private PoiItem currentPoiItem;
    /**
     * Set only in onCameraChanged; submitting does nothing while it is null.
     */
    private LatLng currentCenterPoint;
    private GeocodeSearch geocoderSearch;
    private String mAddressDetail;
    private String mNeighborhood;
    private String mTownship;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPunchSiteSelectBinding.inflate(LayoutInflater.from(getActivity()));
        setContentView(binding.getRoot());

        // A POI chosen through the search helper moves the camera only when it carries a
        // coordinate.
        mSearchHelper = new PunchSiteSearchHelp(binding, new Consumer<PoiItem>() {
            @Override
            public void accept(PoiItem poiItem) throws Exception {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    moveCamera(latLng);
                }
            }
        });

        // Both must finish before the centering below: initDate supplies siteLatLng and
        // mlocationClient, and initView supplies the aMap that moveCamera uses.
        initDate();
        initView(savedInstanceState);

        if (this.siteLatLng != null) {
            // A passed point with a zero latitude or longitude counts as absent, so locating
            // starts just as when no point is passed. mlocationClient is null when its
            // construction in initDate threw.
            if (siteLatLng.latitude != 0 && siteLatLng.longitude != 0) {
                moveCamera(MapHelper.bdTogcj02(siteLatLng));
            } else {
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                }
            }
        } else {
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            }
        }
    }

    /**
     * With a positive scope, the camera fits the bounds that MapHelper.getCircleBounds gives for
     * that radius, padded by Utils.dip2px(50); otherwise it centers at zoom 18. For example, "100"
     * fits the radius-100 bounds, an empty value or "0" gives zoom 18, and "abc" only prints the
     * stack trace and leaves the camera as it was.
     */
    private void moveCamera(LatLng latLng) {
        if (!TextUtils.isEmpty(mParamPunchScope)) {
            try {
                int scope = Integer.parseInt(mParamPunchScope);
                if (scope > 0) {
                    LatLngBounds latLngBounds = MapHelper.getCircleBounds(latLng, scope);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, Utils.dip2px(50));
                    aMap.moveCamera(cameraUpdate);
                } else {
                    // 没有有效范围集合 直接居中
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18);
                    aMap.moveCamera(cameraUpdate);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // 没有有效范围集合 直接居中
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18);
            aMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state, so this and the lifecycle calls below are forwarded to
        // it.
        binding.mvMapArea.onSaveInstanceState(outState);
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
        // Stops and releases the location client; the null check covers a failed creation in
        // initDate.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    private void initDate() {
        circles = new ArrayList<>();

        Intent intent = getIntent();
        this.siteLatLng = intent.getParcelableExtra(EXTRA_SITE_LATLNG);
        this.mParamPunchScope = intent.getStringExtra(EXTRA_PUNCH_SCOPE);
        this.mParamTempId = intent.getIntExtra(EXTRA_TEMP_ID, -1);

        // 初始化定位
        try {
            // If anything in this block throws, only a log line is written. mlocationClient or
            // geocoderSearch may then be null, and reverse geocoding uses geocoderSearch behind a
            // null check and is then skipped.
            mlocationClient = new AMapLocationClient(getActivity());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        int errorCode = aMapLocation.getErrorCode();
                        // Error code 0 is a valid fix; any other code is only logged and the map
                        // stays where it was.
                        if (errorCode == 0) {
                            double lon = aMapLocation.getLongitude();//获取经度
                            double lat = aMapLocation.getLatitude();//获取纬度

                            currentLocation = aMapLocation;

                            // geocoderSearch is assigned later in initDate than this listener is
                            // registered, hence the null check before querying.
                            moveCamera(new LatLng(lat, lon));

                            // 定位成功，地址反编码
                            LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
                            Log.d(TAG, String.format("initData: query point = %s", latLonPoint));
                            // 200 is the reverse-geocode search radius around the fix;
                            // onCameraChanged uses 2000 instead.
                            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                            if (geocoderSearch != null) {
                                geocoderSearch.getFromLocationAsyn(regeocodeQuery);
                            }
                        } else {
                            Log.e(TAG, String.format("onLocationChanged: aMapLocation.errorCode = %d", errorCode));
                        }
                    } else {
                        Log.e(TAG, "onLocationChanged: aMapLocation is null");
                    }
                }
            });

            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //单次定位时取最新的定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            // 地址反编码对象
            geocoderSearch = new GeocodeSearch(this);
            // Only reverse geocoding is requested, so the forward-geocode callback is left empty.
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    Log.i(TAG, "onGeocodeSearched: code = " + i);
                    if (regeocodeResult != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress != null) {
                            String province = regeocodeAddress.getProvince();
                            String city = regeocodeAddress.getCity();
                            String district = regeocodeAddress.getDistrict();
                            String township = regeocodeAddress.getTownship();
                            List<Crossroad> crossroads = regeocodeAddress.getCrossroads();
                            StreetNumber streetNumber = regeocodeAddress.getStreetNumber();

                            // addressList collects province, city and district, skipping empty
                            // ones, and becomes mAddress. addressDetailList collects crossroad
                            // names plus street and number and becomes mAddressDetail. For
                            // example, P, C, D with crossroad X and street S number 5 give
                            // mAddress "PCD" and mAddressDetail "X-S5".
                            List<String> addressList = new ArrayList<>();
                            List<String> addressDetailList = new ArrayList<>();

                            // 解析地址信息
                            // 省 市 区
                            if (!TextUtils.isEmpty(province)) addressList.add(province);
                            if (!TextUtils.isEmpty(city)) addressList.add(city);
                            if (!TextUtils.isEmpty(district)) addressList.add(district);

                            // 路口
                            if (crossroads != null) {
                                for (int j = 0; j < crossroads.size(); j++) {
                                    Crossroad crossroad = crossroads.get(j);
                                    String name = crossroad.getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        addressDetailList.add(name);
                                    }
                                }
                            }

                            // 门牌
                            if (streetNumber != null) {
                                addressDetailList.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                            }
                            String addressStr = TextUtils.join("", addressList);
                            String addressDetailStr1 = TextUtils.join("", addressList);
                            Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                            String addressDetailStr = TextUtils.join("-", addressDetailList);
                            Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));

                            // finishWithData reads these four fields; they hold whichever lookup
                            // completed most recently.
                            mAddress = addressStr;
                            mAddressDetail = addressDetailStr;
                            mNeighborhood = regeocodeAddress.getNeighborhood();
                            mTownship = township;
                            Log.d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", regeocodeAddress.getNeighborhood()));

                            // 根据地址搜索周围的POI
                            PoiSearch.Query query = new PoiSearch.Query(regeocodeAddress.getFormatAddress(), "", "");
                            //keyWord表示搜索字符串，
                            //第二个参数表示POI搜索类型，二者选填其一，
                            //POI搜索类型共分为以下20种：汽车服务|汽车销售|
                            //汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|
                            //医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|
                            //科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|
                            //地名地址信息|公共设施
                            //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
                            query.setPageSize(3);
                            query.setPageNum(1);
                            PoiSearch poiSearch;
                            try {
                                poiSearch = new PoiSearch(getActivity(), query);
                                // Results arrive in this activity's onPoiSearched.
                                poiSearch.setOnPoiSearchListener(PunchSiteSelectActivity.this);
                                poiSearch.searchPOIAsyn();
                            } catch (AMapException e) {
                                Log.e(TAG, "地理编码失败", e);
                            }
                        } else {
                            Log.e(TAG, "onRegeocodeSearched: RegeocodeAddress is null");
                        }
                    } else {
                        Log.e(TAG, "onRegeocodeSearched: regeocodeResult is null");
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "定位失败", e);
        }
    }

    private void initView(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        setActionBarHomeBackStyle();

        binding.tvSubmitBtn.setOnClickListener(view -> onClickSubmitBtn());

        // The map view must get onCreate with the saved state before getMap is called below.
        binding.mvMapArea.onCreate(savedInstanceState);

        // 设置地图控件
        aMap = binding.mvMapArea.getMap();
        aMap.getUiSettings();
        // Only onCameraChangeFinish does work, so geocoding and the circle redraw happen once the
        // camera stops, not while it is moving.
        aMap.setOnCameraChangeListener(new mOnCameraChangeListener());  // 地图摄像头监听

        // 定位精度圈设为透明
        MyLocationStyle myLocationStyle = new MyLocationStyle() //初始化定位蓝点样式类
                .myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)//只定位一次
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void onCameraChanged(LatLng latLng) {
        // Stored before geocoding so that submit has the settled center even if the geocoding
        // lookup fails.
        currentCenterPoint = latLng;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        Log.d(TAG, String.format("onCameraChanged: query point = %s", latLonPoint));
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 2000, GeocodeSearch.AMAP);
        if (geocoderSearch != null) {
            geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        }

        // 中心定位图标跳动
        binding.ivCenterMarker.animate()
                .translationY(-20)
                .setDuration(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the listener before the return animation so that finishing it
                        // does not start another bounce. The marker rises 20 px and drops back,
                        // 200 ms each way.
                        binding.ivCenterMarker.animate().setListener(null);
                        binding.ivCenterMarker.animate()
                                .translationY(0)
                                .setDuration(200)
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

        // Redraws the scope circle at the new center; with an empty, non-numeric or non-positive
        // scope, nothing is drawn.
        if (!TextUtils.isEmpty(mParamPunchScope)) {
            try {
                int scope = Integer.parseInt(mParamPunchScope);
                if (scope > 0) {
                    clearCircles();
                    drawCircle(latLng, scope);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private class mOnCameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            onCameraChanged(cameraPosition.target);
        }
    }

    private void drawCircle(LatLng latLng, int radius) {
        Circle circle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(Color.parseColor("#330084EF"))
                .strokeColor(Color.parseColor("#990084EF"))
                .strokeWidth(2));
        this.circles.add(circle);
    }

    private void clearCircles() {
        for (Circle item : this.circles) {
            item.remove();
        }
    }

    private void onClickSubmitBtn() {
        // Until the camera has settled at least once, the tap does nothing.
        if (this.currentCenterPoint != null) {
            finishWithData();
        }
    }

    private void finishWithData() {
        // The center is returned after MapHelper.gcj02tobd09; the incoming point went through
        // MapHelper.bdTogcj02 in onCreate.
        LatLng coordinate = MapHelper.gcj02tobd09(currentCenterPoint);
        Intent intent = new Intent();
        // The extras are coordinate, address, addressDetail, neighborhood, township, optional
        // plotName and the temp id. The address fields are null if no reverse geocode has
        // completed yet.
        intent.putExtra("coordinate", coordinate);
        intent.putExtra("address", mAddress);
        intent.putExtra("addressDetail", mAddressDetail);
        intent.putExtra("neighborhood", mNeighborhood);
        intent.putExtra("township", mTownship);

        if (currentPoiItem != null) {
            intent.putExtra("plotName", currentPoiItem.getTitle());
        }

        intent.putExtra(EXTRA_TEMP_ID, mParamTempId);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == SEARCH_RESULT_SUCCESS) {
            ArrayList<PoiItem> items = poiResult.getPois();
            // Only the first POI is used, and the address view shows mAddress followed by its
            // title. An empty result leaves the previous POI and label in place.
            if (items.size() > 0) {
                currentPoiItem = items.get(0);
                binding.tvAddress.setText(String.format("%s%s", mAddress, currentPoiItem.getTitle()));
            }
        } else {
            Toast.makeText(getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.format("查询列表失败 code = %d", code));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }
}
