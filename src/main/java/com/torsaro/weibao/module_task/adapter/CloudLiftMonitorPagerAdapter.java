/*
 * Serves three fixed pager pages. Each page is a CloudLiftMonitorPagerFragment created with a
 * status code (300 at position 0, 100 at position 1, 200 at position 2) and the current search
 * keyword. Created pages are remembered through soft references, so search can push a new keyword
 * into each live page and notifyTabChanged can refresh the selected one. Before either action,
 * pages restored from saved state are looked up by tag in the fragment manager, because
 * createFragment is not called for them. The keyword is also stored so that pages created later
 * start from the latest search.
 */
package com.torsaro.weibao.module_task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_base.utils.LogUtilKt;
import com.torsaro.weibao.module_task.fragment.CloudLiftMonitorPagerFragment;

import java.lang.ref.SoftReference;

/**
 * 管理电梯
 */
public class CloudLiftMonitorPagerAdapter extends FragmentStateAdapter {

    /**
     * Soft references do not keep pages alive, so every use checks whether the reference has been
     * cleared.
     */
    private SoftReference<CloudLiftMonitorPagerFragment> fragmentOk;
    private SoftReference<CloudLiftMonitorPagerFragment> fragmentNone;
    private SoftReference<CloudLiftMonitorPagerFragment> fragmentApplying;

    /**
     * The last keyword passed to search. It is null until search is first called and is given to
     * each page when it is created.
     */
    private String keyword;

    /**
     * The manager the pager keeps its pages in, where pages restored from saved state are found.
     */
    private final FragmentManager fragmentManager;

    /**
     * Each constructor records the same manager FragmentStateAdapter uses for that host: the
     * support manager for an activity, the child manager for a fragment, or the manager passed in.
     */
    public CloudLiftMonitorPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public CloudLiftMonitorPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
    }

    public CloudLiftMonitorPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CloudLiftMonitorPagerFragment fragment;
        // Any position other than 0 or 1 takes the default branch with status 200; with an item
        // count of 3, that is only position 2.
        switch (position) {
            case 0:
                fragment = CloudLiftMonitorPagerFragment.newInstance(300, keyword);
                // When a page is created again, the stored reference is replaced, so the field
                // follows the newest instance.
                fragmentOk = new SoftReference<>(fragment);
                break;
            case 1:
                fragment = CloudLiftMonitorPagerFragment.newInstance(100, keyword);
                fragmentNone = new SoftReference<>(fragment);
                break;
            default:
                fragment = CloudLiftMonitorPagerFragment.newInstance(200, keyword);
                fragmentApplying = new SoftReference<>(fragment);
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // This fixed count also bounds the positions that findRestoredPages looks up.
        return 3;
    }

    public void search(String keyword) {
        // The keyword is stored before pushing, so pages that do not exist yet receive it in
        // createFragment.
        this.keyword = keyword;
        findRestoredPages();
        fragmentSearch(keyword, fragmentOk);
        fragmentSearch(keyword, fragmentNone);
        fragmentSearch(keyword, fragmentApplying);
    }

    private void fragmentSearch(String keyword, SoftReference<CloudLiftMonitorPagerFragment> fragmentRef) {
        // A null reference means the page was never created or found, and a cleared one means it
        // was collected; both are skipped without error.
        if (fragmentRef != null) {
            CloudLiftMonitorPagerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.search(keyword);
            }
        }
    }

    /**
     * 页面被切换时刷新
     */
    public void notifyTabChanged(int currentItem) {
        findRestoredPages();
        // The tab index maps to pages as follows: 0 uses fragmentOk and 2 uses fragmentApplying,
        // while 1 and any other value use fragmentNone.
        switch (currentItem) {
            case 0:
                fragmentRefresh(fragmentOk);
                break;
            case 2:
                fragmentRefresh(fragmentApplying);
                break;
            default:
                fragmentRefresh(fragmentNone);
                break;
        }
    }

    /**
     * After the activity is recreated the pager restores its pages from saved state without
     * calling createFragment; they are found by the tag the pager gives them ("f" + item id).
     */
    private void findRestoredPages() {
        // Only fields that are still null are looked up; a field already holding a reference, even
        // a cleared one, is left unchanged.
        if (fragmentOk == null) fragmentOk = restoredPage(0);
        if (fragmentNone == null) fragmentNone = restoredPage(1);
        if (fragmentApplying == null) fragmentApplying = restoredPage(2);
    }

    private SoftReference<CloudLiftMonitorPagerFragment> restoredPage(int position) {
        // getItemId is not overridden, so it returns the position and the tags looked up are "f0",
        // "f1" and "f2".
        Fragment fragment = fragmentManager.findFragmentByTag("f" + getItemId(position));
        // If nothing is found, or the fragment with that tag is another type, the result is null,
        // so the field stays unset and the next call tries again.
        return fragment instanceof CloudLiftMonitorPagerFragment ? new SoftReference<>((CloudLiftMonitorPagerFragment) fragment) : null;
    }

    private void fragmentRefresh(SoftReference<CloudLiftMonitorPagerFragment> fragmentRef) {
        if (fragmentRef != null) {
            CloudLiftMonitorPagerFragment fragment = fragmentRef.get();
            // Logs whether the page is visible and added before refreshing it; the message ends in
            // "null" when the reference has been cleared.
            String info = "CloudLiftMonitorPagerAdapter fragmentRefresh " + (fragment != null ? fragment.getClass().getSimpleName() + "->visible:" + fragment.isVisible() + "->added:" + fragment.isAdded() : null);
            LogUtilKt.i(info);
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

}
