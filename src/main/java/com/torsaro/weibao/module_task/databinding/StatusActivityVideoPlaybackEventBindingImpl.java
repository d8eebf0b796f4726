/*
 * Binds status_activity_video_playback_event. Construction maps the root and five id-tagged views
 * into a six-slot array, hands slots 1 to 5 to the base class and schedules a first binding pass.
 * Two dirty bits drive rebinding: 0x1 is set by setData and 0x2 by invalidateAll. executeBindings
 * takes a snapshot of the flags under the lock and, when either bit is set and data is non-null,
 * writes three strings from LiftEventBeanInfo into the TextViews.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.module_task.R;

public class StatusActivityVideoPlaybackEventBindingImpl extends StatusActivityVideoPlaybackEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 5. Slot 0 is the root,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.layout_video, 2);
        sViewsWithIds.put(R.id.tv_event_type_name, 3);
        sViewsWithIds.put(R.id.tv_happen_time, 4);
        sViewsWithIds.put(R.id.tv_lift_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StatusActivityVideoPlaybackEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusActivityVideoPlaybackEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The slot indices must match the table above, or the casts get the
        // wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, setRootTag links this binding to root, and invalidateAll
        // schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 is dropped. The effect is the
                // same, because executeBindings tests both bits together.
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
        // Only BR.data is accepted. The cast throws ClassCastException for a value of another
        // type.
        if (com.torsaro.weibao.module_task.BR.data == variableId) {
            setData((com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo data) {
        // The field is stored before the flag is raised, so the pass that follows reads the new
        // value.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torsaro.weibao.module_task.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes inside a LiftEventBeanInfo trigger nothing. setData
        // must be called again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under one lock, so a setData arriving during the pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo data = mData;
        // Example: after setData alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so all three texts
        // are set. When data is null, the TextViews keep whatever text they already showed.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiftName, data.getLiftName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTypeName, data.getEventTypeName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHappenTime, data.getHappenTime());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
