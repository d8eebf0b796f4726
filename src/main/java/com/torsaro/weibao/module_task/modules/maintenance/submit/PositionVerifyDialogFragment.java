package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.FragmentPositionVerifyDialogBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import java.util.ArrayList;

/**
 * Bottom-sheet dialog that shows a recorded arrival: its address, remark, optional photo, a normal
 * or out-of-site label, and a map with the arrival point and, when known, the lift position.
 * newInstance packs the request, lift position and distance-check settings into arguments;
 * onCreate unpacks them and sets the dialog style; onStart docks the window to the bottom at full
 * width; onCreateView binds the text and draws the map. The embedded map view needs its lifecycle
 * forwarded, so onCreateView, onResume, onPause, onSaveInstanceState and onDestroyView each call
 * the matching map method.
 */
public class PositionVerifyDialogFragment extends DialogFragment {

    private static final String ARG_PARAM_POSITION_INFO = "param_position_info";
    private static final String ARG_PARAM_LIFT_POSITION = "param_lift_position";
    private static final String ARG_PARAM_LOCATION_CHECK = "param_location_check";
    private static final String ARG_PARAM_LOCATION_CHECK_DISTANCE = "param_location_check_distance";
    /**
     * onCreateView reads this directly, so creating the fragment through newInstance with a
     * request is a precondition.
     */
    private OutSiteArriveRequest mParamPositionInfo;
    private LatLng mParamLiftPosition;
    private AMap mAmap;
    private boolean mParamLocationCheck;
    /**
     * Radius in meters of the circle around the lift, drawn only when mParamLocationCheck is true
     * and this value is positive.
     */
    private int mParamLocationCheckDistance;
    private FragmentPositionVerifyDialogBinding binding;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param paramPositionInfo 位置参数
     * @return A new instance of fragment PositionVerifyDialogFragment.
     */
    public static PositionVerifyDialogFragment newInstance(OutSiteArriveRequest paramPositionInfo,
                                                           LatLng paramLiftPosition,
                                                           boolean paramLocationCheck,
                                                           int paramLocationCheckDistance) {
        // Values go into the arguments bundle rather than fields so they survive the system
        // recreating the fragment.
        PositionVerifyDialogFragment fragment = new PositionVerifyDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_POSITION_INFO, paramPositionInfo);
        args.putParcelable(ARG_PARAM_LIFT_POSITION, paramLiftPosition);
        args.putBoolean(ARG_PARAM_LOCATION_CHECK, paramLocationCheck);
        args.putInt(ARG_PARAM_LOCATION_CHECK_DISTANCE, paramLocationCheckDistance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamPositionInfo = getArguments().getParcelable(ARG_PARAM_POSITION_INFO);
            mParamLiftPosition = getArguments().getParcelable(ARG_PARAM_LIFT_POSITION);
            mParamLocationCheck = getArguments().getBoolean(ARG_PARAM_LOCATION_CHECK);
            mParamLocationCheckDistance = getArguments().getInt(ARG_PARAM_LOCATION_CHECK_DISTANCE);
        }
        // Must run here, before the dialog is built, for the no-title style and the BottomDialog
        // theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog and its window exist by onStart; the
        // sheet is pinned to the bottom edge, spans the full width and closes on an outside tap.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                Window win = dialog.getWindow();
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                win.setAttributes(lp);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPositionVerifyDialogBinding.inflate(inflater, container, false);


        binding.tvPosition.setText(mParamPositionInfo.getAddress());
        binding.tvRemark.setText(mParamPositionInfo.getRemark());

        String imgUrl = mParamPositionInfo.getImgUrl();
        // Without a URL the photo view is hidden; otherwise Glide loads it, tied to this
        // fragment's lifecycle.
        if (TextUtils.isEmpty(imgUrl)) {
            binding.ivPhoto.setVisibility(View.GONE);
        } else {
            binding.ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imgUrl)
                    .into(binding.ivPhoto);
        }

        int locateType = mParamPositionInfo.getType();
        // Type 0 shows "正常" with the in-site label background; any other value shows "异地" with the
        // out-site background.
        boolean locateStatus = locateType != 0;
        binding.tvType.setText(!locateStatus ? "正常" : "异地");
        binding.tvType.setBackgroundResource(!locateStatus ? R.drawable.outsite_lable_in : R.drawable.outsite_lable_out);


        binding.btnClose.setOnClickListener(v-> dismiss());

        binding.ivPhoto.setOnClickListener(v -> {
            String picUrl = mParamPositionInfo.getImgUrl();
            FragmentActivity activity = getActivity();

            // Previews only when a URL exists and the fragment is still attached; the single URL
            // is opened as a one-item list at index 0.
            if (TextUtils.isEmpty(picUrl) || activity == null) {
                return;
            }

            ArrayList<String> picUrls = new ArrayList<>();
            picUrls.add(picUrl);

            PictureHelper.previewPicture(getActivity(), picUrls, 0, false);
        });

        // The map view must receive the saved state before getMap is used; the lifecycle overrides
        // below complete the forwarding.
        binding.map.onCreate(savedInstanceState);
        mAmap = binding.map.getMap();
        // 展示定位点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Follows the device location every 2000 ms without moving it to the center, so the camera
        // set below keeps the framing chosen from the two points.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.interval(2000);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.getUiSettings().setMyLocationButtonEnabled(true);
        mAmap.setMyLocationEnabled(true);
        // 显示定位图标
        myLocationStyle.showMyLocation(true);

        // 绘制到达的点
        LatLng arrivePoint = MapHelper.bdTogcj02(MapHelper.getLatLng(mParamPositionInfo.getPlat(), mParamPositionInfo.getPlon()));
        // The arrival point is built from the request's plat and plon and goes through the same
        // MapHelper.bdTogcj02 conversion as the lift position, so both line up on this map.
        drawArriveMarker(arrivePoint);

        // Without a lift position only the arrival marker is drawn and the camera centers on it at
        // zoom 12.
        if (mParamLiftPosition != null) {

            LatLng liftPosition = MapHelper.bdTogcj02(mParamLiftPosition);
            // 绘制电梯点
            drawMarker(liftPosition);

            if (mParamLocationCheck && mParamLocationCheckDistance > 0) {
                // 绘制圈
                drawCircle(liftPosition);
            }

            // Framing both points keeps the arrival and the lift visible together, however far
            // apart they are.
            moveCameraToArea(arrivePoint, liftPosition);
        } else {
            moveCameraToPoint(arrivePoint);
        }




        return binding.getRoot();
    }

    private void moveCameraToPoint(LatLng latLng) {
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 12.0f);
        mAmap.moveCamera(mUpdate);
    }

    private void moveCameraToArea(LatLng arrivePoint, LatLng latLng) {
        // Bounds are the smallest box holding both points, with 50dp converted to pixels as
        // padding so markers are not cut off at the edges.
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder()
                        .include(arrivePoint)
                        .include(latLng)
                        .build(),
                Utils.dip2px(50.0f)
        );
        mAmap.moveCamera(mUpdate);
    }

    private void drawCircle(LatLng latLng) {
        // A translucent fill with a more opaque outline of the same color marks the allowed
        // arrival radius around the lift.
        mAmap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(mParamLocationCheckDistance)
                .fillColor(Color.parseColor("#330084EF"))
                .strokeColor(Color.parseColor("#990084EF"))
                .strokeWidth(2.0f)
        );
    }

    private void drawMarker(LatLng latLng) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.arrive_lift_img);
        // Anchor (0.5, 1.0) puts the bottom center of the icon on the coordinate, so the pin tip
        // marks the lift.
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1.0f)
                .title("目标点");
        mAmap.addMarker(markerOption);
    }

    private void drawArriveMarker(LatLng latLng) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.arrive_person1_img);
        // Same anchoring as the lift marker, with its own icon and title to tell the arrival point
        // apart.
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1.0f)
                .title("到达点");
        mAmap.addMarker(markerOption);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed with the view rather than the fragment, since the binding that
        // holds it is created in onCreateView.
        binding.map.onDestroy();
    }
}
