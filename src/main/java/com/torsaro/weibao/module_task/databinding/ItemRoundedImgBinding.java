/*
 * Holds typed references to a rounded-image item whose ConstraintLayout root contains a
 * ShapeableImageView and a count label. inflate loads item_rounded_img and passes the tree to
 * bind. bind finds the image, takes the root itself as the content layout, then finds the count
 * label. If either child lookup fails, it throws naming that id. Of the three public fields, only
 * img and tvCount come from child lookups.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torsaro.weibao.module_task.R;

public final class ItemRoundedImgBinding implements ViewBinding {
    /**
     * Private; getRoot returns the same object that layContent refers to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView img;

    /**
     * Holds the root view itself rather than a separate child, so changing this layout changes the
     * whole item.
     */
    @NonNull
    public final ConstraintLayout layContent;

    @NonNull
    public final TextView tvCount;

    /**
     * Private; bind supplies the root twice, once as rootView and once as layContent.
     */
    private ItemRoundedImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView img, @NonNull ConstraintLayout layContent,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.img = img;
        this.layContent = layContent;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundedImgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoundedImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root matching LayoutParams, and
        // attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rounded_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundedImgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img;
            ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // The root view itself is the content layout
            ConstraintLayout layContent = (ConstraintLayout) rootView;

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, the cast above for layContent throws
            // ClassCastException first.
            return new ItemRoundedImgBinding((ConstraintLayout) rootView, img, layContent, tvCount);
        }
        // Reports the full resource name of whichever of img or tv_count was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
