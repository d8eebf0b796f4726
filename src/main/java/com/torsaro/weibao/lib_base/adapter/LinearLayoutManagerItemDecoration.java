/*
 * Passes the context and orientation unchanged to DividerItemDecoration and adds no behaviour of
 * its own; an orientation other than HORIZONTAL or VERTICAL makes the parent throw.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * LinearLayoutManager 列表的项目间隔：每一项之后放置 setDrawable 设置的图形
 */
public class LinearLayoutManagerItemDecoration extends DividerItemDecoration {

    public LinearLayoutManagerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
