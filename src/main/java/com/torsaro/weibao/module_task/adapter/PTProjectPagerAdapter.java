/*
 * Feeds ViewPager2 one PTProjectPagerFragment per bean, and every page gets the same date and
 * department list held in the adapter. beans, date and departments are filled through setters
 * after construction, and none of them notifies the adapter. So they must be called before the
 * pager first asks for its count, or be followed by a notify call.
 */
package com.torsaro.weibao.module_task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeItemWeexBean;
import com.torsaro.weibao.module_task.bean.PTProjectPagerAB;
import com.torsaro.weibao.module_task.fragment.PTProjectPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PTProjectPagerAdapter extends FragmentStateAdapter {

    private List<PTProjectPagerAB> beans;
    private String date;
    private ArrayList<DepartmentTreeItemWeexBean> departments;

    public PTProjectPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public PTProjectPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PTProjectPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<PTProjectPagerAB> getBeans() {
        return beans;
    }

    public void setBeans(List<PTProjectPagerAB> beans) {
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
        // date and departments are read when each fragment is created, so later calls to setDate
        // or setDepartments do not reach a page already created.
        return PTProjectPagerFragment.newInstance(beans.get(position), this.date, this.departments);
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if setBeans was never called, because beans has no
        // default.
        return beans.size();
    }
}
