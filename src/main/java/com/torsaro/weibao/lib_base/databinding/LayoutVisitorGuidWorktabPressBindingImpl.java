/*
 * Connects the close and next controls of the press guide layout to a GuidPageModel. The
 * constructor maps the six view slots, records this binding on the root, creates two click
 * wrappers with source ids 1 and 2, and marks the listener bit so the first executeBindings pass
 * attaches them. Each click goes through _internalCallbackOnClick, which looks up the model that
 * is current at that moment. Dirty bits in mDirtyFlags coordinate setGuid, invalidateAll and
 * executeBindings.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidWorktabPressBindingImpl extends LayoutVisitorGuidWorktabPressBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 3 to 5. Slot 0 is the root, and slots 1 and 2 are guidClose and
        // pressNext.
        sViewsWithIds.put(R.id.worktab_bg, 3);
        sViewsWithIds.put(R.id.wortktab_2, 4);
        sViewsWithIds.put(R.id.cloud_press_pre, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;

    public LayoutVisitorGuidWorktabPressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidWorktabPressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared only on guidClose, the root and pressNext; guidClose and pressNext are
        // also the only views that get listeners.
        this.guidClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets every flag to just 0x2, discarding the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and again after each setGuid
            // until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For any id other than BR.guid it returns false and changes nothing. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.guid == variableId) {
            setGuid((com.torsaro.weibao.lib_base.guid.GuidPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuid(@Nullable com.torsaro.weibao.lib_base.guid.GuidPageModel Guid) {
        this.mGuid = Guid;
        synchronized(this) {
            // Sets only the guid bit, which executeBindings does not test, so the listener wiring
            // stays as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guid);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;

        // With flags of 0x2 or 0x3 both listeners are set; with 0x1 alone nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guidClose.setOnClickListener(mCallback27);
            this.pressNext.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Case 1 closes and case 2 advances. With no model set, the click does nothing.
            case 1: {
                com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;
                if (guid != null) {
                    guid.close(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;
                if (guid != null) {
                    guid.nextWorktab(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guid
        flag 1 (0x2L): null
    flag mapping end*/
}
