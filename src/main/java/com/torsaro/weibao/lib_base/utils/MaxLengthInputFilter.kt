/*
 * Input filter that caps text length, and when isChineseChar is set it counts each CJK character
 * as two. When an edit would go over the cap, it keeps only the leading part of the inserted text
 * that fits and shows a toast.
 */
package com.torsaro.weibao.lib_base.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torsaro.weibao.lib_base.MyApp
import java.util.regex.Pattern

class MaxLengthInputFilter(maxLen: Int, isChineseChar: Boolean, message: String) : InputFilter {
    private val isChinese2Char: Boolean
    private var maxCount = 0
    private var message: CharSequence

    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence {
        // Length is measured on dest with the replaced range removed, so a replacement is charged
        // only for the text it adds.
        val destKept = dest.toString().removeRange(dstart, dend)
        var dCount = destKept.length
        if (isChinese2Char) {
            dCount += getChineseCount(destKept)
        }
        var sCount = source.toString().length
        if (isChinese2Char) {
            sCount += getChineseCount(source.toString())
        }
        val totalCount = dCount + sCount
        // Example with the cap at 10 and Chinese counted as 2: the kept dest is "abc" (3) and the
        // inserted text is 4 Chinese characters (8), which gives 11. Then 7 is left, three
        // characters fit (1 left), and the fourth needs 2 and is dropped.
        return if (totalCount > maxCount) {
            // Keeps only the leading part of the source that still fits in the remaining budget,
            // using the dest text outside the replaced range as the used part.
            var availabelCount = maxCount - dCount
            var sb: String?
            sb = ""
            var i = 0
            while (availabelCount > 0 && (source == null || i < source.length)) {
                val c = source?.get(i)
                if (isChinese2Char and isChinese(c.toString())) {
                    // A wide character that does not fit is skipped, but a later one-unit
                    // character can still be appended.
                    if (availabelCount >= 2) {
                        sb += c
                        availabelCount -= 2
                    }
                } else {
                    sb += c
                    availabelCount--
                }
                i++
            }
            Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show()
            sb!!
        } else {
            source.toString()
        }
    }

    // 判断是否是中文
    private fun isChinese(str: String): Boolean {
        return Pattern.matches(regChineseEx, str)
    }

    //获取中文字符个数
    private fun getChineseCount(str: String): Int {
        var m = 0
        val matcher = Pattern.compile(regChineseEx).matcher(str)
        while (matcher.find()) {
            // The pattern has no groups, so groupCount() is 0 and each match adds exactly 1.
            val count = matcher.groupCount()
            for (i in 0..count) {
                m++
            }
        }
        return m
    }

    companion object {
        private const val regChineseEx = "[\\u4e00-\\u9fa5]"
    }

    init {
        this.maxCount = maxLen
        this.message = message
        isChinese2Char = isChineseChar
    }
}
