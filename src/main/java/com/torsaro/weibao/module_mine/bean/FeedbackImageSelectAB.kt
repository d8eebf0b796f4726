package com.torsaro.weibao.module_mine.bean

import android.net.Uri

/**
 * One picked feedback image.
 */
data class FeedbackImageSelectAB(val uri: Uri)
