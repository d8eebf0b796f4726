/*
 * Shows projects as expandable group rows, each holding a nested list of its lifts, with a
 * single-pick lift selection. Each group holder owns one LiftAdapter, created in
 * onCreateViewHolder. Binding swaps in that project's lifts and sets the arrow, divider and list
 * visibility from expandStateMap. Clicking a group row flips its map entry and refreshes the row.
 * A lift click is sent back through handleChildToggleSelect using the group's current adapter
 * position.
 */
package com.torsaro.weibao.module_task.activity.urgent

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.GroupPositionRecyclerSelectAdapter
import com.torsaro.weibao.lib_base.utils.PickMode
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo.ProjectLiftInfo
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.TaskLayoutSelectGroupBinding

class ProjectAdapter(
    context: Context,
    recyclerView: RecyclerView,
    dataList: MutableList<UnitDepartProjectInfo>
) : GroupPositionRecyclerSelectAdapter<UnitDepartProjectInfo, ProjectLiftInfo, WyBase_RecyclerView_ViewHolder<TaskLayoutSelectGroupBinding>>(
    context,
    recyclerView,
    dataList,
    false,
    PickMode.Mode_Single
) {

    /**
     * Expanded state keyed by adapter position. A position with no entry counts as collapsed.
     */
    var expandStateMap = HashMap<Int, Boolean>()

    init {
        // Only the first group starts out expanded.
        expandStateMap[0] = true
    }

    override fun getGroupChildList(groupPosition: Int): MutableList<ProjectLiftInfo>? {
        return mListData[groupPosition].projectLift
    }

    override fun getChild(groupPosition: Int, childPosition: Int): ProjectLiftInfo {
        return mListData[groupPosition].projectLift[childPosition]
    }


    override fun getGroupChildAdapter(
        groupPosition: Int,
        t: WyBase_RecyclerView_ViewHolder<TaskLayoutSelectGroupBinding>?
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        // The nested adapter is reached through the holder's binding, so this returns null when no
        // holder is passed.
        return t?.extra?.recy?.adapter
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WyBase_RecyclerView_ViewHolder<TaskLayoutSelectGroupBinding> {
        val binding = TaskLayoutSelectGroupBinding.inflate(mInflater, parent, false)
        binding.root.tag = binding
        val holder = WyBase_RecyclerView_ViewHolder<TaskLayoutSelectGroupBinding>(binding.root).apply {
            this.extra = binding
        }

        //---------------------------------------------------
        // 梯
        //---------------------------------------------------
        val liftAdapter = LiftAdapter(
            mContext, emptyList(),
            PickMode.Mode_Single
        ) {
            // The position is read at click time rather than captured at creation, because the
            // holder is reused for different groups.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@LiftAdapter

            // If the toggle is flagged as an item click and that lift is already selected, nothing
            // happens. Otherwise the group and child positions go to handleChildToggleSelect.
            if (isChildSelected(position, it.position) && it.isClickItem)
                return@LiftAdapter
            handleChildToggleSelect(position, it.position)
        }
        binding.recy.adapter = liftAdapter
        binding.recy.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val itemDecoration =
            LinearLayoutManagerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mContext, R.drawable.horizontal_divider)?.let {
            // Insets the divider 12dp from the left. If the drawable cannot be loaded, the
            // decoration keeps its default.
            val paddingLeft = Utils.dip2px(12f)
            itemDecoration.setDrawable(InsetDrawable(it, paddingLeft, 0, 0, 0))
        }
        binding.recy.addItemDecoration(itemDecoration)

        binding.root.rxThrottleClick {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@rxThrottleClick
            //是否展开
            val isExpand = expandStateMap[position] ?: false
            expandStateMap[position] = !isExpand
            // When the row's holder is found, its list is shown or hidden at once, and
            // notifyItemChanged rebinds it so the arrow and divider follow the map. When no holder
            // is found, the map change takes effect on the next bind.
            val vh = searchItemViewHolder(position)
            if (vh != null) {
                //更新显示
                vh.extra.recy.visibility = if (isExpand) View.GONE else View.VISIBLE
                //更新图标
                notifyItemChanged(position)
            }
        }

        return holder
    }

    override fun bindItemViewHolder(
        holder: WyBase_RecyclerView_ViewHolder<TaskLayoutSelectGroupBinding>,
        position: Int
    ) {
        val info = mListData[position]
        val binding = holder.extra

        binding.imgChk.visibility = View.GONE
        binding.tvName.text = info.projectName

        //是否展开
        val isExpand = expandStateMap[position] ?: false
        if (isExpand) {
            binding.imgExpand.setImageResource(R.drawable.common_icon_arrow_up_gray)
            binding.viewDivider.visibility = View.VISIBLE
            binding.recy.visibility = View.VISIBLE
        } else {
            binding.imgExpand.setImageResource(R.drawable.common_icon_arrow_down_gray)
            binding.viewDivider.visibility = View.GONE
            binding.recy.visibility = View.GONE
        }

        //---------------------------------------------------
        // 梯
        //---------------------------------------------------
        val adapter = binding.recy.adapter
        if (adapter is LiftAdapter) {
            // Each bind replaces the nested list, so a reused holder shows this project's lifts. A
            // null lift list becomes empty.
            adapter.replaceListData(info.projectLift ?: emptyList())
        }

    }
}
