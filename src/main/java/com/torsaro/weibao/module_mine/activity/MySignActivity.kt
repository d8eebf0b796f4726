/*
 * Shows, replaces and deletes the user's handwritten signature image, keeping the saved image URL
 * in LocalCache and on the server. On start the cached URL is shown directly; only when it is
 * empty is the server asked. The signature route returns a local file path, which becomes a
 * pending candidate in currentImageFile until it is saved or discarded. Saving uploads that file
 * through ObsHelper, stores the returned object URL, then posts it to the user service. setInfo
 * and setImageView each set the visibility of the same view groups, so whichever runs last decides
 * which state the screen shows.
 */
package com.torsaro.weibao.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.lib_network.user.request.UpdateSignPic
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.databinding.ActivityMySignBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * 我的签名，添加，修改，删除
 */
@Route(path = "/mine/sign")
class MySignActivity : BaseEmptyActivity() {
    private val TAG = "MySignActivity "
    private lateinit var binding: ActivityMySignBinding
    /**
     * Used both when opening the signature route and when matching the reply in onActivityResult,
     * so the two must stay equal.
     */
    private val REQUEST_SIGN = 10000
    private var currentImageUrl: String? = null//当前签名对应的服务器文件路径
    /**
     * When set, this takes precedence over currentImageUrl in preview, and it is the only source
     * saveSign uploads.
     */
    private var currentImageFile: File? = null//当前候选签名对应的本地文件
    private val compositeDisposable = CompositeDisposable()//请求释放列表

    /**
     * The binding must be inflated before initData, because initData can call setInfo, which loads
     * into and hides binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        title = "手写签名"
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels pending fetch and delete requests so their callbacks no longer reach
        // this destroyed screen's views.
        compositeDisposable.dispose()
        try {
            // deleteOnExit only registers the file for removal when the VM exits; the try keeps
            // any failure here inside onDestroy.
            currentImageFile?.deleteOnExit()
        } catch (ex: Exception) {
            Log.e(TAG, "onDestroy: del file err")
            ex.printStackTrace()
        }
    }

    /**
     * Cache first: a non-empty cached URL is shown without any network call, while a null or empty
     * one triggers request4Server.
     */
    private fun initData() {
        val signPic = LocalCache.getSignPic()
        if (TextUtils.isEmpty(signPic)) {
            request4Server()
        } else {
            currentImageUrl = signPic
            setInfo(true)
        }
    }

    private fun initView() {
        setListener()
    }

    private fun setListener() {
        binding.tvSave.setOnClickListener { saveSign() }
        binding.tvDel.setOnClickListener { showDelSignDialog() }
        binding.tvUpdate.setOnClickListener {
            // setSign is passed as true, and the drawn file path comes back as the "signaturePath"
            // extra in onActivityResult.
            ARouter.getInstance().build("/task/signature").withString(
                "extra_title", "签字"
            ).withBoolean("setSign", true).navigation(activity, REQUEST_SIGN)
        }
        binding.imgReview.setOnClickListener {
            // 有本地签名文件或线上签名地址时预览
            if (currentImageFile != null || !TextUtils.isEmpty(currentImageUrl)) {
                val list = ArrayList<String?>()
                // The local path wins, so after drawing a new signature but before saving, preview
                // shows the new file even though an online URL also exists.
                list.add(currentImageFile?.absolutePath ?: currentImageUrl)
                PictureHelper.previewPicture(activity, list, 0, false)
            }
        }
        // Discards the candidate and falls back to the cached signature; with no cache,
        // setImageView sees a null file and shows the empty layout.
        binding.imgDel.setOnClickListener {
            if (currentImageFile != null) {
                currentImageFile!!.deleteOnExit()
                currentImageFile = null
            }
            currentImageUrl = LocalCache.getSignPic()
            if (!TextUtils.isEmpty(currentImageUrl)) {
                setInfo(true)
            } else {
                setImageView()
            }
        }
        binding.layEmpt.setOnClickListener {
            ARouter.getInstance().build("/task/signature").withString(
                "extra_title", "签字"
            ).withBoolean("setSign", true).navigation(activity, REQUEST_SIGN)
        }
    }

    /**
     * Only the confirm button runs delSign; the cancel action is null.
     */
    private fun showDelSignDialog() {
        DialogUtil.show(
            activity,
            "是否确认删除签名?",
            "删除",
            "取消",
            { delSign() },
            null
        )
    }

    private fun request4Server() {
        // The loading overlay is shown on subscribe and hidden in doFinally, which runs after both
        // success and error.
        val d = ServerManagerV2.INS.userService.signPic
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({ sign ->
                if (TextUtils.isEmpty(sign)) {
                    // An empty value from the server means no signature exists, so the empty
                    // layout is shown.
                    setInfo(false)
                } else {
                    // Caching the URL lets the next visit skip this request, because initData
                    // finds it in LocalCache.
                    LocalCache.saveSignPic(sign)
                    currentImageUrl = sign
                    setInfo(true)
                }
            }) { e: Throwable? ->
                Log.e(TAG, "获取我的签名信息异常", e)
                Toast.makeText(activity, "获取我的签名信息异常:" + e!!.message, Toast.LENGTH_SHORT).show()
            }
        compositeDisposable.add(d)
    }

    private fun delSign() {
        // With no known URL, no request is sent, so confirming the dialog does nothing.
        if (!TextUtils.isEmpty(currentImageUrl)) {
            val d = ServerManagerV2.INS.userService.delSignPic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.show(activity) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({ codeMsg ->
                    if (codeMsg.code == 200 || codeMsg.code == 0) {
                        Toast.makeText(activity, "删除我的签名信息成功", Toast.LENGTH_SHORT).show()
                        LocalCache.removeSignPic()
                        setInfo(false)
                    } else {
                        Toast.makeText(
                            activity,
                            "删除我的签名信息失败[" + codeMsg.code + "]" + codeMsg.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }) { e: Throwable? ->
                    Log.e(TAG, "删除我的签名信息异常", e)
                    Toast.makeText(activity, "删除我的签名信息异常:" + e!!.message, Toast.LENGTH_SHORT)
                        .show()
                }
            compositeDisposable.add(d)
        }
    }

    private fun saveSign() {
        // Only a readable, non-empty candidate file can be submitted; an already-saved URL on its
        // own is never resubmitted.
        if (isFileRead()) {
            uploadSignPic(currentImageFile!!.absolutePath)
        } else {
            Toast.makeText(activity, "请在提供新签名图片后提交", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For example, setInfo(true) shows the saved layout with preview and hides the delete icon and
     * save button, while setInfo(false) shows the empty area and the save button.
     */
    private fun setInfo(had: Boolean = false) {
        if (had){

            // The image is loaded only when had is true; otherwise the preview keeps its old
            // drawable, but its container is hidden.
            Glide.with(this)
                    .load(currentImageUrl)
                    .placeholder(R.drawable.ic_default)
                    .into(binding.imgReview)
        }

        binding.imgDel.visibility = isVisible(!had)
        binding.layReview.visibility = isVisible(had)
        binding.layHad.visibility = isVisible(had)
        binding.layEmpt.visibility = isVisible(!had)
        binding.tvSave.visibility = isVisible(!had)
    }

    /**
     * GONE rather than INVISIBLE, so hidden sections take up no layout space.
     */
    private fun isVisible(visible: Boolean): Int {
        return if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Candidate state: the save button is always shown and the saved layout is always hidden; an
     * unreadable file is cleared so later checks see null.
     */
    private fun setImageView() {
        val read = isFileRead()
        if (read) {
            Glide.with(this)
                    .load(currentImageFile)
                    .placeholder(R.drawable.ic_default)
                    .into(binding.imgReview)
            binding.layReview.visibility = View.VISIBLE
            binding.imgDel.visibility = View.VISIBLE
            binding.layEmpt.visibility = View.GONE
        } else {
            currentImageFile = null
            binding.layReview.visibility = View.GONE
            binding.layEmpt.visibility = View.VISIBLE
            binding.imgDel.visibility = View.GONE
        }
        binding.tvSave.visibility = View.VISIBLE
        binding.layHad.visibility = View.GONE
    }

    private fun isFileRead(): Boolean {
        // The length check rejects a file that exists but holds zero bytes.
        return currentImageFile != null && currentImageFile!!.exists() && currentImageFile!!.length() > 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requires the matching request code, RESULT_OK and a non-empty "signaturePath"; a
        // cancelled signature screen leaves the current state unchanged.
        if (requestCode == REQUEST_SIGN && resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(
                data.getStringExtra("signaturePath")
            )
        ) {
            val signPic = data.getStringExtra("signaturePath")
            if (!TextUtils.isEmpty(signPic)) {
                currentImageFile = File(signPic)
                setImageView()
            }
        }
    }

    /**
     * Hands the URL back to the caller under "signPicUrl" with RESULT_OK, then closes this screen.
     */
    private fun setIntent(sign: String) {
        val intent = Intent()
        intent.putExtra("signPicUrl", sign)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 上传签名文件，并由同一的保存到配置里面
     */
    private fun uploadSignPic(localSign: String) {
        // The path must be non-empty and point to an existing, non-empty file before anything is
        // uploaded.
        if (TextUtils.isEmpty(localSign)) {
            Toast.makeText(activity, "签名数据为空", Toast.LENGTH_SHORT).show()
            return
        }
        val f = File(localSign)
        if (!f.exists() || f.length() <= 0) {
            Toast.makeText(activity, "签名文件为空", Toast.LENGTH_SHORT).show()
            return
        }
        // A path containing "http" is returned to the caller as it is, with no upload.
        if (localSign.contains("http")) {
            Toast.makeText(activity, "注意，签名数据这时候不是线上文件", Toast.LENGTH_SHORT).show()
            setIntent(localSign)
            return
        }
        ObsHelper.getInstance().upload("mySign", localSign)
            .flatMap { m ->
                //-保存线上的签名文件-
                val objectURL = m.objectUrl
                // The cache and currentImageUrl change as soon as the upload returns, before the
                // outcome of the server save is known.
                LocalCache.saveSignPic(objectURL)
                currentImageUrl = objectURL
                //-再同步到服务器-
                return@flatMap ServerManagerV2.INS.userService.saveSignPic(
                    UpdateSignPic(
                        objectURL
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe(
                { codeMsg: CodeMsg<Any>? ->
                    if (codeMsg!!.code == 200 || codeMsg.code == 0) {
                        Toast.makeText(activity, "签名文件提交成功", Toast.LENGTH_SHORT).show()
                        // Reads back the URL that the flatMap stored after the upload.
                        val signPicUrl = LocalCache.getSignPic()
                        //是否是设置签名进来的
                        if (intent.getBooleanExtra("goSetting", false)) {
                            setInfo(true)
                        } else {
                            setIntent(signPicUrl)
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            "签名文件提交异常:" + codeMsg.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            ) { e: Throwable ->
                Log.i(TAG, "uploadSignPic: " + e.message)
                // Failures from both the file upload and the later server save end up here.
                Toast.makeText(activity, "签名文件提交异常:" + e.message, Toast.LENGTH_SHORT).show()
            }
    }
}
