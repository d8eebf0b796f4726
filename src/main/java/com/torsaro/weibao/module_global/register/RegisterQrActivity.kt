/*
 * Shows a registered user's invitation QR code. It also lets the user save a shareable image of
 * the code to the gallery, or give up the invitation and join a unit on their own. On start the
 * activity fetches the QR data from the server. If the response carries a unit id, it hands off to
 * switchUnit; otherwise it caches the user info, shows the expiry line and builds a bitmap with
 * the logo in it off the main thread. That bitmap is kept in qrBitmap, which must be present
 * before saving and is recycled when replaced and on destroy.
 */
package com.torsaro.weibao.module_global.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo
import com.torsaro.weibao.lib_network.user.response.RegisterQrRsp
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.databinding.ActivityRegisterQrBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class RegisterQrActivity : RegisterBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterQrActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Formats the expiry as month and day only, so the ninth of March becomes "3月9日".
     * SimpleDateFormat is not thread-safe, and this instance is used only from initInfo's
     * main-thread code.
     */
    private val MMddFormatter = SimpleDateFormat("M月d日", Locale.CHINA)
    private lateinit var binding: ActivityRegisterQrBinding
    /**
     * Loaded from LocalCache in initData. updateLocalInfo creates it if absent and overwrites its
     * fields, and createShareView reads its name.
     */
    private var registerInfo: RegisterUserInfo? = null
    /**
     * The QR bitmap currently shown. Null means there is no valid code, and createShareView then
     * refuses to save.
     */
    private var qrBitmap: Bitmap? = null

    /**
     * True only while a pull-to-refresh request is running, so requestQrInfo skips the blocking
     * overlay. doFinally and the error handler reset it.
     */
    private var manRefresh = AtomicBoolean(false)

    override fun setLayout(savedInstanceState: Bundle?) {
        super.setLayout(savedInstanceState)
        binding = ActivityRegisterQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        setTitlebarVisible(View.GONE)
        binding.tvSave.setOnClickListener {
            createShareView()
        }
        binding.tvChangeCount.setOnClickListener {
            logout()
        }
        binding.tvJoinUnit.setOnClickListener {
            joinUnit()
        }

        binding.srlRefresh.setOnRefreshListener {
            manRefresh.set(true)
            requestQrInfo()
        }
        requestQrInfo()
    }

    private fun joinUnit() {
        val dialog = CommonDialog(
            activity,
            "如切换“自行申请加入单位”方式会导致当前邀请二维码立即失效",
            "取消切换",
            "继续切换", {
                Log.d(TAG, "joinUnit: 取消")
            },
            {
                requestDelQr()
            }
        )
        // The plain message is replaced by the styled text from getBoldStringValue. A second
        // warning line is added in the refuse colour at 16sp.
        dialog.setMessage2("请谨慎操作！").setMessage(getBoldStringValue())
            .setMessage2Color(resources.getColor(R.color.refuse_color)).setMessage2Size(16f)
            .setCancleColor(resources.getColor(R.color.font_hint))
            .setOkColor(resources.getColor(R.color.main_text_title))
            .show()
    }

    /**
     * Span ends are exclusive. On this 29-character text, 3..13 makes the quoted phrase bold, both
     * quote marks included (“自行申请加入单位”), and 25..29 makes the last four characters (立即失效) bold.
     * The text must match the one given to CommonDialog, or the offsets land on the wrong
     * characters.
     */
    private fun getBoldStringValue(): SpannableString {
        val builder = SpannableStringBuilder()
        val spanimg: SpannableString = SpannableString("如切换“自行申请加入单位”方式会导致当前邀请二维码立即失效")
        var start = 3
        var end = start + 10
        var span = StyleSpan(Typeface.BOLD)
        spanimg.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        start = 25
        end = start + 4
        span = StyleSpan(Typeface.BOLD)
        spanimg.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spanimg
    }

    /**
     * Runs only after the user confirms the switch in joinUnit. The blocking overlay covers the
     * request and is hidden in doFinally whether it succeeds or fails.
     */
    private fun requestDelQr() {
        val disposable = ServerManagerV2.INS.userService.deleteQrCode()
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.showWithStatus(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                updateInfo(1)
                RegisterHasUnitActivity.start(activity)
                finish()
            }, {
                Log.d(TAG, "requestQrInfo:${it.message}")
                // getExceptionTip may return null; the elvis turns that into an empty suffix
                // instead of the text "null".
                Toast.makeText(
                    activity,
                    "切换申请失败:${ErrorHandlerUtil.getExceptionTip(it, true) ?: ""}",
                    Toast.LENGTH_SHORT
                ).show()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * FlatMapFunction turns the raw reply into the RegisterQrRsp that initInfo receives. The first
     * load and each pull-to-refresh share this path.
     */
    private fun requestQrInfo() {
        val disposable = ServerManagerV2.INS.userService.qrCode()
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (manRefresh.get().not()) {
                    UnableHelper.Ins.showWithStatus(activity)
                }
            }.doFinally {
                // doFinally runs after success or error, so the overlay and the refresh spinner
                // both stop however the request ends.
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                manRefresh.set(false)
            }
            .subscribe({
                initInfo(it)
            }, {
                Log.d(TAG, "requestQrInfo:${it.message}")
                Toast.makeText(
                    activity,
                    "获取二维码失败:${ErrorHandlerUtil.getExceptionTip(it, true) ?: ""}",
                    Toast.LENGTH_SHORT
                ).show()
                // On failure the old code is recycled and the empty state shown, so an outdated
                // code can no longer be saved.
                showQrBitmap(null)
                manRefresh.set(false)
            })
        compositeDisposable.add(disposable)
    }

    private fun initInfo(rsp: RegisterQrRsp) {
        // When the response has a unitId, control passes to switchUnit, and nothing is cached or
        // drawn here.
        if (rsp.unitId != null) {
            switchUnit(rsp.unitId!!)
            return
        }
        // A null or empty qrCode shows the empty state instead of generating an image.
        if (TextUtils.isEmpty(rsp.qrCode)) {
            Toast.makeText(activity, "获取二维码为空", Toast.LENGTH_SHORT).show()
            showQrBitmap(null)
        } else {
            // The cache is written before the image is built, so it reflects the response even if
            // QR generation fails later.
            updateLocalInfo(rsp)
            //有效期 7天
            try {
                // expiredTime is parsed as, for example, "yyyy-MM-dd HH:mm:ss". A value that does
                // not match throws, and the catch shows the raw string, just as the null branch
                // does.
                val expiredDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .parse(rsp.expiredTime)
                if (expiredDate != null) {
                    binding.tvTime.text = "该二维码7天内有效(" + MMddFormatter.format(
                        expiredDate
                    ) + "前)"
                } else {
                    binding.tvTime.text = "该二维码7天内有效(" + rsp.expiredTime + "前)"
                }
            } catch (e: Exception) {
                binding.tvTime.text = "该二维码7天内有效(" + rsp.expiredTime + "前)"
            }
            // The logo resource id is mapped to a 240 by 240 QR bitmap on the computation
            // scheduler, with the decoded logo passed to Utils.generateQrCode. The overlay uses
            // show rather than showWithStatus here.
            Observable.just(R.drawable.ic_register_logo)
                .map({
                    Utils.generateQrCode(
                        240, 240, rsp.qrCode,
                        BitmapFactory.decodeResource(activity.resources, it)
                    )
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    UnableHelper.Ins.show(activity)
                }.doFinally {
                    UnableHelper.Ins.hide()
                }
                .subscribe({
                    Log.d(TAG, "setListener: 转换二维码成功")
                    Toast.makeText(activity, "加载二维码成功", Toast.LENGTH_SHORT).show()
                    showQrBitmap(it)
                }, {
                    Log.d(TAG, "setListener: 生成二维码失败:" + it.message)
                    it.printStackTrace()
                    showQrBitmap(null)
                    Toast.makeText(activity, "生成二维码失败", Toast.LENGTH_SHORT).show()
                })
        }
    }

    /**
     * Fields not set here keep the values loaded in initData. unitId is copied from the response,
     * and status is always written as 3 before the object is saved to LocalCache.
     */
    private fun updateLocalInfo(rsp: RegisterQrRsp) {
        if (registerInfo == null) {
            registerInfo = RegisterUserInfo()
        }
        registerInfo!!.unitId = rsp.unitId
        registerInfo!!.name = rsp.username
        registerInfo!!.status = 3
        LocalCache.saveRegisterResponse(registerInfo)
    }

    private fun showQrBitmap(bitmap: Bitmap?) {
        // The previous bitmap is recycled before it is replaced, even when the new value is null.
        // The isRecycled check avoids recycling it twice.
        this.qrBitmap?.apply {
            if (!this.isRecycled) {
                this.recycle()
            }
        }
        if (bitmap != null) {
            binding.layEmpt.visibility = View.GONE
            qrBitmap = bitmap
            Glide.with(activity).load(this.qrBitmap).into(binding.imgQr)
        } else {
            // Null resets everything tied to a code: the placeholder image, the empty layout, and
            // an expiry line with no date.
            qrBitmap = null
            Glide.with(activity).load(R.drawable.share_wxbcode_img).into(binding.imgQr)
            binding.layEmpt.visibility = View.VISIBLE
            binding.tvTime.text = "该二维码7天内有效"
        }
    }

    /**
     * Needs a QR bitmap, then asks for storage permissions. It draws the share layout, holding the
     * user's name and the QR code, into a bitmap and hands it to downloadQrCode.
     */
    private fun createShareView() {
        if (qrBitmap == null) {
            Toast.makeText(activity, "还未获取有效二维码", Toast.LENGTH_SHORT).show()
            return
        }
        PermissionHelper.checkAndRequestPermission(activity, object : IPermissionCb {
            override fun onPermitted() {
                // Inflated without a parent and never attached to the window. It exists only to be
                // drawn by Utils.viewToBitmap.
                val contentView: View =
                    layoutInflater.inflate(R.layout.layout_add_person_share, null)
                val tvName: TextView = contentView.findViewById(R.id.tv_name)
                tvName.text = registerInfo!!.name
                val imgQr: ImageView = contentView.findViewById(R.id.img_qr)
                imgQr.setImageBitmap(qrBitmap)
                Log.d(TAG, "onResourceReady: 加载二维码成功")
                val bitmap = Utils.viewToBitmap(contentView)
                if (bitmap != null) {
                    downloadQrCode(bitmap)
                } else {
                    Toast.makeText(activity, "维小保邀请二维码生成失败", Toast.LENGTH_SHORT).show()
                }
            }

            // onDenied and onDialogDenied show the same refusal toast. onNeverAsked instead calls
            // PermissionHelper.doNeverAskRetry with the storage permission label.
            override fun onDenied() {
                Toast.makeText(
                    activity,
                    com.torsaro.weibao.lib_base.R.string.permission_refuse,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onNeverAsked() {
                PermissionHelper.doNeverAskRetry(
                    activity,
                    activity.getString(com.torsaro.weibao.lib_base.R.string.common_permission_storage)
                )
            }

            override fun onDialogDenied() {
                Toast.makeText(
                    activity,
                    com.torsaro.weibao.lib_base.R.string.permission_refuse,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, activity.getString(com.torsaro.weibao.lib_base.R.string.common_permission_storage),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Writes the image as a JPEG at quality 90 into the public Pictures directory on the io
     * scheduler. The file name comes from a timestamp with one-second resolution, so two saves in
     * the same second use the same name.
     */
    private fun downloadQrCode(shareBitmap: Bitmap) {
        val disposable = Observable.just(shareBitmap)
            .map { bitmap ->
                val state = Environment.getExternalStorageState()
                // If external storage is not mounted, the throw inside map routes to the error
                // toast below.
                if (Environment.MEDIA_MOUNTED != state) {
                    throw Exception("external storage not mounted")
                }
                val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
                val filename = String.format("维小保邀请二维码_%s.jpg", date)
                val file = File(root, filename)
                val fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                // The snapshot is recycled right after compression because nothing displays it;
                // qrBitmap is not affected.
                bitmap.recycle()
                fos.close()
                return@map file
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.showWithStatus(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
            }.subscribe({
                Toast.makeText(activity, "已保存至相册", Toast.LENGTH_SHORT).show()
                // Scanning the saved path makes the file visible to gallery apps. The callback
                // only logs the path and the resulting uri.
                MediaScannerConnection.scanFile(activity, arrayOf(it.absolutePath), null)
                { path, uri ->
                    Log.i("ExternalStorage", "Scanned $path:")
                    Log.i("ExternalStorage", "-> uri=$uri")
                }
            }, {
                Log.e(TAG, "保存二维码失败", it)
                Toast.makeText(activity, "保存二维码失败", Toast.LENGTH_SHORT).show()
            })
        compositeDisposable.add(disposable)
    }

    override fun initData() {
        super.initData()
        registerInfo = LocalCache.getRegisterResponse()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the displayed QR bitmap's pixels after the base class has finished its own
        // teardown.
        qrBitmap?.recycle()
    }
}
