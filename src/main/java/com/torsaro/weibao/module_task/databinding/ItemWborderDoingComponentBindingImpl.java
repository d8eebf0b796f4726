/*
 * Keeps a maintenance-item row in step with a MaintenanceItem and two edit flags, and writes typed
 * text back into the item. The setters and field-change callbacks each OR a bit into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views whose masks match. The included state layout is bound as a
 * nested binding: it gets the item, the edit mode and the lifecycle owner from here, and its
 * pending work runs at the end of each pass. Text typed into the two EditTexts flows back into the
 * item through inverse listeners, which are attached on a full pass.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.R;

public class ItemWborderDoingComponentBindingImpl extends ItemWborderDoingComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots. Slot 4 is the container that receives the included state layout,
        // and that layout's binding is stored in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, 
            new String[] {"layout_wborder_doing_component_state"},
            new int[] {11},
            new int[] {R.layout.layout_wborder_doing_component_state});
        // Views that have ids but no expressions get slots 12 to 14, so the base class can still
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_head, 12);
        sViewsWithIds.put(R.id.lay_right, 13);
        sViewsWithIds.put(R.id.img_right, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtComponentMarkandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when edtComponentMark's text changes once its watcher is attached, and copies the
        // current text into the item's description.
        @Override
        public void onChange() {
            // Inverse of data.description
            //         is data.setDescription((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtComponentMark);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem data = mData;



            dataJavaLangObjectNull = (data) != (null);
            // While no item is set, the typed text stays only in the view and nothing is written.
            if (dataJavaLangObjectNull) {




                data.setDescription(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener edtComponentValueandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as above, but for edtComponentValue into the item's itemValue, and again
        // skipped while no item is set.
        @Override
        public void onChange() {
            // Inverse of data.itemValue
            //         is data.setItemValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtComponentValue);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setItemValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x800, the bit
     * that every update mask includes. Bits 0x1 to 0x400 mark, in order: data, the included
     * binding, the item edit flag, the picture edit flag, isNeedPhoto, maintItemPic,
     * maintItemVideo, itemName, itemValue, state and description.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ItemWborderDoingComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-slot array, using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemWborderDoingComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 is the item and slot 1 the
        // included binding, matching the cases in onFieldChange. The array slots listed here
        // become the base class's public view fields.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBinding) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already located each bound view through its layout tag, so the tag is
        // cleared.
        this.edtComponentMark.setTag(null);
        this.edtComponentValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // included layout go through this binding.
        setContainedBinding(this.rdgComponentState);
        this.tvNeedPhoto.setTag(null);
        this.tvPhotoNumber.setTag(null);
        this.tvTakePhoto.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass, which sets every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x800 on its own is enough because every
                // update mask in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so its first pass also runs in full.
        rdgComponentState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included one still has changes that have not been
        // processed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored. The two boolean variables are unboxed, so a null value for either of them
        // throws.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem) variable);
        }
        else if (BR.isItemCanEdit == variableId) {
            setIsItemCanEdit((boolean) variable);
        }
        else if (BR.isPictureCanEdit == variableId) {
            setIsPictureCanEdit((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem Data) {
        // Moves observation from the previous item to this one under local id 0, so its property
        // notifications reach onChangeData. A null item simply stops observation.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every item-related mask, so a new item refreshes every view the item
            // drives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setIsItemCanEdit(boolean IsItemCanEdit) {
        // A plain boolean is not observable, so only dirty bit 0x4 and the rebind carry the
        // change. The picture flag below works the same way with bit 0x8.
        this.mIsItemCanEdit = IsItemCanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isItemCanEdit);
        super.requestRebind();
    }
    @Override
    public void setIsPictureCanEdit(boolean IsPictureCanEdit) {
        this.mIsPictureCanEdit = IsPictureCanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPictureCanEdit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding observes with the same owner.
        rdgComponentState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the item and 1 for the
        // included binding. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem) object, fieldId);
            case 1 :
                return onChangeRdgComponentState((com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem Data, int fieldId) {
        // Each notified property sets only its own bit, so a rebind touches just the views that
        // read it. Example: an itemName notification sets 0x80, which matches only the 0x881 mask,
        // so only tvTitle is updated. BR._all sets 0x1 and refreshes everything; unknown ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isNeedPhoto) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.maintItemPic) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.maintItemVideo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.itemName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.itemValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRdgComponentState(com.torsaro.weibao.module_task.databinding.LayoutWborderDoingComponentStateBinding RdgComponentState, int fieldId) {
        // Only a whole-object change of the included binding is reported here; any other field
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear, under the lock. Changes that arrive while views are being updated
        // set fresh bits and are handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataNeedPhoto = 0;
        java.util.List<com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic> dataMaintItemPic = null;
        java.util.List<com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic> dataMaintItemVideo = null;
        com.torsaro.weibao.lib_network.core.constants.MaintItemState maintItemStateFromData = null;
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        boolean isItemCanEdit = mIsItemCanEdit;
        com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem data = mData;
        boolean isPictureCanEdit = mIsPictureCanEdit;
        int dataGetPhotoAndVideoSize = 0;
        int dataGetState = 0;
        java.lang.String dataItemName = null;
        java.lang.String dataItemValue = null;
        java.lang.String dataDescription = null;
        boolean componentCanEdit = false;
        int componentCanEditMboundView8AndroidViewVISIBLEMboundView8AndroidViewGONE = 0;
        int isPictureCanEditMboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE = 0;
        int dataIsNeedPhotoInt1MboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE = 0;

        boolean dataIsNeedPhotoInt1 = false;
        boolean maintItemStateFromDataMaint_ITEM_STATE_MAINT = false;
        boolean maintItemStateFromDataMaint_ITEM_STATE_EXCEPTION = false;
        int dataGetPhotoAndVideoSizeTvPhotoNumberAndroidColorFontHintTvPhotoNumberAndroidColorFontRed = 0;
        java.lang.String dataGetPhotoAndVideoSizeTvPhotoNumberAndroidStringWbTaskPhotoTakeJavaLangStringValueOfDataGetPhotoAndVideoSize = null;
        boolean dataGetPhotoAndVideoSizeInt0 = false;

        // 0xff1 covers the item, every item property and 0x800. The item edit flag, the picture
        // edit flag and the included-binding bit are handled outside this block.
        if ((dirtyFlags & 0xff1L) != 0) {


            // A null item or a null list counts as 0. Example: 2 pictures and 1 video give 3,
            // which is formatted into wb_task_photo_take and shown in the red colour; a total of 0
            // uses the hint colour instead.
            if ((dirtyFlags & 0x861L) != 0) {

                    if (data != null) {
                        // read data.maintItemPic
                        dataMaintItemPic = data.getMaintItemPic();
                        // read data.maintItemVideo
                        dataMaintItemVideo = data.getMaintItemVideo();
                    }

                    // read maintItemPic.size() + maintItemVideo.size()
                    dataGetPhotoAndVideoSize = (dataMaintItemPic != null ? dataMaintItemPic.size() : 0) + (dataMaintItemVideo != null ? dataMaintItemVideo.size() : 0);
                    // read tvPhotoNumber.getResources().getString(R.string.wb_task_photo_take, size)
                    dataGetPhotoAndVideoSizeTvPhotoNumberAndroidStringWbTaskPhotoTakeJavaLangStringValueOfDataGetPhotoAndVideoSize = tvPhotoNumber.getResources().getString(R.string.wb_task_photo_take, Integer.valueOf(dataGetPhotoAndVideoSize));
                    // read size == 0
                    dataGetPhotoAndVideoSizeInt0 = (dataGetPhotoAndVideoSize) == (0);
                // Bits from 0x1000 up are set only on the local copy, to record which branch this
                // pass chose. They are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x861L) != 0) {
                    if(dataGetPhotoAndVideoSizeInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read dataGetPhotoAndVideoSizeInt0 ? @color/font_hint : @color/font_red
                    dataGetPhotoAndVideoSizeTvPhotoNumberAndroidColorFontHintTvPhotoNumberAndroidColorFontRed = (dataGetPhotoAndVideoSizeInt0) ? getColorFromResource(tvPhotoNumber, R.color.font_hint) : getColorFromResource(tvPhotoNumber, R.color.font_red);
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (data != null) {
                        // read data.itemName
                        dataItemName = data.getItemName();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }
            }
            // Only a value of exactly 1 makes tvNeedPhoto VISIBLE. A 0, any other value, or a null
            // item (read as 0) sets it to GONE.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (data != null) {
                        // read data.isNeedPhoto
                        dataNeedPhoto = data.getIsNeedPhoto();
                    }

                    // read (data.isNeedPhoto) == (1)
                    dataIsNeedPhotoInt1 = (dataNeedPhoto) == (1);
                if((dirtyFlags & 0x811L) != 0) {
                    if(dataIsNeedPhotoInt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read dataIsNeedPhotoInt1 ? View.VISIBLE : View.GONE
                    dataIsNeedPhotoInt1MboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE = (dataIsNeedPhotoInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // With a null item the state is read as 0 and is still passed to convertFromInt.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (data != null) {
                        // read data.state
                        dataGetState = data.getState();
                    }
                    // read MaintItemState.convertFromInt(data.state)
                    maintItemStateFromData = com.torsaro.weibao.lib_network.core.constants.MaintItemState.convertFromInt(dataGetState);
                    // read MaintItemState.convertFromInt(data.state) == MaintItemState.Maint_ITEM_STATE_EXCEPTION
                    maintItemStateFromDataMaint_ITEM_STATE_EXCEPTION = (maintItemStateFromData) == (com.torsaro.weibao.lib_network.core.constants.MaintItemState.Maint_ITEM_STATE_EXCEPTION);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(maintItemStateFromDataMaint_ITEM_STATE_EXCEPTION) {
                            // 0x8000 records the EXCEPTION state and 0x4000 any other state. The
                            // MAINT comparison further down depends on 0x4000.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (data != null) {
                        // read data.itemValue
                        dataItemValue = data.getItemValue();
                    }
            }
        }
        // The picture edit flag drives mboundView5 and tvTakePhoto together: true gives VISIBLE
        // and false gives GONE.
        if ((dirtyFlags & 0x808L) != 0) {
            if((dirtyFlags & 0x808L) != 0) {
                if(isPictureCanEdit) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read isPictureCanEdit ? View.VISIBLE : View.GONE
                isPictureCanEditMboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE = (isPictureCanEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x4000 is set only when the state is not EXCEPTION, so the MAINT comparison runs only
        // when it can change componentCanEdit.
        if ((0x4000L & dirtyFlags) != 0) {

                // read MaintItemState.convertFromInt(data.state) == MaintItemState.Maint_ITEM_STATE_MAINT
                maintItemStateFromDataMaint_ITEM_STATE_MAINT = (maintItemStateFromData) == (com.torsaro.weibao.lib_network.core.constants.MaintItemState.Maint_ITEM_STATE_MAINT);
        }

        // componentCanEdit is true for the EXCEPTION or MAINT state. Any other state, including
        // the default when the state block did not run, sets both mboundView8 and mboundView9 to
        // GONE.
        if ((dirtyFlags & 0xa01L) != 0) {

                // read state == EXCEPTION ? true : state == MAINT
                componentCanEdit = (maintItemStateFromDataMaint_ITEM_STATE_EXCEPTION) ? (true) : (maintItemStateFromDataMaint_ITEM_STATE_MAINT);
            if((dirtyFlags & 0xa01L) != 0) {
                if(componentCanEdit) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read componentCanEdit ? View.VISIBLE : View.GONE
                componentCanEditMboundView8AndroidViewVISIBLEMboundView8AndroidViewGONE = (componentCanEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x804L) != 0) {
            // api target 1

            com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter.maintItemStateByMaintItem(this.edtComponentMark, isItemCanEdit);
            // The item edit flag goes to both text fields through the module adapter, and is also
            // forwarded to the included state layout as its edit mode.
            com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter.maintItemStateByMaintItem(this.edtComponentValue, isItemCanEdit);
            this.rdgComponentState.setIsEditMode(isItemCanEdit);
        }
        // setText leaves the field alone when its text is already equal, so a description written
        // back by the inverse listener does not reset the cursor.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtComponentMark, dataDescription);
        }
        // Only a full invalidation (0x800) attaches the watchers, so a data change alone never
        // re-adds them. The watchers report text changes to the inverse listeners above.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtComponentMark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtComponentMarkandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtComponentValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtComponentValueandroidTextAttrChanged);
        }
        // Shows itemValue in edtComponentValue. This is the value the second inverse listener
        // writes back.
        if ((dirtyFlags & 0x901L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtComponentValue, dataItemValue);
        }
        // Both views share one visibility value, and tvTakePhoto also gets the picture flag
        // through the module adapter.
        if ((dirtyFlags & 0x808L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(isPictureCanEditMboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE);
            com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter.maintItemStateByMaintItem(this.tvTakePhoto, isPictureCanEdit);
            this.tvTakePhoto.setVisibility(isPictureCanEditMboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE);
        }
        // Both containers take the same componentCanEdit visibility.
        if ((dirtyFlags & 0xa01L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(componentCanEditMboundView8AndroidViewVISIBLEMboundView8AndroidViewGONE);
            this.mboundView9.setVisibility(componentCanEditMboundView8AndroidViewVISIBLEMboundView8AndroidViewGONE);
        }
        // Passes the item into the included layout; that layout's own views are updated by
        // executeBindingsOn at the end.
        if ((0x801L & dirtyFlags) != 0) {
            // api target 1

            this.rdgComponentState.setData(data);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // api target 1

            this.tvNeedPhoto.setVisibility(dataIsNeedPhotoInt1MboundView5AndroidViewVISIBLEMboundView5AndroidViewGONE);
        }
        // The count text and its colour come from the same photo-plus-video total computed above.
        if ((dirtyFlags & 0x861L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhotoNumber, dataGetPhotoAndVideoSizeTvPhotoNumberAndroidStringWbTaskPhotoTakeJavaLangStringValueOfDataGetPhotoAndVideoSize);
            this.tvPhotoNumber.setTextColor(dataGetPhotoAndVideoSizeTvPhotoNumberAndroidColorFontHintTvPhotoNumberAndroidColorFontRed);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataItemName);
        }
        // Runs the included binding's pending updates now, after setData and setIsEditMode above,
        // so it reflects them in this same pass.
        executeBindingsOn(rdgComponentState);
    }
}
