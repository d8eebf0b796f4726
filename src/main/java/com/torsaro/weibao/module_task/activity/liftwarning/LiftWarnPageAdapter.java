/*
 * Supplies the pages of a ViewPager2 for a lift warning. When the alarm status is 1 there are two
 * pages, feedback then history; otherwise there is only the history page. Both fragments are built
 * once in the constructor from the same response and returned from the list by position.
 */
package com.torsaro.weibao.module_task.activity.liftwarning;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_network.bull.response.LiftWarningRsp;

import java.util.ArrayList;
import java.util.List;

public class LiftWarnPageAdapter extends FragmentStateAdapter {

    private List<Fragment> list = new ArrayList<>();

    public LiftWarnPageAdapter(FragmentActivity fragmentActivity, LiftWarningRsp data) {
        super(fragmentActivity);
        if (data.getAlarmStatus() == 1) {
            list.add(LiftWarnFeedbackFragment.newInstance(data));
            list.add(LiftWarnHistoryFragment.newInstance(data));
        } else {
            list.add(LiftWarnHistoryFragment.newInstance(data));
        }
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Any position other than 0 maps to index 1. With a single page the count is 1, so only
        // position 0 is asked for.
        if (position == 0) {
            fragment = list.get(0);
        } else {
            fragment = list.get(1);
        }
        return fragment;
    }

    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = list.get(0);
        } else {
            fragment = list.get(1);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
