// Stand-in for TinyPinyin com.github.promeg.pinyinhelper.PinyinMapDict: words whose pinyin the app pins.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {
    /** Word to the pinyin of each of its characters. */
    public abstract Map<String, String[]> mapping();
}
