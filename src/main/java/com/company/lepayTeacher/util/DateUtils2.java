/*
 * Static helpers used across the app for dates, money strings, counts, phone numbers, passwords
 * and URLs. The date methods all go through formatWith and parseWith, which build a new
 * SimpleDateFormat with Locale.CHINA on each call. They use the device's time zone unless a zone
 * is given. The many amount methods all go through twoDecimals. The parse helpers do not throw on
 * bad input: they return 0, and the money helpers return "0.00".
 */
package com.company.lepayTeacher.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Date, money and text helpers shared by the screens. Times are milliseconds unless a name says
 * seconds.
 */
public class DateUtils2 {
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, since that field runs from Sunday (1) to Saturday (7).
     */
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Shared counter for nextSequence; the first call returns 1001.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger(1000);

    private static String formatWith(long millis, String pattern, TimeZone zone) {
        // A fresh formatter is built on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // A null zone keeps the device's default time zone.
        if (zone != null) {
            format.setTimeZone(zone);
        }
        return format.format(new Date(millis));
    }

    private static long parseWith(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
    }

    public static String formatDateWithPattern(long millis, String pattern) {
        return formatWith(millis, pattern, null);
    }

    public static String format(long millis, String pattern) {
        return formatWith(millis, pattern, null);
    }

    public static String formatDate(long millis, String pattern) {
        return formatWith(millis, pattern, null);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        return formatWith(millis, "yyyy-MM-dd", null);
    }

    public static String formatDateSlash(long millis) {
        return formatWith(millis, "yyyy/MM/dd", null);
    }

    public static String formatDateMinute(long millis) {
        return formatWith(millis, "yyyy-MM-dd HH:mm", null);
    }

    public static String formatDateTime(long millis) {
        return formatWith(millis, "yyyy-MM-dd HH:mm:ss", null);
    }

    public static String formatDateTimeChinese(long millis) {
        return formatWith(millis, "MM月dd日 HH:mm", null);
    }

    public static String formatDateMinuteChinese(long millis) {
        return formatWith(millis, "yyyy年MM月dd日 HH:mm", null);
    }

    public static String formatDateTitle(long millis) {
        return formatWith(millis, "yyyy年MM月dd日", null);
    }

    public static String formatYearMonth(long millis) {
        return formatWith(millis, "yyyy年MM月", null);
    }

    public static String formatMonthDay(long millis) {
        return formatWith(millis, "MM月dd日", null);
    }

    /**
     * Formats in UTC, so a duration in milliseconds reads as hours and minutes.
     */
    public static String formatUtc(long millis, String pattern) {
        // For example, 5400000 ms with the pattern "HH:mm" gives "01:30".
        return formatWith(millis, pattern, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Returns 0 when the text does not match the pattern.
     */
    public static long parseDateWithPattern(String text, String pattern) {
        try {
            return parseWith(text, pattern);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long toMillis(String text, String pattern) {
        return parseDateWithPattern(text, pattern);
    }

    /**
     * yyyy-MM-dd
     */
    public static long parseDate(String text) {
        return parseDateWithPattern(text, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static long parseDateMinute(String text) {
        return parseDateWithPattern(text, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static long parseDateTime(String text) {
        return parseDateWithPattern(text, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getWeekdayName(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Takes "year-month-day" (month and day may have one digit).
     */
    public static boolean isWeekend(String date) {
        // When parsing, the one-letter M and d also accept two-digit fields, so padded and
        // unpadded dates both work.
        long millis = parseDateWithPattern(date, "yyyy-M-d");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    public static int getCalendarField(long millis, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }

    public static boolean isSameDay(long millis1, long millis2, TimeZone zone) {
        Calendar c1 = Calendar.getInstance(zone);
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance(zone);
        c2.setTimeInMillis(millis2);
        // Two times fall on the same calendar day in the given zone only when both the year and
        // the day of the year match.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    private static Calendar startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The next midnight from now, in milliseconds.
     */
    public static long nextMidnight() {
        Calendar calendar = startOfDay(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long startOfDaySeconds(long millis) {
        return startOfDay(millis).getTimeInMillis() / 1000;
    }

    public static long endOfDaySeconds(long millis) {
        // Adds 86399 seconds to midnight, which is the last second of the day.
        return startOfDaySeconds(millis) + 86400 - 1;
    }

    public static long minusOneMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar clamps the day, so the 31st moved into a 30-day month lands on the 30th.
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    public static long plusOneMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Whole years from the birth date to today.
     */
    public static int getAgeFromMillis(long birthMillis) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The age drops by one while today's day of the year is still before the birth day's. For
        // example, birth and today 30 calendar years apart, with today at day 150 and the birthday
        // at day 200, gives 29. A birth date in the future gives 0.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String padTwoDigits(int value) {
        // 7 gives "07"; values of 10 and above are unchanged.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String formatMinutesSeconds(long seconds) {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        return padTwoDigits((int) (seconds / 60)) + ":" + padTwoDigits((int) (seconds % 60));
    }

    /**
     * Seconds as "x小时y分钟" (or "y分钟" under an hour).
     */
    public static String formatDurationChinese(long seconds) {
        // Negative input counts as 0, and leftover seconds are dropped. For example, 3725 gives 1
        // hour 2 minutes, "1小时2分钟".
        long minutes = Math.max(seconds, 0) / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    /**
     * Seconds since the epoch as a time relative to now: "刚刚", "x分钟前", "x小时前", then the date.
     */
    public static String formatRelativeSeconds(long seconds) throws ParseException {
        long diff = System.currentTimeMillis() / 1000 - seconds;
        // A time in the future gives a negative diff and so also reads as "刚刚". A time 7200
        // seconds ago gives "2小时前".
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        }
        // Anything a day or more ago shows as the plain yyyy-MM-dd date.
        return formatDate(seconds * 1000);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time shown as HH:mm today, MM-dd HH:mm this year, else yyyy-MM-dd.
     */
    public static String isSixCharsValue(String dateTime) throws ParseException {
        // The text is parsed in the device's time zone and handed on in seconds.
        return isSixCharsValue(parseWith(dateTime, "yyyy-MM-dd HH:mm:ss") / 1000);
    }

    /**
     * The same for a time in seconds since the epoch.
     */
    public static String isSixCharsValue(long seconds) throws ParseException {
        long millis = seconds * 1000;
        long now = System.currentTimeMillis();
        // The checks run from nearest to farthest: same day first, then same year, then anything
        // else.
        if (isSameDay(millis, now, TimeZone.getDefault())) {
            return formatWith(millis, "HH:mm", null);
        } else if (getCalendarField(millis, Calendar.YEAR) == getCalendarField(now, Calendar.YEAR)) {
            return formatWith(millis, "MM-dd HH:mm", null);
        }
        return formatWith(millis, "yyyy-MM-dd", null);
    }

    /**
     * A count of ten thousand or more as "x.x万", with the unit appended when one is given.
     */
    public static String formatWan(String count, String unit) {
        String suffix = unit == null ? "" : unit;
        try {
            double value = Double.parseDouble(count);
            if (value >= 10000) {
                // DecimalFormat "0.#" keeps one fraction digit with its default half-even
                // rounding. For example, 12345 gives "1.2万" and 15000 gives "1.5万".
                return new DecimalFormat("0.#").format(value / 10000) + "万" + suffix;
            }
            // Below ten thousand the value is rounded to a whole number, so "12.6" gives "13".
            return new DecimalFormat("0").format(value) + suffix;
        } catch (NumberFormatException | NullPointerException e) {
            // Text that is not a number is returned as given, and null becomes "0"; the unit is
            // appended in both cases.
            return (count == null ? "0" : count) + suffix;
        }
    }

    private static String twoDecimals(String amount) {
        try {
            // Rounds HALF_UP to two places: "1.005" gives "1.01" and "3" gives "3.00".
            // toPlainString avoids exponent form. Null, blank or non-numeric text gives "0.00".
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }

    public static String formatMoney(String amount) {
        return twoDecimals(amount);
    }

    public static String formatAmount(String amount) {
        return twoDecimals(amount);
    }

    public static String formatDecimal(String amount) {
        return twoDecimals(amount);
    }

    public static String normalizeAmount(String amount) {
        return twoDecimals(amount);
    }

    public static String formatCurrency(String amount) {
        return twoDecimals(amount);
    }

    public static String formatCurrency(double amount) {
        // String.valueOf may write exponent form such as "1.0E7". BigDecimal reads this, giving
        // "10000000.00".
        return twoDecimals(String.valueOf(amount));
    }

    public static String formatNumber(String amount) {
        return twoDecimals(amount);
    }

    public static String formatNumber(double amount) {
        return twoDecimals(String.valueOf(amount));
    }

    public static int nextSequence() {
        return SEQUENCE.incrementAndGet();
    }

    public static boolean isPhoneNumber(String phone) {
        // The number must be exactly 11 digits with a leading 1; null and empty text fail.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 13812345678 as 138****5678.
     */
    public static String maskPhone(String phone) {
        // Null, or text shorter than 11 characters, comes back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // There are always exactly four stars, so longer text keeps its first three and last four
        // characters and loses the rest of the middle.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isSixCharsText(String text) {
        // Any six characters pass, whatever they are.
        return text != null && text.length() == 6;
    }

    /**
     * 6 to 12 letters or digits.
     */
    public static boolean isStrongPassword(String password) {
        // Only ASCII letters and digits are allowed, so accented letters, spaces and symbols fail.
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,12}$", password);
    }

    public static boolean isAlphanumericPassword(String text) {
        return text != null && Pattern.matches("^[A-Za-z0-9]+$", text);
    }

    /**
     * "scheme://host[:port]/" of a URL; the text itself (with a trailing "/") when it is not one.
     */
    public static String extractBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL u = new URL(url);
            // getAuthority keeps any user info and port, while the path, query and fragment are
            // dropped.
            return u.getProtocol() + "://" + u.getAuthority() + "/";
        } catch (MalformedURLException e) {
            // Text that java.net.URL cannot parse, such as text without a scheme, is returned with
            // one trailing slash added if it lacks one.
            return url.endsWith("/") ? url : url + "/";
        }
    }
}
