/*
 * Adapter that lists a project's lifts as plain text rows, with the check image hidden and only
 * the lift name shown. Selection state and the toggle callback are handled by the base class.
 * ProjectAdapter creates one of these per group row with an empty list and swaps in that group's
 * lifts each time the row is bound.
 */
package com.torsaro.weibao.module_task.activity.urgent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.ChildPositionRecyclerSelectAdapter
import com.torsaro.weibao.lib_base.utils.ItemToggleInfo
import com.torsaro.weibao.lib_base.utils.PickMode
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo.ProjectLiftInfo
import com.torsaro.weibao.module_task.databinding.TaskItemSelectChildBinding
import io.reactivex.rxjava3.functions.Consumer

internal class LiftAdapter(
    context: Context,
    listData: List<ProjectLiftInfo>,
    mode: PickMode,
    callback: Consumer<ItemToggleInfo>,
) :
    ChildPositionRecyclerSelectAdapter<WyBase_RecyclerView_ViewHolder<TaskItemSelectChildBinding>, ProjectLiftInfo>(
        context,
        listData,
        mode,
        callback,
        { false }
    ) {

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): WyBase_RecyclerView_ViewHolder<TaskItemSelectChildBinding> {
        val binding = TaskItemSelectChildBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        // The binding is stored both as the root tag and as the holder's extra. onBindViewHolder
        // reads it back from extra, so holders must come from this method.
        binding.root.tag = binding
        val holder = WyBase_RecyclerView_ViewHolder<TaskItemSelectChildBinding>(binding.root).apply {
            this.extra = binding
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: WyBase_RecyclerView_ViewHolder<TaskItemSelectChildBinding>,
        position: Int
    ) {
        // The position indexes mListData directly, so it must lie within the list that
        // replaceListData last set.
        val info = mListData[position]
        val binding = holder.extra
        //隐藏选择框
        binding.imgChk.visibility = View.GONE
        binding.tvContent.text = info.liftName
    }
}
