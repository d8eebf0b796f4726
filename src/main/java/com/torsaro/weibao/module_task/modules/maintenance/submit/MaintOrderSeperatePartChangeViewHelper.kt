/*
 * Manages the replaced-parts section of the separate-sign screen: a RecyclerView of part entries,
 * a switch that shows or clears it, add and remove confirmations, and photos attached to each part
 * from the camera or the gallery. refreshPartList must run first, because every action goes
 * through replacePartsAdapter and does nothing while it is null. Picking "add image" records the
 * part index in mPartPosition. The host activity then hands the camera file or gallery paths to
 * addCameraPictureToAdapter or addAlbumPictureToAdapter, which append to that part and rebind its
 * row.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.SelectDialog
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.adapter.ReplacePartsAdapter
import com.torsaro.weibao.module_task.bean.ReplacePartsBean
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The host activity supplies REQUEST_CODE_TAKE_PHOTO for the camera intent, and getContentARL,
 * which PictureHelper.getImage launches for gallery selection.
 */
class MaintOrderSeperatePartChangeViewHelper(val hostActivity: MaintOrderSeperateSignActivity,
                                             val binding: TaskActivitySeperateSignBinding,
                                             val REQUEST_CODE_TAKE_PHOTO: Int,
                                             val getContentARL: ActivityResultLauncher<String>) {

    private var replacePartsAdapter: ReplacePartsAdapter? = null

    /**
     * Set each time the image-source dialog opens and never cleared; while it is null, returned
     * pictures are dropped.
     */
    var mPartPosition: Int? = null // 管理录入对应的配件位置
    /**
     * Assigned when the camera intent creates its target file; it is public and not read within
     * this class.
     */
    var mCurrentImageFile // 管理录入拍照的文件位置
            : File? = null


    init {
        // 配件明细
        binding.rvReplaceParts.layoutManager = LinearLayoutManager(hostActivity)
        val decoration = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(hostActivity, R.drawable.shape_divider_normal_transparent)?.apply {
            decoration.setDrawable(this)
        }
        binding.rvReplaceParts.addItemDecoration(decoration)
        // 是否启用更换配件
        binding.switchReplaceParts.setOnCheckedChangeListener { button, on ->
            if (button.isPressed) {                     // 用户手动切换
                if (on) {
                    // 空列表则添加一个空项
                    binding.rvReplaceParts.visibility = View.VISIBLE
                    replacePartsAdapter?.run {
                        // Only an empty list gets a blank entry, so turning the switch back on
                        // keeps existing parts.
                        if (listData.size == 0) addItem(-1, getDefaultReplacePartsBean())
                    }
                } else {
                    // 弹窗确认清空
                    showRemoveAllReplacePartsDialog()
                }
            } else {                                    // 外部设置状态，只同步列表可见性
                // Programmatic changes, such as the cancel branch of
                // showRemoveAllReplacePartsDialog, only sync visibility.
                binding.rvReplaceParts.visibility = if (on) View.VISIBLE else View.GONE
            }
        }
        // 配件收起点击
        binding.layoutPartsFold.rxThrottleClick(block = FoldToggleClickHandler())
    }

    /**
     * Each call builds a new adapter over listData. The callbacks below go through the field, so
     * they always act on the adapter most recently set.
     */
    fun refreshPartList(listData: MutableList<ReplacePartsBean>, editable: Boolean) {
        replacePartsAdapter = ReplacePartsAdapter(listData, editable, object : ReplacePartsAdapter.Callback {
            override fun onClickAdd(view: View, position: Int) {
                // 点击按钮新增一条录入
                replacePartsAdapter?.addItem(-1, getDefaultReplacePartsBean())
                // A full refresh is used because an item was appended.
                replacePartsAdapter?.notifyDataSetChanged()
            }

            override fun onClickRemove(view: View, position: Int) {
                showRemoveReplacePartDialog(view, position)
            }

            override fun onClickItemImageAdd(partViewHolder: ReplacePartsAdapter.ViewHolder, addViewHolder: ImageAddAdapter.AddViewHolder, partPosition: Int, imagePosition: Int) {
                showAddReplacePartDialog(partPosition, imagePosition)
            }

            override fun onClickItemImagePreview(partViewHolder: ReplacePartsAdapter.ViewHolder, imageViewHolder: ImageAddAdapter.ImageViewHolder, partPosition: Int, imagePosition: Int) {
                // getOrNull ignores a stale part index. Images with type 0 preview from localPath,
                // and all others from url.
                replacePartsAdapter?.listData?.getOrNull(partPosition)?.let { bean ->
                    bean.images.map { if (it.type == 0) it.localPath else it.url }.let {
                        PictureHelper.previewPicture(hostActivity, ArrayList(it), imagePosition, false)
                    }
                }
            }

            override fun onClickItemImageClear(partViewHolder: ReplacePartsAdapter.ViewHolder, imageViewHolder: ImageAddAdapter.ImageViewHolder, partPosition: Int, imagePosition: Int) {
                replacePartsAdapter?.listData?.getOrNull(partPosition)?.let { bean ->
                    bean.images?.run {
                        // Removing an image shifts later ones down; the whole part row is rebound
                        // so its image grid matches.
                        removeAt(imagePosition)
                        replacePartsAdapter?.notifyItemChanged(partPosition)
                        showFoldState()
                    }
                }
            }
        })
        binding.rvReplaceParts.adapter = replacePartsAdapter

        showFoldState()
    }

    fun getAdapterList(): List<ReplacePartsBean> {
        return replacePartsAdapter?.listData ?: emptyList()
    }

    /**
     * The image list's capacity of 3 is only an initial allocation, not a limit on images.
     */
    private fun getDefaultReplacePartsBean(): ReplacePartsBean = ReplacePartsBean("", 1, ArrayList<CollectTempImageBean>(3))

    private fun showRemoveReplacePartDialog(view: View, position: Int) {
        // The shown number is one-based, so position 0 reads as part 1.
        DialogUtil.show(hostActivity, String.format(Locale.CHINA, "确认删除配件%d吗？", position + 1), "确定", "取消", {
            replacePartsAdapter?.removeItemAtPosition(position)
            replacePartsAdapter?.notifyDataSetChanged()
        }, null)
    }

    private fun showRemoveAllReplacePartsDialog() {
        DialogUtil.show(hostActivity, "确定清空配件内容吗？", "确定", "取消", {
            // Confirming empties the list but leaves the switch off.
            replacePartsAdapter?.replaceListData(emptyList())
        }, {
            // Cancelling turns the switch back on; the listener sees no press and only makes the
            // list visible again.
            binding.switchReplaceParts.isChecked = true
        })
    }

    private fun showAddReplacePartDialog(partPosition: Int, position: Int) {
        val listItems: MutableList<String> = ArrayList(3)
        listItems.add("拍照")
        listItems.add("相册")

        // The part index is stored before the dialog opens, because camera and gallery results
        // arrive later through the host activity.
        mPartPosition = partPosition
        val itemClickListener = SelectDialog.SelectDialogListener { parent: AdapterView<*>?, view: View?, it: Int, id: Long ->
            when (it) {
                0 -> {
                    takePhoto()
                }
                1 -> {
                    replacePartsAdapter?.listData?.getOrNull(partPosition)?.run { selectPhoto(this) }
                }
            }
        }
        val dialog = SelectDialog(hostActivity, R.style.transparentFrameWindowStyle, itemClickListener, null, listItems, "请选择")
        dialog.setCanceledOnTouchOutside(false)
        // The dialog cannot be dismissed by an outside touch or by the back key.
        dialog.setCancelable(false)
        // Showing a dialog on a finishing activity is skipped.
        if (!hostActivity.isFinishing) {
            dialog.show()
        }
    }

    private fun takePhoto() {
        try {
            // The lambda creates the output file and records it in mCurrentImageFile. An
            // IOException is only printed, and no photo is taken.
            TakePictureUtil.dispatchTakePictureIntent(hostActivity, REQUEST_CODE_TAKE_PHOTO) { // 生成拍照保存的文件
                TakePictureUtil.createPublicOrCacheImageFile(hostActivity).also { mCurrentImageFile = it }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    private fun selectPhoto(replacePartsBean: ReplacePartsBean) {
        // The picked content returns through getContentARL in the host, not here.
        PictureHelper.getImage(hostActivity, getContentARL)
    }


    // 拍照的图片显示
    fun addCameraPictureToAdapter(picFile: File) {
        mPartPosition?.let { partPosition ->
            replacePartsAdapter?.run {
                listData?.getOrNull(partPosition)?.let { bean ->
                    if (bean.images == null || bean.images.isEmpty()) {
                        bean.images = ArrayList()
                    }
                    // A camera image has type 0, so preview reads its absolutePath from localPath.
                    bean.images.add(CollectTempImageBean(picFile.absolutePath, null, 0, 1))
                    replacePartsAdapter?.notifyItemChanged(partPosition)
                }
            }
        }

    }

    // 相册选择后的图片显示
    fun addAlbumPictureToAdapter(picPathList: List<String>) {
        mPartPosition?.let { partPosition ->
            replacePartsAdapter?.run {
                listData?.getOrNull(partPosition)?.let { bean ->
                    if (bean.images == null || bean.images.isEmpty()) {
                        bean.images = ArrayList()
                    }
                    // Every gallery path becomes a type-0 entry, so preview uses these local
                    // paths. With three paths, three entries are appended in order.
                    val imageList = picPathList.map { CollectTempImageBean(it, null, 0, 0) }
                    bean.images.addAll(imageList)
                    replacePartsAdapter?.notifyItemChanged(partPosition)
                }
            }
        }
    }

    private fun showFoldState() {
    }

    /**
     * Used as the throttled click block for the fold header.
     */
    private inner class FoldToggleClickHandler : (LinearLayout) -> Unit {
        override fun invoke(view: LinearLayout) {
            replacePartsAdapter?.let { adapter ->
                val count = adapter.listData?.size ?: 0
                // Folding applies only when there is more than one part; with zero or one part,
                // clicks do nothing.
                if (count > 1) {
                    // Each click rotates the mark 180 degrees over 200 ms, so its direction
                    // alternates with each toggle.
                    binding.imgPartsFoldMark.animate().rotationBy(180f).setDuration(200).start()
                    replacePartsAdapter!!.notifyFoldOn(!adapter.isFoldOn)
                    if (adapter.isFoldOn) {
                        // The label is chosen from isFoldOn as read after notifyFoldOn. With 4
                        // parts it shows "展开其他3项" when folded and "收起其他3项" otherwise.
                        binding.tvPartsFoldTip.text = String.format(Locale.CHINA, "展开其他%d项", count - 1)
                    } else {
                        binding.tvPartsFoldTip.text = String.format(Locale.CHINA, "收起其他%d项", count - 1)
                    }
                }
            }
        }
    }


}
