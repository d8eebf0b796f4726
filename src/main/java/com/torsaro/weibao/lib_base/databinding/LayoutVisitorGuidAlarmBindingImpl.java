/*
 * Implements the alarm guide binding. The constructor resolves the views from the layout, creates
 * three click callbacks and marks the binding dirty; executeBindings then attaches those callbacks
 * to the close, previous and next text views on the first pass. Clicks come back through
 * _internalCallbackOnClick, which routes each source id to a method on the current GuidPageModel
 * and does nothing while the model is null. A dirty-flag word, guarded by synchronizing on the
 * binding, records what must be rebound: bit 0 for the model and bit 1 for the initial full pass.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidAlarmBindingImpl extends LayoutVisitorGuidAlarmBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    /**
     * Views with no bindings are located by id and put in slots 4, 5 and 6 of the array built by
     * mapBindings; slots 0 to 3 come from the layout's own tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cloud_top, 4);
        sViewsWithIds.put(R.id.cloud_2, 5);
        sViewsWithIds.put(R.id.ic_cloud_bottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public LayoutVisitorGuidAlarmBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at index 0, the three clickable text views
        // at 1 to 3, and the three id-mapped views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from parameter order: bindings[5] is cloud2 and bindings[4] is
        // cloudTop, matching the ids in sViewsWithIds, while pressNext is slot 3 and pressPre slot
        // 2.
        super(bindingComponent, root, 0
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[5]
            , (com.torsaro.weibao.lib_base.widget.TopCropImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located these views during mapBindings, once they are resolved.
        this.guidClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pressNext.setTag(null);
        this.pressPre.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        // Sets the initial dirty state so the listeners are attached on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set: the full pass it marks is what attaches the listeners, and no
                // view update depends on the model bit.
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
        // Returns false for any variable id other than the guide model, telling the caller the
        // variable does not belong to this layout.
        if (BR.guid == variableId) {
            setGuid((com.torsaro.weibao.lib_base.guid.GuidPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuid(@Nullable com.torsaro.weibao.lib_base.guid.GuidPageModel Guid) {
        this.mGuid = Guid;
        synchronized(this) {
            // Marks the model bit and schedules a rebind; executeBindings reads nothing from the
            // model, so a new model only changes which object later clicks reach.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guid);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setGuid arriving during the pass sets
        // fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;
        // Listeners are set only on the full pass flagged by 0x2; later passes caused by setGuid
        // alone leave them untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.guidClose.setOnClickListener(mCallback16);
            this.pressNext.setOnClickListener(mCallback18);
            this.pressPre.setOnClickListener(mCallback17);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the layout observes no fields; the base was given
        // a local field count of 0.
        return false;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;
        // guid != null
        boolean guidJavaLangObjectNull = false;



        // mGuid was read once into a local so a concurrent setGuid cannot swap the model between
        // this null check and the call; while the model is null, clicks are dropped.
        guidJavaLangObjectNull = (guid) != (null);
        if (guidJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    guid.close(callbackArg_0);
                    break;
                }
                case 2: {
                    guid.nextAlarm(callbackArg_0);
                    break;
                }
                case 3: {
                    guid.connectYt(callbackArg_0);
                    break;
                }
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
