package com.torsaro.wuye.lib_base.utils.imagePicker

/**
 * Kind of media item; Video also shows the play overlay.
 */
enum class MediaType {
    Image,
    Video
}
