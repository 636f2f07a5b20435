/*
 * Holds the sitting-reminder settings: on/off, start and end hour, per-day repeat flags and an
 * interval in minutes. The public constructor clamps both hours into 0 to 23 and snaps the
 * interval to a multiple of 10 between 10 and 120, while the setters store values exactly as
 * given.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.utils.ArrayFormatUtil;

/**
 * 长坐提醒设置
 */
public class SitReminderConfig {
    /**
     * Leaves everything at defaults: disabled, both hours 0, repeatDays null and interval 0.
     */
    SitReminderConfig() {

    }

    /**
     *
     * @param enabled       是否开启长坐提醒
     * @param startHour     提醒开始时间
     * @param endHour       提醒结束时间
     * @param repeat        星期重复提醒
     * @param interval      提醒时间间隔(分钟)
     */
    public SitReminderConfig(boolean enabled, int startHour, int endHour, boolean[] repeat, int interval) {
        this.enabled = enabled;
        this.startHour = Math.max(0, Math.min(23, startHour));
        this.endHour = Math.max(0, Math.min(23, endHour));
        // The array is kept by reference, so later changes the caller makes to it show up here.
        this.repeatDays = repeat;
        this.interval = normalizeInterval(interval);
    }

    /**
     * Rounds to the nearest 10 minutes with halves going up, then clamps: 45 gives 50, 3 gives 10
     * and 200 gives 120.
     */
    private int normalizeInterval(int minutes) {
        int newInterval = Math.round(minutes / 10f);
        newInterval = Math.max(10, Math.min(newInterval * 10, 120));
        return newInterval;
    }

    private boolean enabled;
    private int startHour;
    private int endHour;
    private boolean[] repeatDays;
    private int interval;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public boolean[] getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(boolean[] repeatDays) {
        this.repeatDays = repeatDays;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("[SitStart_24H]:" + startHour)
                .append("\n[SitEnd_24H]:" + endHour)
                .append("\n[SitInterval]:" + interval)
                .append("\n[SitRepeat]:" + (repeatDays == null ? "null" : ArrayFormatUtil.toDisplayString(repeatDays)))
                .append("\n[SitOpen]:" + enabled)
                .toString();
    }

    /**
     * Sends the values back through the public constructor, which leaves in-range values unchanged
     * but clamps any that were set out of range through the setters. The repeat array is shared
     * with the source, not copied.
     */
    public static SitReminderConfig copyOf(SitReminderConfig config) {
        if (config == null) {
            return null;
        } else {
            return new SitReminderConfig(config.enabled, config.startHour, config.endHour, config.repeatDays, config.interval);
        }
    }
}
