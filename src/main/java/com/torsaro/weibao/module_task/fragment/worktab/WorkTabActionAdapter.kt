/*
 * RecyclerView adapter for work-tab action tiles: each tile shows an icon, a name and an optional
 * badge, and taps go to the supplied callback. createItemView inflates the row binding and stores
 * it in the root view's tag. The holder creation handler reads the binding back from that tag,
 * attaches a throttled click listener and returns the binding to the base adapter.
 * onBindViewHolder reads the binding from holder.extra.
 */
package com.torsaro.weibao.module_task.fragment.worktab

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.bean.ServiceActionAB
import com.torsaro.weibao.module_task.databinding.ItemWorktabActionsBinding

import io.reactivex.rxjava3.functions.Consumer

class WorkTabActionAdapter(
    var context: Context,
    var list: List<ServiceActionAB>,
    private val itemClickCallback: Consumer<ServiceActionAB>
) :
    WyBase_RecyclerView_Adapter<ServiceActionAB, ItemWorktabActionsBinding>(
        context,
        list
    ) {
    init {
        setViewHolderCreateHandler { holder, _ ->
            val rowBinding = holder.itemView.tag as ItemWorktabActionsBinding
            holder.itemView.rxThrottleClick {
                // The position is read when the click happens rather than when the holder is made,
                // so recycled or moved rows resolve to their current item. getOrNull turns
                // out-of-range values such as -1 into null, and a null match is ignored.
                val pos = holder.layoutPosition
                val ab = mListData.getOrNull(pos)
                if (ab != null) {
                    itemClickCallback.accept(ab)
                }
            }
            rowBinding
        }
    }

    /**
     * The view must sit in a ConstraintLayout, or the cast throws; setting layoutParams again
     * applies the new margin.
     */
    private fun setMargeStart(view: View, start: Int) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = start
        view.layoutParams = layoutParams
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        val rlb = ItemWorktabActionsBinding.inflate(
            mInflater, parent, false
        )
        rlb.root.tag = rlb
        return rlb.root
    }

    override fun onBindViewHolder(
        itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemWorktabActionsBinding>,
        position: Int
    ) {
        val rlb = itemViewHolder.extra
        val ab = mListData.get(position)
        Log.i("WkactAdpt", "onBindViewHolder: ${ab.name}:${ab.markType}->${ab.markExpire}")
        rlb.ivAction.setImageResource(ab.imageSrc)
        rlb.tvName.setText(ab.name)
        if (ab.isShowMark) {
            // The badge is chosen from markType as an Int: 1 gives "new", 2 gives "wait", and any
            // other value gives "hot". For example, 5 shows the hot badge.
            when (ab.markType.toInt()) {
                1 -> {
                    // 新功能
                    rlb.imgLable.visibility = View.VISIBLE
                    // Every branch sets both badge views because holders are recycled and may
                    // still show the last item's badge.
                    rlb.imgWait.visibility = View.GONE
                    rlb.imgLable.setImageResource(R.drawable.ic_worktab_mark_new)
                    // 30 dp is converted to pixels before it is used as the start margin.
                    setMargeStart(rlb.imgLable, Utils.dip2px(30f))
                }
                2 -> {
                    // 待成真
                    rlb.imgLable.visibility = View.GONE
                    rlb.imgWait.visibility = View.VISIBLE
                    // The wait badge uses its own view and leaves the margin unchanged.
                    rlb.imgWait.setImageResource(R.drawable.ic_worktab_mark_wait)
                }
                else -> {
                    // 其他标签显示热点
                    rlb.imgLable.visibility = View.VISIBLE
                    rlb.imgWait.visibility = View.GONE
                    rlb.imgLable.setImageResource(R.drawable.ic_worktab_mark_hot)
                    setMargeStart(rlb.imgLable, Utils.dip2px(30f))
                }
            }
        } else {
            // With marks turned off, both badges are hidden so a recycled row drops any old badge.
            rlb.imgLable.visibility = View.GONE
            rlb.imgWait.visibility = View.GONE
        }
    }
}
