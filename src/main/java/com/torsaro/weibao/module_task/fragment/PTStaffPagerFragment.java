/*
 * Shows one staff member's page inside a pager: a header with avatar, name, position/department
 * and message/call actions, then a list of that person's track events for one date loaded from the
 * server. Arguments from newInstance are read in onCreate. onCreateView builds the header and an
 * empty list through initView, then requestUserTracks fills the header counts and the list on the
 * main thread and hands the raw response, tagged with the page index, to the host activity. The
 * host must implement OnFragmentInteractionListener. initView has to run before requestUserTracks
 * because the response handler writes into the list and adapter that initView creates.
 */
package com.torsaro.weibao.module_task.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.IntUtil;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.lib_network.bull.request.GetPTUserTracksRequest;
import com.torsaro.weibao.lib_network.bull.response.GetPTUserTracksResponse;
import com.torsaro.weibao.lib_network.bull.response.PTUPLTrackDto;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.PTStaffTrackAdapter;
import com.torsaro.weibao.module_task.bean.PTStaffPagerAB;
import com.torsaro.weibao.module_task.bean.PTStaffTrackAB;
import com.torsaro.weibao.module_task.databinding.ComponentStaffPagerBaseInfoBinding;
import com.torsaro.weibao.module_task.databinding.FragmentPTStaffPagerBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PTStaffPagerFragment extends Fragment {
    private static final String TAG = "PTStaffPagerFragment";
    private static final String ARG_PARAM_INDEX = "param_index";
    private static final String ARG_PARAM_STAFF_BEAN = "param_staff_bean";
    private static final String ARG_PARAM_DATE = "param_date";
    private static final String ARG_PARAM_DEPARTMENTS = "param_departments";

    /**
     * Position of this page in the pager; it is only echoed back to the listener so the host can
     * tell which page a response belongs to.
     */
    private int mParamIndex;
    private PTStaffPagerAB mParamStaffPagerAB;
    private String mParamDate;
    private ArrayList<DepartmentTreeItemWeexBean> mParamDepartments;

    private FragmentPTStaffPagerBinding binding;
    private PTStaffTrackAdapter ptStaffTrackAdapter;
    /**
     * Backing list shared with ptStaffTrackAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference and only needs a notify call.
     */
    private ArrayList<PTStaffTrackAB> ptStaffTrackABS;
    private CompositeDisposable compositeDisposable;
    /**
     * Assigned in onAttach and reset to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public PTStaffPagerFragment() { }

    /**
     * Packs every argument into a Bundle so the values are restored if the system recreates the
     * fragment. requestUserTracks calls size() on departments directly, so pass an empty list, not
     * null, when no department filter is wanted.
     */
    public static PTStaffPagerFragment newInstance(int index, PTStaffPagerAB staffPagerAB, String mParamDate, ArrayList<DepartmentTreeItemWeexBean> departments) {
        PTStaffPagerFragment fragment = new PTStaffPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_INDEX, index);
        args.putParcelable(ARG_PARAM_STAFF_BEAN, staffPagerAB);
        args.putString(ARG_PARAM_DATE, mParamDate);
        args.putParcelableArrayList(ARG_PARAM_DEPARTMENTS, departments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment is built with the bare constructor, and the
        // fields then keep their defaults.
        if (getArguments() != null) {
            mParamIndex = getArguments().getInt(ARG_PARAM_INDEX);
            mParamStaffPagerAB = getArguments().getParcelable(ARG_PARAM_STAFF_BEAN);
            mParamDate = getArguments().getString(ARG_PARAM_DATE);
            mParamDepartments = getArguments().getParcelableArrayList(ARG_PARAM_DEPARTMENTS);
        }
        // Created once per fragment and only cleared in onDestroyView, so a view recreated later
        // can still add its new request.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPTStaffPagerBinding.inflate(inflater, container, false);
        // initView must come first: it creates ptStaffTrackABS and the adapter that the response
        // handler started on the next line clears and fills.
        initView();
        requestUserTracks();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any request still in flight, so its callback cannot write into this view's
        // binding after the view is gone.
        compositeDisposable.clear();
    }

    /**
     * Builds the request from the date, the optional department ids and the staff user id, then
     * runs it off the main thread and applies the result on the main thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void requestUserTracks(){
        GetPTUserTracksRequest request = new GetPTUserTracksRequest();
        request.setDate(mParamDate);
        // 没有选择部门时不传部门Id
        if (mParamDepartments.size() == 0) {
            request.setDepartmentIdList(null);
        } else {
            // Sized to the department count because exactly one id is added per selected
            // department.
            List<Integer> departmentIds = new ArrayList<>(mParamDepartments.size());
            for (DepartmentTreeItemWeexBean departmentTreeItemWeexBean : mParamDepartments) {
                departmentIds.add(departmentTreeItemWeexBean.getDepartmentId());
            }
            request.setDepartmentIdList(departmentIds);
        }
        request.setUserId(mParamStaffPagerAB.getUserId());
        Disposable disposable = ServerManagerV2.INS.getBullService().getPTUserTracks(request)
                .flatMap(new FlatMapFunction<GetPTUserTracksResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getPTUserTracksResponse -> {
                    // The host is notified first, with the unmodified response, before this page
                    // updates its own views.
                    mListener.onPTStaffPagerFragmentGetTrackResponse(mParamIndex, getPTUserTracksResponse);
                    Integer rescueNum = getPTUserTracksResponse.getRescueNum();
                    Integer maintNum = getPTUserTracksResponse.getMaintNum();
                    Integer inspectNum = getPTUserTracksResponse.getInspectNum();
                    Integer clockNum = getPTUserTracksResponse.getClockNum();

                    // Locale.CHINA fixes how %d is rendered, so the counts do not depend on the
                    // device language setting.
                    String strRescue = String.format(Locale.CHINA, "救援: %d", IntUtil.getValueOrZero(rescueNum));
                    String strMaint = String.format(Locale.CHINA, "保养: %d", IntUtil.getValueOrZero(maintNum));
                    String strInspect = String.format(Locale.CHINA, "巡检: %d", IntUtil.getValueOrZero(inspectNum));
                    String strClock = String.format(Locale.CHINA, "考勤: %d", IntUtil.getValueOrZero(clockNum));

                    binding.llBaseInfo.tvCountRescue.setText(strRescue);
                    binding.llBaseInfo.tvCountMaintenance.setText(strMaint);
                    binding.llBaseInfo.tvCountInspection.setText(strInspect);
                    binding.llBaseInfo.tvCountAttendance.setText(strClock);

                    // Cleared before refilling, so a repeated response replaces the old entries
                    // instead of appending to them.
                    ptStaffTrackABS.clear();

                    // 轨迹点目前并不使用
                    List<PTUPLTrackDto> mapTracks = getPTUserTracksResponse.getMapTracks();

                    List<PTUPLTrackDto> displayTracks = getPTUserTracksResponse.getDisplayTracks();
                    if (displayTracks != null) {
                        for (int i = 0; i < displayTracks.size(); ++i) {
                            // Walks the server list back to front. With 3 entries, i = 0, 1, 2
                            // reads indexes 2, 1, 0, so the server's last entry is shown first.
                            PTUPLTrackDto ptuplTrackDto = displayTracks.get(displayTracks.size() - 1 - i);
                            PTStaffTrackAB staffTrackAB = new PTStaffTrackAB();
                            int type = getTrackType(ptuplTrackDto.getEventType());

                            Integer resultCode = ptuplTrackDto.getResultCode();

                            staffTrackAB.setType(type);
                            staffTrackAB.setTypeName(ptuplTrackDto.getEventName());
                            staffTrackAB.setDatetime(ptuplTrackDto.getTime());
                            staffTrackAB.setAddress(String.format("位置：%s", StringUtil.emptyOrValue(ptuplTrackDto.getAddress())));
                            staffTrackAB.setLift(String.format("电梯：%s", StringUtil.emptyOrValue(ptuplTrackDto.getLiftName())));
                            // A missing result code is stored as 0.
                            staffTrackAB.setResultCode(resultCode == null ? 0 : resultCode);
                            staffTrackAB.setResultDes(ptuplTrackDto.getResultDes());
                            staffTrackAB.setExtend1(ptuplTrackDto.getExtend1());
                            // Only the first displayed entry (the server list's last element) is
                            // relabelled with type 100 and a fixed name, overriding the type
                            // chosen by getTrackType.
                            if (i == 0) {
                                staffTrackAB.setType(100);
                                staffTrackAB.setTypeName("最新点位");
                            }
                            ptStaffTrackABS.add(staffTrackAB);
                        }
                        ptStaffTrackAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // On failure the error is logged and a short toast shows the throwable's
                    // message. The list and the counts keep their previous content.
                    Log.e(TAG, "获取用户轨迹失败", throwable);
                    Toast.makeText(getActivity(),
                            String.format("获取用户轨迹失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Opens the staff detail page in WXPageActivity, building the URL from the configured Weex
     * base URL and the staff ids. If any of the three ids is missing, a toast is shown and nothing
     * is opened.
     */
    private void onClickStaffBaseInfo() {
        Intent intent = new Intent(getActivity(), WXPageActivity.class);
        String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        Integer departmentId = mParamStaffPagerAB.getDepartmentId();
        Integer employeeId = mParamStaffPagerAB.getEmployeeId();
        Integer unitMasterId = mParamStaffPagerAB.getUnitMasterId();
        Long recentLoginTime = mParamStaffPagerAB.getRecentLoginTime();
        Uri uri;
        if (departmentId == null || employeeId == null || unitMasterId == null) {
            Toast.makeText(binding.getRoot().getContext(), "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // recentLoginTime is optional and only appended when present. userState is always 1. For
        // example, base W with ids 3, 7 and 2 and no login time gives
        // W/wb/page/addressBook/detail.js?departmentId=3&employeeId=7&unitMasterId=2&userState=1.
        if (recentLoginTime != null) {
            uri = Uri.parse(String.format(
                    Locale.CHINA,
                    "%s/wb/page/addressBook/detail.js?departmentId=%d&employeeId=%d&unitMasterId=%d&userState=%d&recentLoginTime=%d",
                    weexUrl, departmentId, employeeId, unitMasterId, 1, recentLoginTime));
        } else {
            uri = Uri.parse(String.format(
                    Locale.CHINA,
                    "%s/wb/page/addressBook/detail.js?departmentId=%d&employeeId=%d&unitMasterId=%d&userState=%d",
                    weexUrl, departmentId, employeeId, unitMasterId, 1));
        }
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Maps a server event type to the type value stored on each list item: 1→300, 2→200, 3→400, 4
     * and 5→500, and null or any other code→0. The value 100 is not produced here;
     * requestUserTracks sets it only for the first displayed entry.
     */
    private int getTrackType(Integer eventType) {
        if (eventType == null) {
            return 0;
        }

        int realType;
        switch (eventType) {
            case 1: realType = 300; break;
            case 2: realType = 200; break;
            case 3: realType = 400; break;
            case 4:
            case 5: realType = 500; break;
            default: realType = 0; break;
        }
        return realType;
    }

    /**
     * Fills the header from the staff argument and wires its click handlers. It also attaches a
     * vertical list whose adapter starts empty and has a no-op item click handler.
     */
    private void initView() {
        // ll_base_info
        ComponentStaffPagerBaseInfoBinding llBaseInfo = binding.llBaseInfo;

        Context context = binding.getRoot().getContext();
        llBaseInfo.getRoot().setOnClickListener(v -> onClickStaffBaseInfo());

        // iv_staff_avatar
        String imageUrl = mParamStaffPagerAB.getImageUrl();
        // A non-empty URL is loaded by Glide with a circular crop, using the default head drawable
        // as placeholder and error image. An empty or null URL sets that drawable directly.
        if(!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.mine_head_click)
                    .error(R.drawable.mine_head_click)
                    .priority(Priority.LOW);
            Glide.with(context).load(imageUrl).apply(options).into(llBaseInfo.ivStaffAvatar);
        } else {
            llBaseInfo.ivStaffAvatar.setImageResource(R.drawable.mine_head_click);
        }

        // tv_staff_name
        llBaseInfo.tvStaffName.setText(mParamStaffPagerAB.getUserName());

        // tv_staff_detail
        llBaseInfo.tvStaffDetail.setText(String.format("%s/%s",
                StringUtil.emptyOrValue(mParamStaffPagerAB.getPosition()),
                StringUtil.emptyOrValue(mParamStaffPagerAB.getDepartmentName())
        ));

        // iv_staff_action_message
        llBaseInfo.ivStaffActionMessage.setOnClickListener(v -> onClickActionMessage());

        // iv_staff_action_call
        llBaseInfo.ivStaffActionCall.setOnClickListener(v -> onClickActionCall());

        // rv_track_info_list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvTrackInfoList.setLayoutManager(layoutManager);
        // A fresh list and adapter are created each time the view is built, so a recreated view
        // never shares items with the previous one.
        ptStaffTrackABS = new ArrayList<>();
        ptStaffTrackAdapter = new PTStaffTrackAdapter(ptStaffTrackABS, (item, position) -> {});
        binding.rvTrackInfoList.setAdapter(ptStaffTrackAdapter);
    }

    /**
     * Shows a toast when the staff member has no phone number; otherwise passes the number to
     * PhoneActionUtil.
     */
    private void onClickActionCall() {
        String mobilePhone = mParamStaffPagerAB.getMobilePhone();
        if (TextUtils.isEmpty(mobilePhone)) {
            Toast.makeText(binding.getRoot().getContext(), "号码为空", Toast.LENGTH_SHORT).show();
        } else {
            PhoneActionUtil.callOrDial(binding.getRoot().getContext(), mobilePhone);
        }
    }

    /**
     * Opens the chat screen through ARouter with chat type 1 and the staff name as title. The chat
     * id is serverCode, the literal WXBWB and the phone joined by underscores, e.g. server code S1
     * and phone 123 give S1_WXBWB_123. An empty phone shows a toast instead.
     */
    private void onClickActionMessage() {
        String serverCode = LocalCache.getServerCode();
        String mobilePhone = mParamStaffPagerAB.getMobilePhone();
        Context context = binding.getRoot().getContext();
        if (TextUtils.isEmpty(mobilePhone)) {
            Toast.makeText(context, "用户id为空", Toast.LENGTH_SHORT).show();
        } else {
            String targetId = String.format("%s_%s_%s", serverCode, "WXBWB", mobilePhone);
            ARouter.getInstance()
                    .build("/message/chat_activity")
                    .withInt("chat_info_type", 1)
                    .withString("chat_info_id", targetId)
                    .withString("chat_info_title", mParamStaffPagerAB.getUserName())
                    .navigation();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context fails fast with a
        // RuntimeException when the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the hosting activity to receive each successful track response together with
     * the index of the page that requested it.
     */
    public interface OnFragmentInteractionListener {
        void onPTStaffPagerFragmentGetTrackResponse(int index, GetPTUserTracksResponse getPTUserTracksResponse);
    }
}
