/*
 * Collects a feedback entry (a type chosen from a server dictionary, free text, and pictures
 * counted against 4) and submits it. onCreate wires the views, loads the type list and installs
 * the submit handler. Pictures picked or photographed come back through onActivityResult into
 * addImage, which replaces existImageList and refreshes the grid. On submit, any pictures are
 * uploaded through ObsHelper first and their object URLs copied into pic1 to pic4 of
 * submitFeedBackRequest before submitRequest sends it; with no pictures submitRequest runs at
 * once. Every subscription goes into compositeDisposable, which onDestroy clears.
 */
package com.torsaro.weibao.module_mine.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.SelectDialog
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.imagePicker.FullyGridLayoutManager
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_network.wxb.req.SubmitFeedBackReq
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.module_mine.MyDialog
import com.torsaro.weibao.module_mine.MyDialogUtil
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.databinding.ActivityFeedbackBinding

import com.obs.services.exception.ObsException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.io.IOException

/**
 *@Title:意见反馈
 */
class FeedBackActivity : BaseActivity(), FeedImagePickerAdapter.OnRecyclerViewItemClickListener, SelectFeedBackTypeAdapter.OnItemClickListener {
    lateinit var binding: ActivityFeedbackBinding

    lateinit var imageAdapter: FeedImagePickerAdapter
    lateinit var feedTypeAdapter: SelectFeedBackTypeAdapter
    /**
     * Backing list shared with feedTypeAdapter; it is changed in place and the adapter is notified
     * after each change, so it must not be swapped for another list.
     */
    var feedBackModels = ArrayList<DictionaryItemV2>()
    /**
     * Local paths shown in the picture grid and uploaded on submit; addImage replaces its contents
     * and onDeleteClick removes single entries.
     */
    var existImageList: ArrayList<String> = ArrayList()
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * A single request object reused for every submit click, so fields from an earlier attempt
     * stay set unless overwritten or reset in the click handler.
     */
    var submitFeedBackRequest = SubmitFeedBackReq()


    companion object{
        const val TAG = "FeedBackActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera output file saved in onSaveInstanceState, so a camera result that
        // arrives after the activity was recreated can still find the photo.
        savedInstanceState?.getString("currentImageFile")?.let { currentImageFile = File(it) }

        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = "意见反馈"
        setActionBarHomeBackStyle()
        val mustInputBuilder = SpannableStringBuilder("【必填】 请选择你想反馈的问题点")
        // Colours only characters 0 to 4, the bracketed marker at the start of the hint.
        mustInputBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.take_money_tip2)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedTipTv1.text = mustInputBuilder
        val mustInputBuilder2 = SpannableStringBuilder("【必填】 请选择你想反馈的问题点")
        mustInputBuilder2.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.take_money_tip2)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedTipTv2.text = mustInputBuilder2

        binding.feedBackIdeaEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s.toString()
                val feedLenBuilder = SpannableStringBuilder("${len.length}/200")
                feedLenBuilder.setSpan(ForegroundColorSpan(Color.BLACK),0,if (len.length==10 || len.length==100){
                    binding.feedBackIdeaTv.length()-"/200".length+1
                }else {
                    binding.feedBackIdeaTv.length()-"/200".length
                },Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.feedBackIdeaTv.text = feedLenBuilder
                // The button is enabled only when a type is checked and the text is non-empty;
                // onItemClick applies the same rule, so the button updates whichever of the two
                // the user completes last.
                binding.feedBackSubmitBtn.isEnabled = !TextUtils.isEmpty(feedTypeAdapter.checkedPosition) && !TextUtils.isEmpty(binding.feedBackIdeaEt.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Input passes the emoji filter and then a 200-character cap, which keeps the text within
        // the "/200" counter.
        binding.feedBackIdeaEt.filters = arrayOf(
                EmojiFilter(),
                InputFilter.LengthFilter(200)
        )
        // Stops the parent from intercepting the gesture so the text field can scroll its own
        // content; returning false leaves the event to the field's normal handling.
        binding.feedBackIdeaEt.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // 图片选择列表
        imageAdapter = FeedImagePickerAdapter(this, existImageList, 233, 0, 4)
        // Four columns, so the grid shows at most four thumbnails per row.
        val layoutManager = FullyGridLayoutManager(this, 4)
        binding.feedBackRecyclerView.layoutManager = layoutManager
        binding.feedBackRecyclerView.setHasFixedSize(true)
        binding.feedBackRecyclerView.adapter = imageAdapter
        imageAdapter.setOnItemClickListener(this)

        // 反馈选项列表
        feedTypeAdapter = SelectFeedBackTypeAdapter(feedBackModels)
        feedTypeAdapter.setmOnItemClickListener(this)
        val feedTypeLayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.feedBackTypeRecycler.layoutManager = feedTypeLayoutManager
        binding.feedBackTypeRecycler.adapter = feedTypeAdapter

        // Must exist before any subscription below is added to it.
        compositeDisposable = CompositeDisposable()
        // 没有权限调后台接口
        if (TextUtils.isEmpty(UserPermissionUtil.getUrl("WB_MINE_FEEDBACK_QUESTION_LIST"))){
            Log.e(TAG, "您没有权限查询意见反馈字典项")
            Toast.makeText(this,"您没有权限查询意见反馈字典项", Toast.LENGTH_SHORT).show()
        }else{
            // Results are observed on the main thread because the callback changes the adapter and
            // its list.
            val subscribe = ServerManagerV2.INS.antService.dict("WXBYJFK")
                    .flatMap(FlatMapFunction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { dictionaryV2Response ->
                        val list = dictionaryV2Response?.dictionaries
                        // A null dictionary list leaves the current items untouched.
                        list?.run {
                            // Old items are removed and notified before the new ones are inserted,
                            // so the adapter's count matches the list at each notify; for example
                            // 3 old and 5 new items give a removal of 0 to 3, then an insertion of
                            // 5 at 0.
                            val oldSize = feedBackModels.size
                            if (oldSize!=0){
                                feedBackModels.clear()
                                feedTypeAdapter.notifyItemRangeRemoved(0,oldSize)
                            }
                            feedBackModels.addAll(list)
                            feedTypeAdapter.notifyItemRangeInserted(0,list.size)
                        }
                    })
            compositeDisposable.add(subscribe)
        }
        binding.feedBackSubmitBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                submitFeedBackRequest.content = binding.feedBackIdeaEt.text.toString()
                submitFeedBackRequest.opinionType = feedTypeAdapter.checkedPosition
                // Clears picture URLs left from an earlier attempt before this submit fills them
                // again.
                submitFeedBackRequest.pic1 = null
                submitFeedBackRequest.pic2 = null
                submitFeedBackRequest.pic3 = null
                submitFeedBackRequest.pic4 = null
                val errMsg = "上传图片失败,请重试！"
                if (existImageList.size > 0){
                    val uploadDisposable = ObsHelper.getInstance()
                            .upload("feedback", existImageList)
                            .doOnSubscribe {
                                // The progress dialog is shown when the upload is subscribed and
                                // hidden when it terminates or is disposed.
                                DialogDisplayHelper.Ins.show(activity)
                            }
                            .doFinally {
                                DialogDisplayHelper.Ins.hide(activity)
                            }
                            .subscribe(Consumer {
                                // The number of uploaded results decides how many pic fields are
                                // filled, in list order; for example 2 results set pic1 and pic2,
                                // while pic3 and pic4 stay null from the reset above.
                                if (it != null && it.size != 0) {
                                    when (it.size) {
                                        1 -> {
                                            submitFeedBackRequest.pic1 = it[0].objectUrl
                                        }
                                        2 -> {
                                            submitFeedBackRequest.pic1 = it[0].objectUrl
                                            submitFeedBackRequest.pic2 = it[1].objectUrl
                                        }
                                        3 -> {
                                            submitFeedBackRequest.pic1 = it[0].objectUrl
                                            submitFeedBackRequest.pic2 = it[1].objectUrl
                                            submitFeedBackRequest.pic3 = it[2].objectUrl
                                        }
                                        4 -> {
                                            submitFeedBackRequest.pic1 = it[0].objectUrl
                                            submitFeedBackRequest.pic2 = it[1].objectUrl
                                            submitFeedBackRequest.pic3 = it[2].objectUrl
                                            submitFeedBackRequest.pic4 = it[3].objectUrl
                                        }
                                    }
                                    submitRequest()
                                } else {
                                    // A null or empty upload result shows the error and does not
                                    // submit.
                                    CustomToast.showToast(errMsg)
                                }
                            }, Consumer {
                                // An OBS error whose message mentions "time is too large" gets a
                                // hint to check the system clock; every other failure shows the
                                // generic text followed by the error's own message.
                                if (it is ObsException) {
                                    val errMsgPreview: String = if (!TextUtils.isEmpty(it.errorMessage) && it.errorMessage.contains("time is too large")) {
                                        "上传图片失败，请核对系统时间后重试！"
                                    } else {
                                        "$errMsg. obs error"
                                    }
                                    CustomToast.showToast(errMsgPreview + it.errorMessage)
                                    Log.e(TAG, errMsg, it)
                                    DialogDisplayHelper.Ins.hide(activity)
                                } else {
                                    CustomToast.showToast(errMsg + it.message)
                                    Log.e(TAG, errMsg, it)
                                    DialogDisplayHelper.Ins.hide(activity)
                                }
                            })
                    compositeDisposable.add(uploadDisposable)
                }else{
                    // With no pictures the feedback is submitted at once, with all pic fields
                    // null.
                    submitRequest()
                }
            }

        })
    }

    /**
     * Sends submitFeedBackRequest to the URL resolved for the submit permission, or only warns
     * when none is configured. On success it hides the progress dialog and shows a dialog whose
     * confirm button closes the screen; on failure it hides the progress dialog and shows a toast.
     */
    private fun submitRequest(){
        val urlInterface = UserPermissionUtil.getUrl("WB_MINE_FEEDBACK_SUBMIT")
        if (TextUtils.isEmpty(urlInterface)){
            Log.e(TAG, "您没有权限保存意见")
            Toast.makeText(this,"您没有权限保存意见", Toast.LENGTH_SHORT).show()
        }else{
            DialogDisplayHelper.Ins.show(this)
            val disposable = ServerManagerV2.INS.antService.run { submitFeedBack(urlInterface,submitFeedBackRequest) }
                    .flatMap(FlatMapFunction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // After a successful submit, photos taken with the camera here are deleted
                        // unless the local setting keeps pictures on the phone; gallery picks are
                        // never in this list.
                        if (!LocalCache.isEnableSavePicToPhone() && captureImageList.size > 0){
                            val captures = ArrayList<String>()
                            // Utils.deleteCaptures receives a copy, so captureImageList itself is
                            // never handed to it.
                            captures.addAll(captureImageList)
                            Utils.deleteCaptures(captures)
                        }
                        DialogDisplayHelper.Ins.hide(this)
                        MyDialogUtil.showMyDialog(true, true, this, "提交成功",
                                "谢谢你的建议，我们将持续为你改进", null, "确定", object : MyDialog.MyDialogClickListener {
                            override fun onRightClick() {
                                finish()
                            }

                            override fun onLeftClick() {
                            }
                        })
                    },Consumer {
                        DialogDisplayHelper.Ins.hide(this)
                        Log.e(TAG,"提交失败",it)
                        CustomToast.showToast("提交失败")
                    })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Paths of photos taken with the camera on this screen, kept apart from existImageList so that
     * only these are deleted after submit.
     */
    var captureImageList = ArrayList<String>()

    /**
     * Called when a feedback type is picked; re-checks the submit button with the same rule as the
     * text watcher.
     */
    override fun onItemClick(feedBackModel: DictionaryItemV2?) {
        binding.feedBackSubmitBtn.isEnabled = !TextUtils.isEmpty(feedTypeAdapter.checkedPosition) && !TextUtils.isEmpty(binding.feedBackIdeaEt.text.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results for request codes 0 and 666 replace existImageList wholesale with the
        // returned selection.
        if (resultCode == Activity.RESULT_OK && (requestCode == 0 || requestCode == 666)) {
            val selectList = data?.getStringArrayListExtra("SELECTED_PHOTOS")
            selectList?.run { addImage(selectList) }
        }
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            // currentImageFile is set in showBottomDialog before the camera opens and restored in
            // onCreate after recreation; if neither ran, reading it here throws.
            val capturePath = currentImageFile.absolutePath
            if (!TextUtils.isEmpty(capturePath)) {
                // Camera result: the new photo is appended to a copy of the current list, which
                // addImage then installs; for example 2 existing pictures become 3 and the counter
                // reads "3/4".
                val captureList = ArrayList<String>()
                captureList.addAll(existImageList)
                captureList.add(capturePath)
                captureImageList.add(capturePath)
                addImage(captureList)
                TakePictureUtil.galleryAddPicIfNeed(activity, currentImageFile)
            }
        }
    }

    /**
     * Tapping the grid opens the picker only when the user holds the image-upload permission.
     */
    override fun onItemClick(view: View, position: Int) {
        if (UserPermissionUtil.hasPermission("WB_MINE_FEEDBACK_IMAGE_UPLOAD")){
            showBottomDialog()
        }else{
            Log.e(TAG, "您没有权限上传图片")
            Toast.makeText(activity,"您没有权限上传图片", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDeleteClick(position: Int) {
        // Positions at or past the list size are ignored, so a stale tap cannot throw.
        if (existImageList.size > position) {
            existImageList.removeAt(position)
            imageAdapter.setImages(existImageList)
            imageAdapter.notifyDataSetChanged()
            val imageLenBuilder = SpannableStringBuilder("${existImageList.size}/4")
            // Colours only the first character, the count digit; for "3/4" only "3" is black.
            imageLenBuilder.setSpan(ForegroundColorSpan(Color.BLACK),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.feedBackImgSizeTv.text = imageLenBuilder
        }
    }

    /**
     * Replaces the shown pictures with photos and refreshes both the grid and the count label.
     */
    private fun addImage(photos: ArrayList<String>) {
        existImageList.clear()
        existImageList.addAll(photos)
        imageAdapter.setImages(existImageList)
        imageAdapter.notifyDataSetChanged()
        val imageLenBuilder = SpannableStringBuilder("${existImageList.size}/4")
        imageLenBuilder.setSpan(ForegroundColorSpan(Color.BLACK),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedBackImgSizeTv.text = imageLenBuilder
    }

    /**
     * Target file for the camera; it is set in showBottomDialog and restored in onCreate.
     */
    lateinit var currentImageFile: File

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lateinit check avoids throwing when the camera was never opened.
        if (::currentImageFile.isInitialized) {
            outState.putString("currentImageFile", currentImageFile.absolutePath)
        }
    }

    private fun showBottomDialog() {
        try {
            // The file is created before the picker starts, so result code 1011 can read the photo
            // from it; if creation throws IOException, the picker is not opened.
            currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(activity)
            PictureHelper.takeOrSelectPicture(this,1011,0,currentImageFile,existImageList,4)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a SelectDialog with the given names and listener, shows it at once and returns it to
     * the caller.
     */
    private fun showDialog(listener: SelectDialog.SelectDialogListener, names: List<String>): SelectDialog<String> {
        val selectDialog = SelectDialog<String>(this, R.style.transparentFrameWindowStyle,
                listener, names)
        selectDialog.show()
        return selectDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending dictionary, upload and submit requests so their callbacks cannot run
        // against a destroyed screen.
        compositeDisposable.clear()
        captureImageList.clear()
    }

}
