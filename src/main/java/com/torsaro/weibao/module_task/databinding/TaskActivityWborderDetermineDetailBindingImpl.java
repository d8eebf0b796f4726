/*
 * Fills two columns of five TextViews from WbOrderDetermineInfo objects. Each setter registers its
 * object for change events, sets a dirty bit and asks for a rebind; executeBindings then reads the
 * bits and redraws only the column that changed. Bit 0x1 belongs to the real values, 0x2 to the
 * reference values and 0x4 to a full invalidation, which both columns honour. The dirty field is
 * shared between the setters and the rebind pass, so every read and write goes through
 * synchronized(this).
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.modules.maintenance.submit.WbOrderDetermineDetailActivity.WbOrderDetermineInfo;

/**
 * Binds the five judged values: slots 1-5 the real values, 6-10 the reference ranges. A real value
 * that misses its range shows in red.
 */
public class TaskActivityWborderDetermineDetailBindingImpl extends TaskActivityWborderDetermineDetailBinding {
    /**
     * Opaque ARGB colours: the dark grey is used for a match, the red tone for a miss.
     */
    private static final int COLOR_MATCH = 0xFF333333;
    private static final int COLOR_MISMATCH = 0xFFF96565;
    /**
     * Index i means the same measure in both arrays: 0 in bound, 1 local time, 2 terminal time, 3
     * maintenance time, 4 time ratio, in the getter order of executeBindings.
     */
    private final TextView[] realViews = new TextView[5];
    private final TextView[] referenceViews = new TextView[5];

    public TaskActivityWborderDetermineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus ten text views. No id table is passed, so the views are
        // found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private TaskActivityWborderDetermineDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: observable slot 0 holds the real object and slot 1 the reference
        // object, matching the updateRegistration calls.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 5; i++) {
            realViews[i] = (TextView) bindings[1 + i];
            realViews[i].setTag(null);
            referenceViews[i] = (TextView) bindings[6 + i];
            referenceViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x4. Both masks in executeBindings include 0x4, so
            // both columns redraw.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the two known ids return true. A value of another type fails at the cast with
        // ClassCastException.
        if (BR.real == variableId) {
            setReal((WbOrderDetermineInfo) variable);
        } else if (BR.reference == variableId) {
            setReference((WbOrderDetermineInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReal(@Nullable WbOrderDetermineInfo Real) {
        // Registration comes first so the change listener moves from the previous object to the
        // new one in slot 0; later property changes on it reach onFieldChange.
        updateRegistration(0, Real);
        this.mReal = Real;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that real changed before the rebind is requested.
        notifyPropertyChanged(BR.real);
        super.requestRebind();
    }

    @Override
    public void setReference(@Nullable WbOrderDetermineInfo Reference) {
        // Same steps as setReal, using slot 1 and bit 0x2.
        updateRegistration(1, Reference);
        this.mReference = Reference;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reference);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change on slot 0 marks the real column dirty and any other slot the reference
            // column. fieldId is not checked, so one changed property redraws all five values of
            // that column.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // redraw sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setReal the flags are 0x1. Since 0x1 & 0x5 = 1 this block runs,
        // while 0x1 & 0x6 = 0 skips the reference block.
        if ((dirtyFlags & 0x5L) != 0) {
            WbOrderDetermineInfo real = mReal;
            // With no real object every text is null and every match is true, so the column is
            // emptied and keeps the normal colour.
            String[] texts = real == null ? new String[5] : new String[]{real.getIsInBoundString(), real.getTimeInLocalString(),
                    real.getTimeInTerminalString(), real.getTimeMaintString(), real.getTimeRatioString()};
            boolean[] matches = real == null ? new boolean[]{true, true, true, true, true} : new boolean[]{real.isInBound(),
                    real.isTimeInLocalMatch(), real.isTimeInTerminalMatch(), real.isTimeMaintMatch(), real.isTimeRatioMatch()};
            for (int i = 0; i < 5; i++) {
                realViews[i].setText(texts[i]);
                // Example: if isTimeMaintMatch() is false, only realViews[3] turns 0xFFF96565 and
                // the other four stay 0xFF333333.
                realViews[i].setTextColor(matches[i] ? COLOR_MATCH : COLOR_MISMATCH);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            WbOrderDetermineInfo reference = mReference;
            // Reference texts are set with no colour change; match flags are read only from the
            // real object.
            String[] texts = reference == null ? new String[5] : new String[]{reference.getIsInBoundString(), reference.getTimeInLocalString(),
                    reference.getTimeInTerminalString(), reference.getTimeMaintString(), reference.getTimeRatioString()};
            for (int i = 0; i < 5; i++) {
                referenceViews[i].setText(texts[i]);
            }
        }
    }

    /**
     * All bits are set at the start; the constructor's invalidateAll replaces this with 0x4 before
     * any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
