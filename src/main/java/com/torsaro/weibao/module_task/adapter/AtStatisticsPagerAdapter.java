/*
 * Builds the pages of the attendance statistics ViewPager2 from a list of AtStatisticsTabAB, one
 * page per entry, picking each fragment by that entry's tab value. setBeans must be called before
 * the pager asks for its size or pages, because getItemCount and createFragment read the list
 * directly. Tab 0 gives the real-time page and tab 1 the monthly page. Any other value gives a
 * personal page seeded with the signed-in user's cached details.
 */
package com.torsaro.weibao.module_task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.user.inner.BaseInfo;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.module_task.bean.AtStatisticsTabAB;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.fragment.AtStatisticsTabMineFragment;
import com.torsaro.weibao.module_task.fragment.AtStatisticsTabMonthlyFragment;
import com.torsaro.weibao.module_task.fragment.AtStatisticsTabRealTimeFragment;

import java.util.List;

public class AtStatisticsPagerAdapter extends FragmentStateAdapter {

    /**
     * The adapter keeps the caller's reference, so changes made to that list show up on the next
     * size or page query.
     */
    private List<AtStatisticsTabAB> beans;

    public AtStatisticsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public AtStatisticsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public AtStatisticsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<AtStatisticsTabAB> getBeans() {
        return beans;
    }

    public void setBeans(List<AtStatisticsTabAB> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Pages are chosen by each entry's tab rather than by position, so the entries can come in
        // any order.
        switch (beans.get(position).getTab()) {
            case 0:
                fragment = AtStatisticsTabRealTimeFragment.newInstance("a", "b");
                break;
            case 1:
                fragment = AtStatisticsTabMonthlyFragment.newInstance("a", "b");
                break;
            default:
                // A fresh PunchMemberAB is filled from LocalCache. With no cached user it stays
                // empty, and with no BaseInfo only the name and employee id are set.
                PunchMemberAB punchMember = new PunchMemberAB();
                UserInfo userInfo = LocalCache.getUserInfo();
                if (userInfo != null) {
                    BaseInfo baseInfo = userInfo.getBaseInfo();
                    if (baseInfo != null) {
                        punchMember.setAvatarUrl(baseInfo.getImageUrl());
                        punchMember.setDepartment(baseInfo.getUnitName());
                        punchMember.setPhone(baseInfo.getMobilephone());
                    }
                    punchMember.setName(userInfo.getUserName());
                    punchMember.setEmployeeId(userInfo.getGuid());
                }
                fragment = AtStatisticsTabMineFragment.newInstance(punchMember, true, null);
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}
