/*
 * Runs a feedback form: the user ticks one or more feedback types loaded through
 * FeedbackViewModel, types a description, attaches images from the camera or gallery, and submits.
 * The form state (ticked types, text, image list, camera target URI) lives in the view model's
 * LiveData, not in this activity. The activity observes that state to refresh its adapters and to
 * enable the submit button only when at least one type is ticked and the text is non-empty. Taking
 * a photo goes through several steps: the dialog asks the view model for a URI, the URI observer
 * checks permissions and launches the camera, and the camera result adds that same URI to the
 * image list.
 */
package com.torsaro.weibao.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.util.valueIterator
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.module_mine.adapter.FeedbackImageSelectAdapter
import com.torsaro.weibao.module_mine.adapter.FeedbackImageViewAdapter
import com.torsaro.weibao.module_mine.adapter.FeedbackTypeAdapter
import com.torsaro.weibao.module_mine.bean.FeedbackImageSelectAB
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.databinding.ActivityFeedbackV2Binding
import com.torsaro.weibao.module_mine.viewmodel.FeedbackViewModel

@Route(path = "/mine/feedback")
class FeedbackV2Activity : AppCompatActivity() {
    /**
     * Passed to both image adapters and to every addImage/addImages call.
     */
    companion object {
        //最多选择的图片数量
        const val IMAGE_LIMIT = 4
    }

    private val viewModel: FeedbackViewModel by viewModels()

    lateinit var binding: ActivityFeedbackV2Binding

    lateinit var feedbackTypeAdapter: FeedbackTypeAdapter

    lateinit var feedbackImageViewAdapter: FeedbackImageViewAdapter
    lateinit var feedbackImageSelectAdapter: FeedbackImageSelectAdapter
    lateinit var imageConcatAdapter: ConcatAdapter
    /**
     * The select adapter gets this same list object in initData. The image observer therefore
     * clears and refills it in place rather than replacing it, so the adapter sees the new
     * contents.
     */
    lateinit var imageABS: MutableList<FeedbackImageSelectAB>

    // 多选图片
    private val filesChooserContract = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
        viewModel.feedbackImageLD.addImages(uriList, IMAGE_LIMIT)
    }
    // 拍照
    internal val takePictureContract = registerForActivityResult(ActivityResultContracts.TakePicture()) { it ->
        if (it) {
            // The camera reports true only when it saved a picture. The saved file is the URI
            // stored in takePictureUriLD before launch, so it is read back from there. A null
            // value adds nothing.
            viewModel.takePictureUriLD.value?.let {
                viewModel.feedbackImageLD.addImage(
                    it,
                    IMAGE_LIMIT
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first because initView attaches the adapters it builds. The observers
        // below also use those adapters.
        initData()
        initView()
        // Starts loading the feedback types; the outcome arrives through typeResource below.
        viewModel.requestDict()

        viewModel.typeResource.observe(this) {
            when (it) {
                is Resource.Loading -> UnableHelper.Ins.show(this)
                is Resource.Success -> {
                    UnableHelper.Ins.hide()
                    // If data or its dictionaries is null, the type list keeps whatever it showed
                    // before.
                    it.data?.dictionaries?.let { types ->
                        feedbackTypeAdapter.submitList(types)
                    }
                }
                is Resource.Error -> {
                    UnableHelper.Ins.hide()
                    // An error without a message only hides the indicator and shows no snackbar.
                    it.message?.let { message -> Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show() }
                }
            }
        }

        viewModel.feedbackResource.observe(this) {
            when (it) {
                is Resource.Loading -> UnableHelper.Ins.show(this)
                is Resource.Success -> {
                    UnableHelper.Ins.hide()
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                    // After a successful submit the screen closes.
                    finish()
                }
                is Resource.Error -> {
                    UnableHelper.Ins.hide()
                    it.message?.let { message -> Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show() }
                }
            }
        }

        // typeLD的数据发生变化时，检查按钮
        viewModel.typeLD.observe(this) {
            checkButtonEnable()
        }
        // feedbackLD的数据发生变化时，检查按钮
        viewModel.feedbackLD.observe(this) {
            checkButtonEnable()
        }
        // 图片列表发生变化时，同步更新两个imageAdapter的数据
        viewModel.feedbackImageLD.observe(this) {
            // Each image URI is wrapped once, and the same list feeds the view adapter and the
            // select adapter's backing list.
            val list = it.map {
                FeedbackImageSelectAB(it)
            }
            feedbackImageViewAdapter.submitList(list)
            imageABS.clear()
            imageABS.addAll(list)
            // The select adapter reads imageABS directly instead of using submitList, so it has to
            // be told the data changed.
            feedbackImageSelectAdapter.notifyDataSetChanged()
        }

        // 选择拍照后，判断权限，并调用contract
        viewModel.takePictureUriLD.observe(this) { uri ->
            PermissionHelper.checkAndRequestPermission(
                this,
                object : IPermissionCb {
                    override fun onPermitted() {
                        takePictureContract.launch(uri)
                    }

                    // Both plain denial and denial from the rationale dialog end with the same
                    // refusal toast and no camera launch.
                    override fun onDenied() {
                        Toast.makeText(this@FeedbackV2Activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show()
                    }

                    override fun onDialogDenied() {
                        Toast.makeText(this@FeedbackV2Activity, R.string.permission_refuse, Toast.LENGTH_SHORT).show()
                    }

                    // When the user chose not to be asked again, the request is handed to
                    // doNeverAskRetry with the camera and storage permission names joined by "、".
                    override fun onNeverAsked() {
                        PermissionHelper.doNeverAskRetry(
                            this@FeedbackV2Activity,
                            getString(com.torsaro.weibao.module_mine.R.string.common_permission_camera) + "、" + getString(com.torsaro.weibao.module_mine.R.string.common_permission_storage)
                        )
                    }
                },
                getString(R.string.common_permission_camera) + "、" + getString(R.string.common_permission_storage),
                *arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }
    }

    private fun initData() {
        feedbackTypeAdapter = FeedbackTypeAdapter(
            object : FeedbackTypeAdapter.Callback {
                override fun checkedChange(buttonView: CompoundButton, isChecked: Boolean, position: Int) {
                    // Records the ticked state for the row at this position. The typeLD observer
                    // then rechecks the submit button.
                    viewModel.typeLD.updateType(position, isChecked)
                }
            }
        )

        imageABS = arrayListOf()

        feedbackImageViewAdapter = FeedbackImageViewAdapter(IMAGE_LIMIT, object : FeedbackImageViewAdapter.Callback {
            override fun onClickImageClear(view: View, position: Int) {
                // The position is the index within the shown images. The list shrinks through
                // feedbackImageLD, and its observer refreshes both adapters.
                viewModel.feedbackImageLD.removeImage(position)
            }

            override fun onClickImageView(view: View, position: Int) {
            }
        })
        feedbackImageSelectAdapter = FeedbackImageSelectAdapter(imageABS, IMAGE_LIMIT, object : FeedbackImageSelectAdapter.Callback {
            override fun onClickImageSelectView(view: View, position: Int) {
                showGetPhotoDialog(this@FeedbackV2Activity)
            }
        })

        // Lays the picked images first and the select item(s) after them in a single RecyclerView.
        imageConcatAdapter = ConcatAdapter(feedbackImageViewAdapter, feedbackImageSelectAdapter)
    }

    /**
     * 显示选择相机、相册的对话框
     */
    private fun showGetPhotoDialog(context: Context) {
        // The order matters: the click handler treats position 0 as the camera and any other
        // position as the gallery.
        val dataList = ArrayList<String>(2)
        dataList.add("拍照")
        dataList.add("相册")
        @SuppressLint("InflateParams") val adapter = ArrayAdapter<String?>(
            context,
            com.torsaro.weibao.module_mine.R.layout.layout_dialog_listview_item4check
        )
        adapter.addAll(dataList)
        val dialog = CommonDialog(context, com.torsaro.weibao.module_mine.R.style.WeibaoDialog)
        val view = View.inflate(this, com.torsaro.weibao.module_mine.R.layout.layout_dialog_service_unit, null)
        val rv = view.findViewById<ListView>(com.torsaro.weibao.module_mine.R.id.rv)
        val tvTitle = view.findViewById<TextView>(com.torsaro.weibao.module_mine.R.id.tv)

        tvTitle.text = "请选择"
        rv.choiceMode = ListView.CHOICE_MODE_SINGLE
        rv.adapter = adapter

        rv.onItemClickListener = (
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    dialog.dismiss()
                    // For example, tapping "拍照" (position 0) makes the view model generate a URI.
                    // The takePictureUriLD observer then checks permissions and opens the camera.
                    // Tapping "相册" (position 1) opens the multi-select picker instead.
                    if (position == 0) {
                        viewModel.generateTakePictureUri(this)
                    } else {
                        PictureHelper.getImage(this, filesChooserContract)
                    }
                }
                )

        // Only the one "取消" button is shown, since the cancel button is hidden. Tapping a list row
        // dismisses the dialog before acting.
        dialog
            .setOkTxt("取消")
            .setCancleShow(false)
            .setOkColor(resources.getColor(com.torsaro.weibao.module_mine.R.color.main_text_color))
            .setUpView(view)
        dialog.show()
    }

    /**
     * 检查按钮是否可用
     */
    private fun checkButtonEnable() {
        // Counts the entries in typeLD whose value is true. A null map counts as zero ticked
        // types.
        var x = 0
        viewModel.typeLD.value?.valueIterator()?.forEach { b ->
            if (b) {
                x++
            }
        }
        val y = viewModel.feedbackLD.value?.length ?: 0
        // For example, with one type ticked and text "abc", x=1 and y=3, so the button is enabled.
        // Text of only spaces is stored trimmed as "", so y=0 and the button stays disabled.
        binding.btnSubmit.isEnabled = x > 0 && y > 0
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only the leading "【必填】" (4 characters, indices 0 to 4) is coloured; the rest keeps the
        // default text colour.
        val span1 = SpannableStringBuilder("【必填】 请选择你想反馈的问题点")
        var color = ContextCompat.getColor(this, com.torsaro.weibao.module_mine.R.color.take_money_tip2)
        span1.setSpan(
            ForegroundColorSpan(color), 0, "【必填】".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvHintType.text = span1

        val span2 = SpannableStringBuilder("【必填】 请选择你想反馈的内容")
        span2.setSpan(
            ForegroundColorSpan(color), 0, "【必填】".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvHintFeedback.text = span2
        binding.etFeedback.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trimming here means whitespace-only input counts as empty for
                    // checkButtonEnable. Every edit updates feedbackLD, which triggers the button
                    // check.
                    viewModel.feedbackLD.value = s.toString().trim()
                }
            }
        )

        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, com.torsaro.weibao.module_mine.R.drawable.shape_line_divider_with_margin16)?.let {
            itemDecoration.setDrawable(it)
        }
        binding.rvType.addItemDecoration(itemDecoration)
        binding.rvType.adapter = feedbackTypeAdapter
        binding.rvImage.adapter = imageConcatAdapter

        // Submission uses whatever types, text and images the view model currently holds.
        binding.btnSubmit.setOnClickListener { viewModel.requestFeedback(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow (enabled in initView) behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed();
            true;
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
