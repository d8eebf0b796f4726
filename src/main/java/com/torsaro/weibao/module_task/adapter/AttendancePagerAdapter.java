/*
 * Builds the attendance ViewPager2 pages from a list of AttendanceTabAB and keeps weak references
 * to the fragments it creates, so a later clock configuration can be pushed into them.
 * createFragment picks the punch, statistics or settings page by each entry's tab value and hands
 * it the current ClockSetResponse. setClockSetResponse stores a new value and, 300 ms later on the
 * main thread, passes it to every fragment that is still alive. getFragment reads back the stored
 * references.
 */
package com.torsaro.weibao.module_task.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.module_task.bean.AttendanceTabAB;
import com.torsaro.weibao.module_task.fragment.AttendanceTabBaseFragment;
import com.torsaro.weibao.module_task.fragment.AttendanceTabPunchFragment;
import com.torsaro.weibao.module_task.fragment.AttendanceTabSettingV2Fragment;
import com.torsaro.weibao.module_task.fragment.AttendanceTabStatisticsFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AttendancePagerAdapter extends FragmentStateAdapter {

    private List<AttendanceTabAB> beans;
    /**
     * Keyed by tab slot (0 punch, 1 statistics, 2 settings), not by pager position. The weak
     * references let destroyed fragments be collected instead of being held here, and the array is
     * created lazily on first use.
     */
    private SparseArray<WeakReference<AttendanceTabBaseFragment>> fragments;
    /**
     * Latest configuration, given to each fragment as it is created, so pages made after a push
     * still receive it.
     */
    private ClockSetResponse clockSetResponse;

    public AttendancePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public AttendancePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public AttendancePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<AttendanceTabAB> getBeans() {
        return beans;
    }

    public void setBeans(List<AttendanceTabAB> beans) {
        this.beans = beans;
    }

    public ClockSetResponse getClockSetResponse() {
        return clockSetResponse;
    }

    public void setClockSetResponse(ClockSetResponse clockSetResponse) {
        this.clockSetResponse = clockSetResponse;
        // Fragments registered through putFragment during the 300 ms delay are included when the
        // timer fires. The lambda uses the parameter rather than the field, so each timer delivers
        // the value from its own call even if the field has changed since.
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                // A null response is stored but never pushed, and nothing happens if no fragment
                // has been registered yet.
                if (clockSetResponse == null || fragments == null) {
                    return ;
                }
                for (int i = 0; i < fragments.size(); i++) {
                    WeakReference<AttendanceTabBaseFragment> fragmentRef = fragments.valueAt(i);
                    // A fragment that has been collected yields null and is skipped.
                    AttendanceTabBaseFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        fragment.setClockSetResponse(clockSetResponse);
                        // Each live fragment first stores the value and is then told to update
                        // with it.
                        fragment.updateClockSetResponse(clockSetResponse);
                    }
                }
            });
    }

    @NonNull
    @Override
    public AttendanceTabBaseFragment createFragment(int position) {
        AttendanceTabBaseFragment fragment;
        switch (beans.get(position).getTab()) {
            case 0:
                fragment = AttendanceTabPunchFragment.newInstance("a", "b");
                fragment.setClockSetResponse(clockSetResponse);
                // Slots are fixed by tab, so if two entries share a tab, the later fragment
                // replaces the earlier reference.
                putFragment(0, fragment);
                break;
            case 1:
                fragment = AttendanceTabStatisticsFragment.newInstance("a", "b");
                fragment.setClockSetResponse(clockSetResponse);
                putFragment(1, fragment);
                break;
            default:
                // Any tab other than 0 or 1 becomes the settings page in slot 2.
                fragment = AttendanceTabSettingV2Fragment.newInstance("a", "b");
                fragment.setClockSetResponse(clockSetResponse);
                putFragment(2, fragment);
                break;
        }
        return fragment;
    }

    private void putFragment(int position, AttendanceTabBaseFragment fragment) {
        if (fragments == null) {
            fragments = new SparseArray<>(3);
        }
        fragments.put(position, new WeakReference<>(fragment));
    }

    /**
     * Looks up by the same tab slot that putFragment used, which equals the pager position only
     * when beans lists tabs 0, 1 and 2 in that order. Returns null when the slot was never filled
     * or its fragment has been collected.
     */
    public Fragment getFragment(int position) {
        // No fragment has been created yet
        if (fragments == null) {
            return null;
        }
        WeakReference<AttendanceTabBaseFragment> weakReference = fragments.get(position);
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public int getItemCount() {
        // Null beans gives an empty pager, so setBeans may come after the adapter is attached.
        return beans == null ? 0 : beans.size();
    }

}
