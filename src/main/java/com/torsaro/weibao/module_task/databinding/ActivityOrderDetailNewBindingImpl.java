/*
 * Binds one maintenance item and its order to an order-detail screen: texts, two edit fields,
 * video thumbnail controls and an included state-selector layout. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind, while property callbacks from the observed item
 * and order set finer bits through onFieldChange. executeBindings later takes and clears those
 * bits, works out texts and visibilities only for the bits that are set, pushes them to the views
 * and then runs the included binding. The two edit fields write user input back into the current
 * item through inverse listeners. Every method reads and writes mDirtyFlags under the instance
 * lock.
 */
package com.torsaro.weibao.module_task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.R;

/**
 * Holds references to every bound view and turns stored variables into view state; the inherited
 * fields mItem, mOrder and the other m-prefixed values are the variables that executeBindings
 * reads.
 */
public class ActivityOrderDetailNewBindingImpl extends ActivityOrderDetailNewBinding  {

    /**
     * Describes the one included layout, so mapBindings can inflate-map it and hand back its
     * binding object instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry no expressions but are still
     * exposed as fields, such as dividers, labels and the photo list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size 25 must equal the slot count passed to mapBindings; slots 0 to 15 are
        // bound or included views and 16 to 24 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Slot 5 (the LinearLayout mboundView5) contains the include, whose binding lands in slot
        // 15 and becomes rdgComponentState.
        sIncludes.setIncludes(5, 
            new String[] {"layout_wborder_doing_component_state"},
            new int[] {15},
            new int[] {R.layout.layout_wborder_doing_component_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lable_lift_describ, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.tv_lable_register_code, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.tv_label_maintain_project, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.tv_label_maintain_remark, 22);
        sViewsWithIds.put(R.id.divider_result, 23);
        sViewsWithIds.put(R.id.recycler_photo, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The mboundView fields are views bound only by slot index. mboundView13 is the result row
     * toggled by item state, mboundView8 is the videos row, and mboundView3, 4, 7 and 9 show name,
     * remark, photos title and videos title.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 25-slot array from
     * the tag markers, the include table and the id table.
     */
    public ActivityOrderDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the superclass fields; the order of arguments must
     * match the superclass constructor exactly, or views get swapped or a ClassCastException is
     * thrown.
     */
    private ActivityOrderDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local field ids used by onFieldChange: 0 for item, 1
        // for the included binding, 2 for order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBinding) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags were set on bound views only so mapBindings could find them; clearing them returns
        // the tag slot to normal use.
        this.edtComponentMark.setTag(null);
        this.edtComponentValue.setTag(null);
        this.ivVideo.setTag(null);
        this.ivVideoDelete.setTag(null);
        this.ivVideoPlay.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the include as a child binding so its changes and pending state are tied to
        // this one.
        setContainedBinding(this.rdgComponentState);
        this.tvLiftDescrib.setTag(null);
        this.tvRegisterCode.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones starting value of mDirtyFlags
        // with just the invalidate-all bit.
        invalidateAll();
    }

    /**
     * Sets only bit 17 (0x20000). Every mask tested in executeBindings includes that bit, so the
     * next pass recomputes every view, including the one-time text-watcher setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        rdgComponentState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included one still has dirty bits; the lock
     * keeps the read consistent with setters running on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rdgComponentState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by layout variable names: the BR id chooses the typed setter, and the
     * return value tells the caller whether this layout declares that variable (false for any
     * unknown id).
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem) variable);
        }
        else if (BR.videosTitle == variableId) {
            setVideosTitle((java.lang.String) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder) variable);
        }
        else if (BR.videoThumbnailPath == variableId) {
            setVideoThumbnailPath((java.lang.String) variable);
        }
        else if (BR.isEditMode == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (BR.photosTitle == variableId) {
            setPhotosTitle((java.lang.String) variable);
        }
        else if (BR.videoDeleteVisible == variableId) {
            setVideoDeleteVisible((java.lang.Boolean) variable);
        }
        else if (BR.videosVisible == variableId) {
            setVideosVisible((java.lang.Boolean) variable);
        }
        else if (BR.etComponentValueHint == variableId) {
            setEtComponentValueHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration stops listening to the previous item and starts listening to the new one
     * under local id 0, so later property changes on it arrive in onFieldChange case 0; passing
     * null just drops the listener.
     */
    @Override
    public void setItem(@Nullable com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 means the whole item changed, and it sits in every item-related mask, so all
            // item-derived views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Plain string variables are not observed; only the explicit setter marks them dirty, so
     * changing the string elsewhere has no effect until this setter runs again.
     */
    @Override
    public void setVideosTitle(@Nullable java.lang.String VideosTitle) {
        this.mVideosTitle = VideosTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videosTitle);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder Order) {
        // Order is observed under local id 2, matching case 2 in onFieldChange.
        updateRegistration(2, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setVideoThumbnailPath(@Nullable java.lang.String VideoThumbnailPath) {
        this.mVideoThumbnailPath = VideoThumbnailPath;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.videoThumbnailPath);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the editable state of both edit fields and is forwarded to the included
     * layout.
     */
    @Override
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    @Override
    public void setPhotosTitle(@Nullable java.lang.String PhotosTitle) {
        this.mPhotosTitle = PhotosTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.photosTitle);
        super.requestRebind();
    }
    /**
     * Bit 0x80 controls the delete icon; true shows it, false hides it with GONE.
     */
    @Override
    public void setVideoDeleteVisible(boolean VideoDeleteVisible) {
        this.mVideoDeleteVisible = VideoDeleteVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.videoDeleteVisible);
        super.requestRebind();
    }
    @Override
    public void setVideosVisible(boolean VideosVisible) {
        this.mVideosVisible = VideosVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.videosVisible);
        super.requestRebind();
    }
    @Override
    public void setEtComponentValueHint(@Nullable java.lang.String EtComponentValueHint) {
        this.mEtComponentValueHint = EtComponentValueHint;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.etComponentValueHint);
        super.requestRebind();
    }

    /**
     * The included binding must get the same lifecycle owner, or its LiveData-style observers
     * would not follow the screen lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rdgComponentState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the framework when an observed object raises a property change; the local id picks
     * which object it was. A true return means a bit was set and a rebind is requested, and false
     * means the property is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem) object, fieldId);
            case 1 :
                return onChangeRdgComponentState((com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBinding) object, fieldId);
            case 2 :
                return onChangeOrder((com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a single item property change into its own bit, so, for example, an itemName change
     * (0x400) refreshes only mboundView3 and not the edit fields or result row.
     */
    private boolean onChangeItem(com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.itemValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the included binding is recorded, as bit 1 (0x2).
     */
    private boolean onChangeRdgComponentState(com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBinding RdgComponentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * liftName and registCode have separate bits (0x8000, 0x10000), so each change updates only
     * its own TextView.
     */
    private boolean onChangeOrder(com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder Order, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.liftName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.registCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due: it works out values first, then applies each
     * view update only if its mask intersects the captured bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so one pass uses one consistent snapshot even if a setter
        // replaces a field meanwhile.
        com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem item = mItem;
        java.lang.String videosTitle = mVideosTitle;
        com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder order = mOrder;
        java.lang.String videoThumbnailPath = mVideoThumbnailPath;
        boolean isEditMode = mIsEditMode;
        java.lang.String photosTitle = mPhotosTitle;
        boolean videoDeleteVisible = mVideoDeleteVisible;
        boolean videosVisible = mVideosVisible;
        java.lang.String etComponentValueHint = mEtComponentValueHint;
        java.lang.String itemValue = null;
        java.lang.String description = null;
        java.lang.String itemName = null;
        java.lang.String remark = null;
        MaintItemState convertFromItemState = null;
        boolean stateIsException = false;
        boolean stateIsMaint = false;
        java.lang.String registCode = null;
        java.lang.String liftName = null;
        boolean videoThumbnailPathIsNull = false;
        boolean videoThumbnailPathIsEmpty = false;
        int videoPlayVisibility = 0;
        int videoDeleteBtn = 0;
        int videosVisibility = 0;
        int resultVisibility = 0;

        // 0x27c01 joins the whole-item bit, the five item-property bits and invalidate-all; if
        // none is set, no item getter is called.
        if ((dirtyFlags & 0x27c01L) != 0) {
            // Each inner mask is property bit plus item bit plus invalidate-all; for example, an
            // itemValue change alone gives 0x1000, and 0x1000 & 0x21001 is nonzero, so only the
            // value is re-read.
            if ((dirtyFlags & 0x21001L) != 0) {
                if (item != null) {
                    itemValue = item.getItemValue();
                }
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                if (item != null) {
                    description = item.getDescription();
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                if (item != null) {
                    itemName = item.getItemName();
                }
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                if (item != null) {
                    remark = item.getRemark();
                }
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                // A null item falls back to state 0, which is still passed through convertFromInt.
                int itemState = 0;
                if (item != null) {
                    itemState = item.getState();
                }
                convertFromItemState = MaintItemState.convertFromInt(itemState);
                stateIsException = convertFromItemState == MaintItemState.Maint_ITEM_STATE_EXCEPTION;
                // 0x400000L marks that the MAINT comparison is still needed
                if (stateIsException) {
                    // The high bits from 0x40000 upward are set only on the local copy and never
                    // stored back to mDirtyFlags; they carry branch results to later steps in this
                    // same pass.
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // Order getters run only when the whole order, one of its two properties, or
        // invalidate-all is dirty; with a null order both texts end up null.
        if ((dirtyFlags & 0x38004L) != 0) {
            if ((dirtyFlags & 0x30004L) != 0) {
                if (order != null) {
                    registCode = order.getRegistCode();
                }
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                if (order != null) {
                    liftName = order.getLiftName();
                }
            }
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // A null path sets 0x200000, and a non-null path sets 0x100000 so the empty-string
            // test below is run.
            videoThumbnailPathIsNull = videoThumbnailPath == null;
            // 0x100000L marks that the empty-string check is still needed
            if (videoThumbnailPathIsNull) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            if (videoDeleteVisible) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            // Hidden uses GONE rather than INVISIBLE, so the icon takes no space in the layout.
            videoDeleteBtn = videoDeleteVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            if (videosVisible) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
            videosVisibility = videosVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Compared only when the state is not exception, because an exception state already makes
        // the result row visible.
        if ((dirtyFlags & 0x400000L) != 0) {
            stateIsMaint = convertFromItemState == MaintItemState.Maint_ITEM_STATE_MAINT;
        }

        // Example: path "" is not null, so 0x100000 was set and this gives empty = true; path
        // "a.jpg" gives false.
        if ((dirtyFlags & 0x100000L) != 0 && videoThumbnailPath != null) {
            videoThumbnailPathIsEmpty = videoThumbnailPath.equals("");
        }

        // Null counts as empty, so the play icon is GONE for null or "" and VISIBLE otherwise; in
        // the first example above it ends GONE.
        if ((dirtyFlags & 0x20010L) != 0) {
            if (videoThumbnailPathIsNull) {
                videoThumbnailPathIsEmpty = true;
            }
            if (videoThumbnailPathIsEmpty) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            videoPlayVisibility = videoThumbnailPathIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: an exception state sets stateIsException and yields VISIBLE without checking
        // MAINT; any other state is VISIBLE only when it converts to MAINT, otherwise GONE.
        if ((dirtyFlags & 0x22001L) != 0) {
            // the result row is shown for items in the exception or maintenance state
            boolean resultVisible = stateIsException ? true : stateIsMaint;
            if (resultVisible) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            resultVisibility = resultVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // From here on, work values are applied to views; each mask repeats the one used when that
        // value was computed, so a view never receives an uncomputed default.
        if ((dirtyFlags & 0x24001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtComponentMark, description);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            // Edit mode goes to a project binding adapter for both edit fields and to the included
            // layout, so all three follow one flag.
            com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter.maintItemStateByMaintItem(this.edtComponentMark, isEditMode);
            com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter.maintItemStateByMaintItem(this.edtComponentValue, isEditMode);
            this.rdgComponentState.setIsEditMode(isEditMode);
        }
        // Text watchers are attached only on a full invalidate, so they are installed once on the
        // first bind and not again on each item change.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtComponentMark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtComponentMarkandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtComponentValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtComponentValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            // The hint is set directly on the field rather than through an adapter; a null hint
            // clears it.
            this.edtComponentValue.setHint(etComponentValueHint);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtComponentValue, itemValue);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // Loads the thumbnail into ivVideo, with the add_pic drawable passed as the fallback
            // image for the loader.
            com.torsaro.weibao.lib_base.binding_convert.CommonBindingAdapterConversionUtil.loadImage(this.ivVideo, videoThumbnailPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVideo.getContext(), R.drawable.add_pic));
            this.ivVideoPlay.setVisibility(videoPlayVisibility);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            this.ivVideoDelete.setVisibility(videoDeleteBtn);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            // mboundView13 is the result row, shown or hidden by item state.
            this.mboundView13.setVisibility(resultVisibility);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remark);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, photosTitle);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            this.mboundView8.setVisibility(videosVisibility);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, videosTitle);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // The included layout gets the whole item and works out its own state display from it.
            this.rdgComponentState.setData(item);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiftDescrib, liftName);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterCode, registCode);
        }
        // Runs the included binding's pending updates right after it was fed item and edit mode,
        // so both layouts show the same snapshot.
        executeBindingsOn(rdgComponentState);
    }
    /**
     * Inverse listener for the description field: on each text change it copies the field's text
     * into the current item's description. If no item is set, the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener edtComponentMarkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.description
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtComponentMark);
            // Reads mItem at change time, so edits always go to the item bound at that moment, not
            // one captured when the watcher was attached.
            com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem item = mItem;
            if (item != null) {
                item.setDescription(text);
            }
        }
    };
    /**
     * Inverse listener for the value field: it copies the typed text into the current item's
     * itemValue, so the field and the model stay two-way.
     */
    private androidx.databinding.InverseBindingListener edtComponentValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.itemValue
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtComponentValue);
            com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem item = mItem;
            // With a null item the text stays only in the view and is replaced on the next bind of
            // a new item.
            if (item != null) {
                item.setItemValue(text);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): rdgComponentState
        flag 2 (0x4L): order
        flag 3 (0x8L): videosTitle
        flag 4 (0x10L): videoThumbnailPath
        flag 5 (0x20L): isEditMode
        flag 6 (0x40L): photosTitle
        flag 7 (0x80L): videoDeleteVisible
        flag 8 (0x100L): videosVisible
        flag 9 (0x200L): etComponentValueHint
        flag 10 (0x400L): item.itemName
        flag 11 (0x800L): item.remark
        flag 12 (0x1000L): item.itemValue
        flag 13 (0x2000L): item.state
        flag 14 (0x4000L): item.description
        flag 15 (0x8000L): order.liftName
        flag 16 (0x10000L): order.registCode
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
