// Stand-in for PictureSelector: writes a duration as minutes:seconds.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    public static String timeParse(long duration) {
        return String.format(Locale.US, "%02d:%02d", duration / 60000, duration / 1000 % 60);
    }
}
