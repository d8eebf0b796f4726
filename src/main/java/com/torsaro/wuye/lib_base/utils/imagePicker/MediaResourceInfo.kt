package com.torsaro.wuye.lib_base.utils.imagePicker

/**
 * 图片/视频展示item对象
 */
data class MediaResourceInfo (
    val type: MediaType,
    var imgPath: String?,
    var videoPath: String?,
    var source: String?
)
