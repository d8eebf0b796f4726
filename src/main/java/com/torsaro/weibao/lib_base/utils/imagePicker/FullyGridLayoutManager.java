/*
 * Only canScrollVertically is overridden, so the list never scrolls vertically by itself. Spans,
 * layout and measurement stay as GridLayoutManager does them.
 */
package com.torsaro.weibao.lib_base.utils.imagePicker;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动页面中、完整展开全部行的网格布局（自身不滚动）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
