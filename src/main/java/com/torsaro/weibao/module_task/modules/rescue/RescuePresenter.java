/*
 * Runs the rescue screen's logic: it places the info, button and navigation-map fragments
 * according to the alarm's current rescue state, and sends state changes and arrivals to the
 * server. A local broadcast receiver feeds it the route, the depart type and the worker's
 * position. Each position is reverse-geocoded and then refined with a POI search, and the
 * resulting address is broadcast back. Arrival reports pass through a permission URL check, an
 * optional photo compression and upload, and an expected-time calculation before the request is
 * made. One shared disposable lets only one request run at a time, and detach must be called to
 * unregister the receiver and cancel it.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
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
import com.amap.api.services.route.Path;
import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.map.MapFragment;
import com.torsaro.weibao.module_task.modules.rescue.map_navi.NaviMapFragment;
import com.torsaro.weibao.module_task.modules.rescue.navi.NaviButtonFragment;
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment;
import com.torsaro.weibao.module_task.utils.TaskUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 救援的代码管理类
 */
public class RescuePresenter implements RescueContract.Presenter, PoiSearch.OnPoiSearchListener {
    public static final int SEARCH_RESULT_SUCCESS = 1000;
    private static final String TAG = "RescuePresenter";
    //定义一个接收广播的类
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs for each of the four actions registered in registerLocationReciver. The received
        // values go into fields that the arrival and process requests read later.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("from_map".equals(intent.getAction())) {
                //显示路线信息的详情页面
                path = intent.getParcelableExtra("path");

                // 需要判断当前状态来决定是否更新info页面
                final CommonAlarm ca = commonAlarm;

                // The status is read from the presenter's alarm, not from the intent, so the info
                // page follows whatever state the last successful process call stored.
                final LiftRescueState state = LiftRescueState.convertFrom(ca.getCurrentStatus());

                // A route is only passed to the info page before arrival. In the Arrived or Closed
                // state the path field is still stored, but the page stays unchanged.
                if (path != null && (state == LiftRescueState.WaitingHandle
                        || state == LiftRescueState.Handling
                        || state == LiftRescueState.OnTheWay)) {
                    commonInfoFragment.setPath(path);
                }
            }
            if ("Depart".equals(intent.getAction())) {
                // When the extra is missing the default is 2, the same default used in init. That
                // value makes getExceptDuration shorten the route time to three quarters.
                departType = intent.getIntExtra("Depart_data", 2);
            }
            if (("NAVI_WAY").equals(intent.getAction())) {
                intent.getIntExtra("NAVI_WAY", 1);
            }

            // The position and address from the location check replace the previous ones. They are
            // then refined asynchronously: reverse geocoding, then a POI search, then a broadcast
            // of the refined address from onPoiSearched.
            if ("ACTION_WEIBAO_CHECK_LOCATION".equals(intent.getAction())) {
                //获取一个位置返回
                lastPosition = intent.getParcelableExtra("locationNow");
                addressStr = intent.getStringExtra("locationAddress");
                LatLonPoint point = new LatLonPoint(lastPosition.latitude, lastPosition.longitude);

                Log.d(TAG, String.format("onCameraChanged: query point = %s", point));

                //发出查询的数据
                RegeocodeQuery query = new RegeocodeQuery(point, 2000f, GeocodeSearch.AMAP);

                // The answer comes back asynchronously to the listener attached in init. That
                // listener starts a POI search with the formatted address.
                geocoderSearch.getFromLocationAsyn(query);
            }
        }
    };

    //已经选择的Fragment
    private Fragment bottomFragment;
    /**
     * Created once in init and re-attached by goNavi. It receives the route while travelling and
     * onArrived after an out-site arrival succeeds.
     */
    private CommonInfoFragment commonInfoFragment;

    /**
     * Used as the context for toasts, dialogs, geocoding and map searches, and finished when the
     * server ends the order.
     */
    private RescueActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Shared with the fragments created here. Its status is overwritten only in onProcessSuccess,
     * and its coordinates only in changeAddress.
     */
    private CommonAlarm commonAlarm;
    /**
     * Holds the value from LocalCache, or 2 if there is none, and is updated by the Depart
     * broadcast. It is passed to new button and navigation fragments and scales the expected
     * travel time.
     */
    private int departType;
    /**
     * Latest human-readable address, taken first from the location broadcast and then from the POI
     * result. It is sent as the arrival address and shown in the out-site dialog.
     */
    private String addressStr;

    /**
     * Shared by process and the out-site arrival request. While it is not disposed, process
     * refuses to start another request.
     */
    private Disposable requestDisposable;


    /**
     * Created in init if absent. changeAddress passes it the new coordinates, and the arrival
     * paths toggle its search card.
     */
    public MapFragment currentMap;

    /**
     * Non-null only while the navigation map is attached. removeNaviFragment deletes it and resets
     * it to null.
     */
    public NaviMapFragment currentNaviMap;

    // 当前目的地的地址
    private String mAddress;
    /**
     * Filled in by the reverse-geocode callback. mAddress and mTownship are the prefix of the
     * address built in onPoiSearched.
     */
    private String mAddressDetail;
    private String mNeighborhood;
    private String mTownship;

    /**
     * Stays null if construction throws in init. In that case a location broadcast would reach a
     * null searcher.
     */
    private GeocodeSearch geocoderSearch;

    private Disposable orderDetailDisposable;

    /**
     * Worker position from the location check broadcast. It is the start point for guided
     * navigation and is converted with MapHelper.gcj02tobd09 before an arrival report.
     */
    private LatLng lastPosition;

    /**
     * Everything in init runs from here, so the fragments and receiver exist as soon as the
     * presenter does.
     */
    RescuePresenter(RescueActivity activity, FragmentManager fragmentManager, CommonAlarm commonAlarm) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.commonAlarm = commonAlarm;
        init();
    }

    /**
     * The info fragment is created before the receiver is registered, because a from_map broadcast
     * writes to it.
     */
    private void init() {
        //初始化Fragment
        commonInfoFragment = CommonInfoFragment.newInstance(commonAlarm);

        FragmentUtil.startFragment(fragmentManager, commonInfoFragment, R.id.info_container);

        if (currentMap == null) {
            currentMap = MapFragment.newInstance(commonAlarm);
        }

        {
            // A missing order id or no cached value gives a null entry, which falls back to depart
            // type 2.
            DepartEntry departEntry = getDepartType(commonAlarm.getOrderId());
            this.departType = departEntry == null ? 2 : departEntry.getDepartType();
        }

        LiftRescueState state = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());

        // Handling and OnTheWay attach the navigation buttons and start progress reporting, and
        // Arrived only reports. WaitingHandle and Closed do neither; the buttons appear later
        // through onAccepted.
        switch (state) {
            case WaitingHandle:
                break;
            case Handling:
                bottomFragment = NaviButtonFragment.newInstance(commonAlarm, departType, false);
                FragmentUtil.startFragment(fragmentManager, bottomFragment, R.id.button_container);
                startReport();
                break;
            case OnTheWay:
                bottomFragment = NaviButtonFragment.newInstance(commonAlarm, departType, false);
                FragmentUtil.startFragment(fragmentManager, bottomFragment, R.id.button_container);
                startReport();
                break;
            case Arrived:
                startReport();
                break;
            case Closed:
                break;
        }

        // Registered before geocoderSearch is built; a location broadcast needs the searcher when
        // it arrives.
        registerLocationReciver();

        try {
            geocoderSearch = new GeocodeSearch(activity);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                // Builds two strings from the reverse-geocode result, then searches POIs for the
                // formatted address so that onPoiSearched can add a landmark name.
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                    Log.i(TAG, "onGeocodeSearched: code = " + code);
                    // A null result or null address only logs an error, so addressStr keeps the
                    // value from the broadcast.
                    if (regeocodeResult != null) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();

                        if (address != null) {
                            String province = address.getProvince();
                            String city = address.getCity();
                            String district = address.getDistrict();
                            String township = address.getTownship();
                            List<Crossroad> crossroads = address.getCrossroads();
                            StreetNumber streetNumber = address.getStreetNumber();

                            // addressList collects the region parts and addressDetailList collects
                            // the crossroads and street number. Empty parts are skipped.
                            List<String> addressList = new ArrayList<>();
                            List<String> addressDetailList = new ArrayList<>();


                            if (!TextUtils.isEmpty(province)) {
                                addressList.add(province);
                            }

                            if (!TextUtils.isEmpty(city)) {
                                addressList.add(city);
                            }

                            if (!TextUtils.isEmpty(district)) {
                                addressList.add(district);
                            }

                            // Every non-empty crossroad name is kept in order. For example,
                            // crossroads X and Y plus street S number 8 give the detail string
                            // X-Y-S8.
                            if (crossroads != null) {
                                for (int i = 0; i < crossroads.size(); i++) {
                                    Crossroad crossroad = crossroads.get(i);
                                    String name = crossroad.getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        addressDetailList.add(name);
                                    }
                                }
                            }

                            if (streetNumber != null) {
                                addressDetailList.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                            }

                            // Province P, city C and district D join to PCD with no separator.
                            String addressStr = TextUtils.join("", addressList);
                            String addressDetailStr = TextUtils.join("", addressList);

                            Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));

                            // The detail string is replaced here by the crossroad and street parts
                            // joined with a dash.
                            addressDetailStr = TextUtils.join("-", addressDetailList);

                            Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));

                            // Kept in fields because onPoiSearched runs later and builds the final
                            // address from mAddress and mTownship.
                            mAddress = addressStr;
                            mAddressDetail = addressDetailStr;
                            mNeighborhood = address.getNeighborhood();
                            mTownship = township;

                            //                地址query查询
                            Log.d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", address.getNeighborhood()));

                            PoiSearch.Query query = new PoiSearch.Query(address.getFormatAddress(), "", "");
                            // Page size 3 on page 1, although onPoiSearched only uses the first
                            // POI.
                            query.setPageSize(3);
                            query.setPageNum(1);
                            try {
                                PoiSearch search = new PoiSearch(activity, query);
                                search.setOnPoiSearchListener(RescuePresenter.this);
                                search.searchPOIAsyn();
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

                // Only reverse geocoding is requested in this class, so this callback does
                // nothing.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
        } catch (AMapException e) {
            // If the searcher cannot be built, the error is logged and init still finishes,
            // leaving geocoderSearch null.
            Log.e(TAG, "地理编码失败", e);
        }
    }

    /**
     * Stores the new coordinates as strings on the presenter's alarm and on the info fragment's
     * alarm, and reloads the map, so every view works from the same destination.
     */
    public void changeAddress(double latitude, double longitude) {
        commonAlarm.setLat(String.valueOf(latitude));
        commonAlarm.setLon(String.valueOf(longitude));

        if (currentMap != null) {
            currentMap.initData(commonAlarm);
        }

        if (commonInfoFragment != null) {
            final CommonAlarm commonAlarm = commonInfoFragment.getCommonAlarm();

            if (commonAlarm != null) {
                commonAlarm.setLat(String.valueOf(latitude));
                commonAlarm.setLon(String.valueOf(longitude));
            }
        }
    }

    /**
     * 注册地图信息的广播
     */
    private void registerLocationReciver() {
        // These four action strings must match the checks in onReceive; an action missing here is
        // never delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("from_map");
        filter.addAction("Depart");
        filter.addAction("NAVI_WAY");
        filter.addAction("ACTION_WEIBAO_CHECK_LOCATION");
        // Uses the application instance, and detach unregisters through the same instance.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MyApp.getInstance());
        //注册本地广播监听器
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }


    /**
     * Returns null for an empty order id or a negative cached value. Otherwise it wraps the cached
     * type, so a stored 0 still produces an entry.
     */
    public static DepartEntry getDepartType(String orderId) {
        DepartEntry depart = null;

        if (TextUtils.isEmpty(orderId)) {
            return null;
        }

        int depart_type = LocalCache.getDepartType(orderId);
        if (depart_type >= 0) {
            depart = new DepartEntry(orderId, depart_type);
        }
        return depart;
    }

    /**
     * Called when the order is accepted. It starts progress reporting, attaches fresh navigation
     * buttons with the current depart type, and shows the map's search card.
     */
    public void onAccepted() {
        startReport();
        NaviButtonFragment fragment = NaviButtonFragment.newInstance(commonAlarm, departType, false);
        bottomFragment = fragment;

        FragmentUtil.startFragment(fragmentManager, fragment, R.id.button_container);
        if (currentMap != null) {
            currentMap.showSearchCard(true);
        }
    }

    @Override
    public void navi(boolean isNavi) {
        // Only guided navigation enlarges the video and map area before the navigation map is
        // added.
        if (isNavi) {
            activity.changeVideoMapArea(true);
            goNavi(true);
        } else {
            goNavi(false);
        }
    }

    /**
     * Each start or stop of navigation re-attaches the info and button fragments and restarts
     * reporting, then adds or removes the navigation map.
     */
    private void goNavi(boolean haveGuide) {
        startReport();

        FragmentUtil.startFragment(fragmentManager, commonInfoFragment, R.id.info_container);
        FragmentUtil.startFragment(fragmentManager, bottomFragment, R.id.button_container);
        if (haveGuide) {
            useGuide();
        } else {
            useNoGuide();
        }
    }

    /**
     * 使用有导航的导航
     */
    private void useGuide() {
        // Any exception while building or attaching the navigation map, including one from reading
        // lastPosition, is logged and swallowed, and the screen stays without it.
        try {


            UMengModule.INSTANCE.reportEvent(activity, "e_worker_rescue_navigation");
            currentNaviMap = NaviMapFragment.newInstance(commonAlarm, new NaviLatLng(lastPosition.latitude, lastPosition.longitude), departType);
            FragmentUtil.startFragment(fragmentManager, currentNaviMap, R.id.navi_map_container);
        } catch (Exception e) {
            Log.e(TAG, "useGuide: ", e);
        }
    }


    /**
     * Stopping navigation only removes the navigation map; the buttons and info page stay
     * attached.
     */
    private void useNoGuide() {
        removeNaviFragment();
    }

    @Override
    public void arrived(boolean isAutoArrived) {
        // An automatic arrival closes the out-site dialog if it is showing, because the arrival is
        // reported here instead.
        if (isAutoArrived) {
            if (outSiteArriveDialog != null && outSiteArriveDialog.getDialog() != null && outSiteArriveDialog.getDialog().isShowing()) {
                outSiteArriveDialog.dismiss();
            }
        }

        /* 到达 进度上报 */
        String arriveUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_REMOTEARRIVAL");

        // Without a permission URL nothing is sent and the user sees a toast.
        if (TextUtils.isEmpty(arriveUrl)) {
            Log.e(TAG, "您没有权限上报异地到达进度");
            Toast.makeText(activity, "您没有权限上报异地到达进度", Toast.LENGTH_SHORT).show();
            return;
        }

        Logger.d(String.format("%s【%s】救援页面 准备修改救援状态为到达 orderId = %s, status = %s, 自动到达？auto = %b.",
                "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus(), isAutoArrived));

        OutSiteArriveRequest request = new OutSiteArriveRequest();

        // The worker's coordinates are only added when a position has been received. Otherwise the
        // request goes out without them.
        if (lastPosition != null) {
            LatLng bd_lat_lng = MapHelper.gcj02tobd09(lastPosition);
            request.setPlat(String.valueOf(bd_lat_lng.latitude));
            request.setPlon(String.valueOf(bd_lat_lng.longitude));
        }

        request.setOrderNo(commonAlarm.getOrderId());
        // 已到达
        request.setAddress(addressStr);
        // Type 0 with arriveType 1 for automatic or 2 for manual.
        // prepareRequestRescueOutSiteArrive then adds the expected time.
        request.setType(0);
        request.setArriveType(isAutoArrived ? 1 : 2);    // 标识该到达是否为自动

        prepareRequestRescueOutSiteArrive(request, arriveUrl);
    }

    /**
     * Kept so that an automatic arrival in arrived can dismiss the dialog.
     */
    private OutSiteArriveFragment outSiteArriveDialog;

    @Override
    public void showOutSiteDialog() {
        // An isLocationCheck value of exactly 1 turns the dialog's location check on.
        int needCheck = commonAlarm.getIsLocationCheck();

        // 电梯GPS点
        LatLng startLatLng = MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());

        // The elevator point is converted with MapHelper.bdTogcj02 and passed as a one-element
        // list with the worker's position and address.
        ArrayList<LatLng> latLngList = new ArrayList<>(1);
        latLngList.add(startLatLng);

        outSiteArriveDialog = OutSiteArriveFragment.newInstance(
                0,
                commonAlarm.getOrderId(),
                latLngList,
                lastPosition,
                addressStr,
                needCheck == 1,
                commonAlarm.getCheckDistance());
        outSiteArriveDialog.show(activity.getSupportFragmentManager(), "OutSiteArriveFragment");
        // The listener is set after show. Its callbacks lead back to arrived or outSiteArrive, or
        // to the collect detail page.
        outSiteArriveDialog.setOnOutSiteArriveListener(new OutSiteArriveFragment.OnOutSiteArriveListener() {
            @Override
            public void onArrivedInSite(boolean isAutoArrived) {
                arrived(isAutoArrived);
            }

            @Override
            public void onArrivedOutSite(OutSiteArriveRequest outSiteRequest) {
                outSiteArrive(outSiteRequest);
            }

            @Override
            public void onClickPositionErrorHint() {
                // The collect detail page is opened only when a register code exists, but the
                // rescue activity finishes in either case.
                if (!TextUtils.isEmpty(commonAlarm.getRegisterCode())) {
                    ARouter.getInstance().build("/collect/detail")
                            .withInt("key_start_mode", 3)
                            .withString("key_register_code", commonAlarm.getRegisterCode())
                            .navigation(activity);
                }

                activity.finish();
            }

            @Override
            public void onOutSiteDialogDismiss() {

            }
        });
    }

    @Override
    public void outSiteArrive(OutSiteArriveRequest request) {
        // Same permission check as arrived. The request is sent only after the user confirms the
        // dialog.
        String arriveUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_REMOTEARRIVAL");

        if (TextUtils.isEmpty(arriveUrl)) {
            Log.e(TAG, "您没有权限上报异地到达进度");
            Toast.makeText(activity, "您没有权限上报异地到达进度", Toast.LENGTH_SHORT).show();
            return;
        }

        // 二次确认提示
        DialogUtil.show(activity, "本次异地到达的定位信息将上报至平台，您确定要提交吗？", v -> {
            String imgUrl = request.getImgUrl();
            // When the dialog attached no image path, the request is sent as it is.
            if (TextUtils.isEmpty(imgUrl)) {
                prepareRequestRescueOutSiteArrive(request, arriveUrl);
            } else {
                // Otherwise the local path is compressed and uploaded, replaced with the uploaded
                // object URL, and then sent. If the upload fails, a toast is shown and no request
                // is sent.
                uploadOutSiteArrivePhoto(imgUrl, obsPutResult -> {
                    request.setImgUrl(obsPutResult.getObjectUrl());
                    prepareRequestRescueOutSiteArrive(request, arriveUrl);
                }, throwable -> {
                    Log.e(TAG, "上传异地到达图片失败", throwable);
                    Toast.makeText(activity, "上传异地到达图片失败", Toast.LENGTH_SHORT).show();
                });
            }
        }, null);
    }

    /**
     * Timestamp to the millisecond for cache file names, so that photos taken in quick succession
     * get different names.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);


    /**
     * 压缩并上传异地到达界面获取的图片
     */
    private void uploadOutSiteArrivePhoto(String currentPhotoPath, Consumer<ObsPutResult> onNext, Consumer<? super Throwable> onError) {
        // Runs on the io scheduler and shows the blocking overlay from subscribe until it
        // finishes. The callbacks run on the main thread.
        Observable
                .just(currentPhotoPath)
                .map(path -> {
                    File pictureFile = new File(path);

                    // For example, a photo compressed at 14:03:05.123 is written as
                    // 20240101_140305123_out_site_arrive.jpg under the date of that day.
                    final String pictureName = String.format("%s_out_site_arrive.jpg", pathSimpleDateFormat.format(new Date()));

                    File storageDir = activity.getCacheDir();
                    File dir = new File(storageDir, "maint");
                    File output = new File(dir, pictureName);
                    // Only one level is created, which is enough because the cache dir itself
                    // already exists.
                    if (!dir.exists()) {
                        dir.mkdir();
                    }

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // The first decode only reads the width and height into opts, so the full
                    // image is not loaded just to size it.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(pictureFile.getAbsolutePath(), opts);

                    try (FileOutputStream fos = new FileOutputStream(output);
                         InputStream is = new FileInputStream(pictureFile)) {
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                        // A separate options object is used for the real decode, so the
                        // bounds-only flag from the first pass is not carried over.
                        BitmapFactory.Options decodeOpts = new BitmapFactory.Options();

                        // Calculate inSampleSize
                        decodeOpts.inSampleSize = ImageUtil.calculateInSampleSize(opts, 500, 500);
                        // The sample size from the measured bounds and the 500 by 500 target
                        // shrinks large photos while decoding.
                        Bitmap bitmap = BitmapFactory.decodeStream(is, null, decodeOpts);
                        // Written as JPEG at quality 90 into the cache file, and the bitmap is
                        // freed right away.
                        bitmap.compress(compressFormat, 90, fos);
                        bitmap.recycle();
                    }

                    // The compressed file, not the original photo, is what gets uploaded to the
                    // maint bucket.
                    return output;
                })
                .flatMap(output -> ObsHelper.getInstance().upload("maint", output))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(onNext, onError);
    }

    /**
     * Uses the same expected-time rule as process, so both kinds of report send minutes computed
     * the same way.
     */
    private void prepareRequestRescueOutSiteArrive(OutSiteArriveRequest request, String arriveUrl) {
        long duration = getExceptDuration(path, departType);

        // Seconds are turned into whole minutes, rounded up. For example, 750 gives 12 with a
        // remainder of 30, so 13 is sent.
        long m = duration / 60;

        if (duration % 60 != 0) {
            m += 1;
        }

        request.setExpectTime(String.valueOf(m));

        requestRescueOutSiteArrive(request, arriveUrl);
    }

    private void requestRescueOutSiteArrive(OutSiteArriveRequest request, String rescueArriveUrl) {
        // Stored in the shared disposable, so a process call made while this runs is refused.
        requestDisposable = ServerManagerV2.INS.getBullService()
                .rescueOutSiteArrive(rescueArriveUrl, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(zNext -> {
                    final int code = zNext.getCode();

                    String message = zNext.getMessage();

                    // Only code 200 counts as success. 9098 asks whether to continue, 50008 ends
                    // the screen, login errors go to the global handler, and any other code is
                    // shown as message(code).
                    if (code == 200) {
                        Logger.d(String.format("%s【%s】救援页面 异地到达成功 orderId = %s, status = %s.",
                                "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));

                        onOutSiteArriveSuccess();
                    } else if (code == 9098) {
                        // 二次确认是否继续救援
                        TaskUtil.showIfGoOnDialog(activity, commonAlarm.getOrderId(), message, aBoolean -> {
                            Logger.d(String.format("%s【%s】救援页面 继续救援成功 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                            // A null answer from the dialog does nothing. True keeps the rescue
                            // going, removes navigation and asks for arrive to be tapped again;
                            // false closes the screen and refreshes the list.
                            if (aBoolean != null) {
                                if (aBoolean) {
                                    Toast.makeText(activity, "继续救援成功，请重新点击到达", Toast.LENGTH_SHORT).show();
                                    removeNaviFragment();
                                } else {
                                    activity.finish();
                                    updateRescueListPage();
                                }
                            }
                        }, throwable -> {
                            Logger.e(throwable, String.format("%s【%s】救援页面 继续救援失败 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                            Log.e(TAG, "确认单子失败", throwable);
                            Toast.makeText(activity, "确认单子失败", Toast.LENGTH_SHORT).show();
                        });
                    } else if (code == 50008) {
                        // After the user dismisses the dialog, a broadcast is sent for other
                        // screens, and then the activity finishes.
                        DialogUtil.showSingle(activity, message, view -> {
                            Intent intent = new Intent("rescue_workers_search_50008");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            activity.finish();
                        });
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(zNext));
                    } else {
                        Toast.makeText(activity, String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Logger.e(throwable, String.format("%s【%s】救援页面 异地到达失败 orderId = %s, status = %s.",
                            "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));

                    // Network or parsing failures show the MyException message if there is one,
                    // otherwise a generic failure toast.
                    if (throwable instanceof MyException) {
                        CustomToast.showToast(((MyException) throwable).getMyMessage());
                    } else {
                        CustomToast.showToast("异地到达失败!");
                    }
                });
    }

    /**
     * 异地到达上报成功
     */
    private void onOutSiteArriveSuccess() {
        // Tears down the travel UI: the list refreshes, the navigation map and buttons are
        // removed, the search card is hidden and the info page switches to arrived. The alarm's
        // stored status is not changed here.
        updateRescueListPage();
        removeNaviFragment();
        if (bottomFragment != null) {
            FragmentUtil.deleteFragment(fragmentManager, bottomFragment);
            bottomFragment = null;
        }
        if (currentMap != null) {
            currentMap.showSearchCard(false);
        }
        commonInfoFragment.onArrived();
    }

    /**
     * 取消导航到电梯的页面
     */
    private void removeNaviFragment() {
        // The null check makes repeated calls harmless, and the field is reset so a later guided
        // navigation builds a new map.
        if (currentNaviMap != null) {
            FragmentUtil.deleteFragment(fragmentManager, currentNaviMap);
            currentNaviMap = null;
        }
    }

    /**
     * The rescue list listens for update_main and reloads after each state change.
     */
    public void updateRescueListPage() {
        Intent intent = new Intent();
        intent.setAction("update_main");
        LocalBroadcastManager
                .getInstance(activity)
                .sendBroadcast(intent);
    }

    /**
     * 上传进度，指定orderId
     */
    public void startReport() {
        // Reporting is keyed by order id. It is started from init, onAccepted and goNavi.
        RescueService.startResuceService(commonAlarm.getOrderId());
    }

    /**
     * Must be called when the screen goes away: it unregisters the receiver from the same
     * application-level manager and cancels any request in flight.
     */
    void detach() {
        LocalBroadcastManager
                .getInstance(MyApp.getInstance())
                .unregisterReceiver(broadcastReceiver);

        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }

        if (orderDetailDisposable != null) {
            orderDetailDisposable.dispose();
        }
    }


    /**
     * Last route from the from_map broadcast. Until one arrives, getExceptDuration treats it as
     * zero.
     */
    private Path path;

    /**
     * 获取预计耗时
     */
    public static long getExceptDuration(Path path, int departType) {
        // A missing path counts as zero, so the expected time is reported as 0.
        long duration = path == null ? 0 : path.getDuration();

        // Depart type 2 scales the route time to three quarters with integer division. For
        // example, 1000 becomes 750, and 1001 becomes 3003 divided by 4, which is also 750.
        if (departType == 2) {
            duration = duration * 3 / 4;
        }

        return duration;
    }


    /**
     * 提交救援的状态过程
     *
     * @param state 当前的救援状态
     */
    public void process(final LiftRescueState state, String reasonCode, String reasonName, String remark, Consumer<Object> callback, int arriveType) {
        // Checks in order: permission URL, request in flight, and whether the state is already
        // current. Any failed check returns before the network call, and the callback is only
        // called on success.
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");

        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限上报执行进度");
            Toast.makeText(activity, "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
            return;
        }

        // The disposable counts as active until the earlier request finishes or is disposed, so
        // double taps and an out-site arrival in flight both block this call.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            CustomToast.showToast("正在请求该工单");
            return;
        }

        // Same rounding as for out-site arrival. If the route time is 600 with depart type 2, it
        // becomes 450, which is 7 minutes and 30 over, so 8 is sent.
        long duration = getExceptDuration(path, departType);
        long m = duration / 60;
        if (duration % 60 != 0) {
            m += 1;
        }

        final CommonAlarm ca = this.commonAlarm;
        String status = ca.getCurrentStatus();

        final LiftRescueState currentState = LiftRescueState.convertFrom(status);

        // Asking for the state the alarm already has is ignored silently, without a request or a
        // toast.
        if (currentState == state) {
            Log.i(TAG, String.format("process: 状态相同，不处理 status = (%s)", status));
            return;
        }

        requestDisposable = ServerManagerV2.INS.getBullService()
                .process(url, new ProcessRequest(ca.getAlarmNo(), ca.getOrderId(), state, String.valueOf(m), reasonCode, reasonName, remark, arriveType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(zNext -> {
                    final int code1 = zNext.getCode();

                    String message = zNext.getMessage();

                    // Code 200 stores the new state and calls the callback. A 9098 that the user
                    // chooses to continue does the same with the same response.
                    if (code1 == 200) {
                        Logger.d(String.format(Locale.CHINA, "%s【%s】救援页面 请求修改救援状态成功 orderId = %s, state = %s, arriveType = %d.",
                                "【援】", TAG, commonAlarm.getOrderId(), state.toReadableString(), arriveType));
                        onProcessSuccess(state, callback, zNext);
                    } else if (code1 == 9098) {
                        // 二次确认是否继续救援
                        TaskUtil.showIfGoOnDialog(activity, commonAlarm.getOrderId(), message, aBoolean -> {
                            Logger.d(String.format("%s【%s】救援页面 继续救援成功 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                            if (aBoolean != null) {
                                if (aBoolean) {
                                    // 继续救援
                                    onProcessSuccess(state, callback, zNext);
                                } else {
                                    activity.finish();
                                    updateRescueListPage();
                                }
                            }
                        }, throwable -> {
                            Logger.e(throwable, String.format("%s【%s】救援页面 继续救援失败 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                            Log.e(TAG, "确认单子失败", throwable);
                            Toast.makeText(activity, "确认单子失败", Toast.LENGTH_SHORT).show();
                        });
                    } else if (code1 == 50008) {
                        // Unlike the out-site path, this dialog only finishes the screen and
                        // refreshes the list, without the extra broadcast.
                        DialogUtil.showSingle(activity, message, view -> {
                            activity.finish();
                            updateRescueListPage();
                        });
                    } else if (Utils.isLoginStateError(code1)) {
                        ErrorHandlerUtil.handle(new MyException(zNext));
                    } else {
                        Toast.makeText(activity, String.format(Locale.CHINA, "%s(%d)", message, code1), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Logger.e(throwable, String.format(Locale.CHINA, "%s【%s】救援页面 请求修改救援状态失败 orderId = %s, state = %s, arriveType = %d.",
                            "【援】", TAG, commonAlarm.getOrderId(), state.toReadableString(), arriveType));

                    // An exception thrown by the callback inside onProcessSuccess also ends up
                    // here, because RxJava routes errors from onNext to the error consumer.
                    if (throwable instanceof MyException) {
                        CustomToast.showToast(((MyException) throwable).getMyMessage());
                    } else {
                        CustomToast.showToast("进度上报失败");
                    }
                });
    }

    /**
     * The list is refreshed and the new status is stored before the callback runs, so the callback
     * and later process calls see the updated state.
     */
    private void onProcessSuccess(LiftRescueState state, Consumer<Object> callback, CodeMsg<Object> zNext) throws Throwable {
        updateRescueListPage();

        commonAlarm.setCurrentStatus(state.getState());

        callback.accept(zNext);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only a success code is used. Any other code shows a toast and logs the code.
        if (i == AMapException.CODE_AMAP_SUCCESS) {//检索成功
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            // An empty list sends nothing, and addressStr keeps the value from the location
            // broadcast.
            if (poiItems.size() > 0) {
                PoiItem poi = poiItems.get(0);
                // The address is the region string, then the township, then the first POI's title,
                // each passed through StringUtil.emptyOrValue. For example, PCD, township T and
                // POI title M give PCDTM.
                addressStr = String.format("%s%s%s", StringUtil.emptyOrValue(mAddress), StringUtil.emptyOrValue(mTownship), StringUtil.emptyOrValue(poi.getTitle()));

                Intent resultIntent = new Intent();
                resultIntent.putExtra("locationNow", lastPosition);
                resultIntent.putExtra("locationAddress", addressStr);
                // The refined address is broadcast under a different action from the one this
                // class listens for, so it does not start another geocode.
                resultIntent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                LocalBroadcastManager
                        .getInstance(MyApp.getInstance())
                        .sendBroadcast(resultIntent);
            }
        } else {
            Toast.makeText(activity, "查询列表失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.format("查询列表失败 code = %d", i));
        }
    }

    /**
     * Only the list search is used in this class, so the single-item callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
