/*
 * Drives a RadioGroup of four radio buttons from two variables, an isEditMode flag and a
 * MaintenanceItem. Each setter stores its value, sets a dirty bit under a lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views those bits
 * cover. isEditMode toggles clickable and enabled state, while data is handed with the group to
 * MaintModuleBindingAdapter.maintItemStateByMaintItem. The item is also observed, so a
 * whole-object change notification from it marks data dirty again.
 */
package com.torsaro.weibao.module_task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter;

public class LayoutWborderDoingComponentStateBindingImpl extends LayoutWborderDoingComponentStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RadioGroup mboundView0;

    public LayoutWborderDoingComponentStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the root into the array the private constructor
        // reads: the RadioGroup at index 0 and the radio buttons at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWborderDoingComponentStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot. setData registers the MaintenanceItem in slot 0, and
        // onFieldChange maps that slot back to onChangeData.
        super(bindingComponent, root, 1
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[1]
            );
        this.mboundView0 = (RadioGroup) bindings[0];
        // Once the views are held in fields, the tags placed on them for binding lookup are
        // cleared.
        this.mboundView0.setTag(null);
        this.rdStateException.setTag(null);
        this.rdStateMaint.setTag(null);
        this.rdStateNone.setTag(null);
        this.rdStateOk.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first executeBindings apply both the edit-mode
        // block and the data block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones initial value of mDirtyFlags. Because 0x4
                // lies inside both the 0x6 and 0x5 masks, a full refresh re-applies edit mode and
                // data even if neither setter ran.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters write under, so a bit set on
            // another thread is seen. Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The boolean cast unboxes variable, so a null isEditMode throws NullPointerException,
        // while null data is accepted. An unknown ID returns false and changes nothing.
        if (BR.isEditMode == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((MaintenanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // Bit 0x2 marks only the edit-mode block for refresh. notifyPropertyChanged tells
            // observers of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable MaintenanceItem Data) {
        // updateRegistration moves observation in slot 0 from the previous item to Data, so
        // changes on an old item no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((MaintenanceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(MaintenanceItem Data, int fieldId) {
        // Only the whole-object notification BR._all sets the data bit. A change reported for a
        // single property returns false and causes no rebind from here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets a fresh bit that the next pass picks up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEditMode = mIsEditMode;
        MaintenanceItem data = mData;

        // 0x6 covers isEditMode and the full-refresh bit. For example, after setIsEditMode(false)
        // alone, dirtyFlags is 0x2, so this block runs and the 0x5 data block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // The group is only made unclickable, never disabled, while each button gets both
            // setClickable and setEnabled.
            this.mboundView0.setClickable(isEditMode);
            this.rdStateException.setClickable(isEditMode);
            this.rdStateException.setEnabled(isEditMode);
            this.rdStateMaint.setClickable(isEditMode);
            this.rdStateMaint.setEnabled(isEditMode);
            this.rdStateNone.setClickable(isEditMode);
            this.rdStateNone.setEnabled(isEditMode);
            this.rdStateOk.setClickable(isEditMode);
            this.rdStateOk.setEnabled(isEditMode);
        }
        // This block runs for a data change or a full refresh. data may be null here and is passed
        // to the adapter as is.
        if ((dirtyFlags & 0x5L) != 0) {
            MaintModuleBindingAdapter.maintItemStateByMaintItem(this.mboundView0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): isEditMode
        flag 2 (0x4L): null
    flag mapping end*/
}
