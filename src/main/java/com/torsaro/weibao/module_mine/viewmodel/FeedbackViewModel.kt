/*
 * Backs a feedback form that loads a list of selectable feedback types, holds per-position
 * selection flags, the feedback text and chosen image Uris, and submits them together. requestDict
 * fills typeResource, and requestFeedback reads that list alongside typeLD, so selections only
 * turn into type codes once the dictionary has loaded. Images are downscaled, re-encoded as JPEG
 * into the cache directory, uploaded through ObsCenter, and up to four resulting URLs go into the
 * request. Both requests publish Loading, then Success or Error, doing network and file work on
 * Dispatchers.IO.
 */
package com.torsaro.weibao.module_mine.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.util.SparseBooleanArray
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.torsaro.weibao.lib_base.utils.ImageUtil
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsCenter
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult
import com.torsaro.weibao.lib_network.wxb.req.SubmitFeedBackReq
import com.torsaro.weibao.lib_network.wxb.resp.DictResp
import com.torsaro.weibao.module_mine.bean.FeedbackImageLiveData
import com.torsaro.weibao.module_mine.bean.FeedbackTypeLiveData
import com.torsaro.weibao.module_mine.bean.Resource
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class FeedbackViewModel : ViewModel() {
    companion object {
        private const val TAG = "FeedbackViewModel"
    }

    /**
     * Selection flags keyed by position in typeResource's dictionary list; requestFeedback pairs
     * flag index i with the i-th dictionary entry.
     */
    val typeLD = FeedbackTypeLiveData(SparseBooleanArray())
    val feedbackLD = MutableLiveData("")

    val typeResource = MutableLiveData<Resource<DictResp>>()
    val feedbackResource = MutableLiveData<Resource<JsonElement>>()

    /**
     * Uris of the chosen images, which requestFeedback reads when the user submits.
     */
    val feedbackImageLD = FeedbackImageLiveData(ArrayList())

    /**
     * Receives a FileProvider Uri for a fresh cache image file, so a camera caller has a location
     * to write into.
     */
    var takePictureUriLD: MutableLiveData<Uri> = MutableLiveData()

    /**
     * Any failure creating the file or Uri is only logged, so takePictureUriLD keeps whatever
     * value it held before.
     */
    fun generateTakePictureUri(context: Context) {
        try {
            val file = TakePictureUtil.createCacheImageFile(context)
            val uri =
                FileProvider.getUriForFile(context, "com.torsaro.weibao.wx.assessment.photoprovider", file)

            takePictureUriLD.value = uri
        } catch (t: Exception) {
            Log.e(TAG, "generateTakePictureUri: ", t)
        }
    }

    fun requestDict() {
        viewModelScope.launch {
            // Loading is set before switching to IO so observers react at once; the result is
            // assigned after withContext returns, back on the main dispatcher, where
            // LiveData.value may be set.
            typeResource.value = Resource.Loading()
            val value = withContext(Dispatchers.IO) {
                try {
                    val resp = ServerManagerV2.INS.webService.dict("WXBYJFK")

                    // Only code 200 counts as success; any other code yields Error with the server
                    // message or a fixed fallback, and a thrown exception yields Error with its
                    // message appended.
                    if (resp.code == 200) {
                        Resource.Success(resp.data)
                    } else {
                        Resource.Error(resp.message ?: "\u83b7\u53d6\u610f\u89c1\u53cd\u9988\u5b57\u5178\u5f02\u5e38")
                    }
                } catch (e: Exception) {
                    Resource.Error("\u83b7\u53d6\u53cd\u9988\u95ee\u9898\u70b9\u5931\u8d25" + e.message)
                }
            }


            typeResource.value = value
        }
    }

    fun requestFeedback(context: Context) {
        viewModelScope.launch {
            feedbackResource.value = Resource.Loading()
            val res = withContext(Dispatchers.IO) {
                try {
                    val url = UserPermissionUtil.getUrl("WB_MINE_FEEDBACK_SUBMIT")
                    // Without a permitted submit URL the request ends with Error before any image
                    // is read or uploaded.
                    if (url.isNullOrEmpty()) {
                        return@withContext Resource.Error("\u60a8\u6ca1\u6709\u6743\u9650\u4fdd\u5b58\u610f\u89c1")
                    }
                    // Works from a snapshot of the image list so the loop below iterates a list
                    // this method owns.
                    val feedbackImgList = ArrayList<Uri>()
                    feedbackImageLD.value?.let {
                        feedbackImgList.addAll(it)
                    }


                    val typeValueList = ArrayList<String>()
                    // Example: dictionaries [A, B, C] with flags true at 0 and 2 gives "A,C"; if
                    // the dictionary has not loaded, the type string is empty.
                    typeResource.value?.data?.dictionaries?.forEachIndexed { index, dto ->
                        typeLD.value?.get(index)?.apply {
                            if (this) {
                                typeValueList.add(dto.dictItemCode)
                            }
                        }
                    }
                    val typeValueStr = typeValueList.joinToString(separator = ",")
                    val req = SubmitFeedBackReq(
                        typeValueStr, feedbackLD.value ?: ""
                    )

                    if (feedbackImgList.isNotEmpty()) {
                        val dateTimeFormat = DateTimeFormat.forPattern("yyyyMMddHHmmssSSS")
                        val fileUrlList = ArrayList<String>()

                        feedbackImgList.forEach { uri ->
                            var fileName = ""
                            var fileSize = 0L
                            // Takes the display name used for the cached file; if the query
                            // returns null, fileName stays empty.
                            context.contentResolver.query(uri, null, null, null, null)
                                ?.let { cursor ->
                                    val nameIndex =
                                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                    cursor.moveToFirst()
                                    fileName = cursor.getString(nameIndex)
                                    fileSize = cursor.getLong(sizeIndex)
                                    cursor.close()
                                }

                            // Read the bounds first to pick a sample size, then decode a scaled-down bitmap
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            context.contentResolver.openInputStream(uri)
                                ?.use { BitmapFactory.decodeStream(it, null, options) }

                            // The bounds from the first pass and a 500 by 500 target go into
                            // ImageUtil to choose a sample size, and the second decode uses it
                            // with bounds-only mode switched off.
                            options.inSampleSize =
                                ImageUtil.calculateInSampleSize(options, 500, 500)
                            options.inJustDecodeBounds = false

                            val bmp = context.contentResolver.openInputStream(uri)
                                ?.use { BitmapFactory.decodeStream(it, null, options) }

                            // The millisecond timestamp prefix keeps cache file names apart when
                            // several images share a display name.
                            val fileTime =
                                LocalDateTime.now().toString(dateTimeFormat)
                            val outputTmpFile =
                                File(context.cacheDir, fileTime + "_" + File(fileName).name)

                            // Writes the bitmap at JPEG quality 90, then recycles it since it is
                            // not used again.
                            FileOutputStream(outputTmpFile).use {
                                bmp?.compress(Bitmap.CompressFormat.JPEG, 90, it)
                                bmp?.recycle()
                            }

                            // A single missing output file aborts the whole submission with Error,
                            // before any upload.
                            if (!outputTmpFile.exists()) {
                                return@withContext Resource.Error("\u56fe\u7247\u538b\u7f29\u5931\u8d25")
                            }

                            fileUrlList.add(outputTmpFile.absolutePath)
                        }

                        // Uploads every cached file path in one call and returns the results as a
                        // list.
                        val objectInfoList: List<ObsPutResult> =
                            ObsCenter.upload(fileUrlList)

                        // Results map to pic1 through pic4 by position in the list, and any result
                        // past the fourth is not sent.
                        if (objectInfoList.isNotEmpty()) {
                            req.pic1 = objectInfoList[0].objectUrl
                        }
                        if (objectInfoList.size > 1) {
                            req.pic2 = objectInfoList[1].objectUrl
                        }
                        if (objectInfoList.size > 2) {
                            req.pic3 = objectInfoList[2].objectUrl
                        }
                        if (objectInfoList.size > 3) {
                            req.pic4 = objectInfoList[3].objectUrl
                        }
                    }

                    // Submits to the URL granted by the permission lookup, not a fixed endpoint.
                    val resp = ServerManagerV2.INS.webService.submitFeedBack(url, req)
                    if (resp.code == 200) {
                        Resource.Success(resp.data)
                    } else {
                        Resource.Error(resp.message ?: "\u63d0\u4ea4\u53cd\u9988\u63a5\u53e3\u5f02\u5e38")
                    }
                } catch (e: Exception) {
                    Resource.Error("\u63d0\u4ea4\u53cd\u9988\u5931\u8d25" + e.message)
                }
            }
            // Published after withContext returns, on the main dispatcher, whether the result is
            // Success or Error.
            feedbackResource.value = res
        }
    }
}
