package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.text.TextUtils
import android.util.Log
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult
import com.torsaro.weibao.module_task.bean.ReplacePartsBean
import com.torsaro.weibao.module_task.utils.ImageWaterMarkUtil
import io.reactivex.rxjava3.core.Observable
import kotlin.math.min

// Helpers that upload videos, item pictures, signatures and patch images, then write the
// returned server URLs back into the order data.
class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

  private lateinit var mOrder: MaintenanceOrder

  private var mSignInfo1: SignInfo? = null

  private var mLocalMaintenancePositionList: List<MaintenancePosition>? = null

  private fun loadPositionsForVideos(
    activity: MaintOrderSeperateSignActivity,
    b: Boolean?
  ): Observable<*> {
    val originPositionList = activity.mLocalMaintenancePositionList ?: emptyList()
    return Observable.just(originPositionList)
      .flatMap {
        uploadPositionVideos(activity, originPositionList, it)
      }
  }

  private fun uploadPositionVideos(
    activity: MaintOrderSeperateSignActivity,
    originPositionList: List<MaintenancePosition>,
    positionList: List<MaintenancePosition>
  ): Observable<*> {
    val localVideoList = arrayListOf<String>()
    val itemList = mutableListOf<MaintenanceItem>()
    positionList.forEach {
      itemList += it.maintItem
    }
    val picList = mutableListOf<MaintenanceItemPic>()
    itemList.forEach { item ->
      picList += item.maintItemVideo
    }
    // Both path and video go into the upload list; localResourceFilter decides which of them are
    // local files that need uploading.
    picList.forEach { picPath ->
      localVideoList.add(picPath.path)
      localVideoList.add(picPath.video)
    }

    val localVideoResList = activity.localResourceFilter(localVideoList).toMutableList()
    return if (localVideoResList.isEmpty()) {
      Observable.just(originPositionList)
    } else {
      ObsHelper.getInstance()
        .upload("maint", localVideoResList)
        .doOnNext {
          Log.e(
            activity.TAG,
            " localVideoResList:${localVideoResList.joinToString()}" +
                    " obsList: ${it.joinToString {
                      "${it.fileName} -> ${it.objectUrl}"
                    }}"
          )

          val videoMap = hashMapOf<String, String>()
          // Upload results are paired with local paths by index, so this assumes the server
          // returns them in request order; if fewer results come back, the extra local paths keep
          // their local values.
          for (i in 0 until min(localVideoResList.size, it.size)) {
            it.getOrNull(i)?.objectUrl?.let { url ->
              videoMap[localVideoResList[i]] = url
            }
          }

          val itemCopy = mutableListOf<MaintenanceItem>()
          originPositionList.forEach {
            itemCopy += it.maintItem
          }
          val picCopy = mutableListOf<MaintenanceItemPic>()
          itemCopy.forEach { item ->
            picCopy += item.maintItemVideo
          }
          // The loop rewrites the items of originPositionList, not the copy passed downstream, so
          // the rewrite only takes effect because both lists refer to the same position objects.
          picCopy.forEach { picPath ->
            picPath.video?.let { path ->
              videoMap[path]?.let {
                picPath.video = it
              }
            }
            picPath.path?.let { path ->
              videoMap[path]?.let {
                picPath.path = it
              }
            }
          }
        }
        .flatMap {
          returnMaintList(originPositionList, it)
        }
    }
  }

  /**
   * The upload results are ignored; the next step gets the position list that was changed in
   * place.
   */
  private fun returnMaintList(
    originPositionList: List<MaintenancePosition>,
    it: List<ObsPutResult>?
  ) = Observable.just(originPositionList)

  private fun uploadItemPics(
    activity: MaintOrderSeperateSignActivity,
    positionList: List<MaintenancePosition>
  ): Observable<*> {
    return Observable.just(positionList)
      .flatMap { positionList ->
        val originItemPics = arrayListOf<MaintenanceItemPic>()
        positionList.forEach {
          it.maintItem?.forEach { item ->
            item.maintItemPic?.forEach {
              // Only local files are watermarked and uploaded; paths that are empty or already
              // start with http or ftp (any case) are left as they are.
              if (!TextUtils.isEmpty(it.path) && !it.path.startsWith("http", true) && !it.path.startsWith("ftp", true)) {
                originItemPics.add(it)
              }
            }
          }
        }
        if (originItemPics.size == 0) {
          Observable.just(true)
        } else {
          ImageWaterMarkUtil.addMaintenanceWaterMark(activity.activity, activity.mOrder, originItemPics)
            .doOnNext { obsList ->
              val pathList = obsList.map { it.objectUrl }
              // copyImgPath gets the results in the same order as originItemPics, so each picture
              // is matched to its URL by position.
              activity.copyImgPath(originItemPics, pathList)
            }
            .flatMap { Observable.just(true) }
        }
      }
  }

  private fun loadSignsForUpload(
    activity: MaintOrderSeperateSignActivity,
    b: Boolean?
  ): Observable<*> {
    // With no signature the list is empty, the filter returns nothing and the step finishes with
    // true without calling the upload.
    val signList = activity.mSignInfo1?.let { listOf(it) } ?: emptyList()
    return Observable.just(signList)
      .flatMap {
        uploadSigns(activity, signList, it)
      }
  }

  private fun uploadSigns(
    activity: MaintOrderSeperateSignActivity,
    signList: List<SignInfo>,
    it: List<SignInfo>
  ): Observable<*> {
    val paths = it.map { sign -> sign.path }
    val localSignList = activity.localResourceFilter(paths)
    if (localSignList.isEmpty()) {
      return Observable.just(true)
    }
    return ObsHelper.getInstance().upload("maint", localSignList)
      .doOnNext { obsList ->
        Log.e(
          activity.TAG,
          " localSignList:${localSignList.joinToString()}" +
                  " obsList: ${obsList.joinToString {
                    "${it.fileName} -> ${it.objectUrl}"
                  }}"
        )

        val pathMap = hashMapOf<String, String>()
        // Same pairing by index as the videos: result i belongs to localSignList[i]. A path that
        // appears twice maps to the last URL given for it.
        for (i in 0 until min(localSignList.size, obsList.size)) {
          obsList.getOrNull(i)?.objectUrl?.let { url ->
            pathMap[localSignList[i]] = url
          }
        }
        // Paths are swapped through the map, so a signature whose path was never uploaded keeps
        // its local path.
        signList.forEach {
          it.path?.let { path ->
            pathMap[path]?.let { p ->
              it.path = p
            }
          }
        }
      }
      .flatMap { Observable.just(true) }
  }

  private fun uploadPatchImages(
    activity: MaintOrderSeperateSignActivity,
    b: Boolean?
  ): Observable<*> {
    return if (activity.mOrder.patchImgs.isNullOrEmpty()) {
      Observable.just(true)
    } else {
      val patchList = activity.mOrder.patchImgs
      Observable.just(patchList)
        .flatMap {
          // Remote and empty entries are dropped here, so pathlist can be shorter than patchImgs;
          // copyMakeUpImgPath gets only the URLs of the uploaded local images.
          val patchimgs = patchList.filter {
            !it.isNullOrEmpty() && !it.startsWith("http", true) && !it.startsWith("ftp", true)
          }
          if (patchimgs.isEmpty()) {
            Observable.just(true)
          } else {
            ObsHelper.getInstance()
              .upload("maint", patchimgs)
              .doOnNext { obsList ->
                Log.i(
                  activity.TAG,
                  " patchimgs:${patchimgs.joinToString()}" +
                          " obsList: ${obsList.joinToString {
                            "${it.fileName} -> ${it.objectUrl}"
                          }}"
                )

                val pathlist = obsList.map { obsResult -> obsResult.objectUrl }
                activity.copyMakeUpImgPath(activity.mOrder, pathlist)
              }
              .flatMap {
                Observable.just(true)
              }
          }
        }
    }
  }


  private fun assignImageUrls(
    partList: List<ReplacePartsBean>,
    serverPicList: List<ObsPutResult>
  ) {
    partList.map {
      it.images
    }.flatten()
      .filter { it?.type == 0 }
      .filterNotNull()
      .run {
        var index = 0
        forEach {
          serverPicList.getOrNull(index)?.let { obsResult ->
            it.url = obsResult.objectUrl
            // index only moves on when a result exists, so once the results run out the remaining
            // type-0 images keep their old url. For example, 3 images and 2 results leave the
            // third unchanged.
            index++
          } ?: null
        }
      }
  }
}
