/*
 * RecyclerView decoration that reserves space after every item except the last and draws the
 * divider drawable into it. getItemOffsets and onDraw share isLast, so the gap and the drawing
 * always agree; the drawable defaults to the theme's listDivider.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线，最后一项之后不画
 */
public class DividerItemDecorationWithoutLast extends RecyclerView.ItemDecoration {

    /**
     * Compared only with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    private Drawable mDivider;

    public DividerItemDecorationWithoutLast(Context context, int orientation) {
        mOrientation = orientation;
        // If the theme defines no listDivider the drawable is null, and the decoration then adds
        // no space and draws nothing.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With no adapter or no adapter position, e.g. a view being removed, the item counts as
        // last; with 5 items only position 4 is last.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.setEmpty();
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // Vertical lists get the drawable's height below each item, and horizontal lists get
            // its width to the right.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the divider under an item while the item animates.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
