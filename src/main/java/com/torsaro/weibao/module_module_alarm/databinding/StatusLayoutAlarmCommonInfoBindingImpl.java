/*
 * Supplies the concrete binding for status_layout_alarm_common_info, a layout that has no
 * variables or observable fields and so binds nothing. The constructor maps the inflated views
 * into a six-slot array, hands slots 1 to 5 to the base class and keeps slot 0 as the root, then
 * marks the binding dirty. executeBindings only clears that mark.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.module_module_alarm.R;

public class StatusLayoutAlarmCommonInfoBindingImpl extends StatusLayoutAlarmCommonInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array, with slot 0 reserved for the
        // root. For example, R.id.tv_end_time goes to slot 4, which the private constructor passes
        // on as tvEndTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_happentime, 1);
        sViewsWithIds.put(R.id.tv_happen_time, 2);
        sViewsWithIds.put(R.id.layout_endtime, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_event_maintance_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StatusLayoutAlarmCommonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one slot for the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusLayoutAlarmCommonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout has no observable fields. The casts must
        // agree with the slot numbers in sViewsWithIds: slot 3 is layout_endtime and slot 1 is
        // layout_happentime.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call from the constructor replaces
                // it with 0x1. Any nonzero value counts as a pending rebind, and reads and writes
                // are guarded by the instance lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, a rebind only resets the flags, which makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
