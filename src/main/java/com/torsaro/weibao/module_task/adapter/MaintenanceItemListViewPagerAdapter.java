/*
 * Supplies ViewPager2 pages, one MaintenanceItemListViewFragment for each inner list of
 * MaintenanceItem. createFragment wraps the list at that position in a MaintenanceItemsToken,
 * serialises it with JsonUtil and passes the JSON string to the fragment's factory method. The
 * page count comes from beans, which stays null until setBeans is called.
 */
package com.torsaro.weibao.module_task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.bean.MaintenanceItemsToken;
import com.torsaro.weibao.module_task.fragment.MaintenanceItemListViewFragment;

import java.util.List;

public class MaintenanceItemListViewPagerAdapter extends FragmentStateAdapter {

    List<List<MaintenanceItem>> beans;

    public MaintenanceItemListViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public MaintenanceItemListViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public MaintenanceItemListViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<List<MaintenanceItem>> getBeans() {
        return beans;
    }

    /**
     * Only replaces the reference; this method issues no change notification.
     */
    public void setBeans(List<List<MaintenanceItem>> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MaintenanceItemsToken token = new MaintenanceItemsToken(beans.get(position));
        return MaintenanceItemListViewFragment.newInstance(JsonUtil.toJson(token));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return beans == null ? 0 : beans.size();
    }
}
