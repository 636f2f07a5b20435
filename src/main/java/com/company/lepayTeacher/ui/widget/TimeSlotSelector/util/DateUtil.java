/*
 * Formatting helper that turns epoch milliseconds into date-and-time text.
 */
package com.company.lepayTeacher.ui.widget.TimeSlotSelector.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String timeStampToString(long millis) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared, since
        // it is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
