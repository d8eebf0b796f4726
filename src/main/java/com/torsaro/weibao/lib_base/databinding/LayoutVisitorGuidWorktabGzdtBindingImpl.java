/*
 * Implements the gzdt guide binding. It has no observable fields, so its only binding work is
 * attaching three click listeners on a full invalidation. Each tap is routed through
 * _internalCallbackOnClick, which reads the current model and calls close, nextWorkGzdt or
 * connectYt according to the source id. Setting a new model changes no view directly; it matters
 * only for the clicks that come after it.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.guid.GuidPageModel;

public class LayoutVisitorGuidWorktabGzdtBindingImpl extends LayoutVisitorGuidWorktabGzdtBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views go in slots 4 to 6. The three clickable TextViews and the root fill slots 0 to
     * 3 through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mylift_2, 4);
        sViewsWithIds.put(R.id.wb_top, 5);
        sViewsWithIds.put(R.id.ic_mylift_bottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * The pairs are: mCallback10 with id 1 (guidClose to close), mCallback11 with id 2 (pressPre
     * to nextWorkGzdt), and mCallback12 with id 3 (pressNext to connectYt).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public LayoutVisitorGuidWorktabGzdtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 slots: the root, three tagged TextViews and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidWorktabGzdtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no ObservableField is registered. The casts assign slot 1
        // to guidClose, slot 3 to pressNext, slot 2 to pressPre, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags that located these views are cleared once the views are held in fields.
        this.guidClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        this.pressPre.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag, and it is the only bit that executeBindings
                // acts on.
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
        // Only BR.guid is handled, and other ids return false. A value of the wrong type fails at
        // the cast.
        if (BR.guid == variableId) {
            setGuid((com.torsaro.weibao.lib_base.guid.GuidPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. No branch of executeBindings tests that bit, so the pass it triggers only
     * clears the flags, and the new model is picked up at the next click.
     */
    public void setGuid(@Nullable com.torsaro.weibao.lib_base.guid.GuidPageModel Guid) {
        this.mGuid = Guid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guid);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local observable fields, every field-change report returns false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass survive
        // for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuidPageModel guid = mGuid;

        // The callbacks are final and look up the model at click time, so attaching them once per
        // full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.guidClose.setOnClickListener(mCallback10);
            this.pressNext.setOnClickListener(mCallback12);
            this.pressPre.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // guid != null
        boolean guidJavaLangObjectNull = false;
        // guid
        GuidPageModel guid = mGuid;



        // Each case first checks that the model is non-null. A tap before setGuid therefore does
        // nothing.
        switch(sourceId) {
            // Source id 3 belongs to pressNext.
            case 3: {
                // guid != null
                guidJavaLangObjectNull = (guid) != (null);
                // guid != null
                if (guidJavaLangObjectNull) {



                    guid.connectYt(callbackArg_0);
                }
                break;
            }
            // Source id 1 belongs to guidClose.
            case 1: {
                // guid != null
                guidJavaLangObjectNull = (guid) != (null);
                // guid != null
                if (guidJavaLangObjectNull) {



                    guid.close(callbackArg_0);
                }
                break;
            }
            // Source id 2 belongs to pressPre.
            case 2: {
                // guid != null
                guidJavaLangObjectNull = (guid) != (null);
                // guid != null
                if (guidJavaLangObjectNull) {



                    guid.nextWorkGzdt(callbackArg_0);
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
