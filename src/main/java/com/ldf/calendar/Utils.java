// Stand-in for the ldf calendar's utilities: the marks shown on days, keyed by "year-month-day".
package com.ldf.calendar;

import java.util.HashMap;

public class Utils {

    private static final HashMap<String, String> markData = new HashMap<>();

    /**
     * Returns the single static map itself, so entries one caller adds are seen by every other
     * caller.
     */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
