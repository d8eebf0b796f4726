/*
 * Connects the guide's service tab layout, whose root is a RelativeLayout, to a GuidPageModel.
 * Construction maps five views, creates three click listeners and requests a full rebind.
 * executeBindings then puts the listeners on the close, previous and next text views.
 * _internalCallbackOnClick later forwards each click to whichever model mGuid holds at that
 * moment. The dirty flags that coordinate setters and the rebind pass are read and written inside
 * synchronized blocks.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidServicePressBindingImpl extends LayoutVisitorGuidServicePressBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by id and lands in slot 4. Slots 0 to 3 are the root and the
        // three bound text views.
        sViewsWithIds.put(R.id.ic_guid_servicetab_press, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source ids 3, 1 and 2 link these listeners to the nextService, close and preService cases of
     * the dispatcher.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public LayoutVisitorGuidServicePressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views for indexes 0 to 4, fewer than the lift and cloud layouts,
        // because this layout has a single image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidServicePressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.guidClose.setTag(null);
        // The root is cast to RelativeLayout, so the layout root must be of that type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        this.pressPre.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and requests the first rebind, during which the listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 0x2 replaces any pending 0x1 bit, since a full refresh covers it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the flags after a setGuid or invalidateAll.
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
     * Null is allowed and simply makes later clicks do nothing.
     */
    public void setGuid(@Nullable com.torsaro.weibao.lib_base.guid.GuidPageModel Guid) {
        this.mGuid = Guid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of guid and schedules a rebind.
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
            // The flags are copied and zeroed under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.guid.GuidPageModel Guid = mGuid;

        // Only the full-refresh bit attaches listeners. A dirtyFlags of 0x1 from setGuid alone
        // changes nothing, because the handlers read mGuid at click time. guidClose gets id 1,
        // pressNext gets id 3 and pressPre gets id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guidClose.setOnClickListener(mCallback1);
            this.pressNext.setOnClickListener(mCallback3);
            this.pressPre.setOnClickListener(mCallback2);
        }
    }

    /**
     * Sends source id 3 to nextService, 1 to close and 2 to preService, together with the clicked
     * view. mGuid is copied to a local first so the null check and the call use the same
     * reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                boolean GuidJavaLangObjectNull2 = false;
                com.torsaro.weibao.lib_base.guid.GuidPageModel Guid2 = mGuid;

                GuidJavaLangObjectNull2 = (Guid2) != (null);
                if (GuidJavaLangObjectNull2) {
                    Guid2.nextService(callbackArg_0);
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
                    Guid1.preService(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
