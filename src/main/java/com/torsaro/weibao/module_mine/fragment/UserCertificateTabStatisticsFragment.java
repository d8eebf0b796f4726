/*
 * Shows certificate statistics as three tabs over a ViewPager2, one UCSTabFragment per status
 * code, with each title taken from TITLES by position. setCounts later rewrites those titles with
 * counts. It relies on the tabs that the TabLayoutMediator creates in onCreateView, so it must run
 * after the view exists.
 */
package com.torsaro.weibao.module_mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torsaro.weibao.module_mine.databinding.FragmentUserCertificateTabStatisticsBinding;

/**
 * 证书统计：按证书状态（1 有效、2 过期、3 未上传）分 Tab，每个 Tab 是一个 UCSTabFragment。
 */
public class UserCertificateTabStatisticsFragment extends Fragment {

    /**
     * STATUS and TITLES are parallel arrays indexed by tab position. Their lengths must match,
     * because the page count comes from STATUS and each title from TITLES.
     */
    private static final int[] STATUS = {1, 2, 3};
    private static final String[] TITLES = {"有效", "过期", "未上传"};

    private FragmentUserCertificateTabStatisticsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserCertificateTabStatisticsBinding.inflate(inflater, container, false);
        binding.vpContainer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return UCSTabFragment.newInstance(STATUS[position], null);
            }

            @Override
            public int getItemCount() {
                return STATUS.length;
            }
        });
        // attach creates the tabs and keeps them in step with the pages, labelling each one by its
        // position.
        new TabLayoutMediator(binding.tlTab, binding.vpContainer, (tab, position) -> tab.setText(TITLES[position])).attach();
        return binding.getRoot();
    }

    /**
     * 有效 Tab 加载后回报的各状态证书数，显示在 Tab 标题上（为空则只显示名称）
     */
    public void setCounts(Integer effectiveCount, Integer overdueCount, Integer noUploadCount) {
        Integer[] counts = {effectiveCount, overdueCount, noUploadCount};
        for (int i = 0; i < counts.length; i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            // For example, counts 5, null, 2 give the titles 有效(5), 过期 and 未上传(2).
            tab.setText(counts[i] == null ? TITLES[i] : TITLES[i] + "(" + counts[i] + ")");
        }
    }
}
