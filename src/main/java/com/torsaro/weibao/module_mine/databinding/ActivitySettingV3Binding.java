/*
 * Binds the activity_setting_v3 layout, whose CoordinatorLayout root holds a toolbar, two buttons,
 * a LinearLayout and six included rows. inflate creates the tree, and bind resolves ten children
 * by id in a fixed order. As soon as each row is found, bind wraps it: five rows in
 * ItemSettingCommonBinding and one in ItemSettingPasswordBinding, so users reach the rows' inner
 * views through these nested objects. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, and no partial binding is returned.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivitySettingV3Binding implements ViewBinding {
    /**
     * Kept as a CoordinatorLayout, because bind casts its argument to that class in the final
     * constructor call.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * about, message, upload, video and voice all use the ItemSettingCommonBinding type. Each one
     * is built over the child view with the matching id.
     */
    @NonNull
    public final ItemSettingCommonBinding about;

    /**
     * Found by id btn_account_cancel, as the second check in bind.
     */
    @NonNull
    public final Button btnAccountCancel;

    /**
     * Found by id btn_logout. Like the other button, it is looked up from the root directly rather
     * than through llAction.
     */
    @NonNull
    public final Button btnLogout;

    /**
     * Container found by id ll_action. The binding holds it only as a LinearLayout and records
     * nothing about which views it contains.
     */
    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final ItemSettingCommonBinding message;

    /**
     * The only row typed as ItemSettingPasswordBinding rather than the common row binding. It is
     * built from the view with id password.
     */
    @NonNull
    public final ItemSettingPasswordBinding password;

    /**
     * This is the androidx.appcompat Toolbar, not the framework class, so it is the type that
     * AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ItemSettingCommonBinding upload;

    @NonNull
    public final ItemSettingCommonBinding video;

    @NonNull
    public final ItemSettingCommonBinding voice;

    /**
     * Private, so the only way in is bind, after every reference has been checked for null.
     */
    private ActivitySettingV3Binding(@NonNull CoordinatorLayout rootView,
                                     @NonNull ItemSettingCommonBinding about,
                                     @NonNull Button btnAccountCancel,
                                     @NonNull Button btnLogout,
                                     @NonNull LinearLayout llAction,
                                     @NonNull ItemSettingCommonBinding message,
                                     @NonNull ItemSettingPasswordBinding password,
                                     @NonNull Toolbar toolbar,
                                     @NonNull ItemSettingCommonBinding upload,
                                     @NonNull ItemSettingCommonBinding video,
                                     @NonNull ItemSettingCommonBinding voice) {
        this.rootView = rootView;
        this.about = about;
        this.btnAccountCancel = btnAccountCancel;
        this.btnLogout = btnLogout;
        this.llAction = llAction;
        this.message = message;
        this.password = password;
        this.toolbar = toolbar;
        this.upload = upload;
        this.video = video;
        this.voice = voice;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingV3Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Here parent is used only for LayoutParams; the attaching is done below. A true
        // attachToParent therefore requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_setting_v3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySettingV3Binding bind(@NonNull View rootView) {
        // Set by whichever else branch runs first. The ten ids are checked in the alphabetical
        // order of the field names.
        int id;
        View about = ViewBindings.findChildViewById(rootView, R.id.about);
        if (about != null) {
            // Each included row is wrapped right after its own lookup, so the nested bind calls
            // run in the same order as the outer checks. A wrapped row is simply dropped if a
            // later check fails and the method throws.
            ItemSettingCommonBinding aboutBinding = ItemSettingCommonBinding.bind(about);
            Button btnAccountCancel = ViewBindings.findChildViewById(rootView, R.id.btn_account_cancel);
            if (btnAccountCancel != null) {
                Button btnLogout = ViewBindings.findChildViewById(rootView, R.id.btn_logout);
                if (btnLogout != null) {
                    LinearLayout llAction = ViewBindings.findChildViewById(rootView, R.id.ll_action);
                    if (llAction != null) {
                        View message = ViewBindings.findChildViewById(rootView, R.id.message);
                        if (message != null) {
                            ItemSettingCommonBinding messageBinding = ItemSettingCommonBinding.bind(message);
                            View password = ViewBindings.findChildViewById(rootView, R.id.password);
                            if (password != null) {
                                ItemSettingPasswordBinding passwordBinding = ItemSettingPasswordBinding.bind(password);
                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                if (toolbar != null) {
                                    View upload = ViewBindings.findChildViewById(rootView, R.id.upload);
                                    if (upload != null) {
                                        ItemSettingCommonBinding uploadBinding = ItemSettingCommonBinding.bind(upload);
                                        View video = ViewBindings.findChildViewById(rootView, R.id.video);
                                        if (video != null) {
                                            ItemSettingCommonBinding videoBinding = ItemSettingCommonBinding.bind(video);
                                            View voice = ViewBindings.findChildViewById(rootView, R.id.voice);
                                            if (voice != null) {
                                                ItemSettingCommonBinding voiceBinding = ItemSettingCommonBinding.bind(voice);
                                                // All ten lookups succeeded. The constructor
                                                // receives the nested bindings, not the raw row
                                                // views.
                                                return new ActivitySettingV3Binding((CoordinatorLayout) rootView,
                                                        aboutBinding,
                                                        btnAccountCancel,
                                                        btnLogout,
                                                        llAction,
                                                        messageBinding,
                                                        passwordBinding,
                                                        toolbar,
                                                        uploadBinding,
                                                        videoBinding,
                                                        voiceBinding);
                                            }
                                            id = R.id.voice;
                                        } else {
                                            id = R.id.video;
                                        }
                                    } else {
                                        id = R.id.upload;
                                    }
                                } else {
                                    id = R.id.toolbar;
                                }
                            } else {
                                id = R.id.password;
                            }
                        } else {
                            id = R.id.message;
                        }
                    } else {
                        id = R.id.ll_action;
                    }
                } else {
                    id = R.id.btn_logout;
                }
            } else {
                id = R.id.btn_account_cancel;
            }
        } else {
            id = R.id.about;
        }
        // Example: if about, btn_account_cancel and btn_logout are present but ll_action is not,
        // the fourth check fails and id becomes R.id.ll_action. The message then ends with that
        // id's full resource name, and message, password and the later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
