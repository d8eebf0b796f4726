/*
 * Gives every item the same offsets whatever its position. With spaces 10 and 8, each item gets 10
 * pixels on its right and 8 below, the last column and last row included.
 */
package com.torsaro.wuye.lib_base.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格/流式列表的项目间距：每一项右边和下边留出间距（像素）
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridItemDecoration(Context context, int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, horizontalSpace, verticalSpace);
    }
}
