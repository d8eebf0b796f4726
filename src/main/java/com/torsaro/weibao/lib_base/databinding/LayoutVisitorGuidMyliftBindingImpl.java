/*
 * Connects the guide's lift page layout to a GuidPageModel. The constructor maps the view tree
 * into the inherited fields, creates three click listeners and requests a full rebind. During that
 * rebind executeBindings puts the listeners on the close, previous and next text views. Clicks
 * then flow through _internalCallbackOnClick to the model held in mGuid at that moment, so
 * replacing the model needs no view update. mDirtyFlags records pending work and is only read or
 * written under the object's lock.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidMyliftBindingImpl extends LayoutVisitorGuidMyliftBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 come from this id lookup and hold the top, second and bottom lift images.
        // Slots 1 to 3 are the clickable text views and slot 0 is the root.
        sViewsWithIds.put(R.id.mylift_top, 4);
        sViewsWithIds.put(R.id.mylift_2, 5);
        sViewsWithIds.put(R.id.ic_mylift_bottom, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids 3, 1 and 2 tie these listeners to the nextMylift, close and preMylift cases of
     * the click dispatcher.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings returns 7 views, matching the highest index (6) that the private constructor
     * casts.
     */
    public LayoutVisitorGuidMyliftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidMyliftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[5]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The mapped views have their binding tags cleared, so app code may set its own tags on
        // them.
        this.guidClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        this.pressPre.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and requests the first rebind. That pass is where the click
        // listeners get attached.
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
        // True whenever any bit is set, including bit 0x1 left by setGuid, until executeBindings
        // clears them.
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

    /**
     * A null model is accepted. Clicks are then ignored because each handler checks for null.
     */
    public void setGuid(@Nullable com.torsaro.weibao.lib_base.guid.GuidPageModel Guid) {
        this.mGuid = Guid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of guid and then schedules a rebind.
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
            // The flags are read and cleared under the lock, so a setGuid running meanwhile leaves
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.guid.GuidPageModel Guid = mGuid;

        // Runs only after invalidateAll. For example, dirtyFlags 0x1 from setGuid skips this
        // block, because the listeners already resolve mGuid when clicked. guidClose gets id 1,
        // pressNext gets id 3 and pressPre gets id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guidClose.setOnClickListener(mCallback21);
            this.pressNext.setOnClickListener(mCallback23);
            this.pressPre.setOnClickListener(mCallback22);
        }
    }

    /**
     * Maps source id 3 to nextMylift, 1 to close and 2 to preMylift, passing along the clicked
     * view. mGuid is copied to a local before the null check so both use the same reference even
     * if another thread replaces it.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                boolean GuidJavaLangObjectNull2 = false;
                com.torsaro.weibao.lib_base.guid.GuidPageModel Guid2 = mGuid;

                GuidJavaLangObjectNull2 = (Guid2) != (null);
                if (GuidJavaLangObjectNull2) {
                    Guid2.nextMylift(callbackArg_0);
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
            case 2: {
                // localize variables for thread safety
                boolean GuidJavaLangObjectNull1 = false;
                com.torsaro.weibao.lib_base.guid.GuidPageModel Guid1 = mGuid;

                GuidJavaLangObjectNull1 = (Guid1) != (null);
                if (GuidJavaLangObjectNull1) {
                    Guid1.preMylift(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
