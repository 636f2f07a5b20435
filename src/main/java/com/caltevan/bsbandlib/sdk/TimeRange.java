/*
 * Holds one start-to-end time window with an on/off flag. Values are clamped only in the public
 * constructor and there are no setters, so an instance never changes after it is built.
 */
package com.caltevan.bsbandlib.sdk;

/**
 * 时间段设置
 *
 */
public class TimeRange {

    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private boolean enabled = false;

    /**
     * Leaves a disabled window from 0:00 to 0:00.
     */
    TimeRange() {

    }

    /**
     *
     * @param startHour     开始时间的小时部分
     * @param startMinute   开始时间的分钟部分
     * @param endHour       结束时间的小时部分
     * @param endMinute     结束时间的分钟部分
     * @param enabled       该时间段是否开启
     */
    public TimeRange(int startHour, int startMinute, int endHour, int endMinute, boolean enabled)
    {
        // Out-of-range parts are clamped, not rejected: an hour of 25 becomes 23 and a minute of
        // -5 becomes 0. The start is not required to come before the end.
        startHour = Math.max(0, Math.min(23, startHour));
        startMinute = Math.max(0, Math.min(59, startMinute));
        endHour = Math.max(0, Math.min(23, endHour));
        endMinute = Math.max(0, Math.min(59, endMinute));
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.enabled = enabled;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("\n[StartHour]:" + startHour)
                .append("\n[StartMin]:" + startMinute)
                .append("\n[EndHour]:" + endHour)
                .append("\n[EndMin]:" + endMinute)
                .append("\n[isOpen]:" + enabled)
                .toString();
    }

    /**
     * Goes back through the clamping constructor, which leaves already-clamped values unchanged.
     */
    public static TimeRange copyOf(TimeRange range) {
        if (range == null) {
            return null;
        } else {
            return new TimeRange(range.startHour, range.startMinute, range.endHour, range.endMinute, range.enabled);
        }
    }
}
