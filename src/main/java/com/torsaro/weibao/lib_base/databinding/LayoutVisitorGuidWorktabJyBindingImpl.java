/*
 * Wires the guide layout's three tappable text views to a GuidPageModel. The constructor locates
 * every view through mapBindings, records the binding on the root, builds three click wrappers
 * with source ids 1 to 3, and calls invalidateAll so the first executeBindings pass attaches them.
 * Clicks arrive in _internalCallbackOnClick, which reads mGuid at tap time, so a new model from
 * setGuid applies to the next click without rewiring any listener. mDirtyFlags is the shared
 * state: bit 0x1 marks a new guid and bit 0x2 marks the pending listener wiring.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidWorktabJyBindingImpl extends LayoutVisitorGuidWorktabJyBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are looked up only by id get fixed array slots 4 to 6. Slot 0 is the root,
        // and slots 1 to 3 hold guidClose, pressPre and pressNext.
        sViewsWithIds.put(R.id.mylift_2, 4);
        sViewsWithIds.put(R.id.jy_top, 5);
        sViewsWithIds.put(R.id.ic_mylift_bottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;

    public LayoutVisitorGuidWorktabJyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slots 0 to 6, which mapBindings fills by walking the view tree
        // under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidWorktabJyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags on the three clickable views and the root once they have been
        // located.
        this.guidClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        this.pressPre.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag, including the all-ones start value, with only the listener
                // bit, so listener wiring is the one thing left pending.
                mDirtyFlags = 0x2L;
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
            // Only bit 0x1 is set here. executeBindings tests just 0x2, so a new guid does not
            // rewire the listeners; the model is looked up when a click happens.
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
            // Flags are copied and cleared under the lock, so a flag set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;

        // Entered after invalidateAll. For example, flags of 0x2 or 0x3 attach all three
        // listeners, while 0x1 from setGuid alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guidClose.setOnClickListener(mCallback24);
            this.pressNext.setOnClickListener(mCallback26);
            this.pressPre.setOnClickListener(mCallback25);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read per click rather than cached, and a null model makes the click do
        // nothing.
        switch (sourceId) {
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
                    guid.useImmediately(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;
                if (guid != null) {
                    guid.connectYt(callbackArg_0);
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
