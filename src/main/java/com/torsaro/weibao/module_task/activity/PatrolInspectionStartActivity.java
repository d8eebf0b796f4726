/*
 * Runs the screen that starts a patrol inspection order: it shows the lift's details, tracks the
 * device position, and decides whether the user may sign in on site or must use the off-site
 * sign-in dialog. initData must run before initView because initView reads mOrder. initView must
 * run before requestLocationPermission because the permission callbacks drive btn_start and
 * tv_start_tip. Each location fix sets the state of btn_start (0 locating, 1 success, 2 out of
 * range, 3 no permission, 4 failure) through refreshUIByState, and starts a reverse geocode then a
 * POI search that together fill addressStr. Both sign-in paths end in a confirmation dialog, then
 * in startDoingWbOrder, which saves the order to the local database and opens the order screen.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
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
import com.jakewharton.rxbinding4.view.RxView;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_base.utils.room.util.PatrolInspectOrderConvertUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment;
import com.torsaro.weibao.module_task.utils.NotificationUtils;
import com.torsaro.weibao.module_task.widget.WaveView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@Route(path = "/task/patrol_inspect_order_start")
public class PatrolInspectionStartActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private static final String TAG = "PatrolInspectionStartA";
    /**
     * Result code that onPoiSearched compares rCode against; any other code is handled as a failed
     * search.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;

    /**
     * Intent extra key shared by start() when writing the order and by initData when reading it.
     */
    private static final String KEY_ORDER = "order";
    private TextView tv_offline;
    private ConstraintLayout cl_lift_info;
    private TextView tv_lift_name;
    private TextView tv_lift_register_code;
    private TextView tv_lift_equipment_no;
    private TextView tv_lift_last_maintenance_time;
    private TextView tv_next_maintenance_time;
    private WaveView btn_start;
    private TextView tv_start_tip;
    /**
     * Formats the start time stamped onto the order in startDoingWbOrder; the location listener
     * builds its own formatter for log output.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private AMapLocationClient mlocationClient;
    /**
     * Set once in initData from the order's coordinates after MapHelper.bdTogcj02; each location
     * fix measures its distance from this point.
     */
    LatLng targetLatLng;// 目标点位置
    /**
     * Latest successful fix, or null after a failed fix. The button and dialog paths read it, so
     * it may still be null when the user taps before the first fix arrives.
     */
    LatLng currentlatLng;
    private GeocodeSearch geocoderSearch;
    PoiItem currentPoiItem;
    /**
     * mAddress (province, city and district) and mTownship are filled by the reverse-geocode
     * callback and only later joined into addressStr by onPoiSearched.
     */
    private String mAddress;
    private String mTownship;
    private String mAddressDetail;
    /**
     * Full address sent with sign-in requests; stays null until the first successful POI search,
     * and keeps its previous value when a search returns no POIs.
     */
    private String addressStr;
    private String mNeighborhood;
    /**
     * Overwritten on every successful fix with the result of the distance check.
     */
    boolean isReallyArrival = false;//判断在目标点

    /**
     * Created on each tap that opens the off-site dialog; the location listener dismisses it once
     * a fix falls inside the check distance.
     */
    private OutSiteArriveFragment outSiteArriveDialog;
    private PatrolInspectOrderDataBean mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters below: initData loads mOrder and the location client, initView fills
        // the views from mOrder, and only then may the permission request start locating and touch
        // btn_start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_inspection_start);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initData();
        initView();
        registerNetReceiver();
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        // Stops the button's wave animation before the view is torn down.
        if (btn_start != null) {
            btn_start.stop();
        }
        if (mlocationClient != null) {
            // Background location is disabled before stopping and destroying the client, so the
            // foreground service notification enabled in initLocationClient goes away with the
            // screen.
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mlocationClient.onDestroy();
        }

        // The receiver registered in onCreate has to be unregistered here; otherwise the activity
        // context registered with it would be leaked.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        super.onDestroy();
    }

    private void initData() {
        // Precondition: the intent must carry the order under KEY_ORDER, as start() does; if the
        // extra is missing, getParcelableExtra returns null and the next line fails on mOrder.
        mOrder = getIntent().getParcelableExtra(KEY_ORDER);
        targetLatLng = initTargetLatLng(mOrder.getLon(), mOrder.getLat());
        initLocationClient();// 初始化定位

        try {
            // 初始化逆地理编码服务
            geocoderSearch = new GeocodeSearch(getActivity());
            // Reverse-geocode results feed the address fields and chain into a POI search whose
            // results arrive in onPoiSearched. If the GeocodeSearch constructor throws,
            // geocoderSearch stays null and the location listener skips this step.
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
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
                            // addresses collects province, city and district and is joined with no
                            // separator. addressesDetail collects crossroad names plus street and
                            // number, joined with "-", so crossroads A and B and street C number
                            // 12 give "A-B-C12".
                            List<String> addresses = new ArrayList<>();
                            List<String> addressesDetail = new ArrayList<>();
                            // Empty parts are skipped so that missing levels leave no gaps in the
                            // joined string.
                            if (!TextUtils.isEmpty(province)) {
                                addresses.add(province);
                            }
                            if (!TextUtils.isEmpty(city)) {
                                addresses.add(city);
                            }
                            if (!TextUtils.isEmpty(district)) {
                                addresses.add(district);
                            }
                            if (crossroads != null) {
                                for (int j = 0; j < crossroads.size(); j++) {
                                    String name = crossroads.get(j).getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        addressesDetail.add(name);
                                    }
                                }
                            }
                            if (streetNumber != null) {
                                addressesDetail.add(
                                        String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                            }
                            String addressStr = TextUtils.join("", addresses);
                            addressStr = TextUtils.join("", addresses);
                            Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                            String addressDetailStr = TextUtils.join("-", addressesDetail);
                            Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));
                            mAddress = addressStr;
                            mAddressDetail = addressDetailStr;
                            mNeighborhood = regeocodeAddress.getNeighborhood();
                            mTownship = township;
                            Log.d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s",
                                                     regeocodeAddress.getNeighborhood()));
                            //关键字和POI类型和关键字
                            PoiSearch.Query query = new PoiSearch.Query(regeocodeAddress.getFormatAddress(), "",
                                                                        "");
                            query.setPageSize(3);// 设置每页最多返回多少条poiitem
                            query.setPageNum(1);// 设置查询页码
                            try {
                                PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                                // Results are delivered to this activity's onPoiSearched, which
                                // sets addressStr and broadcasts it.
                                poiSearch.setOnPoiSearchListener(PatrolInspectionStartActivity.this);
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

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (AMapException e) {
            Log.e(TAG, "地理编码失败", e);
        }
    }

    private LatLng initTargetLatLng(String lon, String lat) {
        // Arguments go to MapHelper.bdTogcj02 as (lat, lon), the reverse of this method's own
        // parameter order; showOutSiteArriveDialog calls it the same way.
        LatLng bdTogcj02 = MapHelper.bdTogcj02(lat, lon);//转换坐标
        return new LatLng(bdTogcj02.latitude, bdTogcj02.longitude);
    }

    private void requestLocationPermission() {
        // Requests fine and coarse location. This runs at startup and again from the tip link in
        // states 2 to 4, so each retry goes back through onPermitted.
        String basePermissionStr = getString(R.string.common_permission_location);
        String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        PermissionHelper.INSTANCE.checkAndRequestPermission(this, new IPermissionCb() {
            @Override
            public void onPermitted() {
                // Puts the button back into the locating state (0) and disables it. The next fix
                // then always passes the guard in refreshUIByState, because that guard proceeds
                // whenever the button is disabled.
                btn_start.start();
                btn_start.setEnabled(false);
                btn_start.setState(0);// 定位中
                tv_start_tip.setText("定位中，还未获取到位置");
                // mlocationClient is null if client setup threw an exception in
                // initLocationClient; in that case locating never starts and the UI stays in state
                // 0.
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                }
            }

            @Override
            public void onDenied() {
                // All three denial callbacks act the same: state 3, which makes the button open
                // the off-site dialog, plus a prompt to open settings.
                refreshUIByState(3);
                showNoLocationPermissionDialog();
            }

            @Override
            public void onDialogDenied() {
                refreshUIByState(3);
                showNoLocationPermissionDialog();
            }

            @Override
            public void onNeverAsked() {
                refreshUIByState(3);
                showNoLocationPermissionDialog();
            }

        }, basePermissionStr, permissions);
    }

    /**
     * 无定位权限时呼出
     */
    private void showNoLocationPermissionDialog() {
        // The positive button opens the general system settings screen; the negative button has no
        // handler, so it only closes the dialog.
        DialogUtil.show(getActivity(),
                        getResources().getString(R.string.permission_location_denied),
                        "去设置",
                        "暂不设置",
                        view -> {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            PatrolInspectionStartActivity.this.startActivity(intent);
                        },
                        null);
    }

    private void initLocationClient() {
        // Any exception during setup is only logged. Depending on where it is thrown,
        // mlocationClient may be null or may be left without options, and the null checks
        // elsewhere cover the first case.
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            Notification serviceNotification = NotificationUtils.getServiceNotification(this,
                                                                                        null,
                                                                                        "巡检服务",
                                                                                        "服务运行中",
                                                                                        "map",
                                                                                        "地图",
                                                                                        "地图服务");
            // Location runs as a foreground service with the notification built above, so fixes
            // keep arriving while the app is in the background.
            mlocationClient.enableBackgroundLocation(100007, serviceNotification);
            //设置定位回调监听
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // Runs on every fix, about every 3 seconds as set below. It measures the distance to
            // the lift, updates the arrival state and the UI, and starts a reverse geocode for the
            // address.
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    // An error code of 0 means success; any other code goes to the failure branch
                    // below.
                    if (aMapLocation.getErrorCode() == 0) {
                        int locationType = aMapLocation.getLocationType();
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        float accuracy = aMapLocation.getAccuracy();
                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                                new Date(aMapLocation.getTime()));
                        Log.i(TAG,
                              String.format("onLocationChanged: 定位成功(locationType, lat, long, accuracy, time) = (%d, %f, %f, %f, %s)",
                                            locationType,
                                            latitude,
                                            longitude,
                                            accuracy,
                                            time));
                        currentlatLng = new LatLng(latitude, longitude);
                        // Straight-line distance in meters between the lift and the current fix.
                        float distance = AMapUtils.calculateLineDistance(targetLatLng, currentlatLng);// 计算距离
                        Integer checkDistance = mOrder.getCheckDistance();
                        // A missing, zero or negative check distance falls back to 1000 m. For
                        // example, a fix 850 m away counts as arrived with the default, but not
                        // with a value of 500.
                        if (checkDistance == null || checkDistance <= 0) {// 防止传入小于等于0的值
                            checkDistance = 1000;
                        }

                        boolean isNewArrived = distance <= checkDistance;
                        isReallyArrival = isNewArrived;
                        if (isNewArrived) {
                            // Arriving on site closes an open off-site dialog, so the user goes
                            // back to the normal start button.
                            if (outSiteArriveDialog != null && outSiteArriveDialog.getDialog() != null && outSiteArriveDialog
                                    .getDialog()
                                    .isShowing()) {
                                outSiteArriveDialog.dismiss();
                            }
                        }

                        Integer isLocationCheck = mOrder.getIsLocationCheck();// 电梯是否是关位置判定的
                        // If the lift does not use location checking, every successful fix shows
                        // state 1 whatever the distance. Otherwise the fix shows 1 when inside the
                        // check distance and 2 when outside, so 850 m against 500 m gives 2.
                        if (isLocationCheck == null || isLocationCheck == 0) { // 不做位置判定
                            refreshUIByState(1);
                        } else {
                            refreshUIByState(isNewArrived ? 1 : 2);
                        }

                        LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // 第一个参数是LatLonPoint类型的经纬度点，
                        // 第二个参数范围（0 - 500）单位：米，表示查询返回的形状点与该点的范围。
                        // 第三个参数表示坐标系类型
                        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                        if (geocoderSearch != null) {
                            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                        }

                    } else {
                        Log.e(TAG,
                              String.format("onLocationChanged: 定位失败 error code = %d",
                                            aMapLocation.getErrorCode()));
                        // A failed fix shows state 4 and clears currentlatLng, so later in-site
                        // requests fall back to zero coordinates.
                        refreshUIByState(4);
                        currentlatLng = null;
                        // Sends the same local broadcast action as onPoiSearched, but with a zero
                        // LatLng and fixed failure text, so receivers of that action still get an
                        // update.
                        Intent it = new Intent();
                        LatLng mLocationNow = new LatLng(0d, 0d);
                        it.putExtra("locationNow", mLocationNow);
                        String address = "定位失败无法获取地址";
                        it.putExtra("locationAddress", address);
                        it.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(it);
                    }
                } else {
                    Log.e(TAG, "onLocationChanged: 定位失败 aMapLocation is null");
                    // A null location is handled like a failed fix, except that no broadcast is
                    // sent.
                    refreshUIByState(4);
                    currentlatLng = null;
                }

            });
            //设置定位参数
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setGpsFirst(true); // 设置首次定位是否等待GPS
            mLocationOption.setHttpTimeOut(20000);// 设置网络请求超时时间，单位毫秒
            mLocationOption.setInterval(3000);// 设置定位间隔，单位毫秒
            mLocationOption.setNeedAddress(true);// 设置是否返回地址信息
            // Continuous mode: with onceLocation false, fixes repeat at the 3000 ms interval until
            // stopLocation is called in onDestroy.
            mLocationOption.setOnceLocation(false);// 设置单次定位
            mLocationOption.setOnceLocationLatest(false);// 设置单次定位是否等待wifi模块返回最新数据
            // This protocol setter is static on AMapLocationClientOption, so it applies at class
            // level rather than to this option object alone.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);  //设置定位协议
            mLocationOption.setSensorEnable(false); // 设置是否使用传感器
            mLocationOption.setWifiScan(true); // 设置是否强制刷新WIFI
            mLocationOption.setLocationCacheEnable(true); // 设置是否开启缓存机制

            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            Log.e(TAG, "定位失败", e);
        }


    }

    private void refreshUIByState(final int newState) {
        // Skips all work when the button is already enabled in the same state, so repeated fixes
        // every 3 seconds do not restart the animation or rebuild the tip. A disabled button, as
        // after onPermitted, always gets updated.
        if (!btn_start.isEnabled() || btn_start.getState() != newState) {
            btn_start.stop();
            btn_start.setState(newState);
        } else {
            return;
        }

        switch (newState) {
            // In each case below, the span offsets must match the tip text. Here 11 to 15 covers
            // the last four characters, "重新定位"; if the wording changes, the offsets have to change
            // with it.
            case 4:// 定位失败
                btn_start.setEnabled(true);
                LocateSpan locateSpan = new LocateSpan();
                SpannableStringBuilder errorTipBuilder = new SpannableStringBuilder("抱歉，获取定位失败，请重新定位");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                errorTipBuilder.setSpan(locateSpan, 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(errorTipBuilder);
                break;
            case 3:// 无定位权限
                btn_start.setEnabled(true);
                LocateSpan locateSpanNoPermission = new LocateSpan();
                // Offsets 12 to 15 cover the trailing "去开启" in this 15-character text.
                SpannableStringBuilder noPermissionTipBuilder = new SpannableStringBuilder("定位权限未开启，无法定位去开启");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                noPermissionTipBuilder.setSpan(locateSpanNoPermission, 12, 15,
                                               Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(noPermissionTipBuilder);
                break;
            // Offsets 14 to 18 cover "重新定位" after the 13-character range sentence and its comma.
            case 2:// 定位失败(不匹配)
                btn_start.setEnabled(true);
                LocateSpan locateSpan3 = new LocateSpan();
                SpannableStringBuilder errorTipBuilder3 = new SpannableStringBuilder(
                        "您当前不在电梯定位范围内，请重新定位；\n或点击“异地签到”反馈定位错误后开始巡检。");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                errorTipBuilder3.setSpan(locateSpan3, 14, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(errorTipBuilder3);
                break;
            case 1:// 定位成功
                btn_start.setEnabled(true);
                LocateSpan locateSpanOK = new LocateSpan();
                // Offsets 7 to 11 cover "开始巡检", so tapping the tip starts the same in-site flow as
                // the button. State 0 falls to the default case and leaves the button disabled.
                SpannableStringBuilder okTipBuilder = new SpannableStringBuilder("定位成功，点击开始巡检");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                okTipBuilder.setSpan(locateSpanOK, 7, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(okTipBuilder);
                break;
            default:
                break;
        }
    }

    // 保存巡检单到本地并开始巡检
    private void startDoingWbOrder() {
        // Callers must have set the order's arrive request first. The order is converted to a
        // table row here, so later changes to mOrder are not saved in this row.
        int guid = LocalCache.getUserGuid();
        mOrder.setStartTime(simpleDateFormat.format(new Date()));
        PatrolInspectOrderTable orderTable = PatrolInspectOrderConvertUtil.orderBeanToEntity(mOrder);
        orderTable.setOrderOwner(guid);
        MaintDaoAccess.getInstance()
                .getDb()
                .inspectDao()
                .insertOrder(orderTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // A blocking overlay is shown while the insert runs on the io thread;
                    // doFinally hides it after both success and error.
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(id -> {
                    // Only a successful insert opens the order screen and closes this one; on
                    // error the user stays here and can try again.
                    PatrolInspectionOrderActivity.start(getActivity(), mOrder, true, false);
                    finish();
                }, throwable -> {
                    Log.e(TAG, "巡检单插入失败", throwable);
                    Toast.makeText(getActivity(), "巡检单插入失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 开始维护提示
     */
    private void showStartMaintenanceDialog(Runnable runnable) {
        // The runnable runs only when the user confirms; cancel has no handler, so nothing is
        // saved.
        String msg = "确认签到并开始本次巡检任务吗？";
        DialogUtil.show(getActivity(),
                        msg,
                        "确认",
                        "取消",
                        view -> {
                            runnable.run();
                        },
                        null);
    }

    private void initView() {
        setActionBarHomeBackStyle();
        tv_offline = findViewById(R.id.tv_offline);
        cl_lift_info = findViewById(R.id.cl_lift_info);
        tv_lift_name = findViewById(R.id.tv_lift_name);
        tv_lift_register_code = findViewById(R.id.tv_lift_register_code);
        tv_lift_equipment_no = findViewById(R.id.tv_lift_equipment_no);
        tv_lift_last_maintenance_time = findViewById(R.id.tv_lift_last_maintenance_time);
        tv_next_maintenance_time = findViewById(R.id.tv_next_maintenance_time);
        btn_start = findViewById(R.id.btn_start);
        btn_start.setType(WaveView.TYPE_INSPECTION);
        tv_start_tip = findViewById(R.id.tv_start_tip);

        String plotName = mOrder.getPlotName();// 小区名称
        String liftName = mOrder.getLiftName();// 梯号
        String registerCode = mOrder.getRegisterCode();// 注册代码
        String ownNumber = mOrder.getOwnNumber();// 设备编号
        String lastMaintTime = mOrder.getLastMaintTime();// 上次维保时间
        String nextCheckDate = mOrder.getNextCheckDate();// 下次检验时间

        // StringUtil.emptyOrValue is applied to every field before formatting, so null order
        // fields do not appear as "null" in the header.
        tv_lift_name.setText(String.format("%s  %s",
                                           StringUtil.emptyOrValue(plotName),
                                           StringUtil.emptyOrValue(liftName)));
        tv_lift_register_code.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        tv_lift_equipment_no.setText(String.format("设备编号：%s", StringUtil.emptyOrValue(ownNumber)));
        tv_lift_last_maintenance_time.setText(String.format("上次维保日期：%s",
                                                            StringUtil.emptyOrValue(lastMaintTime)));
        tv_next_maintenance_time.setText(String.format("下次检验日期：%s",
                                                       StringUtil.emptyOrValue(nextCheckDate)));

        cl_lift_info.setOnClickListener(v -> onClickLiftInfoArea());
        // The button starts animating and disabled; the permission flow or the first fix enables
        // it.
        btn_start.start();
        btn_start.setEnabled(false);
        // throttleFirst passes only the first tap in each one-second window, so a double tap
        // cannot open two dialogs or start two inserts.
        RxView.clicks(btn_start)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // 定位失败、无权限、不匹配时走异地签到
                        if (btn_start.getState() == 4
                            || btn_start.getState() == 3
                            || btn_start.getState() == 2) {
                            showOutSiteArriveDialog();
                        } else {
                            OutSiteArriveRequest request = prepareInSiteArriveRequest();
                            mOrder.setInspectArriveDTO(request);
                            showStartMaintenanceDialog(() -> {
                                startDoingWbOrder();
                            });
                        }
                    }
                }, throwable -> {
                    Log.e(TAG, "RxView.clicks fail", throwable);
                });
    }


    /**
     * 准备到达请求数据
     *
     * @return 到达请求数据
     */
    private OutSiteArriveRequest prepareInSiteArriveRequest() {
        // With no fix yet, (0, 0) is converted and sent, so the request never carries null
        // coordinates.
        double lat = 0d;
        double lng = 0d;
        if (currentlatLng != null) {
            lat = currentlatLng.latitude;
            lng = currentlatLng.longitude;
        }

        // The GCJ-02 fix is converted back to BD-09 so the request uses the same system as the
        // order's own lat/lon.
        LatLng bdLat = MapHelper.gcj02tobd09(new LatLng(lat, lng));
        String plat = String.valueOf(bdLat.latitude);
        String plon = String.valueOf(bdLat.longitude);

        OutSiteArriveRequest request = new OutSiteArriveRequest(plat, plon, mOrder.getOrderNo(), null, null);
        // Type 0 marks an on-site sign-in; the off-site path sets type 1, 2 or 3 in
        // prepareOutSiteArriveRequest instead.
        request.setType(0);
        request.setAddress(addressStr);
        request.setOrderNo(mOrder.getOrderNo());

        return request;
    }

    /**
     * 显示异地签到对话框
     */
    private void showOutSiteArriveDialog() {
        Integer isLocationCheck = mOrder.getIsLocationCheck();// 电梯是否是关位置判定的
        LatLng bdTogcj02 = MapHelper.bdTogcj02(mOrder.getLat(), mOrder.getLon());
        ArrayList<LatLng> orderList = new ArrayList<>(1);
        orderList.add(bdTogcj02);
        // Location checking counts as open only when the flag is exactly 1; null, 0 or any other
        // value gives false.
        boolean isLocationCheckOpen = isLocationCheck != null && isLocationCheck == 1;
        Integer checkDistanceValue = mOrder.getCheckDistance();
        // Only null falls back to 1000 here. Unlike the location listener, this line passes a zero
        // or negative value through unchanged.
        int checkDistance = checkDistanceValue == null ? 1000 : checkDistanceValue;
        // Passes mode 2, the lift position as a one-item list, the current fix (which may be null)
        // and addressStr (which may be null).
        outSiteArriveDialog = OutSiteArriveFragment.newInstance(2,
                                                                mOrder.getOrderNo(),
                                                                orderList,
                                                                currentlatLng,
                                                                addressStr,
                                                                isLocationCheckOpen,
                                                                checkDistance);
        outSiteArriveDialog.show(getSupportFragmentManager(), "OutSiteArriveFragment");
        outSiteArriveDialog.setOnOutSiteArriveListener(new OutSiteArriveFragment.OnOutSiteArriveListener() {
            @Override
            public void onArrivedInSite(boolean autoDismiss) {

            }

            @Override
            public void onArrivedOutSite(OutSiteArriveRequest outSiteArriveRequest) {
                // The off-site request from the dialog still goes through confirmation before the
                // order is saved.
                outSiteArrive(outSiteArriveRequest);
            }

            @Override
            public void onClickPositionErrorHint() {
                String registerCode = mOrder.getRegisterCode();
                // The collect screen opens only when a register code exists; this screen is closed
                // either way.
                if (!TextUtils.isEmpty(registerCode)) {
                    ARouter.getInstance()
                            .build("/collect/detail")
                            .withInt("key_start_mode", 3)
                            .withString("key_register_code", mOrder.getRegisterCode())
                            .navigation(getActivity());
                }
                PatrolInspectionStartActivity.this.finish();
            }

            @Override
            public void onOutSiteDialogDismiss() {

            }
        });
    }

    /**
     * 异地签到
     */
    private void outSiteArrive(OutSiteArriveRequest outSiteArriveRequest) {
        // The request's type and expectTime are changed only after the user confirms, right before
        // the save.
        showStartMaintenanceDialog(() -> {
            prepareOutSiteArriveRequest(outSiteArriveRequest);
            mOrder.setInspectArriveDTO(outSiteArriveRequest);

            startDoingWbOrder();
        });
    }

    private void prepareOutSiteArriveRequest(OutSiteArriveRequest outSiteArriveRequest) {
        // Parses the dialog's coordinate strings. If one of them is not a number, the exception is
        // only printed, and that value stays 0, or both stay 0 if the latitude fails first.
        outSiteArriveRequest.setExpectTime(null);
        String plat = outSiteArriveRequest.getPlat();
        String plon = outSiteArriveRequest.getPlon();
        double lat = 0;
        double lng = 0;
        try {
            lat = Double.parseDouble(plat);
            lng = Double.parseDouble(plon);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //定位结果是 错误的
        int type;
        // No permission (state 3) gives type 3 whatever the coordinates. Otherwise a latitude or
        // longitude of exactly 0 gives type 2, so plat "30.5" with plon "0" gives 2. Any other
        // result gives type 1.
        if (btn_start.getState() == 3) {//无权限
            type = 3;
        } else if (lat == 0 || lng == 0) {//无经纬度
            type = 2;
        } else {//有经纬度，但是和电梯的距离超出设定阈值
            type = 1;// 定位结果不匹配 (定位结果和电梯位置不符合)
        }
        outSiteArriveRequest.setType(type);
    }


    /**
     * 点击电梯信息区
     */
    private void onClickLiftInfoArea() {
        WeexUtil.gotoLiftInfo(getActivity(), mOrder.getRegisterCode());
    }

    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the offline banner when there is no active network or it is not available, and
            // hides it otherwise.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isAvailable();
            tv_offline.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * 注册网络状态变化的广播接收者
     */
    protected void registerNetReceiver() {
        // Listens for connectivity changes so the banner follows the network state; the receiver
        // is unregistered in onDestroy.
        IntentFilter networkChangeIntentFilter = new IntentFilter();
        networkChangeIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, networkChangeIntentFilter);
    }

    public static void start(@NonNull Context context, @NonNull PatrolInspectOrderDataBean orderBean) {
        // Stores the order under KEY_ORDER, the key initData reads, so launching this screen
        // without this helper must use the same key.
        Intent starter = new Intent(context, PatrolInspectionStartActivity.class);
        starter.putExtra(KEY_ORDER, orderBean);
        context.startActivity(starter);
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only a success code with at least one POI updates addressStr. A success with no POIs
        // leaves it unchanged, and any other code shows a toast on every failed search.
        if (rCode == SEARCH_RESULT_SUCCESS) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            if (pois.size() > 0) {
                currentPoiItem = pois.get(0);
                // Joins province-city-district, township and the first POI's title, each
                // empty-safe. For example "浙江省杭州市西湖区", "西溪街道" and "某大厦" give "浙江省杭州市西湖区西溪街道某大厦".
                addressStr = String.format("%s%s%s",
                                           StringUtil.emptyOrValue(mAddress),
                                           StringUtil.emptyOrValue(mTownship),
                                           StringUtil.emptyOrValue(currentPoiItem.getTitle()));

                Intent it = new Intent();
                // Broadcasts the fix with its address under the same action that the failure
                // branch of the location listener uses.
                it.putExtra("locationNow", currentlatLng);
                it.putExtra("locationAddress", addressStr);
                it.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(it);
            }
        } else {
            Toast.makeText(getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.format("查询列表失败 code = %d", rCode));
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Clickable link placed on part of the tip text. Its action follows btn_start's state at the
     * time of the click, not the state when the span was created.
     */
    private class LocateSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the span in the link color with an underline, as the setter comments note.
            ds.setColor(ds.linkColor); //链接颜色
            ds.setUnderlineText(true); //显示下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            int state = btn_start.getState();
            switch (state) {
                case 4:// 定位失败
                case 3:// 无定位权限
                case 2:// 未匹配到电梯位置
                    // In states 2 to 4, tapping the link asks for permission again. When
                    // permission is granted, locating restarts through onPermitted.
                    requestLocationPermission();
                    break;
                case 1:// 定位成功
                    // In state 1, the link does what the button does on the in-site path: it
                    // attaches the in-site request and asks for confirmation before saving.
                    mOrder.setInspectArriveDTO(prepareInSiteArriveRequest());
                    showStartMaintenanceDialog(() -> {
                        startDoingWbOrder();
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
