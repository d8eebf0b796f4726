/*
 * Supplies a ViewPager2 with exactly two pages for adding a task: position 0 is a
 * NearByLiftFragment and every other position is a ProjectLiftFragment, both built for the task
 * type given to the constructor. Each of the three constructors matches one FragmentStateAdapter
 * host and creates the two fragment instances once, keeping them in list. createFragment and
 * getItem then hand back those same objects instead of building new ones, and getItemCount fixes
 * the page count at two.
 */
package com.torsaro.weibao.module_task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.module_task.activity.manuallytask.NearByLiftFragment;
import com.torsaro.weibao.module_task.activity.manuallytask.ProjectLiftFragment;

import java.util.ArrayList;
import java.util.List;

public class AddTAskPageAdapter extends FragmentStateAdapter {

    /**
     * Task type passed on to both pages; every constructor replaces the default of 1 with its
     * argument.
     */
    private Integer mTaskType = 1;
    private List<Fragment> list = new ArrayList<>();

    public AddTAskPageAdapter(@NonNull Fragment fragment,Integer taskType) {
        super(fragment);
        mTaskType = taskType;
        list.add(NearByLiftFragment.newInstance(taskType,""));
        list.add(ProjectLiftFragment.newInstance(mTaskType,""));
    }

    public AddTAskPageAdapter(@NonNull FragmentActivity fragmentActivity,Integer taskType) {
        super(fragmentActivity);
        mTaskType = taskType;
        // Every constructor fills the list, so createFragment and getItem find both pages.
        list.add(NearByLiftFragment.newInstance(taskType,""));
        list.add(ProjectLiftFragment.newInstance(mTaskType,""));
    }

    public AddTAskPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,Integer taskType) {
        super(fragmentManager, lifecycle);
        mTaskType = taskType;
        list.add(NearByLiftFragment.newInstance(taskType,""));
        list.add(ProjectLiftFragment.newInstance(mTaskType,""));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 maps to the second page, so an index past 1 still returns the
        // project fragment instead of throwing.
        return position == 0?list.get(0):list.get(1);
    }

    public Fragment getItem(int position) {
        return position == 0?list.get(0):list.get(1);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
