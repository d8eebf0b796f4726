/*
 * Shows attendance statistics as swipeable tabs in a ViewPager2 linked to a TabLayout. The tab
 * list is built on each view creation: department admins get three tabs, everyone else only the
 * personal-statistics tab. Whether content or the empty view is shown depends on the clock-set
 * response kept by the base class, checked once at creation and again whenever
 * updateClockSetResponse is called. The base class is told when the view exists through
 * setViewCreated, set at the end of onCreateView and cleared in onDestroyView.
 */
package com.torsaro.weibao.module_task.fragment;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.module_task.adapter.AtStatisticsPagerAdapter;
import com.torsaro.weibao.module_task.bean.AtStatisticsTabAB;
import com.torsaro.weibao.module_task.databinding.FragmentAttendanceTabStatisticsBinding;

import java.util.ArrayList;
import java.util.List;

public class AttendanceTabStatisticsFragment extends AttendanceTabBaseFragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentAttendanceTabStatisticsBinding binding;
    private String mParam1;
    private String mParam2;
    private List<AtStatisticsTabAB> tabBeans;
    /**
     * Maps each tab id to a page index; keys and values are equal (0→0, 1→1, 2→2), and the value
     * is passed as the second constructor argument of each tab bean.
     */
    private SparseIntArray pageIndexMap;

    public AttendanceTabStatisticsFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttendanceTabStatisticsFragment.
     */
    public static AttendanceTabStatisticsFragment newInstance(String param1, String param2) {
        AttendanceTabStatisticsFragment fragment = new AttendanceTabStatisticsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAttendanceTabStatisticsBinding.inflate(inflater, container, false);

        // 分页
        pageIndexMap = new SparseIntArray(3);
        tabBeans = new ArrayList<>(3);
        // 实时统计、月度统计仅管理员角色可见
        if(LocalCache.isDepartmentAdmin()){
            pageIndexMap.append(0, 0);
            AtStatisticsTabAB bean1 = new AtStatisticsTabAB(0, pageIndexMap.get(0), "实时统计");
            tabBeans.add(bean1);

            pageIndexMap.append(1, 1);
            AtStatisticsTabAB bean2 = new AtStatisticsTabAB(1, pageIndexMap.get(1), "月度统计");
            tabBeans.add(bean2);
        }
        pageIndexMap.append(2, 2);
        AtStatisticsTabAB bean3 = new AtStatisticsTabAB(2, pageIndexMap.get(2), "我的统计");
        tabBeans.add(bean3);

        // The beans are set before the adapter is attached to the pager, so the pager's first
        // layout already sees the final tab count.
        AtStatisticsPagerAdapter adapter = new AtStatisticsPagerAdapter(this);
        adapter.setBeans(tabBeans);
        binding.vpContainer.setAdapter(adapter);
        binding.vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Titles are taken from tabBeans by adapter position, so the tab order always matches the
        // order the beans were added above.
        new TabLayoutMediator(binding.tlTab, binding.vpContainer, (tab, position) -> {

            // 设置标题
            tab.setText(tabBeans.get(position).getTitle());

            // 点击tab项，跳转到对应的页面
            binding.vpContainer.setCurrentItem(tab.getPosition(), true);
        }).attach();

        // 点击，显示出考勤设置界面
        binding.llEmpty.setOnClickListener(v -> {
            // The listener comes from the base class and may be unset, hence the null check; a
            // fixed argument of 1 is passed to it.
            if (mListener != null) {
                mListener.onAttendanceTabFragmentEmptyViewClick(1);
            }
        });

        // 如果ClockSetResponse不为null，则显示对应的界面
        if (getClockSetResponse() != null) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.clContent.setVisibility(View.VISIBLE);
        }

        // Set only after the binding and views are fully configured; onDestroyView resets it so
        // the base class knows the view is gone.
        setViewCreated(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        setViewCreated(false);
    }

    @Override
    public void updateClockSetResponse(ClockSetResponse clockSetResponse) {
        // Checks the response stored by the base class rather than the argument, and only ever
        // switches to the content; it never switches back to the empty view.
        if (getClockSetResponse() != null) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.clContent.setVisibility(View.VISIBLE);
        }
    }
}
