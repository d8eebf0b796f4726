/*
 * Connects the guide's cloud page layout to a GuidPageModel. The constructor maps the inflated
 * view tree into the base class's view fields, builds three click listeners and marks the binding
 * dirty so that a rebind runs. executeBindings attaches those listeners to the close, previous and
 * next views when a full refresh is pending. A click then reaches _internalCallbackOnClick, which
 * reads the current mGuid and forwards the click to it. mDirtyFlags is shared by setters and the
 * rebind pass, and every method here reads or writes it inside a synchronized block.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidCloudBindingImpl extends LayoutVisitorGuidCloudBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 of the bindings array are filled by looking up these ids and hold the image
        // views, which get no click handler. Slots 0 to 3 hold the root and the three text views.
        sViewsWithIds.put(R.id.cloud_top, 4);
        sViewsWithIds.put(R.id.cloud_2, 5);
        sViewsWithIds.put(R.id.ic_cloud_bottom, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries this binding and a source id (2, 3 and 1 respectively) that selects a
     * case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings collects 7 views from root, one for each array index the private constructor
     * casts.
     */
    public LayoutVisitorGuidCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[5]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags once the views are mapped leaves each view's tag free for other use.
        this.guidClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        this.pressPre.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and requests the first rebind, which is the pass that attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setGuid or invalidateAll call until the next executeBindings clears
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.guid is accepted. Any other id returns false and changes nothing, so the caller can
     * tell the variable is not part of this layout.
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

    /**
     * Stores the model and sets bit 0x1. A null model is allowed and makes every click a no-op.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.guid.GuidPageModel Guid = mGuid;

        // Listeners are attached only on a full refresh. After setGuid alone (dirtyFlags 0x1)
        // nothing changes here, because the handlers look up mGuid when clicked. The close view
        // gets id 1, next gets id 3 and previous gets id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guidClose.setOnClickListener(mCallback13);
            this.pressNext.setOnClickListener(mCallback15);
            this.pressPre.setOnClickListener(mCallback14);
        }
    }

    /**
     * Dispatches on the source id: 1 calls close, 2 (the pressPre view) calls nextCloud, and 3
     * (the pressNext view) calls connectYt. Each case reads mGuid once into a local, so a
     * setGuid(null) from another thread cannot fall between the null check and the call. With no
     * model the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean GuidJavaLangObjectNull1 = false;
                com.torsaro.weibao.lib_base.guid.GuidPageModel Guid1 = mGuid;

                GuidJavaLangObjectNull1 = (Guid1) != (null);
                if (GuidJavaLangObjectNull1) {
                    Guid1.nextCloud(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean GuidJavaLangObjectNull2 = false;
                com.torsaro.weibao.lib_base.guid.GuidPageModel Guid2 = mGuid;

                GuidJavaLangObjectNull2 = (Guid2) != (null);
                if (GuidJavaLangObjectNull2) {
                    Guid2.connectYt(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean GuidJavaLangObjectNull3 = false;
                com.torsaro.weibao.lib_base.guid.GuidPageModel Guid3 = mGuid;

                GuidJavaLangObjectNull3 = (Guid3) != (null);
                if (GuidJavaLangObjectNull3) {
                    Guid3.close(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
