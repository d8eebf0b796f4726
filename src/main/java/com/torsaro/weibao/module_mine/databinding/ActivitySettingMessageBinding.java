/*
 * Holds typed references to the views of the activity_setting_message layout: four plain View
 * lines and four Switch widgets under a ConstraintLayout root. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each child by id and builds the binding only when
 * all eight are found; otherwise it throws, naming the first id that was absent. Callers then read
 * the public final fields, and getRoot returns the root that bind was given.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivitySettingMessageBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it receives to that class. A root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * line1 to line4 come from ids line_1 to line_4. They are held as plain View, so only View
     * methods are available on them without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    /**
     * The four switches come from ids switch_kunren, switch_maint, switch_stoppage and
     * switch_unsafe. None can be null here, because bind throws before it reaches the constructor
     * if any one is absent.
     */
    @NonNull
    public final Switch switchKunren;

    @NonNull
    public final Switch switchMaint;

    @NonNull
    public final Switch switchStoppage;

    @NonNull
    public final Switch switchUnsafe;

    /**
     * Private, so every instance goes through bind's checks. The constructor only stores the
     * references.
     */
    private ActivitySettingMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
                                          @NonNull View line2, @NonNull View line3, @NonNull View line4,
                                          @NonNull Switch switchKunren, @NonNull Switch switchMaint,
                                          @NonNull Switch switchStoppage, @NonNull Switch switchUnsafe) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.switchKunren = switchKunren;
        this.switchMaint = switchMaint;
        this.switchStoppage = switchStoppage;
        this.switchUnsafe = switchUnsafe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout_ attributes into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams that suit
        // parent, and leaves the adding to the next step. When attachToParent is true, parent must
        // be non-null, since addView is called on it.
        View view = inflater.inflate(R.layout.activity_setting_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
        // Records which lookup failed. The ids are checked in the alphabetical order of the field
        // names, so the error names the first missing view in that order, not the first one in the
        // layout.
        int id;
        View line1 = ViewBindings.findChildViewById(rootView, R.id.line_1);
        if (line1 != null) {
            View line2 = ViewBindings.findChildViewById(rootView, R.id.line_2);
            if (line2 != null) {
                View line3 = ViewBindings.findChildViewById(rootView, R.id.line_3);
                if (line3 != null) {
                    View line4 = ViewBindings.findChildViewById(rootView, R.id.line_4);
                    if (line4 != null) {
                        Switch switchKunren = ViewBindings.findChildViewById(rootView, R.id.switch_kunren);
                        if (switchKunren != null) {
                            Switch switchMaint = ViewBindings.findChildViewById(rootView, R.id.switch_maint);
                            if (switchMaint != null) {
                                Switch switchStoppage = ViewBindings.findChildViewById(rootView, R.id.switch_stoppage);
                                if (switchStoppage != null) {
                                    Switch switchUnsafe = ViewBindings.findChildViewById(rootView, R.id.switch_unsafe);
                                    if (switchUnsafe != null) {
                                        // Reached only when all eight lookups return non-null. The
                                        // cast is the last step, so a root of the wrong type is
                                        // detected only after every child has been found.
                                        return new ActivitySettingMessageBinding((ConstraintLayout) rootView,
                                                line1, line2, line3, line4, switchKunren, switchMaint,
                                                switchStoppage, switchUnsafe);
                                    }
                                    id = R.id.switch_unsafe;
                                } else {
                                    id = R.id.switch_stoppage;
                                }
                            } else {
                                id = R.id.switch_maint;
                            }
                        } else {
                            id = R.id.switch_kunren;
                        }
                    } else {
                        id = R.id.line_4;
                    }
                } else {
                    id = R.id.line_3;
                }
            } else {
                id = R.id.line_2;
            }
        } else {
            id = R.id.line_1;
        }
        // Example: if line_1 and line_2 are found but line_3 is not, id becomes R.id.line_3, and
        // the message ends with that id's full resource name in package:id/line_3 form. The
        // switches are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
