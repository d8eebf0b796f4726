/*
 * Feeds ViewPager2 one PTStaffPagerFragment per bean. Each page gets its own position and bean,
 * plus the date and department list shared through the adapter. The setters that fill these fields
 * do not notify the adapter, so set them before the pager first reads the count, or notify
 * afterward.
 */
package com.torsaro.weibao.module_task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.module_task.bean.PTStaffPagerAB;
import com.torsaro.weibao.module_task.fragment.PTStaffPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PTStaffPagerAdapter extends FragmentStateAdapter {

    private List<PTStaffPagerAB> beans;
    private String date;
    private ArrayList<DepartmentTreeItemWeexBean> departments;

    public PTStaffPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public PTStaffPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PTStaffPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<PTStaffPagerAB> getBeans() {
        return beans;
    }

    public void setBeans(List<PTStaffPagerAB> beans) {
        this.beans = beans;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<DepartmentTreeItemWeexBean> getDepartments() {
        return departments;
    }

    public void setDepartments(ArrayList<DepartmentTreeItemWeexBean> departments) {
        this.departments = departments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page index itself is passed along with the bean. date and departments are read at
        // creation time, so later setter calls do not reach pages already created.
        return PTStaffPagerFragment.newInstance(position, beans.get(position), this.date, this.departments);
    }

    @Override
    public int getItemCount() {
        // beans has no default, so this throws a NullPointerException until setBeans is called.
        return beans.size();
    }
}
