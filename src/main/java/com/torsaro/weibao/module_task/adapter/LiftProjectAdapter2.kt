/*
 * Lists projects as expandable rows, each showing the project name, its lift count and a nested
 * list of its lifts. Row bindings travel through the view tag to the holder's extra. Expand state
 * lives on each ProjectLiftsResponse.isExpand. Clicking a title animates the arrow, flips that
 * flag when the animation ends and collapses the row last opened, which lastOpenPosition tracks.
 * Clicking a lift in the nested AddTaskLiftAdapter passes that lift to itemClickCallback.
 */
package com.torsaro.weibao.module_task.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse
import com.torsaro.weibao.lib_network.bull.response.ProjectLiftsResponse
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ItemLiftProjectBinding

import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.atomic.AtomicInteger

class LiftProjectAdapter2(
    private val mhost: Context,
    private val mTaskType: Int = 1,
    list: MutableList<ProjectLiftsResponse>,
    private val itemClickCallback: Consumer<LiftsResponse>)
    : WyBase_RecyclerView_Adapter<ProjectLiftsResponse, ItemLiftProjectBinding>(mhost, list) {

    /**
     * Holds the position of the row last opened by a click. It starts at 0, so row 0 counts as the
     * previously open row until another row is opened.
     */
    var lastOpenPosition = AtomicInteger(0)

    init {

        setViewHolderCreateHandler(object : ViewHolderCreateHandler<ItemLiftProjectBinding> {
            override fun createViewHolderExtra(
                holder: WyBase_RecyclerView_ViewHolder<ItemLiftProjectBinding>,
                viewType: Int
            ): ItemLiftProjectBinding {
                var binding = holder.itemView.tag as ItemLiftProjectBinding
                return binding
            }

        })

    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        val binding = ItemLiftProjectBinding.inflate(mInflater, parent, false)
        binding.root.tag = binding
        return binding.root
    }

    override fun onBindViewHolder(
        itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemLiftProjectBinding>,
        position: Int
    ) {
        val binding = itemViewHolder!!.extra
        val response = mListData[position]

        val context = binding.root.context

        val projectName = response.projectName
        val liftCount = response.liftPageDTOS.size
        val liftMutableList = response.liftPageDTOS

        binding.tvTitle.text = projectName
        binding.tvCount.text = liftCount.toString()

        // Binding reapplies the stored state without animation. An expanded row gets a 180-degree
        // arrow, visible lifts and a blue title; a collapsed row gets 0 degrees, hidden lifts and
        // the main title color.
        if (response.isExpand) {
            binding.ivExpand.rotation = 180f
            binding.llLifts.visibility = View.VISIBLE
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.default_blue_color))
        } else {
            binding.ivExpand.rotation = 0f
            binding.llLifts.visibility = View.GONE
            binding.tvTitle.setTextColor(context.resources.getColor(R.color.main_text_title))
        }

        binding.clTitle.setOnClickListener setOnClickListener@{
            // A project with no lifts cannot be expanded or collapsed by clicking.
            if (liftCount <= 0) {
                return@setOnClickListener
            }
            if (response.isExpand) {
                //收起
                binding.llLifts.visibility = View.GONE
                // The lift list hides at once, but isExpand flips only in withEndAction after the
                // 200 ms rotation, so the flag keeps its old value while the arrow turns.
                binding.ivExpand.animate().rotation(0f)
                    .setDuration(200)
                    .withStartAction {
                        binding.ivExpand.isEnabled = false
                    }
                    .withEndAction {
                        binding.ivExpand.isEnabled = true
                        response.isExpand = !response.isExpand
                        binding.tvTitle.setTextColor(context.resources.getColor(R.color.main_text_title))
                    }
                    .start()

            } else {
                // For example, with lastOpenPosition 0, opening row 2 sets row 0's isExpand to
                // false, rebinds row 0 as collapsed and records 2. Opening row 2 again later skips
                // this step.
                if (lastOpenPosition.get() != position) {
                    //将上一个打开的 收起
                    if (lastOpenPosition.get() < mListData.size) {
                        mListData[lastOpenPosition.get()].isExpand = false
                    }
                    notifyItemChanged(lastOpenPosition.get())
                    lastOpenPosition.set(position)
                }

                binding.llLifts.visibility = View.VISIBLE
                binding.ivExpand.animate().rotation(180f)
                    .setDuration(200)
                    .withStartAction {
                        binding.ivExpand.isEnabled = false
                    }
                    .withEndAction {
                        binding.ivExpand.isEnabled = true
                        response.isExpand = !response.isExpand
                        binding.tvTitle.setTextColor(context.resources.getColor(R.color.default_blue_color))
                    }
                    .start()
            }

        }
        // A new nested adapter is built on every bind. Its host and position arguments are
        // ignored, and only the lift item reaches itemClickCallback.
        val listAdapter = AddTaskLiftAdapter(liftMutableList) { host, position, item ->
            itemClickCallback.accept(item)
        }
        // The nested adapter receives the constructor's task type, which defaults to 1.
        listAdapter.setTaskType(mTaskType)
        binding.rvLift.adapter = listAdapter



    }

}
