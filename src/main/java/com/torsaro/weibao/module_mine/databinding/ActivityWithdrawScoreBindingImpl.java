/*
 * Binds a WithdrawScoreViewModel to a screen's views. Eleven ObservableFields on the view model
 * drive text, visibility, an image, a background and an enabled state, and one EditText writes its
 * text back into withdrawMoney. Each observable owns one bit in mDirtyFlags, bit 0x800 marks a
 * newly set view model and bit 0x1000 marks a full refresh. Setters and change callbacks only
 * raise bits and ask for a rebind. executeBindings later takes and clears the bits under the
 * object lock, re-reads only the dirty observables, re-registers change listeners on them and
 * pushes the values to the matching views.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsaro.weibao.module_mine.BR;
import com.torsaro.weibao.module_mine.R;

/**
 * Views handed to the superclass (clearIcon, middleTipe and the three id-only views) are reached
 * through its fields; every other bound view is kept below as mboundViewN, where N is its slot in
 * the bindings array.
 */
public class ActivityWithdrawScoreBindingImpl extends ActivityWithdrawScoreBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids moneyTag, leftTip and barCode to bindings slots 12, 13 and 14. These views take
     * no bound values, but mapBindings still locates them by id so they can be passed to the
     * superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 11 already belong to tagged views, so the id-only views continue from 12,
        // giving the 15-entry array requested in the public constructor.
        sViewsWithIds.put(R.id.moneyTag, 12);
        sViewsWithIds.put(R.id.leftTip, 13);
        sViewsWithIds.put(R.id.barCode, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This field and its neighbours are final and set once in the constructor; slots 6, 8 and 12
     * to 14 have no field here because those views go to the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * The only two-way view. executeBindings writes withdrawMoney into it, and
     * mboundView7androidTextAttrChanged copies the user's edits back out.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private OnTextChangedImpl mWithdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Both listener fields start null, are created on first use in executeBindings and are then
     * reused, only re-pointed at the current view model through setValue.
     */
    @Nullable
    private OnClickListenerImpl mWithdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed on mboundView7 after an edit. If no view model is
        // bound, or its withdrawMoney field is null, the typed text is dropped and nothing is
        // stored.
        @Override
        public void onChange() {
            // writes the edited text back into withdrawScore.withdrawMoney
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // withdrawScore
            com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel withdrawScore = mWithdrawScore;
            // withdrawScore.withdrawMoney != null
            boolean withdrawScoreWithdrawMoneyJavaLangObjectNull = false;
            // withdrawScore.withdrawMoney
            androidx.databinding.ObservableField<java.lang.String> withdrawScoreWithdrawMoney = null;
            // withdrawScore != null
            boolean withdrawScoreJavaLangObjectNull = false;

            withdrawScoreJavaLangObjectNull = (withdrawScore) != (null);
            if (withdrawScoreJavaLangObjectNull) {

                withdrawScoreWithdrawMoney = withdrawScore.withdrawMoney;

                withdrawScoreWithdrawMoneyJavaLangObjectNull = (withdrawScoreWithdrawMoney) != (null);
                if (withdrawScoreWithdrawMoneyJavaLangObjectNull) {

                    // Setting the field notifies its observers, which raises bit 0x8 through
                    // onChangeWithdrawScoreWithdrawMoney. The rebind then passes the same text to
                    // TextViewBindingAdapter.setText, which leaves the EditText untouched when the
                    // text already matches, so the round trip does not loop.
                    withdrawScoreWithdrawMoney.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 15-slot array (indices 0 to 14).
     * Tagged views land at their binding index, and the three id-only views land at the slots
     * given by sViewsWithIds.
     */
    public ActivityWithdrawScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching local field ids 0 to 10 used by
        // onFieldChange and updateRegistration. The five views passed here are stored by the
        // superclass, clearIcon and middleTipe among them.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing each tag after lookup removes the binding tags that mapBindings used to find
        // the views.
        this.clearIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.middleTipe.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Raising the full-refresh bit makes the first executeBindings pass read every observable
        // and fill every view, even before any view model is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000 alone rather than OR-ing it in. That is enough because
     * every block in executeBindings tests a mask containing 0x1000. It also overwrites the
     * all-ones starting value of mDirtyFlags when called from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still waits for executeBindings, which zeroes the bits as soon as
     * it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.withdrawScore is accepted; any other id returns false and changes nothing. An object
     * of the wrong type under that id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.withdrawScore == variableId) {
            setWithdrawScore((com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then unregisters all eleven observables and detaches the
     * text callback and click listener. It also writes null text, no image, visibility 0
     * (View.VISIBLE) and a disabled button with the disable_round_button background.
     */
    @Override
    public void setWithdrawScore(@Nullable com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel WithdrawScore) {
        this.mWithdrawScore = WithdrawScore;
        synchronized(this) {
            // OR-ing keeps any observable bits already pending. Bit 0x800 sits in every read and
            // write mask of executeBindings, so a new view model refreshes every view.
            mDirtyFlags |= 0x800L;
        }
        // The binding is itself observable, so observers of withdrawScore on this binding are told
        // the variable changed before the rebind runs.
        notifyPropertyChanged(BR.withdrawScore);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so case N handles
     * slot N and raises bit 1 << N. For example, case 3 is withdrawMoney and raises 0x8. Unknown
     * ids return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawScoreWithdrawIconVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWithdrawScoreWechatVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeWithdrawScoreIsEnableAlipay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeWithdrawScoreWithdrawMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWithdrawScoreClearMoneyIconVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeWithdrawScoreWithdrawIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeWithdrawScoreWithdrawScoreRule((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeWithdrawScoreWithdrawMaxMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeWithdrawScoreTotalScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeWithdrawScoreAlipayVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeWithdrawScoreWithdrawWayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for whole-object notifications (BR._all), which is what
     * ObservableField.set sends. Returning true lets the base class schedule a rebind, while other
     * field ids are ignored. The ten handlers below repeat this pattern, each with its own bit.
     */
    private boolean onChangeWithdrawScoreWithdrawIconVisible(androidx.databinding.ObservableField<java.lang.Integer> WithdrawScoreWithdrawIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the visibility of mboundView11.
     */
    private boolean onChangeWithdrawScoreWechatVisible(androidx.databinding.ObservableField<java.lang.Integer> WithdrawScoreWechatVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the background drawable and the enabled state of mboundView10.
     */
    private boolean onChangeWithdrawScoreIsEnableAlipay(androidx.databinding.ObservableField<java.lang.Boolean> WithdrawScoreIsEnableAlipay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is also raised after every edit typed into mboundView7, because the inverse listener
     * sets this same field.
     */
    private boolean onChangeWithdrawScoreWithdrawMoney(androidx.databinding.ObservableField<java.lang.String> WithdrawScoreWithdrawMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of clearIcon.
     */
    private boolean onChangeWithdrawScoreClearMoneyIconVisible(androidx.databinding.ObservableField<java.lang.Integer> WithdrawScoreClearMoneyIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the image of mboundView3; its visibility comes separately from bit 0x1.
     */
    private boolean onChangeWithdrawScoreWithdrawIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> WithdrawScoreWithdrawIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawScoreWithdrawScoreRule(androidx.databinding.ObservableField<java.lang.String> WithdrawScoreWithdrawScoreRule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawScoreWithdrawMaxMoney(androidx.databinding.ObservableField<java.lang.String> WithdrawScoreWithdrawMaxMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawScoreTotalScore(androidx.databinding.ObservableField<java.lang.String> WithdrawScoreTotalScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of the mboundView5 layout.
     */
    private boolean onChangeWithdrawScoreAlipayVisible(androidx.databinding.ObservableField<java.lang.Integer> WithdrawScoreAlipayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawScoreWithdrawWayName(androidx.databinding.ObservableField<java.lang.String> WithdrawScoreWithdrawWayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending rebind. It reads only the observables whose bits are set, then writes only
     * the views fed by them, so unchanged views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags inside the lock means a change arriving during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String withdrawScoreTotalScoreGet = null;
        java.lang.Integer withdrawScoreClearMoneyIconVisibleGet = null;
        android.graphics.drawable.Drawable androidViewViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGetAnyMBlueRoundButtonMDisableRoundButton = null;
        // The view model is read once, so the whole pass works on one instance even if
        // setWithdrawScore runs meanwhile.
        com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel withdrawScore = mWithdrawScore;
        boolean androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreWechatVisibleGet = 0;
        java.lang.Boolean withdrawScoreIsEnableAlipayGet = null;
        OnClickListenerImpl withdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener = null;
        java.lang.Integer withdrawScoreWithdrawIconVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreWithdrawIconVisibleGet = 0;
        java.lang.String withdrawScoreWithdrawMoneyGet = null;
        java.lang.String withdrawScoreWithdrawWayNameGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreClearMoneyIconVisibleGet = 0;
        java.lang.Integer withdrawScoreAlipayVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreAlipayVisibleGet = 0;
        OnTextChangedImpl withdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.databinding.ObservableField<java.lang.Integer> withdrawScoreAlipayVisible = null;
        java.lang.Integer withdrawScoreWechatVisibleGet = null;
        android.graphics.drawable.Drawable withdrawScoreWithdrawIconGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> withdrawScoreWechatVisible = null;
        androidx.databinding.ObservableField<java.lang.String> withdrawScoreWithdrawWayName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> withdrawScoreIsEnableAlipay = null;
        androidx.databinding.ObservableField<java.lang.String> withdrawScoreTotalScore = null;
        androidx.databinding.ObservableField<java.lang.Integer> withdrawScoreWithdrawIconVisible = null;
        java.lang.String withdrawScoreWithdrawScoreRuleGet = null;
        androidx.databinding.ObservableField<java.lang.String> withdrawScoreWithdrawMaxMoney = null;
        androidx.databinding.ObservableField<java.lang.Integer> withdrawScoreClearMoneyIconVisible = null;
        androidx.databinding.ObservableField<java.lang.String> withdrawScoreWithdrawScoreRule = null;
        androidx.databinding.ObservableField<java.lang.String> withdrawScoreWithdrawMoney = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> withdrawScoreWithdrawIcon = null;
        java.lang.String withdrawScoreWithdrawMaxMoneyGet = null;

        // 0x1fff covers bits 0 to 12, so any raised observable, view-model or refresh bit enters
        // the read phase.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Listeners depend only on which view model is bound, so they are rebuilt only for
                // bits 0x800 or 0x1000. With no view model, both locals stay null, and the write
                // phase then detaches the text callback and click listener.
                if ((dirtyFlags & 0x1800L) != 0 && withdrawScore != null) {
                    // read withdrawScore::onWithdrawMoneyChanged
                    withdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mWithdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mWithdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mWithdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(withdrawScore));
                    // read withdrawScore::withdrawAllMoney
                    withdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener = (((mWithdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener == null) ? (mWithdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWithdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener).setValue(withdrawScore));
                }
                // Example: withdrawIconVisible.set(View.GONE) raises only 0x1. Since 0x1 & 0x1801
                // is non-zero, this block runs. Every other read block skips, because its mask
                // lacks 0x1, and only mboundView3's visibility is rewritten.
                if((dirtyFlags & 0x1801L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.withdrawIconVisible
                            withdrawScoreWithdrawIconVisible = withdrawScore.withdrawIconVisible;
                        }
                        // updateRegistration is called even when the field is null. It moves slot
                        // 0's change listener onto the current observable and drops the one held
                        // on any earlier view model, or just unregisters when given null.
                        updateRegistration(0, withdrawScoreWithdrawIconVisible);

                        // A null field or null value leaves the Integer null, and safeUnbox turns
                        // null into 0, which setVisibility treats as View.VISIBLE.
                        if (withdrawScoreWithdrawIconVisible != null) {
                            // read withdrawScore.withdrawIconVisible.get()
                            withdrawScoreWithdrawIconVisibleGet = withdrawScoreWithdrawIconVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.withdrawIconVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreWithdrawIconVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(withdrawScoreWithdrawIconVisibleGet);
                    }
                if((dirtyFlags & 0x1802L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.wechatVisible
                            withdrawScoreWechatVisible = withdrawScore.wechatVisible;
                        }
                        // Slot 1 tracks wechatVisible, whose unboxed value becomes mboundView11's
                        // visibility.
                        updateRegistration(1, withdrawScoreWechatVisible);

                        if (withdrawScoreWechatVisible != null) {
                            // read withdrawScore.wechatVisible.get()
                            withdrawScoreWechatVisibleGet = withdrawScoreWechatVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.wechatVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreWechatVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(withdrawScoreWechatVisibleGet);
                    }
                if((dirtyFlags & 0x1804L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.isEnableAlipay
                            withdrawScoreIsEnableAlipay = withdrawScore.isEnableAlipay;
                        }
                        updateRegistration(2, withdrawScoreIsEnableAlipay);

                        // safeUnbox turns a null Boolean into false. A missing value therefore
                        // selects disable_round_button and disables mboundView10, the same as an
                        // explicit false.
                        if (withdrawScoreIsEnableAlipay != null) {
                            // read withdrawScore.isEnableAlipay.get()
                            withdrawScoreIsEnableAlipayGet = withdrawScoreIsEnableAlipay.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.isEnableAlipay.get())
                        androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGet = androidx.databinding.ViewDataBinding.safeUnbox(withdrawScoreIsEnableAlipayGet);
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.isEnableAlipay.get())) ? (@drawable/blue_round_button) : (@drawable/disable_round_button)
                        androidViewViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGetAnyMBlueRoundButtonMDisableRoundButton = ((androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.blue_round_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.disable_round_button)));
                    }
                // No unboxing is needed here; the String, possibly null, goes straight to
                // mboundView7 in the write phase.
                if((dirtyFlags & 0x1808L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.withdrawMoney
                            withdrawScoreWithdrawMoney = withdrawScore.withdrawMoney;
                        }
                        updateRegistration(3, withdrawScoreWithdrawMoney);

                        if (withdrawScoreWithdrawMoney != null) {
                            // read withdrawScore.withdrawMoney.get()
                            withdrawScoreWithdrawMoneyGet = withdrawScoreWithdrawMoney.get();
                        }
                }
                // Slot 4 tracks clearMoneyIconVisible; as with the other Integer fields, a null
                // value unboxes to 0 and shows clearIcon.
                if((dirtyFlags & 0x1810L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.clearMoneyIconVisible
                            withdrawScoreClearMoneyIconVisible = withdrawScore.clearMoneyIconVisible;
                        }
                        updateRegistration(4, withdrawScoreClearMoneyIconVisible);

                        if (withdrawScoreClearMoneyIconVisible != null) {
                            // read withdrawScore.clearMoneyIconVisible.get()
                            withdrawScoreClearMoneyIconVisibleGet = withdrawScoreClearMoneyIconVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.clearMoneyIconVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreClearMoneyIconVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(withdrawScoreClearMoneyIconVisibleGet);
                }
                // The Drawable is passed through as is; a null value clears mboundView3's image.
                if((dirtyFlags & 0x1820L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.withdrawIcon
                            withdrawScoreWithdrawIcon = withdrawScore.withdrawIcon;
                        }
                        updateRegistration(5, withdrawScoreWithdrawIcon);

                        if (withdrawScoreWithdrawIcon != null) {
                            // read withdrawScore.withdrawIcon.get()
                            withdrawScoreWithdrawIconGet = withdrawScoreWithdrawIcon.get();
                        }
                }
                // Slot 6 feeds withdrawScoreRule text to mboundView2.
                if((dirtyFlags & 0x1840L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.withdrawScoreRule
                            withdrawScoreWithdrawScoreRule = withdrawScore.withdrawScoreRule;
                        }
                        updateRegistration(6, withdrawScoreWithdrawScoreRule);

                        if (withdrawScoreWithdrawScoreRule != null) {
                            // read withdrawScore.withdrawScoreRule.get()
                            withdrawScoreWithdrawScoreRuleGet = withdrawScoreWithdrawScoreRule.get();
                        }
                }
                // Slot 7 feeds withdrawMaxMoney text to middleTipe.
                if((dirtyFlags & 0x1880L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.withdrawMaxMoney
                            withdrawScoreWithdrawMaxMoney = withdrawScore.withdrawMaxMoney;
                        }
                        updateRegistration(7, withdrawScoreWithdrawMaxMoney);

                        if (withdrawScoreWithdrawMaxMoney != null) {
                            // read withdrawScore.withdrawMaxMoney.get()
                            withdrawScoreWithdrawMaxMoneyGet = withdrawScoreWithdrawMaxMoney.get();
                        }
                }
                // Slot 8 feeds totalScore text to mboundView1.
                if((dirtyFlags & 0x1900L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.totalScore
                            withdrawScoreTotalScore = withdrawScore.totalScore;
                        }
                        updateRegistration(8, withdrawScoreTotalScore);

                        if (withdrawScoreTotalScore != null) {
                            // read withdrawScore.totalScore.get()
                            withdrawScoreTotalScoreGet = withdrawScoreTotalScore.get();
                        }
                }
                // Slot 9 feeds alipayVisible, unboxed, to the visibility of mboundView5.
                if((dirtyFlags & 0x1a00L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.alipayVisible
                            withdrawScoreAlipayVisible = withdrawScore.alipayVisible;
                        }
                        updateRegistration(9, withdrawScoreAlipayVisible);

                        if (withdrawScoreAlipayVisible != null) {
                            // read withdrawScore.alipayVisible.get()
                            withdrawScoreAlipayVisibleGet = withdrawScoreAlipayVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.alipayVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreAlipayVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(withdrawScoreAlipayVisibleGet);
                }
                // Slot 10 feeds withdrawWayName text to mboundView4.
                if((dirtyFlags & 0x1c00L) != 0) {

                        if (withdrawScore != null) {
                            // read withdrawScore.withdrawWayName
                            withdrawScoreWithdrawWayName = withdrawScore.withdrawWayName;
                        }
                        updateRegistration(10, withdrawScoreWithdrawWayName);

                        if (withdrawScoreWithdrawWayName != null) {
                            // read withdrawScore.withdrawWayName.get()
                            withdrawScoreWithdrawWayNameGet = withdrawScoreWithdrawWayName.get();
                        }
                }
        }
        // The write phase reuses the read masks, so each view is written only when its value was
        // re-read above; skipped values keep their null, 0 or false defaults and are never
        // written.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.clearIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreClearMoneyIconVisibleGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, withdrawScoreTotalScoreGet);
        }
        // Background and enabled state share the isEnableAlipay bit. True gives blue_round_button
        // and an enabled view, while false or null gives disable_round_button and a disabled one.
        // Both drawables are loaded through AppCompatResources with mboundView10's context.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidViewViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGetAnyMBlueRoundButtonMDisableRoundButton);
            this.mboundView10.setEnabled(androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreIsEnableAlipayGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreWechatVisibleGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, withdrawScoreWithdrawScoreRuleGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The same ImageView is also written at the next step. Because image and visibility
            // use different masks, a change to one does not rewrite the other.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, withdrawScoreWithdrawIconGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreWithdrawIconVisibleGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, withdrawScoreWithdrawWayNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawScoreAlipayVisibleGet);
        }
        // Runs after every edit round trip too. setText skips the write when the text is
        // unchanged, which keeps the cursor where the user left it.
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, withdrawScoreWithdrawMoneyGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // One TextWatcher carries both the view model's onWithdrawMoneyChanged callback and
            // the inverse listener that copies text into withdrawMoney. It is reinstalled only
            // when the view model changes or on a full refresh. With no view model the callback
            // slot is null, but the inverse listener stays attached and simply drops the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)withdrawScoreOnWithdrawMoneyChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            // Clicks on mboundView9 go to withdrawAllMoney on the current view model; a null
            // listener from the read phase removes the click handler.
            this.mboundView9.setOnClickListener(withdrawScoreWithdrawAllMoneyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Writes the withdrawMaxMoney text into the superclass view middleTipe.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleTipe, withdrawScoreWithdrawMaxMoneyGet);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model this stub forwards to; setValue replaces it in place on each rebind that
         * rebuilds listeners.
         */
        private com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel value;
        /**
         * Returns null for a null view model, so a caller that installs the result installs
         * nothing rather than a stub with no target.
         */
        public OnTextChangedImpl setValue(com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the TextWatcher arguments through unchanged: s is the new text, and count
         * characters starting at start replaced before old ones.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onWithdrawMoneyChanged(s, start, before, count);
        }
    }
    /**
     * Forwards clicks to withdrawAllMoney on the current view model, passing the clicked view. It
     * is cached and re-pointed the same way as OnTextChangedImpl.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel value;
        /**
         * Same rule as OnTextChangedImpl.setValue: a null view model yields null, so no click
         * listener is installed.
         */
        public OnClickListenerImpl setValue(com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.withdrawAllMoney(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawScore.withdrawIconVisible
        flag 1 (0x2L): withdrawScore.wechatVisible
        flag 2 (0x4L): withdrawScore.isEnableAlipay
        flag 3 (0x8L): withdrawScore.withdrawMoney
        flag 4 (0x10L): withdrawScore.clearMoneyIconVisible
        flag 5 (0x20L): withdrawScore.withdrawIcon
        flag 6 (0x40L): withdrawScore.withdrawScoreRule
        flag 7 (0x80L): withdrawScore.withdrawMaxMoney
        flag 8 (0x100L): withdrawScore.totalScore
        flag 9 (0x200L): withdrawScore.alipayVisible
        flag 10 (0x400L): withdrawScore.withdrawWayName
        flag 11 (0x800L): withdrawScore
        flag 12 (0x1000L): null
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.isEnableAlipay) ? @drawable/blue_round_button : @drawable/disable_round_button
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(withdrawScore.isEnableAlipay) ? @drawable/blue_round_button : @drawable/disable_round_button
    flag mapping end*/
}
