/*
 * Holds a typed reference to the single name text view of an elevator selection row under a
 * ConstraintLayout root. inflate loads item_self_repair_lift and calls bind, which needs only one
 * lookup and so uses a plain if check instead of a labeled block. A returned binding always has a
 * non-null tvName.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * <p>请选择电梯列表</p>
 */
public final class ItemSelfRepairLiftBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemSelfRepairLiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelfRepairLiftBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelfRepairLiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false builds the parent's LayoutParams but returns the row
        // root; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_self_repair_lift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelfRepairLiftBinding bind(@NonNull View rootView) {
        int id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        // An absent tv_name is reported with its full resource name; no binding is returned.
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemSelfRepairLiftBinding((ConstraintLayout) rootView, tvName);
    }
}
