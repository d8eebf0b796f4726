/*
 * Base for the attendance tabs: it stores the attendance-group settings and a view-created flag
 * for subclasses, and takes an empty-view listener from the host activity while attached. The
 * getters and setters only store values. Nothing here reads viewCreated or calls
 * updateClockSetResponse, so the caller decides when new settings are pushed in and whether the
 * view exists yet.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;

/**
 * 考勤页各标签（打卡、统计、设置）的基类：持有当前考勤组设置，记录视图是否已建，
 * 并把空白页点击交给宿主 Activity
 */
public abstract class AttendanceTabBaseFragment extends Fragment {
    protected OnFragmentInteractionListener mListener;
    /**
     * Holds whatever was last passed to setClockSetResponse. It stays null until a caller sets it,
     * so subclasses must handle a missing value.
     */
    private ClockSetResponse clockSetResponse;
    private boolean viewCreated;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements the interface. Otherwise
        // mListener stays null, so subclasses must null-check it before reporting an empty-view
        // click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public ClockSetResponse getClockSetResponse() {
        return clockSetResponse;
    }

    public void setClockSetResponse(ClockSetResponse clockSetResponse) {
        this.clockSetResponse = clockSetResponse;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void setViewCreated(boolean viewCreated) {
        this.viewCreated = viewCreated;
    }

    /**
     * 考勤组设置有更新时调用
     */
    public abstract void updateClockSetResponse(ClockSetResponse clockSetResponse);

    public interface OnFragmentInteractionListener {
        void onAttendanceTabFragmentEmptyViewClick(int attendanceTab);
    }
}
