/*
 * Holds a header row's view and looks up its children by id on every call; setText returns the
 * holder, so calls can be chained.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a header row of [HeaderRecyclerAndFooterWrapperAdapter]: finds its views by id.
 */
class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun getView(viewId: Int): View = itemView.findViewById(viewId)

    /**
     * The id must name a TextView inside this row; a null text leaves the view empty.
     */
    fun setText(viewId: Int, text: String?): ViewHolder {
        (getView(viewId) as TextView).text = text
        return this
    }
}
