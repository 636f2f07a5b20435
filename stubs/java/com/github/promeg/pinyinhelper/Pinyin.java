// Stand-in for TinyPinyin: turns Chinese characters into upper-case pinyin without tones, through pinyin4j.
package com.github.promeg.pinyinhelper;

import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static Config config;

    private Pinyin() {
    }

    public static void init(Config config) {
        Pinyin.config = config;
    }

    public static Config newConfig() {
        return new Config();
    }

    public static String toPinyin(String str, String separator) {
        if (str == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            result.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
            if (i != str.length() - 1) {
                result.append(separator);
            }
        }
        return result.toString();
    }

    public static final class Config {
        /**
         * Ignores the dictionary, unlike TinyPinyin, which uses it so toPinyin reads the words it
         * lists, such as city names, as whole words.
         */
        public Config with(CnCityDict dict) {
            return this;
        }
    }
}
