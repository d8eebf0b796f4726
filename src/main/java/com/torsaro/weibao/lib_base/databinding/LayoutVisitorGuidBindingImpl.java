/*
 * Binds a root FrameLayout that holds nine included guide layouts to one GuidPageModel. setGuid
 * stores the model, sets a dirty bit and schedules a rebind. executeBindings then reads each
 * ObservableField<Integer> visibility on the model, listens to it through updateRegistration, and
 * applies its value to the root of the matching include. It also passes the same model to every
 * child binding and runs their bindings after its own. mDirtyFlags is shared under the instance
 * lock and records what changed, so a pass touches only the affected views; invalidateAll,
 * hasPendingBindings and setLifecycleOwner repeat their work on all nine children.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;

public class LayoutVisitorGuidBindingImpl extends LayoutVisitorGuidBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for ten bound views: the root FrameLayout at index 0 and the nine includes at
        // indices 1 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three arrays are parallel: the i-th tag name, bindings index and layout id describe
        // the same include. For example "layout_visitor_guid_alarm" lands at bindings[5], which
        // the private constructor later casts to LayoutVisitorGuidAlarmBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_visitor_guid_worktab", "layout_visitor_guid_service_press", "layout_visitor_guid_mylift", "layout_visitor_guid_cloud", "layout_visitor_guid_alarm", "layout_visitor_guid_worktab_press", "layout_visitor_guid_worktab_wb", "layout_visitor_guid_worktab_gzdt", "layout_visitor_guid_worktab_jy"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_visitor_guid_worktab, R.layout.layout_visitor_guid_service_press, R.layout.layout_visitor_guid_mylift, R.layout.layout_visitor_guid_cloud, R.layout.layout_visitor_guid_alarm, R.layout.layout_visitor_guid_worktab_press, R.layout.layout_visitor_guid_worktab_wb, R.layout.layout_visitor_guid_worktab_gzdt, R.layout.layout_visitor_guid_worktab_jy});
        // This layout has no bound views with ids other than the includes, so no id table is
        // needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutVisitorGuidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-slot array, using sIncludes to place
        // each child binding at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable slots, matching cases 0 to 17 in onFieldChange. The casts
        // follow the superclass parameter order, not the array order; for example bindings[5]
        // comes first because it is the alarm include.
        super(bindingComponent, root, 18
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidAlarmBinding) bindings[5]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidCloudBinding) bindings[4]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidMyliftBinding) bindings[3]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabGzdtBinding) bindings[8]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabJyBinding) bindings[9]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabPressBinding) bindings[6]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabWbBinding) bindings[7]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabBinding) bindings[1]
            , (com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidServicePressBinding) bindings[2]
            );
        // Each child is attached to this parent binding, so the child's rebinds are scheduled
        // together with the parent's executeBindings.
        setContainedBinding(this.guidServiceAlarm);
        setContainedBinding(this.guidServiceCloud);
        setContainedBinding(this.guidServiceMyLift);
        setContainedBinding(this.guidWorktabGzdt);
        setContainedBinding(this.guidWorktabJy);
        setContainedBinding(this.guidWorktabPress);
        setContainedBinding(this.guidWorktabWb);
        setContainedBinding(this.layGuidWhat);
        setContainedBinding(this.layService);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings relied on while locating this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 is bit 19, and every mask tested in executeBindings includes it. A full
                // invalidation therefore reruns every branch, even though plain assignment drops
                // any bits that were already pending.
                mDirtyFlags = 0x80000L;
        }
        // Each child keeps its own dirty state, so each one is invalidated separately.
        layGuidWhat.invalidateAll();
        layService.invalidateAll();
        guidServiceMyLift.invalidateAll();
        guidServiceCloud.invalidateAll();
        guidServiceAlarm.invalidateAll();
        guidWorktabPress.invalidateAll();
        guidWorktabWb.invalidateAll();
        guidWorktabGzdt.invalidateAll();
        guidWorktabJy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent's own bits are read under the same lock that writers use. The children
            // are then checked in a fixed order, and the method returns true at the first one with
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layGuidWhat.hasPendingBindings()) {
            return true;
        }
        if (layService.hasPendingBindings()) {
            return true;
        }
        if (guidServiceMyLift.hasPendingBindings()) {
            return true;
        }
        if (guidServiceCloud.hasPendingBindings()) {
            return true;
        }
        if (guidServiceAlarm.hasPendingBindings()) {
            return true;
        }
        if (guidWorktabPress.hasPendingBindings()) {
            return true;
        }
        if (guidWorktabWb.hasPendingBindings()) {
            return true;
        }
        if (guidWorktabGzdt.hasPendingBindings()) {
            return true;
        }
        if (guidWorktabJy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.guid is the only variable this layout accepts. Any other id returns false, which lets
        // callers see that the variable does not belong here.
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
        // Bit 18 (0x40000) appears in every mask in executeBindings. A new model therefore causes
        // all nine visibility fields to be reread and re-registered, and the model to be handed to
        // every child.
        this.mGuid = Guid;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Observers of this binding's guid property are notified first, and then a binding pass is
        // scheduled.
        notifyPropertyChanged(BR.guid);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to every child so that each include uses the same lifecycle as the
        // parent.
        layGuidWhat.setLifecycleOwner(lifecycleOwner);
        layService.setLifecycleOwner(lifecycleOwner);
        guidServiceMyLift.setLifecycleOwner(lifecycleOwner);
        guidServiceCloud.setLifecycleOwner(lifecycleOwner);
        guidServiceAlarm.setLifecycleOwner(lifecycleOwner);
        guidWorktabPress.setLifecycleOwner(lifecycleOwner);
        guidWorktabWb.setLifecycleOwner(lifecycleOwner);
        guidWorktabGzdt.setLifecycleOwner(lifecycleOwner);
        guidWorktabJy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot n sets bit 1 << n.
        // For example, slot 13 is cloudVisible and sets 0x2000. Ids outside 0 to 17 return false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeGuidAlarmVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeGuidServiceCloud((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidCloudBinding) object, fieldId);
            case 2 :
                return onChangeLayGuidWhat((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabBinding) object, fieldId);
            case 3 :
                return onChangeGuidWorktabWb((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabWbBinding) object, fieldId);
            case 4 :
                return onChangeGuidServiceAlarm((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidAlarmBinding) object, fieldId);
            case 5 :
                return onChangeGuidWorktabJy((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabJyBinding) object, fieldId);
            case 6 :
                return onChangeGuidWorktabPress((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabPressBinding) object, fieldId);
            case 7 :
                return onChangeGuidMyLiftVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeGuidWorktabGzdtVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeGuidServicePressVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeGuidWorktabGzdt((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabGzdtBinding) object, fieldId);
            case 11 :
                return onChangeLayService((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidServicePressBinding) object, fieldId);
            case 12 :
                return onChangeGuidWorktabVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeGuidCloudVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeGuidGuidWhatVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeGuidWorktabJyVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeGuidServiceMyLift((com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidMyliftBinding) object, fieldId);
            case 17 :
                return onChangeGuidWorktabWbVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to BR._all, meaning the whole observed object changed. Returning
     * true tells the framework to schedule a rebind; any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeGuidAlarmVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidAlarmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The child-binding slots (1 to 6, 10, 11 and 16) set bits that no mask in executeBindings
     * tests. They make hasPendingBindings return true until the next pass clears them, but they
     * change no view here.
     */
    private boolean onChangeGuidServiceCloud(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidCloudBinding GuidServiceCloud, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayGuidWhat(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabBinding LayGuidWhat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabWb(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabWbBinding GuidWorktabWb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidServiceAlarm(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidAlarmBinding GuidServiceAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabJy(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabJyBinding GuidWorktabJy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabPress(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabPressBinding GuidWorktabPress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) combines with bits 18 and 19 to form the mask 0xc0080. A change to
     * myLiftVisible therefore reruns only the my-lift read and setVisibility branches.
     */
    private boolean onChangeGuidMyLiftVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidMyLiftVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabGzdtVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidWorktabGzdtVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidServicePressVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidServicePressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabGzdt(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidWorktabGzdtBinding GuidWorktabGzdt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayService(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidServicePressBinding LayService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidWorktabVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidCloudVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidCloudVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidGuidWhatVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidGuidWhatVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabJyVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidWorktabJyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidServiceMyLift(com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidMyliftBinding GuidServiceMyLift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidWorktabWbVisible(androidx.databinding.ObservableField<java.lang.Integer> GuidWorktabWbVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These values stay 0 when the model or a field is null, and 0 is View.VISIBLE. A missing
        // model therefore shows every include rather than hiding it.
        int guidAlarmVisibleGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> guidAlarmVisible = null;
        int guidServicePressVisibleGetValue = 0;
        int guidWorktabVisibleGetValue = 0;
        int guidCloudVisibleGetValue = 0;
        int guidGuidWhatVisibleGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> guidGuidWhatVisible = null;
        int guidMyLiftVisibleGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> guidMyLiftVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> guidServicePressVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> guidCloudVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> guidWorktabJyVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> guidWorktabWbVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> guidWorktabGzdtVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> guidWorktabVisible = null;
        int guidWorktabGzdtVisibleGetValue = 0;
        int guidWorktabWbVisibleGetValue = 0;
        int guidWorktabJyVisibleGetValue = 0;
        // mGuid is read once, so the whole pass works with a single model even if setGuid runs at
        // the same time.
        com.torsaro.weibao.lib_base.guid.GuidPageModel guid = mGuid;

        // 0xef381 is the OR of every per-field mask below (bits 0, 7, 8, 9, 12 to 15 and 17 to
        // 19). The block is skipped when only child-binding bits are set.
        if ((dirtyFlags & 0xef381L) != 0) {
            // 0xc0001 fires on bit 0 (alarmVisible changed), bit 18 (new model) or bit 19 (full
            // invalidate).
            if ((dirtyFlags & 0xc0001L) != 0) {



                    if (guid != null) {
                        // read guid.alarmVisible
                        guidAlarmVisible = guid.alarmVisible;
                    }
                    // Slot 0's listener is moved to the current field, or removed when the field
                    // is null, so later changes to it arrive as case 0 in onFieldChange.
                    updateRegistration(0, guidAlarmVisible);


                    if (guidAlarmVisible != null) {
                        // read guid.alarmVisible.get()
                        guidAlarmVisibleGetValue = safeUnbox(guidAlarmVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {



                    if (guid != null) {
                        // read guid.myLiftVisible
                        guidMyLiftVisible = guid.myLiftVisible;
                    }
                    updateRegistration(7, guidMyLiftVisible);


                    if (guidMyLiftVisible != null) {
                        // read guid.myLiftVisible.get()
                        guidMyLiftVisibleGetValue = safeUnbox(guidMyLiftVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {



                    if (guid != null) {
                        // read guid.worktabGzdtVisible
                        guidWorktabGzdtVisible = guid.worktabGzdtVisible;
                    }
                    updateRegistration(8, guidWorktabGzdtVisible);


                    if (guidWorktabGzdtVisible != null) {
                        // read guid.worktabGzdtVisible.get()
                        guidWorktabGzdtVisibleGetValue = safeUnbox(guidWorktabGzdtVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {



                    if (guid != null) {
                        // read guid.servicePressVisible
                        guidServicePressVisible = guid.servicePressVisible;
                    }
                    updateRegistration(9, guidServicePressVisible);


                    if (guidServicePressVisible != null) {
                        // read guid.servicePressVisible.get()
                        guidServicePressVisibleGetValue = safeUnbox(guidServicePressVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {



                    if (guid != null) {
                        // read guid.worktabVisible
                        guidWorktabVisible = guid.worktabVisible;
                    }
                    updateRegistration(12, guidWorktabVisible);


                    if (guidWorktabVisible != null) {
                        // read guid.worktabVisible.get()
                        guidWorktabVisibleGetValue = safeUnbox(guidWorktabVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {



                    if (guid != null) {
                        // read guid.cloudVisible
                        guidCloudVisible = guid.cloudVisible;
                    }
                    updateRegistration(13, guidCloudVisible);


                    if (guidCloudVisible != null) {
                        // read guid.cloudVisible.get()
                        guidCloudVisibleGetValue = safeUnbox(guidCloudVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {



                    if (guid != null) {
                        // read guid.guidWhatVisible
                        guidGuidWhatVisible = guid.guidWhatVisible;
                    }
                    updateRegistration(14, guidGuidWhatVisible);


                    if (guidGuidWhatVisible != null) {
                        // read guid.guidWhatVisible.get()
                        guidGuidWhatVisibleGetValue = safeUnbox(guidGuidWhatVisible.get());
                    }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {



                    if (guid != null) {
                        // read guid.worktabJyVisible
                        guidWorktabJyVisible = guid.worktabJyVisible;
                    }
                    updateRegistration(15, guidWorktabJyVisible);


                    if (guidWorktabJyVisible != null) {
                        // read guid.worktabJyVisible.get()
                        guidWorktabJyVisibleGetValue = safeUnbox(guidWorktabJyVisible.get());
                    }
            }
            // worktabWbVisible is bit 17, which shares a hex digit with bits 18 and 19, so its
            // mask reads 0xe0000 instead of the 0xc.... pattern used above.
            if ((dirtyFlags & 0xe0000L) != 0) {



                    if (guid != null) {
                        // read guid.worktabWbVisible
                        guidWorktabWbVisible = guid.worktabWbVisible;
                    }
                    updateRegistration(17, guidWorktabWbVisible);


                    if (guidWorktabWbVisible != null) {
                        // read guid.worktabWbVisible.get()
                        guidWorktabWbVisibleGetValue = safeUnbox(guidWorktabWbVisible.get());
                    }
            }
        }
        // 0xc0000 holds only bits 18 and 19. Children receive the model only when it is replaced
        // or everything is invalidated, not when a single visibility changes.
        if ((dirtyFlags & 0xc0000L) != 0) {

                    guidServiceAlarm.setGuid(guid);
                    guidServiceCloud.setGuid(guid);
                    guidServiceMyLift.setGuid(guid);
                    guidWorktabGzdt.setGuid(guid);
                    guidWorktabJy.setGuid(guid);
                    guidWorktabPress.setGuid(guid);
                    guidWorktabWb.setGuid(guid);
                    // This include takes the model through setWorktabView instead of setGuid.
                    layGuidWhat.setWorktabView(guid);
                    layService.setGuid(guid);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            // The unboxed int goes straight to setVisibility, so the model's fields must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.guidServiceAlarm.getRoot().setVisibility(guidAlarmVisibleGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.guidServiceCloud.getRoot().setVisibility(guidCloudVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            this.guidServiceMyLift.getRoot().setVisibility(guidMyLiftVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.guidWorktabGzdt.getRoot().setVisibility(guidWorktabGzdtVisibleGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            this.guidWorktabJy.getRoot().setVisibility(guidWorktabJyVisibleGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            // The press include is driven by worktabVisible (bit 12, mask 0xc1000), so changing
            // that field shows or hides this include.
            this.guidWorktabPress.getRoot().setVisibility(guidWorktabVisibleGetValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            this.guidWorktabWb.getRoot().setVisibility(guidWorktabWbVisibleGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            this.layGuidWhat.getRoot().setVisibility(guidGuidWhatVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // layService is driven by servicePressVisible (bit 9).
            this.layService.getRoot().setVisibility(guidServicePressVisibleGetValue);
        }
        // Children run their bindings after the parent has pushed the model and visibility, so
        // they bind against the new model in the same pass.
        executeBindingsOn(layGuidWhat);
        executeBindingsOn(layService);
        executeBindingsOn(guidServiceMyLift);
        executeBindingsOn(guidServiceCloud);
        executeBindingsOn(guidServiceAlarm);
        executeBindingsOn(guidWorktabPress);
        executeBindingsOn(guidWorktabWb);
        executeBindingsOn(guidWorktabGzdt);
        executeBindingsOn(guidWorktabJy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guid.alarmVisible
        flag 1 (0x2L): guidServiceCloud
        flag 2 (0x4L): layGuidWhat
        flag 3 (0x8L): guidWorktabWb
        flag 4 (0x10L): guidServiceAlarm
        flag 5 (0x20L): guidWorktabJy
        flag 6 (0x40L): guidWorktabPress
        flag 7 (0x80L): guid.myLiftVisible
        flag 8 (0x100L): guid.worktabGzdtVisible
        flag 9 (0x200L): guid.servicePressVisible
        flag 10 (0x400L): guidWorktabGzdt
        flag 11 (0x800L): layService
        flag 12 (0x1000L): guid.worktabVisible
        flag 13 (0x2000L): guid.cloudVisible
        flag 14 (0x4000L): guid.guidWhatVisible
        flag 15 (0x8000L): guid.worktabJyVisible
        flag 16 (0x10000L): guidServiceMyLift
        flag 17 (0x20000L): guid.worktabWbVisible
        flag 18 (0x40000L): guid
        flag 19 (0x80000L): null
    flag mapping end*/
}
