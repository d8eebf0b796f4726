/*
 * An InputFilter that strips emoji-like code points from text typed or pasted into a field. It
 * walks the inserted range one code point at a time, so surrogate pairs are judged and dropped
 * together.
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉表情符号
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            // The builder is created only at the first dropped code point, seeded with everything
            // before it; from then on, kept code points are appended. Example: a, an emoji, b
            // gives builder "a" at the emoji, then "ab". If nothing is dropped, the builder stays
            // null and the method returns null, which keeps the input unchanged. If everything is
            // dropped, an empty builder rejects the insertion.
            if (isEmoji(codePoint)) {
                if (builder == null) {
                    builder = new StringBuilder(source.subSequence(start, i));
                }
            } else if (builder != null) {
                builder.appendCodePoint(codePoint);
            }
            i += count;
        }
        // null 表示原样接受
        return builder == null ? null : builder;
    }

    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
