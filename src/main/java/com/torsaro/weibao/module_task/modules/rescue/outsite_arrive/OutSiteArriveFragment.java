/*
 * Shows a bottom-sheet dialog where a worker confirms arrival at a task location, either as a
 * normal arrival inside the allowed radius or as an out-of-range arrival with an optional photo
 * and remark. onCreate reads the arguments. onCreateView then measures the distance from the last
 * known position to the nearest target; that sets outSite, relabels the UI and may start a
 * 30-second countdown that confirms a normal arrival on its own. A local broadcast carrying a
 * fresh location repeats the distance step while the view exists. Every exit path dismisses the
 * dialog, and onDismiss notifies the listener and stops the countdown.
 */
package com.torsaro.weibao.module_task.modules.rescue.outsite_arrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.utils.FileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.FragmentOutsiteArriveBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OutSiteArriveFragment extends DialogFragment {
    private static final String TAG = "OutSiteArriveF";
    /**
     * Shared formatter for gallery copies in the cache directory, giving file names shaped like
     * yyyyMMdd_HHmmssSSS.jpg.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    private FragmentOutsiteArriveBinding binding;
    /**
     * Read from the "source" argument. It selects the labels in changeState, the marker icon in
     * drawMarker and the range wording in the broadcast receiver. Values 0 to 3 have branches;
     * other values keep the layout's own texts.
     */
    private int outSiteType;
    /**
     * 是否在范围外
     */
    private boolean outSite = true;

    /**
     * 订单id
     */
    private String orderId;
    /**
     * Shown in tvPosition and copied into the out-of-range request; the broadcast receiver
     * replaces it with each new location address.
     */
    private String addressStr;
    /**
     * 目标点
     */
    private ArrayList<LatLng> targetLatLngList;
    /**
     * 最后的位置信息
     */
    private LatLng lastPosition;
    /**
     * The attached photo: either a camera file created by the supplier in takePicture or a cache
     * copy made from a gallery pick. Null means none, and isFileRead also rejects a missing or
     * empty file.
     */
    private File currentImageFile;
    /**
     * Countdown length in seconds for automatic normal arrival; the countdown takes this many plus
     * one ticks so that its last tick reaches zero.
     */
    private int AUTO_ARRIVAL_DELAY_30 = 30;
    private OnOutSiteArriveListener onOutSiteArriveListener;
    /**
     * Non-null only while the countdown runs. getDistanceString starts it once and disposes it
     * when the position moves out of range; onDismiss also disposes it.
     */
    private Disposable autoArriveDisposable;
    private boolean mLocationCheck;//是否校验考勤范围
    private int mLocationCheckDistance;  //考勤范围
    /**
     * When true, the arrive button does nothing until isFileRead succeeds, for both normal and
     * out-of-range arrivals.
     */
    private boolean needPic = false;
    /**
     * Passed unchanged to PictureHelper to choose the picture source; it stays 1 when the argument
     * is absent.
     */
    private int picFrom = 1;

    /**
     * Taken from the MapView after its onCreate and used for markers, circles and camera moves.
     */
    private AMap mAmap;
    /**
     * getDistance runs here before the map is set up. So outSite, the labels and any countdown are
     * already decided before markers are drawn.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOutsiteArriveBinding.inflate(inflater, container, false);
        binding.btnCancel.setOnClickListener(view -> cancel());
        binding.ivPhoto.setOnClickListener(this::takePicture);
        binding.ivPhotoDelete.setOnClickListener(view -> deletePicture());

        // Emoji are dropped and the length is capped at 200 characters, which matches the counter
        // text updated below.
        binding.etRemark.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(200)});
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvRemarkCount.setText("(" + s.length() + "/200)");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.tvPosition.setText(addressStr);
        // An empty result means no usable target was found, or the calculation threw. In that case
        // "no location" text is shown instead of a distance.
        String distanceString = getDistance();
        if (!TextUtils.isEmpty(distanceString)) {
            binding.tvDistance.setText(String.format("(距最近的定位范围%s)", distanceString));
        } else {
            binding.tvDistance.setText("暂无定位");
        }

        // 点击无法定位
        binding.tvPositionErrorHint.setOnClickListener(view -> onClickPositionErrorHint());
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // cannot report arrival twice.
        RxView.clicks(binding.btnArrive)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    if(needPic){
                        if (!isFileRead()) {
                            Toast.makeText(getContext(),"请拍摄现场照片",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // outSite holds the result of the last distance check. If no check ran, it
                    // keeps its initial true, so the out-of-range path is taken.
                    if (outSite) {
                        uploadPhoto();
                    }else {
                        // A manual normal arrival passes false; the countdown passes true.
                        if(onOutSiteArriveListener != null)  {
                            onOutSiteArriveListener.onArrivedInSite(false);
                        }
                        dismiss();
                    }
                });

        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
        // Registered on the application context through LocalBroadcastManager, so only senders in
        // this process reach it; onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(broadcastReceiver, filter);

        // The MapView needs the fragment lifecycle forwarded; this call is matched by onResume,
        // onPause, onSaveInstanceState and onDestroyView below.
        binding.map.onCreate(savedInstanceState);
        mAmap = binding.map.getMap();

        //自定义位置显示样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.arrive_person1_img));
        // Anchors the icon at its bottom centre so the pin tip sits on the location; the location
        // refreshes every 2000 ms.
        myLocationStyle.anchor(0.5f, 1f);
        myLocationStyle.myLocationType(6);
        myLocationStyle.interval(2000);
        mAmap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        mAmap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        // Nearest-target search. A nearDistance of 0 doubles as "no candidate yet", so the first
        // target is taken, and a later one replaces it only when strictly closer.
        int nearIndex = -1;
        float nearDistance = 0f;
        if(targetLatLngList != null) {
            for (int i = 0; i < targetLatLngList.size(); i++) {
                LatLng target = targetLatLngList.get(i);
                //绘制目标点
                drawMarker(target);
                // A range circle is drawn only when checking is on and the radius is positive; the
                // radius is in metres.
                if (mLocationCheck && mLocationCheckDistance > 0) {
                    //绘制考勤范围
                    drawCircle(target);
                }

                float distance = AMapUtils.calculateLineDistance(target, lastPosition);
                if (nearDistance == 0f) {
                    nearIndex = i;
                    nearDistance = distance;
                }else if (distance < nearDistance) {
                    nearIndex = i;
                    nearDistance = distance;
                }
            }


            // nearIndex stays -1 only when the list is empty.
            if (nearIndex >= 0) {
                LatLng target = targetLatLngList.get(nearIndex);
                // A zero latitude or longitude marks the target as unusable, so the camera falls
                // back to the last position. If that is null too, the camera is left where it is.
                if(target.latitude == 0 || target.longitude == 0) {
                    moveCameraToLastPosition();
                }else {
                    // When both points are known, the camera fits a box around the target and the
                    // user; otherwise it centres on the target at zoom 12.
                    if (lastPosition != null) {
                        moveCameraToArea(target);
                    }else {
                        moveCameraToPoint(target);
                    }
                }
            }else {
                moveCameraToLastPosition();
            }
        }else {
            moveCameraToLastPosition();
        }
        return binding.getRoot();
    }

    private void drawCircle(LatLng key) {
        mAmap.addCircle(new CircleOptions().
                center(key)
                .radius(mLocationCheckDistance)
                .fillColor(Color.parseColor("#330084EF"))//半透明
                .strokeColor(Color.parseColor("#990084EF"))
                .strokeWidth(2));
    }

    /**
     * outSiteType 3 uses the company icon; every other type uses the lift icon.
     */
    private void drawMarker(LatLng key) {
        BitmapDescriptor icon;
        if (outSiteType == 3) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.company_img);
        } else {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.arrive_lift_img);
        }
        MarkerOptions markerOptions = new MarkerOptions().
                position(key)
                .icon(icon)
                .anchor(0.5f, 1f)
                .title("目标点")
                ;
        mAmap.addMarker(markerOptions);
    }

    private void moveCameraToPoint(LatLng key) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(key, 12);
        mAmap.moveCamera(cameraUpdate);
    }

    private void moveCameraToArea(LatLng target) {
        // The bounds are built from exactly two points, and Utils.dip2px(50) turns the 50 dp
        // padding into pixels.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(target).include(lastPosition).build(), Utils.dip2px(50));
        mAmap.moveCamera(cameraUpdate);
    }

    private void moveCameraToLastPosition() {
        if (lastPosition != null) {
            moveCameraToPoint(lastPosition);
        }
    }

    private void onClickPositionErrorHint() {
        // Only the confirm action calls the listener; this dialog is not dismissed here.
        DialogUtil.show(binding.getRoot().getContext(), "确定去采集页面并关闭本页面?", v -> onOutSiteArriveListener.onClickPositionErrorHint(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * Notifies the listener and then dismisses. Because onDismiss notifies as well, the listener
     * gets onOutSiteDialogDismiss twice on this path.
     */
    private void cancel() {
        if(onOutSiteArriveListener != null)onOutSiteArriveListener.onOutSiteDialogDismiss();
        dismiss();
    }

    private void takePicture(@NonNull View view) {
        // The delete icon's visibility doubles as the "photo attached" flag: hidden means capture
        // or pick a photo, visible means open the preview.
        if (binding.ivPhotoDelete.getVisibility() != View.VISIBLE) {
            try {
                // 拍照或选择图片
                PictureHelper.takeOrSelectPicture2Fragment(getActivity(), this, 1009, getContentARL, picFrom,
                        () -> {
                            currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                            return currentImageFile;
                        });
            } catch (Exception e) {
                Log.e(TAG, "takePicture: " + "获取文件失败" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("photoPath", this.currentImageFile.getAbsolutePath());
            intent.setClass(view.getContext(), PhotoPreViewActivity.class);
            startActivity(intent);
        }
    }

    private void deletePicture() {
        // Restores the placeholder and hides the delete icon, so the next tap captures again.
        Glide.with(this).load(R.drawable.pic_add2_click).into(binding.ivPhoto);
        binding.ivPhotoDelete.setVisibility(View.GONE);
        if (this.currentImageFile != null) {
            // deleteOnExit only schedules removal when the JVM exits; the file stays on disk and
            // only the reference is dropped.
            this.currentImageFile.deleteOnExit();
            this.currentImageFile = null;
        }
    }

    /**
     * Only the file's absolute path goes into the request, as the attachment id, or null when
     * there is no photo. The dialog is dismissed in both cases.
     */
    private void uploadPhoto() {
        if(currentImageFile != null){
            arrive(currentImageFile.getAbsolutePath());
            dismiss();
        }else {
            arrive(null);
            dismiss();
        }
    }

    /**
     * With no listener, nothing is sent. The position is converted from GCJ-02 to BD-09 with
     * longitude passed first; index 1 of the result is read as latitude and index 0 as longitude.
     * With no known position, "0" and "0" are sent. Both branches use arrive type 2.
     */
    private void arrive(String attchId) {
        if (this.onOutSiteArriveListener != null) {
            if (lastPosition != null) {
                String lat;
                String lon;
                double[] ds = CoordinateTransformUtil.gcj02tobd09(lastPosition.longitude, lastPosition.latitude);
                lat = String.valueOf(ds[1]);
                lon = String.valueOf(ds[0]);
                OutSiteArriveRequest outSiteArriveRequest = new OutSiteArriveRequest(lat, lon, orderId, attchId, getRemark());
                outSiteArriveRequest.setAddress(addressStr);
                outSiteArriveRequest.setArriveType(2);
                onOutSiteArriveListener.onArrivedOutSite(outSiteArriveRequest);
            }else {
                OutSiteArriveRequest outSiteArriveRequest = new OutSiteArriveRequest("0", "0", orderId, attchId, getRemark());
                outSiteArriveRequest.setAddress(addressStr);
                outSiteArriveRequest.setArriveType(2);
                onOutSiteArriveListener.onArrivedOutSite(outSiteArriveRequest);
            }
        }
    }

    /**
     * Returns null instead of an empty string, so an empty remark is absent from the request.
     */
    private String getRemark() {
        if (!TextUtils.isEmpty(binding.etRemark.getText())) return binding.etRemark.getText().toString();
        else return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so these settings apply
        // only in dialog mode: bottom gravity, full width, wrapped height. A touch outside
        // cancels, which also goes through onDismiss.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            dialog.setCanceledOnTouchOutside(true);
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     *
     * @param outsiteType 外出类型
     * @param orderNo 订单号
     * @param lastCoordinateList 目标坐标点
     * @return 返回新实例
     */
    public static OutSiteArriveFragment newInstance(int outsiteType, String orderNo, @Nullable ArrayList<LatLng> lastCoordinateList, @Nullable LatLng currentLatLng, @Nullable String address,boolean locationCheck, int locationCheckDistance, boolean needPic, int picFrom) {
        OutSiteArriveFragment instance = new OutSiteArriveFragment();
        Bundle args = new Bundle();
        args.putInt("source", outsiteType);
        args.putString("order_no", orderNo);
        args.putParcelableArrayList("target_coordinate", lastCoordinateList);
        args.putParcelable("last_coordinate", currentLatLng);
        args.putString("address", address);
        args.putBoolean("location_check", locationCheck);
        args.putInt("location_check_distance", locationCheckDistance);
        args.putBoolean("needpic", needPic);
        args.putInt("imgFrom", picFrom);
        instance.setArguments(args);
        return instance;
    }

    /**
     *
     * @param outsiteType 外出类型
     * @param orderNo 订单号
     * @param lastCoordinateList 目标坐标点
     * @return 返回新实例
     */
    public static OutSiteArriveFragment newInstance(int outsiteType, String orderNo, @Nullable ArrayList<LatLng> lastCoordinateList, @Nullable LatLng currentLatLng, @Nullable String address,boolean locationCheck, int locationCheckDistance) {
        OutSiteArriveFragment instance = new OutSiteArriveFragment();
        Bundle args = new Bundle();
        args.putInt("source", outsiteType);
        args.putString("order_no", orderNo);
        args.putParcelableArrayList("target_coordinate", lastCoordinateList);
        args.putParcelable("last_coordinate", currentLatLng);
        args.putString("address", address);
        args.putBoolean("location_check", locationCheck);
        args.putInt("location_check_distance", locationCheckDistance);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Types 1 and 2 use sign-in wording, 0 uses arrival wording, and 3 uses field clock-in wording
     * and hides the position-error hint. The tag background and button tint follow outSite for
     * every type. A running countdown overwrites the button text on its next tick.
     */
    private void changeState() {
        switch (outSiteType) {
            case 1:
            case 2:
                binding.tvType.setText(outSite ? "异地" : "正常");
                binding.btnArrive.setText(outSite ? "确定异地签到" : "正常签到");
                binding.tvPositionErrorHint.setVisibility(View.VISIBLE);
                break;
            case 0:
                binding.tvType.setText(outSite ? "异地" : "正常");
                binding.btnArrive.setText(outSite ? "确定异地到达" : "正常到达");
                binding.tvPositionErrorHint.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvType.setText(outSite ? "外勤" : "正常");
                binding.btnArrive.setText(outSite ? "确定外勤打卡" : "正常打卡");
                binding.tvPositionErrorHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        binding.tvType.setBackgroundResource(outSite ? R.drawable.outsite_lable_out : R.drawable.outsite_lable_in);
        binding.btnArrive.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), outSite ? R.color.outsite_state_out : R.color.outsite_state_in));
    }

    /**
     * Arguments are read here, before onCreateView uses them. Without a Bundle the defaults stay:
     * outSite true, no targets, no position. setStyle has to run before the dialog is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            outSiteType = bundle.getInt("source");
            orderId = bundle.getString("order_no");
            addressStr  = bundle.getString("address");

            targetLatLngList = bundle.getParcelableArrayList("target_coordinate");
            //最后的位置
            lastPosition = bundle.getParcelable("last_coordinate");

            mLocationCheck = bundle.getBoolean("location_check");
            mLocationCheckDistance = bundle.getInt("location_check_distance");

            needPic = bundle.getBoolean("needpic", false);
            picFrom = bundle.getInt("imgFrom",1);
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    /**
     * Matches the receiver registration and map creation done in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(broadcastReceiver);
        binding.map.onDestroy();
    }

    /**
     * Runs for every dismissal: arrive button, cancel, outside touch or countdown. It disposes the
     * countdown so no further tick can call dismiss again.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(onOutSiteArriveListener != null)onOutSiteArriveListener.onOutSiteDialogDismiss();
        if (autoArriveDisposable != null) {
            autoArriveDisposable.dispose();
            autoArriveDisposable = null;
        }
    }

    /**
     * Returns the nearest distance as display text, or "" when there is no target, the single
     * target has a zero coordinate, or an exception is caught. The multi-target loop does not
     * apply the zero-coordinate rule. Each non-empty result goes through getDistanceString, which
     * updates outSite and the countdown as a side effect.
     */
    private String getDistance() {
        try {
            if (targetLatLngList == null) return "";
            if (targetLatLngList.size() == 0) return "";
            String distanceString = "";
            if (targetLatLngList.size() == 1) {
                LatLng target = targetLatLngList.get(0);
                if(target.latitude == 0 || target.longitude == 0)
                {
                    //目标点坐标无效
                    distanceString = "";
                }else {
                    float distance = AMapUtils.calculateLineDistance(target, lastPosition);
                    distanceString = getDistanceString(distance);
                }
            } else {
                float distance = 0;
                for (int i = 0; i < targetLatLngList.size(); i++) {
                    float d = AMapUtils.calculateLineDistance(targetLatLngList.get(i), lastPosition);
                    // As in onCreateView, 0 means "no minimum yet", and later targets replace it
                    // only when strictly closer.
                    if (distance == 0) {
                        distance = d;
                    } else if (distance > d) {
                        distance = d;
                    }
                }
                distanceString = getDistanceString(distance);
            }
            return distanceString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getDistanceString(float distance) {
        // Strictly greater: with a 500 m radius, a distance of exactly 500 m counts as inside.
        outSite = distance > mLocationCheckDistance;

        // The countdown starts only once. Later in-range updates keep it running; moving out
        // disposes it, and the next in-range update starts again from 30.
        if (!outSite && autoArriveDisposable == null) {
            // interval emits 0, 1, 2 and so on, once per second, starting now. take(31) keeps
            // ticks 0 to 30, so sub counts 30 down to 0 and the button shows 30s through 1s. At 0
            // the arrival is reported with true and the dialog closes.
            autoArriveDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(AUTO_ARRIVAL_DELAY_30 + 1)
                    .subscribe(aLong -> {
                        long sub = AUTO_ARRIVAL_DELAY_30 - aLong;
                        if (sub > 0)
                            binding.btnArrive.setText("正常到达(" + sub + "s)");
                        else if (sub == 0) {
                            binding.btnArrive.setText("正常到达");
                            if(onOutSiteArriveListener != null) onOutSiteArriveListener.onArrivedInSite(true);
                            dismiss();
                        }
                    });
        } else if (outSite && autoArriveDisposable != null) {
            autoArriveDisposable.dispose();
            autoArriveDisposable = null;
        }
        changeState();
        // For example, 1234.5 m gives 1.2345, rounded half-up to one decimal as 1.2 km; 999.9 m is
        // truncated to 999 m.
        if (distance >= 1000) {
            BigDecimal bigDecimal = new BigDecimal(distance / 1000.0f);
            float value = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            return value + "千米";
        } else {
            int value = (int) distance;
            return value + "米";
        }
    }

    //选择图片的活动注册器
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(
            new ActivityResultContracts.GetContent(), (Uri uri) -> {
                if (uri == null) {
                    return;
                }

                // The copy runs on the io scheduler; currentImageFile and the preview are updated
                // on the main thread. On failure, the reference is cleared and a toast is shown.
                Observable.just(uri)
                        .map(uri1 -> {
                            File cacheDir = getActivity().getCacheDir();
                            Date date = new Date();
                            String destName = String.format("%s.jpg", pathSimpleDateFormat.format(date));
                            File destFile = new File(cacheDir, destName);
                            FileUtil.copy(getActivity(), uri1, destFile);
                            return destFile;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            this.currentImageFile = file;
                            setImageView();
                        }, e -> {
                            this.currentImageFile = null;
                            Log.e(TAG, "复制图片异常", e);
                            Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show();
                        });
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1009 is the request code passed in takePicture. A result other than OK drops the file
        // reference; the file made by the supplier is not deleted here.
        if (requestCode == 1009) {
            if (resultCode == Activity.RESULT_OK) {
                setImageView();
            } else {
                this.currentImageFile = null;
            }
        }
    }

    private void setImageView() {
        // Shows the photo and delete icon only for a readable, non-empty file; otherwise it resets
        // to the placeholder.
        if (isFileRead()) {
            Glide.with(this).load(this.currentImageFile).into(binding.ivPhoto);
            binding.ivPhotoDelete.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this).load(R.drawable.pic_add2_click).into(binding.ivPhoto);
            binding.ivPhotoDelete.setVisibility(View.GONE);
        }
    }

    private boolean isFileRead() {
        // Needs all three: a non-null reference, an existing file and a length above zero.
        return currentImageFile != null && currentImageFile.exists() && currentImageFile.length() > 0;
    }

    /**
     * Set by the host; it is not stored in the arguments Bundle.
     */
    public void setOnOutSiteArriveListener(OnOutSiteArriveListener onOutSiteArriveListener) {
        this.onOutSiteArriveListener = onOutSiteArriveListener;
    }

    /**
     * 到达结果的回调
     */
    public interface OnOutSiteArriveListener {
        /**
         * 当正常到达时
         *
         * @param bool 是否为倒计时结束后自动到达
         */
        void onArrivedInSite(boolean bool);
        /**
         * 当异地到达时
         *
         * @param outSiteArriveRequest 请求体
         */
        void onArrivedOutSite(OutSiteArriveRequest outSiteArriveRequest);

        /**
         * 当点击定位不到时
         */
        void onClickPositionErrorHint();

        /**
         * Called from onDismiss for every dismissal and also directly from cancel.
         */
        void onOutSiteDialogDismiss();
    }


    /**
     * Handles only the location action and only types 0 to 3, which differ just in the wording of
     * the range label. Unlike onCreateView, an empty distance leaves the previous distance text in
     * place.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (outSiteType) {
                case 0:
                case 1:
                case 2: {
                    if ("ACTION_WEIBAO_OUT_CHECK_LOCATION".equals(intent.getAction())) { //检查 action 接收广播
                        // The new position comes in "locationNow" and its address in
                        // "locationAddress"; both replace the current values before the distance
                        // is measured again.
                        lastPosition = intent.getParcelableExtra("locationNow");
                        addressStr = intent.getStringExtra("locationAddress");
                        binding.tvPosition.setText(addressStr);
                        String distanceString = getDistance();
                        if (!TextUtils.isEmpty(distanceString)) {
                            binding.tvDistance.setText(String.format("(距最近的定位范围%s)", distanceString));
                        }
                    }
                    break;
                }

                case 3: {
                    if ("ACTION_WEIBAO_OUT_CHECK_LOCATION".equals(intent.getAction())) { //检查 action 接收广播
                        lastPosition = intent.getParcelableExtra("locationNow");
                        addressStr = intent.getStringExtra("locationAddress");
                        binding.tvPosition.setText(addressStr);
                        String distanceString = getDistance();
                        if (!TextUtils.isEmpty(distanceString)) {
                            binding.tvDistance.setText(String.format("(距最近的考勤范围%s)", distanceString));
                        }
                    }
                }
                default:
                    break;
            }

        }
    };

}
