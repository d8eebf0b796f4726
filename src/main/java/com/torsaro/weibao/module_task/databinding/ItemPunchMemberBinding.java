/*
 * Holds typed references to the four child views of a member row whose root is a ConstraintLayout.
 * inflate builds the tree from item_punch_member and hands it to bind. bind looks up the avatar,
 * the name container, the department text and the name text, in that order. It returns a binding
 * only when all four exist; otherwise it throws, naming the first id it failed to find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * <p>成员</p>
 */
public final class ItemPunchMemberBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvName;

    /**
     * Private so that construction goes through bind, which has already verified each view.
     */
    private ItemPunchMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
                                   @NonNull LinearLayout llName, @NonNull TextView tvDepartment,
                                   @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llName = llName;
        this.tvDepartment = tvDepartment;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPunchMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPunchMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's LayoutParams and still
        // returns the row root; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_punch_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPunchMemberBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break the error names the view that was
        // absent.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.tv_department;
            TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemPunchMemberBinding((ConstraintLayout) rootView, ivAvatar, llName, tvDepartment,
                    tvName);
        }
        // Builds the message from the full resource name of the failed id, for example the ll_name
        // entry when the avatar is found but the name container is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
