/*
 * Runs the attendance screen: a ViewPager2 of tab pages (punch, statistics and, for department
 * admins only, settings) kept in step with a row of tab views, a title and an add-group button.
 * initData builds the page list and the type-to-position map, initView hands them to
 * AttendancePagerAdapter and wires the clicks, and requestGetClockSet then loads the clock
 * configuration into the adapter. Clicking a tab and swiping a page both update the highlight,
 * title and button. Callbacks from dialogs and child fragments are either passed to the page at
 * position 2 or trigger a reload of the configuration.
 */
package com.torsaro.weibao.module_task.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.adapter.AttendancePagerAdapter;
import com.torsaro.weibao.module_task.bean.AttendanceTabAB;
import com.torsaro.weibao.module_task.databinding.ActivityAttendanceBinding;
import com.torsaro.weibao.module_task.fragment.AttendanceTabBaseFragment;
import com.torsaro.weibao.module_task.fragment.AttendanceTabSettingFragment;
import com.torsaro.weibao.module_task.fragment.AttendanceTabSettingV2Fragment;
import com.torsaro.weibao.module_task.fragment.PunchPeriodCustomDialogFragment;
import com.torsaro.weibao.module_task.fragment.PunchSiteRemarkDialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/task/Attendance")
public class AttendanceActivity extends BaseActivity implements PunchPeriodCustomDialogFragment.OnFragmentInteractionListener,
        PunchSiteRemarkDialogFragment.OnFragmentInteractionListener, AttendanceTabBaseFragment.OnFragmentInteractionListener {
    private static final String TAG = "AttendanceActivity";

    private ActivityAttendanceBinding binding;

    /**
     * Holds the network subscriptions so onDestroy can dispose them and no result reaches the
     * adapter or views after the activity is gone.
     */
    private CompositeDisposable compositeDisposable;

    // tab type -> page index
    private SparseIntArray tabIndexMap;

    /**
     * The list order is the page order. The three beans keep their page index for the tab click
     * handlers. settingBean stays null for non-admins, whose settings tab is hidden.
     */
    private List<AttendanceTabAB> tabBeans;
    private AttendanceTabAB punchBean;
    private AttendanceTabAB statisticsBean;
    private AttendanceTabAB settingBean;

    private AttendancePagerAdapter attendancePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: initView needs tabBeans from initData, and requestGetClockSet needs
        // the adapter that initView creates.
        initData();
        initView();
        requestGetClockSet();
    }

    /**
     * Fetches the clock configuration on the io scheduler and handles the result on the main
     * thread. The blocking UnableHelper overlay is shown on subscribe and hidden in doFinally, so
     * it closes after both success and error.
     */
    private void requestGetClockSet(){
        Disposable disposable = ServerManagerV2.INS.getUserService().getClockSet(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(rep -> {
                    int code = rep.getCode();
                    String message = rep.getMessage();
                    JsonElement data = rep.getData();
                    // Throwing inside the success consumer makes RxJava pass the exception to the
                    // error consumer below, so a non-200 reply shows its server message in the
                    // toast.
                    if (code != 200) {
                        throw new Exception(message);
                    }
                    // A JSON null payload means there is no configuration, and the adapter gets
                    // null. Any other payload is parsed into ClockSetResponse.
                    if (data instanceof JsonNull) {
                        attendancePagerAdapter.setClockSetResponse(null);
                    } else {
                        ClockSetResponse clockSetResponse = JsonUtil.fromJson(data.toString(), ClockSetResponse.class);
                        attendancePagerAdapter.setClockSetResponse(clockSetResponse);
                    }
                }, err -> {
                    android.util.Log.e(TAG, "获取考勤打卡配置失败", err);
                    Toast.makeText(getActivity(), String.format("获取考勤打卡配置失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // The subscription is registered here so that onDestroy can cancel it.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * Tab type keys and page positions are equal here. Example: a non-admin gets the map {0:0,
     * 1:1} and two pages, while an admin gets three pages. binding is already set because onCreate
     * inflates it before this call.
     */
    private void initData() {
        compositeDisposable = new CompositeDisposable();

        tabIndexMap = new SparseIntArray();
        tabBeans = new ArrayList<>(3);

        // The keys are appended in ascending order, so the SparseIntArray stays sorted and
        // keyAt(i) gives the type of the page at position i.
        tabIndexMap.append(0, 0);
        punchBean = new AttendanceTabAB(0, tabIndexMap.get(0));
        tabBeans.add(punchBean);

        tabIndexMap.append(1, 1);
        statisticsBean = new AttendanceTabAB(1, tabIndexMap.get(1));
        tabBeans.add(statisticsBean);

        if (LocalCache.isDepartmentAdmin()) {//部门管理员
            tabIndexMap.append(2, 2);
            settingBean = new AttendanceTabAB(2, tabIndexMap.get(2));
            tabBeans.add(settingBean);
        } else {//非部门管理员
            binding.llTabSetting.setVisibility(View.GONE);
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.llTabPunch.setOnClickListener(v -> onClickTabPunch());
        binding.llTabStatistics.setOnClickListener(v -> onClickTabStatistics());
        binding.llTabSetting.setOnClickListener(v -> onClickTabSetting());
        binding.tvAddGroup.setOnClickListener(v -> onClickAddGroupMenu());

        attendancePagerAdapter = new AttendancePagerAdapter(getActivity());
        attendancePagerAdapter.setBeans(tabBeans);

        // The callback is registered before setAdapter, so the selection of the first page can
        // also reach it.
        binding.vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.llTabPunch.setSelected(false);
                binding.llTabStatistics.setSelected(false);
                binding.llTabSetting.setSelected(false);
                // This lookup relies on the key at each position being that page's type. With no
                // setting page, position 2 never occurs.
                int type = tabIndexMap.keyAt(position);
                switch (type) {
                    case 0:
                        setTitlePunch();
                        binding.llTabPunch.setSelected(true);
                        binding.tvAddGroup.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.tvTitle.setText("统计");
                        binding.llTabStatistics.setSelected(true);
                        binding.tvAddGroup.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.tvTitle.setText("设置");
                        binding.llTabSetting.setSelected(true);
                        // The add-group button is shown only while the settings page is selected.
                        binding.tvAddGroup.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.vpContainer.setAdapter(attendancePagerAdapter);

        // Sets the initial state for page 0 directly, matching what onPageSelected does for type
        // 0.
        setTitlePunch();
        binding.tvAddGroup.setVisibility(View.GONE);
        binding.llTabPunch.setSelected(true);
    }

    /**
     * Passes the add-group click to the page at position 2, but only if it is an
     * AttendanceTabSettingV2Fragment. Nothing happens if that fragment has not been created yet or
     * is of another type.
     */
    private void onClickAddGroupMenu() {
        Fragment fragment = attendancePagerAdapter.getFragment(2);
        if (fragment != null) {
            if (fragment instanceof AttendanceTabSettingV2Fragment) {
                AttendanceTabSettingV2Fragment attendanceTabSettingV2Fragment = (AttendanceTabSettingV2Fragment) fragment;
                attendanceTabSettingV2Fragment.onClickAddGroupMenu();
            }
        }
    }

    /**
     * The title becomes the cached unit name. If there is no user info or base info, the previous
     * title stays.
     */
    private void setTitlePunch() {
        UserInfo userInfo = LocalCache.getUserInfo();
        if (userInfo != null) {
            BaseInfo baseInfo = userInfo.getBaseInfo();
            if (baseInfo != null) {
                String unitName = baseInfo.getUnitName();
                binding.tvTitle.setText(unitName);
            }
        }
    }

    private void clearTabSelect() {
        binding.llTabPunch.setSelected(false);
        binding.llTabStatistics.setSelected(false);
        binding.llTabSetting.setSelected(false);
    }

    /**
     * Each tab click highlights its tab at once and then switches the page. onPageSelected then
     * sets the same highlight again.
     */
    private void onClickTabPunch() {
        clearTabSelect();
        binding.llTabPunch.setSelected(true);
        binding.vpContainer.setCurrentItem(punchBean.getIndex());
    }

    private void onClickTabStatistics() {
        clearTabSelect();
        binding.llTabStatistics.setSelected(true);
        binding.vpContainer.setCurrentItem(statisticsBean.getIndex());
    }

    private void onClickTabSetting() {
        clearTabSelect();
        binding.llTabSetting.setSelected(true);
        binding.vpContainer.setCurrentItem(settingBean.getIndex());
    }

    /**
     * Passes the chosen repeat days only to an older AttendanceTabSettingFragment at position 2.
     * Any other page type ignores them.
     */
    @Override
    public void onPunchPeriodCustomFragmentInteraction(List<Integer> repeat) {
        Fragment f = attendancePagerAdapter.getFragment(2);
        if (f != null && f instanceof AttendanceTabSettingFragment) {
            ((AttendanceTabSettingFragment) f).updatePunchPeriodCustomList(repeat);
        }
    }

    /**
     * An empty-view click on any tab re-fetches the whole clock configuration, whatever the tab
     * number is.
     */
    @Override
    public void onAttendanceTabFragmentEmptyViewClick(int attendanceTab) {
        requestGetClockSet();
    }

    /**
     * Passes the remark address to position 2 under the same type check as the repeat-days
     * callback.
     */
    @Override
    public void onPunchSiteRemarkFragmentInteraction(String address) {
        Fragment f = attendancePagerAdapter.getFragment(2);
        if (f != null && f instanceof AttendanceTabSettingFragment) {
            ((AttendanceTabSettingFragment) f).updatePunchSiteAddress(address);
        }
    }
}
