/*
 * Concrete binding for the video-call layout: the constructor maps the inflated tree into a
 * nine-slot array, hands slots 1 to 8 to the superclass fields and keeps slot 0 as the root
 * FrameLayout. The layout has no variables or observed fields, so rebinding reduces to setting and
 * clearing mDirtyFlags under the instance lock. invalidateAll marks the binding dirty and requests
 * a rebind, and executeBindings clears the mark.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.module_task.R;

public class StatusActivityVideoCallActivityBindingImpl extends StatusActivityVideoCallActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view ID a slot in the bindings array; slot 0 is left for the root, which is
        // why mapBindings is asked for nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_video, 1);
        sViewsWithIds.put(R.id.layout_video_main, 2);
        sViewsWithIds.put(R.id.btn_shrink, 3);
        sViewsWithIds.put(R.id.layout_video_small, 4);
        sViewsWithIds.put(R.id.layout_operator, 5);
        sViewsWithIds.put(R.id.tv_camera_open, 6);
        sViewsWithIds.put(R.id.tv_hangup, 7);
        sViewsWithIds.put(R.id.tv_camera_switch, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public StatusActivityVideoCallActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and stores each view listed in sViewsWithIds at its
        // slot; sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatusActivityVideoCallActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btn_shrink is slot 3,
        // so bindings[3] becomes btnShrink, and tv_camera_switch (slot 8) is passed before
        // tv_hangup (slot 7). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties this binding to the
        // root view so it can be retrieved from that view.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit used, since there are no
                // variables to track.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executing only clears the pending mark; the lock pairs with those
        // in invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; this initializer runs after the superclass constructor returns and
     * before the constructor body, whose invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
