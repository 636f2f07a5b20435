// Stand-in for TinyPinyin: the city-name dictionary handed to Pinyin's config.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

/**
 * Holds no words, unlike TinyPinyin's, which lists city names with their readings.
 */
public final class CnCityDict {
    private static CnCityDict instance;

    private CnCityDict() {
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }
}
