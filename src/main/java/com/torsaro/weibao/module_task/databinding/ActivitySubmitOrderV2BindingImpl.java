/*
 * Turns the view model's observable fields into view updates for the order review page.
 * setSubmitOrder stores the model and registers one listener per field in slots 0 to 80. A field
 * change reaches onFieldChange, which marks that slot's dirty bit, and the scheduled
 * executeBindings then copies and clears the dirty set and rewrites only the views tied to the
 * marked bits. The dirty BitSet is shared by these callers and is only touched inside synchronized
 * (this). Construction collects the views, fills the base fields, wires the detail link and ends
 * with invalidateAll, so the first pass binds every view even before a model is set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.BitSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsaro.weibao.module_task.BR;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel.SubmitOrderViewModel;

/**
 * Binds the observable fields of SubmitOrderViewModel: field k is local field k and dirty
 * bit k; bit 81 is the submitOrder variable itself. A field change rebinds only the views of that field.
 */
public class ActivitySubmitOrderV2BindingImpl extends ActivitySubmitOrderV2Binding {

    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by
     * expression. Slots 50 to 63 become base class fields only, and executeBindings never writes
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The inbound view is slot 52 and the detect time view is slot 53. The private constructor
        // follows this by passing bindings[53] before bindings[52], which matches the base
        // parameter order.
        sViewsWithIds.put(R.id.nsv_container, 50);
        sViewsWithIds.put(R.id.order_determine_result, 51);
        sViewsWithIds.put(R.id.order_determine_result_inbound, 52);
        sViewsWithIds.put(R.id.order_determine_result_detect_time, 53);
        sViewsWithIds.put(R.id.order_determine_result_maint_time, 54);
        sViewsWithIds.put(R.id.order_determine_result_ratio, 55);
        sViewsWithIds.put(R.id.ll_replace_parts, 56);
        sViewsWithIds.put(R.id.fl_replace_parts_head, 57);
        sViewsWithIds.put(R.id.switch_replace_parts, 58);
        sViewsWithIds.put(R.id.cl_replace_parts_fold, 59);
        sViewsWithIds.put(R.id.tv_replace_parts_fold_content, 60);
        sViewsWithIds.put(R.id.iv_replace_parts_fold_mark, 61);
        sViewsWithIds.put(R.id.rv_replace_parts, 62);
        sViewsWithIds.put(R.id.sign_block, 63);
    }

    /**
     * Holds the expression views by slot number, 0 to 49. Some of them are also base fields, e.g.
     * slot 20 is etPartsFeeContent and slot 28 is clWorker2Select, so writes through either name
     * reach the same view. mboundViews2 is sized 77 so it can use raw slot numbers as well.
     */
    private final View[] mboundViews = new View[50];
    // the signature previews (64-70), the evaluation stars (71-75) and the determine-detail link (76)
    private final View[] mboundViews2 = new View[77];

    /**
     * This is the public constructor the library uses to create the binding.
     */
    public ActivitySubmitOrderV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 77 slots. The views listed in sViewsWithIds go to their
        // mapped slots; the others go to the slots given by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, null, sViewsWithIds));
    }

    /**
     * Receives the collected slots and passes the id-mapped views, plus some expression views, to
     * the base constructor as typed fields. Each cast must match the view type in the layout, or a
     * ClassCastException is thrown here.
     */
    private ActivitySubmitOrderV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 81 is the number of observed fields registered in setSubmitOrder, slots 0 to 80. Adding
        // a field to the model means raising this count, the registration index and the dirty
        // range together.
        super(bindingComponent, root, 81
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[23]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.Switch) bindings[58]
            , (android.widget.TextView) bindings[60]
            );
        // Copies slots 0 to 49 and clears each view's tag once it has been collected. Every one of
        // these slots must hold a view, or setTag throws a NullPointerException.
        for (int i = 0; i < 50; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        // Does the same for slots 64 to 76, so mboundViews2 is indexed by the raw slot number and
        // its entries 0 to 63 stay null.
        for (int i = 64; i < 77; i++) {
            mboundViews2[i] = (View) bindings[i];
            mboundViews2[i].setTag(null);
        }
        // The detail link reads mSubmitOrder when it is clicked, not when it is wired. A click
        // before any model is set, or after null is set, does nothing, and a replaced model
        // receives later clicks without re-wiring.
        mboundViews2[76].setOnClickListener(v -> {
            if (mSubmitOrder != null) {
                mSubmitOrder.viewOrderDetermineDetail(v);
            }
        });
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // Marks all bits and schedules a pass. With no model yet, texts become null, visibilities
        // 0 (View.VISIBLE) and enabled states false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // BitSet.set(from, to) excludes to, so this marks bits 0 to 81: the 81 field bits plus
            // bit 81, which executeBindings reads as "rebind everything".
            mDirty.set(0, 82);
        }
        // The rebind is requested outside the lock; the pass takes the lock again only to copy and
        // clear the bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting. The pass clears the set at its start, so
            // changes made during a pass still report as pending.
            return !mDirty.isEmpty();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the submitOrder variable id is handled and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.submitOrder == variableId) {
            setSubmitOrder((SubmitOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSubmitOrder(@Nullable SubmitOrderViewModel SubmitOrder) {
        this.mSubmitOrder = SubmitOrder;
        // Each call moves slot k from the old model's field to the new one's, or drops it when
        // null is passed, so a replaced model no longer marks bits here. The slot number is the
        // dirty bit that onFieldChange sets and executeBindings tests. For example, slot 5 is
        // status, so a later status change rewrites only the text of mboundViews[5].
        updateRegistration(0, SubmitOrder == null ? null : SubmitOrder.liftDesc);
        updateRegistration(1, SubmitOrder == null ? null : SubmitOrder.liftRegistercode);
        updateRegistration(2, SubmitOrder == null ? null : SubmitOrder.liftType);
        updateRegistration(3, SubmitOrder == null ? null : SubmitOrder.maintainceType);
        updateRegistration(4, SubmitOrder == null ? null : SubmitOrder.matainceTypeVisible);
        updateRegistration(5, SubmitOrder == null ? null : SubmitOrder.status);
        updateRegistration(6, SubmitOrder == null ? null : SubmitOrder.planTime);
        updateRegistration(7, SubmitOrder == null ? null : SubmitOrder.planTimeVisible);
        updateRegistration(8, SubmitOrder == null ? null : SubmitOrder.beginTime);
        updateRegistration(9, SubmitOrder == null ? null : SubmitOrder.beginTimeVisible);
        updateRegistration(10, SubmitOrder == null ? null : SubmitOrder.endTime);
        updateRegistration(11, SubmitOrder == null ? null : SubmitOrder.endTimeVisible);
        updateRegistration(12, SubmitOrder == null ? null : SubmitOrder.submitTime);
        updateRegistration(13, SubmitOrder == null ? null : SubmitOrder.overDueText);
        updateRegistration(14, SubmitOrder == null ? null : SubmitOrder.overDueVisible);
        updateRegistration(15, SubmitOrder == null ? null : SubmitOrder.overDueColor);
        updateRegistration(16, SubmitOrder == null ? null : SubmitOrder.matainceKPIVisible);
        updateRegistration(17, SubmitOrder == null ? null : SubmitOrder.normalNum);
        updateRegistration(18, SubmitOrder == null ? null : SubmitOrder.matainceNum);
        updateRegistration(19, SubmitOrder == null ? null : SubmitOrder.noneNum);
        updateRegistration(20, SubmitOrder == null ? null : SubmitOrder.exceptionNum);
        updateRegistration(21, SubmitOrder == null ? null : SubmitOrder.maintenanceItemListViewVisible);
        updateRegistration(22, SubmitOrder == null ? null : SubmitOrder.positionVerifyStatus);
        updateRegistration(23, SubmitOrder == null ? null : SubmitOrder.signPointsStatus);
        updateRegistration(24, SubmitOrder == null ? null : SubmitOrder.wbOrderDetermineVisible);
        updateRegistration(25, SubmitOrder == null ? null : SubmitOrder.partsFeeContent);
        updateRegistration(26, SubmitOrder == null ? null : SubmitOrder.partsFeeHint);
        updateRegistration(27, SubmitOrder == null ? null : SubmitOrder.partsFeeEnable);
        updateRegistration(28, SubmitOrder == null ? null : SubmitOrder.humanFeeContent);
        updateRegistration(29, SubmitOrder == null ? null : SubmitOrder.humanFeeHint);
        updateRegistration(30, SubmitOrder == null ? null : SubmitOrder.humanFeeEnable);
        updateRegistration(31, SubmitOrder == null ? null : SubmitOrder.debugFeeContent);
        updateRegistration(32, SubmitOrder == null ? null : SubmitOrder.debugFeeHint);
        updateRegistration(33, SubmitOrder == null ? null : SubmitOrder.debugFeeEnable);
        updateRegistration(34, SubmitOrder == null ? null : SubmitOrder.totalRemarkContent);
        updateRegistration(35, SubmitOrder == null ? null : SubmitOrder.totalRemarkHint);
        updateRegistration(36, SubmitOrder == null ? null : SubmitOrder.totalRemarkEnable);
        updateRegistration(37, SubmitOrder == null ? null : SubmitOrder.allWorksSingBlockVisible);
        updateRegistration(38, SubmitOrder == null ? null : SubmitOrder.workerSubmitName);
        updateRegistration(39, SubmitOrder == null ? null : SubmitOrder.workerSubmitSingVisible);
        updateRegistration(40, SubmitOrder == null ? null : SubmitOrder.sign1BtnVisible);
        updateRegistration(41, SubmitOrder == null ? null : SubmitOrder.worker1SingVisible);
        updateRegistration(42, SubmitOrder == null ? null : SubmitOrder.worker2SelectVisible);
        updateRegistration(43, SubmitOrder == null ? null : SubmitOrder.worker2SelectClickable);
        updateRegistration(44, SubmitOrder == null ? null : SubmitOrder.worker2SelectContent);
        updateRegistration(45, SubmitOrder == null ? null : SubmitOrder.worker2SelectHint);
        updateRegistration(46, SubmitOrder == null ? null : SubmitOrder.worker2SingVisible);
        updateRegistration(47, SubmitOrder == null ? null : SubmitOrder.worker2NameContent);
        updateRegistration(48, SubmitOrder == null ? null : SubmitOrder.sign2BtnVisible);
        updateRegistration(49, SubmitOrder == null ? null : SubmitOrder.maintManagerSignVisible);
        updateRegistration(50, SubmitOrder == null ? null : SubmitOrder.managerSubmitName);
        updateRegistration(51, SubmitOrder == null ? null : SubmitOrder.managerSubmitSingVisible);
        updateRegistration(52, SubmitOrder == null ? null : SubmitOrder.managerSubmitTime);
        updateRegistration(53, SubmitOrder == null ? null : SubmitOrder.useUnitManagerSignVisible);
        updateRegistration(54, SubmitOrder == null ? null : SubmitOrder.wuyeSubmitTime);
        updateRegistration(55, SubmitOrder == null ? null : SubmitOrder.wuyeSubmitSingVisible);
        updateRegistration(56, SubmitOrder == null ? null : SubmitOrder.useUnitManagerSignDeleteVisible);
        updateRegistration(57, SubmitOrder == null ? null : SubmitOrder.useUnitSignSubWaysVisible);
        updateRegistration(58, SubmitOrder == null ? null : SubmitOrder.useUnitSignOnlyVisible);
        updateRegistration(59, SubmitOrder == null ? null : SubmitOrder.useUnitSignCopyLinkVisible);
        updateRegistration(60, SubmitOrder == null ? null : SubmitOrder.useUnitEvaluationVisible);
        updateRegistration(61, SubmitOrder == null ? null : SubmitOrder.useUnitEvaluationScoreText);
        updateRegistration(62, SubmitOrder == null ? null : SubmitOrder.useUnitEvaluationDetail);
        updateRegistration(63, SubmitOrder == null ? null : SubmitOrder.useUnitEvaluationEnable);
        updateRegistration(64, SubmitOrder == null ? null : SubmitOrder.bottomBarVisible);
        updateRegistration(65, SubmitOrder == null ? null : SubmitOrder.uploadPhotoBtnVisible);
        updateRegistration(66, SubmitOrder == null ? null : SubmitOrder.submitBtnVisible);
        updateRegistration(67, SubmitOrder == null ? null : SubmitOrder.useUnitSignOnlySubmitVisible);
        updateRegistration(68, SubmitOrder == null ? null : SubmitOrder.refuseAndOKBtnParentVisible);
        // Slots 69 to 80 are read in loops in executeBindings by slot number, so their order here
        // must match the order of the conditional chains there.
        updateRegistration(69, SubmitOrder == null ? null : SubmitOrder.workerSingImgURL1);
        updateRegistration(70, SubmitOrder == null ? null : SubmitOrder.workerSubmitSingImgHttpURL1);
        updateRegistration(71, SubmitOrder == null ? null : SubmitOrder.workerSubmitSingImgHttpURL2);
        updateRegistration(72, SubmitOrder == null ? null : SubmitOrder.workerSingImgURL2);
        updateRegistration(73, SubmitOrder == null ? null : SubmitOrder.managerSubmitSingImgHttpURL);
        updateRegistration(74, SubmitOrder == null ? null : SubmitOrder.manangAndWuyeSingImgURL);
        updateRegistration(75, SubmitOrder == null ? null : SubmitOrder.wuyeSubmitSingImgHttpURL);
        updateRegistration(76, SubmitOrder == null ? null : SubmitOrder.evaluationStar0Checked);
        updateRegistration(77, SubmitOrder == null ? null : SubmitOrder.evaluationStar1Checked);
        updateRegistration(78, SubmitOrder == null ? null : SubmitOrder.evaluationStar2Checked);
        updateRegistration(79, SubmitOrder == null ? null : SubmitOrder.evaluationStar3Checked);
        updateRegistration(80, SubmitOrder == null ? null : SubmitOrder.evaluationStar4Checked);
        // Setting every bit makes the next pass read each field of the new model, not only the
        // fields that change later.
        synchronized (this) {
            mDirty.set(0, 82);
        }
        // Notifies anyone observing this binding's own submitOrder property that the model was
        // swapped.
        notifyPropertyChanged(BR.submitOrder);
        // executeBindings runs later, when the library performs the pending rebind, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty.set(localFieldId);
        }
        // Returning true tells the library the change counts, so a rebind is requested.
        return true;
    }

    /**
     * Returns null when the field object itself is null, so a model with an unset field binds the
     * same way as having no model.
     */
    private static <T> T value(ObservableField<T> field) {
        return field == null ? null : field.get();
    }

    @Override
    protected void executeBindings() {
        BitSet dirty;
        synchronized (this) {
            // The copy and the clear happen together under the lock. A field change during the
            // pass therefore sets a bit in the fresh set and gets its own pass instead of being
            // lost.
            dirty = (BitSet) mDirty.clone();
            mDirty.clear();
        }
        // Bit 81 is set only by invalidateAll and setSubmitOrder, and it forces every branch below
        // to run.
        boolean all = dirty.get(81);
        // The model is read once, and every branch below turns a null model into null values.
        SubmitOrderViewModel vm = mSubmitOrder;
        // Each branch rewrites only the view properties of its own field.
        // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged.
        if (all || dirty.get(0)) {
            String liftDesc = vm == null ? null : value(vm.liftDesc);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[1], liftDesc);
        }
        if (all || dirty.get(1)) {
            String liftRegistercode = vm == null ? null : value(vm.liftRegistercode);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[2], liftRegistercode);
        }
        if (all || dirty.get(2)) {
            String liftType = vm == null ? null : value(vm.liftType);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[3], liftType);
        }
        if (all || dirty.get(3)) {
            String maintainceType = vm == null ? null : value(vm.maintainceType);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[4], maintainceType);
        }
        if (all || dirty.get(4)) {
            Integer matainceTypeVisible = vm == null ? null : value(vm.matainceTypeVisible);
            // mboundViews[4] takes its text from field 3 and its visibility from field 4. The two
            // bits are separate, so a change to one does not redo the other. safeUnbox turns a
            // null Integer into 0, which is View.VISIBLE.
            mboundViews[4].setVisibility(safeUnbox(matainceTypeVisible));
        }
        if (all || dirty.get(5)) {
            String status = vm == null ? null : value(vm.status);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[5], status);
        }
        if (all || dirty.get(6)) {
            String planTime = vm == null ? null : value(vm.planTime);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[6], planTime);
        }
        if (all || dirty.get(7)) {
            Integer planTimeVisible = vm == null ? null : value(vm.planTimeVisible);
            mboundViews[6].setVisibility(safeUnbox(planTimeVisible));
        }
        if (all || dirty.get(8)) {
            String beginTime = vm == null ? null : value(vm.beginTime);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[7], beginTime);
        }
        if (all || dirty.get(9)) {
            Integer beginTimeVisible = vm == null ? null : value(vm.beginTimeVisible);
            mboundViews[7].setVisibility(safeUnbox(beginTimeVisible));
        }
        if (all || dirty.get(10)) {
            String endTime = vm == null ? null : value(vm.endTime);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[8], endTime);
        }
        if (all || dirty.get(11)) {
            Integer endTimeVisible = vm == null ? null : value(vm.endTimeVisible);
            mboundViews[8].setVisibility(safeUnbox(endTimeVisible));
        }
        if (all || dirty.get(12)) {
            String submitTime = vm == null ? null : value(vm.submitTime);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[9], submitTime);
        }
        if (all || dirty.get(13)) {
            String overDueText = vm == null ? null : value(vm.overDueText);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[10], overDueText);
        }
        if (all || dirty.get(14)) {
            Integer overDueVisible = vm == null ? null : value(vm.overDueVisible);
            mboundViews[10].setVisibility(safeUnbox(overDueVisible));
        }
        // Slot 10 carries three fields: text from 13, visibility from 14 and color from 15. The
        // color is an ARGB int passed through as is; with no model, safeUnbox gives 0, which draws
        // fully transparent text.
        if (all || dirty.get(15)) {
            Integer overDueColor = vm == null ? null : value(vm.overDueColor);
            ((android.widget.TextView) mboundViews[10]).setTextColor(safeUnbox(overDueColor));
        }
        if (all || dirty.get(16)) {
            Integer matainceKPIVisible = vm == null ? null : value(vm.matainceKPIVisible);
            mboundViews[11].setVisibility(safeUnbox(matainceKPIVisible));
        }
        if (all || dirty.get(17)) {
            String normalNum = vm == null ? null : value(vm.normalNum);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[12], normalNum);
        }
        if (all || dirty.get(18)) {
            String matainceNum = vm == null ? null : value(vm.matainceNum);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[13], matainceNum);
        }
        if (all || dirty.get(19)) {
            String noneNum = vm == null ? null : value(vm.noneNum);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[14], noneNum);
        }
        if (all || dirty.get(20)) {
            String exceptionNum = vm == null ? null : value(vm.exceptionNum);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[15], exceptionNum);
        }
        if (all || dirty.get(21)) {
            Integer maintenanceItemListViewVisible = vm == null ? null : value(vm.maintenanceItemListViewVisible);
            mboundViews[16].setVisibility(safeUnbox(maintenanceItemListViewVisible));
        }
        if (all || dirty.get(22)) {
            String positionVerifyStatus = vm == null ? null : value(vm.positionVerifyStatus);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[17], positionVerifyStatus);
        }
        if (all || dirty.get(23)) {
            String signPointsStatus = vm == null ? null : value(vm.signPointsStatus);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[18], signPointsStatus);
        }
        if (all || dirty.get(24)) {
            Integer wbOrderDetermineVisible = vm == null ? null : value(vm.wbOrderDetermineVisible);
            mboundViews[19].setVisibility(safeUnbox(wbOrderDetermineVisible));
        }
        if (all || dirty.get(25)) {
            String partsFeeContent = vm == null ? null : value(vm.partsFeeContent);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[20], partsFeeContent);
        }
        if (all || dirty.get(26)) {
            String partsFeeHint = vm == null ? null : value(vm.partsFeeHint);
            ((android.widget.TextView) mboundViews[20]).setHint(partsFeeHint);
        }
        // The fee and remark edit texts in slots 20 to 23 each take their content, hint and
        // enabled state from three separate fields. A null enable flag becomes false, so with no
        // model they are disabled. Text typed into them is not written back to the model by this
        // class.
        if (all || dirty.get(27)) {
            Boolean partsFeeEnable = vm == null ? null : value(vm.partsFeeEnable);
            mboundViews[20].setEnabled(safeUnbox(partsFeeEnable));
        }
        if (all || dirty.get(28)) {
            String humanFeeContent = vm == null ? null : value(vm.humanFeeContent);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[21], humanFeeContent);
        }
        if (all || dirty.get(29)) {
            String humanFeeHint = vm == null ? null : value(vm.humanFeeHint);
            ((android.widget.TextView) mboundViews[21]).setHint(humanFeeHint);
        }
        if (all || dirty.get(30)) {
            Boolean humanFeeEnable = vm == null ? null : value(vm.humanFeeEnable);
            mboundViews[21].setEnabled(safeUnbox(humanFeeEnable));
        }
        if (all || dirty.get(31)) {
            String debugFeeContent = vm == null ? null : value(vm.debugFeeContent);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[22], debugFeeContent);
        }
        if (all || dirty.get(32)) {
            String debugFeeHint = vm == null ? null : value(vm.debugFeeHint);
            ((android.widget.TextView) mboundViews[22]).setHint(debugFeeHint);
        }
        if (all || dirty.get(33)) {
            Boolean debugFeeEnable = vm == null ? null : value(vm.debugFeeEnable);
            mboundViews[22].setEnabled(safeUnbox(debugFeeEnable));
        }
        if (all || dirty.get(34)) {
            String totalRemarkContent = vm == null ? null : value(vm.totalRemarkContent);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[23], totalRemarkContent);
        }
        if (all || dirty.get(35)) {
            String totalRemarkHint = vm == null ? null : value(vm.totalRemarkHint);
            ((android.widget.TextView) mboundViews[23]).setHint(totalRemarkHint);
        }
        if (all || dirty.get(36)) {
            Boolean totalRemarkEnable = vm == null ? null : value(vm.totalRemarkEnable);
            mboundViews[23].setEnabled(safeUnbox(totalRemarkEnable));
        }
        if (all || dirty.get(37)) {
            Integer allWorksSingBlockVisible = vm == null ? null : value(vm.allWorksSingBlockVisible);
            mboundViews[24].setVisibility(safeUnbox(allWorksSingBlockVisible));
        }
        if (all || dirty.get(38)) {
            String workerSubmitName = vm == null ? null : value(vm.workerSubmitName);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[25], workerSubmitName);
        }
        if (all || dirty.get(39)) {
            // One flag drives the name at slot 25 and the previews at mboundViews2 65 and 66,
            // which the image loop fills from fields 70 and 71.
            Integer workerSubmitSingVisible = vm == null ? null : value(vm.workerSubmitSingVisible);
            mboundViews[25].setVisibility(safeUnbox(workerSubmitSingVisible));
            mboundViews2[65].setVisibility(safeUnbox(workerSubmitSingVisible));
            mboundViews2[66].setVisibility(safeUnbox(workerSubmitSingVisible));
        }
        if (all || dirty.get(40)) {
            Integer sign1BtnVisible = vm == null ? null : value(vm.sign1BtnVisible);
            mboundViews[26].setVisibility(safeUnbox(sign1BtnVisible));
        }
        if (all || dirty.get(41)) {
            // Drives slot 27 and the preview at mboundViews2 64, which the image loop fills from
            // field 69.
            Integer worker1SingVisible = vm == null ? null : value(vm.worker1SingVisible);
            mboundViews[27].setVisibility(safeUnbox(worker1SingVisible));
            mboundViews2[64].setVisibility(safeUnbox(worker1SingVisible));
        }
        if (all || dirty.get(42)) {
            Integer worker2SelectVisible = vm == null ? null : value(vm.worker2SelectVisible);
            mboundViews[28].setVisibility(safeUnbox(worker2SelectVisible));
        }
        if (all || dirty.get(43)) {
            Boolean worker2SelectClickable = vm == null ? null : value(vm.worker2SelectClickable);
            // A null flag unboxes to false, so without a model the second worker selector does not
            // take clicks.
            mboundViews[28].setClickable(safeUnbox(worker2SelectClickable));
        }
        if (all || dirty.get(44)) {
            String worker2SelectContent = vm == null ? null : value(vm.worker2SelectContent);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[29], worker2SelectContent);
        }
        if (all || dirty.get(45)) {
            String worker2SelectHint = vm == null ? null : value(vm.worker2SelectHint);
            ((android.widget.TextView) mboundViews[29]).setHint(worker2SelectHint);
        }
        if (all || dirty.get(46)) {
            Integer worker2SingVisible = vm == null ? null : value(vm.worker2SingVisible);
            mboundViews[30].setVisibility(safeUnbox(worker2SingVisible));
        }
        if (all || dirty.get(47)) {
            String worker2NameContent = vm == null ? null : value(vm.worker2NameContent);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[31], worker2NameContent);
        }
        if (all || dirty.get(48)) {
            Integer sign2BtnVisible = vm == null ? null : value(vm.sign2BtnVisible);
            mboundViews[32].setVisibility(safeUnbox(sign2BtnVisible));
        }
        if (all || dirty.get(49)) {
            Integer maintManagerSignVisible = vm == null ? null : value(vm.maintManagerSignVisible);
            mboundViews[33].setVisibility(safeUnbox(maintManagerSignVisible));
        }
        if (all || dirty.get(50)) {
            String managerSubmitName = vm == null ? null : value(vm.managerSubmitName);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[34], managerSubmitName);
        }
        if (all || dirty.get(51)) {
            // Drives slot 34 and the preview at mboundViews2 68, which is filled from field 73.
            Integer managerSubmitSingVisible = vm == null ? null : value(vm.managerSubmitSingVisible);
            mboundViews[34].setVisibility(safeUnbox(managerSubmitSingVisible));
            mboundViews2[68].setVisibility(safeUnbox(managerSubmitSingVisible));
        }
        if (all || dirty.get(52)) {
            String managerSubmitTime = vm == null ? null : value(vm.managerSubmitTime);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[35], managerSubmitTime);
        }
        if (all || dirty.get(53)) {
            Integer useUnitManagerSignVisible = vm == null ? null : value(vm.useUnitManagerSignVisible);
            mboundViews[36].setVisibility(safeUnbox(useUnitManagerSignVisible));
        }
        if (all || dirty.get(54)) {
            String wuyeSubmitTime = vm == null ? null : value(vm.wuyeSubmitTime);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[37], wuyeSubmitTime);
        }
        if (all || dirty.get(55)) {
            // Drives slot 37 and the preview at mboundViews2 70, which is filled from field 75.
            Integer wuyeSubmitSingVisible = vm == null ? null : value(vm.wuyeSubmitSingVisible);
            mboundViews[37].setVisibility(safeUnbox(wuyeSubmitSingVisible));
            mboundViews2[70].setVisibility(safeUnbox(wuyeSubmitSingVisible));
        }
        if (all || dirty.get(56)) {
            Integer useUnitManagerSignDeleteVisible = vm == null ? null : value(vm.useUnitManagerSignDeleteVisible);
            mboundViews[38].setVisibility(safeUnbox(useUnitManagerSignDeleteVisible));
        }
        if (all || dirty.get(57)) {
            Integer useUnitSignSubWaysVisible = vm == null ? null : value(vm.useUnitSignSubWaysVisible);
            mboundViews[39].setVisibility(safeUnbox(useUnitSignSubWaysVisible));
        }
        if (all || dirty.get(58)) {
            Integer useUnitSignOnlyVisible = vm == null ? null : value(vm.useUnitSignOnlyVisible);
            mboundViews[40].setVisibility(safeUnbox(useUnitSignOnlyVisible));
        }
        if (all || dirty.get(59)) {
            Integer useUnitSignCopyLinkVisible = vm == null ? null : value(vm.useUnitSignCopyLinkVisible);
            mboundViews[41].setVisibility(safeUnbox(useUnitSignCopyLinkVisible));
        }
        if (all || dirty.get(60)) {
            Integer useUnitEvaluationVisible = vm == null ? null : value(vm.useUnitEvaluationVisible);
            mboundViews[42].setVisibility(safeUnbox(useUnitEvaluationVisible));
        }
        if (all || dirty.get(61)) {
            String useUnitEvaluationScoreText = vm == null ? null : value(vm.useUnitEvaluationScoreText);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[43], useUnitEvaluationScoreText);
        }
        if (all || dirty.get(62)) {
            String useUnitEvaluationDetail = vm == null ? null : value(vm.useUnitEvaluationDetail);
            TextViewBindingAdapter.setText((android.widget.TextView) mboundViews[44], useUnitEvaluationDetail);
        }
        if (all || dirty.get(63)) {
            // The detail edit text at slot 44 and the five stars at mboundViews2 71 to 75 share
            // this one enabled flag.
            Boolean useUnitEvaluationEnable = vm == null ? null : value(vm.useUnitEvaluationEnable);
            mboundViews[44].setEnabled(safeUnbox(useUnitEvaluationEnable));
            for (int i = 71; i < 76; i++) {
                mboundViews2[i].setEnabled(safeUnbox(useUnitEvaluationEnable));
            }
        }
        if (all || dirty.get(64)) {
            Integer bottomBarVisible = vm == null ? null : value(vm.bottomBarVisible);
            mboundViews[45].setVisibility(safeUnbox(bottomBarVisible));
        }
        if (all || dirty.get(65)) {
            Integer uploadPhotoBtnVisible = vm == null ? null : value(vm.uploadPhotoBtnVisible);
            mboundViews[46].setVisibility(safeUnbox(uploadPhotoBtnVisible));
        }
        if (all || dirty.get(66)) {
            Integer submitBtnVisible = vm == null ? null : value(vm.submitBtnVisible);
            mboundViews[47].setVisibility(safeUnbox(submitBtnVisible));
        }
        if (all || dirty.get(67)) {
            Integer useUnitSignOnlySubmitVisible = vm == null ? null : value(vm.useUnitSignOnlySubmitVisible);
            mboundViews[48].setVisibility(safeUnbox(useUnitSignOnlySubmitVisible));
        }
        if (all || dirty.get(68)) {
            Integer refuseAndOKBtnParentVisible = vm == null ? null : value(vm.refuseAndOKBtnParentVisible);
            mboundViews[49].setVisibility(safeUnbox(refuseAndOKBtnParentVisible));
        }
        // the signature previews: local files and the uploaded pictures alike
        for (int k = 69; k < 76; k++) {
            // Each field k from 69 to 75 fills the preview at mboundViews2[k - 5]. For example, k
            // = 73 (managerSubmitSingImgHttpURL) loads into slot 68, the preview whose visibility
            // follows managerSubmitSingVisible.
            if (all || dirty.get(k)) {
                // The chain follows the slot order from setSubmitOrder. Its last arm covers only k
                // = 75, because the loop stops before 76.
                ObservableField<String> url = vm == null ? null : k == 69 ? vm.workerSingImgURL1 : k == 70 ? vm.workerSubmitSingImgHttpURL1
                        : k == 71 ? vm.workerSubmitSingImgHttpURL2 : k == 72 ? vm.workerSingImgURL2 : k == 73 ? vm.managerSubmitSingImgHttpURL
                        : k == 74 ? vm.manangAndWuyeSingImgURL : vm.wuyeSubmitSingImgHttpURL;
                // The URL is null when the model or its field is null, and it is passed to
                // loadImage unchanged.
                com.torsaro.weibao.lib_base.binding_convert.CommonBindingAdapterConversionUtil.loadImage(
                        (android.widget.ImageView) mboundViews2[k - 5], value(url), null);
            }
        }
        // the evaluation stars: a checked star is filled
        for (int k = 76; k < 81; k++) {
            // The stars use bits 76 to 80 and slots 71 to 75, again offset by five. For example, k
            // = 78 reads evaluationStar2Checked and writes the third star at slot 73.
            if (all || dirty.get(k)) {
                // A null model or a null flag unboxes to false, so a star with no data shows the
                // hollow glyph.
                ObservableField<Boolean> checked = vm == null ? null : k == 76 ? vm.evaluationStar0Checked : k == 77 ? vm.evaluationStar1Checked
                        : k == 78 ? vm.evaluationStar2Checked : k == 79 ? vm.evaluationStar3Checked : vm.evaluationStar4Checked;
                ((android.widget.TextView) mboundViews2[k - 5]).setText(safeUnbox(value(checked)) ? "★" : "☆");
            }
        }
    }

    /**
     * Although it is declared last, this field is initialised right after the base constructor
     * returns, before the constructor body calls invalidateAll. Every access to it is under
     * synchronized (this).
     */
    private final BitSet mDirty = new BitSet();
}
