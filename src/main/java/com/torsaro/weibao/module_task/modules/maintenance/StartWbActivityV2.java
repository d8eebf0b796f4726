/*
 * Runs the screen where a worker signs in and starts an elevator maintenance order. The order
 * comes from the intent or a shared holder, and its maintenance items load from the local
 * database. Next the code gets location permission and an AMap fix, and the fix's distance to the
 * target sets the state held in btnStart. showDialogByMaintTypeAndState,
 * prepareOutSiteArriveRequest and startDoingWbOrder all read that state to choose between an
 * on-site start, an out-of-site arrival and the type code sent to the server. Reverse geocoding
 * and a POI search fill addressStr, which goes into the arrival records.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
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
import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.MaintFileUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.StartMaintRequest;
import com.torsaro.weibao.lib_network.bull.response.MaintAlarmDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.user.response.CheckMaintenanceResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.WbPeriodSummaryInfoViewHelper;
import com.torsaro.weibao.module_task.bean.MaintAlarmAB;
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean;
import com.torsaro.weibao.module_task.databinding.ActivityWeibaoStartBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment;
import com.torsaro.weibao.module_task.utils.QRCodeUtil;
import com.torsaro.weibao.module_task.widget.WaveView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 开始维保
 */
@Route(path = "/task/start_order")
public class StartWbActivityV2 extends BaseEmptyActivity implements PoiSearch.OnPoiSearchListener {
    private static final String TAG = "StartWbActivityV2";
    private static final String KEY_ORDER = "order";
    /**
     * Formats the millisecond timestamp prefix of compressed arrival photo names in
     * uploadOutSiteArrivePhoto, so two photos taken in the same second still get different names.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    // 维保补齐
    private static final int REQUEST_CODE_MAINTENANCE_MAKE_UP = 2000;
    // 人脸检测
    private static final int REQUEST_CODE_FACE_INFO_DETECT = 3000;
    // 信息采集
    private static final int REQUEST_CODE_COLLECT = 4000;
    // 本地拍照采集到达照片
    private static final int REQUEST_CODE_LOCAL_TAKE_PICTURE = 5000;

    /**
     * View binding used for the alarm area, the relocation buttons and the statistics container;
     * most other views are fetched by findViewById in onCreate.
     */
    private ActivityWeibaoStartBinding mBinding;
    private ImageView iv_maintenance_type_change;
    private TextView tv_offline;
    /**
     * The wave button's getState() is the location state this class reads everywhere: 0 while
     * relocating, 1 when arrived or no check is needed, 2 when located but out of range, 3 after
     * permission is refused, 4 when the fix fails.
     */
    private WaveView btnStart;
    private TextView tv_maintenance_type;
    private LinearLayout ll_maintenance_make_up;
    private TextView tv_maintenance_type_change;
    /**
     * Tapping this area starts the whole flow. It stays disabled from init and relocation until
     * refreshUIByState moves to a state from 1 to 4.
     */
    private ConstraintLayout cl_overdue;
    /**
     * Changed in place by type selection and make-up results, and replaced entirely after info
     * collection succeeds, so later steps always read this field rather than a captured copy.
     */
    MaintenanceOrder order;
    /**
     * A null value means no fix is running. startRequest only builds a client when this is null,
     * so any restart must stop, destroy and null it first.
     */
    AMapLocationClient locationClient;
    private Disposable startWorkDisposable;
    private Disposable requestDisposable;
    /**
     * Holds the 3-second delayed restart from relocation so onDestroy can cancel it before it
     * calls startRequest on a finished screen.
     */
    private Disposable retryLocateDisposable;
    // 当前定位坐标
    LatLng currentlatLng;
    // 目标坐标
    LatLng targetLatLng;
    /**
     * Listens for the local "intent_common_alert_close" broadcast and closes this screen when the
     * broadcast names this order.
     */
    private BroadcastReceiver receiver;
    /**
     * Set only after registration succeeds. onCreate can return early when the order is missing,
     * and this flag keeps onDestroy from unregistering a receiver that was never registered.
     */
    private boolean registerSuccess;
    /**
     * Province, city and district from reverse geocoding, joined with no separator. Empty parts
     * are skipped.
     */
    private String mAddress;
    /**
     * Crossroad names followed by street plus number, joined with "-". For example, crossroads A
     * and B with street S number 5 give "A-B-S5".
     */
    private String mAddressDetail;
    /**
     * Created once. The null check in init stops a second summary view from being added when init
     * runs again after the order is refetched.
     */
    private WbPeriodSummaryInfoViewHelper wbPeriodSummaryHelper;
    /**
     * The only POI result code onPoiSearched treats as success. Any other code shows a failure
     * toast.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;
    /**
     * The first POI returned for the current address. Its title is the last part of addressStr.
     */
    PoiItem currentPoiItem;

    /**
     * 保养单内容
     */
    List<MaintenanceItem.MaintTypeInfo> maintTypeInfoList;
    /**
     * 经纬度解析地址：地理编码
     */
    private GeocodeSearch geocoderSearch;
    /**
     * 地址信息
     */
    private String addressStr;
    /**
     * Neighborhood from the latest reverse geocode, kept alongside the township.
     */
    private String mNeighborhood;
    /**
     * Township from the latest reverse geocode. onPoiSearched puts it between mAddress and the POI
     * title.
     */
    private String mTownship;
    /**
     * 是否人脸识别成功
     */
    private boolean faceCheckSuccess;
    // 异地到达请求
    private OutSiteArriveRequest currentOutSiteArriveRequest;
    // 异地到达dialog
    private OutSiteArriveFragment outSiteArriveDialog;
    /**
     * Result of the latest successful fix's distance check. A true value dismisses an open
     * out-site dialog, and selectMaintType writes located 1 when true and 2 when false.
     */
    boolean isReallyArrival = false;

    /**
     * Sheet id, type and type name captured before any user selection. selectMaintType compares
     * the new choice against them to decide the colour of the change link.
     */
    private int origMaintSheetId;// 原始sheet id
    private int origMaintType;// 原始动保
    private String origMaintTypeName;// 原始动保名称
    /**
     * OBS object URL of the on-site arrival photo, set after upload. recordArriveInfo attaches it
     * to the arrival record.
     */
    private String currentArriveImg;// 本地拍照的到达照片
    /**
     * Alarm items with duplicate item codes removed. The list is cleared on every successful
     * reload, and its size decides whether the alarm area is shown.
     */
    private ArrayList<MaintAlarmAB> maintAlarmABS;
    // 是否成功获取维保项需关注列表
    private boolean getMaintAlarmListSuccess;

    /**
     * Order of setup: resolve the order, fill the static header views, then load the maintenance
     * items asynchronously. init, which starts location, runs only after the items load. The
     * receiver, geocoder, alarm request and button listeners are set up immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWeibaoStartBinding.inflate(mInflater);
        setContentView(mBinding.getRoot());
        maintAlarmABS = new ArrayList<>();
        Intent intent = getIntent();
        // The intent extra "order" is tried first, then the shared holder key "key_maint_order".
        // If both are null the screen toasts and finishes, and the return stops every later line
        // from touching a null order.
        order = (MaintenanceOrder) intent.getSerializableExtra(KEY_ORDER);
        if (order == null) {
            order = (MaintenanceOrder) MaintPageParameterShareUtil.get("key_maint_order");
            if (order == null) {
                CustomToast.showToast("参数缺失");
                finish();
                return;
            }
        }

        // When launched with make_up_flag, the make-up page opens after a one-second delay without
        // the user tapping its entry.
        boolean makeUpFlag = intent.getBooleanExtra("make_up_flag", false);
        if (makeUpFlag) {
            postDelay(this::onClickMaintenanceMakeUp, 1000);
        }

        origMaintSheetId = order.getMaintSheetId();
        origMaintType = order.getMaintType();
        origMaintTypeName = order.getMaintTypeName();

        getSupportActionBar().hide();
        setTitle("电梯维保");

        // 临时任务在未结束时可删除
        if (TextUtils.isEmpty(order.getEndTime()) && order.isTemp()) {
            // The more menu, which offers deletion, appears only for a temporary order with no end
            // time yet. onClickRightImg handles the tap.
            setRightImg(R.drawable.card_more_click);
        }

        tv_offline = findViewById(R.id.tv_offline);
        ConstraintLayout clLiftInfo = findViewById(R.id.cl_lift_info);
        TextView tvLiftName = findViewById(R.id.tv_lift_name);
        TextView tvRegisterCode = findViewById(R.id.tv_lift_register_code);
        TextView tvEquipmentNo = findViewById(R.id.tv_lift_equipment_no);
        TextView tvLastMaintTime = findViewById(R.id.tv_lift_last_maintenance_time);
        TextView tvNextMaintTime = findViewById(R.id.tv_next_maintenance_time);
        ImageView ivEnter = findViewById(R.id.iv_enter);

        // 补齐开关打开且已逾期时显示维保补齐入口
        boolean makeUp = order.getOverdueSupplementSwitch() == 1;
        // The make-up entry needs the switch to equal exactly 1 and overdue to be above 0. For
        // example, switch 1 with overdue 3 shows it, while switch 0 or overdue 0 hides it.
        boolean isOverdue = order.getOverdue() > 0;
        ll_maintenance_make_up = findViewById(R.id.ll_maintenance_make_up);
        ll_maintenance_make_up.setVisibility(makeUp && isOverdue ? View.VISIBLE : View.GONE);

        TextView tvPlanTime = findViewById(R.id.tv_maintenance_plan_time);
        tv_maintenance_type = findViewById(R.id.tv_maintenance_type);
        LinearLayout llMaintenanceTypeChange = findViewById(R.id.ll_maintenance_type_change);
        tv_maintenance_type_change = findViewById(R.id.tv_maintenance_type_change);
        iv_maintenance_type_change = findViewById(R.id.iv_maintenance_type_change);
        cl_overdue = findViewById(R.id.cl_overdue);
        TextView tvOverdue = findViewById(R.id.tv_overdue);
        tvPlanTime.setText(String.format("计划维保日期：%s", StringUtil.emptyOrValue(order.getPlanTimeShow())));
        tvOverdue.setVisibility(order.getOverdue() > 0 ? View.VISIBLE : View.GONE);

        llMaintenanceTypeChange.setOnClickListener(v -> onClickMaintenanceTypeChange());
        tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(order.getPlotName()), StringUtil.emptyOrValue(order.getLiftName())));
        String orderNo = order.getOrderNo();
        // For orders numbered with the "fmoi_" prefix, the register code is taken from the order
        // number through QRCodeUtil. If that conversion fails, or for any other order, the order's
        // own register code is shown.
        if (!TextUtils.isEmpty(orderNo) && orderNo.startsWith("fmoi_")) {
            QRCodeUtil.ResultBean resultBean = QRCodeUtil.transformOfflineMaintenanceLiftCode(orderNo);
            if (resultBean.isSuccess()) {
                tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(resultBean.getResult())));
            } else {
                tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(order.getRegistCode())));
            }
        } else {
            tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(order.getRegistCode())));
        }
        tvEquipmentNo.setText(String.format("设备编号：%s", StringUtil.emptyOrValue(order.getOwnNumber())));
        tvLastMaintTime.setText(String.format("上次维保日期：%s", StringUtil.emptyOrValue(order.getLastMaintTime())));
        tvNextMaintTime.setText(String.format("下次检验日期：%s", StringUtil.emptyOrValue(order.getNextCheckDate())));

        // The arrow into lift details follows the same rule as onClickLiftInfoArea: no "fmoi_"
        // prefix and a local network available.
        if (!orderNo.startsWith("fmoi_") && NetUtil.isLocalNetAvailable()) {
            ivEnter.setVisibility(View.VISIBLE);
        } else {
            ivEnter.setVisibility(View.GONE);
        }

        clLiftInfo.setOnClickListener(v -> onClickLiftInfoArea());
        ll_maintenance_make_up.setOnClickListener(v -> onClickMaintenanceMakeUp());

        btnStart = findViewById(R.id.btn_start);

        // Items are read on the io thread. "fmoi_" orders use the full sheet set, others use only
        // the order's sheet, and the first element of the returned pair is the list. A null list,
        // an empty list or an error toasts and finishes; only a non-empty list reaches init.
        Observable.just(order).map(o -> {
            String orderNum = o.getOrderNo();
            if (orderNum != null && orderNum.startsWith("fmoi_")) {
                maintTypeInfoList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheetAll(o).first;
            } else {
                maintTypeInfoList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(o).first;
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (maintTypeInfoList == null || maintTypeInfoList.size() == 0) {
                        CustomToast.showToast("无法获取维保项信息");
                        finish();
                        return;
                    }
                    init();
                }, e -> {
                    Log.e(TAG, "无法获取维保项信息", e);
                    CustomToast.showToast("无法获取维保项信息");
                    finish();
                });

        // 收到本任务的提醒关闭广播时结束页面
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && "intent_common_alert_close".equals(action)) {
                        // 关闭服务
                        String notification = intent.getStringExtra("bundle_data_key1");
                        YunBaNotice yunBaNotice = JsonUtil.fromJson(notification, YunBaNotice.class);
                        Notice msgNotice = yunBaNotice.getNotice();
                        if (TextUtils.equals(order.getOrderNo(), msgNotice.getTaskId())) {
                            RescueService.stopResuceService();
                            finish();
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("intent_common_alert_close");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        registerSuccess = true;

        try {
            // The geocoder's listener is the second step of each successful fix: startRequest asks
            // for a reverse geocode, this callback builds the address fields and starts a POI
            // search, and onPoiSearched finishes addressStr.
            geocoderSearch = new GeocodeSearch(getActivity());

            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                /**
                 * 逆向地理编码回调(坐标转换地址信息)
                 */
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int re) {
                    Log.i(TAG, "onGeocodeSearched: code = " + re);
                    if (regeocodeResult != null) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address != null) {
                            String province = address.getProvince();
                            String city = address.getCity();
                            String district = address.getDistrict();
                            String township = address.getTownship();
                            List<Crossroad> roads = address.getCrossroads();
                            StreetNumber streetNumber = address.getStreetNumber();

                            List<String> addressStrList = new ArrayList<>();
                            List<String> addressDetailStrList = new ArrayList<>();
                            // Province, city and district are added only when not empty, so a
                            // missing city gives, for example, province followed directly by
                            // district.
                            if (!TextUtils.isEmpty(province)) {
                                addressStrList.add(province);
                            }
                            if (!TextUtils.isEmpty(city)) {
                                addressStrList.add(city);
                            }
                            if (!TextUtils.isEmpty(district)) {
                                addressStrList.add(district);
                            }
                            // Crossroad names go into the detail list first, then the street and
                            // number pair, so crossroads always come before the street in
                            // mAddressDetail.
                            if (roads != null) {
                                for (int j = 0; j < roads.size(); j++) {
                                    String streetName = roads.get(j).getName();
                                    if (!TextUtils.isEmpty(streetName)) {
                                        addressDetailStrList.add(streetName);
                                    }
                                }
                            }
                            if (streetNumber != null) {
                                String streetName = streetNumber.getStreet();
                                String streetNumberStr = streetNumber.getNumber();
                                addressDetailStrList.add(String.format("%s%s", streetName, streetNumberStr));
                            }

                            String addressStr = TextUtils.join("", addressStrList);
                            TextUtils.join("", addressStrList);
                            Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                            String addressDetailStr = TextUtils.join("-", addressDetailStrList);
                            Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));
                            // These fields are overwritten on every reverse geocode, so they
                            // always describe the latest successful fix rather than the first one.
                            mAddress = addressStr;
                            mAddressDetail = addressDetailStr;
                            mNeighborhood = address.getNeighborhood();
                            mTownship = township;

                            Log.d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", address.getNeighborhood()));

                            // 根据定位地址查询兴趣点
                            PoiSearch.Query query = new PoiSearch.Query(address.getFormatAddress(), "", "");
                            // keyWord表示搜索字符串，
                            // 第二个参数表示POI搜索类型，
                            // cityCode表示POI搜索区域，（这里可以传空字符串，传空字符串后会在全国范围内搜索）
                            query.setPageSize(3);// 设置每页最多返回多少条poiitem
                            query.setPageNum(1);//设置查询页码
                            try {
                                PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                                // The activity itself is the POI listener, so results arrive in
                                // onPoiSearched.
                                poiSearch.setOnPoiSearchListener(StartWbActivityV2.this);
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
                public void onGeocodeSearched(GeocodeResult geocodeResult, int re) {
                }
            });
        } catch (AMapException e) {
            Log.e(TAG, "地理编码失败", e);
        }

        // The alarm list is fetched once at startup. Tapping the area later opens the list after a
        // success, or retries the request after a failure.
        requestMaintAlarmList(order.getRegistCode());
        mBinding.clMaintAlarm.setOnClickListener(v -> {
            if (getMaintAlarmListSuccess) {
                MaintAlarmListV2Activity.start(getActivity(), maintAlarmABS);
            } else {
                requestMaintAlarmList(order.getRegistCode());
            }
        });

        mBinding.btnRelocation.setOnClickListener(v -> {
            // 重新定位
            relocation();
        });

        // Opens the info collection page in start mode 3 with this order's register code, and
        // expects a result under REQUEST_CODE_COLLECT. An empty register code does nothing. A
        // successful result refetches the order and locates again.
        mBinding.btnLiftWrongLocation.setOnClickListener(v -> {
            // 携带注册代码前往信息采集页
            String registCode = this.order.getRegistCode();
            if (!TextUtils.isEmpty(registCode)) {
                ARouter.getInstance().build("/collect/detail")
                        .withInt("key_start_mode", 3)
                        .withString("key_register_code", registCode)
                        .withString("key_submit_text", "提交并重新签到")
                        .navigation(getActivity(), REQUEST_CODE_COLLECT);
            }
        });
    }

    /**
     * Shows the blocking overlay and "--" on subscribe. doFinally hides the overlay and shows the
     * area only when maintAlarmABS holds at least one item, so a failure after an earlier success
     * keeps the old items visible.
     */
    private void requestMaintAlarmList(String registCode) {
        ServerManagerV2.INS.getBullService().maintAlarmList(registCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    UnableHelper.Ins.show(getActivity());
                    mBinding.tvMaintAlarm.setText("--");
                })
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    if (maintAlarmABS.size() > 0) {
                        mBinding.clMaintAlarm.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.clMaintAlarm.setVisibility(View.GONE);
                    }
                })
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String s = msg.getMessage();
                    if (code == 200) {
                        List<MaintAlarmDTO> list = msg.getData();
                        // An exception thrown inside this success lambda is routed by RxJava to
                        // the error lambda below. So a null list, or a non-200 code that is not a
                        // login error, ends with the failure text and getMaintAlarmListSuccess set
                        // to false.
                        if (list == null) {
                            throw new Exception("数据为空 list");
                        }
                        maintAlarmABS.clear();
                        HashSet<String> alarmACodes = new HashSet<>();
                        // Entries are kept in server order, and only the first entry for each item
                        // code survives. For example, codes X, Y, X store two items.
                        for (MaintAlarmDTO maintAlarmDTO : list) {
                            // 去除重复项
                            if (alarmACodes.contains(maintAlarmDTO.getItemCode())) {
                                // 有重复的了
                                // 过滤掉
                                continue;
                            }
                            alarmACodes.add(maintAlarmDTO.getItemCode());
                            MaintAlarmAB maintAlarmAB = getMaintAlarmAB(maintAlarmDTO);
                            maintAlarmABS.add(maintAlarmAB);
                        }
                        getMaintAlarmListSuccess = true;
                        String text = String.format(Locale.CHINA, "您有%d项维保项需要关注", list.size());
                        mBinding.tvMaintAlarm.setText(text);
                    } else {
                        // A login-state error goes to the shared handler without throwing, so the
                        // failure text is not shown and the success flag keeps its earlier value.
                        if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(msg));
                        } else {
                            throw new Exception(s);
                        }
                    }
                }, e -> {
                    getMaintAlarmListSuccess = false;
                    Log.e(TAG, "获取维保项需关注列表失败", e);
                    mBinding.tvMaintAlarm.setText("维保项需关注列表失败(点击重试)");
                });
    }

    /**
     * Copies the eight DTO fields into the view-side bean in constructor order: ids, alarm type,
     * position, then item.
     */
    private MaintAlarmAB getMaintAlarmAB(MaintAlarmDTO dto) {
        MaintAlarmAB maintAlarmAB = new MaintAlarmAB(dto.getId(),
                dto.getUnitMasterId(),
                dto.getAlarmType(),
                dto.getAlarmTypeName(),
                dto.getPositionCode(),
                dto.getPositionName(),
                dto.getItemCode(),
                dto.getItemName());
        return maintAlarmAB;
    }

    /**
     * 维保补齐
     */
    private void onClickMaintenanceMakeUp() {
        MaintenanceMakeUpActivity.startForResult(getActivity(), REQUEST_CODE_MAINTENANCE_MAKE_UP, order);
    }

    /**
     * Returns the name of the first entry whose sheetId equals the order's sheet id. An empty list
     * or no match returns null, and init then shows an empty type label.
     */
    private String getMaintSheetName(List<MaintenanceItem.MaintTypeInfo> typeInfos) {
        if (typeInfos.size() > 0) {
            for (MaintenanceItem.MaintTypeInfo info : typeInfos) {
                if (info.sheetId == order.getMaintSheetId()) {
                    return info.sheetName;
                }
            }
        }
        return null;
    }

    /**
     * "fmoi_" orders choose from the list already loaded in onCreate. Other orders first refresh
     * the sheet list from the server.
     */
    private void onClickMaintenanceTypeChange() {
        String orderNo = order.getOrderNo();
        if (orderNo != null && orderNo.startsWith("fmoi_")) {
            selectMaintType(maintTypeInfoList);
        } else {
            requestMaintSheetList();
        }
    }

    private void onClickLiftInfoArea() {
        String orderNo = order.getOrderNo();
        if (!orderNo.startsWith("fmoi_") && NetUtil.isLocalNetAvailable()) {
            WeexUtil.gotoLiftInfo(getActivity(), order.getRegistCode());
        }
    }

    /**
     * Runs after the items load, and again after the order is refetched. The order's coordinates
     * are converted to GCJ-02 here, because startRequest and startDoingWbOrder measure distance
     * against AMap fixes in that system.
     */
    void init() {
        String sheetName = getMaintSheetName(maintTypeInfoList);
        String typeName = order.getMaintTypeName();
        if (!TextUtils.isEmpty(sheetName) && !TextUtils.isEmpty(typeName)) {
            tv_maintenance_type.setText(String.format("维保类型：%s-%s", StringUtil.emptyOrValue(sheetName), StringUtil.emptyOrValue(typeName)));
        } else {
            tv_maintenance_type.setText(String.format("维保类型：%s", ""));
        }

        LatLng bdLatLng = MapHelper.bdTogcj02(order.getLat(), order.getLon());
        targetLatLng = new LatLng(bdLatLng.latitude, bdLatLng.longitude);

        btnStart.setType(WaveView.TYPE_MAINTENANCE);
        btnStart.setOverdue(order.getOverdue());
        btnStart.start();

        // Disabled until a location result arrives. refreshUIByState then enables the area for
        // states 1 to 4.
        cl_overdue.setEnabled(false);

        Log.d(TAG, ">>>>>>init order = [" + order + "]");

        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap starts one service check, not two.
        RxView.clicks(cl_overdue).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> checkMaintenance(), e -> Log.e(TAG, "RxView.clicks fail", e));

        // Granting permission starts location. A refusal in the app's own dialog sets state 3 and
        // releases the client without the settings prompt. A system denial or never-ask goes
        // through noLocationPermission, which also offers settings.
        PermissionHelper.INSTANCE.checkAndRequestPermission(this,
                new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                        startRequest();
                    }

                    @Override
                    public void onDenied() {
                        noLocationPermission();
                    }

                    @Override
                    public void onDialogDenied() {
                        refreshUIByState(3);
                        if (locationClient != null) {
                            locationClient.stopLocation();
                            locationClient.onDestroy();
                            locationClient = null;
                        }
                    }

                    @Override
                    public void onNeverAsked() {
                        noLocationPermission();
                    }
                },
                "开始维保需要比对签到位置，您还未授予定位权限，请授权？", true,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});

        if (wbPeriodSummaryHelper == null) {
            wbPeriodSummaryHelper = new WbPeriodSummaryInfoViewHelper(this, order);
            mBinding.layoutWbStatistics.addView(wbPeriodSummaryHelper.getRoot());
            wbPeriodSummaryHelper.requestWbPeriodSummaryInfo();
        }
    }

    /**
     * Offers to open system settings, then sets state 3 and releases any client, so a late fix
     * cannot move the state away from "no permission".
     */
    private void noLocationPermission() {
        DialogUtil.show(getActivity(), getActivity().getResources().getString(R.string.permission_location_denied), "去设置", "暂不设置", view -> {
            Intent intent = new Intent("android.settings.SETTINGS");
            startActivity(intent);
        }, null);
        refreshUIByState(3);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * The server service check runs first. After it passes, the face check is skipped if it
     * already succeeded on this screen or if the order does not require one.
     */
    private void checkMaintenance() {
        requestCheckMaintenance(() -> {
            if (faceCheckSuccess) {
                showDialogByMaintTypeAndState();
            } else {
                // 准备跳转人脸识别
                if (order.isFaceCheck()) {
                    FaceInfoDetectActivity.startForResult(getActivity(), REQUEST_CODE_FACE_INFO_DETECT, order.getOrderNo());
                } else {
                    showDialogByMaintTypeAndState();
                }
            }
        });
    }

    /**
     * 选择维保动作：开始保养、异地到达
     */
    private void showDialogByMaintTypeAndState() {
        // 判断当前动保是否是选择的动保
        int maintType = order.getMaintType();
        // Types 1 through 4 count as chosen. For example, 0 or 5 opens the selection prompt and
        // stops here. States 2, 3 and 4 mean arrival is not confirmed; any other state starts
        // directly.
        if (maintType <= 0 || maintType > 4) {
            // 维保类型不在1~4时需先选择维保类型
            showSelectMaintenanceTypeDialog();
        } else {
            // 维保类型：1~4的标准动保
            if (btnStart.getState() == 2
                    || btnStart.getState() == 3
                    || btnStart.getState() == 4) {
                // 异地到达
                if (order.getOrderNo().startsWith("fmoi_")) {
                    // "fmoi_" orders skip the out-site dialog. Without a fix the record uses
                    // "0","0" and a fixed address text; with a fix the point is converted to BD-09
                    // first.
                    if (currentlatLng == null) {
                        // 定位失败，不传输经纬度，开始维保
                        currentOutSiteArriveRequest = new OutSiteArriveRequest("0", "0",
                                order.getOrderNo(), null, null);
                        currentOutSiteArriveRequest.setAddress("无法获取地址信息");
                    } else {
                        LatLng bdLatLng = MapHelper.gcj02tobd09(currentlatLng);
                        // 定位到坐标，没到签到范围
                        currentOutSiteArriveRequest = new OutSiteArriveRequest(
                                String.valueOf(bdLatLng.latitude),
                                String.valueOf(bdLatLng.longitude),
                                order.getOrderNo(), null, null);
                        currentOutSiteArriveRequest.setAddress(addressStr);
                    }
                    // The type must be set before saving, so the stored record already carries the
                    // type from prepareOutSiteArriveRequest. Because currentOutSiteArriveRequest
                    // is now set, recordArriveInfo will not overwrite it later.
                    prepareOutSiteArriveRequest(currentOutSiteArriveRequest);
                    // 保存到本地数据库
                    LocalCache.saveOutSiteArriveInfo(currentOutSiteArriveRequest);
                    // 直接开始维保
                    localIn2Wb();
                } else {
                    // 异地到达
                    showOutSiteArriveDialog();
                }
            } else {
                // 直接开始保养
                localIn2Wb();
            }
        }
    }

    /**
     * 本地开始维保
     */
    private void localIn2Wb() {
        // 是否需要拍照
        if (order.getStartMaintPhotographSwitch() == 1) {
            // With the photo switch at 1, the camera page opens. Its result, handled in
            // onActivityResult, shows the confirm dialog and uploads the photo before starting.
            takePicture2Wb(order);
        } else {
            // 显示是否去维保窗口：现场到达，异地到达
            showStartMaintenanceDialog(() -> startDoingWbOrder(order));
        }
    }

    /**
     * 显示是否去维保窗口：现场到达，异地到达
     *
     * @param callback
     */
    private void showStartMaintenanceDialog(Runnable callback) {
        // Overdue with no make-up description warns that the plan is late. Overdue with a
        // description asks to submit the make-up. An order that is not overdue gets the plain
        // confirmation.
        String message = order.getOverdue() > 0 ? (TextUtils.isEmpty(order.getPatchDes()) ? "计划超期，确认签到并开始本次维保任务吗？" : "确认签到并进行补交保养单操作吗？")
                : "确认签到并开始本次维保任务吗？";
        DialogUtil.show(getActivity(), message, "确认", "取消",
                view -> callback.run(), null);
    }

    /**
     * 异地到达
     */
    private void showOutSiteArriveDialog() {
        // The dialog receives the target in GCJ-02, the current fix (which can be null), the
        // address, whether the location check is on, the check distance, and the photo switch and
        // type. Keeping the dialog in a field lets startRequest dismiss it once a later fix lands
        // in range.
        int checkType = order.getIsLocationCheck();
        // 转换为高德gcj02坐标系
        LatLng bdLatLng = MapHelper.bdTogcj02(order.getLat(), order.getLon());
        ArrayList<LatLng> targetLatLngList = new ArrayList<>(1);
        targetLatLngList.add(bdLatLng);
        // 异地到达，后台传过来坐标类型是：bd需要改为高德的gcj
        outSiteArriveDialog = OutSiteArriveFragment.newInstance(1,
                order.getOrderNo(), targetLatLngList, currentlatLng,
                addressStr, checkType == 1, order.getCheckDistance(),
                order.getStartMaintPhotographSwitch() == 1, order.getStartMaintPhotographType());
        outSiteArriveDialog.show(getSupportFragmentManager(), "OutSiteArriveFragment");
        outSiteArriveDialog.setOnOutSiteArriveListener(new OutSiteArriveFragment.OnOutSiteArriveListener() {
            @Override
            public void onArrivedInSite(boolean isReallyArrival) {
            }

            @Override
            public void onArrivedOutSite(OutSiteArriveRequest outSiteArriveRequest) {
                // 异地到达
                String imgUrl = outSiteArriveRequest.getImgUrl();
                // 先拷贝照片，再上传
                if (TextUtils.isEmpty(imgUrl)) {
                    // 没有照片
                    outSiteArrive(outSiteArriveRequest);
                } else {
                    // On the io thread, copies the photo into the order's folder through
                    // MaintFileUtil and replaces imgUrl with the copy's path before outSiteArrive
                    // runs. If the copy fails, a toast is shown and the flow stops.
                    Observable.just(imgUrl)
                            .map(currentPhotoPath -> {
                                File targetFile = MaintFileUtil.copyOutSitePhoto(getActivity(), order, currentPhotoPath);
                                outSiteArriveRequest.setImgUrl(targetFile.getAbsolutePath());
                                return outSiteArriveRequest;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(request -> outSiteArrive(outSiteArriveRequest), e -> {
                                Log.e(TAG, "获取保养单错误", e);
                                Toast.makeText(getActivity(), String.format("复制图片异常(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                            });
                }
            }

            @Override
            public void onClickPositionErrorHint() {
                // 前往采集信息页，进行位置异常采集
                String registCode = order.getRegistCode();
                if (!TextUtils.isEmpty(registCode)) {
                    ARouter.getInstance().build("/collect/detail")
                            .withInt("key_start_mode", 3)
                            .withString("key_register_code", registCode)
                            .withString("key_submit_text", "提交并重新签到")
                            .navigation(getActivity(), REQUEST_CODE_COLLECT);
                }
            }

            @Override
            public void onOutSiteDialogDismiss() {
            }
        });
    }

    private void showSelectMaintenanceTypeDialog() {
        DialogUtil.show(getActivity(), "您还未选择维保类型", "选择维保类型", "取消", view -> {
            String orderNo1 = order.getOrderNo();
            if (orderNo1 != null && orderNo1.startsWith("fmoi_")) {
                selectMaintType(maintTypeInfoList);
            } else {
                requestMaintSheetList();
            }
        }, null);
    }


    /**
     * Acts only when the area is still disabled or the state changes. For example, after reaching
     * state 1 and enabling the area, another state-1 fix does nothing, while a state-2 fix
     * switches over and shows the relocation buttons. State 0 hides the buttons and leaves the
     * area's enabled flag as it is.
     */
    private void refreshUIByState(int nextState) {
        if (!cl_overdue.isEnabled() || btnStart.getState() != nextState) {
            btnStart.stop();
            btnStart.setState(nextState);
            switch (nextState) {
                case 1:
                case 4:
                    cl_overdue.setEnabled(true);
                    mBinding.btnRelocation.setVisibility(View.GONE);
                    mBinding.btnLiftWrongLocation.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                    cl_overdue.setEnabled(true);
                    mBinding.btnRelocation.setVisibility(View.VISIBLE);
                    mBinding.btnLiftWrongLocation.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    mBinding.btnRelocation.setVisibility(View.GONE);
                    mBinding.btnLiftWrongLocation.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, the timers, the wave animation and the receiver before the
        // base class tears down the screen.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        if (startWorkDisposable != null) {
            startWorkDisposable.dispose();
            startWorkDisposable = null;
        }
        if (retryLocateDisposable != null) {
            retryLocateDisposable.dispose();
            retryLocateDisposable = null;
        }
        if (btnStart != null) {
            btnStart.stop();
        }
        if (receiver != null && registerSuccess) {
            // 取消
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 获取当前定位并进行跳转
     */
    public void startRequest() {
        Logger.d("*********startForResult location request");
        if (isDestroyed()) {
            return;
        }
        if (locationClient == null) {
            try {
                // 开启定位
                locationClient = AMapUtil.getAMapCoordinate(this.getApplicationContext(), aMapLocation -> {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        currentlatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // 计算距离是否小于准许距离
                        float currentDistance = AMapUtils.calculateLineDistance(targetLatLng, currentlatLng);
                        float checkDistance = order.getCheckDistance();
                        if (checkDistance <= 0) {
                            checkDistance = 1000;
                            Log.w(TAG, "CheckDistance is <=0, set default to 1000");
                        }
                        boolean arrival = currentDistance <= checkDistance;
                        Log.d(TAG, "onLocationChanged currentDistance:" + currentDistance
                                + " checkDistance:" + checkDistance
                                + " arrival:" + arrival
                                + " isDebug:" + false);
                        isReallyArrival = arrival;
                        if (isReallyArrival && outSiteArriveDialog != null
                                && outSiteArriveDialog.getDialog() != null && outSiteArriveDialog.getDialog().isShowing()) {
                            outSiteArriveDialog.dismiss();
                        }
                        // 不需要定位校验或已到达时为状态1，否则为状态2
                        if (order.getIsLocationCheck() == 0) {
                            // 不需要定位签到
                            refreshUIByState(1);
                        } else {
                            // When the location check is switched off (value 0), every successful
                            // fix gives state 1, whatever the distance. Otherwise the distance
                            // decides between state 1 and state 2.
                            if (isReallyArrival) {
                                refreshUIByState(1);
                            } else {
                                refreshUIByState(2);
                            }
                        }
                        // Asks for a reverse geocode within 200 meters of the raw fix, using the
                        // "autonavi" coordinate type. The answer arrives in the geocoder listener
                        // set up in onCreate.
                        LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        Log.d(TAG, String.format("initData: query point = %s", latLonPoint));
                        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
                    } else {
                        // A null location or a non-zero error code sets state 4 and clears the
                        // fix. It also broadcasts a (0,0) point with a failure address on
                        // ACTION_WEIBAO_OUT_CHECK_LOCATION.
                        Log.d(TAG, "onLocationChanged aMapLocation is null");
                        refreshUIByState(4);
                        currentlatLng = null;
                        Intent intent = new Intent();
                        intent.putExtra("locationNow", new LatLng(0, 0));
                        intent.putExtra("locationAddress", "定位失败无法获取地址");
                        intent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
                    }
                });
                locationClient.startLocation();
            } catch (Exception e) {
                Log.e(TAG, "定位失败", e);
            }
        }
    }

    /**
     * 异地到达
     *
     * @param outSiteArriveRequest
     */
    private void outSiteArrive(OutSiteArriveRequest outSiteArriveRequest) {
        // Requires the remote arrival permission URL. Without a photo: confirm, then set the type,
        // save the record and start. With a photo: confirm, upload it, and replace the local path
        // with the object URL before saving and starting.
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_REMOTEARRIVAL");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限异地到达");
            Toast.makeText(this, "您没有权限异地到达", Toast.LENGTH_SHORT).show();
        } else {
            String imgUrl = outSiteArriveRequest.getImgUrl();
            if (TextUtils.isEmpty(imgUrl)) {
                // 没有照片
                showStartMaintenanceDialog(() -> {
                    // 设置type
                    prepareOutSiteArriveRequest(outSiteArriveRequest);
                    // 保存到本地数据库
                    LocalCache.saveOutSiteArriveInfo(outSiteArriveRequest);
                    currentOutSiteArriveRequest = outSiteArriveRequest;
                    startDoingWbOrder(order);
                });
            } else {
                showStartMaintenanceDialog(() -> {
                    uploadOutSiteArrivePhoto(imgUrl, obsPutResult -> {
                        outSiteArriveRequest.setImgUrl(obsPutResult.getObjectUrl());
                        // 设置type
                        prepareOutSiteArriveRequest(outSiteArriveRequest);
                        // 保存到本地数据库
                        LocalCache.saveOutSiteArriveInfo(outSiteArriveRequest);
                        currentOutSiteArriveRequest = outSiteArriveRequest;
                        startDoingWbOrder(order);
                    }, throwable -> {
                        Log.e(TAG, "上传异地到达图片失败", throwable);
                        Toast.makeText(getActivity(), "上传异地到达图片失败", Toast.LENGTH_SHORT).show();
                    });
                });
            }
        }
    }

    /**
     * 准备异地到达的请求体
     *
     * @param outSiteArriveRequest
     */
    private void prepareOutSiteArriveRequest(OutSiteArriveRequest outSiteArriveRequest) {
        // 设置期望到达时间为空
        outSiteArriveRequest.setExpectTime(null);
        // The type is 3 whenever the button is in state 3, whatever the coordinates. Otherwise it
        // is 1 when both coordinates parse to non-zero values, and 2 in all other cases. For
        // example, plat "0" or a non-numeric string gives 2.
        String plat = outSiteArriveRequest.getPlat();
        String plon = outSiteArriveRequest.getPlon();
        int retType;
        double lat = 0;
        double lon = 0;
        try {
            lat = Double.parseDouble(plat);
            lon = Double.parseDouble(plon);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (btnStart.getState() == 3) {
            // 无定位权限的情况
            retType = 3;
        } else if (lat != 0 && lon != 0) {
            // 定位到具体的点，不在签到范围内情况
            retType = 1;
        } else {
            // 没有有效坐标
            retType = 2;
        }
        outSiteArriveRequest.setType(retType);
    }

    /**
     * 异地到达上传图片的obs上传
     *
     * @param currentPhotoPath
     * @param onNext
     * @param onError
     */
    private void uploadOutSiteArrivePhoto(String currentPhotoPath, Consumer<ObsPutResult> onNext, Consumer<? super Throwable> onError) {
        // Reads only the image bounds first, then decodes with the sample size ImageUtil computes
        // for a 500 by 500 target. The result is re-encoded as JPEG at quality 90 into the cache
        // "maint" folder under a timestamped name, then uploaded through ObsHelper under "maint"
        // with the blocking overlay shown.
        Observable.just(currentPhotoPath)
                .map(path -> {
                    File originFile = new File(path);
                    String fileName = String.format("%s_out_site_arrive.jpg", pathSimpleDateFormat.format(new Date()));

                    File filesDir = getActivity().getCacheDir();
                    File outputFileDir = new File(filesDir, "maint");
                    File outputFile = new File(outputFileDir, fileName);

                    // Creates the maint folder inside the cache directory the first time it is
                    // needed, so the FileOutputStream below has a directory to write into.
                    if (!outputFileDir.exists()) {
                        outputFileDir.mkdir();
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeFile(originFile.getAbsolutePath(), options);

                    try (
                            FileOutputStream fos = new FileOutputStream(outputFile);
                            FileInputStream fis = new FileInputStream(originFile)
                    ) {
                        Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

                        BitmapFactory.Options options1 = new BitmapFactory.Options();
                        options1.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);

                        Bitmap srcBitmap = BitmapFactory.decodeStream(fis, null, options1);

                        srcBitmap.compress(outputFormat, 90, fos);

                        // Frees the decoded pixels once they are compressed; the try block closes
                        // both streams afterwards.
                        srcBitmap.recycle();
                    }
                    return outputFile;
                })
                .flatMap(file -> ObsHelper.getInstance().upload("maint", file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(onNext, onError);
    }

    /**
     * onNext runs only when the code is 200, the data is non-null and its result is true. Each
     * other case shows its own toast, and the flow stops.
     */
    private void requestCheckMaintenance(Runnable onNext) {
        ServerManagerV2.INS.getUserService().checkMaintenance(order.getRegistCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String s = msg.getMessage();
                    if (code == 200) {
                        CheckMaintenanceResponse response = msg.getData();
                        if (response != null) {
                            if (response.isResult()) {
                                onNext.run();
                            } else {
                                // 未开通或已到期
                                Toast.makeText(this, "该电梯维保服务尚未开通或已到期", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "检测维保异常，请稍后再试!(data is null)", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Log.e(TAG, "检测维保异常", e);
                    Toast.makeText(this, "检测维保异常，请稍后再试!", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Requires the sheet list permission URL. The response is unwrapped by FlatMapFunction; null,
     * missing and empty lists are turned into errors. Each sheet is tagged by addItemSheetId, the
     * local table is replaced, and the list is reloaded for this order.
     */
    private void requestMaintSheetList() {
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取保养单");
            Toast.makeText(getActivity(), "您没有权限获取保养单", Toast.LENGTH_SHORT).show();
        } else {
            ServerManagerV2.INS.getBullService().getMaintSheetList(url, "")
                    .flatMap(new FlatMapFunction<>())
                    .map(maintenanceItem -> {
                        if (maintenanceItem == null) {
                            throw new Exception("获取保养单错误(服务端返回为空)");
                        }
                        List<MaintSheet> sheets = maintenanceItem.getMaintSheetList();
                        if (sheets == null) {
                            throw new Exception("获取保养单错误(列表为空)");
                        }
                        if (sheets.size() == 0) {
                            throw new Exception("获取保养单错误(列表为0)");
                        }
                        for (MaintSheet sheet : sheets) {
                            sheet.addItemSheetId();
                        }
                        // 先删除，再插入
                        MaintDaoAccess.getInstance().clearMaintSheet();
                        MaintDaoAccess.getInstance().insertOrUpdateSheetList(sheets);
                        return MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(order).first;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(this::selectMaintType, e -> {
                        Log.e(TAG, "获取保养单错误", e);

                        // If the request fails, the locally cached list is offered instead. Only a
                        // null list leads to the "try later" toast.
                        List<MaintenanceItem.MaintTypeInfo> scrapList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(order).first;
                        if (scrapList != null) {
                            selectMaintType(scrapList);
                        } else {
                            Toast.makeText(getActivity(), "暂时无法获取保养单列表，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 显示选择维保类型弹窗
     *
     * @param typeInfoList List of display TypeInfo
     */
    private void selectMaintType(List<MaintenanceItem.MaintTypeInfo> typeInfoList) {
        // The choice is written into the order on the io thread. That covers the type and name,
        // the located value from isReallyArrival, and the sheet id and name, and an EventBus event
        // announces the doing state. The label and link colour are then updated on the main
        // thread.
        MaintTypeSelectUtil.selectMaintType(getActivity(), "选择维保类型", typeInfoList, -1, (info, which) -> {
            Observable.just(info)
                    .observeOn(Schedulers.io())
                    .map(ret -> {
                        order.setMaintType(ret.maintType);
                        order.setMaintTypeName(ret.maintTypeName);
                        // isReallyArrival:为true，已经到达，为false按异地处理
                        order.setLocated(isReallyArrival ? 1L : 2L);
                        // 选择的sheetId
                        order.setMaintSheetId(info.sheetId);
                        order.setMaintSheetName(info.sheetName);
                        // 通知维保状态变更
                        EventBus.getDefault().post(new MaintRelativeEntityConvertHelp
                                .MaintStateChangeEvent(getApplicationContext(), order.getOrderNo(),
                                MaintOrderState.Maint_TYPE_DOING, order.getMaintTypeName()));
                        return order;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ret -> {
                        Log.i(TAG, "选择维保类型成功");
                        String s = StringUtil.emptyOrValue(ret.getMaintSheetName());
                        String typeName = StringUtil.emptyOrValue(ret.getMaintTypeName());
                        tv_maintenance_type.setText(String.format("维保类型：%s-%s", s, typeName));

                        // The change link shows the hint colour when both the sheet and the type
                        // match the values captured in onCreate, and blue when either differs.
                        if (origMaintSheetId == order.getMaintSheetId()
                                && origMaintType == order.getMaintType()) {
                            int colorHint = ContextCompat.getColor(getActivity(), R.color.font_hint);
                            tv_maintenance_type_change.setTextColor(colorHint);
                        } else {
                            int blueColorHint = ContextCompat.getColor(getActivity(), R.color.default_blue_color);
                            tv_maintenance_type_change.setTextColor(blueColorHint);
                        }
                    }, e -> {
                        Toast.makeText(getActivity(), "选择维保类型失败", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "选择维保类型失败", e);
                    });
        });
    }

    /**
     * POI搜索回调
     * @param poiResult poiResult
     * @param resultCode resultCode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // addressStr joins mAddress, the township and the first POI's title, with each null part
        // made empty by emptyOrValue. For example, "X", "Y" and "Z" give "XYZ". It is broadcast
        // together with the current fix on ACTION_WEIBAO_OUT_CHECK_LOCATION.
        if (resultCode == SEARCH_RESULT_SUCCESS) {
            //搜索POI的结果
            ArrayList<PoiItem> poiItemArrayList = poiResult.getPois();
            if (poiItemArrayList.size() > 0) {
                PoiItem poiItem = poiItemArrayList.get(0);
                currentPoiItem = poiItem;
                addressStr = String.format("%s%s%s", StringUtil.emptyOrValue(mAddress), StringUtil.emptyOrValue(mTownship), StringUtil.emptyOrValue(poiItem.getTitle()));
                Intent intent = new Intent();
                intent.putExtra("locationNow", currentlatLng);
                intent.putExtra("locationAddress", addressStr);
                intent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
            }
        } else {
            Toast.makeText(getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.format("查询列表失败 code = %d", resultCode));
        }
    }

    /**
     * 根据id查询回调
     *
     * @param poiItem    poiItem
     * @param resultCode resultCode
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }

    /**
     * 拍摄开始维保照片
     */
    private void takePicture2Wb(MaintenanceOrder order) {
        // Passes the order's photo type to the camera page. Its result comes back under
        // REQUEST_CODE_LOCAL_TAKE_PICTURE.
        StartWbTakePictureActivity.Companion.startForResult(getActivity(), order.getStartMaintPhotographType(), REQUEST_CODE_LOCAL_TAKE_PICTURE);
    }

    private void startDoingWbOrder(MaintenanceOrder order) {
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取保养单内容");
            Toast.makeText(getActivity(), "您没有权限获取保养单内容", Toast.LENGTH_SHORT).show();
        } else {
            String patchStartTime = order.getPatchStartTime();
            String patchEndTime = order.getPatchEndTime();
            String patchDes = order.getPatchDes();

            // The make-up counts as complete only when the start time, end time and description
            // are all non-empty. The server receives 1 or 0 for it.
            boolean patchComplete = !TextUtils.isEmpty(patchStartTime)
                    && !TextUtils.isEmpty(patchEndTime)
                    && !TextUtils.isEmpty(patchDes);

            int buttonState = this.btnStart.getState();
            double lat = 0;
            double lon = 0;
            int type;// 位置信息
            boolean isInCheckDistance = false;
            // Distance is recomputed from the latest fix with the same default of 1000 as
            // startRequest. Without a fix, lat and lon stay 0 and the in-range flag stays false.
            if (currentlatLng != null) {
                lat = currentlatLng.latitude;
                lon = currentlatLng.longitude;
                float currentDistance = AMapUtils.calculateLineDistance(targetLatLng, currentlatLng);
                float checkDistance = order.getCheckDistance();
                if (checkDistance <= 0) {
                    checkDistance = 1000;
                    Log.w(TAG, "CheckDistance is <=0, set default to 1000");
                }
                isInCheckDistance = currentDistance <= checkDistance;
            }

            // State 3 sends 3 and state 1 sends 0. In every other state, a zero lat or lon sends
            // 2, a fix in range sends 0, and a fix out of range sends 1. For example, state 2 with
            // a fix 1500 m away and check distance 1000 sends 1.
            if (buttonState == 3) {
                type = 3;
            } else if (buttonState == 1) {
                // 到达
                type = 0;
            } else {
                if (lat == 0 || lon == 0) {
                    type = 2;// 定位失败
                } else {
                    if (isInCheckDistance) {
                        // 定位成功，在指定距离内
                        type = 0;
                    } else {
                        // 定位成功，没在指定距离内
                        type = 1;
                    }
                }
            }
            // The listed codes show a single-button dialog whose button closes the screen. Any
            // other code, and also a request error, goes on to onStartMaintenance, so the order
            // still starts locally.
            ServerManagerV2.INS.getBullService()
                    .startMaint(new StartMaintRequest(order.getOrderNo(), patchComplete ? 1 : 0, type))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(msg -> {
                        int code = msg.getCode();
                        String s = msg.getMessage();
                        // 以下错误码提示后关闭页面
                        if (code == 903
                                || code == 907
                                || code == 5310
                                || code == 9200
                                || code == 9201
                                || code == 9202
                                || code == 9203
                                || code == 9204
                                || code == 9207
                                || code == 9211
                                || code == 9400) {
                            DialogUtil.showSingle(getActivity(), s, "我知道了", view -> finish());
                        } else {
                            // 开始本地的保养状态
                            onStartMaintenance(order, url);
                        }
                    }, e -> {
                        Log.e(TAG, "开始维保 修改状态为执行中失败", e);
                        onStartMaintenance(order, url);
                    });
        }
    }

    /**
     * 本地的开始维保状态
     *
     * @param order
     * @param url
     */
    private void onStartMaintenance(MaintenanceOrder order, String url) {
        // 修改状态为执行中
        order.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
        order.setStatusName(MaintOrderState.Maint_TYPE_DOING.toReadbleString());
        // 开始时间
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        order.setStartTime(time);

        SubmitOrderTimeCalcCacheBean bean = new SubmitOrderTimeCalcCacheBean();
        bean.setAppStartTime(time);
        bean.setAppStartElapsedRealtime(SystemClock.elapsedRealtime());
        LocalCache.saveSubmitOrderTimeCalcBean(order.getOrderNo(), bean);

        // 记录签到/异地到达信息
        recordArriveInfo();

        // 生成维保相关实体
        MaintRelativeEntityConvertHelp.generateDefaultDoingMaintRelatedInfo(getActivity(), order);

        // 启动保养详情
        CommonOrderClickHelp.startDoingWbOrder(url, getActivity(), order, false);
        sendStartBroad();
        finish();
    }

    /**
     * 记录签到/异地到达信息
     */
    private void recordArriveInfo() {
        // Acts only when no arrival record exists yet. The out-site paths have already built and
        // saved one, so this call does not overwrite it. A second call in the same flow also
        // returns at once, because the first call set the field.
        if (currentOutSiteArriveRequest == null) {
            if (currentlatLng == null) {
                // 定位失败，不传输经纬度，开始维保
                currentOutSiteArriveRequest = new OutSiteArriveRequest("0", "0",
                        order.getOrderNo(), null, null);
                currentOutSiteArriveRequest.setAddress("无法获取地址信息");
            } else {
                LatLng bdLatLng = MapHelper.gcj02tobd09(currentlatLng);
                currentOutSiteArriveRequest = new OutSiteArriveRequest(
                        String.valueOf(bdLatLng.latitude),
                        String.valueOf(bdLatLng.longitude),
                        order.getOrderNo(), null, null);
                currentOutSiteArriveRequest.setAddress(addressStr);
            }
            // Only the on-site photo path sets currentArriveImg, so records built without a photo
            // have no image URL.
            if (!TextUtils.isEmpty(currentArriveImg)) {
                currentOutSiteArriveRequest.setImgUrl(currentArriveImg);
            }
            // 保存到本地数据库
            LocalCache.saveOutSiteArriveInfo(currentOutSiteArriveRequest);
        }
    }

    /**
     * Stops and nulls the client so startRequest can create a new one. It also restarts the wave,
     * disables the start area, sets state 0 and calls startRequest on the main thread three
     * seconds later.
     */
    private void relocation() {
        // 重新定位
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        btnStart.start();
        cl_overdue.setEnabled(false);
        btnStart.setState(0);
        retryLocateDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> startRequest());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Local images (type 0) keep their local path, and other images keep their URL. Once the
        // patch fields are on the order, performClick sends the tap through the throttled click
        // stream, so the service check runs again with the make-up data.
        if (requestCode == REQUEST_CODE_MAINTENANCE_MAKE_UP) {
            if (resultCode == RESULT_OK && data != null) {
                MaintenanceMakeUpResultBean bean = data.getParcelableExtra("make_up_result");
                if (bean != null) {
                    List<String> imgList = new ArrayList<>();
                    List<CollectTempImageBean> imageBeans = bean.getImageBeans();
                    for (CollectTempImageBean imageBean : imageBeans) {
                        if (imageBean.getType() == 0) {
                            // 本地图片使用本地路径
                            imgList.add(imageBean.getLocalPath());
                        } else {
                            imgList.add(imageBean.getUrl());
                        }
                    }
                    order.setPatchImgs(imgList);
                    order.setPatchStartTime(bean.getStartTime());
                    order.setPatchEndTime(bean.getEndTime());
                    order.setPatchDes(bean.getReason());
                    // 再点击一次
                    cl_overdue.performClick();
                }
            }
        } else if (requestCode == REQUEST_CODE_FACE_INFO_DETECT) {
            // The flag stops checkMaintenance from asking for a second face check on this screen.
            if (resultCode == RESULT_OK) {
                faceCheckSuccess = true;
                showDialogByMaintTypeAndState();
            }
        } else if (requestCode == REQUEST_CODE_COLLECT) {
            // 信息采集补齐
            if (resultCode == RESULT_OK) {
                // 信息修改成功，需要重新签到
                ServerManagerV2.INS.getBullService()
                        .maintenanceOrder("bull-server/maint/order/app/worker/getWorkOrder",
                                new OrderRequest(order.getOrderNo(), CommonOrderType.ORDER_TYPE_Maint.getmState()))
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(order -> {
                            this.order = order;
                            init();
                            relocation();
                        }, e -> {
                            Log.e(TAG, "获取任务失败", e);
                            Toast.makeText(getActivity(), "获取任务失败", Toast.LENGTH_SHORT).show();
                        });
            }
        } else if (requestCode == REQUEST_CODE_LOCAL_TAKE_PICTURE) {
            if (resultCode == RESULT_OK) {
                // 到达信息采集
                if (data != null) {
                    // The returned path must be non-empty and exist on disk. Confirming uploads
                    // the photo, stores its object URL, records the arrival, and then starts the
                    // order.
                    String currentImg = data.getStringExtra("currentImg");
                    if (!TextUtils.isEmpty(currentImg) && new File(currentImg).exists()) {
                        showStartMaintenanceDialog(() -> {
                            uploadOutSiteArrivePhoto(currentImg, obsPutResult -> {
                                // 设置到达照片
                                currentArriveImg = obsPutResult.getObjectUrl();
                                recordArriveInfo();
                                startDoingWbOrder(order);
                            }, throwable -> {
                                Log.e(TAG, "上传本地到达图片失败", throwable);
                                Toast.makeText(getActivity(), "上传本地到达图片失败", Toast.LENGTH_SHORT).show();
                            });
                        });
                    } else {
                        Toast.makeText(getActivity(), "图片路径异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * 点击右上角更多：删除临时任务
     *
     * @param v
     */
    @Override
    public void onClickRightImg(View v) {
        // The menu has one entry, so any selection opens the delete confirmation. The menu cannot
        // be dismissed by tapping outside it or by going back.
        List<String> paras = new ArrayList<>(1);
        paras.add("删除临时任务");
        SelectDialog.SelectDialogListener selectDialogListener = (parent, view, position, id) -> {
            showDeleteTempMaintenanceDialog();
        };

        SelectDialog selectDialog = new SelectDialog<>(getActivity(), R.style.transparentFrameWindowStyle,
                selectDialogListener, null, paras, null);

        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            selectDialog.show();
        }
    }

    private void showDeleteTempMaintenanceDialog() {
        DialogUtil.show(getActivity(), "确定删除此次临时任务吗？", (view) -> requestDeleteTempMaintenance(), null);
    }

    /**
     * 请求删除订单
     */
    private void requestDeleteTempMaintenance() {
        // After the server deletes the task, local data is removed on the io thread. A local
        // failure is only logged, so the success toast, the broadcast and finish still follow.
        DelMaintWorkRequest delMaintWorkRequest = new DelMaintWorkRequest(order.getOrderNo(), order.getTaskId());
        ServerManagerV2.INS.getBullService()
                .delTask(delMaintWorkRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    try {
                        MaintenanceUtil.deleteOrderDataAll(getActivity(), order.getOrderNo());
                    } catch (Exception e) {
                        Log.e(TAG, "删除维保单失败", e);
                    }
                    return o;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Toast.makeText(getActivity(), "删除维保单成功", Toast.LENGTH_SHORT).show();
                    sendDeleteBroad();
                    finish();
                }, e -> {
                    Log.e(TAG, "删除维保单失败", e);
                    Toast.makeText(getActivity(), "删除维保单失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * A clickable text span whose action depends on the button state. State 1 clicks the start
     * area, states 2 and 4 relocate, and state 3 asks for location permission again before
     * relocating.
     */
    private class LocateSpan extends ClickableSpan {
        LocateSpan() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {//设置文字颜色
            // Draws the span in the paint's link colour with an underline.
            ds.setColor(ds.linkColor);
            // 显示下划线
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            switch (btnStart.getState()) {
                case 1:
                    cl_overdue.performClick();
                    break;
                case 2:
                case 4:
                    // 重新定位
                    relocation();
                    break;
                case 3:
                    // 申请定位权限后重新定位
                    PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(),
                            new IPermissionCb() {
                                @Override
                                public void onPermitted() {
                                    relocation();
                                }

                                @Override
                                public void onDenied() {
                                    CustomToast.showToast(R.string.permission_location_neverask);
                                }

                                @Override
                                public void onDialogDenied() {
                                    CustomToast.showToast(R.string.permission_location_neverask);
                                }

                                @Override
                                public void onNeverAsked() {
                                    PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getString(R.string.common_permission_location));
                                }
                            },
                            getString(R.string.common_permission_location),
                            new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 删除临时任务广播
     */
    private void sendDeleteBroad() {
        // Sent through the app-wide LocalBroadcastManager, so receivers registered in other
        // screens of the same process get it after this screen finishes.
        Intent intent = new Intent("start_maintenance_delete");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 开始任务广播
     */
    private void sendStartBroad() {
        // Sent just before finish in onStartMaintenance, once local state, arrival data and the
        // detail page launch are in place.
        Intent intent = new Intent("start_maintenance_start");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }
}
