/*
 * Drives the attendance punch tab: it tracks the device location, checks whether the user is
 * within the clock-in radius of the clock set's addresses, and sends on-duty or off-duty punch
 * requests, either normal or out-site. Location fixes go to MyAMapLocationListener, which sets
 * each WaveViewV2 state through refreshUIByState and starts reverse geocoding and a POI search
 * that fill the address fields used in requests. Clock info for the selected date comes from
 * requestGetClockInfo, which sets clockInfoErrorCode and renders both punch cards through
 * onRequestClockInfoSuccess. Rx subscriptions share one CompositeDisposable that is released with
 * the view.
 */
package com.torsaro.weibao.module_task.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.obs.ObsHelper;
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.request.DoClockRequest;
import com.torsaro.weibao.lib_network.user.response.ClockInfoResponse;
import com.torsaro.weibao.lib_network.user.response.ClockSetAddressDTO;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.AGRulesActivity;
import com.torsaro.weibao.module_task.databinding.FragmentAttendanceTabPunchBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment;
import com.torsaro.weibao.module_task.utils.NotificationUtils;
import com.torsaro.weibao.module_task.widget.WaveViewV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Relies on AttendanceTabBaseFragment for the clock set (getClockSetResponse), the empty-view
 * listener (mListener) and the view-created flag. updateClockSetResponse is the entry point that
 * hands over the clock set and starts the clock info fetch. The punch-button state values 0 to 5
 * are shared by refreshUIByState, the two punch click handlers and LocateSpan, so a change to one
 * of them must be made in all of them.
 */
public class AttendanceTabPunchFragment extends AttendanceTabBaseFragment {
    private static final String TAG = "AttendanceTabPunchF";
    private AMapLocationClient mlocationClient;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares it. Only uploadOutSiteArrivePhoto uses it, to build the
     * cached photo name in the form yyyyMMdd_HHmmssSSS followed by _out_site_arrive.jpg, which
     * keeps names distinct down to the millisecond.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    /**
     * Compared with the result code that PoiSearch passes to onPoiSearched. Any other code shows
     * the query-failure toast and leaves the address fields unchanged.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;

    /**
     * Province, city and district joined with no separator, written by MyOnGeocodeSearchListener
     * after each reverse geocode. It is the first part of the normal-punch address and of
     * addressStr.
     */
    private String mAddress;
    /**
     * mAddress + mTownship + the first POI title, built in onPoiSearched. It is passed to the
     * out-site dialog and broadcast as the current address, so it stays null until the first POI
     * search succeeds.
     */
    private String addressStr;
    /**
     * First POI returned for the latest reverse-geocoded address. Normal punches append its title
     * to the address; while it is null they use an empty string.
     */
    PoiItem currentPoiItem;
    private String mAddressDetail;
    private String mNeighborhood;
    private String mTownship;
    /**
     * Last result code from the clock info request. It stays 0 until a response arrives, and
     * onLocationChanged ignores fixes while it is 0. The code 110006 makes every later fix mark
     * both buttons as unable to punch.
     */
    private int clockInfoErrorCode;
    /**
     * GCJ-02 position of the latest successful fix, converted to BD-09 before it is sent. It is
     * set to null on location failure, and normal punches then send "0" for both latitude and
     * longitude.
     */
    private LatLng currentlatLng;
    private String mParam1;
    private String mParam2;
    private DateTimeFormatter punchDateTimeFormatter;
    private SimpleDateFormat punchButtonTimeFormat;
    private SimpleDateFormat punchDateFormat;
    /**
     * Date picked in the date selector, today by default. Both the clock info query and every
     * punch request use this date, not the device date, so a punch made after picking another day
     * is filed under that day.
     */
    private LocalDate currentDate;
    /**
     * Holds the clock ticker, the server calls, the upload and the delayed content display.
     * initDate creates a new one on each onCreateView, because the previous one is disposed in
     * onDestroyView and a disposed CompositeDisposable disposes anything added to it at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Created in onCreateView. The listeners reach the views through fragment.binding, so every
     * view access goes through this field.
     */
    private FragmentAttendanceTabPunchBinding binding;

    public AttendanceTabPunchFragment() {
        // Required empty public constructor
    }

    public static AttendanceTabPunchFragment newInstance(String param1, String param2) {
        AttendanceTabPunchFragment fragment = new AttendanceTabPunchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initDate, because initLocationClient takes its Context
        // from binding.getRoot().
        binding = FragmentAttendanceTabPunchBinding.inflate(inflater, container, false);

        initDate();
        initView();

        // Runs after initView so the punch buttons and tips exist when onPermitted switches them
        // to the locating state.
        requestLocationPermission();

        setViewCreated(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes updateClockSetResponse defer showContentView until a view exists
        // again.
        setViewCreated(false);
        // Stops location updates and the background notification, then nulls the client so that
        // onDestroy skips a second teardown. The next onCreateView builds a new client in
        // initDate.
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        compositeDisposable.dispose();
    }

    private void requestLocationPermission() {
        // Both punch cards are reset only after permission is granted. On denial the buttons keep
        // whatever state they had before.
        PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(), new IPermissionCb() {
            @Override
            public void onPermitted() {
                // Disabling the button, together with state 0, makes sure the next fix gets past
                // the early return in refreshUIByState and redraws the card. While in state 0, a
                // tap only shows the locating toast.
                binding.llPunchOn.wvPunchBtn.start();
                binding.llPunchOn.flPunchBtn.setEnabled(false);
                binding.llPunchOn.wvPunchBtn.setState(0);
                binding.llPunchOn.tvPunchBtnTip.setText("定位中，还未获取到位置");

                binding.llPunchOff.wvPunchBtn.start();
                binding.llPunchOff.flPunchBtn.setEnabled(false);
                binding.llPunchOff.wvPunchBtn.setState(0);
                binding.llPunchOff.tvPunchBtnTip.setText("定位中，还未获取到位置");

                // 开始定位
                if (mlocationClient != null) {
                    // The client is null if initLocationClient threw; the buttons then stay in the
                    // locating state because no fix ever arrives.
                    mlocationClient.startLocation();
                }
            }

            @Override
            public void onDialogDenied() {
                // The user dismissed the rationale dialog, so no settings prompt is shown. Only a
                // real denial or a never-ask result leads to showNoLocationPermissionDialog.
                Log.d(TAG, "onDialogDenied: 不做处理");
            }

            @Override
            public void onDenied() {
                showNoLocationPermissionDialog();
            }

            @Override
            public void onNeverAsked() {
                showNoLocationPermissionDialog();
            }
        }, "考勤打卡需要获取当前的位置信息，您还未授予定位权限，请授权？",true, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    private void showNoLocationPermissionDialog() {
        // 定位权限被禁止
        String message = getResources().getString(R.string.permission_location_denied);
        // The positive button opens the general system settings screen. The negative action is
        // null, so it only closes the dialog.
        DialogUtil.show(binding.getRoot().getContext(), message, "去设置", "暂不设置",
                v -> {
                    // 跳转到系统设置页
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After a normal view teardown, onDestroyView has already nulled the client, so this block
        // runs only if the client still exists.
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

        compositeDisposable.dispose();
    }

    private void initDate() {
        // Despite the name, this sets up the non-view state: formatters, the disposable container,
        // the target list, the location client and the geocoder. It must run before initView,
        // which starts the ticker on compositeDisposable.
        punchDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        compositeDisposable = new CompositeDisposable();
        punchButtonTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        punchDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The 3 is only an initial capacity; updateClockSetResponse may add any number of clock
        // addresses.
        targetLatLngList = new ArrayList<>(3);
        initLocationClient();
        try {
            // The listener holds the fragment weakly, so a pending reverse-geocode callback does
            // not keep a destroyed fragment alive. If the constructor throws, only the error is
            // logged.
            geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(new MyOnGeocodeSearchListener(new WeakReference<>(this)));
        } catch (AMapException e) {
            Log.e(TAG, "地理编码失败", e);
        }
    }

    private void initView() {
        // The off-duty button passes false here; only the update confirmation calls
        // onClickPunchOffButton(true), which marks the request as an update.
        binding.llPunchOn.flPunchBtn.setOnClickListener(v -> onClickPunchOnButton());

        binding.llPunchOff.flPunchBtn.setOnClickListener(v -> onClickPunchOffButton(false));

        binding.llPunchOn.tvPunchRemark.setOnClickListener(v -> onClickPunchOnRemark());

        binding.llPunchOff.tvPunchRemark.setOnClickListener(v -> onClickPunchOffRemark());

        binding.llPunchOn.tvPunchUpdate.setOnClickListener(v -> onClickPunchOnUpdate());

        binding.llPunchOff.tvPunchUpdate.setOnClickListener(v -> onClickPunchOffUpdate());

        binding.tvDepartmentName.setOnClickListener(v -> onClickDepartmentName());

        binding.llPunchOn.tvPunchBtnTimeHint.setText("上班打卡");
        binding.llPunchOff.tvPunchBtnTimeHint.setText("下班打卡");
        // 初始化显示当前时间
        updatePunchButtonTime();
        // 显示实时时间
        startPunchButtonTimeInterval();

        // 显示用户名和头像
        UserInfo userInfo = LocalCache.getUserInfo();
        // The name and avatar come from the local cache. The avatar is loaded only when a
        // non-empty URL is present, and the placeholder drawable is shown on error.
        if (userInfo != null) {
            String name = userInfo.getUserName();
            binding.tvName.setText(name);
            BaseInfo baseInfo = userInfo.getBaseInfo();
            if (baseInfo != null) {
                String avatarUrl = baseInfo.getImageUrl();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    RequestOptions options = RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.location_normal_img)
                            .error(R.drawable.location_normal_img)
                            .priority(Priority.LOW);
                    Glide.with(this)
                            .load(avatarUrl)
                            .apply(options)
                            .into(binding.ivUserAvatar);
                }
            }
        }

        // 默认当前日期
        currentDate = LocalDate.now();
        binding.tvDateSelect.setText(punchDateFormat.format(currentDate.toDate()));
        binding.clDateSelect.setOnClickListener(v -> onClickDateSelect());

        // Clicking the empty placeholder reports tab index 0 to the parent listener, when one is
        // set.
        binding.llEmpty.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAttendanceTabFragmentEmptyViewClick(0);
            }
        });
        // 已设置考勤组时显示内容
        if (getClockSetResponse() != null) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.clContent.setVisibility(View.VISIBLE);
        }

        // Only the off-duty card ever shows the update link. onClickPunchOnUpdate is empty and
        // nothing makes this link visible again.
        binding.llPunchOn.tvPunchUpdate.setVisibility(View.GONE);
    }

    private void onClickDepartmentName() {
        ClockSetResponse clockSetResponse = getClockSetResponse();
        if (clockSetResponse != null) {
            // The rules screen receives the whole ClockSetResponse under the "clock_set" extra.
            // Nothing happens while no clock set has been loaded.
            Intent intent = new Intent(binding.getRoot().getContext(), AGRulesActivity.class);
            intent.putExtra("clock_set", getClockSetResponse());
            startActivity(intent);
        }
    }

    private void onClickDateSelect() {
        Context context = binding.getRoot().getContext();
        final DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // DatePickerDialog months start at 0 and Joda months at 1. Picking month index 2 gives
            // LocalDate month 3, and the initial selection subtracts 1 the other way.
            currentDate = new LocalDate(year, month+1, dayOfMonth);
            binding.tvDateSelect.setText(punchDateFormat.format(currentDate.toDate()));

            // Changing the date refetches clock info, which redraws both cards for that day.
            requestGetClockInfo();
        }, currentDate.getYear(), currentDate.getMonthOfYear()-1, currentDate.getDayOfMonth());
        // The button colors are set in the show listener because getButton returns the dialog
        // buttons only after the dialog has been shown.
        dialog.setOnShowListener(dialog1 -> {
            int successColor = ContextCompat.getColor(context, R.color.default_blue_color);
            int failColor = ContextCompat.getColor(context, R.color.font_hint);
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(successColor);
            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(failColor);
        });
        dialog.show();
    }

    private void startPunchButtonTimeInterval() {
        // Ticks every second from an initial delay of 0. The ticks run on the computation
        // scheduler and are delivered to the main thread so they can update the TextViews.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> updatePunchButtonTime());
        compositeDisposable.add(disposable);
    }

    private void updatePunchButtonTime() {
        Date currentDate = new Date();
        // Both buttons show the same HH:mm:ss clock, for example 08:57:30.
        String currentTime = punchButtonTimeFormat.format(currentDate);
        binding.llPunchOn.tvPunchBtnTime.setText(currentTime);
        binding.llPunchOff.tvPunchBtnTime.setText(currentTime);
    }

    private void onClickPunchOffUpdate() {
        // After confirmation, this repeats the off-duty punch with isUpdatePunch true, so that a
        // success shows the update toast.
        DialogUtil.show(binding.getRoot().getContext(), "确定更新打卡记录吗？", v -> onClickPunchOffButton(true), null);
    }

    private void onClickPunchOnRemark() {
        if (clockInfoResponse != null) {
            // Opens with the on-duty remark and image from the last clock info. Nothing happens
            // before the first successful response has been stored.
            PunchRemarkDialogFragment fragment = PunchRemarkDialogFragment.newInstance(clockInfoResponse.getClockInRemark(), clockInfoResponse.getClockInImage());
            fragment.show(getChildFragmentManager(), "punch_remark_on");
        }
    }

    private void onClickPunchOffRemark() {
        if (clockInfoResponse != null) {
            PunchRemarkDialogFragment fragment = PunchRemarkDialogFragment.newInstance(clockInfoResponse.getClockOutRemark(), clockInfoResponse.getClockOutImage());
            fragment.show(getChildFragmentManager(), "punch_remark_off");
        }
    }

    private void onClickPunchOnUpdate() {
    }

    /**
     * 上班打卡
     */
    private void onClickPunchOnButton() {
        // States 2, 3 and 4 (outside range, no permission, location failure) all go to the
        // out-site flow with clock status 1. State 5 and state 0 only toast, and any other state,
        // in practice 1 (inside range), sends a normal punch.
        if (binding.llPunchOn.wvPunchBtn.getState() == 2 ||
                binding.llPunchOn.wvPunchBtn.getState() == 3 ||
                binding.llPunchOn.wvPunchBtn.getState() == 4) {
            showOutSiteArriveDialog(1, false);
        } else if (binding.llPunchOn.wvPunchBtn.getState() == 5) {
            Toast.makeText(binding.getRoot().getContext(), "无法打卡", Toast.LENGTH_SHORT).show();
        } else if (binding.llPunchOn.wvPunchBtn.getState() == 0) {
            Toast.makeText(binding.getRoot().getContext(), "定位中", Toast.LENGTH_SHORT).show();
        } else {
            DoClockRequest doClockRequest = new DoClockRequest();
            // The address is mAddress + mTownship + the POI title, each part passed through
            // StringUtil.emptyOrValue. A missing POI adds nothing.
            doClockRequest.setClockAddress(String.format("%s%s%s",
                    StringUtil.emptyOrValue(mAddress),
                    StringUtil.emptyOrValue(mTownship),
                    currentPoiItem == null ? "" : StringUtil.emptyOrValue(currentPoiItem.getTitle())));
            // Zero-padded as year-MM-dd from the selected date, so month 3 day 5 become 03 and 05.
            doClockRequest.setClockDate(String.format(Locale.CHINA, "%d-%02d-%02d", currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));
            doClockRequest.setClockImage(null);
            double[] point = null;
            if (currentlatLng != null) {
                // Converts the GCJ-02 fix to BD-09. The code reads index 1 as latitude and index 0
                // as longitude.
                point = CoordinateTransformUtil.gcj02tobd09(currentlatLng.longitude, currentlatLng.latitude);
            }
            doClockRequest.setClockLat(point == null ? "0" : String.valueOf(point[1]));
            doClockRequest.setClockLon(point == null ? "0" : String.valueOf(point[0]));
            doClockRequest.setClockRemark(null);
            // Clock type 1 is the normal punch and 2 the out-site punch; clock status 1 is on-duty
            // and 2 off-duty, matching showOutSiteArriveDialog's callers.
            doClockRequest.setClockType(Integer.parseInt("1"));
            doClockRequest.setClockStatus(1);

            requestDoClock(doClockRequest, false);
        }
    }

    private void requestDoClock(DoClockRequest doClockRequest, boolean isUpdatePunch) {
        // The response passes through FlatMapFunction before it is used as a ClockInfoResponse.
        // The blocking UnableHelper overlay is shown on subscribe and hidden in doFinally, on
        // success and on error alike.
        Disposable disposable = ServerManagerV2.INS
                .getUserService()
                .doClock(doClockRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(clockInfoResponse1 -> {
                    // The server's answer is the updated day record, so it is rendered through the
                    // same path as a clock info fetch.
                    onRequestClockInfoSuccess(clockInfoResponse1, isUpdatePunch);
                }, throwable -> {
                    Log.e(TAG, "打卡失败", throwable);
                    Toast.makeText(getActivity(), String.format("打卡失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Kept so that onLocationChanged can dismiss the out-site dialog when a later fix falls inside
     * the range.
     */
    private OutSiteArriveFragment outSiteArriveDialog;

    private void showOutSiteArriveDialog(int clockStatus, boolean isUpdatePunch) {
        // A null distance falls back to 1000 metres here. getClockSetResponse must be non-null,
        // which holds whenever the buttons are reachable because the content view is shown only
        // with a clock set.
        Integer clockDistance = getClockSetResponse().getClockDistance();
        outSiteArriveDialog = OutSiteArriveFragment.newInstance(3, "", targetLatLngList, currentlatLng, addressStr,
                true, clockDistance == null ? 1000 : clockDistance);
        outSiteArriveDialog.show(getChildFragmentManager(), "OutSiteArriveFragment");
        // Only onArrivedOutSite acts. It asks for confirmation, then passes the clock status and
        // update flag captured from this call on to outSiteArrive.
        outSiteArriveDialog.setOnOutSiteArriveListener(new OutSiteArriveFragment.OnOutSiteArriveListener() {
            @Override
            public void onArrivedOutSite(OutSiteArriveRequest outSiteArriveRequest) {
                DialogUtil.show(binding.getRoot().getContext(), "确定外勤打卡吗？", v -> outSiteArrive(outSiteArriveRequest, clockStatus, isUpdatePunch), null);
            }

            @Override
            public void onArrivedInSite(boolean auto) {
            }

            @Override
            public void onClickPositionErrorHint() {
            }

            @Override
            public void onOutSiteDialogDismiss() {
            }
        });
    }

    private void outSiteArrive(OutSiteArriveRequest outSiteArriveRequest, int clockStatus, boolean isUpdatePunch) {
        String imgUrl = outSiteArriveRequest.getImgUrl();
        // Without a photo the empty path is sent as the image URL, and no upload happens.
        if (TextUtils.isEmpty(imgUrl)) {
            requestDoOutSiteClock(outSiteArriveRequest, imgUrl, clockStatus, isUpdatePunch);
            return;
        }

        // 上传图片
        uploadOutSiteArrivePhoto(imgUrl, objPutResult -> {
            requestDoOutSiteClock(outSiteArriveRequest, objPutResult.getObjectUrl(), clockStatus, isUpdatePunch);
        }, throwable -> {
            Toast.makeText(getActivity(), "异地考勤打卡图片上传失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, String.format("异地考勤打卡图片上传失败(%s)", throwable.getMessage()));
        });
    }

    private void requestDoOutSiteClock(OutSiteArriveRequest outSiteArriveRequest, String imgUrl, int clockStatus, boolean isUpdatePunch) {
        // Address, coordinates and remark come from the dialog's request as given, with no
        // coordinate conversion here. Clock type 2 marks an out-site punch.
        DoClockRequest doClockRequest = new DoClockRequest();
        doClockRequest.setClockAddress(outSiteArriveRequest.getAddress());
        doClockRequest.setClockDate(String.format(Locale.CHINA, "%d-%02d-%02d", currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));
        doClockRequest.setClockImage(imgUrl);
        doClockRequest.setClockLat(outSiteArriveRequest.getPlat());
        doClockRequest.setClockLon(outSiteArriveRequest.getPlon());
        doClockRequest.setClockRemark(outSiteArriveRequest.getRemark());
        doClockRequest.setClockType(Integer.parseInt("2"));
        doClockRequest.setClockStatus(clockStatus);

        requestDoClock(doClockRequest, isUpdatePunch);
    }

    private void uploadOutSiteArrivePhoto(String currentPhotoPath, Consumer<ObsPutResult> onNext, Consumer<? super Throwable> onError) {
        // Compresses the photo into the cache and uploads it. The file work in map runs on the io
        // scheduler set by subscribeOn, and results are delivered on the main thread.
        Disposable disposable = Observable.just(currentPhotoPath)
                .map(s -> {
                    File source = new File(s);
                    String dest = String.format("%s_out_site_arrive.jpg", pathSimpleDateFormat.format(new Date()));
                    Context context = binding.getRoot().getContext();
                    File cacheDir = context.getCacheDir();
                    File folder = new File(cacheDir, "attendance");
                    File destFile = new File(folder, dest);
                    // Only the single attendance folder under the cache directory is created,
                    // because getCacheDir already exists.
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // The first decode reads only the bounds into opts, without allocating pixels,
                    // so that the sample size can be worked out.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(source.getAbsolutePath(), opts);
                    try (
                            FileOutputStream outputStream = new FileOutputStream(destFile);
                            InputStream inputStream = new FileInputStream(source)
                    ) {
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ImageUtil.calculateInSampleSize is given the original bounds and a 500
                        // by 500 target. The second decode uses the resulting factor to keep the
                        // bitmap small.
                        options.inSampleSize = ImageUtil.calculateInSampleSize(opts, 500, 500);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        // Written as JPEG at quality 90 into the cache file and recycled at once.
                        // try-with-resources closes both streams, and any exception reaches the
                        // onError consumer.
                        bitmap.compress(format, 90, outputStream);
                        bitmap.recycle();
                    }
                    return destFile;
                })
                .flatMap(file -> ObsHelper.getInstance().upload("attendance", file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(onNext, onError);
        compositeDisposable.add(disposable);
    }

    private void onClickPunchOffButton(boolean isUpdatePunch) {
        // Mirrors onClickPunchOnButton with clock status 2. Unlike the on-duty path, isUpdatePunch
        // is passed through so that the update link can resubmit.
        if (binding.llPunchOff.wvPunchBtn.getState() == 2 ||
                binding.llPunchOff.wvPunchBtn.getState() == 3 ||
                binding.llPunchOff.wvPunchBtn.getState() == 4) {
            showOutSiteArriveDialog(2, isUpdatePunch);
        } else if (binding.llPunchOff.wvPunchBtn.getState() == 5) {
            Toast.makeText(binding.getRoot().getContext(), "无法打卡", Toast.LENGTH_SHORT).show();
        } else if (binding.llPunchOff.wvPunchBtn.getState() == 0) {
            Toast.makeText(binding.getRoot().getContext(), "定位中", Toast.LENGTH_SHORT).show();
        } else {
            DoClockRequest doClockRequest = new DoClockRequest();
            doClockRequest.setClockAddress(String.format("%s%s%s",
                    StringUtil.emptyOrValue(mAddress),
                    StringUtil.emptyOrValue(mTownship),
                    currentPoiItem == null ? "" : StringUtil.emptyOrValue(currentPoiItem.getTitle())));
            doClockRequest.setClockDate(String.format(Locale.CHINA, "%d-%02d-%02d", currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()));
            doClockRequest.setClockImage(null);
            double[] point = null;
            if (currentlatLng != null) {
                point = CoordinateTransformUtil.gcj02tobd09(currentlatLng.longitude, currentlatLng.latitude);
            }
            doClockRequest.setClockLat(point == null ? "0" : String.valueOf(point[1]));
            doClockRequest.setClockLon(point == null ? "0" : String.valueOf(point[0]));
            doClockRequest.setClockRemark(null);
            doClockRequest.setClockType(Integer.parseInt("1"));
            doClockRequest.setClockStatus(2);

            requestDoClock(doClockRequest, isUpdatePunch);
        }
    }

    /**
     * Makes the re-locate part of a tip clickable and styled as an underlined link. One class
     * serves both cards, and onClick tells them apart by comparing the clicked view.
     */
    private class LocateSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (widget == binding.llPunchOn.tvPunchBtnTip) {
                onClickPunchOnBtnTip();
            } else if (widget == binding.llPunchOff.tvPunchBtnTip) {
                onClickPunchOffBtnTip();
            }
        }

        private void onClickPunchOnBtnTip() {
            // States 2, 3 and 4 rerun the permission flow, which resets the card to locating and
            // restarts location. Other states ignore the click.
            if (binding.llPunchOn.wvPunchBtn.getState() == 3
                    || binding.llPunchOn.wvPunchBtn.getState() == 2
                    || binding.llPunchOn.wvPunchBtn.getState() == 4
            ) {
                requestLocationPermission();
            }
        }

        private void onClickPunchOffBtnTip() {
            // State 1 sends an ordinary off-duty punch. States 2 to 4 restart locating, as on the
            // on-duty side.
            switch (binding.llPunchOff.wvPunchBtn.getState()) {
                case 1:
                    onClickPunchOffButton(false);
                    break;
                case 2:
                case 3:
                case 4:
                    requestLocationPermission();
                    break;
                default:
                    break;
            }
        }
    }

    private void initLocationClient() {
        // Needs the binding to exist, which is why onCreateView inflates it before calling
        // initDate.
        Context context = binding.getRoot().getContext();
        // 初始化client
        try {
            //初始化AMapLocationClient
            mlocationClient = new AMapLocationClient(context);
            //开启后台定位，设置后才能使用后台定位功能，参数是通知栏信息，当退后台或锁屏后，通知栏显示该信息。
            mlocationClient.enableBackgroundLocation(100008, NotificationUtils.getServiceNotification(context, null, "考勤打卡服务", "服务运行中", "map", "地图", "地图服务"));

            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            AMapLocationListener locationListener = new MyAMapLocationListener(new WeakReference<>(this));
            mlocationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否GPS优先
            locationOption.setGpsFirst(true);
            // 设置网络请求超时时间
            locationOption.setHttpTimeOut(20000);
            // 设置定位间隔
            locationOption.setInterval(3000);
            // 设置是否返回地址信息
            locationOption.setNeedAddress(true);
            // 设置单次定位
            locationOption.setOnceLocation(false);
            // 设置单次定位是否等待GPS回应
            locationOption.setOnceLocationLatest(false);
            // 设置网络请求协议
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            // 设置是否使用传感器
            locationOption.setSensorEnable(false);
            // 设置是否开启WIFI扫描
            locationOption.setWifiScan(true);
            // 设置是否使用缓存定位
            locationOption.setLocationCacheEnable(true);
            mlocationClient.setLocationOption(locationOption);
        } catch (Exception e) {
            // Any failure while building the client is only logged. mlocationClient may then be
            // null or only partly configured.
            Log.e(TAG, "定位失败", e);
        }
    }

    private GeocodeSearch geocoderSearch;

    /**
     * Turns a reverse-geocode result into the address fields and then chains a POI search. The
     * weak reference means a callback after the fragment has been collected does nothing.
     */
    static class MyOnGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        private WeakReference<AttendanceTabPunchFragment> fragmentWeakReference;

        public MyOnGeocodeSearchListener(WeakReference<AttendanceTabPunchFragment> fragmentWeakReference) {
            this.fragmentWeakReference = fragmentWeakReference;
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            AttendanceTabPunchFragment fragment = fragmentWeakReference.get();
            if (fragment == null) {
                return;
            }
            Log.i(TAG, "onGeocodeSearched: code = " + rCode);
            if (result != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                if (regeocodeAddress != null) {
                    String province = regeocodeAddress.getProvince();
                    String city = regeocodeAddress.getCity();
                    String district = regeocodeAddress.getDistrict();
                    String township = regeocodeAddress.getTownship();
                    List<Crossroad> crossroads = regeocodeAddress.getCrossroads();
                    StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                    List<String> addressList = new ArrayList<>();
                    List<String> addressDetailList = new ArrayList<>();
                    // Empty parts are skipped. A province A, city B and district C give mAddress
                    // ABC.
                    if (!TextUtils.isEmpty(province))
                        addressList.add(province);
                    if (!TextUtils.isEmpty(city))
                        addressList.add(city);
                    if (!TextUtils.isEmpty(district))
                        addressList.add(district);
                    // Crossroad names and then street plus number are joined with a dash.
                    // Crossroads X and Y with street S number 5 give X-Y-S5.
                    if (crossroads != null) {
                        for (int i = 0; i < crossroads.size(); i++) {
                            String name = crossroads.get(i).getName();
                            if (!TextUtils.isEmpty(name)) {
                                addressDetailList.add(name);
                            }
                        }
                    }
                    if (streetNumber != null) {
                        addressDetailList.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                    }
                    TextUtils.join("", addressList);
                    String addressStr = TextUtils.join("", addressList);
                    Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                    String addressDetailStr = TextUtils.join("-", addressDetailList);
                    Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));
                    // These writes happen on every successful reverse geocode. addressStr is not
                    // rebuilt until the following POI search succeeds.
                    fragment.mAddress = addressStr;
                    fragment.mAddressDetail = addressDetailStr;
                    fragment.mNeighborhood = regeocodeAddress.getNeighborhood();
                    fragment.mTownship = township;
                    Log.d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", regeocodeAddress.getNeighborhood()));

                    // Searches POIs by the formatted address, asking for at most 3 items on page
                    // 1. Only the first item is used.
                    PoiSearch.Query query = new PoiSearch.Query(regeocodeAddress.getFormatAddress(), "", "");
                    query.setPageSize(3);// 设置每页最多返回多少条poiitem
                    query.setPageNum(1);//设置查询页码
                    try {
                        PoiSearch poiSearch = new PoiSearch(fragment.getActivity(), query);
                        poiSearch.setOnPoiSearchListener(new MyOnPoiSearchListener(new WeakReference<>(fragment)));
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
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

        }
    }

    /**
     * Finishes the address chain. It picks the first POI, rebuilds addressStr and broadcasts the
     * position and address locally.
     */
    static class MyOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        private WeakReference<AttendanceTabPunchFragment> fragmentWeakReference;

        public MyOnPoiSearchListener(WeakReference<AttendanceTabPunchFragment> fragmentWeakReference) {
            this.fragmentWeakReference = fragmentWeakReference;
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            AttendanceTabPunchFragment fragment = fragmentWeakReference.get();
            if (fragment == null) {
                return;
            }
            if (i == SEARCH_RESULT_SUCCESS) {
                List<PoiItem> poiItemList = poiResult.getPois();
                // An empty result keeps the previous currentPoiItem and addressStr.
                if (poiItemList.size() > 0) {
                    fragment.currentPoiItem = poiItemList.get(0);
                    // mAddress ABC, township T and POI title P give ABCTP. Null parts become empty
                    // through StringUtil.emptyOrValue.
                    fragment.addressStr = String.format("%s%s%s", StringUtil.emptyOrValue(fragment.mAddress), StringUtil.emptyOrValue(fragment.mTownship), StringUtil.emptyOrValue(fragment.currentPoiItem.getTitle()));
                    Intent gpsLocationIntent = new Intent();
                    gpsLocationIntent.putExtra("locationNow", fragment.currentlatLng);
                    gpsLocationIntent.putExtra("locationAddress", fragment.addressStr);
                    gpsLocationIntent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                    // Sent through LocalBroadcastManager on the application context with the
                    // action ACTION_WEIBAO_OUT_CHECK_LOCATION. It carries the GCJ-02 LatLng and
                    // the address for any local receiver of that action.
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(gpsLocationIntent);
                }
            } else {
                Toast.makeText(fragment.getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
                Log.e(TAG, String.format("查询列表失败 code = %d", i));
            }
        }
    }

    /**
     * Turns each fix into button states, tracks range entry and starts address lookup. It runs
     * roughly every 3000 ms while the client is active.
     */
    static class MyAMapLocationListener implements AMapLocationListener {
        private WeakReference<AttendanceTabPunchFragment> fragmentWeakReference;

        public MyAMapLocationListener(WeakReference<AttendanceTabPunchFragment> fragmentWeakReference) {
            this.fragmentWeakReference = fragmentWeakReference;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            AttendanceTabPunchFragment fragment = fragmentWeakReference.get();
            if (fragment == null) {
                return;
            }
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    if (fragment.clockInfoErrorCode == 0) {
                        return;
                    }
                    // For code 110006, both cards are forced to state 5 (cannot punch) whatever
                    // the position, and no address lookup is started.
                    if (fragment.clockInfoErrorCode == 110006) {
                        fragment.refreshUIByState(true, fragment.binding.llPunchOn.flPunchBtn, fragment.binding.llPunchOn.wvPunchBtn,
                                fragment.binding.llPunchOn.tvPunchBtnTimeHint, fragment.binding.llPunchOn.tvPunchBtnTip, 5);
                        fragment.refreshUIByState(false, fragment.binding.llPunchOff.flPunchBtn, fragment.binding.llPunchOff.wvPunchBtn,
                                fragment.binding.llPunchOff.tvPunchBtnTimeHint, fragment.binding.llPunchOff.tvPunchBtnTip, 5);
                        return;
                    }
                    int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    // gcj02坐标系
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    // gcj02坐标系
                    double longitude = aMapLocation.getLongitude();//获取经度
                    float accuracy = aMapLocation.getAccuracy();//获取精度信息
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(aMapLocation.getTime()));
                    Log.i(TAG, String.format("onLocationChanged: 定位成功(locationType, lat, long, accuracy, time) = (%d, %f, %f, %f, %s)",
                            locationType, latitude, longitude, accuracy, time));
                    // Stored before the range check so that a punch made right after this fix uses
                    // the same position.
                    fragment.currentlatLng = new LatLng(latitude, longitude);
                    float distance = 0;
                    // Keeps the smallest straight-line distance to any target. Targets at 350 m
                    // and 1200 m give 350.
                    for (LatLng latLng : fragment.targetLatLngList) {
                        float calculateLineDistance = AMapUtils.calculateLineDistance(latLng, fragment.currentlatLng);
                        if (distance == 0 || distance > calculateLineDistance) {
                            distance = calculateLineDistance;
                        }
                    }
                    ClockSetResponse clockSetResponse = fragment.getClockSetResponse();
                    Integer clockDistance = clockSetResponse == null ? null : clockSetResponse.getClockDistance();
                    // A clock distance that is null, zero or negative becomes 1000 m. With 350 m
                    // to the nearest target and no distance set, the fix is inside and the button
                    // goes to state 1.
                    boolean isContain = distance <= (clockDistance == null || clockDistance <= 0 ? 1000 : clockDistance);
                    fragment.isReallyArrival = isContain;
                    // An out-site dialog that is still open is dismissed once the user comes
                    // within range, so a normal punch can be made instead.
                    if (isContain && fragment.outSiteArriveDialog != null && fragment.outSiteArriveDialog.getDialog() != null && fragment.outSiteArriveDialog.getDialog().isShowing()) {
                        fragment.outSiteArriveDialog.dismiss();
                    }
                    fragment.refreshUIByState(true, fragment.binding.llPunchOn.flPunchBtn, fragment.binding.llPunchOn.wvPunchBtn,
                            fragment.binding.llPunchOn.tvPunchBtnTimeHint, fragment.binding.llPunchOn.tvPunchBtnTip, isContain ? 1 : 2);
                    fragment.refreshUIByState(false, fragment.binding.llPunchOff.flPunchBtn, fragment.binding.llPunchOff.wvPunchBtn,
                            fragment.binding.llPunchOff.tvPunchBtnTimeHint, fragment.binding.llPunchOff.tvPunchBtnTip, isContain ? 1 : 2);

                    // The query covers a 200 m radius around the raw GCJ-02 fix, tagged as an AMAP
                    // coordinate. The result arrives in MyOnGeocodeSearchListener.
                    LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    //第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    // 异步查询
                    fragment.geocoderSearch.getFromLocationAsyn(regeocodeQuery);
                } else {
                    // 定位失败，记录错误码
                    Log.e(TAG, String.format("onLocationChanged: 定位失败 error code = %d", aMapLocation.getErrorCode()));
                    // On a location error, both cards go to state 4, the position is cleared, and
                    // LatLng(0,0) is broadcast with a failure address text.
                    fragment.refreshUIByState(true, fragment.binding.llPunchOn.flPunchBtn, fragment.binding.llPunchOn.wvPunchBtn,
                            fragment.binding.llPunchOn.tvPunchBtnTimeHint, fragment.binding.llPunchOn.tvPunchBtnTip, 4);
                    fragment.refreshUIByState(false, fragment.binding.llPunchOff.flPunchBtn, fragment.binding.llPunchOff.wvPunchBtn,
                            fragment.binding.llPunchOff.tvPunchBtnTimeHint, fragment.binding.llPunchOff.tvPunchBtnTip, 4);
                    fragment.currentlatLng = null;
                    Intent gpsLocationIntent = new Intent();
                    gpsLocationIntent.putExtra("locationNow", new LatLng(0, 0));
                    gpsLocationIntent.putExtra("locationAddress", "定位失败无法获取地址");
                    gpsLocationIntent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(gpsLocationIntent);
                }
            } else {
                Log.e(TAG, "onLocationChanged: 定位失败 aMapLocation is null");
                // A null location also sets state 4 and clears the position, but sends no
                // broadcast.
                fragment.refreshUIByState(true, fragment.binding.llPunchOn.flPunchBtn, fragment.binding.llPunchOn.wvPunchBtn,
                        fragment.binding.llPunchOn.tvPunchBtnTimeHint, fragment.binding.llPunchOn.tvPunchBtnTip, 4);
                fragment.refreshUIByState(false, fragment.binding.llPunchOff.flPunchBtn, fragment.binding.llPunchOff.wvPunchBtn,
                        fragment.binding.llPunchOff.tvPunchBtnTimeHint, fragment.binding.llPunchOff.tvPunchBtnTip, 4);
                fragment.currentlatLng = null;
            }
        }
    }

    /**
     * Applies one of the states to a card: 1 inside range, 2 outside range, 3 no permission, 4
     * location failure, 5 cannot punch. It sets the button label, the enabled flag and the tip
     * text.
     */
    private void refreshUIByState(boolean isOn, FrameLayout fm_button, WaveViewV2 btn_start, TextView tv_punch_btn_time_hint, TextView tv_start_tip, int state) {
        // The early return skips redrawing when the button is enabled and already in this state,
        // so repeated fixes do not restart the wave or rebuild the tip. State 0 or a disabled
        // button always gets past it.
        if (fm_button.isEnabled() && btn_start.getState() == state) {
            return;
        }
        btn_start.stop();
        btn_start.setState(state);
        switch (state) {
            case 5:
                tv_punch_btn_time_hint.setText("无法打卡");
                // State 5 disables the button, so taps do nothing. The click handlers' toast for
                // state 5 applies only while the button is still enabled.
                fm_button.setEnabled(false);
                tv_start_tip.setText("无法打卡");
                break;
            case 1:
                tv_punch_btn_time_hint.setText(isOn ? "上班打卡" : "下班打卡");
                fm_button.setEnabled(true);
                SpannableStringBuilder spannable = new SpannableStringBuilder("您已进入考勤范围");
                // LinkMovementMethod is required for the LocateSpan clicks in states 2 to 4 to
                // reach onClick.
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                tv_start_tip.setText(spannable);
                break;
            case 2:
                tv_punch_btn_time_hint.setText("外勤打卡");
                fm_button.setEnabled(true);
                SpannableStringBuilder spannableOut = new SpannableStringBuilder("您未进入考勤范围，请重新定位；或进行外勤打卡");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                // Characters 10 to 14 of this tip are 重新定位 (locate again), which becomes the
                // clickable link.
                spannableOut.setSpan(new LocateSpan(), 10, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(spannableOut);
                break;
            case 3:
                tv_punch_btn_time_hint.setText("外勤打卡");
                fm_button.setEnabled(true);
                SpannableStringBuilder spannableInvalid = new SpannableStringBuilder("定位权限未开启，无法定位去开启");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                spannableInvalid.setSpan(new LocateSpan(), 15, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(spannableInvalid);
                break;
            case 4:
                tv_punch_btn_time_hint.setText("外勤打卡");
                fm_button.setEnabled(true);
                SpannableStringBuilder spannableError = new SpannableStringBuilder("抱歉，获取定位失败，请重新定位");
                tv_start_tip.setMovementMethod(LinkMovementMethod.getInstance());
                // Characters 11 to 15 of this tip are 重新定位 (locate again), the part that restarts
                // locating when clicked.
                spannableError.setSpan(new LocateSpan(), 11, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start_tip.setText(spannableError);
                break;
        }
    }

    /**
     * Clock-in target points, converted with MapHelper.bdTogcj02 so that they can be compared with
     * GCJ-02 fixes in onLocationChanged.
     */
    private ArrayList<LatLng> targetLatLngList;

    @Override
    public void updateClockSetResponse(ClockSetResponse clockSetResponse) {
        // A null clock set changes nothing. The view stays empty and clock info is not fetched.
        if (clockSetResponse != null) {
            String clockSetName = clockSetResponse.getClockSetName();
            // An empty name is shown as it is; otherwise the label becomes 考勤组: name >, which also
            // links to the rules screen.
            if (TextUtils.isEmpty(clockSetName)) {
                binding.tvDepartmentName.setText(clockSetName);
            } else {
                String tip = String.format("考勤组: %s >", clockSetName);
                binding.tvDepartmentName.setText(tip);
            }

            List<ClockSetAddressDTO> addressList = clockSetResponse.getAddressList();
            if (addressList != null) {
                for (ClockSetAddressDTO clockAddress : addressList) {
                    // Each clock address is converted from its stored latitude and longitude and
                    // appended to the targets used for the distance check.
                    LatLng latLng = MapHelper.bdTogcj02(clockAddress.getLat(), clockAddress.getLon());
                    targetLatLngList.add(latLng);
                }
            }

            // 视图未创建时延迟显示内容
            if (isViewCreated()) {
                showContentView();
            } else {
                // If the view does not exist yet, showing the content is retried once after 500
                // ms. showContentView checks the clock set again before changing visibility.
                Disposable disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> showContentView());
                compositeDisposable.add(disposable);
            }

            // The default times are filled in first; the clock info response may then overwrite
            // the labels, for example on a rest day or for code 110004.
            updatePunchTimeDefault();
            // 显示前需要设置好考勤信息
            requestGetClockInfo();
        }
    }

    private void requestGetClockInfo() {
        // Queries the record for the selected date, formatted as year-MM-dd, so picking another
        // date redraws both cards for that day.
        String clockDate = String.format(Locale.CHINA, "%d-%02d-%02d", currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth());
        Disposable disposable = ServerManagerV2.INS.getUserService().getClockInfo(clockDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after the response or error has been handled. Resetting both states to
                    // 0 makes the next accepted fix redraw the buttons through refreshUIByState.
                    binding.llPunchOn.wvPunchBtn.setState(0);
                    binding.llPunchOff.wvPunchBtn.setState(0);
                })
                .subscribe(result -> {
                    int code = result.getCode();
                    String message = result.getMessage();
                    ClockInfoResponse response = result.getData();
                    // Stored before the switch so that onLocationChanged can react to this code on
                    // the next fix.
                    clockInfoErrorCode = code;
                    switch (code) {
                        // With 110004 only the on-duty button is offered, and both time labels
                        // return to their plain text without base times.
                        case 110004: {
                            binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOn.flPunchBtn.setVisibility(View.VISIBLE);
                            binding.llPunchOn.tvPunchBtnTip.setVisibility(View.VISIBLE);
                            binding.llPunchOn.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOn.llPunchAddress.setVisibility(View.GONE);
                            binding.llPunchOn.tvPunchTimeDefault.setText("上班时间");

                            binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOff.flPunchBtn.setVisibility(View.GONE);
                            binding.llPunchOff.tvPunchBtnTip.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);
                            binding.llPunchOff.tvPunchTimeDefault.setText("下班时间");
                        }
                        break;
                        // 110005 and 110006 lay out the cards as 110004 does, but keep the current
                        // time labels. onLocationChanged later disables both buttons for 110006.
                        case 110005: {
                            binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOn.flPunchBtn.setVisibility(View.VISIBLE);
                            binding.llPunchOn.tvPunchBtnTip.setVisibility(View.VISIBLE);
                            binding.llPunchOn.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOn.llPunchAddress.setVisibility(View.GONE);

                            binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOff.flPunchBtn.setVisibility(View.GONE);
                            binding.llPunchOff.tvPunchBtnTip.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);
                        }
                        break;
                        case 110006: {
                            binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOn.flPunchBtn.setVisibility(View.VISIBLE);
                            binding.llPunchOn.tvPunchBtnTip.setVisibility(View.VISIBLE);
                            binding.llPunchOn.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOn.llPunchAddress.setVisibility(View.GONE);

                            binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOff.flPunchBtn.setVisibility(View.GONE);
                            binding.llPunchOff.tvPunchBtnTip.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);
                        }
                        break;
                        // Only code 200 uses the data payload; every other code ignores it.
                        case 200: {
                            onRequestClockInfoSuccess(response, false);
                        }
                        break;
                        default: {
                            binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOn.flPunchBtn.setVisibility(View.GONE);
                            binding.llPunchOn.tvPunchBtnTip.setVisibility(View.GONE);
                            binding.llPunchOn.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOn.llPunchAddress.setVisibility(View.GONE);

                            binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                            binding.llPunchOff.flPunchBtn.setVisibility(View.GONE);
                            binding.llPunchOff.tvPunchBtnTip.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
                            binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);

                            // A non-login error is thrown from the onNext consumer. RxJava routes
                            // it to the error consumer below, which shows its message in a toast.
                            // Login-state errors go to ErrorHandlerUtil instead.
                            if (!Utils.isLoginStateError(code)) {
                                throw new Exception(message);
                            }
                            ErrorHandlerUtil.handle(new MyException(result));
                        }
                        break;
                    }
                }, throwable -> {
                    // On any failure, whether from the network or thrown above, both cards hide
                    // their buttons and records, so no punch is possible until a fetch succeeds.
                    binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                    binding.llPunchOn.flPunchBtn.setVisibility(View.GONE);
                    binding.llPunchOn.tvPunchBtnTip.setVisibility(View.GONE);
                    binding.llPunchOn.llPunchTime.setVisibility(View.GONE);
                    binding.llPunchOn.llPunchAddress.setVisibility(View.GONE);

                    binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                    binding.llPunchOff.flPunchBtn.setVisibility(View.GONE);
                    binding.llPunchOff.tvPunchBtnTip.setVisibility(View.GONE);
                    binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
                    binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);

                    Log.e(TAG, "获取打卡信息失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取打卡信息失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 获取打卡信息成功
     *
     * @param response 返回的数据
     */
    private void onRequestClockInfoSuccess(ClockInfoResponse response, boolean isUpdatePunch) {
        // Renders a day record into both cards. It is used for fetched clock info and for the
        // answer to a punch request. A null response only shows the off-duty button.
        if (response != null) {
            if (isUpdatePunch) {
                Toast.makeText(binding.getRoot().getContext(), "更新打卡成功", Toast.LENGTH_SHORT).show();
            }
            // On a rest day the time labels drop the base times set by updatePunchTimeDefault.
            if (TextUtils.equals("1", response.getRestDay())) {
                binding.llPunchOn.tvPunchTimeDefault.setText("上班时间");
                binding.llPunchOff.tvPunchTimeDefault.setText("下班时间");
            }
            // Stored for the remark dialogs, which read the on-duty and off-duty remark and image
            // from it.
            clockInfoResponse = response;
            String clockInTime = response.getClockInTime();
            String clockInType = response.getClockInType();
            String clockInState = response.getClockInState();
            // The on-duty punch counts as missing only when time, type and state are all empty.
            // Otherwise the record is shown and the button is hidden.
            if (TextUtils.isEmpty(clockInTime) && TextUtils.isEmpty(clockInType) && TextUtils.isEmpty(clockInState)) {
                // 上班没有打卡
                binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                binding.llPunchOn.flPunchBtn.setVisibility(View.VISIBLE);
                binding.llPunchOn.tvPunchBtnTip.setVisibility(View.VISIBLE);
                binding.llPunchOn.llPunchTime.setVisibility(View.GONE);
                binding.llPunchOn.llPunchAddress.setVisibility(View.GONE);
            } else {
                binding.ivPunchOn.setImageResource(R.drawable.task_shape_punch_time_point_gray);
                binding.llPunchOn.flPunchBtn.setVisibility(View.GONE);
                binding.llPunchOn.tvPunchBtnTip.setVisibility(View.GONE);
                binding.llPunchOn.llPunchTime.setVisibility(View.VISIBLE);
                binding.llPunchOn.llPunchAddress.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(clockInTime)) {
                    binding.llPunchOn.tvPunchTime.setText("");
                } else {
                    try {
                        // The server time must match yyyy-MM-dd HH:mm:ss. A value ending in
                        // 08:57:30 shows as 打卡时间 08:57, and a value that does not parse leaves the
                        // text blank.
                        LocalDateTime clockInDateTime = punchDateTimeFormatter.parseLocalDateTime(clockInTime);
                        binding.llPunchOn.tvPunchTime.setText(
                                String.format(Locale.CHINA, "打卡时间 %02d:%02d", clockInDateTime.getHourOfDay(), clockInDateTime.getMinuteOfHour()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.llPunchOn.tvPunchTime.setText("");
                    }
                }

                String clockInAddress = response.getClockInAddress();
                binding.llPunchOn.tvPunchAddress.setText(clockInAddress);
                // Type "1" gets the normal location icon and tag; any other value, including null,
                // is shown as out-site.
                binding.llPunchOn.ivPunchAddress.setImageResource(TextUtils.equals("1", clockInType) ? R.drawable.location_normal_img : R.drawable.location_abnormal_img);
                binding.llPunchOn.clAddress.setVisibility(TextUtils.isEmpty(clockInAddress) ? View.GONE : View.VISIBLE);
                String clockInRemark = response.getClockInRemark();
                String clockInImage = response.getClockInImage();
                // The remark link appears when either a remark or an image exists, because the
                // dialog shows both.
                binding.llPunchOn.tvPunchRemark.setVisibility(TextUtils.isEmpty(clockInRemark) && TextUtils.isEmpty(clockInImage) ? View.GONE : View.VISIBLE);

                binding.llPunchOn.tvPunchType.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", clockInType)) {
                    binding.llPunchOn.tvPunchType.setText("正常");
                    binding.llPunchOn.tvPunchType.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_normal));
                    binding.llPunchOn.tvPunchType.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
                } else {
                    binding.llPunchOn.tvPunchType.setText("外勤");
                    binding.llPunchOn.tvPunchType.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_out_site));
                    binding.llPunchOn.tvPunchType.setBackgroundResource(R.drawable.task_shape_punch_time_status_out);
                }

                binding.llPunchOn.tvPunchState.setVisibility(View.VISIBLE);
                if (clockInState != null) {
                    // State "1" (standard) hides the state tag. "2" (missing) hides the type tag.
                    // "3" and "4" (late, early) hide the type tag only for a normal punch. Any
                    // other value shows overtime.
                    switch (clockInState) {
                        case "1": {
                            binding.llPunchOn.tvPunchState.setText("标准");
                            binding.llPunchOn.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_normal));
                            binding.llPunchOn.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
                            binding.llPunchOn.tvPunchState.setVisibility(View.GONE);
                        }
                        break;
                        case "2": {
                            binding.llPunchOn.tvPunchState.setText("缺卡");
                            binding.llPunchOn.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_exception));
                            binding.llPunchOn.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_exception);
                            binding.llPunchOn.tvPunchType.setVisibility(View.GONE);
                        }
                        break;
                        case "3": {
                            binding.llPunchOn.tvPunchState.setText("迟到");
                            binding.llPunchOn.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_exception));
                            binding.llPunchOn.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_exception);
                            binding.llPunchOn.tvPunchType.setVisibility(TextUtils.equals("1", clockInType) ? View.GONE : View.VISIBLE);
                        }
                        break;
                        case "4": {
                            binding.llPunchOn.tvPunchState.setText("早退");
                            binding.llPunchOn.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_exception));
                            binding.llPunchOn.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_exception);
                            binding.llPunchOn.tvPunchType.setVisibility(TextUtils.equals("1", clockInType) ? View.GONE : View.VISIBLE);
                        }
                        break;
                        default: {
                            binding.llPunchOn.tvPunchState.setText("加班");
                            binding.llPunchOn.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_normal));
                            binding.llPunchOn.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
                            binding.llPunchOn.tvPunchType.setVisibility(View.GONE);
                        }
                        break;
                    }
                } else {
                    binding.llPunchOn.tvPunchState.setVisibility(View.GONE);
                }
            }

            String clockOutTime = response.getClockOutTime();
            String clockOutType = response.getClockOutType();
            String clockOutState = response.getClockOutState();
            // Same rules as the on-duty card. In addition, the update link is shown for every
            // recorded off-duty punch except state "2".
            if (TextUtils.isEmpty(clockOutTime) && TextUtils.isEmpty(clockOutType) && TextUtils.isEmpty(clockOutState)) {
                // 下班没有打卡
                binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_blue);
                binding.llPunchOff.flPunchBtn.setVisibility(View.VISIBLE);
                binding.llPunchOff.tvPunchBtnTip.setVisibility(View.VISIBLE);
                binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
                binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);
            } else {
                binding.ivPunchOff.setImageResource(R.drawable.task_shape_punch_time_point_gray);
                binding.llPunchOff.flPunchBtn.setVisibility(View.GONE);
                binding.llPunchOff.tvPunchBtnTip.setVisibility(View.GONE);
                binding.llPunchOff.llPunchTime.setVisibility(View.VISIBLE);
                binding.llPunchOff.llPunchAddress.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(clockOutTime)) {
                    binding.llPunchOff.tvPunchTime.setText("");
                } else {
                    try {
                        LocalDateTime clockOutDateTime = punchDateTimeFormatter.parseLocalDateTime(clockOutTime);
                        binding.llPunchOff.tvPunchTime.setText(
                                String.format(Locale.CHINA, "打卡时间 %02d:%02d", clockOutDateTime.getHourOfDay(), clockOutDateTime.getMinuteOfHour())
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.llPunchOff.tvPunchTime.setText("");
                    }
                }

                String clockOutAddress = response.getClockOutAddress();
                binding.llPunchOff.tvPunchAddress.setText(clockOutAddress);
                binding.llPunchOff.ivPunchAddress.setImageResource(TextUtils.equals("1", clockOutType) ? R.drawable.location_normal_img : R.drawable.location_abnormal_img);
                binding.llPunchOff.clAddress.setVisibility(TextUtils.isEmpty(clockOutAddress) ? View.GONE : View.VISIBLE);
                String clockOutRemark = response.getClockOutRemark();
                String clockOutImage = response.getClockOutImage();
                binding.llPunchOff.tvPunchRemark.setVisibility(TextUtils.isEmpty(clockOutRemark) && TextUtils.isEmpty(clockOutImage) ? View.GONE : View.VISIBLE);

                binding.llPunchOff.tvPunchState.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", clockOutType)) {
                    binding.llPunchOff.tvPunchType.setText("正常");
                    binding.llPunchOff.tvPunchType.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_normal));
                    binding.llPunchOff.tvPunchType.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
                } else {
                    binding.llPunchOff.tvPunchType.setText("外勤");
                    binding.llPunchOff.tvPunchType.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_out_site));
                    binding.llPunchOff.tvPunchType.setBackgroundResource(R.drawable.task_shape_punch_time_status_out);
                }
                if (clockOutState != null) {
                    switch (clockOutState) {
                        case "1": {
                            binding.llPunchOff.tvPunchState.setText("标准");
                            binding.llPunchOff.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_normal));
                            binding.llPunchOff.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
                            binding.llPunchOff.tvPunchState.setVisibility(View.GONE);
                        }
                        break;
                        case "2": {
                            binding.llPunchOff.tvPunchState.setText("缺卡");
                            binding.llPunchOff.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_exception));
                            binding.llPunchOff.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_exception);
                            binding.llPunchOff.tvPunchType.setVisibility(View.GONE);
                        }
                        break;
                        case "3": {
                            binding.llPunchOff.tvPunchState.setText("迟到");
                            binding.llPunchOff.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_exception));
                            binding.llPunchOff.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_exception);
                            binding.llPunchOff.tvPunchType.setVisibility(TextUtils.equals("1", clockOutType) ? View.GONE : View.VISIBLE);
                        }
                        break;
                        case "4": {
                            binding.llPunchOff.tvPunchState.setText("早退");
                            binding.llPunchOff.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_exception));
                            binding.llPunchOff.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_exception);
                            binding.llPunchOff.tvPunchType.setVisibility(TextUtils.equals("1", clockOutType) ? View.GONE : View.VISIBLE);
                        }
                        break;
                        default: {
                            binding.llPunchOff.tvPunchState.setText("加班");
                            binding.llPunchOff.tvPunchState.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.punch_tag_normal));
                            binding.llPunchOff.tvPunchState.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
                            binding.llPunchOff.tvPunchType.setVisibility(View.GONE);
                        }
                        break;
                    }
                } else {
                    binding.llPunchOff.tvPunchState.setVisibility(View.GONE);
                }

                // A missing off-duty punch ("2") hides the update link, so onClickPunchOffUpdate
                // cannot resubmit it.
                binding.llPunchOff.tvPunchUpdate.setVisibility("2".equals(clockOutState) ? View.GONE : View.VISIBLE);
            }
        } else {
            // Without a response, only the off-duty card is changed; the on-duty card keeps what
            // it showed before.
            binding.llPunchOff.flPunchBtn.setVisibility(View.VISIBLE);
            binding.llPunchOff.tvPunchBtnTip.setVisibility(View.VISIBLE);
            binding.llPunchOff.llPunchTime.setVisibility(View.GONE);
            binding.llPunchOff.llPunchAddress.setVisibility(View.GONE);
        }
    }

    private void updatePunchTimeDefault() {
        // Base times are milliseconds after midnight, and null or 0 means none.
        // getClockSetResponse must be non-null here.
        Integer clockInBaseTimeInteger = getClockSetResponse().getClockInBaseTime();
        Integer clockOutBaseTimeInteger = getClockSetResponse().getClockOutBaseTime();
        LocalDate date = LocalDate.now();
        // The times are anchored to today's midnight, only to pull out the hour and minute.
        LocalDateTime currentTime = new LocalDateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), 0, 0, 0, 0);

        if (clockInBaseTimeInteger == null) {
            clockInBaseTimeInteger = 0;
        }
        if (clockInBaseTimeInteger > 0) {
            // 32400000 ms added to midnight gives 09:00, shown as 上班时间 09:00.
            LocalDateTime clockInBaseTime = currentTime.plusMillis(clockInBaseTimeInteger);
            binding.llPunchOn.tvPunchTimeDefault.setText(
                    String.format(Locale.CHINA, "上班时间 %02d:%02d", clockInBaseTime.getHourOfDay(), clockInBaseTime.getMinuteOfHour())
            );
        } else {
            binding.llPunchOn.tvPunchTimeDefault.setText("上班时间");
        }
        if (clockOutBaseTimeInteger == null) {
            clockOutBaseTimeInteger = 0;
        }
        if (clockOutBaseTimeInteger > 0) {
            LocalDateTime clockOutBaseTime = currentTime.plusMillis(clockOutBaseTimeInteger);
            binding.llPunchOff.tvPunchTimeDefault.setText(
                    String.format(Locale.CHINA, "下班时间 %02d:%02d", clockOutBaseTime.getHourOfDay(), clockOutBaseTime.getMinuteOfHour())
            );
        } else {
            binding.llPunchOff.tvPunchTimeDefault.setText("下班时间");
        }
    }

    /**
     * Switches from the empty placeholder to the content only while a clock set exists.
     */
    private void showContentView() {
        if (getClockSetResponse() != null) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.clContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set on every successful fix to whether the position lies within the clock-in radius.
     */
    boolean isReallyArrival = false;
    /**
     * Latest day record from a fetch or a punch. It is null until the first successful response,
     * and the remark links do nothing until then.
     */
    private ClockInfoResponse clockInfoResponse;
}
