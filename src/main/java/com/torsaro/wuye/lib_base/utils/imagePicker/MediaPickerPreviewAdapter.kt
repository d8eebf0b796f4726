/*
 * Shows a grid of picked images and videos, and can add empty "add" slots after them for picking
 * more. The item count and the binding both depend on two settings: DisplayMode chooses between
 * editing (add slots and delete buttons) and read-only preview, and AddPlaceHolderMode chooses
 * whether there is one add slot or the rest of the slots up to the limit are add slots. Any
 * position at or past the end of mListData is treated as an add slot. Clicks are sent to
 * ItemActionListener as positions, and the caller is left to change the list.
 */
package com.torsaro.wuye.lib_base.utils.imagePicker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.databinding.CommonItemMediaPickerDisplayBinding
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick

/**
 *  图片/视频预览Adapter
 */
class MediaPickerPreviewAdapter(private val activity: Activity, dataList: List<MediaResourceInfo>, private val mDisplayMode: DisplayMode, mMaxImgCount: Int, addPlaceHolderMode: AddPlaceHolderMode): BaseWy_RecyclerView_Adapter<MediaResourceInfo, CommonItemMediaPickerDisplayBinding>(activity, dataList) {

    private val TAG = "MediaPickerPreviewAdapter";
    private val mMaxImgCount:Int = mMaxImgCount;
    private val addPlaceHolderMode: AddPlaceHolderMode = addPlaceHolderMode;

    init {
        setViewHolderCreateHandler { holder, viewType ->
            val itemBinding = holder.itemView.tag as CommonItemMediaPickerDisplayBinding
            // Listeners are attached once, when the holder is created, so each click reads the
            // holder's current layout position rather than a position captured at bind time.
            setListener(holder, itemBinding)
            itemBinding
        }
    }

    // 设置监听
    private fun setListener(holder: BaseWy_RecyclerView_ViewHolder<CommonItemMediaPickerDisplayBinding>, binding: CommonItemMediaPickerDisplayBinding) {
        binding.root.rxThrottleClick {
            val adapterLayoutPosition = holder.getLayoutPosition()
            // 如果点击的是添加按钮
            if (adapterLayoutPosition >= mListData.size) {
                itemActionListener?.onItemAdd(adapterLayoutPosition)
            } else {
                itemActionListener?.onItemClick(adapterLayoutPosition)
            }
        }

        // ivImg is hidden on add slots, so this handler only fires for real media items.
        binding.ivImg.rxThrottleClick {
            val adapterLayoutPosition = holder.getLayoutPosition()
            itemActionListener?.onItemClick(adapterLayoutPosition)
        }

        binding.ivImgDelete.rxThrottleClick {
            val adapterLayoutPosition = holder.getLayoutPosition()
            itemActionListener?.onItemDelete(adapterLayoutPosition)
        }
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        val binding = CommonItemMediaPickerDisplayBinding.inflate(mInflater, parent, false)
        binding.root.tag = binding
        return binding!!.root
    }

    private var itemActionListener: ItemActionListener? = null

    fun setItemActionListener(listener: ItemActionListener) {
        itemActionListener = listener
    }

    /**
     * Example with limit 9 in TYPE_ADD: ONE with 3 items gives min(9, 4) = 4, which is three items
     * plus one add slot, and with 9 items it gives 9, so no add slot appears; MULTI always gives
     * 9.
     */
    override fun getItemCount(): Int {
        if (mDisplayMode == DisplayMode.TYPE_PREVIEW) {
            return mListData.size
        } else {
            if (addPlaceHolderMode == AddPlaceHolderMode.MULTI) {
                return mMaxImgCount
            } else {
                val lastHolderPosition = mListData.size + 1
                return minOf(mMaxImgCount, lastHolderPosition)
            }
        }
    }

    override fun onBindViewHolder(
        itemViewHolder: BaseWy_RecyclerView_ViewHolder<CommonItemMediaPickerDisplayBinding>,
        position: Int
    ) {

        val viewBinding = itemViewHolder.extra
        // getOrNull is needed because in TYPE_ADD the count can exceed the data size, and those
        // extra positions get null.
        val resourceInfo = mListData.getOrNull(position)

        if (mDisplayMode == DisplayMode.TYPE_PREVIEW) {
            refreshState(false, resourceInfo, viewBinding)
        } else {
            // Every position past the data is an add slot, so with MULTI all the trailing slots up
            // to the limit show the add view.
            val shouldShowAddHolder = position >= mListData.size;
            val currentResourceInfo = if(shouldShowAddHolder) null else resourceInfo;
            refreshState(shouldShowAddHolder, currentResourceInfo, viewBinding)
        }
    }

    // 刷新当前item的状态
    private fun refreshState(showAddHolder: Boolean, resourceInfo: MediaResourceInfo?, viewBinding: CommonItemMediaPickerDisplayBinding) {

        if (showAddHolder) {
            viewBinding.tvAdd.visibility = View.VISIBLE;
            viewBinding.ivImgDelete.visibility = View.GONE;
            viewBinding.ivImg.visibility = View.GONE;
            viewBinding.ivPlay.visibility = View.GONE;
        } else {
            viewBinding.tvAdd.visibility = View.GONE;
            
            // The delete button only appears in editing mode; preview mode stays read-only.
            if (mDisplayMode == DisplayMode.TYPE_ADD) {
                viewBinding.ivImgDelete.visibility = View.VISIBLE
            } else {
                viewBinding.ivImgDelete.visibility = View.GONE
            }

            if (resourceInfo?.type == MediaType.Video) {
                viewBinding.ivPlay.visibility =View.VISIBLE
            } else {
                viewBinding.ivPlay.visibility = View.GONE
            }

            viewBinding.ivImg.visibility = View.VISIBLE
            // imgPath is loaded for both images and videos, and videos also show the ivPlay
            // overlay.
            Glide.with(activity)
                .load(resourceInfo?.imgPath)
                .into(viewBinding.ivImg)
        }
    }

    // 展示的模式
    enum class DisplayMode {
        TYPE_ADD,   // 添加
        TYPE_PREVIEW    // 预览
    }

    enum class AddPlaceHolderMode {
        ONE,
        MULTI
    }

    interface ItemActionListener {
        // 点击了添加
        fun onItemAdd(position: Int);

        fun onItemClick(position: Int);

        // 点击删除
        fun onItemDelete(position: Int)
    }
}
