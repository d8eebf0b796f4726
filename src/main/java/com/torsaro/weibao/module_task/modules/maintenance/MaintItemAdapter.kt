/*
 * Binds each maintenance item of one position to a row with its data, a state radio group, a photo
 * button and a tappable header. Every mode except NONE makes both the state buttons and the
 * pictures editable. Photo and header taps hand the host activity a MaintItemPositionInfo with the
 * item, its current adapter position and this adapter. The companion's state listener writes the
 * chosen state straight into the item object, so edits live in the shared item list and not in the
 * view.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.core.constants.MaintEditMode
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.module_task.bindingconvert.MaintModuleBindingAdapter
import com.torsaro.weibao.module_task.databinding.ItemWborderDoingComponentBinding

/**
 * 一个部位的维保项列表：每项可选状态（正常/维保/异常/无此项）、拍照，点击进入维保项详情。
 * 只有编辑模式下状态和照片可改。
 */
class MaintItemAdapter(
    private val activity: WbOrderActivityV2,
    private val editMode: MaintEditMode,
    private val items: List<MaintenanceItem>?
) : RecyclerView.Adapter<MaintItemAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemWborderDoingComponentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWborderDoingComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        val editable = editMode != MaintEditMode.NONE
        holder.binding.setData(item)
        holder.binding.setIsItemCanEdit(editable)
        holder.binding.setIsPictureCanEdit(editable)
        // Applies the new item's values now rather than on the next frame, before the radio group
        // gets its listener for this bind.
        holder.binding.executePendingBindings()
        // The item is looked up by bindingAdapterPosition when a button is checked, not captured
        // at bind time, so a recycled or moved row writes into the item it shows at that moment.
        setMaintItemStateListener(holder.binding.rdgComponentState.root as RadioGroup) { items[holder.bindingAdapterPosition] }
        holder.binding.tvTakePhoto.setOnClickListener {
            // The item is captured at bind time, while the position is read when the tap happens.
            activity.selectPicture(WbOrderActivityV2.MaintItemPositionInfo(item, holder.bindingAdapterPosition, this))
        }
        holder.binding.layoutHead.setOnClickListener {
            activity.gotoOrderDetailPage(WbOrderActivityV2.MaintItemPositionInfo(item, holder.bindingAdapterPosition, this))
        }
    }

    /**
     * A null list gives zero rows, so no row is bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    companion object {
        /**
         * 状态单选组的选择写回维保项（item 取当时的项，视图复用时仍指向正确的项）。
         */
        @JvmStatic
        fun setMaintItemStateListener(group: RadioGroup, item: () -> MaintenanceItem?) {
            group.setOnCheckedChangeListener { _, checkedId ->
                val maintItem = item() ?: return@setOnCheckedChangeListener
                // Each MaintItemState is matched by its button id from stateButtonId. A checked id
                // with no match, such as -1 when the group is cleared, changes nothing.
                val state = MaintItemState.values().firstOrNull { MaintModuleBindingAdapter.stateButtonId(it) == checkedId }
                    ?: return@setOnCheckedChangeListener
                // The state is written only when it differs, so rechecking the same button leaves
                // the item untouched.
                if (maintItem.state != state.state) {
                    maintItem.state = state.state
                }
            }
        }
    }
}
