/*
 * Turns taps on list items into calls to a callback that takes only the item index, for
 * single-choice or multi-choice lists. The callback gets the same call to select or to deselect,
 * so whoever receives it must flip the state using its own records. The predicate tells the
 * adapter which indexes are selected now. Subclasses create the holders, onCreateViewHolder sends
 * each tap to clickItem, and replaceListData swaps in a new list.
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

abstract class ChildRecyclerSelectAdapter<T : RecyclerView.ViewHolder, R>(
    context: Context,
    listData: List<R>,
    pickMode: PickMode,
    selectCallback: Consumer<Int>?,
    selectPredicate: Predicate<Int>
) : RecyclerView.Adapter<T>() {
    /**
     * The init block runs after this initializer and replaces the value with the pickMode
     * argument.
     */
    protected var mPickMode = PickMode.Mode_Multi
    val TAG = javaClass.simpleName
    protected var mInflater: LayoutInflater = LayoutInflater.from(context)
    protected var mContext: Context = context
    protected var mListData = listData

    init {
        mPickMode = pickMode
    }

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): T

    /**
     * Returning true consumes the tap, so clickItem is not called.
     */
    open fun onInterceptItemClick(itemView: View, position: Int): Boolean {
        return false
    }

    private var mSelectCallback: Consumer<Int>? = selectCallback
    private var mSelectPredicate = selectPredicate
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val holder = createItemHolder(parent, viewType)
        holder.itemView.click {
            // The position is read when the tap happens; NO_POSITION means the holder no longer
            // has an item.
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
        // Positions outside the list are dropped; for an empty list the range 0..-1 is empty.
        if (position in 0..mListData.size - 1) {
            if (mPickMode == PickMode.Mode_Multi) {
                mSelectCallback?.accept(position)
            } else {
                // Single mode: toggle off every other selected item before toggling this one
                for (i in 0 until itemCount) {
                    // Each other index that the predicate reports as selected gets its own call.
                    if (position != i && mSelectPredicate.test(i)) {
                        mSelectCallback?.accept(i)
                    }
                }
                // The tapped index is passed even if it is already selected.
                mSelectCallback?.accept(position)
            }
        }
    }

    fun replaceListData(newListData: List<R>?) {
        if (newListData == null) {
            return
        }
        val size = mListData.size
        // Emptying first keeps getItemCount in line with the removal notice.
        mListData = listOf()
        notifyItemRangeRemoved(0, size)
        mListData = newListData
        notifyItemRangeInserted(0, newListData.size)
    }
}
