/*
 * Wraps another adapter and places header rows before its rows, shifting positions by the header
 * count. Headers are added with setHeaderView in display order. A header's layout id is its view
 * type, so onCreateViewHolder inflates that layout into a ViewHolder. Subclasses then fill the
 * holder in onBindHeaderHolder with the data stored alongside. All other positions and view types
 * go to the inner adapter.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts header rows (each a layout id with its data) before the rows of [innerAdapter]. A header's
 * view type is its layout id; header rows are bound by [onBindHeaderHolder].
 */
abstract class HeaderRecyclerAndFooterWrapperAdapter(
    private val innerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parallel lists: index i of both describes header i, and both grow together only through
     * setHeaderView.
     */
    private val headerLayoutIds = ArrayList<Int>()
    private val headerDatas = ArrayList<Any?>()

    val headerViewCount: Int
        get() = headerLayoutIds.size

    /**
     * Always appends, so adding the same layout twice gives two headers; nothing is notified here,
     * so headers added after binding need a notify from the caller.
     */
    fun setHeaderView(layoutId: Int, data: Any?) {
        headerLayoutIds.add(layoutId)
        headerDatas.add(data)
    }

    abstract fun onBindHeaderHolder(holder: ViewHolder?, headerPos: Int, layoutId: Int, o: Any?)

    override fun getItemViewType(position: Int): Int {
        if (position < headerViewCount) {
            return headerLayoutIds[position]
        }
        // Shifts the position past the headers: with 2 headers, position 2 is the inner adapter's
        // position 0.
        return innerAdapter.getItemViewType(position - headerViewCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type equal to a header layout id is inflated here as a header row; every other
        // type is created by the inner adapter.
        if (headerLayoutIds.contains(viewType)) {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headerViewCount) {
            onBindHeaderHolder(holder as ViewHolder, position, headerLayoutIds[position], headerDatas[position])
            return
        }
        (innerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position - headerViewCount)
    }

    override fun getItemCount(): Int = headerViewCount + innerAdapter.itemCount
}
