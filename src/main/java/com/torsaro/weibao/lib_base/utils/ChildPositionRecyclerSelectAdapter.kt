/*
 * Turns taps on list items into selection events for a single-choice or multi-choice list,
 * reported through a callback as an ItemToggleInfo. The adapter stores no selection itself: the
 * predicate tells it whether an index is selected. Subclasses create the holders,
 * onCreateViewHolder sends each tap to clickItem, and clickItem works out which events to send.
 */
package com.torsaro.weibao.lib_base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torsaro.weibao.lib_base.utils.view.click

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

abstract class ChildPositionRecyclerSelectAdapter<T : RecyclerView.ViewHolder, R>(
    context: Context,
    listData: List<R>,
    pickMode: PickMode,
    callback: Consumer<ItemToggleInfo>?,
    selectPredicate: Predicate<Int>
) : RecyclerView.Adapter<T>() {
    val TAG = javaClass.simpleName
    protected var mInflater: LayoutInflater = LayoutInflater.from(context)
    protected var mContext: Context = context
    protected var mListData = listData
    protected var mPickMode = pickMode

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): T

    /**
     * Returning true consumes the tap, so clickItem is not called.
     */
    open fun onInterceptItemClick(itemView: View, position: Int): Boolean {
        return false
    }

    private var mCallback: Consumer<ItemToggleInfo>? = callback
    private var mSelectPredicate = selectPredicate
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val holder = createItemHolder(parent, viewType)
        holder.itemView.click {
            // The position is read when the tap happens rather than when the item is bound.
            // NO_POSITION means the holder is no longer tied to an item in the list.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                if (!onInterceptItemClick(it, position)) {
                    clickItem(position)
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    fun clickItem(position: Int) {
        // Out-of-range positions are ignored; an empty list gives the empty range 0..-1.
        if (position in 0..mListData.size - 1) {
            if (mPickMode == PickMode.Mode_Multi) {
                // Sends the opposite of the current state, e.g. a selected index 2 yields (2,
                // false).
                mCallback?.accept(ItemToggleInfo(position, !mSelectPredicate.test(position)))
            } else {
                // Single mode: deselect every other selected item before selecting this one
                for (i in 0 until itemCount) {
                    if (position != i && mSelectPredicate.test(i)) {
                        mCallback?.accept(ItemToggleInfo(i, false))
                    }
                }
                // The tapped item is always reported as selected, so a tap in single mode never
                // clears it.
                mCallback?.accept(ItemToggleInfo(position, true))
            }
        }
    }

    fun replaceListData(newListData: List<R>?) {
        if (newListData == null) {
            return
        }
        val size = mListData.size
        // The list is emptied before the removal notice so that getItemCount matches the removed
        // range.
        mListData = listOf()
        notifyItemRangeRemoved(0, size)
        mListData = newListData
        notifyItemRangeInserted(0, newListData.size)
    }
}
