/*
 * Shows a list of fault-code records as cards with system name, model, code and description, plus
 * an optional grid of image thumbnails. The outer adapter inflates a view binding for each card
 * and stores it in the root view's tag. The handler registered in init reads it back, so
 * onBindViewHolder gets it as the holder's extra. For records with images, each bind builds a
 * nested adapter over item.tmpImgs.imgs and also hands it the full item.imgs list, which drives
 * the overflow badge and the preview gallery.
 */
package com.torsaro.weibao.module_task.activity.liftfaultcode

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_network.bull.response.FaultCodeInfoRsp
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ItemFaultCodeDescBinding
import com.torsaro.weibao.module_task.databinding.ItemRoundedImgBinding

class LiftFaultCodeDescAdapter(val activity: BaseActivity,
                               listData: List<FaultCodeInfoRsp>) : WyBase_RecyclerView_Adapter<FaultCodeInfoRsp, ItemFaultCodeDescBinding>(activity, listData) {

    /**
     * The handler recovers the binding that createItemView stored as the tag. Registering it in
     * init means it is in place before any holder is created.
     */
    init {
        setViewHolderCreateHandler { holder, _ -> holder.itemView.tag as ItemFaultCodeDescBinding }
    }

    /**
     * Joins key and value into one text, with the key in the font_content color and the value in
     * the main_text_title color. Each span is set on its own SpannableString before appending, so
     * it covers only that piece; for example, a five-character key gets the span from 0 to 5.
     */
    private fun getTextValue(key: String, value: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val spannableString0 = SpannableString(key)
        spannableString0.setSpan(
                ForegroundColorSpan(activity.resources.getColor(R.color.font_content)),
                0,
                key.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(spannableString0)
        val spannableString = SpannableString(value)
        spannableString.setSpan(
                ForegroundColorSpan(activity.resources.getColor(R.color.main_text_title)),
                0,
                value.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(spannableString)
        return builder

    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        val binding = ItemFaultCodeDescBinding.inflate(mInflater, parent, false)
        // Without this tag the creation handler's cast would have no binding to return.
        binding.root.tag = binding
        return binding.root
    }

    override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemFaultCodeDescBinding>,
            position: Int
    ) {
        itemViewHolder.extra.run {
            val item = mListData[position]
            // A null field falls back to "--" so no row is left blank.
            tvLift.text = item.systemName ?: "--"
            tvXh.text = getTextValue("型号名称：", item.modelName ?: "--")
            faultCode.text = getTextValue("故障代码：", item.faultCode ?: "--")
            faultDesc.text = getTextValue("故障说明：", item.detailedDescription ?: "--")
            // Null or empty imgs hides the whole picture area.
            if (item.imgs.isNullOrEmpty()) {
                layFaultPic.visibility = View.GONE
            } else {
                layFaultPic.visibility = View.VISIBLE
                // Three columns. A new layout manager and adapter are set on every bind, replacing
                // whatever a recycled card held.
                rvList.layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
                // The grid displays tmpImgs.imgs, while the badge count and the preview both work
                // from the full imgs list.
                LiftFaultCodeImgAdapter(activity, item.tmpImgs.imgs).apply {
                    setTotalImages(item.imgs)
                    rvList.adapter = this
                }
            }
        }
    }

    class LiftFaultCodeImgAdapter(val activity: BaseActivity, imgs: List<String>) :
            WyBase_RecyclerView_Adapter<String, ItemRoundedImgBinding>(activity, imgs) {

        init {
            setViewHolderCreateHandler { holder, _ -> holder.itemView.tag as ItemRoundedImgBinding }
        }

        /**
         * The full image list, kept apart from the displayed data. It is empty until
         * setTotalImages is called.
         */
        private val totalImages = mutableListOf<String>()

        /**
         * Replaces the contents but keeps the same list object.
         */
        fun setTotalImages(list: List<String>) {
            totalImages.clear()
            totalImages.addAll(list)
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val binding = ItemRoundedImgBinding.inflate(mInflater, parent, false)
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(
                itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemRoundedImgBinding>,
                position: Int
        ) {

            itemViewHolder.extra.run {
                // ic_default serves as both the loading placeholder and the error image.
                Glide.with(activity as FragmentActivity)
                        .load(mListData[position] as String)
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .into(img as ImageView)

                // The third thumbnail shows how many further images are hidden
                if (position == 2 && totalImages.size > 3) {
                    // For example, with 7 total images the thumbnail at position 2 shows "+4".
                    // With 3 or fewer images, the badge is not touched.
                    tvCount.visibility = View.VISIBLE
                    tvCount.text = "+${totalImages.size - 3}"
                }
                // Tapping any thumbnail opens the preview over the full list, starting at this
                // thumbnail's position.
                root.setOnClickListener {
                    PictureHelper.previewPicture(activity, totalImages as ArrayList<String>, position, false)
                }
            }
        }

    }
}
