// Stand-in for TinyPinyin com.github.promeg.pinyinhelper.Pinyin: upper-case pinyin without tones, read from pinyin4j,
// with the words of the configured dictionaries taking precedence; other characters are kept as they are.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static Map<String, String[]> words = new HashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        // A null config throws here, while TinyPinyin treats it as clearing the dictionaries.
        Map<String, String[]> merged = new HashMap<>();
        for (PinyinMapDict dict : config.dicts) {
            merged.putAll(dict.mapping());
        }
        words = merged;
    }

    public static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }

    /** Pinyin of each character of str, joined by separator; the longest dictionary word at a place wins. */
    public static String toPinyin(String str, String separator) {
        // A null str throws at the length check, while TinyPinyin returns null for it.
        StringBuilder pinyin = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int end = str.length();
            for (; end > i; end--) {
                word = words.get(str.substring(i, end));
                if (word != null) {
                    break;
                }
            }
            if (word == null) {
                end = i + 1;
            }
            for (int k = i; k < end; k++) {
                if (pinyin.length() > 0) {
                    pinyin.append(separator);
                }
                pinyin.append(word != null && k - i < word.length ? word[k - i] : toPinyin(str.charAt(k)));
            }
            i = end;
        }
        return pinyin.toString();
    }

    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
