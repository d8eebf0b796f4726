/*
 * Implements the work-tab guide binding. It maps the inflated views into slots and tracks dirty
 * bits for the model and for the model's three ObservableField<Integer> visibility fields. On each
 * binding pass it applies those values as the visibility of three LinearLayouts. On a full
 * invalidation only, it also attaches six click listeners, which route each tap back through
 * _internalCallbackOnClick to a GuidPageModel method chosen by source id. The constructor ends
 * with invalidateAll, so the first pass runs every branch of executeBindings.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.lib_base.BR;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.guid.GuidPageModel;

public class LayoutVisitorGuidWorktabBindingImpl extends LayoutVisitorGuidWorktabBinding implements com.torsaro.weibao.lib_base.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, together with their slot in the
     * bindings array. Here those are slots 10 to 13, while slots 0 to 9 are found through the
     * views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guid_1_1, 10);
        sViewsWithIds.put(R.id.ic_gkzy, 11);
        sViewsWithIds.put(R.id.ic_zczy, 12);
        sViewsWithIds.put(R.id.ic_syzy, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each callback pairs this binding with a source id. The pairs are: mCallback4 with 1
     * (guid1Close to close), mCallback5 with 2 (guid1Next to nextWelcome), mCallback6 with 3
     * (zczyPre to cpZczy), mCallback7 with 4 (zczyNext to nextZczy), mCallback8 with 5 (syzyPre to
     * preSyzy), and mCallback9 with 6 (syzyNext to nextSyzy).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LayoutVisitorGuidWorktabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 14 slots: the tagged views 0 to 9 plus the four id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutVisitorGuidWorktabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable local fields, registered in executeBindings
        // under ids 0 to 2. Each cast picks a view from its slot; for example, slot 1 becomes
        // guid1Close and slot 10 becomes guid11.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to locate views are cleared once the views are held in fields, which
        // leaves each view's tag free for other use.
        this.guid1Close.setTag(null);
        this.guid1Next.setTag(null);
        this.layGkzy.setTag(null);
        this.laySyzy.setTag(null);
        this.layZczy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.syzyNext.setTag(null);
        this.syzyPre.setTag(null);
        this.zczyNext.setTag(null);
        this.zczyPre.setTag(null);
        // Attaches this binding to the root view, so that later bind calls on the same root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 5);
        // Callbacks are created after the views are assigned. Their source ids, 1 to 6, must match
        // the cases in _internalCallbackOnClick.
        mCallback6 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.torsaro.weibao.lib_base.generated.callback.OnClickListener(this, 2);
        // Requests the first binding pass, which attaches listeners and reads all three visibility
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x10 is set, yet every mask in executeBindings contains it. For
                // example, 0x10 & 0x19 = 0x10, which is nonzero, so the zczy branch runs too.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit, from a model change or a field change, awaits
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.worktabView is accepted, and any other id returns false. A variable that is not
        // a GuidPageModel fails at the cast.
        if (BR.worktabView == variableId) {
            setWorktabView((com.torsaro.weibao.lib_base.guid.GuidPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8. Each of the masks 0x19, 0x1a and 0x1c contains it, so a new model re-reads and
     * re-registers all three fields. Bit 0x10 stays clear, so the listeners are not reattached.
     */
    public void setWorktabView(@Nullable com.torsaro.weibao.lib_base.guid.GuidPageModel WorktabView) {
        this.mWorktabView = WorktabView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.worktabView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for zczyVisible, 1 for syzyVisible
        // and 2 for gkzyVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeWorktabViewZczyVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWorktabViewSyzyVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeWorktabViewGkzyVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorktabViewZczyVisible(androidx.databinding.ObservableField<java.lang.Integer> WorktabViewZczyVisible, int fieldId) {
        // An ObservableField reports a change of its value with BR._all. Any other id leaves the
        // flags unchanged and returns false, meaning nothing needs rebinding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorktabViewSyzyVisible(androidx.databinding.ObservableField<java.lang.Integer> WorktabViewSyzyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorktabViewGkzyVisible(androidx.databinding.ObservableField<java.lang.Integer> WorktabViewGkzyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives during this
        // pass sets fresh bits and is handled by a later pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model or a field is null, and they unbox to 0 further
        // down.
        java.lang.Integer worktabViewSyzyVisibleGet = null;
        java.lang.Integer worktabViewZczyVisibleGet = null;
        int worktabViewZczyVisibleGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> worktabViewZczyVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> worktabViewSyzyVisible = null;
        GuidPageModel worktabView = mWorktabView;
        int worktabViewSyzyVisibleGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> worktabViewGkzyVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxWorktabViewGkzyVisibleGet = 0;
        java.lang.Integer worktabViewGkzyVisibleGet = null;

        // 0x1f covers all five flags, so model-related reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 (zczyVisible changed) | 0x8 (new model) | 0x10 (full invalidation).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (worktabView != null) {
                        // read worktabView.zczyVisible
                        worktabViewZczyVisible = worktabView.zczyVisible;
                    }
                    // Points local field 0's listener at the current field object. Passing null,
                    // as happens when the model is null, drops the old registration.
                    updateRegistration(0, worktabViewZczyVisible);


                    // The field is read only after registration, so a change made from here on
                    // still marks bit 0x1.
                    if (worktabViewZczyVisible != null) {
                        // read worktabView.zczyVisible.get()
                        worktabViewZczyVisibleGet = worktabViewZczyVisible.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(worktabView.zczyVisible.get())
                    worktabViewZczyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(worktabViewZczyVisibleGet);
            }
            // 0x1a = 0x2 (syzyVisible changed) | 0x8 | 0x10. The steps are the same as the zczy
            // branch, using local field id 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (worktabView != null) {
                        // read worktabView.syzyVisible
                        worktabViewSyzyVisible = worktabView.syzyVisible;
                    }
                    updateRegistration(1, worktabViewSyzyVisible);


                    if (worktabViewSyzyVisible != null) {
                        // read worktabView.syzyVisible.get()
                        worktabViewSyzyVisibleGet = worktabViewSyzyVisible.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(worktabView.syzyVisible.get())
                    worktabViewSyzyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(worktabViewSyzyVisibleGet);
            }
            // 0x1c = 0x4 (gkzyVisible changed) | 0x8 | 0x10. The steps are the same, using local
            // field id 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (worktabView != null) {
                        // read worktabView.gkzyVisible
                        worktabViewGkzyVisible = worktabView.gkzyVisible;
                    }
                    updateRegistration(2, worktabViewGkzyVisible);


                    if (worktabViewGkzyVisible != null) {
                        // read worktabView.gkzyVisible.get()
                        worktabViewGkzyVisibleGet = worktabViewGkzyVisible.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(worktabView.gkzyVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxWorktabViewGkzyVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(worktabViewGkzyVisibleGet);
            }
        }
        // The callbacks are final and read the model at click time, so they are attached only on a
        // full invalidation and never again after a model swap.
        if ((dirtyFlags & 0x10L) != 0) {

            this.guid1Close.setOnClickListener(mCallback4);
            this.guid1Next.setOnClickListener(mCallback5);
            this.syzyNext.setOnClickListener(mCallback9);
            this.syzyPre.setOnClickListener(mCallback8);
            this.zczyNext.setOnClickListener(mCallback7);
            this.zczyPre.setOnClickListener(mCallback6);
        }
        // Each visibility is written under the same mask that computed it, so a layout is touched
        // only when its own field or the model changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Integer is passed straight to setVisibility, so the field must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.layGkzy.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWorktabViewGkzyVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.laySyzy.setVisibility(worktabViewSyzyVisibleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.layZczy.setVisibility(worktabViewZczyVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mWorktabView at the moment of the click, not at bind time. A later setWorktabView
        // therefore takes effect without reattaching listeners.
        boolean worktabViewJavaLangObjectNull = false;
        // worktabView
        GuidPageModel worktabView = mWorktabView;



        // Each case calls the model only when it is non-null, so a click made before a model is
        // set is silently dropped.
        switch(sourceId) {
            // Source id 3 belongs to zczyPre.
            case 3: {
                // worktabView != null
                worktabViewJavaLangObjectNull = (worktabView) != (null);
                // worktabView != null
                if (worktabViewJavaLangObjectNull) {



                    worktabView.cpZczy(callbackArg_0);
                }
                break;
            }
            // Source id 1 belongs to guid1Close.
            case 1: {
                // worktabView != null
                worktabViewJavaLangObjectNull = (worktabView) != (null);
                // worktabView != null
                if (worktabViewJavaLangObjectNull) {



                    worktabView.close(callbackArg_0);
                }
                break;
            }
            // Source id 2 belongs to guid1Next.
            case 2: {
                // worktabView != null
                worktabViewJavaLangObjectNull = (worktabView) != (null);
                // worktabView != null
                if (worktabViewJavaLangObjectNull) {



                    worktabView.nextWelcome(callbackArg_0);
                }
                break;
            }
            // Source id 6 belongs to syzyNext.
            case 6: {
                // worktabView != null
                worktabViewJavaLangObjectNull = (worktabView) != (null);
                // worktabView != null
                if (worktabViewJavaLangObjectNull) {



                    worktabView.nextSyzy(callbackArg_0);
                }
                break;
            }
            // Source id 4 belongs to zczyNext.
            case 4: {
                // worktabView != null
                worktabViewJavaLangObjectNull = (worktabView) != (null);
                // worktabView != null
                if (worktabViewJavaLangObjectNull) {



                    worktabView.nextZczy(callbackArg_0);
                }
                break;
            }
            // Source id 5 belongs to syzyPre.
            case 5: {
                // worktabView != null
                worktabViewJavaLangObjectNull = (worktabView) != (null);
                // worktabView != null
                if (worktabViewJavaLangObjectNull) {



                    worktabView.preSyzy(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): worktabView.zczyVisible
        flag 1 (0x2L): worktabView.syzyVisible
        flag 2 (0x4L): worktabView.gkzyVisible
        flag 3 (0x8L): worktabView
        flag 4 (0x10L): null
    flag mapping end*/
}
